package app.cancel;

import contexts.ContextMap;

/**
 * The shared key for looking up the cancellation entry in a ContextMap.
 */
public interface CancellationKey extends ContextMap.Key {
   CancellationKey.Key INSTANCE = CancellationKey.Key.INSTANCE;

   final class Key implements ContextMap.Element {
      /**
       * A single instance, with a private constructor, so lookups compare against one key.
       */
      static final CancellationKey.Key INSTANCE = new CancellationKey.Key();

      private Key() {
      }
   }
}
