package jp.ixbenor.mydiary.databinding;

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

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel;

/**
 * Base binding for fragment_drawer_menu. It exposes the drawer rows and their top texts as final
 * fields and holds the CalendarViewModel variable, which subclasses apply through setViewModel.
 */
public abstract class FragmentDrawerMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addonStoreLayout;

  @NonNull
  public final ConstraintLayout helpLayout;

  @NonNull
  public final ConstraintLayout householdAccountBookLayout;

  @NonNull
  public final TextView householdAccountBookTopText;

  @NonNull
  public final ConstraintLayout memoWriteLayout;

  @NonNull
  public final TextView memoWriteTopText;

  @NonNull
  public final ConstraintLayout myAppLayout;

  @NonNull
  public final ConstraintLayout photoOrganizeLayout;

  @NonNull
  public final TextView photoOrganizeTopText;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final ConstraintLayout termsLayout;

  @Bindable
  protected CalendarViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments are
   * stored unchanged and are expected to be non-null.
   */
  protected FragmentDrawerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addonStoreLayout, ConstraintLayout helpLayout,
      ConstraintLayout householdAccountBookLayout, TextView householdAccountBookTopText,
      ConstraintLayout memoWriteLayout, TextView memoWriteTopText, ConstraintLayout myAppLayout,
      ConstraintLayout photoOrganizeLayout, TextView photoOrganizeTopText,
      ConstraintLayout settingLayout, ConstraintLayout termsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addonStoreLayout = addonStoreLayout;
    this.helpLayout = helpLayout;
    this.householdAccountBookLayout = householdAccountBookLayout;
    this.householdAccountBookTopText = householdAccountBookTopText;
    this.memoWriteLayout = memoWriteLayout;
    this.memoWriteTopText = memoWriteTopText;
    this.myAppLayout = myAppLayout;
    this.photoOrganizeLayout = photoOrganizeLayout;
    this.photoOrganizeTopText = photoOrganizeTopText;
    this.settingLayout = settingLayout;
    this.termsLayout = termsLayout;
  }

  public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  @Nullable
  public CalendarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The resulting view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given DataBindingComponent, passed as an Object.
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} calls this method and passes in
   * DataBindingUtil.getDefaultComponent().
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The parent that the resulting View will be attached to, if attachToRoot is true.
   * @param attachToRoot Whether the inflated View should be attached to root immediately.
   * @param component The DataBindingComponent to be used with binding.
   * @return The ViewDataBinding instance bound to the inflated View.
   */
  @Deprecated
  @NonNull
  public static FragmentDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. root serves as parent only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentDrawerMenuBinding>inflateInternal(inflater, R.layout.fragment_drawer_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given DataBindingComponent, passed as an Object.
   * {@link #inflate(LayoutInflater)} calls this method and passes in
   * DataBindingUtil.getDefaultComponent().
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The DataBindingComponent to be used with binding.
   * @return The ViewDataBinding instance bound to the inflated View.
   */
  @Deprecated
  @NonNull
  public static FragmentDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and never attaches, so the caller must add the view itself.
    return ViewDataBinding.<FragmentDrawerMenuBinding>inflateInternal(inflater, R.layout.fragment_drawer_menu, null, false, component);
  }

  public static FragmentDrawerMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing View with the given DataBindingComponent, passed as an Object.
   * {@link #bind(View)} calls this method and passes in
   * DataBindingUtil.getDefaultComponent().
   *
   * @param view The View of which the binding needs to be set up.
   * @param component The DataBindingComponent to be used with binding.
   * @return The ViewDataBinding instance bound to the supplied View.
   */
  @Deprecated
  public static FragmentDrawerMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_drawer_menu.
    return (FragmentDrawerMenuBinding)bind(component, view, R.layout.fragment_drawer_menu);
  }
}
