/*
 * Shared base for page regions whose parent must be a LayoutArea. The constructor casts the FO
 * context to LayoutArea, and sibling, border and region lookups go through that parent.
 * readAttributes loads the common borders, two integers, a region name, a dimension and a
 * BorderExtent, then checks the name and the border values. Subclasses supply computeLayout and
 * getRegionType, and the region type also serves as the default name.
 */
package com.aspose.slides.internal.xslfo_interface;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.extents.BorderExtent;
import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.geometry.BorderPackageName;
import com.aspose.slides.internal.geometry.LayoutMetrics;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.layout3.CommonBordersAndPadding;
import com.aspose.slides.ms.System.StringHelper;

public abstract class RegionBase extends FoNode {
    private int left;
    private int top;
    private String attributeName;
    private BorderExtent extent;
    private CommonBordersAndPadding style;
    private BorderPackageName height;
    protected LayoutArea parent;

    protected RegionBase(FoNode foContext) {
        super(foContext);
        // If the context is not a LayoutArea, construction fails with ClassCastException.
        this.parent = (LayoutArea) foContext;
    }

    @Override
    public void readAttributes(PropertyList foAttributes) {
        this.style = foAttributes.getCommonBorders();
        this.left = foAttributes.getRequiredAttribute(87).getIntValue();
        this.top = foAttributes.getRequiredAttribute(169).getIntValue();
        this.attributeName = foAttributes.getRequiredAttribute(199).getStringValue();
        this.height = foAttributes.getRequiredAttribute(197).getDimension();
        this.extent = BorderExtent.fromValue(foAttributes.getRequiredAttribute(267).getIntValue());

        // A missing or empty name falls back to getRegionType(). A name that is one of the
        // reserved names in isRegionElement but differs from this region's own type is reported as
        // disallowed and still kept. Any other custom name is accepted. Example: a region-after
        // named "xsl-region-before" is reported, while one named "footer" passes.
        if (StringHelper.isNullOrEmpty(this.attributeName)) {
            this.attributeName = getRegionType();
        } else if (isRegionElement(getAttributeName()) && !StringHelper.equalsOrdinal(getAttributeName(), getRegionType())) {
            getEventProducer().onDisallowedRegionName(this, getNodeName(), this.attributeName, getLocator());
        }
        // A non-zero vertical or horizontal extent from the common borders triggers a report, but
        // the style is still stored and used.
        if (getStyle().getVerticalExtent(false, null) != 0 || getStyle().getHorizontalExtent(false, null) != 0) {
            getEventProducer().onBorderPaddingValue(this, getNodeName(), this.attributeName, true, getLocator());
        }
    }

    @Override
    public void processAttribute(INodePosition position, String namespaceUri, String localName) {
        if (StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", namespaceUri)) {
            processBaseAttribute(position, namespaceUri, localName);
        }
    }

    public abstract FloatRectangle computeLayout(LayoutMetrics layoutMetrics);

    public abstract String getRegionType();

    /**
     * The names are compared ordinally, so a name differing only in case is not treated as
     * reserved.
     */
    protected final boolean isRegionElement(String name) {
        return StringHelper.equalsOrdinal(name, "xsl-region-before") || StringHelper.equalsOrdinal(name, "xsl-region-start") || StringHelper.equalsOrdinal(name, "xsl-region-end") || StringHelper.equalsOrdinal(name, "xsl-region-after") || StringHelper.equalsOrdinal(name, "xsl-before-float-separator") || StringHelper.equalsOrdinal(name, "xsl-footnote-separator");
    }

    protected final BorderOptions getSibling(int i) {
        return this.parent.getSibling(i);
    }

    protected final BorderOptions getSiblingAt(int i) {
        return this.parent.getSiblingAt(i);
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    protected final RegionBase getRegionAt(int i) {
        return this.parent.getRegionAt(i);
    }

    public final CommonBordersAndPadding getStyle() {
        return this.style;
    }

    public final String getAttributeName() {
        return this.attributeName;
    }

    public final int getTop() {
        return this.top;
    }

    public final int getLeft() {
        return this.left;
    }

    /**
     * The stored dimension is unwrapped on every call, so readAttributes must have run first or
     * this throws NullPointerException.
     */
    public final int getHeight() {
        return this.height.getValue();
    }

    public final BorderExtent getExtent() {
        return this.extent;
    }
}
