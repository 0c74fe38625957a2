package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The col element.
 */
public class TableColumnElement extends Element {
    public TableColumnElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    /**
     * The width attribute as written, for example "120" or "20%"; empty when absent.
     */
    public final String getWidth() {
        return getAttribute("width", StringHelper.EMPTY);
    }
}
