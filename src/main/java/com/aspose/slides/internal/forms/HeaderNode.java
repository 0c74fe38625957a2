/*
 * Gives callers the rows of a table section as a new list; the class does not override accept.
 */
package com.aspose.slides.internal.forms;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.Element;

/**
 * A table section: thead, tbody or tfoot.
 */
public class HeaderNode extends Element {
    public HeaderNode(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    /**
     * The rows of the section, in document order.
     */
    public final List<Vector3> getRows() {
        // A fresh list is built on each call, so changing it leaves the section's children
        // unchanged.
        List<Vector3> rows = new List<Vector3>();
        for (ElementContext child = getFirstContext(); child != null; child = child.getNextContext()) {
            // Only direct children that are Vector3 count, so deeper rows and other children are
            // skipped; a section with no such child gives an empty list.
            if (child instanceof Vector3)
                rows.addItem((Vector3) child);
        }
        return rows;
    }
}
