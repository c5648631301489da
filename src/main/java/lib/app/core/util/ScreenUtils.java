/*
 * Makes an Activity's window full-screen by adding FLAG_FULLSCREEN, which hides the status bar.
 */
package lib.app.core.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 全屏窗口
 */
public class ScreenUtils {

    /**
     * Only window flags: legal before and after super.onCreate and setContentView alike.
     */
    public static void setupWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
