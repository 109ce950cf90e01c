package app.cancel;

import java.util.concurrent.CancellationException;

import contexts.ContextMap;

abstract class CancelImpl {
   public static final void cancel(ContextMap context, CancellationException cause) {
      context.get(CancellationKey.INSTANCE);
   }

   /**
    * This forwards to CancelDefaults.cancel, which ends in CancelImpl.cancel, so the two classes
    * do not loop.
    */
   public static void cancel$default(ContextMap context, CancellationException cause, int mask, Object handler) {
      // bit 0 of the mask marks the cause as omitted
      CancelDefaults.cancel(context, (mask & 1) != 0 ? null : cause);
   }
}
