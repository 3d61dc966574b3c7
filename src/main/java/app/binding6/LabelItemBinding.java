/*
 * Shows one selectable label: a text view for the title and a marker view shown only while
 * selected. Each setter stores its value, marks a dirty bit under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. The constructor calls invalidateAll, so the first pass applies both values.
 */
package app.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding5.ViewCompatBindings;
import vn.com.solleno.hoya.R;

/**
 * Bit 0x1 is title, 0x2 is selected, and 0x4 (set by invalidateAll) is the full rebind. The masks
 * are 5 for title and 6 for selected.
 */
public final class LabelItemBinding extends TitleLabelBinding {
  /**
   * Starts as all bits set, but the constructor's invalidateAll replaces it with the full-rebind
   * bit before any pass runs.
   */
  public long mDirtyFlags = -1L;

  public final View mboundView2;

  public LabelItemBinding(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings collects the three tagged views: index 0 is the root layout, 1 the title label
    // and 2 the marker.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private LabelItemBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, (AppCompatTextView) bindings[1]);
    this.titleLabel.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public final void setSelected(Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a setter called during this pass marks
      // its bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    boolean androidxDataBindingViewDataBindingSafeUnboxMSelected = false;
    String mTitle = this.mTitle;
    Boolean mSelected = this.mSelected;
    // For example, after only setTitle the flags are 0x1, so titleFlags is 1, selectedFlags is 0
    // and only the text changes. After invalidateAll (0x4) both masks are nonzero.
    long titleFlags = 5L & dirtyFlags;
    long selectedFlags = dirtyFlags & 6L;
    if (selectedFlags != 0L) {
      // A null selected value counts as false.
      androidxDataBindingViewDataBindingSafeUnboxMSelected = ViewDataBinding.safeUnbox(mSelected);
    }
    if (titleFlags != 0L) {
      TextViewBindingAdapter.setText(this.titleLabel, mTitle);
    }
    if (selectedFlags != 0L) {
      TextView label = this.titleLabel;
      // A null selected value picks the unselected style, which matches the unboxed false used
      // below.
      label.setTextAppearance(Boolean.TRUE.equals(mSelected) ? R.style.AppTextAppearance_SelectableLabel_Selected
          : R.style.AppTextAppearance_SelectableLabel);
      ViewCompatBindings.bindSelected(this.titleLabel, androidxDataBindingViewDataBindingSafeUnboxMSelected);
      // The marker view is visible only while selected is true. It changes together with the
      // label's selected state.
      ViewCompatBindings.bindVisibility(this.mboundView2, androidxDataBindingViewDataBindingSafeUnboxMSelected);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (25 == variableId) {
      setTitle((String) variable);
    }
    else if (29 == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      // Unknown ids return false, so the caller can tell the variable is not part of this layout.
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Returns false for every field id, so no field change ever marks this binding dirty.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldChangeFlags) {
    return false;
  }
}
