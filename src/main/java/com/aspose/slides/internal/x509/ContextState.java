/*
 * Keeps resettable context values: handle and certificate stores, counters and a timestamp, all
 * set by resetState, which the constructor runs once.
 */
package com.aspose.slides.internal.x509;

import com.aspose.slides.internal.digest.SyncHandle;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.TimeSpan;

public final class ContextState {
    private SyncHandle keyStore;
    private SyncHandle certStore;
    private com.aspose.slides.internal.certificates.CertificateStore currentCase;
    private int flagCount;
    private int mode;
    private TimeSpan tempStream;
    private int index;
    private DateTime timestamp;

    /**
     * These two objects must exist before resetState runs, because it copies zero and the current
     * time into them instead of replacing them.
     */
    public ContextState() {
        tempStream = new TimeSpan();
        timestamp = new DateTime();
        resetState();
    }

    public final com.aspose.slides.internal.certificates.CertificateStore getCurrentCase() {
        return currentCase;
    }

    public final int getFlagCount() {
        return flagCount;
    }

    public final int getMode() {
        return mode;
    }

    public final int getIndex() {
        return index;
    }

    public final DateTime getTimestamp() {
        return timestamp;
    }

    /**
     * Swaps in new, empty stores and sets flagCount to 2, mode to 1 and index to 0; a store
     * fetched earlier from getCurrentCase no longer belongs to this state.
     */
    public final void resetState() {
        keyStore = new SyncHandle();
        certStore = new SyncHandle();
        currentCase = new com.aspose.slides.internal.certificates.CertificateStore();
        flagCount = 2;
        mode = 1;
        TimeSpan.zero.copyTo(tempStream);
        index = 0;
        DateTime.now().copyTo(timestamp);
    }
}
