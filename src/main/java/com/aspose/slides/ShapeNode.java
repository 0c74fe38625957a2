package com.aspose.slides;

import com.aspose.slides.internal.odf.ForEachElement;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * A forEach element of the layout definition: its children are applied once for each data point
 * that its axis list selects from the current point.
 */
class ShapeNode extends LayoutNode2 {
    private final PathAxisList axisList;

    public ShapeNode(SmartArtConverter base, ForEachElement source) {
        axisList = new PathAxisList(source);
    }

    public final PathAxisList getAxisList() {
        return axisList;
    }

    /**
     * Whether the axis list starts from the current point itself (self, ancstOrSelf or
     * desOrSelf), so that conditions inside the forEach count it too.
     */
    public final boolean isIncludeSelf() {
        if (axisList.getAxes().size() == 0) {
            return false;
        }
        int first = axisList.getAxes().get_Item(0);
        return first == 12 || first == 2 || first == 5;
    }

    @Override
    public String getKindName() {
        return ((ForEachElement) getSource()).getName();
    }

    /**
     * A forEach without children that refers to another one by name works as that one: its axes
     * and its children.
     */
    @Override
    public void apply(LayoutNode node, LayoutKind kind) {
        LayoutNode2 body = this;
        PathAxisList axes = axisList;
        String ref = ((ForEachElement) getSource()).getRef();
        if (getChildren().size() == 0 && ref != null && ref.length() > 0) {
            LayoutNode2 root = this;
            while (root.getParent() != null) {
                root = root.getParent();
            }
            LayoutNode2 target = findByName(root, ref);
            if (target != null) {
                body = target;
                if (TypeCasts.isInstance2(target, ShapeNode.class)) {
                    axes = ((ShapeNode) target).axisList;
                }
            }
        }
        for (LayoutKind selected : kind.resolveNodes(axes, true)) {
            for (LayoutNode2 child : body.getChildren()) {
                child.apply(node, selected);
            }
        }
    }
}
