/*
 * Queues segment codecs and writes them all to one stream with writeAll, so the order of add calls
 * is the order of the output. Each scan added through the two image methods gets an optional image
 * info segment, then a scan header numbered from a running counter, then its data codec.
 */
package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.Collections.Generic.List;

public class SegmentCollection
{
	private final List<Codec> segments;
	private final OffsetStream writer;
	private int scanCount;

	public SegmentCollection(OffsetStream writer)
	{
		this.writer = writer;
		this.segments = new List<Codec>();
	}

	public final void writeAll()
	{
		for (int i = 0; i < segments.size(); i++)
		{
			Codec segment = segments.get_Item(i);
			segment.encode(this.writer);
		}
	}

	public final void add(Codec segment)
	{
		this.segments.addItem(segment);
	}

	public final void addImageSegment(int blockModeId, byte[] binary, int binaryOffset, CodecParams2 jpegEncoderArgs)
	{
		if (jpegEncoderArgs.getTable() != null)
		{
			this.add(com.aspose.slides.internal.codec.JpegSegment.createImageInfoSegment(jpegEncoderArgs.getTable()));
		}

		// The counter rises before the header is built, so the first scan is numbered 1.
		this.scanCount++;
		// Mode 0 gives a one-component scan; other modes take the count from getOffset.
		int scanComponentsCount = (jpegEncoderArgs.getMode() == 0) ? 1 : jpegEncoderArgs.getOffset();
		this.add(com.aspose.slides.internal.codec.JpegSegment.createScanHeader(this.scanCount, scanComponentsCount, jpegEncoderArgs.getShift(), jpegEncoderArgs.getMode()));
		this.add(new com.aspose.slides.internal.codec.RowCodec(blockModeId, binary, binaryOffset, jpegEncoderArgs));
	}

	public final void addTableSegment(byte[][] quantizationTables, int[] quantIndexes, CodecParams2 jpegEncoderArgs)
	{
		if (jpegEncoderArgs.getTable() != null)
		{
			this.add(com.aspose.slides.internal.codec.JpegSegment.createImageInfoSegment(jpegEncoderArgs.getTable()));
		}

		this.scanCount++;
		int scanComponentsCount = (jpegEncoderArgs.getMode() == 0) ? 1 : jpegEncoderArgs.getOffset();
		this.add(com.aspose.slides.internal.codec.JpegSegment.createScanHeader(this.scanCount, scanComponentsCount, jpegEncoderArgs.getShift(), jpegEncoderArgs.getMode()));
		// Same sequence as addImageSegment, but the data codec is a BlockWriter over the
		// quantization tables.
		this.add(new com.aspose.slides.internal.codec.BlockWriter(quantizationTables, quantIndexes, jpegEncoderArgs));
	}
}
