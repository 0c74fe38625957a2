package com.aspose.slides.internal.jpeg3;

import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.ms.System.SystemMath;

/**
 * The parts of a JPEG stream that JpegStream puts together for one strip or tile of an old-style
 * TIFF JPEG image (TIFF 6.0, section 22): the DQT and DHT segments built from the tables that the
 * JPEGQTables, JPEGDCTables and JPEGACTables offsets point at, the frame and scan header fields,
 * the restart interval, and the strip's entropy-coded data handed out in chunks.
 */
public class JpegHeaderWriter
{
	/** Scan data is read from the strip in chunks of this many bytes. */
	private static final int CHUNK_SIZE = 4096;

	/** JpegStream makes one stream per strip or tile. */
	private static final int STRIPS_PER_STREAM = 1;

	private final OffsetStream source;
	private final TiffFrameOptions frame;
	private final int width;
	private final int height;
	private final long stripOffset;
	private final long stripLength;
	private final long[][] tableOffsets;

	private final byte[] headerBuffer = new byte[2048];
	private final byte[][] quantTables = new byte[4][];
	private final byte[][] huffmanDcTables = new byte[4][];
	private final byte[][] huffmanAcTables = new byte[4][];

	private byte componentCount;
	private byte[] componentIds;
	private byte[] samplingFactors;
	private byte[] quantTableIndices;
	private byte[] scanSelectors;
	private byte[] scanTableSelectors;
	private int restartInterval;
	private byte restartNumber;
	private int restartIndex;

	private final byte[] scanData = new byte[CHUNK_SIZE];
	private int scanDataOffset;
	private int scanDataLength;
	private long loadedBytes;

	/**
	 * @param tables the per-component offsets of the quantization tables (JPEGQTables), the DC
	 * tables (JPEGDCTables) and the AC tables (JPEGACTables), in that order.
	 */
	public JpegHeaderWriter(OffsetStream source, TiffFrameOptions frame, int width, int height, int stripOffset,
			int stripLength, long[][] tables)
	{
		this.source = source;
		this.frame = frame;
		this.width = width;
		this.height = height;
		this.stripOffset = stripOffset & 0xFFFFFFFFL;
		this.stripLength = stripLength & 0xFFFFFFFFL;
		this.tableOffsets = tables;
	}

	/**
	 * Reads the tables and sets up the frame and scan header fields. Must run before any other
	 * member is used.
	 */
	public final void initialize()
	{
		int count = SystemMath.min(frame.getSamplesPerPixel() & 0xFFFF, 4);
		componentCount = (byte) count;
		componentIds = new byte[count];
		samplingFactors = new byte[count];
		quantTableIndices = new byte[count];
		scanSelectors = new byte[count];
		scanTableSelectors = new byte[count];

		// YCbCr data keeps full resolution in the luma component and subsamples the chroma ones.
		int lumaFactors = 0x11;
		if (frame.getPhotometricInterpretation() == 6 && count == 3)
		{
			int[] subsampling = frame.getYCbCrSubsampling();
			lumaFactors = ((subsampling[0] & 0x0F) << 4) | (subsampling[1] & 0x0F);
		}

		for (int i = 0; i < count; i++)
		{
			componentIds[i] = (byte) (i + 1);
			samplingFactors[i] = (byte) (i == 0 ? lumaFactors : 0x11);
			// Each component has its own table of each kind, as the TIFF table tags give them.
			quantTableIndices[i] = (byte) i;
			scanSelectors[i] = (byte) (i + 1);
			scanTableSelectors[i] = (byte) ((i << 4) | i);

			quantTables[i] = readQuantTable(i);
			huffmanDcTables[i] = readHuffmanTable(1, i, 0x00);
			huffmanAcTables[i] = readHuffmanTable(2, i, 0x10);
		}

		long[] interval = frame.getCachedValues(515);
		restartInterval = interval != null && interval.length > 0 ? (int) (interval[0] & 0xFFFF) : 0;
		restartNumber = 0;
		restartIndex = 0;
		scanDataOffset = 0;
		scanDataLength = 0;
		loadedBytes = 0;
	}

	private long tableOffset(int kind, int index)
	{
		if (tableOffsets == null || tableOffsets.length <= kind || tableOffsets[kind] == null
				|| tableOffsets[kind].length == 0)
		{
			return -1;
		}
		// A component without its own entry shares the last table given.
		long[] offsets = tableOffsets[kind];
		return offsets[SystemMath.min(index, offsets.length - 1)] & 0xFFFFFFFFL;
	}

	/**
	 * A DQT segment for one 8-bit table: FF DB, length 67, the table id, then the 64 values in
	 * zigzag order as the file holds them. Null when no offset is given.
	 */
	private byte[] readQuantTable(int index)
	{
		long offset = tableOffset(0, index);
		if (offset < 0)
		{
			return null;
		}
		byte[] values = source.readBytes(offset, 64);
		byte[] segment = new byte[5 + 64];
		segment[0] = (byte) 0xFF;
		segment[1] = (byte) 0xDB;
		segment[2] = 0x00;
		segment[3] = 67;
		segment[4] = (byte) index;
		System.arraycopy(values, 0, segment, 5, 64);
		return segment;
	}

