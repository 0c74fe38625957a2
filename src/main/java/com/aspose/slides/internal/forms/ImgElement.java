/*
 * Reads the src, alt, width and height attributes of an image; when visited, it calls only the
 * visitor's image hook, and the children are not visited.
 */
package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The img element.
 */
public class ImgElement extends com.aspose.slides.internal.visitor.Element {
    public ImgElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    public final String getSrc() {
        // An absent src or alt gives the empty string, never null.
        return getAttribute("src", StringHelper.EMPTY);
    }

    public final String getAlt() {
        return getAttribute("alt", StringHelper.EMPTY);
    }

    /**
     * The width attribute in pixels; an absent or unparsable value gives 0.
     */
    public final float getWidth() {
        return getTypedAttribute("width", 0f, Float.class);
    }

    public final float getHeight() {
        // Height follows the same rule as width, so an absent attribute or a value like
        // height="abc" gives 0.
        return getTypedAttribute("height", 0f, Float.class);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitImage(this);
    }
}
