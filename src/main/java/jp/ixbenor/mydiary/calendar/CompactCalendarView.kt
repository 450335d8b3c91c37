/*
 * The calendar keeps the shown month in a Calendar set to its first day, and keeps the selection
 * and event days as start-of-day millis; onDraw paints only from this state. Touches go through
 * onTouchEvent into a GestureDetector. Taps and long presses turn a point into a day with dayAt. A
 * horizontal drag shifts the day grid by dragOffsetX until the finger is released, and a fling
 * changes month at once through scrollMonth. Events are grouped by startOfDay, so drawing and
 * haveEvent find a day by key. Every day value must therefore come from startOfDay for these
 * lookups to match.
 */
package jp.ixbenor.mydiary.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import jp.ixbenor.mydiary.calendar.comparators.EventComparator
import jp.ixbenor.mydiary.calendar.domain.Event
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.min

/**
 * A month grid. The view is split into 7 rows of equal height inside its padding: the weekday
 * header, then 6 weeks; and into 7 columns of equal width, starting with the first day of the
 * week. A tap on a day reports onDayClick, a long press onDayLongPress, both with that day at
 * 00:00 local time. A horizontal swipe (a fling, or a drag over a quarter of the width) shows the
 * next or previous month and reports onMonthScroll with its first day.
 */
class CompactCalendarView : View {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface CompactCalendarViewListener {
        fun onDayClick(dateClicked: Date)
        fun onDayLongPress(dateLongPress: Date)
        fun onMonthScroll(firstDayOfNewMonth: Date)
    }

    private var dayListener: CompactCalendarViewListener? = null
    /**
     * A Calendar day constant from 1 (SUNDAY) to 7 (SATURDAY). It starts as the default locale's
     * first day of the week.
     */
    private var weekStart = Calendar.getInstance().firstDayOfWeek
    private var threeLetterWeekdays = false
    private var selectFirstDayOnScroll = true
    private var drawSelectedDay = true
    private var todayColor = DEFAULT_TODAY_COLOR

    /** The first day of the shown month, 00:00 local. */
    private val month: Calendar = Calendar.getInstance().apply {
        timeInMillis = startOfDay(System.currentTimeMillis())
        set(Calendar.DAY_OF_MONTH, 1)
    }
    /**
     * Start of the selected day in millis, compared exactly with each drawn day's millis.
     */
    private var selectedDay = startOfDay(System.currentTimeMillis())

    /** The events of each day, keyed by the day's start in ms. */
    private val eventsByDay = HashMap<Long, Events>()
    /**
     * Keeps each day's list in comparator order, so the first MAX_DOTS events in that order are
     * the ones drawn as dots.
     */
    private val eventComparator = EventComparator()

