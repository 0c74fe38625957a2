/*
 * Holds selected and enabled flags for a paragraph format, and both start as false. Each setter
 * stores a new value only when it differs from the current one and then calls notifyChanged.
 * notifyChanged marks the format's link as changed when the format is a PVIObject and otherwise
 * does nothing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class ParagraphFormatHolder extends AdjustmentBase {
    private boolean enabled;
    private boolean selected;
    private IParagraphFormat paragraphFormat;

    public ParagraphFormatHolder(IParagraphFormat paragraphFormat) {
        this.paragraphFormat = paragraphFormat;
    }

    final boolean getSelected() {
        return this.selected;
    }

    final void setSelected(boolean value) {
        if (!ExceptionLogger.areEqual(selected, value)) {
            this.selected = value;
            notifyChanged();
        }
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean value) {
        if (!ExceptionLogger.areEqual(enabled, value)) {
            this.enabled = value;
            notifyChanged();
        }
    }

    private void notifyChanged() {
        if (TypeCasts.isInstance2(paragraphFormat, PVIObject.class))
            ((PVIObject) paragraphFormat).getLink().markChanged();
    }
}
