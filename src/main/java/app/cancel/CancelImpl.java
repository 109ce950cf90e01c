/*
 * Behind CancelDefaults: cancel$default turns the mask into a cause and calls
 * CancelDefaults.cancel, which lands in cancel here, where the context's element under
 * CancellationKey.INSTANCE is looked up.
 */
package app.cancel;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

abstract class CancelImpl {
   public static final void cancel(CoroutineContext context, CancellationException cause) {
      context.get(CancellationKey.INSTANCE);
   }

   public static void cancel$default(CoroutineContext context, CancellationException cause, int mask, Object handler) {
      // bit 0 of the mask marks the cause as omitted
      CancelDefaults.cancel(context, (mask & 1) != 0 ? null : cause);
   }
}
