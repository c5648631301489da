/*
 * Shows the start menu, where one control opens GameActivity, one shows the age dialog and one
 * opens SettingsActivity. Menu music starts on every resume, pauses on pause, and is released
 * through MusicPlayer when this activity is destroyed.
 */
package com.lanlevio.agp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevio.app.R;

import lib.app.core.common.MusicPlayer;
import lib.app.core.util.DialogUtils;
import lib.app.core.util.ScreenUtils;
import lib.ui.theme.ThemeHelper;

/**
 * 入口类
 */
public class MainActivity extends AppCompatActivity  {

    private View startButton;
    private ImageView ageButton;
    private LinearLayout settingsButton;
    /**
     * Set once the menu is ready, at the end of onCreate.
     */
    private boolean canStart = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        ScreenUtils.setupWindow(this);
        setContentView(R.layout.activity_main);

        startButton = findViewById(R.id.ivDmBtn);
        ageButton = findViewById(R.id.ivShowAge);
        settingsButton = findViewById(R.id.llSettings);

        startButton.setOnClickListener(this::onStartClick);
        ageButton.setOnClickListener(this::onAgeClick);
        settingsButton.setOnClickListener(this::onSettingsClick);
        canStart = true;
    }

    private void onStartClick(View view) {
        // Clicks that arrive before onCreate has attached all listeners and set canStart are
        // ignored.
        if (!canStart) {
            return;
        }
        startActivity(new Intent(this, GameActivity.class));
    }

    private void onAgeClick(View view) {
        DialogUtils.showAgeDialog(this);
    }

    private void onSettingsClick(View view) {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Among the activities here, only this one releases the player; the others merely pause
        // it.
        MusicPlayer.getInstance(this).release();
    }

    @Override
    public void onPause() {
        super.onPause();

        MusicPlayer.getInstance(this).pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // main_bg.mp3 is started each time the menu returns to the foreground, matching the pause
        // in onPause.
        MusicPlayer.getInstance(this).play("main_bg.mp3", true);
    }


}
