/*
 * Launches StartActivity with a MAIN/LAUNCHER intent and prints the latest dialog's message with
 * its negative and positive button labels, so the first screen can be read from the test output.
 * It asserts nothing.
 */
package com.lanlevio.agp;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: opens the launcher entry on a fresh install, as the host would, and prints the screen.
 */
public class AppStart extends ScreenTestBase {

    @Test
    public void start() {
        launch(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartActivity.class));
        // With no stored consent, StartActivity shows the consent dialog. If no dialog was shown
        // at all, getLatestDialog returns null and the next line throws.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println(((TextView) dialog.findViewById(android.R.id.message)).getText() + "\n["
                + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "] ["
                + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
    }
}
