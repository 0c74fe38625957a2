/*
 * Represents a page-number element. loadAttributes reads styles, borders, inline font properties,
 * a compound property set, an attribute source, several numeric and length properties and a color,
 * and the getters return them unchanged. onBegin and onEnd report the node to the visitor, and a
 * border reference supplied through setBorderRef is kept for later reads. Every XSL-FO child tag
 * goes to handleDefault.
 */
package com.aspose.slides.internal.fo2;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.units.Length;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.internal.handler.NativeBorderRef;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.layout3.BorderAttributeSource;
import com.aspose.slides.internal.layout3.CommonBordersAndPadding;
import com.aspose.slides.internal.fontspec.FontSpecification;
import com.aspose.slides.internal.properties.CompoundProperty;
import com.aspose.slides.internal.properties.CommonStyles;
import com.aspose.slides.internal.properties.StyledNode;
import com.aspose.slides.ms.System.StringHelper;

public class PageNumber extends FoObject implements StyledNode {
    public PageNumber(FoNode parent) {
        super(parent);
    }

    @Override
    public void loadAttributes(PropertyList attributes) {
        super.loadAttributes(attributes);
        pageStyle = CommonStyles.from(attributes);
        pageBox = attributes.getBorders();
        pageFlag = attributes.getInlineProperties();
        pageNumberStyle = attributes.getProperty(3).getLength();
        pageIndex = attributes.getProperty(4).getInt();
        pageStart = attributes.getProperty(15).getLength();
        pageEnd = attributes.getProperty(88).getInt();
        pageHandler = attributes.getProperty(144).getPropertySet();
        pageTarget = attributes.getAttributeSource();
        // The color is resolved against the node's resolver context and copied into the existing
        // buffer instead of replacing it. getPageBuffer therefore always returns the same
        // instance.
        attributes.getProperty(72).getColor(getResolverContext()).copyTo(pageBuffer);
    }

    @Override
    public void onBegin() {
        super.onBegin();

        getVisitor().beginPageNumber(this);
    }

    @Override
    public void onEnd() {

        getVisitor().endPageNumber(this);
    }

    @Override
    public void handleStartTag(INodePosition position, String uri, String local) {
        if (StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", uri)) {
            handleDefault(position, uri, local);
        }
    }

    @Override
    public final CommonStyles getCommonStyles() {
        return pageStyle;
    }

    public final CommonBordersAndPadding getPageBox() {
        return pageBox;
    }

    @Override
    public boolean hasBorders() {
        // This is false until loadAttributes has set pageBox, and also false if getBorders
        // returned null.
        return pageBox != null;
    }

    @Override
    public final CommonBordersAndPadding getBordersAndPadding() {
        return pageBox;
    }

    public final FontSpecification getPageFlag() {
        return pageFlag;
    }

    public final ArgbColor getPageBuffer() {
        return pageBuffer;
    }

    public final BorderAttributeSource getPageTarget() {
        return pageTarget;
    }

    public final Length getPageNumberStyle() {
        return pageNumberStyle;
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    public final Length getPageStart() {
        return pageStart;
    }

    public final int getPageEnd() {
        return pageEnd;
    }

    public final CompoundProperty getPageHandler() {
        return pageHandler;
    }

    @Override
    public void setBorderRef(NativeBorderRef value) {
        // Stored under its own name so that getPageCounter can return it.
        pageCounter = value;
    }

    public final NativeBorderRef getPageCounter() {
        return pageCounter;
    }

    @Override
    public String getElementName() {
        return "page-number";
    }

    @Override
    public int getElementType() {
        return 50;
    }

    @Override
    public boolean isBreakAt(int index) {
        return false;
    }

    private CommonStyles pageStyle;
    private CommonBordersAndPadding pageBox;
    private FontSpecification pageFlag;
    /**
     * Allocated together with the object and filled in place by loadAttributes; every caller of
     * getPageBuffer shares this one object.
     */
    private ArgbColor pageBuffer = new ArgbColor();
    private BorderAttributeSource pageTarget;
    private Length pageNumberStyle;
    private int pageIndex;
    private Length pageStart;
    private int pageEnd;
    private CompoundProperty pageHandler;
    private NativeBorderRef pageCounter;
}
