/*
 * Decides where launch leads. A FIRST_START flag in SharedPreferences, true by default, controls
 * whether the privacy dialog appears; agreeing clears the flag and calls checkAndGo, while
 * disagreeing finishes the activity. checkAndGo initializes the ad SDK and then either opens
 * GameActivity at once or, on a later launch with ad mode 1, shows a splash ad; splashContainer
 * can be reached through getSplashContainer. An AdLoadEvent with type value 2, delivered on the
 * main thread through EventBus, moves on to GameActivity.
 */
package com.lanlevio.agp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevio.agp.event.AdLoadEvent;
import com.lanlevio.app.R;

import lib.app.core.ads.AdManager;
import lib.app.core.ads.AdSdkInitializer;
import lib.app.core.common.PrivacyDialogCallback;
import lib.app.core.util.DialogUtils;
import lib.app.core.util.ScreenUtils;
import lib.ui.theme.ThemeHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动类
 */
public class StartActivity extends AppCompatActivity {

    private SharedPreferences prefs;
    /**
     * Read once in onCreate and not changed by onAgree, so on the launch where the user agrees
     * checkAndGo still sees true and skips the splash ad.
     */
    private boolean firstStart;
    private FrameLayout splashContainer;

    private AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ThemeHelper.apply(this);

        ScreenUtils.setupWindow(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        splashContainer = findViewById(R.id.splashContainer);

        prefs = getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE);
        firstStart = prefs.getBoolean("FIRST_START", true);
        if (!firstStart) {
            checkAndGo();
        } else {
            dialog = DialogUtils.showPrivacyDialog(this, new PrivacyDialogCallback() {
                @Override
                public void onDisagree() {
                    finish();
                }

                @Override
                public void onAgree() {
                    // Persisting false means the privacy dialog is skipped on the next launch;
                    // apply writes the change asynchronously.
                    prefs.edit().putBoolean("FIRST_START", false).apply();
                    checkAndGo();
                }

                @Override
                public void onProtocolClick() {
                    startActivity(new Intent(StartActivity.this, ProtocolActivity.class));
                }

                @Override
                public void privacyClick() {
                    startActivity(new Intent(StartActivity.this, PrivacyActivity.class));
                }
            });
        }
    }



    private void checkAndGo() {
        // The SDK is initialized on every path, including the ones that skip ads.
        AdSdkInitializer.getInstance().init(getApplicationContext());
        // For example: mode 1 on a later launch shows the splash ad, mode 1 on the first launch
        // goes straight to the game, and any other mode always goes straight to the game.
        if (AdManager.getInstance().getAdMode() != 1) {
            goToGame();
            return;
        }
        if (!firstStart) {
            AdManager.getInstance().showSplashAd(this);
        } else {
            goToGame();
        }
    }


    private void goToGame() {
        startActivity(new Intent(this, GameActivity.class));
        // Finishing removes this activity, so pressing back in the game does not return to the
        // splash screen.
        finish();
    }

    public FrameLayout getSplashContainer() {
        return splashContainer;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoadEvent(AdLoadEvent event) {
        // Only type value 2 causes an action here; 1, 3 and any other value are ignored.
        switch (event.getAdTypeValue()) {
            case 1:
                break;
            case 2:
                goToGame();
                break;
            case 3:
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
