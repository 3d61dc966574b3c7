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
public abstract class PostDetailBinding extends ViewDataBinding {

  public static final int ZERO;

  @NonNull public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull public final CircleImageView coverImage;
  /** The same view as coverImage, under the name its callers use. */
  public final CircleImageView imgCover;

  @NonNull public final AppCompatTextView commentLoadMoreLabel;
  /** The same view as commentLoadMoreLabel, under the name its callers use. */
  public final AppCompatTextView labelCommentLoadmore;

  @NonNull public final InputFieldBinding addCommentBinding;
  /** The same view as addCommentBinding, under the name its callers use. */
  public final InputFieldBinding layoutComment;

  @NonNull public final AppCompatTextView viewCountLabel;

  @NonNull public final AppCompatTextView likeCountLabel;

  @NonNull public final StatsLabelsBinding interactionsBinding;
  /** The same view as interactionsBinding, under the name its callers use. */
  public final StatsLabelsBinding viewInteraction;

  @NonNull public final WebView webView;
  /** The same view as webView, under the name its callers use. */
  public final WebView webview;

  /**
   * Stored by setVariable under id 35, which also sets bit 0x20 and requests a rebind.
   */
  @Bindable protected PostDetailViewModel mViewModel;

  /**
   * Changed through setItem, which sets bit 0x10 so the comment list adapter is rebound.
   */
  @Bindable protected RecyclerView.Adapter mItem;

  static {
    ZERO = 0;
  }

  public PostDetailBinding(Object _bindingComponent, View _root,
      CollapsingToolbarLayout collapsingToolbar, CircleImageView coverImage,
      AppCompatTextView commentLoadMoreLabel, InputFieldBinding addCommentBinding,
      AppCompatTextView viewCountLabel, AppCompatTextView likeCountLabel,
      StatsLabelsBinding interactionsBinding, WebView webView) {
    super(_bindingComponent, _root, 4);
    this.collapsingToolbar = collapsingToolbar;
    this.coverImage = coverImage;
    this.imgCover = this.coverImage;
    this.commentLoadMoreLabel = commentLoadMoreLabel;
    this.labelCommentLoadmore = this.commentLoadMoreLabel;
    this.addCommentBinding = addCommentBinding;
    this.layoutComment = this.addCommentBinding;
    this.viewCountLabel = viewCountLabel;
    this.likeCountLabel = likeCountLabel;
    this.interactionsBinding = interactionsBinding;
    this.viewInteraction = this.interactionsBinding;
    this.webView = webView;
    this.webview = this.webView;
  }

  /**
   * The implementation stores the item, sets its flag and schedules a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable RecyclerView.Adapter item);

  /** The comment list's adapter (the layout's recyclerAdapter variable), under its callers' name. */
  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mItem;
  }

  public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
    setItem(adapter);
  }

  /** Inflates fragment_news_details and returns its binding (what the generated class offers). */
  @NonNull
  public static PostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_news_details, root, attachToRoot);
  }
}
