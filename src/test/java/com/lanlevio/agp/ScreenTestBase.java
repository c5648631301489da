/*
 * Shared Robolectric base for screen tests. launch builds and sets up an Activity and records its
 * controller, and the @After step destroys every recorded one. The static helpers check what a
 * screen did: the next started Activity's intent, the latest dialog's message, and a page launched
 * from a recorded intent whose tvText must show a given string. Another helper presses a dialog
 * button and then runs queued main-looper work.
 */
package com.lanlevio.agp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanlevio.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Destroys the screens that a test starts, so that none stays subscribed to EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void giveMediaInfo() {
        // ShadowMediaPlayer needs media info for each data source before prepare can succeed; this
        // gives every source a 2000 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void destroyScreens() {
        // Destroys in launch order; controllers a test builds itself are not listed here.
        screens.forEach(ActivityController::destroy);
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    protected static Intent opened(Activity from, Class<?> type) {
        // Each call consumes one recorded start, so two opened() calls in a row check two separate
        // launches; null means nothing was started, and the next line then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static AlertDialog dialogSaying(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Button listeners may post work to the main looper; idling runs it so that the test sees
        // the next dialog or screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void assertOpensPage(Activity from, Class<? extends PrivacyActivity> page, int textId) {
        PrivacyActivity shown = launch(page, opened(from, page));
        assertEquals(shown.getString(textId), ((TextView) shown.findViewById(R.id.tvText)).getText().toString());
    }
}
