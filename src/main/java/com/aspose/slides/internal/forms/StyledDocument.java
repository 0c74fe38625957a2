package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.styling.StyleContext;

/**
 * A document that carries the style context its elements' computed styles come from.
 */
public interface StyledDocument {
    StyleContext getStyleContext();

    void setStyleContext(StyleContext value);
}
