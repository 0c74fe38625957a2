/*
 * Parses a JPEG-style stream up to its first scan and decodes the sample data of each frame
 * component into its own byte array. seekToScan walks the marker segments and fills the shared
 * params from the frame header and LSE segments. readScanHeader then reads the scan parameters,
 * and decode sizes one buffer per component from the bounds and the sampling factors. Mode 0
 * decodes one scan per component. Modes 1 and 2 decode all components from a single scan. After
 * each scan the stream is rewound by the bytes the bit reader fetched but did not use.
 */
package com.aspose.slides.internal.codec;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.jpeg4.JpegMarker;
import com.aspose.slides.internal.common.BitMath;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

public class JpegDecoder
{
	/**
	 * Shared by every step: the frame header and LSE readers fill it in seekToScan, readScanHeader
	 * adds the scan fields, and decode reads them to size buffers and build decoders.
	 */
	private CodecParams2 params;
	/**
	 * Empty until a caller supplies one; decode replaces an empty rectangle with one built from
	 * params alpha and beta, so by default the whole frame is decoded.
	 */
	private IntRectangle bounds = new IntRectangle();

	public JpegDecoder() 
	{
		params = new CodecParams2();
	}

	public final CodecParams2 getParams()
	{
		return params;
	}

	public final IntRectangle getBounds()
	{
		return bounds;
	}

	public final void copyBoundsTo(IntRectangle value)
	{
		value.copyTo(this.bounds);
	}

	/**
	 * Returns one array per frame component, indexed as in the frame header; the stream must be
	 * positioned at the 0xFF that starts the data, since seekToScan checks the first marker.
	 */
	public final byte[][] decode(OffsetStream stream)
	{
		seekToScan(stream);

		if (bounds.isEmpty())
		{
			bounds = new IntRectangle(0, 0, params.getAlpha(), params.getBeta());
		}

		byte[][] sampleBuffers = new byte[params.getOffset()][];
		// seekToScan has already consumed the scan marker, so the marker check is skipped here;
		// later scans pass false and have their marker bytes verified.
		readScanHeader(true, stream);
		if (params.getMode() == 0)
		{
			for (int ci = 0; ci < params.getOffset(); ci++)
			{
				// Sample counts scale by the component's factor over the bias and scale values,
				// rounding up; for example a factor of 1, a width of 100 and a bias of 2 give
				// ceilDiv(100, 2) = 50 samples per row.
				int samplesPerRow = BitMath.ceilDiv((params.getInputA()[ci]& 0xff) * bounds.getWidth(), params.getBias()& 0xff);
				int rowCount = BitMath.ceilDiv((params.getInputB()[ci]& 0xff) * bounds.getHeight(), params.getScale()& 0xff);
				// Bytes per sample come from gamma rounded up to whole bytes: a gamma of 8 gives 1
				// and a gamma of 12 gives 2, so 50 samples by 40 rows at gamma 12 need 4000 bytes.
				sampleBuffers[ci] = new byte[bufferSize(samplesPerRow, rowCount, (params.getGamma() + 7) / 8)];
				final BitStreamReader bitReader = new BitStreamReader(stream);
				PredictionDecoder decoder = createPredictionDecoder(params, params.getTable(), bitReader);
				decoder.encodeRowWithState(ci, Codec.createRowStream(ci, sampleBuffers[ci], 0, params, samplesPerRow), bounds.copy());
				// Give back the bytes the bit reader has buffered but not used
				int extra = bitReader.remaining();
				// This leaves the stream right after the scan's data, where readScanHeader expects
				// the 0xFF and 218 bytes of the next scan.
				stream.setPosition(stream.getPosition() - extra);
				// No header follows the last component's scan, so nothing is read after it.
				if (ci < params.getOffset() - 1)
				{
					readScanHeader(false, stream);
				}
			}
		}
		else
		{
			// Every component gets its row channel before decoding starts, because a single scan
			// fills them all.
			ByteChannel[] rows = new ByteChannel[params.getOffset()];
			for (int ci2 = 0; ci2 < params.getOffset(); ci2++)
			{
				int samplesPerRow2 = BitMath.ceilDiv((params.getInputA()[ci2]& 0xff) * bounds.getWidth(), params.getBias()& 0xff);
				int rowCount2 = BitMath.ceilDiv((params.getInputB()[ci2]& 0xff) * bounds.getHeight(), params.getScale()& 0xff);
				sampleBuffers[ci2] = new byte[bufferSize(samplesPerRow2, rowCount2, (params.getGamma() + 7) / 8)];
				rows[ci2] = Codec.createRowStream(ci2, sampleBuffers[ci2], 0, params, samplesPerRow2);
			}
			final BitStreamReader bitReader2 = new BitStreamReader(stream);
			ScanEncoder decoder2 = createPredictionDecoder(params, params.getTable(), bitReader2);
			// Only modes 1 and 2 reach this switch; any other value read from the scan header
			// throws before anything is decoded.
			switch (params.getMode())
			{
				case 1:
					decoder2.encodeBlockWithState(rows, bounds.copy());
					break;
				case 2:
					decoder2.encodeRawWithState(rows, bounds.copy());
					break;
				default:
					throw new ArgumentOutOfRangeException();
			}
			int extra2 = bitReader2.remaining();
			stream.setPosition(stream.getPosition() - extra2);
		}
		return sampleBuffers;
	}

