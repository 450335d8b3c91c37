/*
 * Describes one timeline cell for an Epoxy list: it holds a view model, a diary date and a diary
 * entry and pushes them into the data-binding layout's variables of the same names. Each chained
 * setter calls onMutation before storing its value, and the bind hooks check that the model's
 * state has not changed since it was added to a controller. Equality and hash codes compare the
 * diary date by value, but compare the view model, the diary and the four listeners only by
 * whether they are null. A rebind against an earlier model of this type sets only the variables
 * that count as changed under those same rules.
 */
package jp.ixbenor.mydiary;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineControllerViewModel;
import jp.ixbenor.mydiary.service.database.DiaryEntity;

public class TimelineBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TimelineBindingModelBuilder {
  /**
   * Set through onBind and called from handlePostBind after the layout's variables are bound; null
   * means no callback.
   */
  private OnModelBoundListener<TimelineBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TimelineBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TimelineBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TimelineBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private TimeLineControllerViewModel viewModel;

  private Long diaryDate;

  private DiaryEntity diary;

  /**
   * After the base class adds the model, addWithDebugValidation records its state so that
   * handlePreBind and handlePostBind can detect later changes.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBinding,
      final int position) {
    // Fails if a setter ran between adding the model and this bind, because the list would show
    // data the controller did not diff.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    // The listener runs before the check below, so a change made by the listener itself is also
    // caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TimelineBindingModel_ onBind(
      OnModelBoundListener<TimelineBindingModel_, DataBindingHolder> listener) {
    // Runs before the field is written so the base class can object to changing a model that has
    // already been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TimelineBindingModel_ onUnbind(
      OnModelUnboundListener<TimelineBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder holder) {
    // The listener hears of the change before the base class's own handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public TimelineBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimelineBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public TimelineBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TimelineBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TimelineBindingModel_ viewModel(TimeLineControllerViewModel viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public TimeLineControllerViewModel viewModel() {
    return viewModel;
  }

  @Override
  public TimelineBindingModel_ diaryDate(Long diaryDate) {
    onMutation();
    this.diaryDate = diaryDate;
    return this;
  }

  public Long diaryDate() {
    return diaryDate;
  }

  @Override
  public TimelineBindingModel_ diary(DiaryEntity diary) {
    onMutation();
    this.diary = diary;
    return this;
  }

  public DiaryEntity diary() {
    return diary;
  }

  @Override
  public TimelineBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TimelineBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TimelineBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TimelineBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TimelineBindingModel_ id(CharSequence key1, CharSequence... other) {
    super.id(key1, other);
    return this;
  }

  @Override
  public TimelineBindingModel_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  /**
   * Overrides the layout that getDefaultLayout supplies.
   */
  @Override
  public TimelineBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TimelineBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public TimelineBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TimelineBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TimelineBindingModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * setVariable returns false when the layout declares no variable with that id, and that case
   * becomes an IllegalStateException. The variables are set in the order viewModel, diaryDate,
   * diary, so the first one missing is the one reported.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.viewModel, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.diaryDate, diaryDate)) {
      throw new IllegalStateException("The attribute diaryDate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.diary, diary)) {
      throw new IllegalStateException("The attribute diary was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no earlier model of this type there is nothing to compare against, so every variable is
    // set in full.
    if (!(previousModel instanceof TimelineBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    TimelineBindingModel_ that = (TimelineBindingModel_) previousModel;
    // The view model only counts as changed when it switches between null and non-null. For
    // example, two different non-null view models leave the binding untouched.
    if ((viewModel == null) != (that.viewModel == null)) {
      binding.setVariable(BR.viewModel, viewModel);
    }
    // Null-safe value comparison: a date of null against null is unchanged, and null against a
    // value is a change.
    if (diaryDate != null ? !diaryDate.equals(that.diaryDate) : that.diaryDate != null) {
      binding.setVariable(BR.diaryDate, diaryDate);
    }
    // Like the view model, the diary is re-set only when its null-ness differs, so replacing one
    // non-null entry with another does not update the binding.
    if ((diary == null) != (that.diary == null)) {
      binding.setVariable(BR.diary, diary);
    }
  }

  @Override
  public TimelineBindingModel_ reset() {
    // Clears the listeners and data here before super.reset restores the base state, leaving the
    // model as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewModel = null;
    diaryDate = null;
    diary = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TimelineBindingModel_)) return false;
    // The base comparison has to pass first; only then are the fields of this class checked.
    if (!super.equals(o)) return false;
    TimelineBindingModel_ that = (TimelineBindingModel_) o;
    // Listeners count as equal when both are set or both are null, which matches the 1 or 0 they
    // add to hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((viewModel == null) != (that.viewModel == null)) {
      return false;
    }
    if (diaryDate != null ? !diaryDate.equals(that.diaryDate) : that.diaryDate != null) {
      return false;
    }
    if ((diary == null) != (that.diary == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each present or absent field adds 1 or 0. For example, with only the bound listener set,
    // that step computes 31 * base + 1 and later null fields add 0. This keeps equal models, as
    // equals defines them, at equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewModel != null ? 1 : 0);
    // The date is the only field hashed by value, in step with equals.
    result = 31 * result + (diaryDate != null ? diaryDate.hashCode() : 0);
    result = 31 * result + (diary != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out; the base class's text is appended after the closing brace.
    return "TimelineBindingModel_{"
        + "viewModel=" + viewModel
        + ", diaryDate=" + diaryDate
        + ", diary=" + diary
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) supplies another resource.
    return R.layout.epoxy_cell_timeline;
  }
}
