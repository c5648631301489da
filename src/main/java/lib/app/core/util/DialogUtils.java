/*
 * Builds and shows the app's AlertDialogs on the given Activity. These are a confirm/cancel prompt
 * that reports to a DialogCallback, single-button notices for finishing all riddles and for the
 * age rating, and the consent dialog. In the consent dialog, the two bracketed titles in the
 * message become ClickableSpans that call the PrivacyDialogCallback. The message view gets
 * LinkMovementMethod after show() so that taps reach those spans.
 */
package lib.app.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import lib.app.core.common.PrivacyDialogCallback;

/**
 * 弹窗
 */
public class DialogUtils {

    public static void showMessageDialog(Activity activity, String message, DialogCallback callback) {
        // This dialog stays cancelable, so back or an outside touch closes it without calling
        // either callback.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> callback.onConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onCancel())
                .show();
    }

    public static void showCompletedDialog(Activity activity) {
        showNotice(activity, "恭喜通关", "恭喜您，已猜完全部灯谜！");
    }

    public static void showAgeDialog(Activity activity) {
        showNotice(activity, "适龄提示", "本游戏适合8周岁以上用户，无需付费，请合理安排游戏时间。");
    }

    private static void showNotice(Activity activity, String title, String message) {
        // A null listener still lets the button dismiss the dialog.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton("确定", null).show();
    }

    /**
     * The consent dialog: 《用户协议》 and 《隐私政策》 are links; only its buttons close it.
     */
    public static AlertDialog showPrivacyDialog(Activity activity, PrivacyDialogCallback callback) {
        SpannableString message = new SpannableString("请阅读并同意《用户协议》和《隐私政策》后开始游戏。");
        link(message, "《用户协议》", callback::onProtocolClick);
        link(message, "《隐私政策》", callback::privacyClick);
        // The message TextView exists only once show() has run, so the movement method is set
        // after it; without that method the spans are drawn but ignore taps.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> callback.onAgree())
                .setNegativeButton("不同意", (d, which) -> callback.onDisagree())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message))
                .setMovementMethod(LinkMovementMethod.getInstance());
        return dialog;
    }

    private static void link(SpannableString message, String part, Runnable onClick) {
        // indexOf finds the first match; each title appears exactly once in the fixed message, so
        // start is a valid offset for both calls.
        int start = message.toString().indexOf(part);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
