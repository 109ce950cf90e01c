package app.cancel;

import static org.junit.Assert.assertEquals;

import contexts.ContextMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;

public class CancelDefaultsTest {
    @Test
    public void bothFormsLookUpTheCancellationEntry() {
        List<ContextMap.Key> asked = new ArrayList<>();
        ContextMap context = key -> {
            asked.add(key);
            return null;
        };

        CancelDefaults.cancel(context, new CancellationException("stop"));
        CancelDefaults.cancel$default(context, new CancellationException("stop"), 1, null);
        CancelDefaults.cancel$default(context, null, 0, null);

        assertEquals(Arrays.asList(CancellationKey.INSTANCE, CancellationKey.INSTANCE, CancellationKey.INSTANCE), asked);
    }
}
