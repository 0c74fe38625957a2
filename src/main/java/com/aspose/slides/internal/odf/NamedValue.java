/*
 * Pairs an element name with a value object, so a parent can keep alternative child types in one
 * field and tell them apart by name when writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;

public class NamedValue
{
	private String name = StringHelper.EMPTY;

	private Object value = null;

	public NamedValue(String name, Object value)
	{
		this.name = name;
		this.value = value;
	}

	public final String getName()
	{
		return name;
	}

	/**
	 * Casts the stored value, so it throws ClassCastException when the value is not an
	 * ElementBase3.
	 */
	public final ElementBase3 getElement()
	{
		return (ElementBase3)value;
	}

	public final Object getValue()
	{
		return value;
	}

	public final void setValue(Object value)
	{
		this.value = value;
	}

	public static abstract class Factory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract NamedValue create(String name);
	}

}
