package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.CxnElement;
import com.aspose.slides.internal.odf.DataModelElement;
import com.aspose.slides.internal.odf.DiagramNodeType;
import com.aspose.slides.internal.odf.PointElement;
import com.aspose.slides.internal.odf.PointTypeCodes;
import com.aspose.slides.ms.System.StringHelper;

/**
 * One point of a diagram's data model placed in the data tree: the document point at the root,
 * under each point its child nodes, each preceded by the parent transition and followed by the
 * sibling transition of its connection. The layout definition walks this tree through the axes of
 * forEach, presOf and if elements.
 * <p>
 * Point codes: 1 node, 2 assistant, 3 document, 4 presentation, 5 parent transition, 6 sibling
 * transition.
 */
class LayoutKind
{
    private final PointElement point;
    private final int code;
    private LayoutKind parent;
    private final List<LayoutKind> children = new List<LayoutKind>();
    private final List<LayoutKind> aliases = new List<LayoutKind>();
    // For a transition: the point it leads from and the point it leads to; for a node, the
    // sibling transition after it.
    private LayoutKind anchorKind;
    private LayoutKind searchKind;

    private LayoutKind(PointElement point, int code)
    {
        this.point = point;
        this.code = code;
    }

    /**
     * Builds the data tree from the points and the parent-of connections of a data model and
     * returns its root, the document point. Connections are taken in source order; a point that no
     * connection reaches, other than the document, stays out of the tree. Null when the model has
     * no document point.
     */
    static LayoutKind build(DataModelElement model)
    {
        Dictionary<String, LayoutKind> byId = new Dictionary<String, LayoutKind>();
        LayoutKind root = null;
        if (model.getPointList() != null)
        {
            for (PointElement pt : model.getPointList().getPoints())
            {
                LayoutKind kind = new LayoutKind(pt, codeOf(pt));
                if (pt.getModelId() != null && !byId.containsKey(pt.getModelId()))
                {
                    byId.addItem(pt.getModelId(), kind);
                }
                if (root == null && kind.code == 3)
                {
                    root = kind;
                }
            }
        }
        if (root == null)
        {
            return null;
        }

        List<CxnElement> links = new List<CxnElement>();
        if (model.getConnectionList() != null)
        {
            for (CxnElement cxn : model.getConnectionList().getCxns())
            {
                if (cxn.getType() == CxnElement.defaultType)
                {
                    links.addItem(cxn);
                }
            }
        }
        // Stable sort by source order, so equal orders keep document order.
        for (int i = 1; i < links.size(); i++)
        {
            CxnElement item = links.get_Item(i);
            int j = i - 1;
            while (j >= 0 && links.get_Item(j).getSrcOrd() > item.getSrcOrd())
            {
                links.set_Item(j + 1, links.get_Item(j));
                j--;
            }
            links.set_Item(j + 1, item);
        }

        for (CxnElement cxn : links)
        {
            LayoutKind source = find(byId, cxn.getSrcId());
            LayoutKind target = find(byId, cxn.getDestId());
            if (source == null || target == null || source == target || target.parent != null || target == root)
            {
                continue;
            }
            // A connection that names no transition has the id "0" for it (CxnElement's default).
            LayoutKind parTrans = "0".equals(cxn.getParTransId()) ? null : find(byId, cxn.getParTransId());
            LayoutKind sibTrans = "0".equals(cxn.getSibTransId()) ? null : find(byId, cxn.getSibTransId());
            if (parTrans != null && parTrans.parent == null)
            {
                source.addChild(parTrans);
                parTrans.anchorKind = source;
                parTrans.searchKind = target;
                target.aliases.addItem(parTrans);
            }
            source.addChild(target);
            if (sibTrans != null && sibTrans.parent == null)
            {
                source.addChild(sibTrans);
                sibTrans.anchorKind = target;
                target.searchKind = sibTrans;
                target.aliases.addItem(sibTrans);
            }
        }

        // A sibling transition leads to the next node of its parent, the first one after the last.
        for (LayoutKind kind : byId.getValues())
        {
            if (kind.code == 6 && kind.parent != null)
            {
                List<LayoutKind> nodes = kind.parent.childrenOfCode(kind.anchorKind == null ? 1 : kind.anchorKind.code);
                int index = nodes.indexOf(kind.anchorKind);
                if (nodes.size() > 0)
                {
                    kind.searchKind = nodes.get_Item(index < 0 ? 0 : (index + 1) % nodes.size());
                }
            }
        }
        return root;
    }

    private static LayoutKind find(Dictionary<String, LayoutKind> byId, String id)
    {
        return id != null && byId.containsKey(id) ? byId.get_Item(id) : null;
    }

    private static int codeOf(PointElement pt)
    {
        if (pt.getType() == PointElement.nodeType)
        {
            return 1;
        }
        String name = PointTypeCodes.formatType(pt.getType());
        if ("asst".equals(name)) return 2;
        if ("doc".equals(name)) return 3;
        if ("pres".equals(name)) return 4;
        if ("parTrans".equals(name)) return 5;
        if ("sibTrans".equals(name)) return 6;
        return 1;
    }

