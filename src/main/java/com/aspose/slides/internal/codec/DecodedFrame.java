package com.aspose.slides.internal.codec;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.RasterContext;
import com.aspose.slides.internal.state.ExifData;
import com.aspose.slides.internal.streams.StreamWrapper;
import com.aspose.slides.internal.xmpmodel.ImageDescription;

/**
 * A loaded JPEG frame under the names the marker reader of package jpeg7 uses; {@link JpegImage}
 * is the frame, and each member here passes on to the JpegImage member of the same role.
 */
public abstract class DecodedFrame extends RasterContext
{
	/**
	 * A new frame of the given colour type and size whose pixels the stage decodes. The reader
	 * takes height from FrameHeader.getLines and width from getSamplesPerLine, but FrameHeader.read
	 * fills those two the other way round (lines holds the samples per line), and the decoding
	 * stage takes getLines as its row length; so the two sizes arrive swapped and are put back.
	 */
	public static DecodedFrame create(int format, int height, int width, PipelineStage sink)
	{
		return JpegImage.create(height, width, format, sink);
	}

	public abstract StreamWrapper getStreamData();

	public abstract void setProfileStream(StreamWrapper value);

	public abstract StreamWrapper getFallbackData();

	public abstract void setProfileData(StreamWrapper value);

	public abstract void setProfile(EmbeddedProfile value);

	public abstract boolean isInterlaced();

	public abstract void setXmpMetadata(ImageDescription value);

	public abstract void setFrameHeader(JfifHeader value);

	public abstract void setExifMetadata(ExifData value);

	public abstract void setUserComment(String value);

	/**
	 * The frame stream that the decoding stage reads, as {@link #setProfileStream}.
	 */
	public final void setPalette(StreamWrapper value)
	{
		setProfileStream(value);
	}

	/**
	 * The second stream of the frame, as {@link #setProfileData}; null stays null.
	 */
	public final void setIccProfile(ByteStream value)
	{
		setProfileData(value == null ? null : StreamWrapper.wrap(value));
	}

	/**
	 * The JFIF (APP0) header, as {@link #setFrameHeader}.
	 */
	public final void setJfif(JfifHeader value)
	{
		setFrameHeader(value);
	}

	/**
	 * The Exif (APP1) metadata, as {@link #setExifMetadata}.
	 */
	public final void setSegments(ExifData value)
	{
		setExifMetadata(value);
	}

	/**
	 * The XMP metadata, as {@link #setXmpMetadata}.
	 */
	public final void setImageDescription(ImageDescription value)
	{
		setXmpMetadata(value);
	}

	/**
	 * The text of the COM segment, as {@link #setUserComment}.
	 */
	public final void setComment(String value)
	{
		setUserComment(value);
	}

	/**
	 * The stream set by {@link #setPalette}.
	 */
	public final StreamWrapper getPixels()
	{
		return getStreamData();
	}

	/**
	 * The stream set by {@link #setIccProfile}.
	 */
	public final StreamWrapper getAlphaPixels()
	{
		return getFallbackData();
	}

	/**
	 * The flag the decoding stage reads as its pending state's isSwapped, as {@link #isInterlaced}.
	 */
	public final boolean isComplete()
	{
		return isInterlaced();
	}
}
