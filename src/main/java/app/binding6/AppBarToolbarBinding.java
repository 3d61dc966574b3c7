/*
 * Binds a toolbar layout whose views are found by id, and hands the title label and the toolbar to
 * the base class. No variable is drawn onto any view. A pass therefore only clears the dirty
 * flags, which moves hasPendingBindings from true to false. The variable with id 21 is accepted
 * and then ignored.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.com.solleno.hoya.R;
import vn.com.solleno.hoya.model.data.LanguageModel;

public final class AppBarToolbarBinding extends ToolbarBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
   * ConstraintLayout, so numbering starts at 1.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.img_icon, 3);
    sViewsWithIds.put(R.id.lbl_title, 4);
  }

  // state
  public long mDirtyFlags = -1L;

  public AppBarToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills five slots, slot 0 for the root and slots 1 to 4 from
    // sViewsWithIds, with no includes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private AppBarToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (lbl_title) becomes titleText and slot 2 (toolbar) becomes toolbar. Slots 1 and 3 are
    // located but not kept.
    super(bindingComponent, root, (AppCompatTextView) bindings[4], (Toolbar) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 21 returns false, telling the caller this layout has no such variable.
    if (21 == variableId) {
      // the language variable is accepted but not bound to any view
      LanguageModel language = (LanguageModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 replaces the initial -1, so the binding stays pending until the next executeBindings
      // clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
