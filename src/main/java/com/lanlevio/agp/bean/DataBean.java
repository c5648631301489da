/*
 * Immutable record of one riddle that DataLoader builds from the JSON keys subject, correctStr and
 * tips; the tests type getCorrectStr() as the right answer.
 */
package com.lanlevio.agp.bean;

/**
 * 一条灯谜：谜面、谜底和提示
 */
public class DataBean {
    private final String subject;
    private final String correctStr;
    private final String tips;

    public DataBean(String subject, String correctStr, String tips) {
        this.subject = subject;
        this.correctStr = correctStr;
        this.tips = tips;
    }

    public String getSubject() {
        return subject;
    }

    public String getCorrectStr() {
        return correctStr;
    }

    public String getTips() {
        return tips;
    }
}
