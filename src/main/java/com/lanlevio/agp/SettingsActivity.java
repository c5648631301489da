/*
 * Shows the settings screen: the privacy row opens PrivacyActivity, the user row opens
 * ProtocolActivity, and the version row shows a fixed version label.
 */
package com.lanlevio.agp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevio.app.R;

import lib.app.core.util.ScreenUtils;
import lib.ui.theme.ThemeHelper;

/**
 * 设置模块
 */
public class SettingsActivity extends AppCompatActivity {

    private RelativeLayout privacyItem;
    private RelativeLayout userItem;
    private RelativeLayout versionItem;
    private TextView versionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        ScreenUtils.setupWindow(this);
        setContentView(R.layout.activity_settings);

        privacyItem = findViewById(R.id.rlPrivate);
        userItem = findViewById(R.id.rlUser);
        // versionItem gets no click listener, so only the privacy and user rows respond to taps.
        versionItem = findViewById(R.id.rlVersion);
        versionText = findViewById(R.id.tvVersion);


        // The label is a literal set here, not read from the package, so it must be edited by hand
        // to change.
        versionText.setText("v2.0.0");

        privacyItem.setOnClickListener(this::onPrivacyClick);
        userItem.setOnClickListener(this::onUserClick);
    }

    private void onPrivacyClick(View view) {
        startActivity(new Intent(this,PrivacyActivity.class));
    }

    private void onUserClick(View view) {
        startActivity(new Intent(this,ProtocolActivity.class));
    }
}
