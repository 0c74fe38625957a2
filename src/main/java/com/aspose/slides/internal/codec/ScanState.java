package com.aspose.slides.internal.codec;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.jpegencoder.ImageDataSource;

/**
 * The state a DCT encoder shares with its block transformers and Huffman encoders: the frame
 * header, the scan list with the index of the scan being written, the tables, the block grid and
 * the writer of the final stream.
 */
public class ScanState
{
	/**
	 * Index of the current scan in the scan list.
	 */
	public int scanIndex;
	private ImageDataSource source;
	private FrameHeader frameHeader;
	private List<ScanHeader> scans;
	private Dictionary<Byte, HuffmanTable> huffmanTables;
	private Dictionary<Byte, QuantTable> quantizationTables;
	private int widthInBlocks;
	private int heightInBlocks;
	private int blocksInMcu;
	private int mcuRows;
	/**
	 * MCUs between restart markers. The encoder writes no DRI segment, so it stays 0 and no
	 * restart marker is written.
	 */
	private int restartInterval;
	private BitWriter writer;

	public final ImageDataSource getSource()
	{
		return source;
	}

	public final void setSource(ImageDataSource value)
	{
		source = value;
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
	 * The frame header, as the Huffman encoders name it.
	 */
	public final FrameHeader getFrame()
	{
		return frameHeader;
	}

	/**
	 * The frame header, read by the progressive Huffman encoder for the sample precision.
	 */
	public final FrameHeader getHeader()
	{
		return frameHeader;
	}

	public final List<ScanHeader> getScans()
	{
		return scans;
	}

	public final void setScans(List<ScanHeader> value)
	{
		scans = value;
	}

	public final ScanHeader getCurrentScan()
	{
		return scans.get_Item(scanIndex);
	}

	/**
	 * The current scan, as the Huffman encoders name it.
	 */
	public final ScanHeader getScan()
	{
		return getCurrentScan();
	}

	/**
	 * Number of blocks in one MCU of the current scan, as the Huffman encoders count the blocks they
	 * are handed; the component of each is in the scan's block components.
	 */
	public final int getComponentCount()
	{
		return blocksInMcu;
	}

	public final Dictionary<Byte, HuffmanTable> getHuffmanTables()
	{
		return huffmanTables;
	}

	public final void setHuffmanTables(Dictionary<Byte, HuffmanTable> value)
	{
		huffmanTables = value;
	}

	public final Dictionary<Byte, QuantTable> getQuantizationTables()
	{
		return quantizationTables;
	}

	public final void setQuantizationTables(Dictionary<Byte, QuantTable> value)
	{
		quantizationTables = value;
	}

	public final int getWidthInBlocks()
	{
		return widthInBlocks;
	}

	public final void setWidthInBlocks(int value)
	{
		widthInBlocks = value;
	}

	public final int getHeightInBlocks()
	{
		return heightInBlocks;
	}

	public final void setHeightInBlocks(int value)
	{
		heightInBlocks = value;
	}

	public final int getBlocksInMcu()
	{
		return blocksInMcu;
	}

	public final void setBlocksInMcu(int value)
	{
		blocksInMcu = value;
	}

	public final void setMcuRows(int value)
	{
		mcuRows = value;
	}

	public final int getRestartInterval()
	{
		return restartInterval;
	}

	public final BitWriter getWriter()
	{
		return writer;
	}

	public final void setWriter(BitWriter value)
	{
		writer = value;
	}

	private com.aspose.slides.internal.jpegencoder.JpegEncoderOptions settings;
	private int sampleCount;
	private int mcuColumns;

	public final com.aspose.slides.internal.jpegencoder.JpegEncoderOptions getSettings()
	{
		return settings;
	}

	public final void setSettings(com.aspose.slides.internal.jpegencoder.JpegEncoderOptions value)
	{
		settings = value;
	}

	/**
	 * Image width from the frame header (low 16 bits).
	 */
	public final int getWidth()
	{
		return frameHeader.getWidth() & 0xFFFF;
	}

	public final int getHeight()
	{
		return frameHeader.getHeight() & 0xFFFF;
	}

	/**
	 * Samples in one MCU over all components of the scan.
	 */
	public final int getSampleCount()
	{
		return sampleCount;
	}

	public final void setSampleCount(int value)
	{
		sampleCount = value;
	}

	public final int getMcuColumns()
	{
		return mcuColumns;
	}

	public final void setMcuColumns(int value)
	{
		mcuColumns = value;
	}
}
