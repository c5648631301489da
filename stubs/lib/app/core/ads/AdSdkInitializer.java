package lib.app.core.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's initializer: the stand-in ads need no start-up.
 */
public class AdSdkInitializer {
    private static final AdSdkInitializer INSTANCE = new AdSdkInitializer();

    public static AdSdkInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
