/*
 * Declares the two icon views and the bindable label and filter mode shared by a filter row, and
 * leaves the setters abstract. FilterItemBinding implements them by storing the value, setting a
 * dirty bit and requesting a rebind.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a filter row: two icons that reflect the current FilterMode and a title taken from the
 * label.
 */
public abstract class FilterModeBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView filterByTag;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView filterByCategory;

  // variables
  @Bindable
  public String mLabel;
  @Bindable
  public vn.com.solleno.base.model.post.FilterMode mFilterMode;

  public FilterModeBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull androidx.appcompat.widget.AppCompatImageView filterByTag,
      @NonNull androidx.appcompat.widget.AppCompatImageView filterByCategory) {
    // Zero local observable fields: the label and mode are plain values, changed only through the
    // setters.
    super(bindingComponent, root, 0);
    this.filterByTag = filterByTag;
    this.filterByCategory = filterByCategory;
  }


  public abstract void setLabel(@Nullable String label);

  public abstract void setFilterMode(@Nullable vn.com.solleno.base.model.post.FilterMode FilterMode);
}
