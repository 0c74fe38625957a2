package com.aspose.slides.internal.xslfo_interface;

import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Node for fo:page-sequence: pages made from the master its master-reference names, holding
 * (title?, folio-prefix?, folio-suffix?, static-content*, flow) in that order.
 */
public class PageSequence extends FoObject {
    /** The children of the content model, in the order they must come. */
    private static final String[] CHILD_ORDER = { "title", "folio-prefix", "folio-suffix", "static-content", "flow" };

    private String masterReference;
    private Flow mainFlow;

    /** The place in CHILD_ORDER of the last child seen; -1 before any. */
    private int lastChildIndex = -1;

    public PageSequence(FoNode parent) {
        super(parent);
    }

    @Override
    public void bind(PropertyList propertyList) {
        super.bind(propertyList);
        BorderToken value = propertyList.get(154);
        this.masterReference = value == null ? null : value.getStringValue();
        if (StringHelper.isNullOrEmpty(this.masterReference)) {
            missingPropertyError("master-reference");
        }
    }

    @Override
    public void startOfNode() {
        super.startOfNode();
        getFoEventHandler().startPageSequence(this);
    }

    @Override
    public void endOfNode() {
        if (this.mainFlow == null) {
            missingChildElementError("(title?,folio-prefix?,folio-suffix?,static-content*,flow)");
        }
        super.endOfNode();
        getFoEventHandler().endPageSequence(this);
    }

    /**
     * A child must not come before one that precedes it in the content model; only
     * static-content may repeat.
     */
    @Override
    public void validateChildNode(INodePosition position, String namespaceUri, String localName) {
        if (StringHelper.equalsOrdinal(FO_URI, namespaceUri)) {
            int index = -1;
            for (int i = 0; i < CHILD_ORDER.length; i++) {
                if (StringHelper.equalsOrdinal(CHILD_ORDER[i], localName)) {
                    index = i;
                }
            }
            if (index < 0) {
                invalidChildError(position, namespaceUri, localName);
            } else if (index < this.lastChildIndex) {
                nodesOutOfOrderError(position, "fo:" + localName, "fo:" + CHILD_ORDER[this.lastChildIndex]);
            } else if (index == this.lastChildIndex && index != 3) {
                tooManyNodesError(position, "fo:" + localName);
            } else {
                this.lastChildIndex = index;
            }
        }
    }

    @Override
    public void addChild(FoNode child) {
        if (child instanceof Flow) {
            this.mainFlow = (Flow) child;
        }
        super.addChild(child);
    }

    /** The name of the simple-page-master or page-sequence-master the pages are made from. */
    public final String getMasterReference() {
        return this.masterReference;
    }

    /** The fo:flow of the sequence, or null before it is read. */
    public final Flow getMainFlow() {
        return this.mainFlow;
    }

    @Override
    public String getLocalName() {
        return "page-sequence";
    }

    @Override
    public int getNameId() {
        return 53;
    }
}
