package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * The object element. When the visitor cannot show the data, it returns false and the fallback
 * content (the children) is visited instead.
 */
public class ImageNode extends com.aspose.slides.internal.visitor.Element {
    public ImageNode(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    /**
     * The data URL, or null when absent.
     */
    public final String getData() {
        return getAttribute("data", null);
    }

    /**
     * The MIME type, or null when absent.
     */
    public final String getType() {
        return getAttribute("type", null);
    }

    public final void setType(String value) {
        setAttribute("type", value);
    }

    /**
     * The width attribute as written, or null when absent.
     */
    public final String getWidth() {
        return getAttribute("width", null);
    }

    public final String getHeight() {
        return getAttribute("height", null);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        if (!visitor.visitImageNode(this)) {
            visitChildren(visitor);
        }
        visitor.leaveImageNode(this);
    }
}
