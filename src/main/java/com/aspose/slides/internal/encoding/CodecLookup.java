package com.aspose.slides.internal.encoding;

import com.aspose.slides.internal.imaging3.ImageCodecInfo;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.ms.System.Guid;

/**
 * Finds the image codec that writes a given image format.
 */
public final class CodecLookup
{
	private CodecLookup()
	{
	}

	/**
	 * The first codec whose format id is the format's GUID, or null when there is none.
	 */
	public static ImageCodecInfo findEncoder(ImageFormat format)
	{
		for (ImageCodecInfo codec : ImageCodecInfo.getCodecs())
		{
			if (Guid.areEqual(codec.getFormatId(), format.getGuid()))
			{
				return codec;
			}
		}
		return null;
	}
}
