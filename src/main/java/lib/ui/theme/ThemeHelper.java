/*
 * Sets R.style.AppTheme on an Activity; callers must do this before they inflate any views.
 */
package lib.ui.theme;

import android.app.Activity;

import com.lanlevio.app.R;

/**
 * 应用主题
 */
public class ThemeHelper {

    public static void apply(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }
}
