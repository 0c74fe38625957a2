package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A variation of a chart color style (cs:variation): the ordered color transforms applied to the
 * style's colors in one pass of the color cycle. It has no attributes of its own.
 */
public class ColorVariationElementData extends ColorTransformList
{
	public ColorVariationElementData(XmlReader reader)
	{
		super(reader);
	}

	public ColorVariationElementData()
	{
		super();
	}

	/** Creates a variation. */
	public static abstract class ElementFactory extends DelegateBase
	{
	}

	/** Appends a variation. */
	public static abstract class ElementSetter extends DelegateBase
	{
	}
}
