/*
 * Gives callers the header name and value of a request credential; toCookie passes the value
 * through unchanged and only maps null to an empty string.
 */
package app.network;

import androidx.annotation.Nullable;

/**
 * A credential sent with requests: the header it goes in and its value. A null or empty value means
 * there is nothing to send.
 */
public interface Credential {
    @Nullable
    String getValue();

    String getHeaderName();

    /**
     * The value as a cookie string for a WebView's CookieManager; empty when there is none.
     */
    default String toCookie() {
        String value = getValue();
        return value == null ? "" : value;
    }
}
