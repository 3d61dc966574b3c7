/*
 * Abstract toolbar binding that only holds four views, handed in by a subclass that maps them from
 * the inflated layout; it binds no data itself.
 */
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
  public final AppCompatImageView imgLogo;

  public final AppCompatImageView imgNavigation;

  public final AppCompatTextView lblTitle;

  public final Toolbar toolbar;

  /**
   * Each view is stored once here and never replaced, since the fields are final.
   */
  public LayoutMainToolbarBinding(Object _bindingComponent, View _root,
      AppCompatImageView imgLogo, AppCompatImageView imgNavigation, AppCompatTextView lblTitle,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.imgLogo = imgLogo;
    this.imgNavigation = imgNavigation;
    this.lblTitle = lblTitle;
    this.toolbar = toolbar;
  }
}
