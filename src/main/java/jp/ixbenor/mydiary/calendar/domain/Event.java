/*
 * Immutable pair of a colour int and a time in milliseconds, compared and hashed on both fields,
 * so two events at the same time in different colours are distinct in sets and maps.
 */
package jp.ixbenor.mydiary.calendar.domain;

/**
 * A mark on one instant of the calendar, drawn as a dot in its colour.
 */
public class Event {
    private final int color;
    private final long timeInMillis;

    public Event(int color, long timeInMillis) {
        this.color = color;
        this.timeInMillis = timeInMillis;
    }

    public int getColor() {
        return color;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Event event = (Event) o;
        return color == event.color && timeInMillis == event.timeInMillis;
    }

    @Override
    public int hashCode() {
        int result = color;
        // Folds the long into an int by XORing its high and low halves, e.g. 0x100000002 gives 1 ^
        // 2 = 3, then result = 31 * color + 3.
        result = 31 * result + (int) (timeInMillis ^ (timeInMillis >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Event{" +
                "color=" + color +
                ", timeInMillis=" + timeInMillis +
                '}';
    }
}
