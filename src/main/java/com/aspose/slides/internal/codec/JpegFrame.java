package com.aspose.slides.internal.codec;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.jpeg5.PixelData;
import com.aspose.slides.internal.profiletables.ColorProfileTables;

/**
 * State of one JPEG frame while its segments are parsed and its scans decoded (ITU T.81 B.2):
 * the source reader, the frame header (precision, size, components with sampling factors and
 * quantisation table selectors), the scans read so far with the current one, the Huffman and
 * quantisation tables defined by DHT/DQT, the restart interval of DRI, the MCU geometry of the
 * current scan and the coefficient bit positions of progressive decoding. A JPEG-LS frame
 * (T.87) uses the same state and keeps its preset parameters (LSE) here as well.
 */
public class JpegFrame
{
	private BufferedByteReader reader;
	private FrameHeader frameHeader;
	private final List<ScanHeader> scans = new List<ScanHeader>();
	private ScanHeader scan;
	private final Dictionary<Integer, HuffmanTable> huffmanTables = new Dictionary<Integer, HuffmanTable>();
	private final Dictionary<Integer, QuantTable> quantTables = new Dictionary<Integer, QuantTable>();
	private ColorProfileTables tables;
	private List<byte[]> log;
	private MemoryStream stream;
	private int streamEntries = -1;
	private int restartInterval;
	private boolean progressive;
	private boolean hasMoreScans;
	private int mcuColumns;
	private int mcuHeight;
	private int mcuWidth;
	private PixelData lumaTables;
	private int[][] coefficientBits;
	private ProgressState progressState;

	public JpegFrame(BufferedByteReader reader)
	{
		this.reader = reader;
	}

	public final BufferedByteReader getReader()
	{
		return reader;
	}

	/**
	 * Replaces the source, e.g. by a stream that rebuilds a JPEG from TIFF strips and tables.
	 */
	public final void setReader(BufferedByteReader value)
	{
		reader = value;
	}

	public final FrameHeader getFrameHeader()
	{
		return frameHeader;
	}

	public final void setFrameHeader(FrameHeader value)
	{
		frameHeader = value;
	}

	/**
	 * The scan whose header was read last (SOS, T.81 B.2.3).
	 */
	public final ScanHeader getScan()
	{
		return scan;
	}

	/**
	 * Adds a scan header read from an SOS segment and makes it the current scan.
	 */
	public final void addScan(ScanHeader value)
	{
		scans.addItem(value);
		scan = value;
	}

	/**
	 * True when the current scan codes only a spectral band (Ss > 0 or Se < 63), so further
	 * scans complete the coefficients (T.81 G.1.1.1.1).
	 */
	public final boolean isSpectralSelection()
	{
		return scan != null && (scan.spectralStart != 0 || (scan.spectralEnd & 0xFF) != 63);
	}

	public final void setHasMoreScans(boolean value)
	{
		hasMoreScans = value;
	}

	/**
	 * Huffman tables by their table-info byte (Tc in the high four bits, Th in the low four).
	 */
	public final Dictionary<Integer, HuffmanTable> getHuffmanTables()
	{
		return huffmanTables;
	}

	/**
	 * Quantisation tables by their Pq/Tq byte.
	 */
	public final Dictionary<Integer, QuantTable> getQuantTableMap()
	{
		return quantTables;
	}

	/**
	 * Tables supplied from outside the stream (for example TIFF JPEGTables).
	 */
	public final ColorProfileTables getTables()
	{
		return tables;
	}

	public final void setTables(ColorProfileTables value)
	{
		tables = value;
	}

	/**
	 * The APP2 ICC profile chunks collected while the segments are read, in sequence order.
	 */
	public final void setLog(List<byte[]> value)
	{
		log = value;
	}

	/**
	 * The ICC profile joined from the APP2 chunks; empty when the stream has none.
	 */
	public final ByteStream getStream()
	{
		int count = log == null ? 0 : log.size();
		if (stream == null || streamEntries != count)
		{
			stream = new MemoryStream();
			for (int i = 0; i < count; i++)
			{
				byte[] chunk = log.get_Item(i);
				stream.write(chunk, 0, chunk.length);
			}
			stream.setPosition(0L);
			streamEntries = count;
		}
		return stream;
	}

	/**
	 * Restart interval in MCUs (DRI, T.81 B.2.4.4); 0 when restart markers are not used.
	 */
	public final int getRestartInterval()
	{
		return restartInterval;
	}

	public final void setRestartInterval(int value)
	{
		restartInterval = value;
	}

	public final void setProgressive(boolean value)
	{
		progressive = value;
	}

	/**
	 * MCUs in one MCU row of the current scan.
	 */
	public final int getMcuColumns()
	{
		return mcuColumns;
	}

	public final void setMcuColumns(int value)
	{
		mcuColumns = value;
	}

	/**
	 * MCU rows of the current scan.
	 */
	public final int getMcuHeight()
	{
		return mcuHeight;
	}

	public final void setMcuHeight(int value)
	{
		mcuHeight = value;
	}

	/**
	 * Block rows covered by one MCU row of the current scan's component.
	 */
	public final int getMcuWidth()
	{
		return mcuWidth;
	}

	public final void setMcuWidth(int value)
	{
		mcuWidth = value;
	}

	public final void setLumaTables(PixelData value)
	{
		lumaTables = value;
	}

	/**
	 * For each component and coefficient, the successive approximation bit last decoded
	 * (-1 before the first scan that codes it).
	 */
	public final int[][] getCoefficientBits()
	{
		return coefficientBits;
	}

	public final void setCoefficientBits(int[][] value)
	{
		coefficientBits = value;
	}

	/**
	 * JPEG-LS preset coding parameters of an LSE segment (T.87 C.2.4.1.1).
	 */
	public final void setProgressState(ProgressState value)
	{
		progressState = value;
	}
}
