/*
 * Gives typed access to the five views of the epoxy_cell_timeline layout and holds three bound
 * values: a TimeLineControllerViewModel, a nullable Long date and a DiaryEntity. Each value has a
 * getter reading its protected field and an abstract setter left to a subclass, so a getter sees a
 * new value only once that setter writes the field. The static factories resolve to
 * inflateInternal or the inherited bind with R.layout.epoxy_cell_timeline, defaulting the
 * component to DataBindingUtil.getDefaultComponent().
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineControllerViewModel;
import jp.ixbenor.mydiary.service.database.DiaryEntity;

public abstract class EpoxyCellTimelineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView timelineDay;

  @NonNull
  public final ImageView timelinePhoto;

  @NonNull
  public final TextView timelineText;

  @NonNull
  public final TextView timelineWeek;

  /**
   * All three bindable fields start null and are read back unchanged by their getters.
   */
  @Bindable
  protected TimeLineControllerViewModel mViewModel;

  /**
   * Boxed Long, so a missing date is null rather than 0.
   */
  @Bindable
  protected Long mDiaryDate;

  @Bindable
  protected DiaryEntity mDiary;

  /**
   * The five views are stored in the order the subclass located them; _localFieldCount is the
   * number of observable fields it will register.
   */
  protected EpoxyCellTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, TextView timelineDay, ImageView timelinePhoto,
      TextView timelineText, TextView timelineWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.timelineDay = timelineDay;
    this.timelinePhoto = timelinePhoto;
    this.timelineText = timelineText;
    this.timelineWeek = timelineWeek;
  }

  public abstract void setViewModel(@Nullable TimeLineControllerViewModel viewModel);

  @Nullable
  public TimeLineControllerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null is accepted, matching the boxed Long field.
   */
  public abstract void setDiaryDate(@Nullable Long diaryDate);

  @Nullable
  public Long getDiaryDate() {
    return mDiaryDate;
  }

  public abstract void setDiary(@Nullable DiaryEntity diary);

  @Nullable
  public DiaryEntity getDiary() {
    return mDiary;
  }

  @NonNull
  public static EpoxyCellTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Joins parent, attaching only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpoxyCellTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<EpoxyCellTimelineBinding>inflateInternal(inflater, R.layout.epoxy_cell_timeline, parent, attachToParent, component);
  }

  @NonNull
  public static EpoxyCellTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpoxyCellTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root comes back unattached and the caller adds it.
    return ViewDataBinding.<EpoxyCellTimelineBinding>inflateInternal(inflater, R.layout.epoxy_cell_timeline, null, false, component);
  }

  @NonNull
  public static EpoxyCellTimelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpoxyCellTimelineBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast assumes it was built from epoxy_cell_timeline.
    return (EpoxyCellTimelineBinding)bind(component, view, R.layout.epoxy_cell_timeline);
  }
}
