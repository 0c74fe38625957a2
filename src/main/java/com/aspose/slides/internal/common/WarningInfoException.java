package com.aspose.slides.internal.common;

import com.aspose.slides.IWarningInfo;

/**
 * Thrown when a warning callback asks to stop processing; it carries the warning that was raised.
 */
public class WarningInfoException extends com.aspose.slides.exceptions.Exception {
    private final IWarningInfo warningInfo;

    public WarningInfoException(IWarningInfo warningInfo) {
        this.warningInfo = warningInfo;
    }

    public final IWarningInfo getWarningInfo() {
        return warningInfo;
    }
}
