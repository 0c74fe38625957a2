/*
 * Decodes a rectangular area of a strip-organised TIFF frame and hands the resulting pixels to a
 * PixelConsumer. decodeImage picks one of three StripDecoder implementations and passes it, with a
 * copy of the area, to StripDispatcher. Two readers walk the strips row by row: one handles
 * interleaved samples and one handles one strip set per sample. Both use a PrefixSumTable of strip
 * start rows, read bytes through StreamByteReader and turn them into int[] or long[] pixels with a
 * PixelConverter. The third reader lets a RegionDecoder call back into decodeScanRegion, which
 * reads whole strips. The row readers keep two values between rectangles: lastStrip, which lets a
 * rectangle with the same top row resume from cached predictor output, and stripEnd, which marks
 * where rows of a corrupted strip stop being filled with a constant colour.
 */
package com.aspose.slides.internal.tiff2;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.internal.regions.RegionDecodeCallback;
import com.aspose.slides.internal.regions.RegionDecoder;
import com.aspose.slides.internal.xmlnames.InstanceFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.internal.imagingexceptions.ArgumentRangeException;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.IndexedColors;
import com.aspose.slides.internal.io3.StripData;
import com.aspose.slides.internal.io3.StripDispatcher;
import com.aspose.slides.internal.pooling.ArrayPool;
import com.aspose.slides.internal.reader2.PixelConverter;
import com.aspose.slides.internal.reader2.PrefixSumTable;
import com.aspose.slides.internal.reader2.StreamByteReader;
import com.aspose.slides.internal.pixels.PixelSink16;
import com.aspose.slides.internal.rows.RowDecoder;
import com.aspose.slides.internal.pixels.ExtraSizeProvider;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.stripdecoding.StripDecoder;
import com.aspose.slides.internal.tiff.RawDataConverter;
import com.aspose.slides.internal.tiff.TiffStripImage;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.ycbcr.SegmentDecoder;
import com.aspose.slides.internal.ycbcr.SegmentLayout;
import com.aspose.slides.ms.System.AsyncPredicate;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Strip image that reads pixel areas through one of the nested decoders, sharing the frame
 * options, strip tables and memory checks of TiffStripImage with them.
 */
public class TiffStripReader2 extends TiffStripImage
{
	// maximum number of pixels per decoded area; zero or less disables the check
	private static int memoryLimit;
	/**
	 * Reader settings shared by all nested decoders; when null or in mode 0, decoding is strict
	 * and a failed strip throws, otherwise failed strips are filled with the background colour.
	 */
	private final DecoderOptions readerOptions;

	/**
	 * startY and rowCount go to TiffStripImage and are later read back through getStartY and
	 * getRowCount to build the strip row tables.
	 */
	public TiffStripReader2(TiffFrameOptions frameOptions, int startY, int rowCount, DecoderOptions decoderConfig)
	{
		super(frameOptions, startY, rowCount);
		this.readerOptions = decoderConfig;
	}

	/**
	 * Decodes the requested image area from the source reader into the row sink.
	 */
	@Override
	public void decodeImage(TiffDataReader reader, IntRectangle rect, PixelConsumer rowSink)
	{
		// A value of 1 selects the interleaved reader below; any other value selects the reader
		// that keeps separate strips per sample.
		int planarConfig = getOptions().getPlanarConfiguration();

		// Each row reader gets its own copy of the full area, whose left and right edges it keeps
		// to tell full-width rectangles from partial ones during later decodeStrip calls.
		StripDecoder decoder = planar ? new PlanarStripReader(this, reader, rowSink) : (planarConfig == 1 ? new PackedStripReader(this, reader, rowSink, rect.copy()) : (StripDecoder)new SubsampledStripReader(this, reader, rowSink, rect.copy()));
		// The dispatcher receives a copy of the area together with the chosen decoder, whose
		// decodeStrip method does the work for each rectangle.
		StripDispatcher.dispatch(rect.copy(), decoder);
	}

	/**
	 * Decoder for interleaved (chunky) pixel data stored in strips.
	 */
	static class PackedStripReader extends StripDecoder implements RowDecoder
	{
		private final TiffDataReader input;
		/**
		 * Strip byte offsets as stored; each use masks them with 0xffffffffL so they are read as
		 * unsigned 32-bit positions.
		 */
		private final long[] stripOffsets;
		private final PixelConsumer output;
		/**
		 * Maps strip indexes to rows: offsetAt(si) is the first row of strip si, offsetAt(si + 1)
		 * the row after it, and findIndex(row) the strip holding a row.
		 */
		private final PrefixSumTable stripTable;
		/**
		 * Bytes in one full image row, rounded up to a whole byte; for example, 24 bits per pixel
		 * and width 10 give 30, and 1 bit with width 10 gives (10 + 7) / 8 = 2.
		 */
		private final int rowBytes;
		private final PixelConverter predictor;
		private final DecoderOptions options;
		/**
		 * Colour written into rows of a failed strip; it starts as the IndexedColors first code
		 * and is replaced by the background colour in tolerant mode.
		 */
		private int fillValue = IndexedColors.getFirstCode();
		private final int bitsPerSample;
		/**
		 * Left and right edges of the area given at construction; a strip only advances to the
		 * next strip index when the current rectangle reaches the same right edge.
		 */
		private final int lastRow;
		private final int firstRow;
		/**
		 * Index of the last byte of a full image row; for 24 bits and width 10 it is (240 - 1) / 8
		 * = 29. A span ending here and starting at byte 0 covers whole rows.
		 */
		private final int lastStripRow;
		/**
		 * Top row of the most recent rectangle sent to the output; a later rectangle with the same
		 * top row resumes from cached predictor output.
		 */
		private int lastStrip;
		/**
		 * Row after the last failed strip; rows above it are filled with fillValue without
		 * reading. Its initial zero means nothing is filled.
		 */
		private int stripEnd;
		private final TiffStripReader2 owner;

		public PackedStripReader(TiffStripReader2 owner, TiffDataReader reader, PixelConsumer rowSink, IntRectangle rect)
		{
			firstRow = rect.getLeft();
			lastRow = rect.getRight();
			output = rowSink;
			input = reader;
			this.owner = owner;

			// calculate offsets of image strips
			stripOffsets = owner.getOptions().getCachedValues(273);
			// Built from the first row, the strip count and the row count of this strip image, so
			// row numbers in the loops are in the same coordinates as getStartY.
			stripTable = new PrefixSumTable(owner.getStartY(), stripOffsets.length, owner.getRowCount());

			// create predictor
			int[][] lookupTable = RawDataConverter.buildLookupTable(owner.getOptions());
			// The converter is told whether 16-bit output is used, which must match the long[] or
			// int[] buffers that the decode methods allocate.
			predictor = owner.createConverter(owner.getOptions(), lookupTable, rect.copy(), allSamplesSixteenBit());

			// create context for bits-per-sample conversions
			bitsPerSample = owner.getOptions().getBitsPerPixel();
			rowBytes = (bitsPerSample * owner.getImageWidth() + 7) / 8;

			// Kept so the decode loops can check the mode and the enabled flag; null is treated as
			// strict mode.
			options = owner.readerOptions;
			lastStripRow = (bitsPerSample * owner.getImageWidth() - 1) / 8;

			// fill value for corrupted blocks in tolerant mode
			if (options != null && options.getMode() != 0)
				fillValue = options.getBackgroundColor().toArgb();
		}

