package com.aspose.slides.internal.geometry2;

/**
 * Base of the text layout pieces (lines, spans, groups); each reports the size it takes up.
 */
abstract class LayoutBase {
    public abstract SizeD getBounds();
}
