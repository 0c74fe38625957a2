/*
 * Reads its master-reference when attributes are bound, registers itself with the parent container
 * when it begins, and looks the name up as a simple-page-master when layoutChildren runs. After
 * that, nextLayoutArea yields that master once. The used flag records this hand-out: reset and
 * moveBack clear it so the page can be handed out again.
 */
package com.aspose.slides.internal.xslfo_interface;

import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Node for fo:single-page-master-reference: the sub-sequence of one page, made from the master
 * its master-reference names.
 */
public class SinglePageMasterReference extends FoNode implements FormattingObject {
    private String masterReference;
    private LayoutArea resolvedMaster;

    /** Set once the page was handed out. */
    private boolean used;

    public SinglePageMasterReference(FoNode foContext) {
        super(foContext);
    }

    @Override
    public void readAttributes(PropertyList foAttributes) {
        // An absent or empty name is reported through requireAttribute; LayoutContext.resolve
        // gives null for a null name.
        this.masterReference = foAttributes.getAttribute(154).getStringValue();
        if (StringHelper.isNullOrEmpty(this.masterReference)) {
            requireAttribute("master-reference");
        }
    }

    @Override
    public void onBegin() {
        ((ElementContainer) this.parent).register(this);
    }

    @Override
    public void validateChildNode(INodePosition position, String namespaceUri, String localName) {
        if (StringHelper.equalsOrdinal(FO_URI, namespaceUri)) {
            invalidChildError(position, namespaceUri, localName);
        }
    }

    @Override
    public final LayoutArea nextLayoutArea(boolean odd, boolean first, boolean last, boolean blank) {
        // The arguments are not consulted: the first call returns the master, and later calls
        // return null until reset or moveBack.
        if (this.used) {
            return null;
        }
        this.used = true;
        return this.resolvedMaster;
    }

    @Override
    public final void reset() {
        this.used = false;
    }

    @Override
    public final boolean moveBack() {
        // Returns false when nothing was handed out; otherwise it undoes the one hand-out.
        if (!this.used) {
            return false;
        }
        this.used = false;
        return true;
    }

    @Override
    public final boolean hasFloat() {
        return false;
    }

    @Override
    public final void layoutChildren(LayoutContext layoutContext) {
        // Until this runs, resolvedMaster is null, so nextLayoutArea hands out null. An unmatched
        // name is reported and leaves it null.
        this.resolvedMaster = layoutContext.resolve(this.masterReference);
        if (this.resolvedMaster == null) {
            getEventProducer().onUnmatchedMasterReference(this, this.parent.getNodeName(), this.masterReference, getLocator());
        }
    }

    @Override
    public final boolean matchesName(String regionName) {
        // Compares, by ordinal comparison, the name of the master's region with id 58
        // (region-body, per RegionBody.getTypeId), so layoutChildren must have resolved a master
        // first.
        return StringHelper.equalsOrdinal(this.resolvedMaster.getRegionAt(58).getAttributeName(), regionName);
    }

    @Override
    public final boolean isUndefined() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public String getLocalName() {
        return "single-page-master-reference";
    }

    @Override
    public int getTypeId() {
        return 69;
    }
}
