/*
 * Holder with final fields that pairs a timestamp in milliseconds with a list of Event objects and
 * compares by value on both fields.
 */
package jp.ixbenor.mydiary.calendar;

import java.util.List;

import jp.ixbenor.mydiary.calendar.domain.Event;

class Events {
    private final long timeInMillis;
    private final List<Event> events;

    Events(long timeInMillis, List<Event> events) {
        this.timeInMillis = timeInMillis;
        this.events = events;
    }

    long getTimeInMillis() {
        return timeInMillis;
    }

    List<Event> getEvents() {
        return events;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Events events1 = (Events) o;

        if (timeInMillis != events1.timeInMillis) return false;
        // A null list counts as equal only to another null list.
        return events != null ? events.equals(events1.events) : events1.events == null;

    }

    @Override
    public int hashCode() {
        int result = events != null ? events.hashCode() : 0;
        // The long is folded into an int by XORing its high and low 32-bit halves; for 2^32 + 5,
        // the high half 1 XOR the low half 5 gives 4.
        result = 31 * result + (int) (timeInMillis ^ (timeInMillis >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Events{" +
                "events=" + events +
                ", timeInMillis=" + timeInMillis +
                '}';
    }
}
