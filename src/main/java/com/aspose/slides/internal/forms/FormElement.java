package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;

/**
 * The form element, owner of the controls associated with it while the document is parsed.
 */
public class FormElement extends com.aspose.slides.internal.visitor.Element {
    public FormElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }
}
