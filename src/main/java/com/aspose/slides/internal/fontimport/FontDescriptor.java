package com.aspose.slides.internal.fontimport;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.ms.System.StringHelper;

/** 
 Describes a font by its family and style names.
*/
public class FontDescriptor
{
	/**
	 * Family and style names are fixed at construction; only the extra data and the stream can
	 * change later.
	 */
	private String familyName;

	/** 
	 Returns a name of the font's family.
	 
	*/
	public final String getFamilyName()
	{
		return familyName;
	}
	private String styleName;

	/** 
	 Returns a style name (Bold, Italic) of the font.
	 
	*/
	public final String getStyleName()
	{
		return styleName;
	}
	private FontDataHandle extraData;

	/** 
	 Returns a font data identifier.
	 
	*/
	public final FontDataHandle getExtraData()
	{
		return extraData;
	}
	/** 
	 Sets a font data identifier.
	 
	*/
	public final void setExtraData(FontDataHandle value)
	{
		extraData = value;
	}
	/**
	 * Setting a new stream does not dispose the previous one.
	 */
	private RasterImageSaver stream;

	/** 
	 Returns a stream from which the font was extracted.
	 
	*/
	public final RasterImageSaver getStream()
	{
		return stream;
	}
	/** 
	 Sets a stream from which the font was extracted.
	 
	*/
	public final void setStream(RasterImageSaver value)
	{
		stream = value;
	}

	/**
	 * The size of the image the descriptor carries, in millipoints (its pixels at its resolution);
	 * an empty size when it carries none.
	 */
	public final com.aspose.slides.internal.drawing2.Size getSize()
	{
		if (stream == null)
		{
			return new com.aspose.slides.internal.drawing2.Size(0, 0);
		}
		return new com.aspose.slides.internal.drawing2.Size(
				Math.round(stream.getWidth() * 72000f / stream.getHorizontalResolution()),
				Math.round(stream.getHeight() * 72000f / stream.getVerticalResolution()));
	}

	public static Object classKey = com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(RasterImageSaver.class);
	public static Object hasMoreImagesKey = "HAS_MORE_IMAGES";
	private Dictionary<Object, RasterImageSaver> streams = new Dictionary<Object, RasterImageSaver>();

	/**
	 @param familyName The family name of the current font.
	 @param styleName The style name (like Bold or Italic) of the current font.
	*/
	public FontDescriptor(String familyName, String styleName)
	{
		this.familyName = familyName;
		this.styleName = styleName;
	}

	@Override
	public String toString()
	{
		// Formats as "family (style)", for example "Helvetica (Bold)".
		return StringHelper.concat4(getFamilyName(), " (", getStyleName(), ")");
	}
}
