/*
 * Shows one string resource in the activity_text layout. onCreate sets the app theme and the
 * full-screen window before it inflates the layout, then fills tvText from textId(), which
 * subclasses override to show a different text.
 */
package com.lanlevio.agp;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevio.app.R;

import lib.app.core.util.ScreenUtils;
import lib.ui.theme.ThemeHelper;

/**
 * 隐私政策
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme has to run before setContentView; views inflated earlier would keep the
        // manifest theme.
        ThemeHelper.apply(this);
        ScreenUtils.setupWindow(this);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.tvText)).setText(textId());
    }

    /**
     * The text this page shows.
     */
    protected int textId() {
        return R.string.privacy_text;
    }
}
