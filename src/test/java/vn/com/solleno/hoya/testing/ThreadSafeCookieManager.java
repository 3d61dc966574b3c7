/*
 * Swaps Robolectric's CookieManager shadow for one whose getInstance lazily makes a single
 * instance that serializes every cookie read and write on itself. Collectors on several threads
 * can then call it at once. Robolectric calls the resetter between tests, so each test gets a
 * fresh instance.
 */
package vn.com.solleno.hoya.testing;

import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;
import android.webkit.ValueCallback;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowCookieManager;

/**
 * Robolectric's CookieManager, made thread-safe as the platform's is (registered in robolectric.properties).
 *
 * <p>Each test's HoyaPortalApp keeps collecting the process-wide credential DataStore on an IO thread for the rest of
 * the JVM and hands every change to CookieManager.setCookie; Robolectric's RoboCookieManager is a plain list, so two
 * apps' collectors writing at once threw ConcurrentModificationException, which Crashlytics turns into a JVM exit.
 */
@Implements(CookieManager.class)
public class ThreadSafeCookieManager extends ShadowCookieManager {
    /**
     * Guarded by the class lock that both static synchronized methods take; reset nulls it so the
     * next getInstance builds a new, empty manager.
     */
    private static CookieManager instance;

    @Implementation
    protected static synchronized CookieManager getInstance() {
        // The instance is created lazily under the class lock, so two threads asking first at the
        // same moment still share one instance.
        if (instance == null) instance = new Synced();
        return instance;
    }

    @Resetter
    public static synchronized void reset() {
        instance = null;
    }

    /**
     * Each override locks the instance itself, so these calls run one at a time against the shared
     * cookie list. A method not overridden here stays unlocked.
     */
    private static final class Synced extends RoboCookieManager {
        @Override public synchronized void setCookie(String url, String value) { super.setCookie(url, value); }
        @Override public synchronized void setCookie(String url, String value, ValueCallback<Boolean> callback) { super.setCookie(url, value, callback); }
        @Override public synchronized String getCookie(String url) { return super.getCookie(url); }
        @Override public synchronized String getCookie(String url, boolean privateBrowsing) { return super.getCookie(url, privateBrowsing); }
        @Override public synchronized void removeAllCookies(ValueCallback<Boolean> callback) { super.removeAllCookies(callback); }
        @Override public synchronized void removeSessionCookies(ValueCallback<Boolean> callback) { super.removeSessionCookies(callback); }
        @Override public synchronized void removeAllCookie() { super.removeAllCookie(); }
        @Override public synchronized void removeExpiredCookie() { super.removeExpiredCookie(); }
        @Override public synchronized void removeSessionCookie() { super.removeSessionCookie(); }
        @Override public synchronized boolean hasCookies() { return super.hasCookies(); }
        @Override public synchronized boolean hasCookies(boolean privateBrowsing) { return super.hasCookies(privateBrowsing); }
    }
}
