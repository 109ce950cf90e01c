package app.activity.contract;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Input is ignored (Void), and the result is the picked contact's Uri.
 */
public final class PickContactContract extends ResultContract {
   public Intent createIntent(Context context, Object input) {
      return this.createIntent(context, (Void) input);
   }

   public Intent createIntent(Context context, Void input) {
      Intent it = (new Intent("android.intent.action.PICK")).setType("vnd.android.cursor.dir/contact");
      return it;
   }

   public Uri parseResult(int resultCode, Intent intent) {
      Intent result;
      // -1 is Activity.RESULT_OK. Any other code, a null intent or missing data gives null.
      if (resultCode == -1) {
         result = intent;
      } else {
         result = null;
      }

      Uri uri;
      if (result != null) {
         uri = result.getData();
      } else {
         uri = null;
      }

      return uri;
   }
}
