/*
 * Receives the consent dialog's two button presses and its two link taps.
 */
package lib.app.core.common;

/**
 * 隐私弹窗的回调
 */
public interface PrivacyDialogCallback {
    void onDisagree();

    void onAgree();

    void onProtocolClick();

    void privacyClick();
}
