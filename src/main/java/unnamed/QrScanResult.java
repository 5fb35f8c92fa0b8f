package unnamed;

import com.google.zxing.integration.android.IntentResult;

/** A scan's outcome, handed on to zxing-android-embedded's IntentResult. */
public final class QrScanResult {
    private final IntentResult result;

    QrScanResult(IntentResult result) {
        this.result = result;
    }

    /** The scanned text, or null when the scan was cancelled. */
    public String getContents() {
        return result.getContents();
    }
}
