/*
 * Gives typed access to the timeline screen's ad container, list and draggable write button. It
 * also holds a bindable view model that the layout's expressions can use. Inflate overloads build
 * R.layout.fragment_timeline through ViewDataBinding, and bind overloads wrap an existing root;
 * either way the returned object is the generated subclass. View fields are fixed at construction.
 * Only mViewModel can change, and setViewModel, which the subclass implements, is the way to
 * change it.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.ixbenor.mydiary.extension.MovableFloatingActionButton;
import jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineViewModel;

/**
 * Exposes the timeline screen's views and its bindable view model.
 */
public abstract class FragmentTimelineBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final RecyclerView timeLineList;

    @NonNull
    public final MovableFloatingActionButton writeButton;

    /**
     * A click on the write button is forwarded to this view model when it is non-null.
     */
    @Bindable
    protected TimeLineViewModel mViewModel;

    /**
     * Views arrive in field-name order, and the local field count comes from the subclass.
     */
    protected FragmentTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adLayout, RecyclerView timeLineList, MovableFloatingActionButton writeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.timeLineList = timeLineList;
        this.writeButton = writeButton;
    }

    /**
     * Abstract because storing the value and scheduling a rebind belong to the generated subclass.
     */
    public abstract void setViewModel(@Nullable TimeLineViewModel viewModel);
    @Nullable
    public TimeLineViewModel getViewModel() {
        // Returns the field as it currently stands, so it is null whenever no view model is held.
        return mViewModel;
    }

    @NonNull
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is written out here instead of a type witness; the result is the same.
        return ((FragmentTimelineBinding)ViewDataBinding.inflateInternal(inflater, jp.ixbenor.mydiary.R.layout.fragment_timeline, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view is inflated detached and without parent layout parameters.
        return ((FragmentTimelineBinding)ViewDataBinding.inflateInternal(inflater, jp.ixbenor.mydiary.R.layout.fragment_timeline, null, false, component));
    }
    public static FragmentTimelineBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTimelineBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_timeline.
        return (FragmentTimelineBinding)bind(component, view, jp.ixbenor.mydiary.R.layout.fragment_timeline);
    }
}
