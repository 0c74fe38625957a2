package com.aspose.slides.internal.binary;

/**
 * The binary slide data that carries the slide's animation extension.
 */
public class OleSlideInfo
{
	private OleBuildContext timingInfo;

	/**
	 * The slide's animation extension, or null when the slide has none.
	 */
	public final OleBuildContext getTimingInfo()
	{
		return timingInfo;
	}

	public final void setTimingInfo(OleBuildContext value)
	{
		timingInfo = value;
	}
}
