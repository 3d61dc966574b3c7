package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import list.ListViewModel;

/**
 * Base for the search list layout. The 2 passed to the superclass is the number of observable
 * fields subclasses may register. viewModel is bindable, so changes to it can be notified.
 */
public abstract class SearchListBinding extends ViewDataBinding {
  public static final int NONE;

  @Bindable
  public ListViewModel viewModel;

  public final AppCompatEditText textInput;

  public final AppCompatImageView iconStart;

  public final AppCompatImageView iconEnd;

  public final RecyclerView recyclerList;

  static {
    NONE = 0;
  }

  public SearchListBinding(Object _bindingComponent, View _root,
      AppCompatEditText textInput, AppCompatImageView iconStart, AppCompatImageView iconEnd,
      RecyclerView recyclerList) {
    super(_bindingComponent, _root, 2);
    this.textInput = textInput;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.recyclerList = recyclerList;
  }
}
