// Stand-in for zxing-android-embedded's IntentResult: the text and format of one scan.
package com.google.zxing.integration.android;

public final class IntentResult {
    private final String contents, formatName;

    IntentResult(String contents, String formatName) {
        this.contents = contents;
        this.formatName = formatName;
    }

    public String getContents() { return contents; }

    public String getFormatName() { return formatName; }
}
