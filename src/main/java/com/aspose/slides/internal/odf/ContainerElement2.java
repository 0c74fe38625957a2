package com.aspose.slides.internal.odf;

/**
 * Base of a group shape element (a shape tree or grpSp): nvGrpSpPr, grpSpPr, the ordered mixed list
 * of child shapes as name/value pairs, and extLst.
 */
public abstract class ContainerElement2 extends ElementBase3
{
	public abstract NonVisualPropsBase getNvGrpSpPr();

	public abstract GroupShapeProperties getGrpSpPr();

	/**
	 * Child shapes in document order; each name selects the element type of its value.
	 */
	public abstract NamedValue[] getChildren();

	/**
	 * Builds an empty child by element name and appends it.
	 */
	public abstract NamedValue.Factory getShapeAdder();

	/**
	 * extLst. A group shape of a chart drawing has no such child, so there it is null.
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
