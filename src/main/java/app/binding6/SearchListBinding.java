/*
 * Declares the views and the list view model for the search dialog layout. inflate is the entry
 * point that builds a concrete binding from that layout.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import listing.ListViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

public abstract class SearchListBinding extends ViewDataBinding {
  public static final int NONE;

  /**
   * Holds the list view model. Only the field is declared here, and assigning it rebinds nothing
   * by itself.
   */
  @Bindable
  public ListViewModel viewModel;

  public final AppCompatEditText textInput;

  public final AppCompatImageView imgBack;

  public final AppCompatImageView iconEnd;

  public final RecyclerView recyclerList;

  static {
    NONE = 0;
  }

  public SearchListBinding(Object _bindingComponent, View _root,
      AppCompatEditText textInput, AppCompatImageView imgBack, AppCompatImageView iconEnd,
      RecyclerView recyclerList) {
    // The 2 is the number of observed local field slots the base class reserves for this binding.
    super(_bindingComponent, _root, 2);
    this.textInput = textInput;
    this.imgBack = imgBack;
    this.iconEnd = iconEnd;
    this.recyclerList = recyclerList;
  }

  /** Inflates dialog_search and returns its binding (what the generated class offers). */
  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_search, root, attachToRoot);
  }
}
