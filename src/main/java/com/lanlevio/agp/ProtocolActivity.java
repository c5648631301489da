/*
 * Reuses the privacy page's layout and setup but shows the user agreement text.
 */
package com.lanlevio.agp;

import com.lanlevio.app.R;

/**
 * 用户协议
 */
public class ProtocolActivity extends PrivacyActivity {

    @Override
    protected int textId() {
        return R.string.protocol_text;
    }
}
