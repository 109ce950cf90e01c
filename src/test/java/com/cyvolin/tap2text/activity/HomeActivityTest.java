/*
 * Checks the launcher screen. The package's launch intent resolves to HomeActivity, and the screen
 * shows the version line and an underlined privacy link. The link, the demo button and the close
 * button each do their job. Started intents are read from the application shadow, which also
 * records the ones the activity starts.
 */
package com.cyvolin.tap2text.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import com.cyvolin.tap2text.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void launcherScreenShowsVersionAndOpensLinks() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent must resolve to this activity.
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();

        assertEquals("Version: 1.0", ((TextView) activity.findViewById(R.id.app_version)).getText().toString());
        TextView privacy = activity.findViewById(R.id.privacy_policy_link);
        // The link is drawn underlined through the paint flag.
        assertTrue((privacy.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);

        // Clicking the link opens the privacy page through an ACTION_VIEW intent.
        privacy.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://app-maker.example/privacy.html", opened.getDataString());

        // The demo button opens a video page the same way.
        activity.findViewById(R.id.home_demo_button).performClick();
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.youtube.com/watch?v=wpiRZJyQphI", opened.getDataString());

        activity.findViewById(R.id.home_close_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
