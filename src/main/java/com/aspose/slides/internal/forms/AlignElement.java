/*
 * Wraps a node with a string align attribute, empty when absent, and decides from its style
 * whether a visitor sees it at all.
 */
package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;
import com.aspose.slides.ms.System.StringHelper;

public class AlignElement extends com.aspose.slides.internal.visitor.Element {
    public AlignElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    public final String getAlign() {
        return getAttribute("align", StringHelper.Empty);
    }

    public final void setAlign(String value) {
        setAttribute("align", value);
    }

    @Override
    public void accept(NodeVisitor visitor)
    {
        // No visit or leave call happens when display is 21, or when position is 2 and the left
        // length is exactly -9999.
        if (getStyle().getDisplay().getValue() == 21) {
            return;
        }

        if (getStyle().getPosition() == 2 && getStyle().getLeft().getLength().getValue() == -9999.0F) {
            return;
        }

        // Children are walked only when visitElement returns false; leaveElement runs in both
        // cases.
        if (!visitor.visitElement(this))
            visitChildren(visitor);

        visitor.leaveElement(this);
    }
}
