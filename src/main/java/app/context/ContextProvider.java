/*
 * Holds the latest Context and the listeners waiting for it. A listener added while a context is
 * held is called at once and kept for later dispatches. dispatchContext stores the context and
 * calls every kept listener, while clearContext drops only the context.
 */
package app.context;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextProvider {
    private volatile Context context;
    /**
     * CopyOnWriteArraySet ignores duplicate listeners and lets dispatchContext iterate while
     * listeners are being added.
     */
    private final Set<OnContextAvailableListener> listeners = new CopyOnWriteArraySet<>();

    public final void addListener(OnContextAvailableListener listener) {
        Context context = this.context;
        if (context != null) {
            listener.onContextAvailable(context);
        }
        this.listeners.add(listener);
    }

    public final void clearContext() {
        this.context = null;
    }

    public final void dispatchContext(Context context) {
        this.context = context;

        for (OnContextAvailableListener listener : this.listeners) {
            listener.onContextAvailable(context);
        }

    }
}
