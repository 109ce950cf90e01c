/*
 * Contract for several permissions: the input is an array of permission names and the output is a
 * map from each name to whether it was granted. When the array is empty, or every permission is
 * already held, the map is built at once and no request is launched. Otherwise the Companion's
 * request intent is sent, and parseResult rebuilds the map from the extras that come back.
 */
package app.activity.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class RequestPermissionsContract extends ResultContract {
   public static final RequestPermissionsContract.Companion Companion = new RequestPermissionsContract.Companion();

   public Intent createIntent(Context context, Object input) {
      return this.createIntent(context, (String[])input);
   }

   public ResultContract.ImmediateResult createSynchronousResult(Context context, Object input) {
      return this.checkPermissions(context, (String[])input);
   }

   public Intent createIntent(Context context, String[] input) {
      return Companion.createRequestIntent(input);
   }

   public ResultContract.ImmediateResult checkPermissions(Context context, String[] input) {
      // An empty array is answered with an empty map rather than a request for nothing.
      if (input.length == 0) {
         return new ResultContract.ImmediateResult(MapsKt.emptyMap());
      }

      for (String permission : input) {
         // If any permission is not yet held, return null so the request has to be launched.
         if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return null;
         }
      }

      // The map is sized for the input but never below 16. A permission listed twice becomes one
      // key, and LinkedHashMap keeps the input order.
      int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(input.length), 16);
      Map permissions = new LinkedHashMap(capacity);
      for (String permission : input) {
         permissions.put(permission, Boolean.TRUE);
      }

      return new ResultContract.ImmediateResult(permissions);
   }

   public Map parseResult(int resultCode, Intent intent) {
      // Any code other than RESULT_OK gives an empty map, not a map of false values.
      if (resultCode != Activity.RESULT_OK) {
         return MapsKt.emptyMap();
      }
      if (intent == null) {
         return MapsKt.emptyMap();
      }

      String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
      int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
      // Both extras are needed. Names and grant results are paired by position, and
      // PERMISSION_GRANTED counts as granted.
      if (grantResults != null && stringArrayExtra != null) {
         Collection granted = new ArrayList(grantResults.length);
         for (int result : grantResults) {
            granted.add(result == PackageManager.PERMISSION_GRANTED);
         }

         // zip pairs entries by index and stops at the shorter list. For names [CAMERA,
         // READ_CONTACTS] with results [GRANTED, DENIED], the map is {CAMERA=true,
         // READ_CONTACTS=false}. A repeated name keeps its last result.
         return MapsKt.toMap(CollectionsKt.zip(ArraysKt.asList(stringArrayExtra), granted));
      }

      return MapsKt.emptyMap();
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Uses androidx's request-permissions action and extra key, which ComponentActivity handles
       * by asking the system for the permissions rather than by starting an activity.
       */
      public final Intent createRequestIntent(String[] input) {
         return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
      }
   }
}
