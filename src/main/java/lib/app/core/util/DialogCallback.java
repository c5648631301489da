/*
 * Receives which of a message dialog's two buttons was pressed.
 */
package lib.app.core.util;

/**
 * 消息弹窗的回调
 */
public interface DialogCallback {
    void onCancel();

    void onConfirm();
}
