/*
 * Covers StartActivity's first-launch consent flow and its later splash flow through the
 * FIRST_START flag in the NB_FIRST_START preferences. Agreeing stores false and opens the game;
 * disagreeing only finishes, without writing the flag. The two consent links open the agreement
 * and policy pages. Once the flag is false, the splash placeholder shows instead of the dialog and
 * the game opens.
 */
package com.lanlevio.agp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lanlevio.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StartActivityTest extends ScreenTestBase {
    private static final String CONSENT = "请阅读并同意《用户协议》和《隐私政策》后开始游戏。";

    /**
     * Robolectric resets application state between tests, so the flag starts absent and the first
     * launch shows the consent dialog.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE);

    @Test
    public void agreeSavesConsentAndOpensGame() {
        StartActivity start = launch(StartActivity.class, null);
        click(dialogSaying(CONSENT), AlertDialog.BUTTON_POSITIVE);
        assertFalse(prefs.getBoolean("FIRST_START", true));
        opened(start, GameActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void disagreeOnlyFinishes() {
        StartActivity start = launch(StartActivity.class, null);
        click(dialogSaying(CONSENT), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(start.isFinishing());
        assertFalse(prefs.contains("FIRST_START"));
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void consentLinksOpenAgreementAndPolicy() {
        StartActivity start = launch(StartActivity.class, null);
        TextView message = dialogSaying(CONSENT).findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        // These tests rely on links[0] being the agreement span and links[1] the policy span.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(message);
        assertOpensPage(start, ProtocolActivity.class, R.string.protocol_text);
        links[1].onClick(message);
        assertOpensPage(start, PrivacyActivity.class, R.string.privacy_text);
    }

    @Test
    public void laterStartShowsSplashThenGame() {
        // apply() updates the in-memory preferences at once, so the launch below already sees the
        // flag.
        prefs.edit().putBoolean("FIRST_START", false).apply();
        StartActivity start = launch(StartActivity.class, null);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, start.getSplashContainer().getChildCount());
        opened(start, GameActivity.class);
        assertTrue(start.isFinishing());
    }
}
