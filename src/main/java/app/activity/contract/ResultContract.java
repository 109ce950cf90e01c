package app.activity.contract;

import android.content.Context;
import android.content.Intent;

/**
 * Describes one activity launch: how to build its Intent and how to turn the returned code and
 * Intent into a value.
 */
public abstract class ResultContract {
   public abstract Intent createIntent(Context context, Object input);

   /**
    * null means no result is known without launching. Subclasses may return an ImmediateResult
    * instead.
    */
   public ResultContract.ImmediateResult createSynchronousResult(Context context, Object input) {
      return null;
   }

   public abstract Object parseResult(int resultCode, Intent intent);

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
