package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;

/**
 * An element nested in an option element; the option hands out the first such child.
 */
public class FinalElement extends com.aspose.slides.internal.visitor.Element {
    public FinalElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }
}
