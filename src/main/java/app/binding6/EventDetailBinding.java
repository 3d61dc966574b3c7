package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Row with two rotating icons and two included layouts whose visibility follows the selected and
 * expanded flags.
 */
public final class EventDetailBinding extends ItemToggleBinding {
  public static final IncludedLayouts sIncludes = new IncludedLayouts(11);
  static {
    // Includes belong to root slot 0. item_event_duration fills slot 3 and item_event_location
    // fills slot 4.
    sIncludes.setIncludes(0, 
        new String[] {"item_event_duration", "item_event_location"},
        new int[] {3, 4},
        new int[] { vn.com.solleno.hoya.R.layout.item_event_duration, vn.com.solleno.hoya.R.layout.item_event_location});
  }

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(vn.com.solleno.hoya.R.id.label_date_time, 5);
    sViewsWithIds.put(vn.com.solleno.hoya.R.id.divider_center, 6);
    sViewsWithIds.put(vn.com.solleno.hoya.R.id.label_location, 7);
    sViewsWithIds.put(vn.com.solleno.hoya.R.id.divider_bottom, 8);
    sViewsWithIds.put(vn.com.solleno.hoya.R.id.label_comment, 9);
    sViewsWithIds.put(vn.com.solleno.hoya.R.id.label_comment_loadmore, 10);
  }

  // state
  public long mDirtyFlags = -1L;

  public EventDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: 0 is the root, 1 to 4 are bound views and includes, and 5 to 10 are id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private EventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[10], (app.binding6.DetailLabelsBinding) bindings[3], (app.binding6.TripleTextBinding) bindings[4]);
    this.imgViewDuration.setTag(null);
    this.imgViewLocation.setTag(null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Registers the includes as children so their changes arrive at onFieldChange as local fields
    // 0 and 1.
    setContainedBinding(this.toggleSection);
    setContainedBinding(this.actions);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (24 == variableId) {
        setExpanded((boolean) variable);
      }
      else if (7 == variableId) {
        setSelected((boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setExpanded(boolean expanded) {
    this.mExpanded = expanded;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public final void setSelected(boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean expanded = mExpanded;
    boolean selected = mSelected;
    int checkIconRotation = 0;
    int arrowIconRotation = 0;
    if ((dirtyFlags & 0x14L) != 0) {
      // 0x14 is an expanded change or a full pass. Bits 0x80 and 0x100 record which branch was
      // taken.
      dirtyFlags |= expanded ? 0x100L : 0x80L;
    }
    // Expanded gives 270 degrees, collapsed gives 180.
    checkIconRotation = ((dirtyFlags & 0x14L) != 0) ? ((expanded) ? 270 : 180) : 0;
    if ((dirtyFlags & 0x18L) != 0) {
      dirtyFlags |= selected ? 0x40L : 0x20L;
    }
    arrowIconRotation = ((dirtyFlags & 0x18L) != 0) ? ((selected) ? 270 : 180) : 0;
    if ((dirtyFlags & 0x18L) != 0) {
      // setRotation exists from API 11.
      if (getBuildSdkInt() >= 11) {
        this.imgViewDuration.setRotation(arrowIconRotation);
      }
      // toggleSection is shown only while selected. actions is shown only while expanded.
      app.binding5.ViewCompatBindings.bindVisibility(this.toggleSection.getRoot(), selected);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      if (getBuildSdkInt() >= 11) {
        this.imgViewLocation.setRotation(checkIconRotation);
      }
      app.binding5.ViewCompatBindings.bindVisibility(this.actions.getRoot(), expanded);
    }
    // The includes run their own pending bindings on every pass, whatever this binding's dirty
    // bits are.
    executeBindingsOn(toggleSection);
    executeBindingsOn(actions);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include counts as pending here.
    if (toggleSection.hasPendingBindings()) {
      return true;
    }
    if (actions.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    // A full invalidate also cascades into both includes.
    toggleSection.invalidateAll();
    actions.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The includes get the same owner, so their observers follow the same lifecycle.
    toggleSection.setLifecycleOwner(lifecycleOwner);
    actions.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToggleSection((app.binding6.DetailLabelsBinding) object, fieldId);
      case 1 :
        return onChangeActions((app.binding6.TripleTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToggleSection(app.binding6.DetailLabelsBinding Section, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeActions(app.binding6.TripleTextBinding actions, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