		/**
		 * @return {@code true} if the output accepts 64-bit pixels and all samples are 16 bit values,
		 *         {@code false} otherwise
		 */
		private boolean allSamplesSixteenBit()
		{
			// Returns true only when the consumer is a PixelSink16 and every BitsPerSample entry,
			// read as unsigned 16 bits, equals 16; an empty array also yields true once the sink
			// test passes.
			if (!TypeCasts.isInstance(output, PixelSink16.class))
				return false;
			int[] bitsPerSample = owner.getOptions().getBitsPerSample();
			for (int i = 0; i < bitsPerSample.length; i++)
				if ((bitsPerSample[i] & 0xffff) != 16)
					return false;
			return true;
		}

		@Override
		public void decodeStrip(IntRectangle rect)
		{
			Object data;
			int y = rect.getTop();
			// The upsampling path is taken for photometric 6 unless compression is 7 or 6, the
			// same test PlanarStripReader uses for its compressed flag; everything else goes
			// through plain row decoding.
			data = owner.getOptions().getPhotometricInterpretation() == 6 && owner.getCompression() != 7 && owner.getCompression() != 6 ? decodeSubsampledRows(rect.copy()) : decodeRows(rect.copy());
			// In the 16-bit path the pixels reach the PixelSink16 as long values, and
			// applyPostProcessing is not called on them.
			if (allSamplesSixteenBit())
			{
				long[] ushorts = TypeCasts.cast(data, long[].class);
				if (options != null && options.isEnabled())
				{
				}
				// blendAlpha16 and blendAlpha run over the whole buffer after post-processing,
				// only when the owner reports linear conversion.
				if (owner.isLinearConversion())
					owner.blendAlpha16(ushorts, 0, ushorts.length);
				// Recorded before the hand-off so the next decodeRows call can compare its top row
				// with it and decide whether to resume via readCurrentIndex.
				lastStrip = y;
				((PixelSink16)output).writePixels16(rect.copy(), ushorts, rect.getLocation().copy(), new IntPoint2(rect.getRight(), rect.getBottom()));
			}
			else
			{
				int[] colors = TypeCasts.cast(data, int[].class);
				// Post-processing runs when no options exist or when they are enabled, so a null
				// options object still gets it.
				if (options == null || options.isEnabled())
					applyPostProcessing(owner.getOptions(), colors, rect.copy(), options);
				if (owner.isLinearConversion())
					owner.blendAlpha(colors, 0, colors.length);
				lastStrip = y;
				// The consumer receives the area, the pixel array, the area's top-left point and a
				// point built from its right and bottom edges.
				output.consume(rect.copy(), colors, rect.getLocation().copy(), new IntPoint2(rect.getRight(), rect.getBottom()));
			}
		}

		/**
		 * Writes fillValue from index width[0] up to the smaller of total and maxWidth and
		 * advances width[0] through the one-element array. Example: width 100, 8 rows from
		 * imageTop to stripEnd, so maxWidth is 800; with width[0] = 250 it writes 550 pixels. A
		 * negative count writes nothing. long[] buffers get the channel-expanded fill colour, and
		 * other types are left unchanged.
		 */
		private void fillConstant(Object data, int total, int maxWidth, int[] width)
		{
			int count = SystemMath.min(total - width[0], maxWidth - width[0]);
			int[] data32 = TypeCasts.tryCast(data, int[].class);
			if (data32 != null)
			{
				int p32 = fillValue;
				for (int i = 0; i < count; ++i)
					data32[width[0]++] = p32;
			}
			else
			{
				long[] data64 = TypeCasts.tryCast(data, long[].class);
				if (data64 != null)
				{
					long p64 = IndexedColors.expandChannels(fillValue);
					for (int i = 0; i < count; ++i)
						data64[width[0]++] = p64;
				}
			}
		}

