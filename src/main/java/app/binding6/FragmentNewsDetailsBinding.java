/*
 * Declares the view fields and the two bindable variables of the post-detail screen's binding: a
 * view model and a comment list adapter. The view fields include two nested bindings. The concrete
 * subclass fills the fields from the inflated layout and implements setAdapter. inflate goes
 * through DataBindingUtil, which creates the binding registered for fragment_news_details. Callers
 * set the variables, and the views are refreshed on the binding's next pass.
 */
package app.binding6;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import postdetail.PostDetailViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

/**
 * Post detail screen with two included bindings; the 4 passed to the base matches the local field
 * ids 0 to 3 handled in onFieldChange.
 */
public abstract class FragmentNewsDetailsBinding extends ViewDataBinding {

  public static final int ZERO;

  @NonNull public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull public final CircleImageView imgCover;

  @NonNull public final AppCompatTextView labelCommentLoadmore;

  /**
   * Binding of the included add-comment layout. The subclass links it as a contained binding and
   * passes it the view model's comment flow on each pass that touches the comment.
   */
  @NonNull public final InputFieldBinding layoutComment;

  @NonNull public final AppCompatTextView lblSubtitle;

  @NonNull public final AppCompatTextView lblTitle;

  /**
   * Binding of the included interactions layout. The subclass links it, invalidates it from its
   * own invalidateAll and runs it after its own views.
   */
  @NonNull public final StatsLabelsBinding viewInteraction;

  /**
   * Found by id. No expression in the subclass writes to it.
   */
  @NonNull public final WebView webview;

  /**
   * Stored by setVariable under id 35, which also sets bit 0x20 and requests a rebind.
   */
  @Bindable protected PostDetailViewModel mViewModel;

  /**
   * Changed through setAdapter, which sets bit 0x10 so the comment list adapter is rebound.
   */
  @Bindable protected RecyclerView.Adapter mAdapter;

  static {
    ZERO = 0;
  }

  /**
   * The arguments arrive already found in the layout, so each final field is assigned once here.
   */
  public FragmentNewsDetailsBinding(Object _bindingComponent, View _root,
      CollapsingToolbarLayout collapsingToolbar, CircleImageView imgCover,
      AppCompatTextView labelCommentLoadmore, InputFieldBinding layoutComment,
      AppCompatTextView lblSubtitle, AppCompatTextView lblTitle,
      StatsLabelsBinding viewInteraction, WebView webview) {
    super(_bindingComponent, _root, 4);
    this.collapsingToolbar = collapsingToolbar;
    this.imgCover = imgCover;
    this.labelCommentLoadmore = labelCommentLoadmore;
    this.layoutComment = layoutComment;
    this.lblSubtitle = lblSubtitle;
    this.lblTitle = lblTitle;
    this.viewInteraction = viewInteraction;
    this.webview = webview;
  }

  /**
   * The implementation stores the adapter, sets its flag and schedules a rebind; null is accepted.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  /** The comment list's adapter (the layout's recyclerAdapter variable). */
  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  /** Inflates fragment_news_details and returns its binding (what the generated class offers). */
  @NonNull
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_news_details, root, attachToRoot);
  }
}
