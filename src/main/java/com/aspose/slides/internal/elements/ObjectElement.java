/*
 * A container node that carries an arbitrary value and a tag name; when visited, its children are
 * walked only if the visitor's enter returns true, and leave is called only in that case.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.text.CancelToken;

public class ObjectElement extends NodeContainer
{
	private Object value;

	@Override
	public void accept(LayoutVisitor visitor, CancelToken token)
	{
		if (visitor.enter(this))
		{
			super.accept(visitor, token);
			visitor.leave(this);
		}
	}

	public final Object getValue()
	{
		return value;
	}

	public final void setValue(Object value)
	{
		this.value = value;
	}

	private String name2;

	public final String getTagName()
	{
		return name2;
	}

	public final void setName2(String value)
	{
		name2 = value;
	}
}
