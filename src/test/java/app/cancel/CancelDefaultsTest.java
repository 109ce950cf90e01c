/*
 * Checks that cancelling a coroutine context through the plain call and through its
 * default-argument form both look up the cancellation entry by its key.
 */
package app.cancel;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.junit.Test;

public class CancelDefaultsTest {
    @Test
    public void bothFormsLookUpTheCancellationEntry() {
        List<CoroutineContext.Key<?>> asked = new ArrayList<>();
        // A context element whose get records each key it is asked for and finds nothing, so each
        // call leaves only its lookup behind.
        CoroutineContext context = new AbstractCoroutineContextElement(CancellationKey.INSTANCE) {
            @Override
            public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
                asked.add(key);
                return null;
            }
        };

        CancelDefaults.cancel(context, new CancellationException("stop"));
        // The mask and the trailing null follow the default-argument calling form; mask 1, and
        // mask 0 with a null cause, are both tried.
        CancelDefaults.cancel$default(context, new CancellationException("stop"), 1, null);
        CancelDefaults.cancel$default(context, null, 0, null);

        // One lookup per call, each with the same key.
        assertEquals(Arrays.asList(CancellationKey.INSTANCE, CancellationKey.INSTANCE, CancellationKey.INSTANCE), asked);
    }
}
