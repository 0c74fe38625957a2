/*
 * Base node of a layout tree in which each node is tied to one math element. addChild links a
 * child to its parent. update and finish flatten the subtree in pre-order, meaning this node
 * first, then each child followed by that child's subtree. They renumber index along the way and
 * call the hooks: update skips nodes hidden directly or through an ancestor, while finish visits
 * every node. apply runs its hooks in a fixed order: prepare, formatting, then layout.
 * findAncestor walks upward through the tree, and findAll and collectMatching walk downward.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.AsyncPredicate;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

abstract class MathElementNode
{
	private final IMathElement element;

	public final MathLineLayout getLineLayout()
	{
		// Returns null when no ancestor is a MathLineLayout; the search starts at the parent, so
		// this node is never returned.
		MathLineLayout result = findAncestor(MathLineLayout.class);
		return result;
	}

	private MathElementNode parent;
	public final MathElementNode getParent()
	{
		return this.parent;
	}

	private final List<MathElementNode> children;
	public final MathElementNode[] getChildArray()
	{
		return children.toArray(new MathElementNode[0]);
	}

	private float x;
	public final float getX()
	{
		return x;
	}
	public final void setX(float value)
	{
		x = value;
	}
	private float y;
	public final float getY()
	{
		return y;
	}
	public final void setY(float value)
	{
		y = value;
	}
	public final float getAbsoluteX()
	{
		return this.parent != null ? this.parent.getAbsoluteX() + width : width;
	}
	public final float getAbsoluteY()
	{
		return this.parent != null ? this.parent.getAbsoluteY() + height : height;
	}

	public final PointD getCenter()
	{
		return new PointD(getAbsoluteX() + getX() / 2, getAbsoluteY() + getY() / 2);
	}

	public final FloatRectangle getBounds()
	{
		return new FloatRectangle(getAbsoluteX(), getAbsoluteY(), getX(), getY());
	}

	private float width;
	public final float getWidth()
	{
		return width;
	}
	public final void setWidth(float value)
	{
		width = value;
	}
	private float height;
	public final float getHeight()
	{
		return height;
	}
	public final void setHeight(float value)
	{
		height = value;
	}

	private int index;
	private boolean visible;

	public boolean isVisible()
	{
		return visible;
	}

	protected MathElementNode(IMathElement relatedMathElement)
	{
		element = relatedMathElement;
		// visible is private and is set only here, so isVisible returns true unless a subclass
		// overrides it.
		visible = true;
		
		children = new List<MathElementNode>();
	}

	protected void onUpdate()
	{
	}

	public final void update()
	{
		// flattenTree also rewrites every node's index to its pre-order position.
		Iterator iterator = flattenTree().iterator();
		try
		{
			while (iterator.hasNext())
			{
				MathElementNode current = (MathElementNode)iterator.next();
				// A node is skipped when any ancestor is hidden, even if its own flag is true.
				if (current.isEffectivelyVisible() == false)
				{
					 continue;
				}

				current.onUpdate();
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	protected void onFinish()
	{

	}

	public final void finish()
	{
		// Unlike update, finish calls onFinish on hidden nodes as well.
		Iterator iterator = flattenTree().iterator();
		try
		{
			while (iterator.hasNext())
			{
				((MathElementNode)iterator.next()).onFinish();
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	public final void addChild(MathElementNode child)
	{
		// Setting parent is what lets findAncestor and isEffectivelyVisible walk upward from the
		// child.
		child.parent = this;

		children.addItem(child);
	}

	public final void apply(PointF center)
	{
		// The order is fixed: reset clears dirty and ready and runs onPrepare, then formatting,
		// then layout. markDirty then leaves dirty true and ready false until markReady is called.
		resetState(center);
		applyFormatting(center);
		applyPosition(center);
		markDirty();
	}

	private boolean dirty;

	private boolean ready;
	public final void markReady()
	{
		ready = true;
	}
	private void markDirty()
	{
		dirty = true;
		ready = false;
	}

	protected void onPrepare(PointF center){ }

	protected void onApplyFormatting(PointF center){ }

	protected void onApplyLayout(PointF center)
	{
		// The default layout stores the given center as this node's x and y.
		setX(center.getX());
		setY(center.getY());
	}

	// Returns the nearest ancestor of the given type, or null if there is none.
	protected final <T extends MathElementNode> T findAncestor(Class<T> originClass)
	{
		MathElementNode result = null;
		// The loop stops at the first ancestor whose cast is non-null, so the nearest match wins.
		for (MathElementNode parent = this.parent; parent != null && result == null; parent = parent.parent)
		{
			result = com.aspose.slides.internal.xmlnames.TypeCasts.cast(parent, originClass);
		}
		return (T)result;
	}

	protected final <T extends MathElementNode> List<T> findAll(final Class<T> oc, final AsyncPredicate<T> pred)
	{
		final List<T> result = new List<T>();
		// The node itself is tested first, so when it matches it comes before its descendants in
		// the result.
		T self = com.aspose.slides.internal.xmlnames.TypeCasts.cast(this, oc);
		if (self != null && pred.invoke(self))
		{
			result.addItem(self);
		}
		collectMatching(oc, this, result, pred);
		return result;
	}

	protected final <T extends MathElementNode> void collectMatching(final Class<T> oc, final MathElementNode node, List<T> result, final AsyncPredicate<T> pred)
	{
		for (MathElementNode current : node.getChildArray())
		{
			T ofType = com.aspose.slides.internal.xmlnames.TypeCasts.cast(current, oc);
			if (ofType != null && pred.invoke(ofType))
			{
				result.addItem(ofType);
			}
			// The recursion runs whether or not the current node matched, so matches under
			// non-matching nodes are still found.
			collectMatching(oc, current, result, pred);
		}
	}

	private List<MathElementNode> flattenTree()
	{
		List<MathElementNode> flatList = new List<MathElementNode>();
		flatList.addItem(this);
		flattenInto(flatList);
		// Example: the root gets index 0, its first child 1, that child's first child 2, and the
		// root's second child the next number after that subtree.
		for (int idx = 0; idx < flatList.size(); idx++)
		{
			flatList.get_Item(idx).index = idx;
		}
		return flatList;
	}

	private void flattenInto(List<MathElementNode> list)
	{
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				MathElementNode el = (MathElementNode)iterator.next();
				list.addItem(el);
				el.flattenInto(list);
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	private boolean isEffectivelyVisible()
	{
		boolean visible = isVisible();
		MathElementNode parent = getParent();
		// The walk stops at the first hidden ancestor or at the root.
		while (visible && parent != null)
		{
			visible = parent.isVisible();
			parent = parent.getParent();
		}
		return visible;
	}

	private void resetState(PointF center)
	{
		this.dirty = false;
		this.ready = false;

		onPrepare(center);
	}

	private void applyFormatting(PointF center)
	{
		onApplyFormatting(center);
	}

	private void applyPosition(PointF center)
	{
		onApplyLayout(center);
	}
}
