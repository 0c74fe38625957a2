package com.aspose.slides;

import com.aspose.slides.internal.odf.ForEachElement;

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

    @Override
    public String getKindName() {
        return ((ForEachElement) getSource()).getName();
    }

    /**
     * A forEach without children that refers to another one by name applies that one's children.
     */
    @Override
    public void apply(LayoutNode node, LayoutKind kind) {
        LayoutNode2 body = this;
        String ref = ((ForEachElement) getSource()).getRef();
        if (getChildren().size() == 0 && ref != null && ref.length() > 0) {
            LayoutNode2 root = this;
            while (root.getParent() != null) {
                root = root.getParent();
            }
            LayoutNode2 target = findByName(root, ref);
            if (target != null) {
                body = target;
            }
        }
        for (LayoutKind selected : kind.resolveNodes(axisList, true)) {
            for (LayoutNode2 child : body.getChildren()) {
                child.apply(node, selected);
            }
        }
    }
}
