/*
 * Banner and splash calls add a light-grey text view to a container, while splash, reward and
 * interstitial calls each post their own AdLoadEvent code at once.
 */
package lib.app.core.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanlevio.agp.StartActivity;
import com.lanlevio.agp.event.AdLoadEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the ad SDK: ads are on (mode 1), each a plain placeholder; its end is posted on
 * EventBus.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public int getAdMode() {
        return 1;
    }

    public void loadBanner(Activity activity, FrameLayout container) {
        container.addView(placeholder(activity, "广告"));
    }

    public void showSplashAd(StartActivity activity) {
        activity.getSplashContainer().addView(placeholder(activity, "开屏广告"));
        EventBus.getDefault().post(new AdLoadEvent(2));
    }

    public void showRewardAd(Activity activity, String pos) {
        EventBus.getDefault().post(new AdLoadEvent(1));
    }

    public void showInterstitialAd(Activity activity, String pos) {
        EventBus.getDefault().post(new AdLoadEvent(3));
    }

    private static TextView placeholder(Activity activity, String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
