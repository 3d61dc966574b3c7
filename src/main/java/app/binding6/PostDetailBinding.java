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

/**
 * Post detail screen with two included bindings; the 4 passed to the base matches the local field
 * ids 0 to 3 handled in onFieldChange.
 */
public abstract class PostDetailBinding extends ViewDataBinding {

  public static final int ZERO;

  @NonNull public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull public final CircleImageView coverImage;

  @NonNull public final AppCompatTextView commentLoadMoreLabel;

  @NonNull public final AddCommentBinding addCommentBinding;

  @NonNull public final AppCompatTextView viewCountLabel;

  @NonNull public final AppCompatTextView likeCountLabel;

  @NonNull public final StatsLabelsBinding interactionsBinding;

  @NonNull public final WebView webView;

  /**
   * Stored by setVariable under id 35, which also sets bit 0x20 and requests a rebind.
   */
  @Bindable public PostDetailViewModel mViewModel;

  /**
   * Changed through setItem, which sets bit 0x10 so the comment list adapter is rebound.
   */
  @Bindable public RecyclerView.e_2 mItem;

  static {
    ZERO = 0;
  }

  public PostDetailBinding(Object _bindingComponent, View _root,
      CollapsingToolbarLayout collapsingToolbar, CircleImageView coverImage,
      AppCompatTextView commentLoadMoreLabel, AddCommentBinding addCommentBinding,
      AppCompatTextView viewCountLabel, AppCompatTextView likeCountLabel,
      StatsLabelsBinding interactionsBinding, WebView webView) {
    super(_bindingComponent, _root, 4);
    this.collapsingToolbar = collapsingToolbar;
    this.coverImage = coverImage;
    this.commentLoadMoreLabel = commentLoadMoreLabel;
    this.addCommentBinding = addCommentBinding;
    this.viewCountLabel = viewCountLabel;
    this.likeCountLabel = likeCountLabel;
    this.interactionsBinding = interactionsBinding;
    this.webView = webView;
  }

  /**
   * The implementation stores the item, sets its flag and schedules a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable RecyclerView.e_2 item);
}
