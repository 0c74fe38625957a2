package com.aspose.slides.internal.ole2;

/**
 * Record type 61757: a property list of a time node or behavior: values whose header instance
 * names the property (for example 4 color space, 5 direction of a color behavior).
 */
public class AttributeList extends ContainerNode
{
	public AttributeList()
	{
		super(61757);
	}

	/** The value of property id, or null. */
	public final TypedValue getValue(short id)
	{
		return findChild(TypedValue.class, id);
	}
}
