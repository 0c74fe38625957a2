/*
 * Base of a tree of layout nodes, each keeping a parent link, an offset relative to its parent, a
 * size and a visibility flag. layoutTree and updateTree flatten the subtree, this node first and
 * then its descendants depth-first, number them, and sort them by inherited priority with that
 * numbering as the tie-breaker before visiting them. applyState runs the apply, style and size
 * steps in a fixed order on one node. Absolute position and visibility are both derived by walking
 * up the parent chain.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

abstract class SceneNode implements Comparable
{
    private final List<SceneNode> children;
    private SceneNode parent;
    /**
     * Cleared at the start of applyState and set again at its end.
     */
    private boolean invalidated;
    /**
     * Set by markUpdated; applyState leaves it false.
     */
    private boolean updated;
    private float offsetX;
    private float offsetY;
    private float width;

    /**
     * Searches ancestors only, never this node, and yields null when none is a ChartElementLayout.
     */
    public final ChartElementLayout getOwnerOfType()
    {
        return this.findAncestor(ChartElementLayout.class);
    }

    private boolean visible = true;

    public final SceneNode getParent()
    {
        return this.parent;
    }

    public final SceneNode[] getChildrenArray()
    {
        return this.children.toArray(new SceneNode[0]);
    }

    public final float getWidth()
    {
        return this.width;
    }

    public final void setWidth(float value)
    {
        this.width = value;
    }

    /**
     * The same width as getWidth; layout code reads and writes the size under both names.
     */
    public final float getWidth2()
    {
        return this.width;
    }

    public final void setWidth2(float value)
    {
        this.width = value;
    }

    private float height;

    public final float getHeight2()
    {
        return this.height;
    }

    public final void setHeight2(float value)
    {
        this.height = value;
    }

    public final float getHeight()
    {
        return this.height;
    }

    public final void setHeight(float value)
    {
        this.height = value;
    }

    /**
     * Offsets add up along the parent chain, e.g. a root at offset 10 with a child at 5 places the
     * child at 15.
     */
    public final float getAbsoluteX()
    {
        return this.parent != null ? this.parent.getAbsoluteX() + offsetX : offsetX;
    }

    public final float getAbsoluteY()
    {
        return this.parent != null ? this.parent.getAbsoluteY() + offsetY : offsetY;
    }

    public final PointD getCenter()
    {
        return new PointD(this.getAbsoluteX() + this.getWidth() / 2f,
            this.getAbsoluteY() + this.getHeight() / 2f);
    }

    public final FloatRectangle getBounds()
    {
        return new FloatRectangle(this.getAbsoluteX(), this.getAbsoluteY(), this.getWidth(),
            this.getHeight());
    }

    public final float getOffsetX()
    {
        return this.offsetX;
    }

    public final void setOffsetX(float value)
    {
        this.offsetX = value;
    }

    public final float getOffsetY()
    {
        return this.offsetY;
    }

    public final void setOffsetY(float value)
    {
        this.offsetY = value;
    }

    /**
     * 0 means no priority of its own, so stackValues lets such a node inherit from its ancestors.
     */
    public int getPriority()
    {
        return 0;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    protected SceneNode()
    {
        this.children = new List<SceneNode>();
    }

    protected void layoutSelf() { }

    void onDetach() { }

    /**
     * Visits nodes in collectTree order, this node included; a node under a hidden ancestor is
     * skipped even though it is in the list.
     */
    public final void layoutTree()
    {
        final Iterator<SceneNode> iterator = this.collectTree().iterator();
        try
        {
            while (iterator.hasNext())
            {
                final SceneNode node = iterator.next();
                if (node.isEffectivelyVisible())
                {
                    node.layoutSelf();
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Unlike layoutTree, every collected node gets onUpdate, visible or not.
     */
    public final void updateTree()
    {
        final Iterator<SceneNode> iterator = this.collectTree().iterator();
        try
        {
            while (iterator.hasNext())
            {
                iterator.next().onUpdate();
            }
        }
        finally
        {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Only the child's parent link and this list change; a former parent still lists the child,
     * and adding it twice lists it twice.
     */
    public final void addChild(SceneNode child)
    {
        child.parent = this;
        this.children.addItem(child);
    }

    public final void removeChild(SceneNode child)
    {
        child.parent = null;
        this.children.removeItem(child);
    }

    /**
     * The removed children keep their parent link, unlike with removeChild.
     */
    public final void removeAllChildren()
    {
        this.children.clear();
    }

    /**
     * Order is onApply, onApplyStyle, applySize, then the flag reset, so a hook reading getWidth
     * in onApply still sees the previous size.
     */
    public final void applyState(PointF size)
    {
        this.beginApply(size);
        this.applyTheme(size);
        this.applyGeometry(size);
        this.resetFlags();
    }

    protected void onUpdate() { }

    public final void markUpdated()
    {
        this.updated = true;
    }

    private void resetFlags()
    {
        this.invalidated = true;
        this.updated = false;
    }

    protected void onApply(PointF size) { }

    protected void onApplyStyle(PointF size) { }

    protected void applySize(PointF size)
    {
        this.setWidth(size.getWidth());
        this.setHeight(size.getHeight());
    }

    /**
     * The loop keeps climbing while the cast yields null, so it stops at the nearest ancestor of
     * targetType or at the root.
     */
    @SuppressWarnings("unchecked")
    protected final <T extends SceneNode> T findAncestor(Class<T> targetType)
    {
        T result = null;
        SceneNode currentNode = this.parent;

        while (currentNode != null && result == null)
        {
            result = TypeCasts.cast(currentNode, targetType);
            currentNode = currentNode.parent;
        }

        return result;
    }

    private void beginApply(PointF size)
    {
        this.updated = false;
        this.invalidated = false;
        this.onApply(size);
    }

    private void applyTheme(PointF size)
    {
        this.onApplyStyle(size);
    }

    private void applyGeometry(PointF size)
    {
        this.applySize(size);
    }

    /**
     * Example: root R with children A (priority 3) and B, and C under A, is numbered R0 A1 C2 B3;
     * C inherits 3, so the sorted order is R, B, A, C.
     */
    private List<SceneNode> collectTree()
    {
        final List<SceneNode> allNodes = new List<SceneNode>();
        allNodes.addItem(this);
        this.collectDescendants(allNodes);

        // Set index values after all nodes are collected.
        for (int i = 0; i < allNodes.size(); i++)
        {
            allNodes.get_Item(i).index = i;
        }

        // Sort after all nodes have been indexed.
        allNodes.sort();

        return allNodes;
    }

    private void collectDescendants(List<SceneNode> list)
    {
        final Iterator<SceneNode> iterator = this.children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                final SceneNode child = iterator.next();
                list.addItem(child);
                child.collectDescendants(list);
            }
        }
        finally
        {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Pre-order position assigned by collectTree; compareOrder reads it as the tie-breaker, so it
     * is meaningful only among nodes of the same collectTree call.
     */
    private int index;

    /**
     * Ascending by inherited priority, then by index; priorities are recomputed from the ancestor
     * chain on every comparison.
     */
    public final int compareOrder(SceneNode other)
    {
        final int ourStack = this.stackValues();
        final int theirStack = other.stackValues();

        if (ourStack == theirStack)
        {
            // Compare by index.
            if (this.index == other.index)
            {
                return 0;
            }
            else if (this.index > other.index)
            {
                return 1;
            }
            else
            {
                return -1;
            }
        }
        else if (ourStack > theirStack)
        {
            return 1;
        }
        else
        {
            return -1;
        }
    }

    /**
     * False as soon as this node or any ancestor is hidden.
     */
    private boolean isEffectivelyVisible()
    {
        boolean visibility = this.isVisible();
        SceneNode node = this.getParent();

        while (visibility && node != null)
        {
            visibility = node.isVisible();
            node = node.getParent();
        }

        return visibility;
    }

    /**
     * Only a zero starting value is replaced, by the first ancestor priority above 0: own 0 under
     * parents 0, 2 and 5 gives 2, while own 1 stays 1.
     */
    private int stackValues()
    {
        int zOrder = this.getPriority();
        SceneNode node = this.getParent();

        // A node without its own priority takes the nearest higher priority of its ancestors.
        while (node != null)
        {
            final int priority = node.getPriority();
            if (priority > zOrder && zOrder == 0)
            {
                zOrder = priority;
            }

            node = node.getParent();
        }

        return zOrder;
    }

    /**
     * Casts o to SceneNode, so any other type throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return this.compareOrder((SceneNode) o);
    }
}
