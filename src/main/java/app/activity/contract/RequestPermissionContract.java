/*
 * Contract for a single permission: the input is one permission name and the output is a Boolean.
 * When the permission is already held it answers TRUE at once. Otherwise it sends the same request
 * intent as RequestPermissionsContract, using a one-element array, and reads the grant results
 * back.
 */
package app.activity.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class RequestPermissionContract extends ResultContract {
   public Intent createIntent(Context context, Object input) {
      return this.createIntent(context, (String)input);
   }

   public ResultContract.ImmediateResult createSynchronousResult(Context context, Object input) {
      return this.checkPermission(context, (String)input);
   }

   public Intent createIntent(Context context, String input) {
      // Reusing the plural contract's intent keeps the action and extra keys the same ones that
      // parseResult reads.
      return RequestPermissionsContract.Companion.createRequestIntent(new String[]{input});
   }

   public ResultContract.ImmediateResult checkPermission(Context context, String input) {
      // Returns null rather than FALSE when the permission is not held, so the request is launched
      // instead of denial being reported.
      return ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED
            ? new ResultContract.ImmediateResult(Boolean.TRUE)
            : null;
   }

   public Boolean parseResult(int resultCode, Intent intent) {
      // If any grant result is PERMISSION_GRANTED, this is true. With the single permission
      // requested, that is its own result. Any other outcome is false, never null.
      if (intent != null && resultCode == Activity.RESULT_OK) {
         // If the grant-results extra is missing, granted stays false.
         int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
         boolean granted = false;
         if (grantResults != null) {
            for (int result : grantResults) {
               if (result == PackageManager.PERMISSION_GRANTED) {
                  granted = true;
                  break;
               }
            }
         }

         return granted;
      }

      return Boolean.FALSE;
   }
}