    private void addChild(LayoutKind child)
    {
        child.parent = this;
        children.addItem(child);
    }

    private List<LayoutKind> childrenOfCode(int kindCode)
    {
        List<LayoutKind> result = new List<LayoutKind>();
        for (LayoutKind child : children)
        {
            if (child.code == kindCode)
            {
                result.addItem(child);
            }
        }
        return result;
    }

    final PointElement getPoint()
    {
        return point;
    }

    /**
     * The model id of the point.
     */
    final String getName()
    {
        return point.getModelId();
    }

    final int getCode()
    {
        return code;
    }

    final LayoutKind getParent()
    {
        return parent;
    }

    final List<LayoutKind> getChildren()
    {
        return children;
    }

    /**
     * The transitions that lead to and from this node.
     */
    final List<LayoutKind> getAliases()
    {
        return aliases;
    }

    /**
     * For a transition, the point it starts at; otherwise the point itself.
     */
    final LayoutKind getAnchorKind()
    {
        return anchorKind != null ? anchorKind : this;
    }

    /**
     * For a transition, the point it leads to; for a node, the sibling transition that follows it.
     * Null when there is none.
     */
    final LayoutKind getSearchKind()
    {
        return searchKind;
    }

    /**
     * For a parent transition, the parent point; otherwise the point's parent in the tree.
     */
    final LayoutKind getReference()
    {
        return code == 5 && anchorKind != null ? anchorKind : parent;
    }

    /**
     * 0 for the document, 1 for its child nodes and so on; a transition counts as deep as the node
     * it leads to.
     */
    final int getDepth()
    {
        if (code == 5 || code == 6)
        {
            LayoutKind target = code == 5 ? searchKind : anchorKind;
            if (target != null)
            {
                return target.getDepth();
            }
        }
        int depth = 0;
        for (LayoutKind p = parent; p != null; p = p.parent)
        {
            depth++;
        }
        return depth;
    }

    /**
     * 1-based position among the parent's children of the same code.
     */
    final int getPosition()
    {
        if (parent == null)
        {
            return 1;
        }
        return parent.childrenOfCode(code).indexOf(this) + 1;
    }

    /**
     * The position counted from the last of the parent's children of the same code (1 for the
     * last).
     */
    final int getCount()
    {
        if (parent == null)
        {
            return 1;
        }
        List<LayoutKind> same = parent.childrenOfCode(code);
        return same.size() - same.indexOf(this);
    }

    /**
     * True for the sibling transition after the last node of its parent: the one that
     * hideLastTrans hides.
     */
    final boolean isEnabled()
    {
        if (code != 6 || parent == null)
        {
            return false;
        }
        List<LayoutKind> same = parent.childrenOfCode(6);
        return same.size() > 0 && same.get_Item(same.size() - 1) == this;
    }

    /**
     * The points that all steps of the axis list reach from this point, with this point first when
     * includeSelf is set.
     */
    final List<LayoutKind> collectNodes(PathAxisList axes, boolean includeSelf)
    {
        return collectNodesAt(axes, includeSelf, axes.getAxes().size() - 1, true);
    }

    /**
     * The points that the steps 0 to lastStep of the axis list reach from this point. hideLast
     * applies the hideLastTrans flags of the steps.
     */
    final List<LayoutKind> collectNodesAt(PathAxisList axes, boolean includeSelf, int lastStep, boolean hideLast)
    {
        List<LayoutKind> current = new List<LayoutKind>();
        current.addItem(this);
        for (int i = 0; i <= lastStep && i < axes.getAxes().size(); i++)
        {
            List<LayoutKind> next = new List<LayoutKind>();
            for (LayoutKind kind : current)
            {
                for (LayoutKind found : kind.step(axes, i, hideLast))
                {
                    if (!next.containsItem(found))
                    {
                        next.addItem(found);
                    }
                }
            }
            current = next;
        }
        if (includeSelf && !current.containsItem(this))
        {
            current.insertItem(0, this);
        }
        return current;
    }

    /**
     * The points a presOf or forEach axis list selects from this point; none when the list names
     * no axis.
     */
    final List<LayoutKind> resolveNodes(PathAxisList axes, boolean hideLast)
    {
        if (axes.getAxes().size() == 0)
        {
            return new List<LayoutKind>();
        }
        return collectNodesAt(axes, false, axes.getAxes().size() - 1, hideLast);
    }

