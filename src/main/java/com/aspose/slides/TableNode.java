package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ConstraintsData;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * The constraint list (constrLst) of a layout node. Its children are the constraints, built by
 * LayoutNode2.create; applying it hands the list to the layout node.
 */
class TableNode extends LayoutNode2 {
    public TableNode(ConstraintsData source) {
    }

    /**
     * The constraints in document order.
     */
    public final List<ImageNode> getItems() {
        List<ImageNode> items = new List<ImageNode>();
        for (LayoutNode2 child : getChildren()) {
            ImageNode constraint = TypeCasts.cast(child, ImageNode.class);
            if (constraint != null) {
                items.addItem(constraint);
            }
        }
        return items;
    }

    @Override
    public void apply(LayoutNode node, LayoutKind kind) {
        node.setConstraints(this);
    }
}
