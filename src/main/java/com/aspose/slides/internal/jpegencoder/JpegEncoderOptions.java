/*
 * Collects the settings a JPEG encoder reads: quality, which setQuality turns into a scale factor,
 * quantization tables, sampling, restart interval, colour and profile data, buffers and an image
 * header. The copy constructor carries most settings over from another instance. setQuality is the
 * one setter that checks its input, so quality and scaleFactor change together only through it.
 */
package com.aspose.slides.internal.jpegencoder;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.codec.EmbeddedProfile;
import com.aspose.slides.internal.codec.ProgressState;
import com.aspose.slides.internal.io3.ImageOptionsBase;
import com.aspose.slides.internal.jpegtables.JpegTable;
import com.aspose.slides.internal.state.ExifData;
import com.aspose.slides.internal.xmpmodel.ImageDescription;

public class JpegEncoderOptions extends ImageOptionsBase
{
	private int quality;
	private int scaleFactor;
	/**
	 * Zero unless setRestartInterval is called; the copy constructor carries it over.
	 */
	private int restartInterval = 0;
	private JpegTable quantTableLuma;
	private JpegTable quantTableChroma;
	/**
	 * Starts at 1 and, like every setter here except setQuality, accepts any value.
	 */
	private int sampling = 1;
	private String description;
	private ExifData colorSpace;
	private EmbeddedProfile profile;
	/**
	 * Defaults to 8; setBitsPerComponent stores any byte value without checks.
	 */
	private byte bitsPerComponent = 8;
	/**
	 * Starts at 104857600 (100 * 1024 * 1024) and has no setter, so every instance reports that
	 * value.
	 */
	private int maxBytes = 104857600;
	private int smoothingFactor;
	private int componentCount;
	private ProgressState filter;
	private byte[] outputBuffer;
	private byte[] inputBuffer;
	private int bytesWritten = 0;
	private boolean optimized = true;
	private ImageDescription config;

	private com.aspose.slides.internal.jpegencoder.ImageInfo header;


	/**
	 * Going through setQuality instead of assigning the field also derives scaleFactor: quality 75
	 * gives 200 - 150 = 50.
	 */
	public JpegEncoderOptions()
	{
		setQuality(75);
	}

	/**
	 * Quality and scaleFactor are copied as fields, so the range check is not rerun. Tables,
	 * profile, header and config are shared by reference. Members not assigned here, such as the
	 * buffers, filter, component count and smoothing factor, keep their initial values.
	 */
	public JpegEncoderOptions(JpegEncoderOptions options)
	{
		super(options);
		quality = options.quality;
		scaleFactor = options.scaleFactor;
		restartInterval = options.restartInterval;
		quantTableLuma = options.quantTableLuma;
		quantTableChroma = options.quantTableChroma;
		sampling = options.sampling;
		description = options.description;
		colorSpace = options.colorSpace;
		bitsPerComponent = options.bitsPerComponent;
		processMode = options.processMode;
		bitAlignment = options.bitAlignment;
		setHeader(options.getHeader());
		setMetadata(options.getMetadata());
		config = options.config;
		profile = options.profile;
	}

	public final int getMaxBytes()
	{
		return maxBytes;
	}

	@Override
	public ImageDescription getConfig()
	{
		return this.config;
	}
	@Override
	public void setConfig(ImageDescription value)
	{
		this.config = value;
	}

	public final EmbeddedProfile getProfile()
	{
		return profile;
	}
	public final void setProfile(EmbeddedProfile value)
	{
		profile = value;
	}

	public final String getDescription()
	{
		return description;
	}
	public final void setDescription(String value)
	{
		description = value;
	}

	public final ExifData getColorSpace()
	{
		return colorSpace;
	}
	public final void setColorSpace(ExifData value)
	{
		colorSpace = value;
	}

	public final int getRestartInterval()
	{
		return restartInterval;
	}
	public final void setRestartInterval(int value)
	{
		restartInterval = value;
	}

	public final int getSampling()
	{
		return sampling;
	}
	public final void setSampling(int value)
	{
		sampling = value;
	}

	public final byte getBitsPerComponent()
	{
		return bitsPerComponent;
	}
	public final void setBitsPerComponent(byte value)
	{
		bitsPerComponent = value;
	}

	/**
	 * Rejects values outside 1..100 before storing anything, so a failed call leaves both quality
	 * and scaleFactor unchanged.
	 */
	public final void setQuality(int value)
	{
		if (value > 100 || value < 1)
		{
			throw new ArgumentOutOfRangeException("Quality must be between 1 and 100.");
		}
		this.quality = value;
		this.scaleFactor = computeScale(quality);
	}

	/**
	 * Only setQuality and the copy constructor write this value, so it matches the quality stored
	 * alongside it.
	 */
	public final int getScaleFactor()
	{
		return this.scaleFactor;
	}

	public final com.aspose.slides.internal.jpegencoder.ImageInfo getHeader()
	{
		return header;
	}
	public final void setHeader(com.aspose.slides.internal.jpegencoder.ImageInfo value)
	{
		header = value;
	}

	public final JpegTable getQuantTableLuma()
	{
		return quantTableLuma;
	}
	public final void setQuantTableLuma(JpegTable value)
	{
		quantTableLuma = value;
	}

	public final JpegTable getQuantTableChroma()
	{
		return quantTableChroma;
	}
	public final void setQuantTableChroma(JpegTable value)
	{
		quantTableChroma = value;
	}

	public final int getSmoothingFactor()
	{
		return smoothingFactor;
	}
	public final void setSmoothingFactor(int value)
	{
		smoothingFactor = value;
	}

	public final int getComponentCount()
	{
		return componentCount;
	}
	public final void setComponentCount(int value)
	{
		componentCount = value;
	}

	public final ProgressState getFilter()
	{
		return filter;
	}
	public final void setFilter(ProgressState value)
	{
		filter = value;
	}

	public final byte[] getOutputBuffer()
	{
		return outputBuffer;
	}
	public final void setOutputBuffer(byte[] value)
	{
		outputBuffer = value;
	}

	public final byte[] getInputBuffer()
	{
		return inputBuffer;
	}

	public final void setInputBuffer(byte[] value)
	{
		inputBuffer = value;
	}

	public final int getBytesWritten()
	{
		return bytesWritten;
	}

	public final boolean isOptimized()
	{
		return optimized;
	}

	private int processMode;

	/**
	 * What an encoder writes: 0 tables and scan data, 1 only scan data, 2 only tables.
	 */
	public final int getProcessMode()
	{
		return processMode;
	}

	public final void setProcessMode(int value)
	{
		processMode = value;
	}

	private int bitAlignment;

	/**
	 * How samples below 8 bits are taken from a byte: 0 keeps the high bits, 1 the low bits.
	 */
	public final int getBitAlignment()
	{
		return bitAlignment;
	}

	public final void setBitAlignment(int value)
	{
		bitAlignment = value;
	}


	/**
	 * Clamps to 1..100. Quality below 50 maps to 5000 / quality with integer division, and the
	 * rest to 200 - 2 * quality. So 10 gives 500, 30 gives 166, 50 gives 100 and 100 gives 0.
	 */
	private static int computeScale(int quality)
	{
		if (quality <= 0)
		{
			quality = 1;
		}
		if (quality > 100)
		{
			quality = 100;
		}
		return quality < 50 ? 5000 / quality : 200 - (quality * 2);
	}
}
