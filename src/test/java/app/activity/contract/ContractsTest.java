/*
 * Checks the activity-result contracts under Robolectric: how each one builds its launch intent,
 * when it answers without launching, and how it turns a result code and an intent into a value.
 * The permission contracts read grant codes from the GRANTS extra, which grants() builds. The
 * multi-permission contract also reads names from the PERMISSIONS extra and pairs them with the
 * grants by position. A last check runs two contracts through a real activity's result registry:
 * held permissions are answered at once, and the others go through the activity's permission
 * callback.
 */
package app.activity.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    private static final String CONTACTS = Manifest.permission.READ_CONTACTS;
    private static final String SMS = Manifest.permission.SEND_SMS;
    /**
     * Extra keys that the permission contracts read and write; the tests use them to build result
     * intents by hand.
     */
    private static final String PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    private static final String GRANTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Wraps grant codes in a result intent; 0 is PackageManager.PERMISSION_GRANTED and -1 is
     * PERMISSION_DENIED.
     */
    private static Intent grants(int... results) {
        return new Intent().putExtra(GRANTS, results);
    }

    @Test
    public void pickContactReturnsTheUriOnlyWhenPicked() {
        PickContactContract pick = new PickContactContract();
        // The picker takes no input, so null is passed.
        Intent intent = pick.createIntent(app, (Object) null);
        assertEquals(Intent.ACTION_PICK, intent.getAction());
        assertEquals("vnd.android.cursor.dir/contact", intent.getType());
        Uri contact = Uri.parse("content://com.android.contacts/contacts/3");
        assertEquals(contact, pick.parseResult(Activity.RESULT_OK, new Intent().setData(contact)));
        // A cancelled result and a missing intent both give null, so callers must treat null as no
        // pick.
        assertNull(pick.parseResult(Activity.RESULT_CANCELED, new Intent().setData(contact)));
        assertNull(pick.parseResult(Activity.RESULT_OK, null));
    }

    @Test
    public void requestPermissionAnswersAtOnceWhenHeldAndParsesGrants() {
        RequestPermissionContract one = new RequestPermissionContract();
        Intent intent = one.createIntent(app, (Object) CONTACTS);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.getAction());
        assertEquals(CONTACTS, intent.getStringArrayExtra(PERMISSIONS)[0]);
        // A null synchronous result means the permission is not yet held and the request must be
        // launched; once the permission is granted, the contract answers true without launching.
        assertNull(one.createSynchronousResult(app, CONTACTS));
        shadowOf(app).grantPermissions(CONTACTS);
        assertEquals(Boolean.TRUE, one.createSynchronousResult(app, CONTACTS).getValue());

        assertEquals(true, one.parseResult(Activity.RESULT_OK, grants(0)));
        assertEquals(false, one.parseResult(Activity.RESULT_OK, grants(-1)));
        // A missing grant extra, a cancel and a null intent each count as a refusal rather than
        // failing.
        assertEquals(false, one.parseResult(Activity.RESULT_OK, new Intent()));
        assertEquals(false, one.parseResult(Activity.RESULT_CANCELED, grants(0)));
        assertEquals(false, one.parseResult(Activity.RESULT_OK, null));
    }

    @Test
    public void requestPermissionsMapsEachNameToItsGrant() {
        RequestPermissionsContract many = new RequestPermissionsContract();
        // An empty request is answered at once with an empty map.
        assertEquals(Collections.emptyMap(), many.createSynchronousResult(app, new String[0]).getValue());
        shadowOf(app).grantPermissions(CONTACTS);
        // Holding one of the two names is not enough; a synchronous answer comes only when every
        // name is held.
        assertNull(many.createSynchronousResult(app, new String[] {CONTACTS, SMS}));

        // Grants pair with names by position, so -1 goes to the first name and 0 to the second.
        Intent answer = grants(-1, 0).putExtra(PERMISSIONS, new String[] {CONTACTS, SMS});
        Map<String, Boolean> expected = new LinkedHashMap<>();
        expected.put(CONTACTS, false);
        expected.put(SMS, true);
        assertEquals(expected, many.parseResult(Activity.RESULT_OK, answer));
        assertEquals(Collections.emptyMap(), many.parseResult(Activity.RESULT_CANCELED, answer));
        assertEquals(Collections.emptyMap(), many.parseResult(Activity.RESULT_OK, null));
        // Grants without the name list give an empty map, as a cancel and a null intent do.
        assertEquals(Collections.emptyMap(), many.parseResult(Activity.RESULT_OK, grants(0)));
    }

    @Test
    public void registryAnswersHeldPermissionsWithoutLaunchingAndOthersAfterTheRequest() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<Object> results = new ArrayList<>();
        shadowOf(app).grantPermissions(CONTACTS, SMS);

        // Both permissions are already held, so the launch takes the synchronous path; the
        // repeated name collapses into a single map key.
        activity.getActivityResultRegistry().register("held", new RequestPermissionsContract(), results::add)
                .launch(new String[] {CONTACTS, SMS, CONTACTS});
        // Runs any delivery the registry posted to the main looper before the checks below.
        shadowOf(activity.getMainLooper()).idle();

        // No permission request reached the activity.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        Map<String, Boolean> all = new LinkedHashMap<>();
        all.put(CONTACTS, true);
        all.put(SMS, true);
        assertEquals(Collections.singletonList(all), results);

        shadowOf(app).denyPermissions(SMS);
        activity.getActivityResultRegistry().register("asked", new RequestPermissionContract(), results::add).launch(SMS);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Feeds the activity's permission callback as the system would; the result follows this
        // grant array even though the shadow still records the permission as denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        assertEquals(true, results.get(1));
    }

    @Test
    public void startIntentSenderHandsBackTheRawResult() {
        StartIntentSenderContract sender = new StartIntentSenderContract();
        Intent intent = new Intent("some.ACTION");
        // The contract passes the given intent through unchanged and wraps the result code and
        // data just as they come.
        assertSame(intent, sender.createIntent(app, (Object) intent));
        ActivityResult result = sender.parseResult(Activity.RESULT_CANCELED, intent);
        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        assertSame(intent, result.getData());
    }
}
