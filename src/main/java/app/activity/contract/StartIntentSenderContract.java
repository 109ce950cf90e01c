/*
 * Pass-through contract: the input intent is launched unchanged. Any result code comes back
 * wrapped with its data in an ActivityResult, for the caller to inspect.
 */
package app.activity.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class StartIntentSenderContract extends ResultContract {
   public static final StartIntentSenderContract.Companion Companion = new StartIntentSenderContract.Companion();

   public Intent createIntent(Context context, Object input) {
      return this.createIntent(context, (Intent)input);
   }

   public Intent createIntent(Context context, Intent input) {
      // No synchronous result is overridden, so this contract always launches.
      return input;
   }

   public ActivityResult parseResult(int resultCode, Intent intent) {
      return new ActivityResult(resultCode, intent);
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
