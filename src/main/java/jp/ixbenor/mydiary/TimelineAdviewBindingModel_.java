/*
 * Epoxy model for the timeline ad cell, which inflates epoxy_cell_timeline_adview and sets no
 * data-binding variables. A controller adds it with addTo, which also turns on the check that the
 * model is not changed after being added. Epoxy then calls handlePreBind, binds, calls
 * handlePostBind, and later calls unbind. The model's only own state is four optional listeners,
 * set through the chainable methods. equals and hashCode look only at whether each listener is
 * set, so swapping one listener for another does not count as a change.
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

public class TimelineAdviewBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TimelineAdviewBindingModelBuilder {
  /**
   * Called after each bind with the model, holder and position. Null means no call, and so do the
   * other three listener fields.
   */
  private OnModelBoundListener<TimelineAdviewBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TimelineAdviewBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TimelineAdviewBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TimelineAdviewBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBinding,
      final int position) {
    // Fails if the model's hash no longer matches the one recorded when it was added, which
    // catches edits made between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    // The listener runs before the second check, so a listener that edits this model makes that
    // check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TimelineAdviewBindingModel_ onBind(
      OnModelBoundListener<TimelineAdviewBindingModel_, DataBindingHolder> listener) {
    // onMutation runs before the field is written because it is where Epoxy refuses changes to a
    // model that is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The listener runs after the base unbind, not before it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TimelineAdviewBindingModel_ onUnbind(
      OnModelUnboundListener<TimelineAdviewBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder holder) {
    // The listener is told before the base class gets the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public TimelineAdviewBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimelineAdviewBindingModel_, DataBindingHolder> listener) {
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
  public TimelineAdviewBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TimelineAdviewBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TimelineAdviewBindingModel_ id(long id) {
    // These overrides only forward to the base class and narrow the return type, so a chain keeps
    // this class's methods.
    super.id(id);
    return this;
  }

  @Override
  public TimelineAdviewBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TimelineAdviewBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TimelineAdviewBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TimelineAdviewBindingModel_ id(CharSequence key1, CharSequence... other) {
    super.id(key1, other);
    return this;
  }

  @Override
  public TimelineAdviewBindingModel_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public TimelineAdviewBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TimelineAdviewBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public TimelineAdviewBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TimelineAdviewBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TimelineAdviewBindingModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Empty, because the ad layout takes no variables, so a full bind sets nothing.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type, or null, leads to a full bind. A previous model of this
    // type has no variables that could differ, so nothing is set.
    if (!(previousModel instanceof TimelineAdviewBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
  }

  @Override
  public TimelineAdviewBindingModel_ reset() {
    // Clears every listener before the base reset, so a reused instance carries no callbacks over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TimelineAdviewBindingModel_)) return false;
    if (!super.equals(o)) return false;
    TimelineAdviewBindingModel_ that = (TimelineAdviewBindingModel_) o;
    // Only whether each listener is null is compared. Two models with different non-null listeners
    // are therefore equal, and a replaced listener alone does not trigger a rebind.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each set listener adds 1 and each unset one adds 0. Example: with base hash
    // h and only the bind listener set, the result is (31h + 1) × 29791, wrapping in int
    // arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // There are no own fields to list, so the braces stay empty before the base text.
    return "TimelineAdviewBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout Epoxy uses when layout() was never called.
    return R.layout.epoxy_cell_timeline_adview;
  }
}
