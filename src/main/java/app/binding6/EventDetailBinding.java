/*
 * Drives a row with two icons and two included sections from the durationExpanded and
 * locationExpanded flags. Each setter marks a dirty bit and requests a rebind. executeBindings
 * then sets each icon's rotation and its section's visibility from the bits set since the last
 * pass. It then runs the includes' own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the two includes, so the row and its sections are rebound together.
 */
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
 * Row with two rotating icons and two included layouts whose visibility follows the
 * durationExpanded and locationExpanded flags.
 */
public final class EventDetailBinding extends ItemToggleBinding {
  /**
   * Eleven binding slots. At the root (slot 0), the duration layout is included into slot 3 and
   * the location layout into slot 4.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(11);
  static {
    sIncludes.setIncludes(0, 
        new String[] {"item_event_duration", "item_event_location"},
        new int[] {3, 4},
        new int[] { vn.com.solleno.hoya.R.layout.item_event_duration, vn.com.solleno.hoya.R.layout.item_event_location});
  }

  /**
   * Slots 5 to 10 are views found by id. Only slot 10 is kept, as the text view passed to the base
   * class.
   */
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
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private EventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 2 are the two icons, and slots 3 and 4 are the include bindings. Slots 5 to 9
    // are located but not stored.
    super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[10], (app.binding6.DetailLabelsBinding) bindings[3], (app.binding6.TripleTextBinding) bindings[4]);
    this.imgViewDuration.setTag(null);
    this.imgViewLocation.setTag(null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Links each include to this binding, so a rebind the include requests is routed to this
    // binding.
    setContainedBinding(this.durationSection);
    setContainedBinding(this.locationSection);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Variable id 24 is the location flag and id 7 the duration flag. Each value is unboxed to
      // boolean.
      if (24 == variableId) {
        setLocationExpanded((boolean) variable);
      }
      else if (7 == variableId) {
        setDurationExpanded((boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setLocationExpanded(boolean locationExpanded) {
    this.mLocationExpanded = locationExpanded;
    synchronized(this) {
      // 0x4 marks a locationExpanded change. The lock pairs with the snapshot in executeBindings,
      // so a bit set during a pass survives for the next one.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public final void setDurationExpanded(boolean durationExpanded) {
    this.mDurationExpanded = durationExpanded;
    synchronized(this) {
      // 0x8 marks a durationExpanded change.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Bits: 0x1 and 0x2 mean the duration or location include changed, 0x4 is the location flag,
    // 0x8 the duration flag and 0x10 a full pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and then clearing under the lock means a setter that fires mid-pass sets its bit
      // again and queues a fresh pass.
      mDirtyFlags = 0;
    }
    boolean locationExpanded = mLocationExpanded;
    boolean durationExpanded = mDurationExpanded;
    int locationIconRotation = 0;
    int durationIconRotation = 0;
    if ((dirtyFlags & 0x14L) != 0) {
      // 0x14 is a locationExpanded change or a full pass. Bits 0x80 and 0x100 record which branch
      // was taken.
      dirtyFlags |= locationExpanded ? 0x100L : 0x80L;
    }
    // An expanded icon turns to 270 degrees and a collapsed one to 180. When neither bit is set,
    // the value stays 0 and is never applied.
    locationIconRotation = ((dirtyFlags & 0x14L) != 0) ? ((locationExpanded) ? 270 : 180) : 0;
    // Example: after setDurationExpanded(true) only 0x8 is set. 0x8 & 0x18 is nonzero, so the
    // rotation is 270, bit 0x40 is added and the duration section is shown. 0x8 & 0x14 is zero, so
    // the location views are left as they are.
    if ((dirtyFlags & 0x18L) != 0) {
      dirtyFlags |= durationExpanded ? 0x40L : 0x20L;
    }
    durationIconRotation = ((dirtyFlags & 0x18L) != 0) ? ((durationExpanded) ? 270 : 180) : 0;
    if ((dirtyFlags & 0x18L) != 0) {
      // Rotation is applied only on API 11 or later. On older builds the icon keeps its angle
      // while visibility still updates.
      if (getBuildSdkInt() >= 11) {
        this.imgViewDuration.setRotation(durationIconRotation);
      }
      // durationSection is shown only while durationExpanded. locationSection is shown only while
      // locationExpanded.
      app.binding5.ViewCompatBindings.bindVisibility(this.durationSection.getRoot(), durationExpanded);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      if (getBuildSdkInt() >= 11) {
        this.imgViewLocation.setRotation(locationIconRotation);
      }
      app.binding5.ViewCompatBindings.bindVisibility(this.locationSection.getRoot(), locationExpanded);
    }
    // The includes run their own pending bindings on every pass, even when none of this binding's
    // bits were set.
    executeBindingsOn(durationSection);
    executeBindingsOn(locationSection);
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending when this binding or either include has unprocessed changes.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (durationSection.hasPendingBindings()) {
      return true;
    }
    if (locationSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x10 falls in both masks, 0x14 and 0x18, so both icons and both sections are bound. The
        // includes are invalidated too, so their views refresh in the same pass.
        mDirtyFlags = 0x10L;
    }
    durationSection.invalidateAll();
    locationSection.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The includes get the same lifecycle owner as this binding.
    durationSection.setLifecycleOwner(lifecycleOwner);
    locationSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the duration include and 1 the location include. Field id 0 sets bit 0x1
      // or 0x2 and returns true. Other field ids return false.
      case 0 :
        return onChangeDurationSection((app.binding6.DetailLabelsBinding) object, fieldId);
      case 1 :
        return onChangeLocationSection((app.binding6.TripleTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDurationSection(app.binding6.DetailLabelsBinding DurationSection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLocationSection(app.binding6.TripleTextBinding LocationSection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
