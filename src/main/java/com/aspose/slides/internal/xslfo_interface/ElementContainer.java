package com.aspose.slides.internal.xslfo_interface;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Node for fo:page-sequence-master: the masters of the pages of a sequence, given by its
 * sub-sequences in order (single-page-master-reference, repeatable-page-master-reference,
 * repeatable-page-master-alternatives), each of which registers itself as it starts.
 */
public class ElementContainer extends FoObject {
    private String masterName;
    private final List<FormattingObject> subSequences = new List<FormattingObject>();

    /** The sub-sequence the next page comes from. */
    private int current;

    public ElementContainer(FoNode parent) {
        super(parent);
    }

    @Override
    public void bind(PropertyList propertyList) {
        super.bind(propertyList);
        this.masterName = propertyList.get(153) == null ? null : propertyList.get(153).getStringValue();
        if (StringHelper.isNullOrEmpty(this.masterName)) {
            missingPropertyError("master-name");
        }
    }

    @Override
    public void onBegin() {
        ((LayoutContext) this.parent).addPageSequenceMaster(this.masterName, this);
    }

    @Override
    public void onEnd() {
        if (this.subSequences.size() == 0) {
            missingChildElementError("(single-page-master-reference|repeatable-page-master-reference|repeatable-page-master-alternatives)+");
        }
        super.onEnd();
    }

    @Override
    public void validateChildNode(INodePosition position, String namespaceUri, String localName) {
        if (StringHelper.equalsOrdinal(FO_URI, namespaceUri) && !StringHelper.equalsOrdinal(localName, "single-page-master-reference")
                && !StringHelper.equalsOrdinal(localName, "repeatable-page-master-reference")
                && !StringHelper.equalsOrdinal(localName, "repeatable-page-master-alternatives")) {
            invalidChildError(position, namespaceUri, localName);
        }
    }

    /** Adds a sub-sequence, after the ones before it in the document. */
    public final void register(FormattingObject subSequence) {
        this.subSequences.addItem(subSequence);
    }

    /** Resolves the master references of every sub-sequence. */
    public final void layoutChildren(LayoutContext layoutContext) {
        for (int i = 0; i < this.subSequences.size(); i++) {
            this.subSequences.get_Item(i).layoutChildren(layoutContext);
        }
    }

    /**
     * The master of the next page: from the current sub-sequence, or the ones after it once it is
     * used up. When all are used up the last one is started over and used again (the recovery XSL
     * processors make when a sequence has more pages than its master gives); null only without
     * sub-sequences.
     */
    public final LayoutArea nextLayoutArea(boolean odd, boolean first, boolean last, boolean blank) {
        while (this.current < this.subSequences.size()) {
            LayoutArea area = this.subSequences.get_Item(this.current).nextLayoutArea(odd, first, last, blank);
            if (area != null) {
                return area;
            }
            this.current++;
        }
        if (this.subSequences.size() == 0) {
            return null;
        }
        this.current = this.subSequences.size() - 1;
        this.subSequences.get_Item(this.current).reset();
        return this.subSequences.get_Item(this.current).nextLayoutArea(odd, first, last, blank);
    }

    /** Starts the page sequence over, from its first sub-sequence. */
    public final void reset() {
        this.current = 0;
        for (int i = 0; i < this.subSequences.size(); i++) {
            this.subSequences.get_Item(i).reset();
        }
    }

    public final String getMasterName() {
        return this.masterName;
    }

    @Override
    public String getLocalName() {
        return "page-sequence-master";
    }

    @Override
    public int getNameId() {
        return 54;
    }
}
