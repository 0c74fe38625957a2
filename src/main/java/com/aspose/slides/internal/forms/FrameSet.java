package com.aspose.slides.internal.forms;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The frameset element. Its visitor lays out the frames itself, so the children are not visited
 * one by one.
 */
public class FrameSet extends com.aspose.slides.internal.visitor.Element {
    public FrameSet(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    /**
     * The comma-separated column sizes, for example "25%,*".
     */
    public final String getCols() {
        return getAttribute("cols", StringHelper.EMPTY);
    }

    /**
     * The comma-separated row sizes.
     */
    public final String getRows() {
        return getAttribute("rows", StringHelper.EMPTY);
    }

    /**
     * The frame children, in document order; nested framesets are not included.
     */
    public final IGenericList<FrameElement> getFrames() {
        List<FrameElement> frames = new List<FrameElement>();
        for (ElementContext child = getFirstContext(); child != null; child = child.getNextContext()) {
            if (child instanceof FrameElement) {
                frames.addItem((FrameElement) child);
            }
        }
        return frames;
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitFrameSet(this);
        visitor.leaveFrameSet(this);
    }
}
