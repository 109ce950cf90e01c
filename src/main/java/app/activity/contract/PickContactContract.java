/*
 * Contract that opens the system contact picker, takes no input and returns the picked contact's
 * URI, or null when the pick does not complete.
 */
package app.activity.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PickContactContract extends ResultContract {
   public Intent createIntent(Context context, Object input) {
      return this.createIntent(context, (Void) input);
   }

   public Intent createIntent(Context context, Void input) {
      // ACTION_PICK on the contact directory type lists contacts, and a completed pick returns one
      // contact's URI as the result data.
      return new Intent("android.intent.action.PICK").setType("vnd.android.cursor.dir/contact");
   }

   public Uri parseResult(int resultCode, Intent intent) {
      // Any code other than RESULT_OK, a null intent or missing data gives null.
      if (resultCode != Activity.RESULT_OK || intent == null) {
         return null;
      }

      return intent.getData();
   }
}
