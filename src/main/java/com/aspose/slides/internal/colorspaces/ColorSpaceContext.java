package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.widths.PdfFunction;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.pdf.ValueList;

/**
 Color space representation inside the pdf.
*/
public class ColorSpaceContext
{
	/**
	 Gets or specifies abstract colorspace.
	*/
	private ColorSpace colorSpace;
	public final ColorSpace getColorSpace()
	{
		return colorSpace;
	}
	public final void setColorSpace(ColorSpace value)
	{
		colorSpace = value;
		// A new color space invalidates the cached color, so the cache is reset to the empty color
		// here and in every other setter.
		ArgbColor.EMPTY.cloneTo(cache);
	}
	
	/**
	 List of color space parameters.
	*/
	private ValueList array;
	
	/**
	 The T-transformer.
	*/
	private PdfFunction tintTransform;
	public final void setTintTransform(PdfFunction value)
	{
		tintTransform = value;
		ArgbColor.EMPTY.cloneTo(cache);
	}
	
	/**
	 * This is the last computed color. It is overwritten with the empty color whenever an input
	 * that affects it changes.
	 */
	private ArgbColor cache = new ArgbColor();
	
	/**
	 Initializes the color space with the default settings.
	*/
	public ColorSpaceContext()
	{
		this.colorSpace = new DeviceGrayColorSpace();
		this.array = new ValueList();
		ArgbColor.EMPTY.cloneTo(this.cache);
		// The default is a single zero component. setDefaults resets the cache again after the
		// array is replaced.
		setDefaults(new float[] {0.0f});
	}
	
	/**
	 Sets the array of component values and resets the cached color.
	 
	 @param value the array of component values
	*/
	public final void setDefaults(float[] value)
	{
		array.setFloatArray(value);
		ArgbColor.EMPTY.cloneTo(cache);
	}
}
