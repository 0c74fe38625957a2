package com.aspose.slides.internal.odf;

/**
 * Base of a connector shape element (cxnSp) of a slide and of a chart drawing: nvCxnSpPr, spPr, an
 * optional style and, on a slide connector, extLst.
 */
public abstract class ElementParserBase extends ElementBase3
{
	public abstract ShapeElementBase getNonVisualProps();

	public abstract ShapePropertiesData getShapeProps();

	public abstract StyleReferencesData getStyle();

	/**
	 * Adds the style child; throws when one is already present.
	 */
	public abstract StyleReferencesData.Factory getStyleAddDelegate();

	/**
	 * extLst. A connector of a chart drawing has no such child, so there it is null.
	 */
	public ElementBase2 getExtLst()
	{
		return null;
	}

	public ElementBase2.ElementSetter getExtLstSetter()
	{
		return null;
	}
}
