/*
 * Decodes JPEG-compressed TIFF strips or tiles into a PixelConsumer. decodeImage hands the
 * requested region to StripDispatcher, using a StripDecoder when the image is tiled and a
 * StripBatchReader otherwise. Both build a fresh table set per strip and may fill it with Huffman
 * and quantization tables parsed from the shared compressedData bytes. They then open a substream
 * at the strip offset, parse it with JpegLoader and read a rectangle into a wrapper consumer that
 * moves coordinates from strip space to image space. Profile streams and the substream are
 * disposed in finally blocks, so they are released even when decoding throws.
 */
package com.aspose.slides.internal.tiff2;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.codec.HuffmanTable;
import com.aspose.slides.internal.codec.QuantTable;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io3.PixelFormats;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.StripDispatcher;
import com.aspose.slides.internal.jpeg5.JpegScanDecoder;
import com.aspose.slides.internal.jpeg10.JpegData;
import com.aspose.slides.internal.jpeg10.JpegLoader;
import com.aspose.slides.internal.io3.ArgbPalette;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.imaging.StripAction;
import com.aspose.slides.internal.tiling.StripDecodeCallback;
import com.aspose.slides.internal.tiling.StripRegionDecoder;
import com.aspose.slides.internal.profiletables.ColorProfileTables;
import com.aspose.slides.internal.tiff.TiffStripImage;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.internal.tiffio.TiffDataReader;

/**
 * Strip image whose strips are decoded through the JPEG reader, either tile by tile or strip by strip.
 */
public class TiffStripReader extends TiffStripImage {
	/**
	 * May be null, in which case a null palette is placed in the tables for every strip.
	 */
	private final DecoderOptions sourceSettings;
	/**
	 * When non-null, these bytes are parsed again for Huffman and quantization tables on every
	 * strip; when null, table parsing is skipped.
	 */
	private byte[] compressedData;

	public final byte[] getCompressedData() {
		return compressedData;
	}
	public final void setCompressedData(byte[] value) {
		compressedData = value;
	}

	public TiffStripReader(TiffFrameOptions options, int offset, int length, DecoderOptions sourceSettings) {
		super(options, offset, length);
		this.sourceSettings = sourceSettings;
	}

	@Override
	public void decodeImage(TiffDataReader source, IntRectangle region, PixelConsumer rowSink) {
		// The array reference is captured when the decoder object is built, so a later
		// setCompressedData call does not affect a dispatch already under way.
		StripDispatcher.dispatch(region.copy(), tiled ? new StripDecoder(this, source, rowSink, compressedData) : new StripBatchReader(this, source, rowSink, compressedData));
	}

	/**
	 * Decodes tiles on demand: StripRegionDecoder calls decodeStrip back for each tile touching
	 * the region, and each tile's rows are shifted to the tile's base point.
	 */
	private static class StripDecoder implements StripAction, StripDecodeCallback {
		private final PixelConsumer rowSink;
		private final TiffDataReader source;
		private final long[] stripOffsets;
		private final byte[] stripData;
		private final int rowBytes;
		private final int stripWidth;
		private final int horizontalFactor;
		private final int verticalFactor;
		private final TiffStripReader owner;

		public StripDecoder(TiffStripReader owner, TiffDataReader source, PixelConsumer rowSink, byte[] stripData) {
			this.source = source;
			this.rowSink = rowSink;
			this.stripData = stripData;
			this.stripOffsets = owner.stripOffsets;
			this.stripWidth = owner.getStripWidth();
			this.horizontalFactor = owner.horizontalFactor;
			this.verticalFactor = owner.verticalFactor;
			// Holds the photometric interpretation value, which decodeStrip turns into a sample
			// count.
			this.rowBytes = owner.getOptions().getPhotometricInterpretation();
			this.owner = owner;
		}

		@Override
		public final void decode(IntRectangle region) {
			// A new region decoder is built on every call and receives this object as its per-tile
			// callback.
			StripRegionDecoder regionDecoder = new StripRegionDecoder(stripWidth, horizontalFactor, verticalFactor, rowSink);
			regionDecoder.decode(region.copy(), this);
		}

