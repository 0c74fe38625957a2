/*
 * Decodes TIFF image data stored as JPEG, either tile by tile or from one JPEG stream at a stored
 * offset. parseSegments copies tag values into fields (dimensions, that offset, an insert
 * position, an MCU count and three tables). It must run before decodeImage, because both loaders
 * read those fields from their owner. decodeImage passes the requested region to StripDispatcher
 * with a BlockTransform for tiled images or a ScanLoader otherwise. BlockTransform decodes each
 * tile through a JPEG pipeline that writes into the PixelConsumer. ScanLoader loads the JPEG at
 * the offset and, when it lacks a scan segment, rebuilds one from the strip data and retries.
 */
package com.aspose.slides.internal.tiff2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codec.BufferedByteReader;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.JpegImage;
import com.aspose.slides.internal.codec.JpegFrame;
import com.aspose.slides.internal.codec.PipelineStage;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.errors.TiffFormatCause;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io3.BufferSizes;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.io3.SegmentedStream;
import com.aspose.slides.internal.io3.StripDispatcher;
import com.aspose.slides.internal.jpeg3.JpegStream;
import com.aspose.slides.internal.common.BitMath;
import com.aspose.slides.internal.jpeg10.JpegLoader;
import com.aspose.slides.internal.jpegerrors.JpegErrorInfo;
import com.aspose.slides.internal.regions.RegionDecodeCallback;
import com.aspose.slides.internal.regions.RegionDecoder;
import com.aspose.slides.internal.strips.StripLoader;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.tiff.TiffStripImage;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.internal.tiffio.TiffBigEndianWriter;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public class JpegScanDecoder extends TiffStripImage {
	public JpegScanDecoder(TiffFrameOptions opts, int tileWidth, int tileHeight, DecoderOptions settings) {
		super(opts, tileWidth, tileHeight);
		this.settings = settings;
	}

	private final DecoderOptions settings;

	/**
	 * Set from tag 513 as an unsigned 32-bit value; ScanLoader opens its sub-stream here, and
	 * buildStream needs it to be non-zero.
	 */
	private long offset;
	/**
	 * Fresh copies of the tag 519, 520 and 521 arrays, handed together and in this order to each
	 * tile's JpegStream.
	 */
	private long[] lumaTable;
	private long[] chromaBTable;
	private long[] chromaRTable;
	/**
	 * Set from tag 514; buildStream needs it to be non-zero and inserts the rebuilt segment at
	 * this position of the stream.
	 */
	private int precision;
	/**
	 * Set from tag 515; when non-zero, buildStream writes it in place of the MCU count it computes
	 * from width and height.
	 */
	private int lineStride;
	private int width;
	private int depth;
	private int height;
	private TiffTagEntry[] segments;

	public final TiffTagEntry[] getSegments() {
		return segments;
	}

	/**
	 * Stores the entries and scans each one. Tags not matched below are ignored, and a later entry
	 * with the same tag overwrites an earlier one. When a cast yields null, the field keeps its
	 * previous value.
	 */
	public final void parseSegments(TiffTagEntry[] segments) {
		JpegScanDecoder.this.segments = segments;
		for (int i = 0; i < JpegScanDecoder.this.segments.length; i++) {
			switch (JpegScanDecoder.this.segments[i].getTag()) {
				case 256:
					int[] widths = TypeCasts.cast(JpegScanDecoder.this.segments[i].getValueObject(), int[].class);
					if (widths != null)
						width = widths[0] & 0xFFFF;
					break;
				case 257:
					int[] depths = TypeCasts.cast(JpegScanDecoder.this.segments[i].getValueObject(), int[].class);
					if (depths != null)
						depth = depths[0] & 0xFFFF;
					break;
				case 278:
					int[] heights = TypeCasts.cast(JpegScanDecoder.this.segments[i].getValueObject(), int[].class);
					if (heights != null)
						height = heights[0] & 0xFFFF;
					break;
				case 513:
					long[] jpegInterchange = TypeCasts.cast(JpegScanDecoder.this.segments[i].getValueObject(), long[].class);
					if (jpegInterchange != null)
						offset = jpegInterchange[0] & 0xFFFFFFFFL;
					break;
				case 514:
					long[] restartInterval = TypeCasts.cast(JpegScanDecoder.this.segments[i].getValueObject(), long[].class);
					if (restartInterval != null)
						precision = (int) restartInterval[0];
					break;
				case 515:
					long[] tables = TypeCasts.cast(JpegScanDecoder.this.segments[i].getValueObject(), long[].class);
					if (tables != null) {
						lineStride = (int) tables[0];
					}
					break;
				case 519:
					long[] lumaTables = TypeCasts.cast(JpegScanDecoder.this.segments[i].getValueObject(), long[].class);
					if (lumaTables != null) {
						// A new array is allocated and filled, so the decoder does not share the
						// entry's array.
						lumaTable = new long[lumaTables.length];
						SystemArray2.copy(lumaTables, lumaTable, lumaTable.length);
					}
					break;
				case 520:
					long[] chromaBTables = TypeCasts.cast(JpegScanDecoder.this.segments[i].getValueObject(), long[].class);
					if (chromaBTables != null) {
						chromaBTable = new long[chromaBTables.length];
						SystemArray2.copy(chromaBTables, chromaBTable, chromaBTable.length);
					}
					break;
				case 521:
					long[] chromaRTables = TypeCasts.cast(JpegScanDecoder.this.segments[i].getValueObject(), long[].class);
					if (chromaRTables != null) {
						chromaRTable = new long[chromaRTables.length];
						SystemArray2.copy(chromaRTables, chromaRTable, chromaRTable.length);
					}
					break;
			}
		}
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	public final int getPrecision() {
		return precision;
	}

	/**
	 * Truncates the stored unsigned 32-bit offset to int; buildStream only compares it with zero.
	 */
	public final int getOffset() {
		return (int) offset;
	}

	public final int getLineStride() {
		return lineStride;
	}

	@Override
	public void decodeImage(TiffDataReader source, IntRectangle region, PixelConsumer target) {
		StripLoader transform = null;
		if (tiled) {
			transform = new JpegScanDecoder.BlockTransform(source, target, offset, JpegScanDecoder.this);
		} else {
			transform = new JpegScanDecoder.ScanLoader(source, target, offset, JpegScanDecoder.this);
		}

		StripDispatcher.dispatch(region.copy(), transform);
	}

	/**
	 * Tile path: load builds a RegionDecoder and passes this object as the callback that decodes
	 * each tile.
	 */
	static class BlockTransform implements StripLoader, RegionDecodeCallback {
		public BlockTransform(TiffDataReader reader, PixelConsumer target, long jpegOffset, JpegScanDecoder decoder) {
			source = reader;
			handler = target;
			position = jpegOffset;
			owner = decoder;
		}

		private final PixelConsumer handler;
		private final long position;
		private final TiffDataReader source;
		private final JpegScanDecoder owner;

		@Override
		public final void load(IntRectangle region) {
			RegionDecoder regionDecoder = new RegionDecoder(owner.getImageWidth(), owner.tileWidth, owner.tileHeight,
					handler);
			regionDecoder.decode(region.copy(), JpegScanDecoder.BlockTransform.this);
		}

		@Override
		public final int[] decodeScanRegion(int regionId, int blockX, int blockY, IntRectangle extent) {
			int pixelX = blockX * owner.tileWidth;
			int pixelY = blockY * owner.tileHeight;
			int stripOffset = (int) owner.stripOffsets[regionId];
			int stripLength = (int) owner.stripByteCounts[regionId];
			// The size code depends on the photometric interpretation and picks the pixel format
			// in selectFilter.
			int bfrSz = BufferSizes.compute(owner.getOptions().getPhotometricInterpretation());
			OffsetStream byteSink = new OffsetStream(source.createSubStream(0L).getStream());
			// The sub-stream is disposed even when decoding throws.
			try {
				BufferedByteReader byteReader = new BufferedByteReader(byteSink);
				JpegFrame jpegInput = new JpegFrame(byteReader);
				JpegStream jpegStream = new JpegStream(byteSink, owner.getOptions(), owner.tileWidth, owner.tileHeight, stripOffset,
						stripLength, new long[][] { owner.lumaTable, owner.chromaBTable, owner.chromaRTable });
				jpegInput.setReader(jpegStream);
				ProcessingOptions te = new ProcessingOptions();
				te.setByteSource(selectFilter(bfrSz));
				com.aspose.slides.internal.jpeg5.JpegScanDecoder dc = new com.aspose.slides.internal.jpeg5.JpegScanDecoder();
				dc.setFrame(jpegInput);
				dc.setOptions(te);
				PipelineStage pipeline = new PipelineStage(dc, owner.settings);
				pipeline.setPending(owner);
				pipeline.setState(new IntPoint2(pixelX, pixelY));
				pipeline.readRect(extent.copy(), handler);
			} finally {
				if (byteSink != null)
					byteSink.dispose();
			}
			return null;
		}

		/**
		 * Codes 0 to 3 each have their own format; any other code, negatives included, falls back
		 * to filter4.
		 */
		private PixelFormat selectFilter(int bfrSz) {
			PixelFormat filter = null;
			switch (bfrSz) {
				case 0:
					filter = PixelFormat.filter0();
					break;
				case 1:
					filter = PixelFormat.filter1();
					break;
				case 2:
					filter = PixelFormat.filter2();
					break;
				case 3:
					filter = PixelFormat.filter3();
					break;
				default:
					filter = PixelFormat.filter4();
					break;
			}
			return filter;
		}
	}

	/**
	 * Strip path: for each requested region, loads the JPEG that starts at the stored offset and
	 * reads that region's pixels.
	 */
	static class ScanLoader implements StripLoader {
		public ScanLoader(TiffDataReader reader, PixelConsumer target, long jpegOffset, JpegScanDecoder decoder) {
			source = reader;
			handler = target;
			position = jpegOffset;
			owner = decoder;
		}

		/**
		 * Caps the buffer used to copy one strip, so large strips are read in chunks of at most 80
		 * KiB.
		 */
		private static final int STRIP_READ_CHUNK = 81920;

		private final PixelConsumer handler;
		private final long position;
		private final TiffDataReader source;
		private final JpegScanDecoder owner;

		@Override
		public final void load(IntRectangle region) {
			JpegLoader jpegReader = new JpegLoader();
			JpegImage jpegFrame = null;
			try {
				// A new sub-stream is opened and the JPEG is loaded again for every region.
				OffsetStream slice = source.createSubStream(position);
				try {
					jpegFrame = (JpegImage) jpegReader.load(slice, null);
					int[] sc = jpegFrame.readPixels(region.copy());
					handler.consume(region.copy(), sc, new IntPoint2(region.getX(), region.getY()),
							new IntPoint2(region.getRight(), region.getBottom()));
				} catch (TiffFormatException2 te) {
					if (TypeCasts.isInstance2(te.getInnerException(), JpegErrorInfo.class)) {
						JpegErrorInfo ie = TypeCasts.cast(te.getInnerException(), JpegErrorInfo.class);
						if (ie.getErrorCode() == 1) {
							// No scan segment was found: retry with scan data rebuilt from the strips
							if (!JpegLoader.hasMarker((byte) 0xDA)) {
								SegmentedStream rebuiltStream = buildStream(slice, (byte) 0xDA, ie.getComponents());
								try {
									if (rebuiltStream != null) {
										jpegReader = new JpegLoader();
										jpegFrame = (JpegImage) jpegReader.load(rebuiltStream, null);
										int[] sc = jpegFrame.readPixels(region.copy());
										handler.consume(region.copy(), sc, new IntPoint2(region.getX(), region.getY()),
												new IntPoint2(region.getRight(), region.getBottom()));
										// Returning skips the rethrow; the finally blocks still
										// dispose the rebuilt stream, the slice and the retry's
										// frame.
										return;
									}
								} finally {
									if (rebuiltStream != null)
										rebuiltStream.dispose();
								}
							}
						}
					}
					throw te;
				} finally {
					if (slice != null)
						slice.dispose();
				}
			} finally {
				if (jpegFrame != null)
					jpegFrame.dispose();
			}
		}

		// Joins the strip data into a scan segment and inserts it into the given stream
		private SegmentedStream buildStream(OffsetStream slice, byte tagMarker, JpegComponent[] components) {
			// Stays null, so the caller rethrows, when the marker is not 0xDA or when the offset,
			// insert position, strip offsets or byte counts are zero or missing.
			SegmentedStream stream = null;
			switch (tagMarker) {
				case (byte) 0xDA:
					if (owner.getOffset() != 0 && owner.getPrecision() != 0 && owner.stripOffsets != null
							&& owner.stripByteCounts != null) {
						OffsetStream headerStream = new OffsetStream(new MemoryStream(), true);
						TiffBigEndianWriter hsWriter = new TiffBigEndianWriter(headerStream);
						// h and v start at 1 and become the largest factor over all components;
						// with no components they stay 1.
						int h = 1;
						int v = 1;
						if (components != null) {
							for (JpegComponent component : components) {
								h = SystemMath.max(component.getVerticalFactorHigh(), h);
								v = SystemMath.max(component.getPixelXBits(), v);
							}
						}
						// Worked example: width 100, height 50, h = 2 and v = 1 give
						// ceilDiv(100,16) = 7 and ceilDiv(50,8) = 7, so 49 MCUs.
						int horizontalMCU = BitMath.ceilDiv(owner.getWidth(), h * 8);
						int verticalMCU = BitMath.ceilDiv(owner.getHeight(), v * 8);
						int totalMCU = owner.getLineStride() == 0 ? horizontalMCU * verticalMCU : owner.getLineStride();
						hsWriter.writeBytes(new byte[] {});
						// Writes 4, then the MCU count cut to its low 16 bits.
						hsWriter.writeUInt16(4);
						hsWriter.writeUInt16(totalMCU & 0xffff);
						// Eight separator entries, used in turn between strips.
						List<byte[]> tokens = new List<byte[]>();
						tokens.addItem(new byte[] {});
						tokens.addItem(new byte[] {});
						tokens.addItem(new byte[] {});
						tokens.addItem(new byte[] {});
						tokens.addItem(new byte[] {});
						tokens.addItem(new byte[] {});
						tokens.addItem(new byte[] {});
						tokens.addItem(new byte[] {});
						long[] scanLocations = owner.stripOffsets;
						long[] scanLengths = owner.stripByteCounts;
						int k = 0;
						// k cycles through 0 to 7, so the separator after strip i is entry i mod
						// 8; none follows the last strip.
						int k1 = 7;
						int tl = scanLocations.length;
						OffsetStream dataStream = source.createSubStream(0L);
						for (int i = 0; i < tl; i++) {
							int scsOff = (int) scanLocations[i];
							int scsLen = (int) scanLengths[i];
							// Negative values stop the rebuild with a TiffFormatException2. These
							// include offsets above the int range that turn negative when cast,
							// such as 3000000000.
							if (scsOff < 0 || scsLen < 0)
								throw new TiffFormatException2(
										StringHelper.format("Invalid strip data. Offset = {0}, length = {1}", scsOff, scsLen),
										new TiffFormatCause("Failed to reconstruct JPEG scan data segment"));
							byte[] scsBuffer = new byte[Math.min(scsLen, STRIP_READ_CHUNK)];
							// Seeking and reading happen under the stream's sync root, so another
							// user of the stream cannot move the position between them.
							synchronized (dataStream.getSyncRoot()) {
								dataStream.setPosition(scsOff);
								int total = 0;
								while (total < scsLen) {
									int count = Math.min(scsLen - total, scsBuffer.length);
									// The last chunk gets an exactly sized buffer because
									// writeBytes writes the whole array. For example, a
									// 100000-byte strip is copied as 81920 and then 18080 bytes.
									if (count != scsBuffer.length)
										scsBuffer = new byte[count];
									int read = dataStream.readInto(scsBuffer, 0, count);
									// A short read counts as truncated data; the message counts a
									// negative read as zero bytes.
									if (count != read)
										throw new TiffFormatException2(
												StringHelper.format("Failed to read strip data. Bytes read = {0} from {1}",
														total + Math.max(read, 0), scsLen),
												new TiffFormatCause("Failed to reconstruct JPEG scan data segment"));
									hsWriter.writeBytes(scsBuffer);
									total += count;
								}
							}
							if (i != tl - 1)
								hsWriter.writeBytes(tokens.get_Item(k));
							k = k == k1 ? 0 : k + 1;
						}
						// Inserts the header and strip bytes into the original slice at
						// owner.precision, so the loader gets a stream that now holds scan data.
						stream = new SegmentedStream(slice, true);
						stream.insertStream(owner.precision, headerStream, true);
					}
					break;
			}
			return stream;
		}
	}
}
