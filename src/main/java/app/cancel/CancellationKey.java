package app.cancel;

import kotlin.coroutines.CoroutineContext;

/**
 * The cancellation entry of a CoroutineContext, with INSTANCE, the shared key for looking it up.
 */
public interface CancellationKey extends CoroutineContext.Element {
   CancellationKey.Key INSTANCE = CancellationKey.Key.INSTANCE;

   final class Key implements CoroutineContext.Key<CancellationKey> {
      /**
       * A single instance, with a private constructor, so lookups compare against one key.
       */
      static final CancellationKey.Key INSTANCE = new CancellationKey.Key();

      private Key() {
      }
   }
}
