/*
 * Epoxy model for the timeline header cell, which inflates epoxy_cell_timeline_header and binds
 * three values: diaryDate, backgroundColor and font. A controller sets them through chainable
 * setters and adds the model with addTo, and then Epoxy binds it. setDataBindingVariables pushes
 * all three values on a full bind, but only the changed ones when given a previous model of the
 * same type. Each setter calls onMutation before writing so changes after adding are caught.
 * equals and hashCode cover the three values plus whether each of four listeners is set, and this
 * hash is what the post-add state checks compare.
 */
package jp.ixbenor.mydiary;

import android.graphics.Typeface;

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

public class TimelineHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TimelineHeaderBindingModelBuilder {
  private OnModelBoundListener<TimelineHeaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TimelineHeaderBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TimelineHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TimelineHeaderBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Boxed, so null is allowed and is passed to the layout as null. It is compared with equals, not
   * identity.
   */
  private Long diaryDate;

  /**
   * A colour int. reset sets it to 0, the same as a field never set.
   */
  private int backgroundColor;

  /**
   * Compared with Typeface.equals in equals and in the partial bind.
   */
  private Typeface font;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBinding,
      final int position) {
    // Fails when the model's hash differs from the one recorded at add time, which covers any edit
    // to the three values or to listener presence before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    // The listener runs before the second check, so if it changes one of the three values that
    // check fails.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TimelineHeaderBindingModel_ onBind(
      OnModelBoundListener<TimelineHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The listener runs only after the base unbind.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TimelineHeaderBindingModel_ onUnbind(
      OnModelUnboundListener<TimelineHeaderBindingModel_, DataBindingHolder> listener) {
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
  public TimelineHeaderBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimelineHeaderBindingModel_, DataBindingHolder> listener) {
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
  public TimelineHeaderBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TimelineHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TimelineHeaderBindingModel_ diaryDate(Long diaryDate) {
    // onMutation comes before the write, so a model that is already added is checked before its
    // state changes. The same order holds in the other two value setters.
    onMutation();
    this.diaryDate = diaryDate;
    return this;
  }

  public Long diaryDate() {
    return diaryDate;
  }

  @Override
  public TimelineHeaderBindingModel_ backgroundColor(int backgroundColor) {
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  public int backgroundColor() {
    return backgroundColor;
  }

  @Override
  public TimelineHeaderBindingModel_ font(Typeface font) {
    onMutation();
    this.font = font;
    return this;
  }

  public Typeface font() {
    return font;
  }

  @Override
  public TimelineHeaderBindingModel_ id(long id) {
    // The id, layout, span and show/hide overrides only forward to the base class and narrow the
    // return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public TimelineHeaderBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TimelineHeaderBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TimelineHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TimelineHeaderBindingModel_ id(CharSequence key1, CharSequence... other) {
    super.id(key1, other);
    return this;
  }

  @Override
  public TimelineHeaderBindingModel_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public TimelineHeaderBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TimelineHeaderBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public TimelineHeaderBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TimelineHeaderBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TimelineHeaderBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the inflated layout declares no variable with that id. Each
    // miss throws, so a layout lacking any one of the three variables fails on the first full
    // bind.
    if (!binding.setVariable(BR.diaryDate, diaryDate)) {
      throw new IllegalStateException("The attribute diaryDate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.backgroundColor, backgroundColor)) {
      throw new IllegalStateException("The attribute backgroundColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.font, font)) {
      throw new IllegalStateException("The attribute font was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // instanceof is false for null, so a missing previous model also gets a full bind. The same
    // happens with a previous model of another type.
    if (!(previousModel instanceof TimelineHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    TimelineHeaderBindingModel_ that = (TimelineHeaderBindingModel_) previousModel;
    // Null-safe check: null against null counts as unchanged, null against a value as changed.
    // Example: the previous model held 5L and this one holds null, so null is set.
    if (diaryDate != null ? !diaryDate.equals(that.diaryDate) : that.diaryDate != null) {
      binding.setVariable(BR.diaryDate, diaryDate);
    }
    // Unlike the full bind, these partial updates ignore setVariable's result, so a missing
    // variable is not reported on this path.
    if (backgroundColor != that.backgroundColor) {
      binding.setVariable(BR.backgroundColor, backgroundColor);
    }
    // Typeface.equals decides whether the font is pushed again.
    if (font != null ? !font.equals(that.font) : that.font != null) {
      binding.setVariable(BR.font, font);
    }
  }

  @Override
  public TimelineHeaderBindingModel_ reset() {
    // Returns all seven fields to their defaults before the base reset, so a reused instance
    // starts with no values or listeners.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    diaryDate = null;
    backgroundColor = 0;
    font = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // The cheap identity and type checks come first. The base class check comes next, before any
    // field is read from the cast object.
    if (!(o instanceof TimelineHeaderBindingModel_)) return false;
    if (!super.equals(o)) return false;
    TimelineHeaderBindingModel_ that = (TimelineHeaderBindingModel_) o;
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
    // The values are compared null-safely, so two models that both have a null diaryDate are equal
    // on that field.
    if (diaryDate != null ? !diaryDate.equals(that.diaryDate) : that.diaryDate != null) {
      return false;
    }
    if (backgroundColor != that.backgroundColor) {
      return false;
    }
    if (font != null ? !font.equals(that.font) : that.font != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, in the same order, with null or unset counting as 0.
    // Example: base hash h, no listeners, null diaryDate, colour 0 and null font give h × 31^7,
    // wrapping in int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (diaryDate != null ? diaryDate.hashCode() : 0);
    result = 31 * result + backgroundColor;
    result = 31 * result + (font != null ? font.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three values, then appends the base class text.
    return "TimelineHeaderBindingModel_{"
        + "diaryDate=" + diaryDate
        + ", backgroundColor=" + backgroundColor
        + ", font=" + font
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout Epoxy uses when layout() was never called.
    return R.layout.epoxy_cell_timeline_header;
  }
}
