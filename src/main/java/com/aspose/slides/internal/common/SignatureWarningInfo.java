package com.aspose.slides.internal.common;

import com.aspose.slides.IWarningInfo;

/**
 * The warning raised when a presentation is loaded with digital signatures: the signatures are
 * removed, since they would not match the presentation once it is changed and saved.
 */
public final class SignatureWarningInfo implements IWarningInfo {
    /**
     * The kind of warning: 1, data loss, as the signatures are not kept.
     */
    public int getWarningType() {
        return 1;
    }

    public String getDescription() {
        return "The presentation is digitally signed; the signatures have been removed.";
    }

    @Override
    public String toString() {
        return getDescription();
    }
}