		/**
		 * Returns an int[] or, for 16-bit output, a long[] of the area's pixels, filled in row
		 * order by the predictor and by constant fills for failed strips.
		 */
		private Object decodeRows(IntRectangle rect)
		{
			// create context for the destination data
			int imageWidth = rect.getWidth();
			int imageLeft = rect.getLeft();
			int imageHeight = rect.getHeight();
			int imageRight = rect.getRight();
			int imageTop = rect.getTop();
			int imageBottom = rect.getBottom();
			// Pixel count of the area; the loop stops once this many pixels are written.
			int total = imageWidth * imageHeight;
			long bytesWanted;
			if (allSamplesSixteenBit())
			{
				// The byte estimate uses TypeCasts element sizes, and only the 32-bit case adds
				// padding that an ExtraSizeProvider consumer asks for.
				bytesWanted = total * TypeCasts.sizeOf(11);
			}
			else
			{
				bytesWanted = total * TypeCasts.sizeOf(9);
				ExtraSizeProvider rpad = TypeCasts.tryCast(output, ExtraSizeProvider.class);
				if (rpad != null)
					bytesWanted += rpad.getAdditionalBytes(bytesWanted);
			}
			// Two limits apply: the owner's byte check and then the static pixel limit, which
			// throws OutOfMemoryException when positive and exceeded.
			owner.checkMemoryLimit(bytesWanted);
			if (memoryLimit > 0 && total > memoryLimit)
				throw new OutOfMemoryException();
			int width = 0;
			Object data;
			if (allSamplesSixteenBit()) data = new long[total]; else data = new int[total];

			// copy state of the predictor from the cache
			if (lastStrip == imageTop)
			{
				// When this rectangle starts on the same row as the previous one, readCurrentIndex
				// copies the predictor's cached pixels into data and returns how many are already
				// filled, so decoding continues from there.
				int[] ref_width = new int[] { width };
				predictor.readCurrentIndex(data, total, ref_width);
				width = ref_width[0];
			}

			if (width < total)
			{
				// Byte span of one row within the area. Example: 24 bits, left 10, width 0, right
				// 20 gives firstByte 30, lastByte (480 - 1) / 8 = 59 and x = 30. With 1 bit, left
				// 3 and right 13, the span is bytes 0 to 1 and x is 2.
				int firstByte = bitsPerSample * (imageLeft + width) / 8;
				int lastByte = (bitsPerSample * imageRight - 1) / 8;
				int x = lastByte - firstByte + 1;

				// decode pixels strip by strip
				int si = 0;
				// Only a nonzero top row needs a lookup; row 0 is in strip 0.
				if (imageTop > 0) si = stripTable.findIndex(imageTop);
				int y = imageTop;
				// At the start of each pass the strip index advances when y reaches the next
				// strip's first row and the rectangle ends at the original right edge.
				while (width < total && y < imageBottom)
				{
					// move to the next strip
					if (y == stripTable.offsetAt(si + 1) && lastRow == imageRight) ++si;

					// fill rows of a corrupted strip with constant color
					if (y < stripEnd)
					{
						// Rows before stripEnd belong to a strip that already failed, so they are
						// filled and y is rebuilt from the pixel count. Example: width 800,
						// imageWidth 100 and imageTop 40 give y 48.
						int maxWidth = imageWidth * (stripEnd - imageTop);
						int[] ref_width = new int[] { width };
						fillConstant(data, total, maxWidth, ref_width);
						width = ref_width[0];
						y = width / imageWidth + imageTop;
						continue;
					}

					// reset predictor to beginning of the row
					if (imageLeft == firstRow) predictor.seekTo(imageLeft, y);

					// File position of row y inside strip si: the strip start plus the rows
					// already in that strip times rowBytes, plus the column's first byte. Example:
					// strip at 1000 starting on row 16, y 18, rowBytes 30 and firstByte 0 give
					// 1060.
					long offset = (stripOffsets[si] & 0xffffffffL) + (y - stripTable.offsetAt(si)) * rowBytes + firstByte;
					int rows = 1;
					// When the span covers whole rows, the rest of the strip is contiguous and is
					// read in one go, capped at the area height. Example: strip rows 0 to 15, y 5
					// and height 100 give 11 rows.
					if (firstByte == 0 && lastByte == lastStripRow)
					{
						rows = SystemMath.min(stripTable.offsetAt(si + 1) - y, imageHeight);
					}
					// Pixel count that must be reached once these rows are done; for y 5, 11 rows,
					// top 0 and width 100 it is 1600.
					long rowPos = (y + rows - imageTop) * imageWidth;
					// Only rows * x bytes are read, so a partial-width span reads exactly one
					// row's slice.
					StreamByteReader reader = new StreamByteReader(input, offset, rows * x);
					while (true)
					{
						// Chunks are read until enough pixels exist for these rows; a nonzero
						// status marks a read or decompression failure.
						StripData sd = reader.readChunk().copy();
						if (sd.status != 0)
						{
							// check if user requested strict decoding
							if (options == null || options.getMode() == 0)
								throw new ArgumentRangeException(StringHelper.concat("Failed to decode the image strip ", Int32Helper.toString(si), ". Details: ", sd.message));

							// remember end location of the corrupted TIFF block
							stripEnd = stripTable.offsetAt(si + 1);

							// fill corrupted image block with constant color
							int maxWidth = imageWidth * (stripEnd - imageTop);
							// A failed strip is recorded in stripEnd and filled up to that row, so
							// later passes skip its remaining rows.
							int[] ref_width = new int[] { width };
							fillConstant(data, total, maxWidth, ref_width);
							width = ref_width[0];
						}
						else
						{
							// decode and copy pixels into the response image
							int[] ref_width = new int[] { width };
							// The predictor turns the chunk's bytes into pixels and advances width
							// by the number it wrote.
							predictor.decode(sd.data, sd.length, data, total, ref_width);
							width = ref_width[0];

							// keep reading until the requested rows are decoded
							if (width < rowPos)
								continue;
						}
						// Reached after a fill or after the rows' pixels are complete; the next
						// pass then starts below these rows.
						y += rows;
						break;
					}
				}
			}
			return data;
		}

