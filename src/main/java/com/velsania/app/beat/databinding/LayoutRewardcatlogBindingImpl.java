/*
 * Concrete binding for layout_rewardcatlog. The static table maps the layout's view ids to slots
 * in the array that mapBindings fills, and the constructor reads the LinearLayout root, the
 * SwipeRefreshLayout and the RecyclerView from those slots. Dirty flags are read and written
 * inside synchronized blocks: invalidateAll sets one bit and requests a rebind, hasPendingBindings
 * reports any set bit, and executeBindings clears them. The rewardcatlog variable is only stored,
 * and no view receives a value from it.
 */
package com.velsania.app.beat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.velsania.app.beat.R;
import com.velsania.app.beat.models.RevertCatLog;

public class LayoutRewardcatlogBindingImpl extends LayoutRewardcatlogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root LinearLayout, so the id-bearing views take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.product_category, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutRewardcatlogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped, one for the root and one for each view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRewardcatlogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked; the views are passed in
        // the base constructor's order, slot 2 first and then slot 1, matching the ids in the
        // static table.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets, so invalidating replaces any other flag
                // state with that single bit before asking for a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any dirty bit is still set; the all-ones start value makes this true
            // until the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the rewardcatlog id is accepted; any other id returns false, so the caller knows
        // this layout has no such variable.
        if (com.velsania.app.beat.BR.rewardcatlog == variableId) {
            setRewardcatlog((com.velsania.app.beat.models.RevertCatLog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRewardcatlog(@Nullable com.velsania.app.beat.models.RevertCatLog Rewardcatlog) {
        // Only the field is assigned; no dirty bit is set and no rebind is requested, so the value
        // is only read back through getRewardcatlog.
        this.mRewardcatlog = Rewardcatlog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered and there is nothing to rebind
        // on change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, but no view is written from them,
            // so a pass only resets the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