	/**
	 * A DHT segment for one table: FF C4, the length, the class and id, the 16 code counts and the
	 * values they count, as the file holds them. Null when no offset is given.
	 */
	private byte[] readHuffmanTable(int kind, int index, int tableClass)
	{
		long offset = tableOffset(kind, index);
		if (offset < 0)
		{
			return null;
		}
		byte[] counts = source.readBytes(offset, 16);
		int valueCount = 0;
		for (int i = 0; i < 16; i++)
		{
			valueCount += counts[i] & 0xFF;
		}
		byte[] values = valueCount > 0 ? source.readBytes(offset + 16, valueCount) : new byte[0];
		int length = 2 + 1 + 16 + valueCount;
		byte[] segment = new byte[2 + length];
		segment[0] = (byte) 0xFF;
		segment[1] = (byte) 0xC4;
		segment[2] = (byte) (length >> 8);
		segment[3] = (byte) (length & 0xFF);
		segment[4] = (byte) (tableClass | index);
		System.arraycopy(counts, 0, segment, 5, 16);
		System.arraycopy(values, 0, segment, 21, valueCount);
		return segment;
	}

	/**
	 * Loads the next chunk of the strip's entropy-coded data; false when all of it was loaded.
	 */
	public final boolean loadScanChunk()
	{
		long remaining = remainingScanBytes();
		if (remaining <= 0)
		{
			return false;
		}
		int count = (int) SystemMath.min(remaining, (long) CHUNK_SIZE);
		byte[] chunk = source.readBytes(stripOffset + loadedBytes, count);
		System.arraycopy(chunk, 0, scanData, 0, count);
		loadedBytes += count;
		scanDataOffset = 0;
		scanDataLength = count;
		return true;
	}

	/**
	 * Bytes of the strip not yet loaded.
	 */
	public final long remainingScanBytes()
	{
		return stripLength - loadedBytes;
	}

	/**
	 * What follows the strip's data: 3 ends the image; 2, used when a restart interval is set,
	 * puts a restart marker between restart intervals while restartIndex is below restartCount.
	 */
	public final int nextMarkerType()
	{
		return restartInterval != 0 ? 2 : 3;
	}

	/**
	 * The index of the restart interval being written; the single strip is interval 0.
	 */
	public final int restartIndex()
	{
		return restartIndex;
	}

	/**
	 * The number of restart markers between the restart intervals of this stream. Each strip is
	 * one restart interval and this stream holds a single strip, so no marker falls inside it.
	 */
	public final int restartCount()
	{
		return STRIPS_PER_STREAM - 1;
	}

	public final byte[] scanData()
	{
		return scanData;
	}

	/**
	 * Where the pending bytes start in scanData.
	 */
	public final int scanDataOffset()
	{
		return scanDataOffset;
	}

	/**
	 * The number of loaded bytes not yet handed out.
	 */
	public final int scanDataLength()
	{
		return scanDataLength;
	}

	/**
	 * Sets how many loaded bytes remain pending; JpegStream sets 0 once it has handed out a chunk,
	 * so that the next chunk is loaded.
	 */
	public final void setScanOffset(int value)
	{
		scanDataLength = value;
		if (value == 0)
		{
			scanDataOffset = 0;
		}
	}

	public final byte[][] quantTables()
	{
		return quantTables;
	}

	public final byte[][] huffmanDcTables()
	{
		return huffmanDcTables;
	}

	public final byte[][] huffmanAcTables()
	{
		return huffmanAcTables;
	}

	public final byte[] headerBuffer()
	{
		return headerBuffer;
	}

	public final int restartInterval()
	{
		return restartInterval;
	}

	public final byte restartNumber()
	{
		return restartNumber;
	}

	public final void setRestartNumber(byte value)
	{
		restartNumber = value;
	}

	/**
	 * The SOF marker code: baseline DCT, the only process old-style TIFF JPEG data is read with.
	 */
	public final byte frameMarker()
	{
		return (byte) 0xC0;
	}

	public final int imageWidth()
	{
		return width;
	}

	public final int imageHeight()
	{
		return height;
	}

	public final byte componentCount()
	{
		return componentCount;
	}

	/**
	 * The first component that the frame and scan headers list; strips hold all components
	 * interleaved, so the headers start at the first.
	 */
	public final byte componentOffset()
	{
		return 0;
	}

	public final byte[] componentIds()
	{
		return componentIds;
	}

	public final byte[] samplingFactors()
	{
		return samplingFactors;
	}

	public final byte[] quantTableIndices()
	{
		return quantTableIndices;
	}

	/**
	 * The component selector bytes of the scan header, one per component.
	 */
	public final byte[] dcTableIds()
	{
		return scanSelectors;
	}

	/**
	 * The table selector bytes of the scan header: the DC table id in the high nibble and the AC
	 * table id in the low nibble, one per component.
	 */
	public final byte[] acTableIds()
	{
		return scanTableSelectors;
	}
}
