/*
 * Adapts a loader so that each decoded block comes from a BitReader built over the strip reader.
 * The planar configuration must be set before prepareRead, because it is passed to the reader only
 * when the reader is built.
 */
package com.aspose.slides.internal.tiff2;

import com.aspose.slides.internal.deflate.BitReader;
import com.aspose.slides.internal.encoding2.TiffStripReader;
import com.aspose.slides.internal.io3.DecodeResult;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

public class IntStripReader extends TiffImageLoader {
	private int planarConfiguration;
	private BitReader decoder;

	public final void setPlanarConfiguration(int value) {
		// A change after prepareRead does not reach the decoder already built; it defaults to 0 if
		// never set.
		planarConfiguration = value;
	}

	public IntStripReader(TiffFrameOptions options, int offsetCount, int byteCount, DecoderOptions sourceSettings) {
		super(options, offsetCount, byteCount, sourceSettings);
	}

	@Override
	protected void prepareRead(TiffStripReader reader) {
		decoder = new BitReader(reader, planarConfiguration);
		// The new reader is reset at once, so every strip starts decoding from a fresh state.
		decoder.reset();
	}

	@Override
	protected DecodeResult decodeBlock(byte[] buffer, int capacity) {
		return decoder.decode(buffer, capacity);
	}
}
