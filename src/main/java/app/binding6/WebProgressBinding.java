package app.binding6;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import menu.contract.SlideMenuContract;

/**
 * A Data binding Class
 */
public abstract class WebProgressBinding extends ViewDataBinding {

    public static final int bindingVersion = 0;

    public final LinearProgressIndicator progressBar;

    public final WebView webView;

    /**
     * viewModel has no setter declared in this class.
     */
    @Bindable
    public SlideMenuContract viewModel;

    public WebProgressBinding(Object component, View view, LinearProgressIndicator progressBar, WebView webView) {
        // bindingVersion 0 is used as the field count, so nothing is observed.
        super(component, view, bindingVersion);
        this.progressBar = progressBar;
        this.webView = webView;
    }

}
