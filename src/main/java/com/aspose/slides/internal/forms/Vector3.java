package com.aspose.slides.internal.forms;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.Element;

/**
 * A tr element.
 */
public class Vector3 extends Element {
    public Vector3(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    /**
     * The cells of the row, in document order.
     */
    public final IGenericList<TableCellElement> getCells() {
        List<TableCellElement> cells = new List<TableCellElement>();
        for (ElementContext child = getFirstContext(); child != null; child = child.getNextContext()) {
            if (child instanceof TableCellElement)
                cells.addItem((TableCellElement) child);
        }
        return cells;
    }

    /**
     * The position of the row among the rows of its section, counted from 0; -1 when the parent
     * is not a section.
     */
    public final int getRowIndex() {
        ElementContext parent = getParentNode();
        if (!(parent instanceof HeaderNode))
            return -1;
        int index = 0;
        for (ElementContext child = parent.getFirstContext(); child != null; child = child.getNextContext()) {
            if (child == this)
                return index;
            if (child instanceof Vector3)
                index++;
        }
        return -1;
    }
}
