package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ConstraintElementData;

/**
 * One constraint (constr) of a layout node's constraint list: it gives a value of one type to the
 * nodes it is for, either a fixed value or a factor of a value of a referenced node.
 */
class ImageNode extends LayoutNode2 {
    /**
     * The constraint type "none": a reference of this type reads no value.
     */
    static final int TYPE_NONE = 21;

    public ImageNode(ConstraintElementData source) {
    }

    private ConstraintElementData getData() {
        return (ConstraintElementData) getSource();
    }

    /**
     * The constraint type that is set.
     */
    public final int getType() {
        return getData().getType();
    }

    /**
     * The type of the referenced value.
     */
    public final int getAxisType() {
        return getData().getRefType();
    }

    /**
     * The operator code of the constraint.
     */
    public final int getKind() {
        return getData().getOp();
    }

    /**
     * The factor the constraint applies to its referenced value, 1 when none is given.
     */
    public final double getFactor() {
        double factor = getData().getFact();
        return Double.isNaN(factor) ? 1.0 : factor;
    }

    /**
     * The first of the nodes, found from the given node, that the constraint is for.
     */
    public final LayoutNode findNode(LayoutNode node) {
        List<LayoutNode> nodes = findTargets(node);
        return nodes.size() > 0 ? nodes.get_Item(0) : null;
    }

    /**
     * All nodes, found from the given node, that the constraint is for.
     */
    final List<LayoutNode> findTargets(LayoutNode node) {
        return node.findShapes(getData().getTarget(), getData().getForName(), getData().getPtType());
    }

    /**
     * The value the constraint gives, from the given node: the factor times the referenced value
     * when a reference type is set, else the fixed value, converted as a rule's value is (see
     * SmartArtNodeLayout). NaN when the referenced node or value is missing.
     */
    final double computeValue(LayoutNode node) {
        ConstraintElementData data = getData();
        double factor = getFactor();
        if (data.getRefType() != TYPE_NONE) {
            List<LayoutNode> refs = node.findShapes(data.getRefFor(), data.getRefForName(), data.getRefPtType());
            if (refs.size() == 0 || !refs.get_Item(0).hasValue(data.getRefType())) {
                return Double.NaN;
            }
            return refs.get_Item(0).getValue(data.getRefType()) * factor;
        }
        double value = data.getVal();
        return Double.isNaN(value) || Double.isInfinite(value) || getType() == 23 || getType() == 0 ? value : SmartArtMath.toDegrees(value);
    }
}
