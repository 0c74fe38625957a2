package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The ol element.
 */
public class OrderedListElement extends com.aspose.slides.internal.visitor.Element {
    public OrderedListElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    /**
     * The number of the first item; an absent or unparsable start attribute gives 1.
     */
    public final int getStart() {
        return getTypedAttribute("start", 1, Integer.class);
    }

    /**
     * The marker kind from the type attribute ("1", "a", "A", "i" or "I"); empty when absent.
     */
    public final String getListType() {
        return getAttribute("type", StringHelper.EMPTY);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitOrderedList(this);
        visitChildren(visitor);
        visitor.leaveOrderedList(this);
    }
}
