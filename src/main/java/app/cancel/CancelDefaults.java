/*
 * Public entry points that forward straight to the package-private CancelImpl. cancel$default
 * resolves the mask there and then comes back through cancel.
 */
package app.cancel;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public abstract class CancelDefaults {
   public static final void cancel(CoroutineContext context, CancellationException cause) {
      CancelImpl.cancel(context, cause);
   }

   public static void cancel$default(CoroutineContext context, CancellationException cause, int mask, Object handler) {
      CancelImpl.cancel$default(context, cause, mask, handler);
   }
}
