package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Toolbar layout binding with four views. The 0 passed to the superclass means it registers no
 * observable fields.
 */
public abstract class LayoutMainToolbarBinding extends ViewDataBinding {
  public final AppCompatImageView navIcon;

  public final AppCompatImageView closeIcon;

  public final AppCompatTextView titleText;

  public final Toolbar toolbar;

  /** The same views under the main screen's names for them: img_logo, img_navigation, lbl_title. */
  public final AppCompatImageView imgLogo;

  public final AppCompatImageView imgNavigation;

  public final AppCompatTextView lblTitle;

  public LayoutMainToolbarBinding(Object _bindingComponent, View _root,
      AppCompatImageView navIcon, AppCompatImageView closeIcon, AppCompatTextView titleText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.navIcon = navIcon;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.imgLogo = navIcon;
    this.imgNavigation = closeIcon;
    this.lblTitle = titleText;
  }
}
