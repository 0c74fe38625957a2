package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The iframe element: a frame placed inline, sized by its width and height attributes.
 */
public class IFrameElement extends FrameElement {
    public IFrameElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    public final String getWidth() {
        return getAttribute("width", StringHelper.EMPTY);
    }

    public final String getHeight() {
        return getAttribute("height", StringHelper.EMPTY);
    }

    /**
     * "1" draws a border around the frame, "0" none; an absent attribute gives "1".
     */
    public final String getFrameBorder() {
        return getAttribute("frameborder", "1");
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitIFrame(this);
    }
}
