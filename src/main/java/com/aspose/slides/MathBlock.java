package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.odf.ElementBase3;

/**
 * A sequence of math elements written one after another (the content of a formula line or of
 * a function argument).
 */
public class MathBlock extends MathElementBase implements IMathBlock, IMathElementCollection
{
	private final MathElementList elements;

	public MathBlock()
	{
		elements = new MathElementList();
	}

	MathBlock(int capacity)
	{
		elements = new MathElementList(capacity);
	}

	/**
	 * A block holding the one element.
	 */
	public MathBlock(IMathElement element)
	{
		this();
		add(element);
	}

	@Override
	boolean isMathBlock()
	{
		return true;
	}

	@Override
	public final int getCount()
	{
		return elements.getCount();
	}

	public final IMathElement get_Item(int index)
	{
		return elements.get_Item(index);
	}

	/**
	 * Appends the element; it must not belong to another block yet.
	 */
	public final void add(IMathElement item)
	{
		((MathElementBase) item).setParent(this);
		elements.add(item);
	}

	public final void insert(int index, IMathElement item)
	{
		((MathElementBase) item).setParent(this);
		elements.insert(index, item);
	}

	public final boolean remove(IMathElement item)
	{
		boolean removed = elements.remove(item);
		if (removed)
			((MathElementBase) item).resetParent();
		return removed;
	}

	public final void removeAt(int index)
	{
		((MathElementBase) elements.get_Item(index)).resetParent();
		elements.removeAt(index);
	}

	public final void clear()
	{
		for (int i = 0; i < elements.getCount(); i++)
			((MathElementBase) elements.get_Item(i)).resetParent();
		elements.clear();
	}

	public final boolean contains(IMathElement item)
	{
		return elements.contains(item);
	}

	public final int indexOf(IMathElement item)
	{
		return elements.indexOf(item);
	}

	public final void copyTo(IMathElement[] arr, int arrayIndex)
	{
		elements.copyTo(arr, arrayIndex);
	}

	/**
	 * Appends the elements of the other block, in order.
	 */
	final void joinBlock(IMathBlock block)
	{
		java.util.Iterator it = block.iterator();
		while (it.hasNext())
			add((IMathElement) it.next());
	}

	@Override
	public final IGenericEnumerator<IMathElement> iterator()
	{
		return elements.iterator();
	}

	/**
	 * An array holding the elements of the block, one each, as MathArray takes a container.
	 */
	@Override
	public IMathArray toMathArray()
	{
		return new MathArray((IMathElementCollection) this);
	}

	@Override
	ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor)
	{
		return visitor.convertBlock(this);
	}

	@Override
	MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor)
	{
		return visitor.visitBlock(this);
	}

	@Override
	String acceptTextVisitor(ITextVisitor visitor)
	{
		return visitor.getBlockTag(this);
	}

	@Override
	void acceptBuilderVisitor(IBuilderVisitor visitor)
	{
		visitor.visitBlock(this);
	}
}
