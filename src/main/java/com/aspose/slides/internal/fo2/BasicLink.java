/*
 * Models an XSL-FO basic-link element: loadAttributes copies its property values out of a
 * PropertyList into fields, and onBegin and onEnd report the node to the visitor after the base
 * class has run. handleStartTag screens child tags in the XSL-FO namespace. The title and href
 * strings are settled at load time: when the title is non-empty the href is dropped, and hasTitle
 * and hasHref later read that outcome back.
 */
package com.aspose.slides.internal.fo2;

import com.aspose.slides.internal.units.Length;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.internal.handler.NativeBorderRef;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The fo:basic-link formatting object.
 */
public class BasicLink extends LayoutNode {

    public BasicLink(FoNode parent) {
        super(parent);

    }

    @Override
    public void loadAttributes(PropertyList attributes) {
        super.loadAttributes(attributes);
        linkStyle = attributes.getProperty(3).getLength();
        linkIndex = attributes.getProperty(4).getInt();
        linkTarget = attributes.getProperty(15).getLength();
        linkFlag = attributes.getProperty(88).getInt();
        hrefText = attributes.getProperty(94).getString();
        titleText = attributes.getProperty(128).getString();
        linkLevel = attributes.getProperty(219).getInt();
        // Unlike the other values, the count is read through getToken rather than getProperty.
        linkCount = attributes.getToken(266).getInt();
        // A non-empty title takes precedence over the href.
        if (titleText.length() > 0)
            hrefText = null;
        else if (hrefText.length() == 0)
            getLayout().onMissingAttribute(this, getBoxKey(), getBoxFlag());
    }

    public final int getLinkCount() {
        return linkCount;
    }

    @Override
    public void onBegin() {
        super.onBegin();
        getVisitor().beginBasicLink(this);
    }

    @Override
    public void onEnd() {
        super.onEnd();
        getVisitor().endBasicLink(this);
    }

    @Override
    public void handleStartTag(INodePosition position, String uri, String local) {
        // Tags outside the XSL-FO namespace match no branch and are ignored here.
        if (StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", uri)) {
            if (StringHelper.equalsOrdinal(local, "marker")) {
                // A marker reaches insertElement only after an earlier link element has set
                // seenMarker; before that a marker is accepted without any call.
                if (seenMarker)
                    insertElement(position, "fo:marker", "(#PCDATA|%inline;|%block;)");
            } else if (isLinkElement(uri, local)) {
                // Recording the link element here changes how every later marker tag is handled.
                seenMarker = true;
            } else {
                handleDefault(position, uri, local);
            }
        }
    }

    public final Length getLinkStyle() {
        return linkStyle;
    }

    public final int getLinkIndex() {
        return linkIndex;
    }

    public final Length getLinkTarget() {
        return linkTarget;
    }

    public final int getLinkFlag() {
        return linkFlag;
    }

    @Override
    public void setBorderRef(NativeBorderRef value) {
        // The reference supplied through the base-class setter is kept here and returned by
        // getLinkHandler.
        linkHandler = value;
    }

    public final NativeBorderRef getLinkHandler() {
        return linkHandler;
    }

    public final String getTitleText() {
        return titleText;
    }

    public final String getHrefText() {
        return hrefText;
    }

    public final boolean hasTitle() {
        return titleText != null && titleText.length() > 0;
    }

    public final boolean hasHref() {
        // Null-safe because loadAttributes nulls the href when a title is present; in that case
        // this returns false while hasTitle returns true.
        return hrefText != null && hrefText.length() > 0;
    }

    public final int getLinkLevel() {
        return linkLevel;
    }

    @Override
    public String getElementName() {
        return "basic-link";
    }

    @Override
    public int getElementType() {
        return 1;
    }

    private Length linkStyle;
    private int linkIndex;
    private Length linkTarget;
    private int linkFlag;
    private NativeBorderRef linkHandler;
    private String hrefText;
    private String titleText;
    private int linkLevel;
    private int linkCount;
    private boolean seenMarker = false;
}
