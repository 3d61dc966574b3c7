/*
 * Maps a layout whose root is the WebView itself, using one slot and no id table, so the root
 * becomes webView. setVariable keeps an OAuthContract under id 35, and the rebind pass only clears
 * dirtyFlags.
 */
package app.binding6;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.auth2.OAuthContract;

public final class WebViewBindingImpl extends WebViewBinding  {

    /**
     * All ones until invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1;

    public WebViewBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root
            , (WebView) mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        // webView is the root, so this clears the root's tag before setRootTag stores the binding
        // on it.
        this.webView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35 is accepted. The value is cast, so an object that is not an OAuthContract
        // throws ClassCastException, and any other id returns false.
        if (35 == variableId) {
            mViewModel = (OAuthContract) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
