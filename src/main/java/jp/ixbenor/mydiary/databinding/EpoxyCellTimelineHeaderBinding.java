/*
 * Declares what the timeline header binding exposes: the header layout and its TextView, and three
 * bindable inputs (date, background color and typeface) with getters. The setters are abstract and
 * are implemented by the concrete binding. The static inflate and bind methods create a binding
 * for the epoxy_cell_timeline_header layout, or attach one to a view from that layout. The
 * overloads without a component delegate to the component-taking ones, passing DataBindingUtil's
 * default component.
 */
package jp.ixbenor.mydiary.databinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EpoxyCellTimelineHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout timeLineHeader;

    @NonNull
    public final TextView timeLineHeaderText;

    @Bindable
    protected Long mDiaryDate;

    /**
     * A primitive int, so it reads 0 until setBackgroundColor is called; there is no separate
     * unset state.
     */
    @Bindable
    protected int mBackgroundColor;

    @Bindable
    protected Typeface mFont;

    /**
     * Receives the views already cast by the subclass from the mapped layout. The local field
     * count tells the base class how many observed fields to track.
     */
    protected EpoxyCellTimelineHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout timeLineHeader, TextView timeLineHeaderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeLineHeader = timeLineHeader;
        this.timeLineHeaderText = timeLineHeaderText;
    }

    public abstract void setDiaryDate(@Nullable Long diaryDate);
    @Nullable
    public Long getDiaryDate() {
        return mDiaryDate;
    }

    public abstract void setBackgroundColor(int backgroundColor);
    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public abstract void setFont(@Nullable Typeface font);
    @Nullable
    public Typeface getFont() {
        return mFont;
    }

    @NonNull
    public static EpoxyCellTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EpoxyCellTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. The view is added to root only when attachToRoot is true and root is
        // given.
        return ((EpoxyCellTimelineHeaderBinding)ViewDataBinding.inflateInternal(inflater, jp.ixbenor.mydiary.R.layout.epoxy_cell_timeline_header, root, attachToRoot, component));
    }
    @NonNull
    public static EpoxyCellTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EpoxyCellTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the returned root view has no parent layout
        // params.
        return ((EpoxyCellTimelineHeaderBinding)ViewDataBinding.inflateInternal(inflater, jp.ixbenor.mydiary.R.layout.epoxy_cell_timeline_header, null, false, component));
    }
    public static EpoxyCellTimelineHeaderBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EpoxyCellTimelineHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (EpoxyCellTimelineHeaderBinding)bind(component, view, jp.ixbenor.mydiary.R.layout.epoxy_cell_timeline_header);
    }
}
