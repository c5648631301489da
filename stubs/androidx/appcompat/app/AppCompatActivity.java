package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AppCompat's AppCompatActivity: a plain Activity. The real AAR's resources do not
 * compile with Debian's aapt.
 */
public class AppCompatActivity extends Activity {
}
