/*
 * Turns one layout-node element into laid-out LayoutNode instances, one for each LayoutKind it is
 * applied to, and later links and finishes them. apply builds a node with a context from
 * getOrCreateContext, registers it with the algorithm found among the descendants, records it in
 * items and then applies the child definitions beneath it. resolveLinks joins those nodes to a
 * sibling picked by the alias and to nodes that share their first kind name. finishAll finishes
 * the items of this group and of every group below it. resolveString looks text values up on the
 * produced nodes first, then on the definition tree.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.LayoutNodeElement;
import com.aspose.slides.internal.odf.PointElement;
import com.aspose.slides.internal.odf.PresentationOfElement;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;

class LayoutGroup extends LayoutNode2 {
    /**
     * Nodes produced by apply calls that were not disabled, in call order; resolveLinks and
     * finishAll work only on these.
     */
    private List<LayoutNode> items = new List<LayoutNode>();

    /**
     * The element's name serves as this group's kind name; getOrCreateContext uses it both to look
     * up a context and as the presentation name of a new one.
     */
    @Override
    public String getKindName() {
        return getInfo().getName();
    }

    public final List<LayoutNode> getItems() {
        return items;
    }

    public final String getSourceName() {
        return getInfo().getStyleLbl();
    }

    /**
     * When non-empty, resolveLinks links each item to a sibling whose algorithm kind name equals
     * this value.
     */
    public final String getAlias() {
        return getInfo().getMoveWith();
    }

    public final int getKindCode() {
        return getInfo().getChOrder();
    }

    /**
     * Does nothing: LayoutNode2.create sets presentation, parent and source after construction, so
     * getInfo and the getters above work only once create has returned.
     */
    public LayoutGroup(SmartArtConverter base, LayoutNodeElement source) {
    }

    @Override
    public void apply(LayoutNode parent, LayoutKind kind) {
        // A new node is built on every call, but it is attached anywhere only if an algorithm is
        // found and the node is not disabled below; otherwise it is dropped.
        LayoutNode currentNode = new LayoutNode(parent, getOrCreateContext(kind), this, kind);
        // With no algorithm among the reachable descendants, nothing is recorded and the child
        // definitions are not applied either.
        LayoutAlgorithm algorithm = findDescendant(LayoutAlgorithm.class, kind, currentNode);
        if (algorithm != null) {

            // Starts true only for a placed algorithm when the kind's code is 6 and the kind is
            // enabled; the ancestor check below may clear it.
            boolean disabled = algorithm.isPlaced() && kind.getCode() == 6 && kind.isEnabled();
            if (disabled) {
                ShapeNode shapeParent = findAncestor(ShapeNode.class);
                if (shapeParent != null) {
                    PathAxisList axis = shapeParent.getAxisList();
                    // Re-enabled when the nearest ShapeNode ancestor's axis list ends in a false
                    // enabled flag or its last axis equals 12; empty lists pass neither test, and
                    // with no ShapeNode ancestor the node stays disabled.
                    if (axis.getEnabled().size() > 0 && !axis.getEnabled().get_Item(axis.getEnabled().size() - 1) ||
                            axis.getAxes().size() > 0 && axis.getAxes().get_Item(axis.getAxes().size() - 1) == 12) {
                        disabled = false;
                    }
                }
            }

            if (!disabled) {
                if (parent != null) {
                    parent.getChildren().addItem(currentNode);
                }

                // Registering with the algorithm and in items is what lets resolveLinks and
                // finishAll reach this node later.
                algorithm.getNodes().addItem(currentNode);
                currentNode.setAlgorithm(algorithm);
                items.addItem(currentNode);

                LineStyleInfo style = findDescendant(LineStyleInfo.class, kind, currentNode);
                if (style != null) {
                    // The layout is applied and self links are resolved only when a style index is
                    // set (not -1) or the style is connected.
                    if (style.getStyleIndex() != -1 || style.isConnected()) {
                        currentNode.getSmartArtNode().applyLayout(getPresentation2().getSmartArt(), style);

                        SelfNode self = findDescendant(SelfNode.class, kind, currentNode);
                        List<LayoutKind> selfLinks = null;
                        // An explicit SelfNode reference is used first; a ShapeTextFitter
                        // algorithm without one gets a built presentation-of element whose axis is
                        // "self", so its own kinds are still resolved.
                        if (self != null) {
                            selfLinks = kind.resolveNodes(self.getSelfRef(), algorithm.isPlaced());
                        } else if (TypeCasts.isInstance2(algorithm, ShapeTextFitter.class)) {
                            PresentationOfElement presentationOf = new PresentationOfElement();
                            presentationOf.setAxis("self");
                            selfLinks = kind.resolveNodes(new PathAxisList(presentationOf), algorithm.isPlaced());
                        }
                        if (selfLinks != null) {
                            for (LayoutKind selfLinked : selfLinks) {
                                currentNode.getKinds().addItem(selfLinked);
                            }
                        }
                    }
                }

                // Children are applied with the new node as their parent, so for each kind the
                // LayoutNode tree follows the definition tree; this also runs when no line style
                // was found.
                for (LayoutNode2 child : getChildren()) {
                    child.apply(currentNode, kind);
                }
            }
        }
    }

    /**
     * Reuses the SmartArt context stored under the kind name and this group's kind name, or builds
     * one around a new point whose property set, shape properties and text are created empty.
     */
    public final LayoutContext2 getOrCreateContext(LayoutKind kind) {
        LayoutContext2 ctx = getPresentation2().getSmartArt().getContext(kind.getName(), getKindName());
        if (ctx == null) {
            PresentationLoadState scheme = new PresentationLoadState(getPresentation2().getSmartArt().getPresentation(),
                    InterruptionToken.getNone());
            PointElement point = new PointElement();
            point.getPrSetFactory().create();
            point.getSpPrFactory().create();
            point.getTextFactory().create();
            ctx = new LayoutContext2(point, getPresentation2().getSmartArt(), scheme);
            // The label is a fresh GUID, upper-cased and wrapped in braces, so each created
            // context gets its own label.
            ctx.setLabel(StringHelper.concat("{", StringHelper.toUpper(Guid.NewGuid().toString()), "}"));
            ctx.setMode(4);
            ctx.getPoint().getPrSet().setPresName(getKindName());
            ctx.getPoint().getPrSet().setPresStyleLbl(getInfo().getStyleLbl());
        }
        // Set on both found and new contexts, so a reused context is tied to the kind passed on
        // this call.
        ctx.getPoint().getPrSet().setPresAssocId(kind.getName());
        return ctx;
    }

    /**
     * Finishes groups in reverse push order, so this group goes last: with child groups A and B,
     * and C under A, the stack holds this, A, B, C and items finish for C, B, A, then this.
     */
    public final void finishAll() {
        Stack<LayoutGroup> stack = new Stack<LayoutGroup>();
        stack.push(this);
        pushGroupsBelow(this, stack);
        while (stack.size() != 0) {
            for (LayoutNode item : stack.pop().getItems()) {
                item.finish();
            }
        }
    }

    /**
     * Tries the node's layout variables, then those of each ancestor LayoutNode, and only then the
     * definition tree; the first non-null value wins.
     */
    public final String resolveString(int code, LayoutNode node) {
        String result = PropertyStringFormatter.formatPropertyValue(node.getLayoutInfo().getLayoutVars(), code);
        if (result != null) {
            return result;
        }

        node = node.getParent();
        while (node != null) {
            result = PropertyStringFormatter.formatPropertyValue(node.getLayoutInfo().getLayoutVars(), code);
            if (result != null) {
                return result;
            }

            node = node.getParent();
        }
        // Reached only when no node on the chain produced a value; this may still return null.
        return findInheritedString(code);
    }

    /**
     * Lists every LayoutGroup below this one, excluding this one, in depth-first pre-order.
     */
    public final List<LayoutGroup> getDescendants() {
        List<LayoutGroup> result = new List<LayoutGroup>();
        collectGroupsBelow(this, result);
        return result;
    }

    @Override
    protected void resolveLinks() {
        // Only nodes recorded by apply are linked; the alias step runs before the kind step, and
        // the order matters for the source check further down.
        for (LayoutNode child : items) {
            if (!StringHelper.isNullOrEmpty(getAlias())) {
                // Walk the siblings, wrapping around to the first child of the previous node.
                LayoutNode sibling = child.getNextSibling();
                // With no next sibling, the search restarts at the parent's first child.
                if (sibling == null && child.getParent() != null) {
                    sibling = child.getParent().getChildren().get_Item(0);
                }

                // Stops after coming back round to child; with no parent and no next sibling the
                // search is skipped.
                while (sibling != null && sibling != child) {
                    if (StringHelper.equalsOrdinal(sibling.getAlgorithm().getKindName(), getAlias())) {
                        // Only the first matching sibling is linked: it becomes the child's source
                        // and takes in the child's kinds.
                        child.setSource(sibling);
                        sibling.mergeKinds(child);
                        break;
                    }
                    sibling = sibling.getNextSibling();
                    if (sibling == null && child.getParent() != null) {
                        sibling = child.getParent().getChildren().get_Item(0);
                    }
                }
            }

            if (child.getKinds().size() > 0) {
                List<LayoutNode> linked = new List<LayoutNode>();
                // Searches the whole tree from the child's root for text-fitted shape nodes that
                // share the child's first kind name.
                collectByName(child.getRoot(), child.getKinds().get_Item(0).getName(), linked);
                for (LayoutNode other : linked) {
                    // Skipping the child's own source avoids pointing the two nodes at each other
                    // after the alias step above.
                    if (other != child &&
                            !child.hasSameSource(other) &&
                            child.getSource() != other) {
                        other.setSource(child);
                        child.mergeKinds(other);
                    }
                }
            }
        }
    }

    /**
     * A code of zero returns null at once; otherwise walks the definition tree upward from this
     * group and asks each LayoutGroup on the way.
     */
    private String findInheritedString(int code) {
        if (code == 0) {
            return null;
        }
        LayoutNode2 parent = this;
        while (parent != null) {
            LayoutGroup group = TypeCasts.cast(parent, LayoutGroup.class);
            if (group != null) {
                PropertyStringFormatter formatter = null;
                // Only the first PropertyStringFormatter among a group's children is asked; if it
                // gives null, the search moves to the next ancestor, not to another formatter.
                for (LayoutNode2 child : group.getChildren()) {
                    formatter = TypeCasts.cast(child, PropertyStringFormatter.class);
                    if (formatter != null) {
                        break;
                    }
                }
                if (formatter != null) {
                    String result = formatter.getPropertyValue(code);
                    if (result != null) {
                        return result;
                    }
                }
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Pushes all direct child groups of a node before recursing into every child, groups or not,
     * so a whole level sits on the stack before the one beneath it.
     */
    private static void pushGroupsBelow(LayoutNode2 node, Stack<LayoutGroup> stack) {
        for (LayoutNode2 child : node.getChildren()) {
            LayoutGroup group = TypeCasts.cast(child, LayoutGroup.class);
            if (group != null) {
                stack.push(group);
            }
        }
        for (LayoutNode2 child : node.getChildren()) {
            pushGroupsBelow(child, stack);
        }
    }

    /**
     * Adds each group before its own subtree, giving a pre-order list in which groups found
     * beneath other definition nodes are included too.
     */
    private static void collectGroupsBelow(LayoutNode2 node, List<LayoutGroup> list) {
        for (LayoutNode2 child : node.getChildren()) {
            LayoutGroup group = TypeCasts.cast(child, LayoutGroup.class);
            if (group != null) {
                list.addItem(group);
            }
            collectGroupsBelow(child, list);
        }
    }

    /**
     * Keeps only nodes whose first kind name matches exactly, that have a shape and whose
     * algorithm is a ShapeTextFitter; the subtree is searched even when a node is rejected.
     */
    private static void collectByName(LayoutNode node, String name, List<LayoutNode> list) {
        if (node.getKinds().size() > 0 &&
                StringHelper.equalsOrdinal(node.getKinds().get_Item(0).getName(), name) &&
                node.hasShape() &&
                TypeCasts.isInstance2(node.getAlgorithm(), ShapeTextFitter.class)) {
            list.addItem(node);
        }

        for (LayoutNode child : node.getChildren()) {
            collectByName(child, name, list);
        }
    }

    /**
     * The cast holds because create builds a LayoutGroup only for a LayoutNodeElement source.
     */
    private LayoutNodeElement getInfo() {
        return ((LayoutNodeElement) getSource());
    }
}
