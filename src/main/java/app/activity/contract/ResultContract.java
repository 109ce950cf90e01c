/*
 * Base for the app's activity-result contracts, typed Object to Object so that each subclass casts
 * its own input. Subclasses build the intent and parse the result. An optional immediate answer
 * travels in ImmediateResult and is unwrapped into androidx's SynchronousResult.
 */
package app.activity.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public abstract class ResultContract extends ActivityResultContract<Object, Object> {
   public abstract Intent createIntent(Context context, Object input);

   /**
    * Null means the intent is launched as usual; an override returns an ImmediateResult to answer
    * without launching.
    */
   public ResultContract.ImmediateResult createSynchronousResult(Context context, Object input) {
      return null;
   }

   public abstract Object parseResult(int resultCode, Intent intent);

   /**
    * Hands createSynchronousResult's value to androidx, which then answers without launching.
    */
   @Override
   public final SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
      ResultContract.ImmediateResult result = this.createSynchronousResult(context, input);
      return result == null ? null : new SynchronousResult<Object>(result.getValue());
   }

   public static final class ImmediateResult {
      private final Object value;

      public ImmediateResult(Object value) {
         this.value = value;
      }

      public final Object getValue() {
         return this.value;
      }
   }
}
