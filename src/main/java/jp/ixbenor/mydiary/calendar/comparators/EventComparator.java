/*
 * Orders events by getTimeInMillis ascending, so earlier events sort first and equal times compare
 * as 0.
 */
package jp.ixbenor.mydiary.calendar.comparators;

import java.util.Comparator;

import jp.ixbenor.mydiary.calendar.domain.Event;

/**
 * イベントを経過時間で比較する
 */
public class EventComparator implements Comparator<Event> {

    @Override
    public int compare(Event prev, Event next){
        // Comparing explicitly avoids casting a long difference to int, which could overflow or
        // flip the sign for values far apart.
        return prev.getTimeInMillis() < next.getTimeInMillis() ? -1 : prev.getTimeInMillis() == next.getTimeInMillis() ? 0 : 1;
    }
}
