/*
 * Holds the single WebView of a layout together with a bindable view-model field, and offers a
 * static inflate that builds the binding through DataBindingUtil. The subclass passes the mapped
 * web view to the constructor and stores the view model through setVariable.
 */
package app.binding6;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.auth2.OAuthContract;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

public abstract class WebViewBinding extends ViewDataBinding {

  public static final int ZERO;

  @NonNull public final WebView webView;

  @Bindable public OAuthContract mViewModel;

  static {
    ZERO = 0;
  }

  public WebViewBinding(Object _bindingComponent, View _root,
      WebView webView) {
    // Zero: no observable fields for the base class to track.
    super(_bindingComponent, _root, 0);
    this.webView = webView;
  }

  /** Inflates fragment_microsoft_login_o365 and returns its binding (what the generated class offers). */
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_microsoft_login_o365, root, attachToRoot);
  }
}
