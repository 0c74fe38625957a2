package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.Element;

/**
 * A td or th element.
 */
public class TableCellElement extends Element {
    public TableCellElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    /**
     * The number of columns the cell spans; an absent, unparsable or non-positive value gives 1.
     */
    public final int getColSpan() {
        int span = getTypedAttribute("colspan", 1, Integer.class);
        return span > 0 ? span : 1;
    }

    /**
     * The number of rows the cell spans; an absent, unparsable or negative value gives 1. Zero
     * means "to the end of the section" and is returned as it is.
     */
    public final int getRowSpan() {
        int span = getTypedAttribute("rowspan", 1, Integer.class);
        return span >= 0 ? span : 1;
    }

    /**
     * The position of the cell among the cells of its row, counted from 0; -1 outside a row.
     */
    public final int getIndex() {
        ElementContext parent = getParentNode();
        if (!(parent instanceof Vector3))
            return -1;
        int index = 0;
        for (ElementContext child = parent.getFirstContext(); child != null; child = child.getNextContext()) {
            if (child == this)
                return index;
            if (child instanceof TableCellElement)
                index++;
        }
        return -1;
    }

    /**
     * The nearest ancestor element of the given type, or null.
     */
    public final <T> T findAncestor(Class<T> type) {
        for (Element parent = getParentElement(); parent != null; parent = parent.getParentElement()) {
            if (type.isInstance(parent))
                return type.cast(parent);
        }
        return null;
    }
}
