package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.stripdecoding.StripDecoder;
import com.aspose.slides.internal.strips.StripLoader;

/**
 * Hands a requested image region to the decoder that fills it.
 */
public final class StripDispatcher
{
	private StripDispatcher()
	{
	}

	/**
	 * Decodes region through decoder.
	 */
	public static void dispatch(IntRectangle region, StripDecoder decoder)
	{
		decoder.decodeStrip(region.copy());
	}

	/**
	 * Loads region through loader.
	 */
	public static void dispatch(IntRectangle region, StripLoader loader)
	{
		loader.load(region.copy());
	}
}
