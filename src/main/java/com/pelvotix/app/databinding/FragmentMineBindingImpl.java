/*
 * Concrete binding for fragment_mine. A static table assigns 38 view ids to slots 1 to 38,
 * mapBindings fills an array of 39 with the ScrollView root at slot 0, and the private constructor
 * casts each slot to the type the superclass field expects. With no variables or observed fields,
 * the dirty flag only says whether a rebind is pending, and executeBindings merely clears it.
 */
package com.pelvotix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvotix.app.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the ids in the layout, not the field names. The
        // constructor below depends on each number, so renumbering an entry without changing the
        // matching argument would put the wrong view in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.vgUser, 2);
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.tvUserPhone, 5);
        sViewsWithIds.put(R.id.tvUseTime, 6);
        sViewsWithIds.put(R.id.tvTotalCount, 7);
        sViewsWithIds.put(R.id.tvIntegral, 8);
        sViewsWithIds.put(R.id.ll_shangcheng, 9);
        sViewsWithIds.put(R.id.tvIntegralShop, 10);
        sViewsWithIds.put(R.id.tvGetIntegral, 11);
        sViewsWithIds.put(R.id.tvRecommend, 12);
        sViewsWithIds.put(R.id.tvRecharge, 13);
        sViewsWithIds.put(R.id.tv_recharge_record, 14);
        sViewsWithIds.put(R.id.tvInvoice, 15);
        sViewsWithIds.put(R.id.tvHistory2, 16);
        sViewsWithIds.put(R.id.tvShare, 17);
        sViewsWithIds.put(R.id.llPhone, 18);
        sViewsWithIds.put(R.id.tvSetting, 19);
        sViewsWithIds.put(R.id.rl_operator, 20);
        sViewsWithIds.put(R.id.tv_operator, 21);
        sViewsWithIds.put(R.id.tv_operator_name, 22);
        sViewsWithIds.put(R.id.iv_next, 23);
        sViewsWithIds.put(R.id.tv_history, 24);
        sViewsWithIds.put(R.id.tv_clear_history_count, 25);
        sViewsWithIds.put(R.id.tv_clear, 26);
        sViewsWithIds.put(R.id.tv_clear_count, 27);
        sViewsWithIds.put(R.id.tv_save_image, 28);
        sViewsWithIds.put(R.id.switch_save, 29);
        sViewsWithIds.put(R.id.tv_raw_image, 30);
        sViewsWithIds.put(R.id.switch_raw_image, 31);
        sViewsWithIds.put(R.id.tv_chuku_save_image, 32);
        sViewsWithIds.put(R.id.switch_chuku_save, 33);
        sViewsWithIds.put(R.id.tv_remember, 34);
        sViewsWithIds.put(R.id.switch_remember, 35);
        sViewsWithIds.put(R.id.tv_take_screen, 36);
        sViewsWithIds.put(R.id.switch_take_screen, 37);
        sViewsWithIds.put(R.id.tvVersion, 38);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the root at slot 0 plus 38 mapped ids, so the largest slot, 38 for tvVersion, is a
        // valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so the slots jump
        // around: ivAvatar takes slot 3, ivNext slot 23 and llHeader slot 1. A slot cast to the
        // wrong type, such as a Switch slot read as a TextView, throws ClassCastException when the
        // binding is built.
        super(bindingComponent, root, 0
            , (com.android.baselibrary.view.RoundImageView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.Switch) bindings[33]
            , (android.widget.Switch) bindings[31]
            , (android.widget.Switch) bindings[35]
            , (android.widget.Switch) bindings[29]
            , (android.widget.Switch) bindings[37]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (com.corelibs.views.shape.RoundLinearLayout) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (com.corelibs.views.shape.RoundLinearLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Here the root is a plain ScrollView at slot 0, unlike the home layout's
        // NestedScrollView, and it is not exposed through any superclass field.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // Must come last so the first scheduled rebind sees a fully built object; it sets the flag
        // to 1, and executeBindings later clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for "everything invalid", which is the only dirty state this
                // binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll call until the next executeBindings
            // resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while storing nothing, since fragment_mine declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no local fields are observed, as the zero count passed to the
        // superclass shows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without touching any view; all of the fragment's view
            // updates happen outside this binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
