/*
 * Abstract binding for an in-app browser layout with a linear progress indicator and a WebView,
 * plus a bindable view model typed as InAppBrowserContract. The static inflate builds
 * fragment_in_app_browser through DataBindingUtil and returns its binding typed as this class.
 */
package app.binding6;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import menu.contract.InAppBrowserContract;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

/**
 * A Data binding Class
 */
public abstract class WebProgressBinding extends ViewDataBinding {

    public static final int bindingVersion = 0;

    public final LinearProgressIndicator progressIndicator;

    public final WebView webView;

    @Bindable
    protected InAppBrowserContract mViewModel;

    public WebProgressBinding(Object component, View view, LinearProgressIndicator progressIndicator, WebView webView) {
        super(component, view, bindingVersion);
        this.progressIndicator = progressIndicator;
        this.webView = webView;
    }

    /** Inflates fragment_in_app_browser and returns its binding (what the generated class offers). */
    @NonNull
    public static WebProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to WebProgressBinding here, so the binding registered for
        // fragment_in_app_browser must be of this type or a ClassCastException is thrown.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_in_app_browser, root, attachToRoot);
    }
}