		/**
		 * Decodes interleaved YCbCr data whose chroma is subsampled, reading the block of
		 * subsampled cells that covers the rows and upsampling it with a SegmentDecoder; only
		 * 32-bit output is supported.
		 */
		private Object decodeSubsampledRows(IntRectangle rect)
		{
			if (allSamplesSixteenBit())
				throw new NotImplementedException("Upsampling 16-bit TIFF image data is not supported at the moment.");

			// create context for the destination data
			int imageWidth = rect.getWidth();
			int imageLeft = rect.getLeft();
			int imageHeight = rect.getHeight();
			int imageRight = rect.getRight();
			int imageTop = rect.getTop();
			int imageBottom = rect.getBottom();
			int total = imageWidth * imageHeight;
			// Samples per pixel scale the copy offsets into the decompressed block, which stores
			// all samples of a pixel together.
			int samplesPerPixel = owner.getOptions().getSamplesPerPixel() & 0xffff;
			int hSubsampling = owner.getOptions().getYCbCrSubsampling()[0] & 0xffff;
			int vSubsampling = owner.getOptions().getYCbCrSubsampling()[1] & 0xffff;
			// Width of the frame in horizontal chroma cells, rounded up; width 9 with horizontal
			// factor 2 gives 5.
			int subWidth = ((int)owner.getOptions().getImageWidth() + hSubsampling - 1) / hSubsampling;
			// First and last chroma cell columns touched by the area. Example: factor 2, left 5,
			// right 12 gives xMin 2 and xMax 11 / 2 = 5.
			int xMin = imageLeft / hSubsampling;
			int xMax = SystemMath.max(imageLeft, imageRight - 1) / hSubsampling;

			long bytesWanted;
			if (allSamplesSixteenBit())
			{
				bytesWanted = total * TypeCasts.sizeOf(11);
			}
			else
			{
				bytesWanted = total * TypeCasts.sizeOf(9);
				ExtraSizeProvider rpad = TypeCasts.tryCast(output, ExtraSizeProvider.class);
				if (rpad != null)
					bytesWanted += rpad.getAdditionalBytes(bytesWanted);
			}
			owner.checkMemoryLimit(bytesWanted);
			if (memoryLimit > 0 && total > memoryLimit)
				throw new OutOfMemoryException();
			int width = 0;
			Object data;
			if (allSamplesSixteenBit()) data = new long[total]; else data = new int[total];

			// copy state of the predictor from the cache
			if (lastStrip == imageTop)
			{
				int[] ref_width = new int[] { 0 };
				predictor.readCurrentIndex(data, total, ref_width);
				width = ref_width[0];
			}
			else
			{
				// When not resuming, the buffer is a fresh int array, since this path only
				// produces 32-bit pixels.
				data = new int[total];
			}
			if (lastStrip == imageTop)
			{
				int[] ref_width = new int[] { width };
				predictor.readCurrentIndex(data, total, ref_width);
				width = ref_width[0];
			}

			if (width < total)
			{
				int firstByte = bitsPerSample * (imageLeft + width) / 8;
				int lastByte = (bitsPerSample * imageRight - 1) / 8;
				int x = lastByte - firstByte + 1;

				// decode pixels strip by strip
				int si = 0;
				if (imageTop > 0) si = stripTable.findIndex(imageTop);
				int y = imageTop;
				while (width < total && y < imageBottom)
				{
					// move to the next strip
					if (y == stripTable.offsetAt(si + 1) && lastRow == imageRight) ++si;

					// fill rows of a corrupted strip with constant color
					if (y < stripEnd)
					{
						int maxWidth = imageWidth * (stripEnd - imageTop);
						int[] ref_width = new int[] { width };
						fillConstant(data, total, maxWidth, ref_width);
						width = ref_width[0];
						y = width / imageWidth + imageTop;
						continue;
					}

					// reset predictor to beginning of the row
					if (imageLeft == firstRow) predictor.seekTo(imageLeft, y);

					// determine subsampled y-coordinate
					int ySub = y / vSubsampling;

					long stripStart = stripOffsets[si] & 0xffffffffL;
					long lumaOffset = stripStart + (y - stripTable.offsetAt(si)) * rowBytes + firstByte;
					// Partial spans stop at the end of the current chroma cell row or at the last
					// area row. Example: factor 2, top 0, bottom 10: y 5 gives min(5, 6 - 5) = 1
					// row, and y 4 gives min(6, 2) = 2 rows.
					int rows = SystemMath.min(SystemMath.max(imageTop, imageBottom - 1) + 1 - y, (ySub + 1) * vSubsampling - y);
					boolean isFullRowStrip = false;
					if (firstByte == 0 && lastByte == lastStripRow)
					{
						rows = SystemMath.min(stripTable.offsetAt(si + 1) - y, imageHeight);
						isFullRowStrip = true;
					}
					// Last chroma cell row touched by the rows being decoded.
					int yMax = (y + rows - 1) / vSubsampling;

					// locate the subsampled block covering the requested rows
					int cwidth = (xMax - xMin + 1) * hSubsampling;
					int cheight = (yMax - ySub + 1) * vSubsampling;
					// The decoder is sized to this block, and its sample size sets the byte step
					// per cell.
					SegmentDecoder decompressor = SegmentLayout.createDecoder(owner.getOptions(), cwidth, cheight);
					int sampleSize = decompressor.getSampleSize();
					// Start of the first needed cell: the strip start plus the cell index ySub *
					// subWidth + xMin times the sample size, minus the strip's first row times
					// rowBytes.
					long blockOffset = stripStart + (ySub * subWidth + xMin) * sampleSize - stripTable.offsetAt(si) * rowBytes;
					// The block length in bytes is the block's pixel area times the sample size.
					long blockLength = cwidth * cheight * sampleSize;
					// rowPos is the pixel count due after these rows, and strWidth is the bytes of
					// all requested rows.
					long rowPos = (y + rows - imageTop) * imageWidth;
					long strWidth = rows * x;
					StreamByteReader reader = new StreamByteReader(this.input, blockOffset, blockLength);
					while (true)
					{
						StripData sd = reader.readChunk().copy();
						if (sd.status != 0)
						{
							// check if user requested strict decoding
							if (options == null || options.getMode() == 0)
								throw new ArgumentRangeException(StringHelper.concat("Failed to decode the image strip ", Int32Helper.toString(si), ". Details: ", sd.message));

							// remember end location of the corrupted TIFF block
							stripEnd = stripTable.offsetAt(si + 1);

							// fill corrupted image block with constant color
							int maxWidth = imageWidth * (stripEnd - imageTop);
							int[] ref_width = new int[] { width };
							fillConstant(data, total, maxWidth, ref_width);
							width = ref_width[0];
						}
						else
						{
							// Decompressed block is laid out as cwidth pixels per row with
							// samplesPerPixel bytes each.
							byte[] decompressed = decompressor.decode(sd.data);
							// A full-row span whose decompressed block already has the wanted size
							// is decoded directly; otherwise slices of x bytes are copied out row
							// by row into a reused buffer.
							long wanted = isFullRowStrip ? strWidth : x;
							int rowsWanted = isFullRowStrip ? 1 : rows;
							boolean useAsIs = isFullRowStrip && decompressed.length == wanted;
							byte[] buffer = useAsIs ? decompressed : new byte[(int)wanted];
							if (useAsIs)
							{
								int[] ref_width = new int[] { width };
								predictor.decode(buffer, buffer.length, data, total, ref_width);
								width = ref_width[0];
							}
							else
							{
								// extract the requested image area row by row
								for (int row = 0; row < rowsWanted; ++row)
								{
									// Source start is the row inside the block times cwidth, plus
									// the left edge minus the block's first column, times the
									// samples per pixel. Example: y 5, ySub 2, factor 2, cwidth 8,
									// left 5, xMin 2, three samples give (1 * 8 + 1) * 3 = 27.
									SystemArray2.copyRange(decompressed, (((y + row) - ySub * vSubsampling) * cwidth + imageLeft - xMin * hSubsampling) * samplesPerPixel, buffer, 0, buffer.length);
									int[] ref_width = new int[] { width };
									predictor.decode(buffer, buffer.length, data, total, ref_width);
									width = ref_width[0];
								}
							}

							// keep reading until the requested rows are decoded
							if (width < rowPos)
								continue;
						}
						y += rows;
						break;
					}
				}
			}
			return data;
		}
	}

	/**
	 * Decoder for planar pixel data stored in separate strips per sample.
	 */
	static class SubsampledStripReader extends StripDecoder implements RowDecoder
	{
		private final TiffDataReader input;
		/**
		 * Per-sample strip offsets: entry c holds the n offsets of sample c.
		 */
		private final long[][] sampleOffsets;
		private final PixelConsumer output;
		private final PrefixSumTable stripTable;
		/**
		 * Bytes in one row of a single sample; 24 bits, 3 samples and width 10 give 30 / 3 = 10.
		 */
		private final int rowBytes;
		private final PixelConverter predictor;
		private final DecoderOptions options;
		private int fillValue = IndexedColors.getFirstCode();
		private final int bitsPerSample;
		private final int lastRow;
		private final int firstRow;
		private final int lastStripRow;
		private int lastStrip;
		private int stripEnd;
		private final TiffStripReader2 owner;
		/**
		 * Replaced in the constructor by the frame's unsigned samples-per-pixel value.
		 */
		private int samplesPerPixel = 1;

