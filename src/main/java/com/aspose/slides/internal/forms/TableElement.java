package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.Element;

/**
 * The table element; its cells find it as their nearest table ancestor, and its col elements
 * give the column widths.
 */
public class TableElement extends Element {
    public TableElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }
}
