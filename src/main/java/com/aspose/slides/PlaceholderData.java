package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

/**
 * What a placeholder keeps from the file beside its index and type: the custom prompt flag and
 * the extension list, written back as read.
 */
final class PlaceholderData {
    private boolean customPrompt;
    private ElementBase2 extLst;

    PlaceholderData(boolean hasCustomPrompt) {
        this.customPrompt = hasCustomPrompt;
    }

    final boolean hasCustomPrompt() {
        return customPrompt;
    }

    final void setHasCustomPrompt(boolean value) {
        customPrompt = value;
    }

    final ElementBase2 getExtLst() {
        return extLst;
    }

    final void setExtLst(ElementBase2 value) {
        extLst = value;
    }
}
