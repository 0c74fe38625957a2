/*
 * Adapts a loader so that each decoded block comes from a ZlibDecoder. prepareRead builds the
 * decoder from the supplied strip reader and the predictor flag, and decodeBlock then fills
 * buffers from it.
 */
package com.aspose.slides.internal.tiff2;

import com.aspose.slides.internal.deflate.ZlibDecoder;
import com.aspose.slides.internal.encoding2.TiffStripReader;
import com.aspose.slides.internal.io3.DecodeResult;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

public class FlaggedStripReader extends TiffImageLoader {
	/**
	 * Fixed at construction and passed to every decoder that prepareRead creates.
	 */
	private final boolean predictorEnabled;
	private ZlibDecoder decoder;

	public FlaggedStripReader(TiffFrameOptions options, int offsetCount, int byteCount, DecoderOptions sourceSettings, boolean predictorEnabled) {
		super(options, offsetCount, byteCount, sourceSettings);
		this.predictorEnabled = predictorEnabled;
	}

	@Override
	protected void prepareRead(TiffStripReader reader) {
		decoder = new ZlibDecoder(reader, predictorEnabled);
	}

	@Override
	protected DecodeResult decodeBlock(byte[] buffer, int capacity) {
		// Fills the buffer from index 0 with at most capacity bytes; the decoder field is null
		// until prepareRead has run.
		return decoder.read(buffer, 0, capacity);
	}
}
