package com.aspose.slides.internal.xslfo_interface;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.extents.BorderExtent;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.units.Length;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Node for fo:simple-page-master: the size and orientation of a page and its regions
 * (region-body, region-before?, region-after?, region-start?, region-end?), kept by their element
 * ids.
 */
public class LayoutArea extends FoObject {
    /** The regions in the order the content model gives them. */
    private static final String[] REGION_ORDER = { "region-body", "region-before", "region-after", "region-start", "region-end" };

    private String masterName;
    private int pageWidth;
    private int pageHeight;
    private int referenceOrientation;
    private int writingMode;
    /** The margins of the page (margin-top, -bottom, -left, -right) in millipoints: the regions lie inside them. */
    private int marginTop;
    private int marginBottom;
    private int marginLeft;
    private int marginRight;
    private final Dictionary<Integer, RegionBase> regions = new Dictionary<Integer, RegionBase>();

    /** The place in REGION_ORDER of the last region seen; -1 before any. */
    private int lastRegionIndex = -1;

    public LayoutArea(FoNode parent) {
        super(parent);
    }

    @Override
    public void bind(PropertyList propertyList) {
        super.bind(propertyList);
        this.masterName = propertyList.get(153) == null ? null : propertyList.get(153).getStringValue();
        if (StringHelper.isNullOrEmpty(this.masterName)) {
            missingPropertyError("master-name");
        }
        this.pageHeight = toMillipoints(propertyList.get(183).getLength());
        this.pageWidth = toMillipoints(propertyList.get(186).getLength());
        this.referenceOrientation = propertyList.get(197).getIntValue();
        this.writingMode = propertyList.get(267).getIntValue();
        this.marginBottom = toMillipoints(propertyList.get(148).getLength());
        this.marginLeft = toMillipoints(propertyList.get(149).getLength());
        this.marginRight = toMillipoints(propertyList.get(150).getLength());
        this.marginTop = toMillipoints(propertyList.get(151).getLength());
    }

    /** A length in millipoints; a length without value (auto) gives 0. */
    private static int toMillipoints(Length length) {
        return length.hasValue() ? Math.round(length.getValue()) : 0;
    }

    @Override
    public void onBegin() {
        ((LayoutContext) this.parent).addPageMaster(this.masterName, this);
    }

    @Override
    public void onEnd() {
        if (!this.regions.containsKey(58)) {
            missingChildElementError("(region-body, region-before?, region-after?, region-start?, region-end?)");
        }
        super.onEnd();
    }

    /** Each region may occur once, in the order of REGION_ORDER. */
    @Override
    public void validateChildNode(INodePosition position, String namespaceUri, String localName) {
        if (StringHelper.equalsOrdinal(FO_URI, namespaceUri)) {
            int index = -1;
            for (int i = 0; i < REGION_ORDER.length; i++) {
                if (StringHelper.equalsOrdinal(REGION_ORDER[i], localName)) {
                    index = i;
                }
            }
            if (index < 0) {
                invalidChildError(position, namespaceUri, localName);
            } else if (index == this.lastRegionIndex) {
                tooManyNodesError(position, "fo:" + localName);
            } else if (index < this.lastRegionIndex) {
                nodesOutOfOrderError(position, "fo:" + localName, "fo:" + REGION_ORDER[this.lastRegionIndex]);
            } else {
                this.lastRegionIndex = index;
            }
        }
    }

    @Override
    public void addChild(FoNode child) {
        if (child instanceof RegionBase) {
            this.regions.set_Item(child.getNameId(), (RegionBase) child);
        }
        super.addChild(child);
    }

    /** The region with the element id (58 for region-body), or null. */
    public final RegionBase getRegionAt(int regionId) {
        RegionBase[] found = { null };
        return this.regions.tryGetValue(regionId, found) ? found[0] : null;
    }

    /**
     * The base of percentages along the inline direction of the page: its width, or its height
     * when the page is turned by 90 or 270 degrees. It gives that length for the length base
     * lengthBase, and -1 for any other.
     */
    public final BorderOptions getSibling(int lengthBase) {
        return pageExtent(lengthBase, this.referenceOrientation % 180 == 0 ? this.pageWidth : this.pageHeight);
    }

    /** See getSibling: the base along the block direction of the page. */
    public final BorderOptions getSiblingAt(int lengthBase) {
        return pageExtent(lengthBase, this.referenceOrientation % 180 == 0 ? this.pageHeight : this.pageWidth);
    }

    private static BorderOptions pageExtent(final int lengthBase, final int extent) {
        return new BorderOptions() {
            @Override
            public int resolveValue(int index, FoObject key) {
                return index == lengthBase ? extent : -1;
            }
        };
    }

    /** The writing-mode of the page. */
    public final BorderExtent getExtent() {
        return BorderExtent.fromValue(this.writingMode);
    }

    public final String getMasterName() {
        return this.masterName;
    }

    /** The width of the page in millipoints (0 when not given). */
    public final int getPageWidth() {
        return this.pageWidth;
    }

    /** The height of the page in millipoints (0 when not given). */
    public final int getPageHeight() {
        return this.pageHeight;
    }

    /**
     * The content rectangle of the page, in millipoints from its top left: the page less its
     * margins, in which the regions are placed.
     */
    public final com.aspose.slides.internal.drawing2.FloatRectangle getContentRectangle() {
        return new com.aspose.slides.internal.drawing2.FloatRectangle(this.marginLeft, this.marginTop,
                this.pageWidth - this.marginLeft - this.marginRight, this.pageHeight - this.marginTop - this.marginBottom);
    }

    @Override
    public String getLocalName() {
        return "simple-page-master";
    }

    @Override
    public int getNameId() {
        return 68;
    }
}
