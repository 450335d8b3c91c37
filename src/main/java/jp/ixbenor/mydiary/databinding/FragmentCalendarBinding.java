/*
 * Declares what the calendar screen binding exposes: its ad container, a photo with month and year
 * labels, the calendar widget, the movable write button, and one bindable CalendarViewModel. The
 * concrete subclass implements setViewModel and decides how the view model reaches the views.
 * Callers get an instance through the static inflate or bind methods, which all use the
 * fragment_calendar layout. The overloads without a component delegate using DataBindingUtil's
 * default component.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.calendar.CompactCalendarView;
import jp.ixbenor.mydiary.extension.MovableFloatingActionButton;
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel;

public abstract class FragmentCalendarBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final ImageView calendarPhoto;

    @NonNull
    public final TextView calendarPhotoMonth;

    @NonNull
    public final TextView calendarPhotoYear;

    @NonNull
    public final CompactCalendarView calendarView;

    @NonNull
    public final MovableFloatingActionButton writeButton;

    /**
     * Read back through getViewModel. Changes reach the layout only through setViewModel, which
     * the subclass implements.
     */
    @Bindable
    protected CalendarViewModel mViewModel;

    /**
     * Each argument is a view the subclass has already cast from its mapped array. The order of
     * the arguments must match the order the subclass passes them in.
     */
    protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adLayout, ImageView calendarPhoto, TextView calendarPhotoMonth,
        TextView calendarPhotoYear, CompactCalendarView calendarView,
        MovableFloatingActionButton writeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.calendarPhoto = calendarPhoto;
        this.calendarPhotoMonth = calendarPhotoMonth;
        this.calendarPhotoYear = calendarPhotoYear;
        this.calendarView = calendarView;
        this.writeButton = writeButton;
    }

    public abstract void setViewModel(@Nullable CalendarViewModel viewModel);
    @Nullable
    public CalendarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component-taking overload, passing DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true and root is non-null.
        return ((FragmentCalendarBinding)ViewDataBinding.inflateInternal(inflater, jp.ixbenor.mydiary.R.layout.fragment_calendar, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root has no parent layout
        // params.
        return ((FragmentCalendarBinding)ViewDataBinding.inflateInternal(inflater, jp.ixbenor.mydiary.R.layout.fragment_calendar, null, false, component));
    }
    public static FragmentCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_calendar, because the result is cast to this binding
        // type.
        return (FragmentCalendarBinding)bind(component, view, jp.ixbenor.mydiary.R.layout.fragment_calendar);
    }
}