    // One step: navigate along the axis, keep the point type, then apply start, count and step.
    private List<LayoutKind> step(PathAxisList axes, int i, boolean hideLast)
    {
        List<LayoutKind> candidates = navigate(axes.getAxes().get_Item(i));
        String ptType = i < axes.getLevels().size() ? DiagramNodeType.formatNodeType(axes.getLevels().get_Item(i)) : "all";
        List<LayoutKind> typed = new List<LayoutKind>();
        for (LayoutKind kind : candidates)
        {
            if (kind.matches(ptType))
            {
                typed.addItem(kind);
            }
        }
        boolean hideLastTrans = i < axes.getEnabled().size() ? axes.getEnabled().get_Item(i) : true;
        if (hideLast && hideLastTrans && typed.size() > 0 && typed.get_Item(typed.size() - 1).isEnabled())
        {
            typed.removeAt(typed.size() - 1);
        }

        int start = i < axes.getDescendants().size() ? axes.getDescendants().get_Item(i) : 1;
        int count = i < axes.getAncestors().size() ? axes.getAncestors().get_Item(i) : 0;
        int stride = i < axes.getSiblings().size() ? axes.getSiblings().get_Item(i) : 1;
        List<LayoutKind> result = new List<LayoutKind>();
        int n = typed.size();
        if (n == 0 || stride == 0)
        {
            return result;
        }
        // A negative start counts from the end: -1 is the last point.
        int index = start > 0 ? start - 1 : n + start;
        while (index >= 0 && index < n && (count <= 0 || result.size() < count))
        {
            result.addItem(typed.get_Item(index));
            index += stride;
        }
        return result;
    }

    private boolean matches(String ptType)
    {
        if (ptType == null || "all".equals(ptType))
        {
            return true;
        }
        switch (ptType)
        {
            case "doc":
                return code == 3;
            case "node":
                return code == 1 || code == 2;
            case "norm":
                return code == 1;
            case "nonNorm":
                return code != 1;
            case "asst":
                return code == 2;
            case "nonAsst":
                return code != 2;
            case "parTrans":
                return code == 5;
            case "pres":
                return code == 4;
            case "sibTrans":
                return code == 6;
            default:
                return true;
        }
    }

    // Axis codes are the positions in PathAxisList's axis table.
    private List<LayoutKind> navigate(int axis)
    {
        List<LayoutKind> result = new List<LayoutKind>();
        switch (axis)
        {
            case 1: // ancst
            case 2: // ancstOrSelf
                if (axis == 2)
                {
                    result.addItem(this);
                }
                for (LayoutKind p = parent; p != null; p = p.parent)
                {
                    result.addItem(p);
                }
                break;
            case 3: // ch
                result.addRange(children);
                break;
            case 4: // des
            case 5: // desOrSelf
                if (axis == 5)
                {
                    result.addItem(this);
                }
                addDescendants(this, result);
                break;
            case 6: // follow
            {
                List<LayoutKind> all = new List<LayoutKind>();
                LayoutKind top = getRoot();
                all.addItem(top);
                addDescendants(top, all);
                List<LayoutKind> mine = new List<LayoutKind>();
                addDescendants(this, mine);
                for (int k = all.indexOf(this) + 1; k < all.size(); k++)
                {
                    if (!mine.containsItem(all.get_Item(k)))
                    {
                        result.addItem(all.get_Item(k));
                    }
                }
                break;
            }
            case 7: // followSib
                if (parent != null)
                {
                    for (int k = parent.children.indexOf(this) + 1; k < parent.children.size(); k++)
                    {
                        result.addItem(parent.children.get_Item(k));
                    }
                }
                break;
            case 8: // par
                if (parent != null)
                {
                    result.addItem(parent);
                }
                break;
            case 9: // preced
            {
                List<LayoutKind> all = new List<LayoutKind>();
                LayoutKind top = getRoot();
                all.addItem(top);
                addDescendants(top, all);
                for (int k = all.indexOf(this) - 1; k >= 0; k--)
                {
                    LayoutKind other = all.get_Item(k);
                    if (!isAncestor(other))
                    {
                        result.addItem(other);
                    }
                }
                break;
            }
            case 10: // precedSib
                if (parent != null)
                {
                    for (int k = parent.children.indexOf(this) - 1; k >= 0; k--)
                    {
                        result.addItem(parent.children.get_Item(k));
                    }
                }
                break;
            case 11: // root
                result.addItem(getRoot());
                break;
            case 12: // self
                result.addItem(this);
                break;
            default: // none
                break;
        }
        return result;
    }

    private LayoutKind getRoot()
    {
        LayoutKind top = this;
        while (top.parent != null)
        {
            top = top.parent;
        }
        return top;
    }

    private boolean isAncestor(LayoutKind other)
    {
        for (LayoutKind p = parent; p != null; p = p.parent)
        {
            if (p == other)
            {
                return true;
            }
        }
        return false;
    }

    private static void addDescendants(LayoutKind kind, List<LayoutKind> result)
    {
        for (LayoutKind child : kind.children)
        {
            result.addItem(child);
            addDescendants(child, result);
        }
    }

    @Override
    public String toString()
    {
        return StringHelper.concat(Integer.toString(code), ":", getName());
    }
}
