/*
 * Binds a filter row whose title, tag icon and category icon are filled from the label and filter
 * mode. The setters store the value, set a dirty bit and request a rebind. executeBindings then
 * updates only the views whose bits are set. When the mode changes, exactly one icon can be
 * selected, and neither is when the mode is null.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.com.solleno.base.model.post.FilterMode;

/**
 * Filter row that marks one icon selected according to the FilterMode and shows the label as its
 * title.
 */
public final class FilterItemBinding extends FilterModeBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textTitle;

  // state
  public long mDirtyFlags = -1L;

  public FilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no includes and no id map, the four slots are filled from the views' binding tags: slot
    // 0 is the root, 1 the title, and 2 and 3 the two icons.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3]);
    // Each captured view's tag is cleared once the view is stored.
    this.filterByTag.setTag(null);
    this.filterByCategory.setTag(null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    this.textTitle = (AppCompatTextView) bindings[1];
    this.textTitle.setTag(null);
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
      // Variable ids: 32 filter mode, 19 label. Other ids return false.
      if (32 == variableId) {
        setFilterMode((FilterMode) variable);
      }
      else if (19 == variableId) {
        setLabel((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setLabel(@Nullable String label) {
    this.mLabel = label;
    synchronized(this) {
      // 0x1 marks a label change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public final void setFilterMode(@Nullable FilterMode filterMode) {
    this.mFilterMode = filterMode;
    synchronized(this) {
      // 0x2 marks a filter mode change.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets a setter that runs during the pass set its bit again for the
      // next pass.
      mDirtyFlags = 0;
    }
    String label = mLabel;
    FilterMode filterMode = mFilterMode;
    boolean filterModeBYTAG = false;
    boolean filterModeBYCATEGORY = false;

    // Identity comparison against the enum constants. A null mode leaves both flags false.
    if ((dirtyFlags & 0x6L) != 0) {


        // read filterMode.BY_TAG
        filterModeBYTAG = (filterMode) == (FilterMode.BY_TAG);

        // read filterMode.BY_CATEGORY
        filterModeBYCATEGORY = (filterMode) == (FilterMode.BY_CATEGORY);
    }
    // Example: setFilterMode(BY_CATEGORY) sets only 0x2. 0x2 & 0x6 is nonzero, so filterByTag is
    // deselected and filterByCategory selected. 0x2 & 0x5 is zero, so the title is untouched.
    if ((dirtyFlags & 0x6L) != 0) {

      app.binding5.ViewCompatBindings.bindSelected(this.filterByTag, filterModeBYTAG);
      app.binding5.ViewCompatBindings.bindSelected(this.filterByCategory, filterModeBYCATEGORY);
    }
    // 0x5 is a label change or a full pass. A null text clears the title.
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, label);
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
      // 0x4 is covered by both masks, 0x6 and 0x5, so the next pass binds the icons and the title.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
