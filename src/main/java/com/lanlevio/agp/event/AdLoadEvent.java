/*
 * Immutable carrier for a single int result code, posted as an event; the class comment lists the
 * codes.
 */
package com.lanlevio.agp.event;

/**
 * 广告结果事件：1 奖励已获得，2 开屏结束，3 插屏关闭
 */
public class AdLoadEvent {
    private final int adTypeValue;

    public AdLoadEvent(int adTypeValue) {
        this.adTypeValue = adTypeValue;
    }

    public int getAdTypeValue() {
        return adTypeValue;
    }
}
