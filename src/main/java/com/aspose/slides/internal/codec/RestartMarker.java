package com.aspose.slides.internal.codec;

/**
 * Define-restart-interval segment (DRI, ITU T.81 B.2.4.4): Lr (always 4) and Ri, the number of
 * MCUs between restart markers.
 */
public class RestartMarker
{
	private final int interval;

	public RestartMarker(int interval)
	{
		this.interval = interval;
	}

	public final int getInterval()
	{
		return interval;
	}

	/**
	 * Reads the segment body after the DRI marker.
	 */
	public static RestartMarker read(BufferedByteReader reader)
	{
		int[] length = { 0 };
		reader.readUnsignedShort(length);
		int[] interval = { 0 };
		reader.readUnsignedShort(interval);
		// A longer segment than the standard four bytes is skipped to its end.
		if (length[0] > 4)
		{
			reader.skip(length[0] - 4);
		}
		return new RestartMarker(interval[0]);
	}
}