    private val dayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = sp(14f)
    }
    private val weekdayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = sp(12f)
        color = WEEKDAY_TEXT_COLOR
    }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Horizontal shift in px of the day grid during a month drag. It is reset to 0 on each release
     * or cancel.
     */
    private var dragOffsetX = 0f
    private var isDraggingMonth = false
    /**
     * Set by onFling so that the release of the same gesture does not change the month a second
     * time.
     */
    private var isFlung = false

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down is needed, or the detector reports no later scroll, fling or tap
        // for the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // A tap on the header, the padding or an empty cell gives null, so nothing is selected
            // or reported.
            val day = dayAt(e.x, e.y) ?: return false
            selectedDay = day.time
            invalidate()
            performClick()
            dayListener?.onDayClick(day)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            // A long press is dropped once the gesture has turned into a month drag.
            if (isDraggingMonth) return
            val day = dayAt(e.x, e.y) ?: return
            dayListener?.onDayLongPress(day)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (e1 == null) return false
            val dx = e2.x - e1.x
            // The gesture locks into a month drag when the horizontal distance first exceeds the
            // vertical one. Example: dx 30 with dy 10 locks it. Once locked it stays locked until
            // release, and the parent is asked not to take the touch.
            if (!isDraggingMonth && abs(dx) > abs(e2.y - e1.y)) {
                isDraggingMonth = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            if (isDraggingMonth) {
                dragOffsetX = dx
                invalidate()
            }
            // Before the lock this returns false, leaving mostly vertical drags unhandled.
            return isDraggingMonth
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Mostly vertical flings are ignored. A negative velocityX, a finger moving left,
            // shows the next month.
            if (abs(velocityX) <= abs(velocityY)) return false
            isFlung = true
            scrollMonth(if (velocityX < 0) 1 else -1)
            return true
        }
    })

    fun setListener(listener: CompactCalendarViewListener?) {
        dayListener = listener
    }

    /** true: weekday names as the locale's short form ("Sun"); false: their first letter. */
    fun setUseThreeLetterAbbreviation(useThreeLetterAbbreviation: Boolean) {
        threeLetterWeekdays = useThreeLetterAbbreviation
        invalidate()
    }

    fun shouldSelectFirstDayOfMonthOnScroll(shouldSelectFirstDay: Boolean) {
        selectFirstDayOnScroll = shouldSelectFirstDay
    }

    /** false: the selected day gets no mark. */
    fun shouldDrawSelectedDays(shouldDraw: Boolean) {
        drawSelectedDay = shouldDraw
        invalidate()
    }

    /** A Calendar day constant, e.g. Calendar.SUNDAY. */
    fun setFirstDayOfWeek(dayOfWeek: Int) {
        weekStart = dayOfWeek
        invalidate()
    }

    /** The colour of the circle behind today. */
    fun setCurrentDayBackgroundColor(color: Int) {
        todayColor = color
        invalidate()
    }

    val firstDayOfCurrentMonth: Date
        get() = month.time

    /** Shows the month of the date and selects that day. Reports no month scroll. */
    fun setCurrentDate(dateTimeMonth: Date) {
        selectedDay = startOfDay(dateTimeMonth.time)
        month.timeInMillis = selectedDay
        month.set(Calendar.DAY_OF_MONTH, 1)
        invalidate()
    }

    fun addEvents(events: List<Event>) {
        for (event in events) {
            val day = startOfDay(event.timeInMillis)
            // A day's first event creates its bucket, and later events on the same day join the
            // existing list.
            val dayEvents = eventsByDay.getOrPut(day) { Events(day, ArrayList()) }
            dayEvents.events.add(event)
            // The list is re-sorted after every add, so it stays ordered even when events arrive
            // out of order.
            Collections.sort(dayEvents.events, eventComparator)
        }
        invalidate()
    }

    fun removeAllEvents() {
        eventsByDay.clear()
        invalidate()
    }

    /** true when at least one event falls on the calendar day of the date. */
    fun haveEvent(date: Date): Boolean =
        eventsByDay[startOfDay(date.time)]?.events?.isNotEmpty() == true

    private fun scrollMonth(months: Int) {
        // Calendar.add rolls the year, so December plus one gives January of the next year. month
        // stays on day 1, so no day clamping is needed.
        month.add(Calendar.MONTH, months)
        if (selectFirstDayOnScroll) {
            // When this option is off, the old selection stays even if its month is no longer
            // shown.
            selectedDay = month.timeInMillis
        }
        invalidate()
        dayListener?.onMonthScroll(month.time)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Cleared at the start of each gesture so that a fling in an earlier gesture does not stop
        // this gesture's release from scrolling.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            isFlung = false
        }
        gestureDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            // CANCEL only resets the drag. After a fling the month has already changed, so the
            // drag distance is ignored. Example: in a grid 400 px wide the threshold is 100 px, so
            // a release at dragOffsetX −120 shows the next month, while one at −80 snaps back.
            if (isDraggingMonth && !isFlung && event.actionMasked == MotionEvent.ACTION_UP) {
                val gridWidth = width - paddingLeft - paddingRight
                when {
                    dragOffsetX <= -gridWidth / 4f -> scrollMonth(1)
                    dragOffsetX >= gridWidth / 4f -> scrollMonth(-1)
                }
            }
            isDraggingMonth = false
            dragOffsetX = 0f
            invalidate()
        }
        // Always consumes the event, so the detector sees the whole gesture.
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 40dp square cells: 7 columns, and 7 rows for the header plus 6 weeks, all
        // inside the padding. resolveSize lets the parent's measure spec override this size.
        val cell = dp(DEFAULT_CELL_SIZE_DP)
        val desiredWidth = (cell * COLUMNS).toInt() + paddingLeft + paddingRight
        val desiredHeight = (cell * (WEEKS + 1)).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cellWidth = (width - paddingLeft - paddingRight) / COLUMNS.toFloat()
        val rowHeight = (height - paddingTop - paddingBottom) / (WEEKS + 1).toFloat()
        // Nothing is drawn until the padded area has room.
        if (cellWidth <= 0f || rowHeight <= 0f) return
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()

        val weekdays = DateFormatSymbols.getInstance(Locale.getDefault()).shortWeekdays
        for (column in 0 until COLUMNS) {
            // shortWeekdays is indexed by the Calendar day constants 1 to 7, so the value is
            // shifted to 0 to 6, wrapped, and shifted back. Example: weekStart MONDAY (2) at
            // column 6 gives (1 + 6) % 7 + 1 = 1, which is SUNDAY.
            val name = weekdays[(weekStart - 1 + column) % 7 + 1]
            canvas.drawText(
                if (threeLetterWeekdays) name else name.take(1),
                left + cellWidth * column + cellWidth / 2,
                baseline(top + rowHeight / 2, weekdayPaint),
                weekdayPaint
            )
        }

        canvas.save()
        // The header is drawn before the clip and does not move. The clip keeps the shifted days
        // out of the header row and the padding.
        canvas.clipRect(left, top + rowHeight, width - paddingRight.toFloat(), height - paddingBottom.toFloat())
        canvas.translate(dragOffsetX, 0f)
        // A copy, so setting days while drawing does not move the shown month.
        val day = month.clone() as Calendar
        // firstColumnOf adds COLUMNS before taking the remainder so the value never goes negative.
        // Example: a month starting on SUNDAY (1) with weekStart MONDAY (2) gives (1 − 2 + 7) % 7
        // = 6, the last column.
        val firstColumn = firstColumnOf(day)
        val today = startOfDay(System.currentTimeMillis())
        // The circle radius is 40% of the smaller cell side. Dots are a tenth of that, but never
        // smaller than 1.5dp.
        val radius = min(cellWidth, rowHeight) * 0.4f
        val dotRadius = maxOf(radius * 0.1f, dp(1.5f))
        for (dayOfMonth in 1..day.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // The cell index counts from the first week's leftmost cell. Example: with the first
            // day in column 3, day 10 has index 12, which is column 5 of week 1 and is drawn in
            // row 2, below the header.
            val index = firstColumn + dayOfMonth - 1
            val cx = left + cellWidth * (index % COLUMNS) + cellWidth / 2
            val cy = top + rowHeight * (index / COLUMNS + 1) + rowHeight / 2
            // An exact match works because both values are 00:00 local. day stays at 00:00 because
            // only DAY_OF_MONTH changes.
            val isToday = day.timeInMillis == today
            // When today is also the selected day, today's mark is drawn and the selection mark is
            // not.
            if (isToday) {
                circlePaint.color = todayColor
                canvas.drawCircle(cx, cy, radius, circlePaint)
            } else if (drawSelectedDay && day.timeInMillis == selectedDay) {
                circlePaint.color = SELECTED_DAY_COLOR
                canvas.drawCircle(cx, cy, radius, circlePaint)
            }
            dayPaint.color = if (isToday) Color.WHITE else DAY_TEXT_COLOR
            canvas.drawText(dayOfMonth.toString(), cx, baseline(cy, dayPaint), dayPaint)

            // A day with no entry in eventsByDay gets no dots.
            val events = eventsByDay[day.timeInMillis]?.events ?: continue
            val count = min(events.size, MAX_DOTS)
            val dotY = cy + radius * 0.7f
            for (i in 0 until count) {
                // On today's circle the dots are white, or they would vanish into it.
                dotPaint.color = if (isToday) Color.WHITE else events[i].color
                // The dots are centred under the number and spaced 3 dot radii apart. Example:
                // with count 3 they sit at −3r, 0 and +3r from cx.
                canvas.drawCircle(cx + (i - (count - 1) / 2f) * dotRadius * 3, dotY, dotRadius, dotPaint)
            }
        }
        canvas.restore()
    }

    /** The day under (x, y) at 00:00 local, or null outside the days of the shown month. */
    private fun dayAt(x: Float, y: Float): Date? {
        val cellWidth = (width - paddingLeft - paddingRight) / COLUMNS.toFloat()
        val rowHeight = (height - paddingTop - paddingBottom) / (WEEKS + 1).toFloat()
        if (cellWidth <= 0f || rowHeight <= 0f) return null
        val column = floor((x - paddingLeft) / cellWidth).toInt()
        // Subtracting 1 skips the header row, so a y inside that row gives −1 and then null.
        val week = floor((y - paddingTop) / rowHeight).toInt() - 1
        if (column !in 0 until COLUMNS || week !in 0 until WEEKS) return null
        val day = month.clone() as Calendar
        // This reverses the draw mapping. Example: with the first day in column 3, week 1 and
        // column 5 give 7 + 5 − 3 + 1 = 10.
        val dayOfMonth = week * COLUMNS + column - firstColumnOf(day) + 1
        if (dayOfMonth < 1 || dayOfMonth > day.getActualMaximum(Calendar.DAY_OF_MONTH)) return null
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        return day.time
    }

    /** The column of the first day of the month held by the calendar. */
    private fun firstColumnOf(firstDay: Calendar): Int =
        (firstDay.get(Calendar.DAY_OF_WEEK) - weekStart + COLUMNS) % COLUMNS

    /**
     * ascent is negative, so subtracting half of descent + ascent lowers the baseline until the
     * glyph box is centred on centerY.
     */
    private fun baseline(centerY: Float, paint: Paint): Float =
        centerY - (paint.descent() + paint.ascent()) / 2

    /**
     * Converts dp to px with the current display density. sp below also applies the user's font
     * scale.
     */
    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    companion object {
        private const val COLUMNS = 7
        private const val WEEKS = 6
        private const val MAX_DOTS = 3
        private const val DEFAULT_CELL_SIZE_DP = 40f
        private const val DEFAULT_TODAY_COLOR = Color.GRAY
        private const val SELECTED_DAY_COLOR = 0xFFDDDDDD.toInt()
        private const val DAY_TEXT_COLOR = 0xFF333333.toInt()
        private const val WEEKDAY_TEXT_COLOR = 0xFF888888.toInt()

        // Uses a new Calendar in the default time zone for each call. Two times on the same local
        // date give the same key, which the event map and the selection rely on.
        private fun startOfDay(timeInMillis: Long): Long =
            Calendar.getInstance().apply {
                this.timeInMillis = timeInMillis
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
    }
}
