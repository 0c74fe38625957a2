/*
 * Each encode call checks an estimated memory cost, decodes the rectangle into byte planes, and
 * then encodeRegion builds a converter for that rectangle and passes the converted bytes to the
 * PackedWriter. The constructor sets colorChanged once from the two pixel format kinds, and that
 * flag picks the converter branch for every later call. The ProcessingState streams and the fill
 * value from the DecoderOptions feed the conversion.
 */
package com.aspose.slides.internal.codec;

import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.internal.blocks.BlockProcessor;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.colorconvert.StreamConverter;
import com.aspose.slides.internal.colorconvert.ColorConverterBase;
import com.aspose.slides.internal.colorconvert.DirectCopyConverter;
import com.aspose.slides.internal.colorconvert.PixelConverters;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.ProcessingState;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.io3.MemoryLimit;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.StreamDefaults;
import com.aspose.slides.internal.io3.StreamPool;
import com.aspose.slides.internal.jpeg5.DecoderState;
import com.aspose.slides.internal.jpeg5.JpegScanDecoder2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Decodes one rectangle of a scan and writes its pixels to the output sink. It converts them when
 * the target pixel format kind differs from the source. This class decodes a JpegScanDecoder2;
 * subclasses decode the other decoder states and share the conversion.
 */
public class BlockEncoder implements BlockProcessor
{
	private final DecoderState context;
	private final PackedWriter stream;
	private final ProcessingOptions quantTable;
	private final ProcessingState state;
	/**
	 * True only when separate target options are given and their byte source kind differs from the
	 * decoder's; it selects the converting branches of createEncoder.
	 */
	private final boolean colorChanged;
	/**
	 * Stays null unless a DecoderOptions hint is passed; every converter receives it as the fill
	 * value.
	 */
	private Object fillValue;

	public BlockEncoder(DecoderState context, PackedWriter stream, ProcessingOptions quantTable, ProcessingState state, DecoderOptions sourceHint)
	{
		this.context = context;
		this.stream = stream;
		this.state = state;
		if (quantTable == null)
		{
			// Without target options, the decoder's own options act as the target, so the formats
			// match and a direct copy is used.
			this.quantTable = this.context.getOptions();
			this.colorChanged = false;
		}
		else
		{
			this.quantTable = quantTable;
			this.colorChanged = this.context.getOptions().getByteSource().getKind() != quantTable.getByteSource().getKind();
		}

		if (sourceHint != null)
		{
			setSourceState(sourceHint);
		}
	}

	@Override
	public void encode(IntRectangle rect)
	{
		// This is skipped when the limit is 0 or less. The estimate is width * height *
		// TypeCasts.sizeOf(9).
		if (MemoryLimit.getLimit() > 0 && rect.getWidth() * rect.getHeight() * TypeCasts.sizeOf(9) > MemoryLimit.getLimit())
		{
			throw new OutOfMemoryException();
		}

		// This cast throws ClassCastException when context is not a JpegScanDecoder2.
		JpegScanDecoder2 decoder = (JpegScanDecoder2) context;
		decoder.getFrame().getReader().reset();
		// Decoding must run first, because encodeRegion reads decoder.getOutputPlanes()
		// afterwards.
		decoder.decodeScan(decoder.getFrame().getReader(), rect.copy());
		// The decoded planes cover rect itself, so the same rectangle is both the region and its
		// origin, which gives a zero offset.
		encodeRegion(decoder.getOutputPlanes(), rect.copy(), rect.copy());
	}

	private void setSourceState(DecoderOptions sourceHint)
	{
		this.fillValue = sourceHint.getFillValue();
	}

	/**
	 * Converts the planes, which cover rcSrcOrig, for the part rcSrc and writes it to the sink.
	 */
	protected final void encodeRegion(byte[][] src, IntRectangle rcSrc, IntRectangle rcSrcOrig)
	{
		IntRectangle rect = rcSrc.copy();
		// Makes the region relative to the planes: with rcSrcOrig at (16, 32) and rcSrc at (24,
		// 40), the offset rectangle starts at (8, 8).
		rect.offset(-rcSrcOrig.getX(), -rcSrcOrig.getY());

		final byte[] buff = createEncoder(rcSrc.copy(), rcSrcOrig.copy()).decode(src, rect.copy());
		// The sink gets the absolute rectangle plus its top-left and right/bottom corner, so
		// placement uses image coordinates, not plane-relative ones.
		stream.writePacked(rcSrc.copy(), buff, rcSrc.getLocation().copy(), new IntPoint2(rcSrc.getRight(), rcSrc.getBottom()));
	}