		// register a factory for StripData instances
		static
		{
			// Registers a factory so TypeCasts can create StripData instances.
			TypeCasts.registerFactory(StripData.class, new InstanceFactory()
			{
				public StripData createStripData()
				{
					return new StripData();
				}

				@Override
				public Object createInstance()
				{
					return createStripData();
				}
			});
		}

		public SubsampledStripReader(TiffStripReader2 owner, TiffDataReader reader, PixelConsumer rowSink, IntRectangle rect)
		{
			firstRow = rect.getLeft();
			lastRow = rect.getRight();
			output = rowSink;
			input = reader;
			this.owner = owner;

			// get sample offsets and prepare the strip table
			long[] stripOffsets = owner.getOptions().getCachedValues(273);
			samplesPerPixel = owner.getOptions().getSamplesPerPixel() & 0xffff;
			// Strips per sample; the offsets list holds n strips for each sample in turn.
			int n = stripOffsets.length / samplesPerPixel;

			// create predictor
			int[][] lookupTable = RawDataConverter.buildLookupTable(owner.getOptions());
			// The converter is built before the per-sample split, from the same options and area
			// as the interleaved reader.
			predictor = owner.createConverter(owner.getOptions(), lookupTable, rect.copy(), allSamplesSixteenBit());

			// create context for bits-per-sample conversions
			bitsPerSample = owner.getOptions().getBitsPerPixel();
			rowBytes = (bitsPerSample * owner.getImageWidth() + 7) / 8 / samplesPerPixel;

			options = owner.readerOptions;
			// Last byte of a full row of one sample; a span from byte 0 to this one covers whole
			// rows.
			lastStripRow = (bitsPerSample * owner.getImageWidth() - 1) / 8 / samplesPerPixel;

			// fill value for corrupted blocks in tolerant mode
			if (options != null && options.getMode() != 0)
				fillValue = options.getBackgroundColor().toArgb();

			// prepare the main strip table for fast lookups
			stripTable = new PrefixSumTable(owner.getStartY(), n, owner.getRowCount());

			// every channel needs its own set of strip offsets
			if (stripOffsets.length % samplesPerPixel != 0)
				throw new ArgumentRangeException(StringHelper.format("Invalid strip offsets value {0} for samples count {1}", new Object[]{ Integer.valueOf(stripOffsets.length), Integer.valueOf(owner.getOptions().getSamplesPerPixel()) }));

			// copy sample offsets of each channel into separate arrays
			sampleOffsets = new long[samplesPerPixel][];
			// Sample c takes offsets c * n to c * n + n - 1; for 6 offsets and 3 samples, n is 2
			// and sample 1 gets entries 2 and 3.
			long[] offsets = owner.getOptions().getCachedValues(273);
			for (int channel = 0; channel < samplesPerPixel; ++channel)
			{
				long[] offsets32 = new long[n];
				System.arraycopy(offsets, channel * n, offsets32, 0, n);
				sampleOffsets[channel] = offsets32;
			}
		}

		/**
		 * @return {@code true} if the output accepts 64-bit pixels and all samples are 16 bit values,
		 *         {@code false} otherwise
		 */
		private boolean allSamplesSixteenBit()
		{
			if (!TypeCasts.isInstance(output, PixelSink16.class))
				return false;
			int[] bitsPerSample = owner.getOptions().getBitsPerSample();
			for (int i = 0; i < bitsPerSample.length; i++)
				if ((bitsPerSample[i] & 0xffff) != 16)
					return false;
			return true;

		}

		@Override
		public void decodeStrip(IntRectangle rect)
		{
			int[] colors = null;
			Object data;
			// The top row is captured first and stored in lastStrip once the pixels are ready.
			int y = rect.getTop();
			data = owner.getOptions().getPhotometricInterpretation() == 6 && owner.getCompression() != 7 && owner.getCompression() != 6 ? decodeSubsampledRows(rect.copy()) : decodeRows(rect.copy());
			if (allSamplesSixteenBit())
			{
				long[] ushorts = TypeCasts.cast(data, long[].class);
				if (options != null && options.isEnabled())
				{
				}
				if (owner.isLinearConversion())
					owner.blendAlpha16(ushorts, 0, ushorts.length);
				lastStrip = y;
				((PixelSink16)output).writePixels16(rect.copy(), ushorts, rect.getLocation().copy(), new IntPoint2(rect.getRight(), rect.getBottom()));
			}
			else
			{
				// The 32-bit path is the only one that gets post-processing, followed by optional
				// alpha blending.
				colors = TypeCasts.cast(data, int[].class);
				if (options == null || options.isEnabled())
					applyPostProcessing(owner.getOptions(), colors, rect.copy(), options);
				if (owner.isLinearConversion())
					owner.blendAlpha(colors, 0, colors.length);
				lastStrip = y;
				output.consume(rect.copy(), colors, rect.getLocation().copy(), new IntPoint2(rect.getRight(), rect.getBottom()));
			}
		}

