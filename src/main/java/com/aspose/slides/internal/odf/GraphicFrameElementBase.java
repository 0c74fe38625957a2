package com.aspose.slides.internal.odf;

/**
 * Base of a graphic frame element (graphicFrame) of a slide and of a chart drawing:
 * nvGraphicFramePr, xfrm, graphic and, on a slide frame, extLst.
 */
public abstract class GraphicFrameElementBase extends ElementBase3
{
	public abstract NonVisualGraphicFrameElementBase getNvGraphicFramePr();

	public abstract Transform2D getXfrm();

	public abstract GraphicDataElementData getGraphic();

	/**
	 * extLst. A frame of a chart drawing has no such child, so there it is null.
	 */
	public ElementBase2 getExtLst()
	{
		return null;
	}

	public ElementBase2.ElementSetter getSetExtLstDelegate()
	{
		return null;
	}

	/** Creates a choice frame of an alternate content and hands it back. */
	public static abstract class AddChoiceDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract GraphicFrameElementBase create();
	}

	/** Names the setter of a choice frame of an alternate content. */
	public static abstract class SetChoiceDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}
}
