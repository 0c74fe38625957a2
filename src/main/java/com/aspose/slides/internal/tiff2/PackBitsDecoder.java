/*
 * Decodes PackBits-compressed TIFF strips. prepareRead wraps the strip reader in a PackBitsReader,
 * and each decodeBlock call fills the whole output buffer from it. The reader keeps its input
 * buffer and run state between calls, so a run cut off by the end of one output buffer continues
 * in the next call.
 */
package com.aspose.slides.internal.tiff2;

import com.aspose.slides.internal.encoding2.TiffStripReader;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.DecodeResult;
import com.aspose.slides.internal.io3.StripData;
import com.aspose.slides.internal.strips.StripSource;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

public class PackBitsDecoder extends TiffImageLoader {
	public PackBitsDecoder(TiffFrameOptions opts, int tileWidth, int tileHeight, DecoderOptions settings) {
		super(opts, tileWidth, tileHeight, settings);
	}

	private PackBitsReader reader;

	@Override
	protected void prepareRead(TiffStripReader reader) {
		PackBitsDecoder.this.reader = new PackBitsReader(reader);
	}

	@Override
	protected DecodeResult decodeBlock(byte[] buffer, int offset) {
		return reader.decode(buffer);
	}

	private static class PackBitsReader {
		public PackBitsReader(StripSource uncompressedSource) {
			input = uncompressedSource;
		}

		private byte[] buffer = null;
		private int bufferLength;
		private int bufferPos;
		// 0: read a header byte, 1: copy literal bytes, 2: repeat one byte
		private int state = 0;
		private int runCount;
		private int runLength;
		private StripSource input;

		/**
		 * Fills result until it is full or the input ends, and count reports the bytes written. It
		 * fails only for a strip with status 2, passing on that strip's message.
		 */
		public final DecodeResult decode(byte[] result) {
			DecodeResult readResult = new DecodeResult();
			int resultPos = 0;
			int resultLength = result.length;
			while (resultPos < resultLength) {
				// A new strip is fetched whenever the current one is used up, even between a
				// repeat header and its data byte.
				if ((buffer == null) || (bufferPos > (bufferLength - 1))) {
					StripData packBitsData = input.fetchStrip().copy();
					if (packBitsData.status == 1) {
						break;
					} else if (packBitsData.status == 2) {
						DecodeResult failure = new DecodeResult();
						failure.success = false;
						failure.message = packBitsData.message;
						return failure;
					} else {
						buffer = packBitsData.data;
						bufferLength = packBitsData.length;
						bufferPos = 0;
					}

				}
				if (state == 0) {
					byte code = buffer[bufferPos++];
					// Header 0 to 127 starts a literal run of code + 1 bytes, so 2 copies the next
					// 3 bytes. Header -1 to -127 repeats the next byte -code + 1 times, so -3
					// writes it 4 times.
					if ((code >= 0) && (code <= 127)) {
						state = 1;
						runLength = code + 1;
						runCount = 0;
						continue;
					} else if ((code <= -1) && (code >= -127)) {
						state = 2;
						runLength = -code + 1;
						runCount = 0;
						continue;
					} else
						bufferPos++;
				} else if (state == 1) {
					// Stops at the end of the strip or of the output; the run resumes on the next
					// pass.
					while ((runCount < runLength) && (bufferPos < bufferLength) && (resultPos < resultLength)) {
						result[resultPos++] = buffer[bufferPos++];
						runCount++;
					}
					if (runCount == runLength)
						state = 0;
				} else if (state == 2) {
					// The repeated byte stays unconsumed until the run is complete, so a run split
					// across output buffers can still read it.
					byte code = buffer[bufferPos];
					while ((runCount < runLength) && (resultPos < resultLength)) {
						result[resultPos++] = code;
						runCount++;
					}
					if (runCount == runLength) {
						bufferPos++;
						state = 0;
					}
				}
			}
			readResult = new DecodeResult();
			readResult.success = true;
			readResult.count = resultPos;
			return readResult;
		}
	}
}
