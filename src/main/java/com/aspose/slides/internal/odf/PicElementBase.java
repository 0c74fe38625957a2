package com.aspose.slides.internal.odf;

/**
 * Base of the picture element (pic) of a slide and of a chart drawing: nvPicPr, blipFill, spPr and
 * the optional style.
 */
public abstract class PicElementBase extends ElementBase3
{
	public abstract NonVisualBase getNvPicPr();

	public abstract BlipFillPropertiesElementData getBlipFill();

	public abstract ShapePropertiesData getSpPr();

	public abstract StyleReferencesData getStyle();

	/** Creates the style references (style); null where the picture kind has none. */
	public StyleReferencesData.Factory getStyleAdder()
	{
		return null;
	}

	public static abstract class AddFallbackDelegate extends com.aspose.slides.ms.System.Delegate
	{
		public abstract PicElementBase create();
	}

	public static abstract class SetFallbackDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