	/**
	 * Segment loop: it reads each marker, lets segmentPayloadSize parse what it handles, then
	 * skips the remainder of the segment using the length field. It stops right after the scan
	 * marker, leaving the scan header next.
	 */
	public final void seekToScan(OffsetStream stream)
	{
		byte marker = readMarker(stream);
		// Markers come back as signed bytes, so -40 is 0xD8; any other opening code is rejected.
		if (marker != -40)
		{
			throw new TiffFormatException2("Invalid compressed data");
		}
		while (true)
		{
			marker = readMarker(stream);
			// -38 is the signed form of 218, the code readScanHeader checks for as the scan
			// marker.
			if (marker == -38)
			{
				break;
			}

			int lseSize = readUInt16(stream);
			// The length counts its own two bytes. For a frame header with 3 components, the
			// length is 17 and the parsed payload is 15, so 17 - (15 + 2) = 0 bytes remain to
			// skip. An APP segment parses 0 bytes, so it skips length - 2.
			lseSize -= segmentPayloadSize(marker, stream) + 2;
			if (lseSize < 0)
			{
				// A negative remainder means the parser read past the declared segment end.
				throw new TiffFormatException2("InvalidCompressedData");
			}

			stream.seek(lseSize, 1);
		}
	}

	/**
	 * The flag tells whether the scan marker was already consumed; when it is false, the two
	 * marker bytes are read and checked here.
	 */
	public final void readScanHeader(boolean readMarker, OffsetStream stream)
	{
		if (!readMarker)
		{
			if (stream.readByte() != 255)
			{
				throw new TiffFormatException2("Missing JPEG SOS marker");
			}

			if (stream.readByte() != 218)
			{
				throw new TiffFormatException2("Missing JPEG SOS marker");
			}
		}

		readUInt16(stream);
		int components = stream.readByte();
		// A scan must cover one component or all of them; other counts are not supported.
		if (components != 1 && components != params.getOffset())
		{
			throw new TiffFormatException2("Parameter value not supported");
		}

		// Component and table selectors are skipped
		for (int i = 0; i < components; i++)
		{
			stream.readByte();
			stream.readByte();
		}
		params.setShift(stream.readByte());
		params.setMode(stream.readByte());
		// The byte after mode must be zero, otherwise the data is rejected.
		if (stream.readByte() != 0)
		{
			throw new TiffFormatException2("InvalidCompressedData");
		}

		// Only set when still zero, so the value derived for the first scan is kept for later
		// ones. Example: width 100, 3 components, mode 1 and gamma 8 give 3 * 100 * 1 = 300; mode
		// 0 counts one row only, giving 100.
		if (params.getCount() == 0)
		{
			int stride = bounds.getWidth();
			int rows = params.getMode() == 0 ? 1 : params.getOffset();
			params.setCount(rows * stride * ((params.getGamma() + 7) / 8));
		}
	}

	private static PredictionDecoder createPredictionDecoder(CodecParams2 codecParams2, ProgressState tab1, BitSink input)
	{
		final CodecParams params = ScanEncoder.createParams(codecParams2);
		final PredictionDecoder decoder = new PredictionDecoder(params, codecParams2, input);
		decoder.encodeSegment(tab1);
		return decoder;
	}

	private static int bufferSize(int samplesPerRow, int rowCount, int bytesPerSample)
	{
		// The product is formed in long so that an overflow is caught rather than wrapping to a
		// small or negative array size.
		long size = (long)samplesPerRow * rowCount * bytesPerSample;
		if (samplesPerRow < 0 || rowCount < 0 || bytesPerSample < 0 || size > Integer.MAX_VALUE)
		{
			throw new TiffFormatException2("Invalid compressed data");
		}
		return (int)size;
	}

