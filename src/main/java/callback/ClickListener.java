/*
 * Lets one Listener serve many views. Both fields are fixed at construction, so an instance always
 * reports the same id to the same listener.
 */
package callback;

import android.view.View;

/**
 * The click forwarder the bindings put on their views (what the data-binding compiler generates
 * as generated.callback.OnClickListener): each instance carries the id of its source view and hands
 * every click to the binding's {@link Listener} with that id.
 */
public final class ClickListener implements View.OnClickListener {

    /**
     * Implemented by a binding: {@code sourceId} tells which of its views was clicked.
     */
    public interface Listener {
        void onClick(int sourceId, View view);
    }

    private final Listener listener;

    private final int sourceId;

    public ClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on as well, so the handler can use it without looking it up
        // again.
        listener.onClick(sourceId, view);
    }
}
