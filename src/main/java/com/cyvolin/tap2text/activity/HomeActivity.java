/*
 * Shows the app's home screen, where one button opens a demo video page, another closes the
 * screen, and the footer shows the installed version name and an underlined privacy-policy link
 * that opens in a browser. onCreate must assign versionView before it calls
 * setupVersionAndPrivacy, which writes into that view.
 */
package com.cyvolin.tap2text.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyvolin.tap2text.R;

public class HomeActivity extends Activity {
    TextView versionView;

    /**
     * Reads the version name of this package from the package manager. If the lookup fails, only
     * the stack trace is printed and the version view keeps its layout text, but the privacy link
     * is still wired up.
     */
    void setupVersionAndPrivacy() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionView.setText("Version: "+version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView privacyPolicy = findViewById(R.id.privacy_policy_link);
        // OR-ing in the underline flag keeps the paint flags the view already has.
        privacyPolicy.setPaintFlags(privacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-maker.example/privacy.html")));
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home);

        versionView = findViewById(R.id.app_version);

        findViewById(R.id.home_demo_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=wpiRZJyQphI")));
            }
        });

        findViewById(R.id.home_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.this.finish();
            }
        });

        // Runs last because it writes into versionView, which is only assigned a few lines above.
        setupVersionAndPrivacy();
    }
}