	private static int readUInt16(OffsetStream stream)
	{
		// Big-endian: the bytes 0x01 then 0x10 give 256 + 16 = 272.
		return stream.readByte() << 8 | stream.readByte();
	}

	/**
	 * Returns the marker code as a signed byte when JpegMarker defines it, otherwise 1.
	 */
	private byte readMarker(OffsetStream stream)
	{
		/*
		Parameter marker segments begin with a two-byte marker that identifies the function of the marker segment.
		Except for the SOI, EOI, and RSTm markers, parameter marker segments also contain a length field, Lp,
		which indicates the total length (including the length parameter field but excluding the two-byte
		marker) of the parameter marker segment.
		*/
		if (stream.readByte() != 255)
		{
			throw new TiffFormatException2("Expected JPEG Marker start byte 0xFF ");
		}
		// Skips fill bytes (0xFF) before the marker code
		int code;
		do
		{
			code = stream.readByte();
		}		while (code == 255);

		if (EnumBase.isDefined(TypeCasts.getTypeInfo(JpegMarker.class), (byte)code))
		{
			return (byte)code;
		}

		// Undefined codes collapse to 1, which segmentPayloadSize has no case for, so they end in
		// an unsupported-marker error.
		return 1;
	}

	/** 
	 Reads the handled part of a segment payload and returns how many bytes have been consumed;
	 the caller skips the rest of the segment.
	 Only some APPn, frame header and LSE segments are handled.
	 @param marker The marker identifying the segment.
	 @param stream The image data.
	 @return The number of payload bytes read.
	 @exception TiffFormatException2
	 The marker is not supported.
	*/
	private int segmentPayloadSize(byte marker, OffsetStream stream)
	{
		// -30 and -18 (0xE2, 0xEE) consume nothing and are skipped whole; -9 (0xF7) is parsed as
		// the frame header and -8 (0xF8) as an LSE segment.
		switch (marker)
		{
			case -30:
			case -18:
				return 0;
			case -9:
				return readFrameHeader(stream);
			case -8:
				return readLseSegment(stream);
		}

		throw new TiffFormatException2(StringHelper.concatObjects("Unknown/unsupported JPEG marker ", marker & 0xff, " encountered."));
	}

	/**
	 * Only LSE id 1 is accepted: it replaces params' table with five 16-bit values, so the payload
	 * read is 1 + 5 * 2 = 11 bytes.
	 */
	private int readLseSegment(OffsetStream stream)
	{
		final int lseId = stream.readByte();
		switch (lseId)
		{
			case 1:
				params.setTable(new ProgressState());
				params.getTable().setXOffset(readUInt16(stream));
				params.getTable().setYOffset(readUInt16(stream));
				params.getTable().setXStep(readUInt16(stream));
				params.getTable().setYStep(readUInt16(stream));
				params.getTable().setCount(readUInt16(stream));
				return 11;
			default:
				throw new TiffFormatException2(StringHelper.concat4("Unknown/unsupported LSE type ", Int32Helper.toString(lseId), " encountered. Only X\'01\' is supported."));
		}

	}

	/**
	 * Reads gamma, then beta before alpha, then the component count, and keeps only each
	 * component's sampling byte. The component id byte and the table byte are read and discarded.
	 */
	private int readFrameHeader(OffsetStream stream)
	{
		params.setGamma(stream.readByte());
		params.setBeta(readUInt16(stream));
		params.setAlpha(readUInt16(stream));
		params.setOffset(stream.readByte());
		params.setInputA(new byte[params.getOffset()]);
		params.setInputB(new byte[params.getOffset()]);
		for (int ci = 0; ci < params.getOffset(); ci++)
		{
			stream.readByte();
			int mb = stream.readByte();
			stream.readByte();
			// The high nibble goes to inputA and the low one to inputB; a byte of 0x21 gives 2 and
			// 1.
			params.getInputA()[ci] = (byte)((mb >> 4) & 15);
			params.getInputB()[ci] = (byte)(mb & 15);
		}
		params.normalize();
		// Six fixed bytes (1 + 2 + 2 + 1) plus three per component: a 3-component header reports
		// 15.
		return 6 + params.getOffset() * 3;
	}
}