		@Override
		public final int[] decodeStrip(int stripIndex, int tileX, int tileY, IntRectangle region) {
			// Parameters: stripIndex(int), tileX(int), tileY(int), region(IntRectangle)
			// Logic: parses JPEG header (if compressedData) to provide Huffman/Quant tables,
			//        then opens a substream from source using strip offset and decodes via JpegReader + RowWriter.
			int baseX = tileX * this.horizontalFactor;
			// Tile indices are scaled to pixel positions; for example, tileX 3 with
			// horizontalFactor 16 gives baseX 48.
			int baseY = tileY * this.verticalFactor;

			ColorProfileTables tables = new ColorProfileTables();
			tables.setCount(PixelFormats.getSampleCount(rowBytes));

			if (stripData != null) {
				// Each table reader gets its own stream over the same bytes, so the quantization
				// scan starts at the beginning rather than where the Huffman scan stopped.
				OffsetStream headerSink = new OffsetStream(new MemoryStream(stripData), true);
				try {
					OffsetStream quantSink = new OffsetStream(new MemoryStream(stripData), true);
					try {
						HuffmanTable[] headerTables = JpegScanDecoder.readHuffmanTables(headerSink);
						QuantTable[] tags = JpegScanDecoder.readQuantTables(quantSink);

						tables.setHeaders(headerTables);
						tables.setTags(tags);
					} finally {
						quantSink.dispose();
					}
				} finally {
					headerSink.dispose();
				}
			}

			// The mask keeps the low 32 bits as an unsigned value; for example, a stored
			// -2147483648 becomes offset 2147483648.
			long stripOffset = stripOffsets[stripIndex] & 0xFFFFFFFFL;

			OffsetStream stripStream = source.createSubStream(stripOffset);
			try {
				ArgbPalette sourceSettingsValue = null;
				if (this.owner.sourceSettings != null) {
					sourceSettingsValue = this.owner.sourceSettings.getValue();
				}
				tables.setSourceSettings(sourceSettingsValue);
				// Create reader over substream and decode with provided tables
				JpegData reader = JpegLoader.parseJpeg(stripStream, tables);
				try {
					reader.getImageData().setPending(owner);
					// The wrapper receives the tile's base point, so rows read in tile coordinates
					// reach rowSink at their image position.
					RowWriter rowWriter = new RowWriter(new IntPoint2(baseX, baseY), region.copy(), rowSink);
					reader.getImageData().readRect(region.copy(), rowWriter);
				} finally {
					// The profile streams may be absent, so each inner stream is disposed
					// only when present; this runs even if decoding fails.
					if (reader.getProfileStream() != null) {
						reader.getProfileStream().dispose();
					}
					if (reader.getProfileData() != null) {
						reader.getProfileData().dispose();
					}
				}
			} finally {
				if (stripStream != null) {
					stripStream.dispose();
				}
			}

			// Note: decoded image bytes are delivered via rowSink; no buffered pixels are returned here
			return null;
		}

		/**
		 * Forwards decoded rows to the next sink using the incoming rectangle shifted by the stored
		 * base point, not the incoming points.
		 */
		private static class RowWriter implements PixelConsumer {
			private final IntPoint2 tileRegion;
			private final PixelConsumer next;
			/**
			 * Reused on every consume call; the initial region copied in is overwritten by the
			 * first incoming rectangle.
			 */
			private IntRectangle cursor = new IntRectangle();

			public RowWriter(IntPoint2 tileRegion, IntRectangle region, PixelConsumer next) {
				// The base point is copied into the wrapper's own instance, so a later change to
				// the caller's point does not move the output.
				this.tileRegion = new IntPoint2();
				tileRegion.copyTo(this.tileRegion);
				this.next = next;
				region.copyTo(cursor);
			}

			@Override
			public final void consume(IntRectangle rect, int[] data, IntPoint2 left, IntPoint2 right) {
				// Shifts the incoming rectangle by the tile's base point on each call.
				rect.copyTo(cursor);
				cursor.setX(cursor.getX() + tileRegion.getX());
				cursor.setY(cursor.getY() + tileRegion.getY());
				// With base (48,32) and an incoming rect (0,0,16,8), the sink gets rect
				// (48,32,16,8), left (48,32) and right (64,40); a copy of the cursor is sent, so
				// the sink cannot alter the reused one.
				next.consume(cursor.copy(), data, tileRegion.copy(), new IntPoint2(tileRegion.getX() + cursor.getWidth(), tileRegion.getY() + cursor.getHeight()));
			}
		}
	}

	/**
	 * Decodes strips one after another from the top, stacking each strip below the rows already
	 * seen, and reads only the part of each strip that overlaps the requested region.
	 */
	private static class StripBatchReader implements StripAction {
		private final PixelConsumer rowSink;
		private final TiffDataReader source;
		private final byte[] compressed;
		private final int rowBytes;
		private final TiffStripReader owner;

