/*
 * Checks the menu screen's buttons. Start opens GameActivity and the age button shows the rating
 * notice. Settings opens a page that shows the version and links to the policy and agreement
 * pages.
 */
package com.lanlevio.agp;

import static org.junit.Assert.*;

import android.widget.TextView;

import com.lanlevio.app.R;

import org.junit.Before;
import org.junit.Test;

public class MainActivityTest extends ScreenTestBase {
    private MainActivity menu;

    @Before
    public void openMenu() {
        menu = launch(MainActivity.class, null);
    }

    @Test
    public void startOpensGameAndAgeShowsNotice() {
        menu.findViewById(R.id.ivDmBtn).performClick();
        opened(menu, GameActivity.class);
        menu.findViewById(R.id.ivShowAge).performClick();
        dialogSaying("本游戏适合8周岁以上用户，无需付费，请合理安排游戏时间。");
    }

    @Test
    public void settingsShowVersionAndOpenPages() {
        menu.findViewById(R.id.llSettings).performClick();
        // Robolectric only records started intents, so the recorded one is launched by hand to get
        // the settings screen.
        SettingsActivity settings = launch(SettingsActivity.class, opened(menu, SettingsActivity.class));
        assertEquals("v2.0.0", ((TextView) settings.findViewById(R.id.tvVersion)).getText().toString());
        settings.findViewById(R.id.rlPrivate).performClick();
        assertOpensPage(settings, PrivacyActivity.class, R.string.privacy_text);
        settings.findViewById(R.id.rlUser).performClick();
        assertOpensPage(settings, ProtocolActivity.class, R.string.protocol_text);
    }
}
