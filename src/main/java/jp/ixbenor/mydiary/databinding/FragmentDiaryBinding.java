/*
 * Declares what the diary screen binding exposes: three LinearLayout references (ad area, diary
 * body and text-count row) and three bindable inputs. The inputs are a DiaryViewModel, a maximum
 * length, and a LiveData holding a pair of integers. The setters are abstract and implemented by
 * the concrete binding. The static inflate and bind methods all use the fragment_diary layout, and
 * the shorter overloads delegate using DataBindingUtil's default component.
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
import androidx.lifecycle.MutableLiveData;

import jp.ixbenor.mydiary.presentation.ui.diary.DiaryViewModel;

import kotlin.Pair;

public abstract class FragmentDiaryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final LinearLayout diaryLayout;

    @NonNull
    public final LinearLayout textCountLayout;

    @Bindable
    protected DiaryViewModel mViewModel;

    /**
     * A boxed Integer, so null is allowed and is distinct from 0.
     */
    @Bindable
    protected Integer mDiaryMaxLength;

    /**
     * The bindable value is the LiveData container itself. Replacing the container goes through
     * setDiaryTextCount, while values posted into it stay in the same object.
     */
    @Bindable
    protected MutableLiveData<Pair<Integer, Integer>> mDiaryTextCount;

    /**
     * Receives the three layouts already cast by the subclass, in this order. The local field
     * count tells the base class how many observed fields to track.
     */
    protected FragmentDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adLayout, LinearLayout diaryLayout, LinearLayout textCountLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.diaryLayout = diaryLayout;
        this.textCountLayout = textCountLayout;
    }

    public abstract void setViewModel(@Nullable DiaryViewModel viewModel);
    @Nullable
    public DiaryViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setDiaryMaxLength(@Nullable Integer diaryMaxLength);
    @Nullable
    public Integer getDiaryMaxLength() {
        return mDiaryMaxLength;
    }

    public abstract void setDiaryTextCount(@Nullable MutableLiveData<Pair<Integer, Integer>> diaryTextCount);
    @Nullable
    public MutableLiveData<Pair<Integer, Integer>> getDiaryTextCount() {
        return mDiaryTextCount;
    }

    @NonNull
    public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true and root is non-null.
        return ((FragmentDiaryBinding)ViewDataBinding.inflateInternal(inflater, jp.ixbenor.mydiary.R.layout.fragment_diary, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root has no parent layout
        // params.
        return ((FragmentDiaryBinding)ViewDataBinding.inflateInternal(inflater, jp.ixbenor.mydiary.R.layout.fragment_diary, null, false, component));
    }
    public static FragmentDiaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDiaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_diary, because the result is cast to this binding type.
        return (FragmentDiaryBinding)bind(component, view, jp.ixbenor.mydiary.R.layout.fragment_diary);
    }
}