		/**
		 * Reads the same row span from every sample's strip, interleaves the bytes and decodes the
		 * combined buffer, filling failed strips in tolerant mode.
		 */
		private Object decodeRows(IntRectangle rect)
		{
			// create context for the destination data
			int imageWidth = rect.getWidth();
			int imageLeft = rect.getLeft();
			int imageHeight = rect.getHeight();
			int imageRight = rect.getRight();
			int imageTop = rect.getTop();
			int imageBottom = rect.getBottom();
			int total = imageWidth * imageHeight;
			long bytesWanted;
			if (allSamplesSixteenBit())
			{
				bytesWanted = total * TypeCasts.sizeOf(11);
			}
			else
			{
				bytesWanted = total * TypeCasts.sizeOf(9);
				ExtraSizeProvider rpad = TypeCasts.tryCast(output, ExtraSizeProvider.class);
				if (rpad != null)
					bytesWanted += rpad.getAdditionalBytes(bytesWanted);
			}
			owner.checkMemoryLimit(bytesWanted);
			if (memoryLimit > 0 && total > memoryLimit)
				throw new OutOfMemoryException();
			int width = 0;
			Object data;
			if (allSamplesSixteenBit()) data = new long[total]; else data = new int[total];

			// copy state of the predictor from the cache
			if (lastStrip == imageTop)
			{
				int[] ref_width = new int[] { 0 };
				predictor.readCurrentIndex(data, total, ref_width);
				width = ref_width[0];
			}

			// Chooses the two-byte interleave below, from BitsPerSample alone, whether or not the
			// consumer takes 16-bit pixels.
			boolean is16Bit = true;
			int[] sampleBits = owner.getOptions().getBitsPerSample();
			for (int i = 0; i < sampleBits.length; i++)
				if ((sampleBits[i] & 0xffff) != 16) { is16Bit = false; break; }

			if (width < total)
			{
				// Per-sample byte span: the pixel bit offset in bytes divided by the sample count;
				// 24 bits, 3 samples, left 10 give 30 / 3 = 10.
				int firstByte = (bitsPerSample * (imageLeft + width) >> 3) / samplesPerPixel;
				int lastByte = (bitsPerSample * imageRight - 1 >> 3) / samplesPerPixel;
				int x = lastByte - firstByte + 1;

				// decode pixels strip by strip
				int si = 0;
				if (imageTop > 0) si = stripTable.findIndex(imageTop);
				int y = imageTop;
				while (width < total && y < imageBottom)
				{
					// move to the next strip
					if (y == stripTable.offsetAt(si + 1) && lastRow == imageRight) ++si;

					// fill rows of a corrupted strip with constant color
					if (y < stripEnd)
					{
						int maxWidth = imageWidth * (stripEnd - imageTop);
						int[] ref_width = new int[] { width };
						fillConstant(data, total, maxWidth, ref_width);
						width = ref_width[0];
						y = width / imageWidth + imageTop;
						continue;
					}

					// reset predictor to beginning of the row
					if (imageLeft == firstRow) predictor.seekTo(imageLeft, y);

					int rows = 1;
					if (firstByte == 0 && lastByte == lastStripRow)
					{
						rows = SystemMath.min(stripTable.offsetAt(si + 1) - y, imageHeight);
					}
					long rowPos = (y + rows - imageTop) * imageWidth;
					// Bytes read from each sample's strip for these rows.
					long strWidth = rows * x;

					// prepare decoders for all channels of the image frame
					StripData[] datas = createStripDecoders(samplesPerPixel);

					// create input readers, one for each channel
					StreamByteReader[] readers = new StreamByteReader[samplesPerPixel];
					for (int i = 0; i < samplesPerPixel; ++i)
						readers[i] = new StreamByteReader(input, (sampleOffsets[i][si] & 0xffffffffL) + (y - stripTable.offsetAt(si)) * rowBytes + firstByte, strWidth);

					while (true)
					{
						// decode the next chunk of each channel
						for (int i = 0; i < samplesPerPixel; ++i)
							readers[i].readChunk().copyTo(datas[i]);

						// All samples must read successfully; in strict mode the first failed
						// sample's message is thrown, otherwise the strip is filled.
						if (!SystemArray2.trueForAll(datas, new AsyncPredicate()
						{
							public boolean test(StripData sd)
							{
								return sd.status == 0;
							}

							@Override
							public boolean invoke(Object o)
							{
								return test((StripData)o);
							}
						}))
						{
							// check if user requested strict decoding
							if (options == null || options.getMode() == 0)
							{
								// identify image channel that reported the error
								int di = SystemArray2.findIndex(datas, new AsyncPredicate()
								{
									public boolean test(StripData sd)
									{
										return sd.status != 0;
									}

									@Override
									public boolean invoke(Object o)
									{
										return test((StripData)o);
									}
								});
								throw new ArgumentRangeException(StringHelper.concat("Failed to decode the image strip ", Int32Helper.toString(si), ". Details: ", datas[di].message));
							}

							// remember end location of the corrupted TIFF block
							stripEnd = stripTable.offsetAt(si + 1);

							// fill corrupted image block with constant color
							int maxWidth = imageWidth * (stripEnd - imageTop);
							int[] ref_width = new int[] { width };
							fillConstant(data, total, maxWidth, ref_width);
							width = ref_width[0];
						}
						else
						{
							// merge data from readers into the strip
							byte[] buffer = ArrayPool.getPool(0).rent((int)(strWidth * samplesPerPixel));
							// 16-bit samples are interleaved two bytes at a time, giving for three
							// samples A0 A1 B0 B1 C0 C1 and so on.
							if (is16Bit)
							{
								int i = 0;
								for (long pos = 0; pos < strWidth; pos += 2)
								{
									for (int c = 0; c < samplesPerPixel; ++c)
									{
										buffer[i++] = datas[c].data[(int)pos];
										buffer[i++] = datas[c].data[(int)(pos + 1)];
									}
								}
							}
							else
							{
								// 8-bit samples are interleaved one byte each: A0 B0 C0 A1 B1 C1.
								int i = 0;
								for (long pos = 0; pos < strWidth; ++pos)
									for (int c = 0; c < samplesPerPixel; ++c)
										buffer[i++] = datas[c].data[(int)pos];
							}

							// decode and copy pixels into the response image
							int[] ref_width = new int[] { width };
							// The whole combined buffer is decoded, advancing width by the pixels
							// written.
							predictor.decode(buffer, buffer.length, data, total, ref_width);
							width = ref_width[0];

							// keep reading until the requested rows are decoded
							if (width < rowPos)
								continue;
						}
						y += rows;
						break;
					}
				}
			}
			return data;
		}

