/*
 * Checks the children of fo:root against its content model as they arrive. Four flags record
 * whether a layout-master-set, declarations, a bookmark-tree and a page sequence have been seen,
 * and each child is checked against the flags of the children that must come before or after it.
 * At the close, endOfNode checks that both required kinds were seen.
 */
package com.aspose.slides.internal.xslfo_interface;

import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Node for fo:root, the top of the tree: (layout-master-set, declarations?, bookmark-tree?,
 * (page-sequence|page-sequence-wrapper)+) in that order.
 */
public class Root extends FoObject {
    private static final String CONTENT_MODEL = "(layout-master-set,declarations?,bookmark-tree?,(page-sequence|page-sequence-wrapper)+)";

    private boolean layoutMasterSetFound;
    private boolean declarationsFound;
    private boolean bookmarkTreeFound;
    private boolean pageSequenceFound;

    public Root(FoNode parent) {
        super(parent);
    }

    @Override
    public void endOfNode() {
        // Both kinds are required, so a root with only a layout-master-set, or only page
        // sequences, is reported against the whole content model.
        if (!this.pageSequenceFound || !this.layoutMasterSetFound) {
            missingChildElementError(CONTENT_MODEL);
        }
        super.endOfNode();
    }

    @Override
    public void validateChildNode(INodePosition position, String namespaceUri, String localName) {
        // Children outside the FO namespace are not checked and set no flag.
        if (!StringHelper.equalsOrdinal(FO_URI, namespaceUri)) {
            return;
        }
        if (StringHelper.equalsOrdinal(localName, "layout-master-set")) {
            if (this.layoutMasterSetFound) {
                tooManyNodesError(position, "fo:layout-master-set");
            }
            this.layoutMasterSetFound = true;
        } else if (StringHelper.equalsOrdinal(localName, "declarations")) {
            if (!this.layoutMasterSetFound) {
                nodesOutOfOrderError(position, "fo:layout-master-set", "fo:declarations");
            } else if (this.declarationsFound) {
                tooManyNodesError(position, "fo:declarations");
            } else if (this.bookmarkTreeFound || this.pageSequenceFound) {
                nodesOutOfOrderError(position, "fo:declarations", this.bookmarkTreeFound ? "fo:bookmark-tree" : "fo:page-sequence");
            }
            this.declarationsFound = true;
        } else if (StringHelper.equalsOrdinal(localName, "bookmark-tree")) {
            if (!this.layoutMasterSetFound) {
                nodesOutOfOrderError(position, "fo:layout-master-set", "fo:bookmark-tree");
            } else if (this.bookmarkTreeFound) {
                tooManyNodesError(position, "fo:bookmark-tree");
            } else if (this.pageSequenceFound) {
                nodesOutOfOrderError(position, "fo:bookmark-tree", "fo:page-sequence");
            }
            this.bookmarkTreeFound = true;
        } else if (StringHelper.equalsOrdinal(localName, "page-sequence") || StringHelper.equalsOrdinal(localName, "page-sequence-wrapper")) {
            if (!this.layoutMasterSetFound) {
                nodesOutOfOrderError(position, "fo:layout-master-set", "fo:" + localName);
            }
            this.pageSequenceFound = true;
        } else {
            invalidChildError(position, namespaceUri, localName);
        }
    }

    @Override
    public String getLocalName() {
        return "root";
    }

    @Override
    public int getNameId() {
        return 66;
    }
}
