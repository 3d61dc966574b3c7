package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a filter row: two icons that reflect the current FilterMode and a title taken from the
 * search text.
 */
public abstract class FilterModeBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconTag;
  /** The same view as iconTag, under the name its callers use. */
  public final androidx.appcompat.widget.AppCompatImageView filterByTag;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconCategory;
  /** The same view as iconCategory, under the name its callers use. */
  public final androidx.appcompat.widget.AppCompatImageView filterByCategory;

  // variables
  @Bindable
  public String mSearchText;
  @Bindable
  public vn.com.solleno.base.model.post.FilterMode mFilterMode;

  public FilterModeBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull androidx.appcompat.widget.AppCompatImageView iconTag,
      @NonNull androidx.appcompat.widget.AppCompatImageView iconCategory) {
    // Zero local fields, so this layout observes nothing itself. Subclasses implement the setters.
    super(bindingComponent, root, 0);
    this.iconTag = iconTag;
    this.filterByTag = this.iconTag;
    this.iconCategory = iconCategory;
    this.filterByCategory = this.iconCategory;
  }


  public abstract void setSearchText(@Nullable String searchText);

  public abstract void setFilterMode(@Nullable vn.com.solleno.base.model.post.FilterMode FilterMode);
}