		/**
		 * Handles per-sample YCbCr strips where samples 1 and 2 are subsampled chroma; luma rows
		 * are read as they are, and the chroma blocks are reordered, cut to the area and
		 * interleaved with them.
		 */
		private Object decodeSubsampledRows(IntRectangle rect)
		{
			if (allSamplesSixteenBit())
				throw new NotImplementedException("Upsampling 16-bit TIFF image data is not supported at the moment.");

			// create context for the destination data
			int imageWidth = rect.getWidth();
			int imageLeft = rect.getLeft();
			int imageHeight = rect.getHeight();
			int imageRight = rect.getRight();
			int imageTop = rect.getTop();
			int imageBottom = rect.getBottom();
			int total = imageWidth * imageHeight;
			int hSubsampling = owner.getOptions().getYCbCrSubsampling()[0] & 0xffff;
			int vSubsampling = owner.getOptions().getYCbCrSubsampling()[1] & 0xffff;
			int subWidth = ((int)owner.getOptions().getImageWidth() + hSubsampling - 1) / hSubsampling;
			int xMin = imageLeft / hSubsampling;
			int xMax = SystemMath.max(imageLeft, imageRight - 1) / hSubsampling;

			// Only 32-bit pixels occur here, since 16-bit output throws above.
			long bytesWanted = total * TypeCasts.sizeOf(9);
			ExtraSizeProvider rpad = TypeCasts.tryCast(output, ExtraSizeProvider.class);
			if (rpad != null)
				bytesWanted += rpad.getAdditionalBytes(bytesWanted);
			owner.checkMemoryLimit(bytesWanted);
			if (memoryLimit > 0 && total > memoryLimit)
				throw new OutOfMemoryException();
			int width = 0;
			int[] data = new int[total];

			// copy state of the predictor from the cache
			if (lastStrip == imageTop)
			{
				int[] ref_width = new int[] { 0 };
				predictor.readCurrentIndex(data, total, ref_width);
				width = ref_width[0];
			}

			if (width < total)
			{
				// Per-sample byte span of a row, as in decodeRows.
				int firstByte = bitsPerSample * (imageLeft + width) / 8 / samplesPerPixel;
				int lastByte = (bitsPerSample * imageRight - 1) / 8 / samplesPerPixel;
				int x = lastByte - firstByte + 1;

				// decode pixels strip by strip
				int si = 0;
				if (imageTop > 0) si = stripTable.findIndex(imageTop);
				int y = imageTop;
				while (width < total && y < imageBottom)
				{
					// move to the next strip
					if (y == stripTable.offsetAt(si + 1) && lastRow == imageRight) ++si;

					// fill rows of a corrupted strip with constant color
					if (y < stripEnd)
					{
						int maxWidth = imageWidth * (stripEnd - imageTop);
						int[] ref_width = new int[] { width };
						fillConstant(data, total, maxWidth, ref_width);
						width = ref_width[0];
						y = width / imageWidth + imageTop;
						continue;
					}

					// reset predictor to beginning of the row
					if (imageLeft == firstRow) predictor.seekTo(imageLeft, y);

					// determine subsampled y-coordinate
					int ySub = y / vSubsampling;
					int rows = 1;
					boolean isFullRowStrip = false;
					if (firstByte == 0 && lastByte == lastStripRow)
					{
						rows = SystemMath.min(stripTable.offsetAt(si + 1) - y, imageHeight);
						isFullRowStrip = true;
					}
					int yMax = (y + rows - 1) / vSubsampling;

					// size of the chroma area covering the requested rows
					int cwidth = (xMax - xMin + 1) * hSubsampling;
					int cheight = (yMax - ySub + 1) * vSubsampling;
					long rowPos = (y + rows - imageTop) * imageWidth;
					long strWidth = rows * x;

					// prepare decoders for all channels of the image frame
					StripData[] datas = createStripDecoders(samplesPerPixel);

					// create input readers, one for each channel
					StreamByteReader[] readers = new StreamByteReader[samplesPerPixel];
					for (int i = 0; i < samplesPerPixel; ++i)
					{
						// Samples 1 and 2 are read as chroma cell blocks, all other samples as
						// rows of full resolution.
						if (i != 1 && i != 2)
						{
							long offset = (sampleOffsets[i][si] & 0xffffffffL) + (y - stripTable.offsetAt(si)) * rowBytes + firstByte;
							readers[i] = new StreamByteReader(input, offset, strWidth);
						}
						else
						{
							// Chroma position: the strip start plus the cell index ySub * subWidth
							// + xMin, minus subWidth times the strip's first row divided by the
							// vertical factor.
							long offset = (sampleOffsets[i][si] & 0xffffffffL) + (ySub * subWidth + xMin) - subWidth * stripTable.offsetAt(si) / vSubsampling;
							// Chroma read length is the block's pixel area, one byte per position.
							readers[i] = new StreamByteReader(input, offset, cwidth * cheight);
						}
					}

					while (true)
					{
						// decode the next chunk of each channel
						for (int i = 0; i < samplesPerPixel; ++i)
							readers[i].readChunk().copyTo(datas[i]);

						if (!SystemArray2.trueForAll(datas, new AsyncPredicate()
						{
							public boolean test(StripData sd)
							{
								return sd.status == 0;
							}

							@Override
							public boolean invoke(Object o)
							{
								return test((StripData)o);
							}
						}))
						{
							// check if user requested strict decoding
							if (options == null || options.getMode() == 0)
							{
								// identify image channel that reported the error
								int di = SystemArray2.findIndex(datas, new AsyncPredicate()
								{
									public boolean test(StripData sd)
									{
										return sd.status != 0;
									}

									@Override
									public boolean invoke(Object o)
									{
										return test((StripData)o);
									}
								});
								throw new ArgumentRangeException(StringHelper.concat("Failed to decode the image strip ", Int32Helper.toString(si), ". Details: ", datas[di].message));
							}

							// remember end location of the corrupted TIFF block
							stripEnd = stripTable.offsetAt(si + 1);

							// fill corrupted image block with constant color
							int maxWidth = imageWidth * (stripEnd - imageTop);
							int[] ref_width = new int[] { width };
							fillConstant(data, total, maxWidth, ref_width);
							width = ref_width[0];
						}
						else
						{
							// process all color channels, applying upsampling to chroma
							byte[][] streams = new byte[samplesPerPixel][];
							for (int i = 0; i < samplesPerPixel; ++i)
							{
								if (i != 1 && i != 2)
								{
									// use luma channel data as-is
									streams[i] = datas[i].data;
								}
								else
								{
									// Chroma bytes are reordered by SegmentLayout for the block's
									// size before the area is cut out.
									byte[] decompressed = new SegmentLayout(owner.getOptions(), cwidth, cheight).reorderBytes(datas[i].data);

									long wanted = isFullRowStrip ? strWidth : x;
									int rowsWanted = isFullRowStrip ? 1 : rows;
									// A full-row span is used directly when the sizes match;
									// otherwise a buffer of wanted bytes per row is filled slice
									// by slice.
									byte[] buffer = isFullRowStrip && decompressed.length == wanted ? decompressed : new byte[(int)(wanted * rowsWanted)];
									if (decompressed != buffer)
									{
										// extract the requested image area
										for (int row = 0; row < rowsWanted; ++row)
										{
											// Each slice starts at its row inside the block times
											// cwidth plus the offset of the left edge from the
											// block's first column.
											SystemArray2.copyRange(decompressed, ((y + row) - ySub * vSubsampling) * cwidth + imageLeft - xMin * hSubsampling, buffer, (int)(row * wanted), (int)wanted);
										}
									}
									streams[i] = buffer;
								}
							}

							// merge data from readers into the strip
							byte[] buffer = ArrayPool.getPool(0).rent((int)(strWidth * samplesPerPixel));
							// Builds the combined buffer with one byte per sample for each
							// position, in sample order.
							for (long pos = 0; pos < strWidth; ++pos)
								for (long c = 0; c < samplesPerPixel; ++c)
									buffer[(int)(pos * samplesPerPixel + c)] = streams[(int)c]
										[(int)pos];

							// decode and copy pixels into the response image
							int[] ref_width = new int[] { width };
							predictor.decode(buffer, buffer.length, data, total, ref_width);
							width = ref_width[0];

							// keep reading until the requested rows are decoded
							if (width < rowPos)
								continue;
						}
						y += rows;
						break;
					}
				}
			}
			return data;
		}

		/**
		 * One empty StripData holder per sample, filled by copyTo on each read.
		 */
		private StripData[] createStripDecoders(int n)
		{
			StripData[] datas = new StripData[n];
			for (int i = 0; i < n; ++i)
				datas[i] = new StripData();
			return datas;
		}