		public StripBatchReader(TiffStripReader owner, TiffDataReader source, PixelConsumer rowSink, byte[] compressed) {
			this.source = source;
			this.rowSink = rowSink;
			this.compressed = compressed;
			this.rowBytes = owner.getOptions().getPhotometricInterpretation();
			this.owner = owner;
		}

		@Override
		public final void decode(IntRectangle region) {
			// Parameters: region(IntRectangle)
			// Logic: iterates strips, builds tables, creates substream per strip,
			//        decodes via JpegReader and copies decoded rows into rowSink with proper offsets.
			int rowsDecoded = 0;
			// Every strip is parsed even when it lies outside the region, because a strip's
			// vertical position depends on the heights of all earlier strips.
			for (int stripIndex = 0; stripIndex < owner.stripOffsets.length; stripIndex++) {
				long stripOffset = owner.stripOffsets[stripIndex] & 0xFFFFFFFFL;

				ColorProfileTables tables = new ColorProfileTables();
				tables.setCount(PixelFormats.getSampleCount(rowBytes));
				if (compressed != null) {
					OffsetStream headerSink = new OffsetStream(new MemoryStream(compressed), true);
					try {
						OffsetStream quantSink = new OffsetStream(new MemoryStream(compressed), true);
						try {
							HuffmanTable[] headerTables = JpegScanDecoder.readHuffmanTables(headerSink);
							QuantTable[] tags = JpegScanDecoder.readQuantTables(quantSink);
							tables.setHeaders(headerTables);
							tables.setTags(tags);
						} finally {
							quantSink.dispose();
						}
					} finally {
						headerSink.dispose();
					}
				}

				OffsetStream stripStream = source.createSubStream(stripOffset);
				try {
					// Parsing and reading run while holding the lock object the stream exposes, so
					// other code locking the same object waits until this strip is finished.
					synchronized (stripStream.getLock()) {
						ArgbPalette sourceSettingsValue = null;
						if (this.owner.sourceSettings != null) {
							sourceSettingsValue = this.owner.sourceSettings.getValue();
						}
						tables.setSourceSettings(sourceSettingsValue);
						JpegData reader = JpegLoader.parseJpeg(stripStream, tables);
						try {
							// planar configuration 2 means separate planes; mode 2 is the lossless
							// decoder
							if (reader.getImageData().getMode() == 2 && owner.getOptions().getPlanarConfiguration() == 2) {
								// Rows from earlier strips have already reached rowSink by the
								// time this is thrown.
								throw new NotSupportedException("Separate planar configuration is not supported for strips compressed with lossless JPEG.");
							}

							// Places the strip in image coordinates, with x always 0 and y at the
							// rows counted so far.
							IntRectangle stripRegion = new IntRectangle(0, rowsDecoded, reader.getWidth(), reader.getHeight());
							RowCopier rowWriter = new RowCopier(new IntPoint2(0, rowsDecoded), rowSink);
							if (stripRegion.intersects(region.copy())) {
								IntRectangle intersection = IntRectangle.intersect(stripRegion.copy(), region.copy()).copy();
								// Converts the overlap back to strip-local rows; for example,
								// strip rows 32 to 48 and region rows 40 to 50 give intersection y
								// 40, height 8, so the request is y 8, height 8.
								IntRectangle request = new IntRectangle(intersection.getX(), intersection.getLocation().getY() - rowsDecoded, intersection.getWidth(), intersection.getHeight());
								reader.getImageData().readRect(request.copy(), rowWriter);
							}
						} finally {
							if (reader.getProfileStream() != null) {
								reader.getProfileStream().dispose();
							}
							if (reader.getProfileData() != null) {
								reader.getProfileData().dispose();
							}
						}
						// The count is not advanced when decoding throws, because the exception
						// leaves the loop.
						rowsDecoded += reader.getHeight();
					}
				} finally {
					if (stripStream != null) {
						stripStream.dispose();
					}
				}
			}
		}

		/**
		 * Shifts the incoming rectangle and both corner points by the strip's start row, then
		 * forwards copies, so the sink sees image coordinates rather than strip-local ones.
		 */
		private static class RowCopier implements PixelConsumer {
			private final IntPoint2 region;
			private final PixelConsumer next;

			public RowCopier(IntPoint2 region, PixelConsumer next) {
				this.region = new IntPoint2();
				region.copyTo(this.region);
				this.next = next;
			}

			@Override
			public final void consume(IntRectangle rect, int[] data, IntPoint2 left, IntPoint2 right) {
				rect.offset(region.copy());
				left.offsetBy(region.copy());
				right.offsetBy(region.copy());
				next.consume(rect.copy(), data, left.copy(), right.copy());
			}
		}
	}
}
