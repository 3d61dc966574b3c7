/*
 * Base class that keeps one broadcast receiver registered for its intent filter only while it is
 * wanted. updateRegistration compares the registered flag and the callbacks set with the current
 * receiver, then registers or unregisters to match. Subclasses decide what an incoming Intent
 * means by implementing onReceive.
 */
package broadcast.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import collections.Dispatcher;

import java.util.HashSet;

public abstract class BroadcastStateListener<StateT> {

    public final Dispatcher dispatcher;
    public final IntentFilter intentFilter;
    public final Context context;

    public final HashSet callbacks = new HashSet();

    public StateBroadcastReceiver receiver = null;
    public volatile boolean registered = false;

    public BroadcastStateListener(Dispatcher dispatcherProvider, IntentFilter intentFilter, Context context) {
        this.dispatcher = dispatcherProvider;
        this.intentFilter = intentFilter;
        Context applicationContext = context.getApplicationContext();
        // Registration goes through the application context when one exists; a null application
        // context falls back to the context that was passed in.
        this.context = applicationContext != null ? applicationContext : context;
    }

    public abstract void onReceive(Intent intent);

    /**
     * The two conditions exclude each other, so a call does at most one thing. With registered
     * false and no callbacks, an existing receiver is unregistered and cleared; a second call with
     * nothing changed does nothing.
     */
    public final void updateRegistration() {
        if ((registered || !callbacks.isEmpty()) && receiver == null) {
            this.receiver = new StateBroadcastReceiver(this);
            context.registerReceiver(receiver, intentFilter);
        }
        if ((!registered) && callbacks.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
