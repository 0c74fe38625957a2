/*
 * Repeats one named page master up to a maximum count. readAttributes reads the master name and
 * the limit token, and onBegin registers with the parent ElementContainer when a name is present.
 * layoutChildren resolves the name to a LayoutArea. nextLayoutArea then hands out that same master
 * on each call while counting uses, ignoring the odd, first, last and blank flags, and reset and
 * moveBack rewind the count.
 */
package com.aspose.slides.internal.xslfo_interface;

import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.ms.System.StringHelper;

public class RepeatablePageMasterReference extends FoNode implements FormattingObject {
    // Returned by getLength() when the number of repeats is unbounded
    private static int unbounded;
    private int repeatCount;
    private BorderToken maximumRepeats;
    private String masterReference;
    private LayoutArea resolvedMaster;

    public RepeatablePageMasterReference(FoNode foContext) {
        super(foContext);
        this.repeatCount = 0;
    }

    @Override
    public void readAttributes(PropertyList foAttributes) {
        this.masterReference = foAttributes.getAttribute(154).getStringValue();
        this.maximumRepeats = foAttributes.getAttribute(156);
        // An empty name counts as missing. onBegin checks again for null, and there a missing name
        // also stops registration with the parent.
        if (StringHelper.isNullOrEmpty(this.masterReference)) {
            requireAttribute("master-reference");
        }
    }

    @Override
    public void onBegin() {
        ElementContainer elementContainer = (ElementContainer) this.parent;
        if (this.masterReference == null) {
            requireAttribute("master-reference");
        } else {
            elementContainer.register(this);
        }
    }

    @Override
    public void processAttribute(INodePosition position, String namespaceUri, String localName) {
        processBaseAttribute(position, namespaceUri, localName);
    }

    @Override
    public final LayoutArea nextLayoutArea(boolean odd, boolean first, boolean last, boolean blank) {
        // The counter advances even when resolvedMaster is null, which happens before
        // layoutChildren runs or after a failed lookup. With a limit of 1, the first call returns
        // the master and the second returns null.
        if (getLength() == unbounded || this.repeatCount < getLength()) {
            this.repeatCount++;
            return this.resolvedMaster;
        }
        return null;
    }

    public final int getLength() {
        if (this.maximumRepeats.getIntValue() == 89) {
            return unbounded;
        }
        int value = this.maximumRepeats.getDimension().getValue();
        // A negative limit is clamped to zero, so the reference yields no pages. -1 therefore
        // comes only from the unbounded code.
        if (value < 0) {
            value = 0;
        }
        return value;
    }

    @Override
    public final void reset() {
        this.repeatCount = 0;
    }

    @Override
    public final boolean moveBack() {
        if (this.repeatCount == 0) {
            return false;
        }
        this.repeatCount--;
        return true;
    }

    @Override
    public final boolean hasFloat() {
        return false;
    }

    @Override
    public String getLocalName() {
        return "repeatable-page-master-reference";
    }

    @Override
    public int getTypeId() {
        return 63;
    }

    @Override
    public final void layoutChildren(LayoutContext layoutContext) {
        this.resolvedMaster = layoutContext.resolve(this.masterReference);
        if (this.resolvedMaster == null) {
            getEventProducer().onUnmatchedMasterReference(this, this.parent.getNodeName(), this.masterReference, getLocator());
        }
    }

    @Override
    public final boolean matchesName(String regionName) {
        // Requires layoutChildren to have resolved a master first. The name of that master's
        // region 58 must equal regionName exactly.
        return StringHelper.equalsOrdinal(this.resolvedMaster.getRegionAt(58).getAttributeName(), regionName);
    }

    @Override
    public final boolean isUndefined() {
        return getLength() == unbounded;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    static {
        unbounded = -1;
    }
}
