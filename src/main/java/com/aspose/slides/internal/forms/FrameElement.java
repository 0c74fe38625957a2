package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * The frame element; the frame set lays out its frames, so it is visited without children.
 */
public class FrameElement extends com.aspose.slides.internal.visitor.Element {
    public FrameElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    /**
     * The document loaded into the frame, or null when none is loaded.
     */
    public final com.aspose.slides.internal.dom.Document getContentDocument() {
        return contentDocument;
    }

    public final void setContentDocument(com.aspose.slides.internal.dom.Document value) {
        contentDocument = value;
    }

    private com.aspose.slides.internal.dom.Document contentDocument;

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitFrame(this);
    }
}