	private RawImageDecoder createEncoder(IntRectangle rcSrc, IntRectangle rcSrcOrig)
	{
		final IntRectangle rcSrcOffset = rcSrc.copy();
		rcSrcOffset.offset(-rcSrcOrig.getX(), -rcSrcOrig.getY());

		final PixelFormat colorSource = this.context.getOptions().getByteSource();
		final PixelFormat quantTableSource = this.quantTable.getByteSource();

		// 8 bits per channel
		int[] bpcTmp = new int[colorSource.getSize()];
		for (int i = 0; i < bpcTmp.length; i++)
		{
			bpcTmp[i] = 8;
		}

		final PixelFormat colorSrc8 = new PixelFormat(bpcTmp, colorSource.getKind(), colorSource.getChannels());

		if (colorChanged)
		{
			if (colorSrc8.getKind() == 4)
			{
				// The ProcessingState streams are used only when present and not swapped;
				// otherwise StreamDefaults supplies the null input and the empty output stream.
				ByteStream in = this.state.getPrimary() != null && !this.state.isSwapped() ? this.state.getPrimary().getStream() : StreamDefaults.getNull().getStream();
				ByteStream out = this.state.getSecondary() != null && !this.state.isSwapped() ? this.state.getSecondary().getStream() : StreamDefaults.getEmpty().getStream();
				OffsetStream inPooled = new OffsetStream(in);
				OffsetStream outPooled = new OffsetStream(out);
				try
				{
					StreamConverter converter = new StreamConverter();
					// Source stride is the original width times the 8-bit format size, for example
					// 16 * 3 = 48; target stride is the region width times the target size.
					converter.initialize(rcSrcOrig.getWidth(),
									rcSrcOrig.getHeight(),
									rcSrcOrig.getWidth() * colorSrc8.getSize(),
									null,
									colorSrc8,
									rcSrcOffset.copy(),
									null,
									quantTableSource,
									rcSrcOffset.getWidth() * quantTableSource.getSize(),
									0,
									null,
									null,
									0,
									this.fillValue);
					// Conversion runs before the finally block releases the pooled streams; the
					// returned decoder receives the converter but not the streams.
					converter.convertStreams(inPooled, outPooled, true, true);
					return new RawImageDecoder(converter, quantTableSource.getSize(), rcSrcOrig.getWidth());
				}
				finally
				{
					// This runs even if initialize or convertStreams throws, so both wrappers are
					// always handed to the pool's release.
					StreamPool pool = StreamPool.getInstance();
					pool.release(inPooled);
					pool.release(outPooled);
				}
			}

			// Kind 5 takes the same StreamConverter path as kind 4; this test reads the decoder's
			// kind directly, which equals the kind of colorSrc8.
			if (this.context.getOptions().getByteSource().getKind() == 5)
			{
				ByteStream in = this.state.getPrimary() != null && !this.state.isSwapped() ? this.state.getPrimary().getStream() : StreamDefaults.getNull().getStream();
				ByteStream out = this.state.getSecondary() != null && !this.state.isSwapped() ? this.state.getSecondary().getStream() : StreamDefaults.getEmpty().getStream();
				OffsetStream inPooled = new OffsetStream(in);
				OffsetStream outPooled = new OffsetStream(out);
				try
				{
					StreamConverter converter = new StreamConverter();
					converter.initialize(rcSrcOrig.getWidth(),
									rcSrcOrig.getHeight(),
									rcSrcOrig.getWidth() * colorSrc8.getSize(),
									null,
									colorSrc8,
									rcSrcOffset.copy(),
									null,
									quantTableSource,
									rcSrcOffset.getWidth() * quantTableSource.getSize(),
									0,
									null,
									null,
									0,
									this.fillValue);
					converter.convertStreams(inPooled, outPooled, true, true);
					return new RawImageDecoder(converter, quantTableSource.getSize(), rcSrcOrig.getWidth());
				}
				finally
				{
					StreamPool pool = StreamPool.getInstance();
					pool.release(inPooled);
					pool.release(outPooled);
				}
			}

			// Other changed kinds get a converter from PixelConverters, which, unlike the stream
			// paths, also receives the target's color source.
			final ColorConverterBase codec = PixelConverters.convert(rcSrcOrig.getWidth(),
							rcSrcOrig.getHeight(),
							colorSrc8.getSize() * rcSrcOrig.getWidth(),
							null,
							colorSrc8,
							rcSrcOffset.copy(),
							this.quantTable.getColorSource(),
							quantTableSource,
							(rcSrcOffset.getWidth()) * quantTableSource.getSize(),
							0,
							null,
							null,
							0,
							this.fillValue);
			return new RawImageDecoder(codec, quantTableSource.getSize(), rcSrcOrig.getWidth());
		}
		else
		{
			// Equal kinds need no color conversion, so a DirectCopyConverter is set up with the
			// same geometry and strides as the other branches.
			final ColorConverterBase codec = new DirectCopyConverter();
			codec.initialize(rcSrcOrig.getWidth(),
							rcSrcOrig.getHeight(),
							rcSrcOrig.getWidth() * colorSrc8.getSize(),
							null,
							colorSrc8,
							rcSrcOffset.copy(),
							null,
							quantTableSource,
							(rcSrcOffset.getWidth()) * quantTableSource.getSize(),
							0,
							null,
							null,
							0,
							this.fillValue);
			return new RawImageDecoder(codec, quantTableSource.getSize(), rcSrcOrig.getWidth());
		}
	}
}
