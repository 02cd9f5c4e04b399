/*
 * Data binding class for the layout_rewardcatlog layout: it exposes the layout's RecyclerView and
 * SwipeRefreshLayout as final fields and holds one bindable RevertCatLog variable. Its static
 * inflate and bind methods all delegate to ViewDataBinding, the non-deprecated ones using
 * DataBindingUtil's default component, and return an instance of the concrete subclass that the
 * data binding runtime creates. The subclass supplies setRewardcatlog.
 */
package com.velsania.app.beat.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsania.app.beat.R;
import com.velsania.app.beat.models.RevertCatLog;

public abstract class LayoutRewardcatlogBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the views found in the inflated layout.
   */
  @NonNull
  public final RecyclerView productCategory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Backing field for the rewardcatlog variable; getRewardcatlog returns it and the subclass
   * setter assigns it.
   */
  @Bindable
  protected RevertCatLog mRewardcatlog;

  protected LayoutRewardcatlogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView productCategory, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCategory = productCategory;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setRewardcatlog(@Nullable RevertCatLog rewardcatlog);

  @Nullable
  public RevertCatLog getRewardcatlog() {
    return mRewardcatlog;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root is only used for layout
   * parameters and the caller must add the view itself.
   */
  @NonNull
  public static LayoutRewardcatlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRewardcatlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRewardcatlogBinding>inflateInternal(inflater, R.layout.layout_rewardcatlog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root view is detached and must
   * be added to a hierarchy by the caller.
   */
  @NonNull
  public static LayoutRewardcatlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRewardcatlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRewardcatlogBinding>inflateInternal(inflater, R.layout.layout_rewardcatlog, null, false, component);
  }

  /**
   * Binds an existing view that must have been inflated from layout_rewardcatlog, using the
   * default component.
   */
  public static LayoutRewardcatlogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRewardcatlogBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type, which works because the view comes from this
    // layout.
    return (LayoutRewardcatlogBinding)bind(component, view, R.layout.layout_rewardcatlog);
  }
}
