/*
 * Checks that a ContextProvider holds the last dispatched context. Listeners added before a
 * dispatch wait for it, and listeners added after it are called at once. Clearing the context
 * sends the provider back to waiting.
 */
package app.context;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextProviderTest {
    @Test
    public void listenersGetTheLatestContextWhenItComesOrAtOnce() {
        Context context = RuntimeEnvironment.getApplication();
        ContextProvider provider = new ContextProvider();
        List<Context> early = new ArrayList<>();
        List<Context> late = new ArrayList<>();
        OnContextAvailableListener earlyListener = early::add;

        provider.addListener(earlyListener);
        assertEquals(0, early.size());
        provider.dispatchContext(context);
        provider.addListener(late::add);
        assertEquals(Arrays.asList(context), early);
        assertEquals(Arrays.asList(context), late);

        provider.clearContext();
        List<Context> cleared = new ArrayList<>();
        provider.addListener(cleared::add);
        // After clearContext, a new listener is not called until the next dispatch.
        assertEquals(0, cleared.size());
        // The early listener is added again, yet it ends with two entries, one per dispatch, so
        // this dispatch calls it only once.
        provider.addListener(earlyListener);
        provider.dispatchContext(context);
        assertEquals(Arrays.asList(context, context), early);
        assertEquals(Arrays.asList(context), cleared);
    }
}
