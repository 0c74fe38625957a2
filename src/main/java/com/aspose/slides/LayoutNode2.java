/*
 * Base of a definition tree built from parsed layout elements. The static create factory picks a
 * subclass by element type, sets presentation, parent and source, appends the node to its parent
 * and recurses into the element's children. Subclasses override apply, getCandidates, canDescend
 * and resolveLinks to take part in layout. process runs resolveLinks over the whole tree from the
 * top down, while findDescendant, findAncestor and findByName search it by type or by kind name.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.odf.ConstraintElementData;
import com.aspose.slides.internal.odf.ConstraintsData;
import com.aspose.slides.internal.odf.ElementBase3;
import com.aspose.slides.internal.odf.ForEachElement;
import com.aspose.slides.internal.odf.LayoutNodeElement;
import com.aspose.slides.internal.odf.LayoutVarPropsParser;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NumericRuleParser;
import com.aspose.slides.internal.odf.PresentationOfElement;
import com.aspose.slides.internal.odf.RuleListElement;
import com.aspose.slides.internal.odf.ShapeElementData;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

abstract class LayoutNode2 {
    private SmartArtConverter presentation;
    private LayoutNode2 parent;
    /**
     * Created lazily by getChildren, so nodes that never get a child never allocate a list; read
     * it only through getChildren.
     */
    private List<LayoutNode2> children;
    /**
     * The element this node was built from; copyWithParent rebuilds from it, and subclasses cast
     * it back to their own element type.
     */
    private ElementBase3 source;

    public final LayoutNode2 getParent() {
        return parent;
    }

    public final List<LayoutNode2> getChildren() {
        if (children == null) {
            children = new List<LayoutNode2>();
        }
        return children;
    }

    public final SmartArtConverter getPresentation2() {
        return presentation;
    }

    /**
     * Empty by default; subclasses that carry a name override it, and findByName and toString rely
     * on it.
     */
    public String getKindName() {
        return StringHelper.EMPTY;
    }

    public static LayoutNode2 create(SmartArtConverter base, ElementBase3 source, LayoutNode2 parent) {
        LayoutNode2 node = null;
        // Checks run in this order and the first match wins, so an element matching several types
        // gets the earliest subclass.
        if (TypeCasts.isInstance2(source, LayoutNodeElement.class)) {
            node = new LayoutGroup(base, ((LayoutNodeElement) source));
        } else if (TypeCasts.isInstance2(source, ForEachElement.class)) {
            node = new ShapeNode(base, ((ForEachElement) source));
        } else if (TypeCasts.isInstance2(source, AlgorithmElementData.class)) {
            node = LayoutAlgorithm.fromElement(((AlgorithmElementData) source));
        } else if (TypeCasts.isInstance2(source, PresentationOfElement.class)) {
            node = new SelfNode(((PresentationOfElement) source));
        } else if (TypeCasts.isInstance2(source, ShapeElementData.class)) {
            node = new LineStyleInfo(((ShapeElementData) source));
        } else if (TypeCasts.isInstance2(source, ConstraintsData.class)) {
            node = new TableNode(((ConstraintsData) source));
        } else if (TypeCasts.isInstance2(source, com.aspose.slides.internal.odf.ShapeRecord.class)) {
            node = new ShapeRuleLayout(base, ((com.aspose.slides.internal.odf.ShapeRecord) source));
        } else if (TypeCasts.isInstance2(source, LayoutVarPropsParser.class)) {
            node = new PropertyStringFormatter(((LayoutVarPropsParser) source));
        } else if (TypeCasts.isInstance2(source, RuleListElement.class)) {
            node = new ConnectorItemList(((RuleListElement) source));
        } else if (TypeCasts.isInstance2(source, NumericRuleParser.class)) {
            node = new SmartArtNodeLayout(((NumericRuleParser) source));
        } else if (TypeCasts.isInstance2(source, ConstraintElementData.class)) {
            node = new ImageNode(((ConstraintElementData) source));
        }

        // An element of no listed type gives null: it is not attached and its nested elements are
        // not visited, so that whole subtree is left out.
        if (node != null) {
            node.presentation = base;
            node.parent = parent;
            node.source = source;

            if (parent != null) {
                parent.getChildren().addItem(node);
            }

            // Only these four element types have their nested elements turned into child nodes;
            // each recursive call attaches its own node, so its result is not kept here.
            if (TypeCasts.isInstance2(source, LayoutNodeElement.class)) {
                for (NamedValue child : ((LayoutNodeElement) source).getChildren()) {
                    create(base, child.getElement(), node);
                }
            } else if (TypeCasts.isInstance2(source, ForEachElement.class)) {
                for (NamedValue child : ((ForEachElement) source).getChildren()) {
                    create(base, child.getElement(), node);
                }
            } else if (TypeCasts.isInstance2(source, RuleListElement.class)) {
                for (NumericRuleParser rule : ((RuleListElement) source).getRules()) {
                    create(base, rule, node);
                }
            } else if (TypeCasts.isInstance2(source, ConstraintsData.class)) {
                for (ConstraintElementData constraint : ((ConstraintsData) source).getConstraints()) {
                    create(base, constraint, node);
                }
            }
        }

        return node;
    }

    /**
     * Builds a fresh subtree from the same source rather than cloning this node, so anything set
     * on this node since it was created is not carried over; create already appends the copy to
     * the new parent's children.
     */
    public final LayoutNode2 copyWithParent(LayoutNode2 parent) {
        LayoutNode2 node = create(getPresentation2(), source, parent);
        node.parent = parent;
        return node;
    }

    /**
     * No-op hook; LayoutGroup overrides it to produce layout nodes for a kind.
     */
    public void apply(LayoutNode node, LayoutKind kind) {

    }

    /**
     * Pre-order: a node resolves its links before any of its children does.
     */
    public final void process() {
        resolveLinks();

        for (LayoutNode2 child : getChildren()) {
            child.process();
        }
    }

    @Override
    public String toString() {
        return StringHelper.format("{0} ({1})", ObjectUtil.getType(this).getName(), getKindName());
    }

    /**
     * Tests all candidates against the type before descending, and descends only into candidates
     * whose canDescend is true. The kind and parent node go to getCandidates at each level, so
     * subclasses can narrow what is searched.
     */
    public final <T extends LayoutNode2> T findDescendant(Class<T> type, LayoutKind kind, LayoutNode parentNode) {
        List<LayoutNode2> candidates = getCandidates(kind, parentNode);

        for (LayoutNode2 child : candidates) {
            if (TypeCasts.isInstance2(child, type)) {
                return (T) child;
            }
        }

        for (LayoutNode2 child : candidates) {
            if (child.canDescend()) {
                LayoutNode2 descendant = child.findDescendant(type, kind, parentNode);
                if (descendant != null) {
                    return (T) descendant;
                }
            }
        }

        return null;
    }

    /**
     * Starts at the parent, so this node itself never matches; returns null when no ancestor has
     * the type.
     */
    public final <T extends LayoutNode2> T findAncestor(Class<T> type) {
        LayoutNode2 parentNode = getParent();
        while (parentNode != null && !TypeCasts.isInstance2(parentNode, type)) {
            parentNode = parentNode.getParent();
        }
        return !(parentNode != null && TypeCasts.isInstance2(parentNode, type)) ? null : (T) parentNode;
    }

    /**
     * Compares kind names with an ordinal match; the given node itself is never compared, and its
     * direct children are checked before any deeper node, which is then searched depth-first in
     * child order.
     */
    public final LayoutNode2 findByName(LayoutNode2 node, String name) {
        for (LayoutNode2 child : node.getChildren()) {
            if (StringHelper.equalsOrdinal(child.getKindName(), name)) {
                return child;
            }
        }

        for (LayoutNode2 child : node.getChildren()) {
            LayoutNode2 search = findByName(child, name);
            if (search != null) {
                return search;
            }
        }

        return null;
    }

    /**
     * All children by default; the arguments let subclasses filter by kind or by the node being
     * built.
     */
    public List<LayoutNode2> getCandidates(LayoutKind kind, LayoutNode parentNode) {
        return getChildren();
    }

    /**
     * False by default, which keeps findDescendant from searching below this node's candidates.
     */
    protected boolean canDescend() {
        return false;
    }

    /**
     * No-op hook called by process on every node before that node's children.
     */
    protected void resolveLinks() {

    }

    protected final ElementBase3 getSource() {
        return source;
    }
}
