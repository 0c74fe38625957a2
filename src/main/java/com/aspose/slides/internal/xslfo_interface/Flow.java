package com.aspose.slides.internal.xslfo_interface;

import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Node for fo:flow: the content of a page sequence, one or more blocks, poured into the region
 * its flow-name names.
 */
public class Flow extends FoObject {
    private String flowName;

    /** Set once a block child has been seen. */
    private boolean blockItemFound;

    public Flow(FoNode parent) {
        super(parent);
    }

    @Override
    public void bind(PropertyList propertyList) {
        super.bind(propertyList);
        BorderToken value = propertyList.get(98);
        this.flowName = value == null ? null : value.getStringValue();
        if (StringHelper.isNullOrEmpty(this.flowName)) {
            missingPropertyError("flow-name");
        }
    }

    @Override
    public void startOfNode() {
        super.startOfNode();
        getFoEventHandler().startFlow(this);
    }

    @Override
    public void endOfNode() {
        if (!this.blockItemFound) {
            missingChildElementError("marker* (%block;)+");
        }
        super.endOfNode();
        getFoEventHandler().endFlow(this);
    }

    @Override
    public void validateChildNode(INodePosition position, String namespaceUri, String localName) {
        if (StringHelper.equalsOrdinal(FO_URI, namespaceUri)) {
            if (StringHelper.equalsOrdinal(localName, "marker")) {
                if (this.blockItemFound) {
                    nodesOutOfOrderError(position, "fo:marker", "(%block;)");
                }
            } else if (isBlockItem(namespaceUri, localName)) {
                this.blockItemFound = true;
            } else {
                invalidChildError(position, namespaceUri, localName);
            }
        }
    }

    /** The name of the region the content goes to (xsl-region-body for the main flow). */
    public final String getFlowName() {
        return this.flowName;
    }

    @Override
    public String getLocalName() {
        return "flow";
    }

    @Override
    public int getNameId() {
        return 16;
    }
}