		/**
		 * Same fill as the interleaved reader: writes fillValue or its channel-expanded 64-bit
		 * form from width[0], capped by both total and maxWidth.
		 */
		private void fillConstant(Object data, int total, int maxWidth, int[] width)
		{
			int count = SystemMath.min(total - width[0], maxWidth - width[0]);
			int[] data32 = TypeCasts.tryCast(data, int[].class);
			if (data32 != null)
			{
				int p32 = fillValue;
				for (int i = 0; i < count; ++i)
					data32[width[0]++] = p32;
			}
			else
			{
				long[] data64 = TypeCasts.tryCast(data, long[].class);
				if (data64 != null)
				{
					long p64 = IndexedColors.expandChannels(fillValue);
					for (int i = 0; i < count; ++i)
						data64[width[0]++] = p64;
				}
			}
		}
	}

	/**
	 * Decoder that hands whole strips to a RegionDecoder, one block at a time.
	 */
	static class PlanarStripReader extends StripDecoder implements RowDecoder, RegionDecodeCallback
	{
		private final TiffDataReader input;
		private final PixelConsumer output;
		private final TiffStripReader2 owner;
		/**
		 * Holds the RawDataConverter lookup table, passed to each converter created here.
		 */
		private final int[][] sampleOffsets;
		private final boolean compressed;
		/**
		 * Created only when the compressed flag is set.
		 */
		private SegmentDecoder decompressor;
		private int samplesPerPixel;

		public PlanarStripReader(TiffStripReader2 owner, TiffDataReader reader, PixelConsumer rowSink)
		{
			this.output = rowSink;
			this.input = reader;
			this.owner = owner;
			sampleOffsets = RawDataConverter.buildLookupTable(owner.getOptions());
			samplesPerPixel = this.owner.getOptions().getSamplesPerPixel() & 0xffff;
			// YCbCr data needs chroma upsampling unless it is JPEG compressed
			compressed = this.owner.getOptions().getPhotometricInterpretation() == 6 && this.owner.getCompression() != 7 && this.owner.getCompression() != 6;
			if (compressed) decompressor = SegmentLayout.createDecoder(this.owner.getOptions(), this.owner.tileWidth, this.owner.tileHeight);
		}

		@Override
		public void decodeStrip(IntRectangle rect)
		{
			// The region decoder is built from the image width, the owner's tile sizes and the
			// consumer, and this reader is passed as its callback.
			RegionDecoder decoder = new RegionDecoder(owner.getImageWidth(), owner.tileWidth, owner.tileHeight, output);
			decoder.decode(rect.copy(), this);
		}

		@Override
		public final int[] decodeScanRegion(int index, int factor, int channel, IntRectangle rect)
		{
			// A planar configuration of 1 means one strip holds all samples; otherwise one strip
			// per sample is read and interleaved.
			return owner.getOptions().getPlanarConfiguration() == 1 ? decodeSingleStrip(index, factor, channel, rect.copy()) : decodeInterleavedStrip(index, factor, channel, rect.copy());
		}

		private int[] decodeSingleStrip(int index, int factor, int channel, IntRectangle rect)
		{
			// Strip length and position are read as unsigned 32-bit values.
			long length = owner.stripByteCounts[index] & 0xffffffffL;
			long offset = owner.stripOffsets[index] & 0xffffffffL;
			// The byte length is checked before the buffer is allocated.
			owner.checkMemoryLimit(length);
			byte[] stream = new byte[(int)length];
			input.readBytesInto(stream, 0, offset, length);
			if (compressed)
				stream = decompressor.decode(stream);

			int total = rect.getWidth() * rect.getHeight();
			// The pixel count is checked, then the strip is decoded from index 0 into a new
			// buffer.
			owner.checkMemoryLimit(total);
			int[] data = new int[total];
			PixelConverter decoder = owner.createConverter(owner.getOptions(), sampleOffsets, rect.copy(), false);

			// decode pixels using the predictor
			int[] index_ref = new int[] { 0 };
			decoder.decode(stream, stream.length, data, total, index_ref);
			return data;
		}

		private int[] decodeInterleavedStrip(int index, int factor, int channel, IntRectangle rect)
		{
			byte[][] streams = new byte[samplesPerPixel][];

			// create shared decoder for chroma strips
			SegmentLayout predictor = null;
			if (compressed)
				predictor = new SegmentLayout(owner.getOptions(), owner.tileWidth, owner.tileHeight);

			// read the referenced strip of each channel
			int banks = owner.stripOffsets.length / samplesPerPixel;
			for (int c = 0; c < samplesPerPixel; ++c)
			{
				// calculate offsets and lengths of referenced strip
				int stripIndex = c * banks + index;
				long length = owner.stripByteCounts[stripIndex] & 0xffffffffL;
				long offset = owner.stripOffsets[stripIndex] & 0xffffffffL;

				// read data bytes from a single channel
				owner.checkMemoryLimit(length);
				byte[] stream = new byte[(int)length];
				input.readBytesInto(stream, 0, offset, length);
				// Only samples 1 and 2 are reordered, and only when the compressed flag is set.
				if (c != 1 && c != 2)
					streams[c] = stream;
				else
					streams[c] = compressed ? predictor.reorderBytes(stream) : stream;
			}

			// interleave bytes from all source strips
			long total = (long)owner.tileWidth * owner.tileHeight;
			for (int c = 0; c < samplesPerPixel; ++c)
				total = Math.min(total, streams[c].length);
			byte[] bytes = ArrayPool.getPool(0).rent((int)(total * samplesPerPixel));
			// Byte i of sample c goes to position i * samplesPerPixel + c.
			for (long i = 0; i < total; ++i)
			{
				for (long c = 0; c < samplesPerPixel; ++c)
				{
					bytes[(int)(i * samplesPerPixel + c)] = streams[(int)c]
						[(int)i];
				}
			}

			// create context for the destination data
			int total2 = rect.getWidth() * rect.getHeight();
			long bytesWanted;
			bytesWanted = total2 * TypeCasts.sizeOf(9);
			ExtraSizeProvider rpad = TypeCasts.tryCast(output, ExtraSizeProvider.class);
			if (rpad != null)
				bytesWanted += rpad.getAdditionalBytes(bytesWanted);
			owner.checkMemoryLimit(bytesWanted);
			int[] data = new int[total2];
			PixelConverter predictor_ref = owner.createConverter(owner.getOptions(), sampleOffsets, rect.copy(), false);

			// decode pixels using the predictor
			int[] index_ref = new int[] { 0 };
			// The converter is built for the requested area and decodes the whole interleaved
			// buffer from index 0.
			predictor_ref.decode(bytes, bytes.length, data, total2, index_ref);
			return data;
		}
	}
}
