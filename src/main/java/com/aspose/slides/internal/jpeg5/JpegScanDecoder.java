/*
 * Decodes the entropy-coded scans of a JPEG stream into pixel output, limited to a window of MCU
 * rows. decodeScan walks the segment markers, merges table segments into the shared frame and
 * calls initializeScan on frame headers. Each start-of-scan builds the MCU block layout with
 * assignComponentBlocks; when consuming, control passes through consumeData to one of four
 * decoders, chosen by progressive mode and by whether the scan has one component or several.
 * Sequential decoders run the IDCT on each block at once. Progressive decoders keep coefficients
 * across scans in per-component arrays and per-row counters, and emit a row once all its blocks
 * are stored, notifying listeners. initializeScan must run before decodeScanRegion, and
 * quantTables must be set before blocks are written.
 */
package com.aspose.slides.internal.jpeg5;

import com.aspose.slides.Collections.BitArray;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.codec.ArrayHasher;
import com.aspose.slides.internal.codec.BufferedByteReader;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.codec.CoefficientBuffers;
import com.aspose.slides.internal.codec.FrameHeader;
import com.aspose.slides.internal.codec.HuffmanTable;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.JpegFrame;
import com.aspose.slides.internal.codec.QuantTable;
import com.aspose.slides.internal.codec.RestartMarker;
import com.aspose.slides.internal.codec.ScanListener;
import com.aspose.slides.internal.codec.ScanHeader;
import com.aspose.slides.internal.jpeg6.HuffmanDecoderBase;
import com.aspose.slides.internal.jpeg6.ProgressiveHuffmanDecoder;
import com.aspose.slides.internal.jpeg9.JpegSequentialDecoder;
import com.aspose.slides.internal.dct.IdctProcessor;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.imaging.ImageFormatException;
import com.aspose.slides.internal.buffers.ComponentBufferFactory;
import com.aspose.slides.internal.padding.PaddingMath;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Each decoder has its own caches and coefficient stores; the two pixel tables are static and
 * shared by every instance.
 */
public class JpegScanDecoder extends DecoderState
{
	/**
	 * Shared byte-valued table read by the 8-bit output paths, which call copy() on it before
	 * taking its byte table and offset.
	 */
	private static PixelData lumaTables = JpegTables.createByteTable().copy();
	/**
	 * Shared short-valued table, read the same way by the 12-bit output paths.
	 */
	private static PixelData chromaTables = JpegTables.createShortTable().copy();
	/**
	 * Both caches are keyed by ArrayHasher.hash of a block. This one holds blocks that
	 * ShortArrayHelper.tryUnpackBlocks accepted; the next holds trimmed blocks it rejected.
	 * decodeScanRegion clears both at its start.
	 */
	private final Dictionary<Long, short[]> directBlockCache = new Dictionary<Long, short[]>();
	private final Dictionary<Long, short[]> convertedBlockCache = new Dictionary<Long, short[]>();
	/**
	 * True from a start-of-scan marker until that scan's data is consumed; while it is set,
	 * decodeScan reads no further markers.
	 */
	private boolean hasPendingData = false;
	/**
	 * Indexed by frame component index, then block row relative to the current window, then block
	 * column; initializeScan allocates ten slots. Each row has a matching BitArray: a set bit
	 * means the stored block is expanded with tryPackRow, a clear bit means it is zero-padded to
	 * 64 entries with copyPadded.
	 */
	private short[][][][] coefficients;
	private BitArray[][] coefficientFlags;
	/**
	 * Same layout, for progressive coefficients whose block rows lie outside the current window,
	 * so later refinement scans still find the earlier values.
	 */
	private short[][][][] savedCoefficients;
	private BitArray[][] savedFlags;
	private HuffmanDecoderBase entropyDecoder;
	private IdctProcessor idct;
	private List<ScanListener> listeners = new List<ScanListener>();
	/**
	 * Quantization data indexed by frame component index and passed to every IDCT write; it must
	 * be set before any block is written.
	 */
	private byte[][] quantTables;
	/**
	 * Row stride for IDCT writes, computed once in initializeScan from the line count and eight
	 * times the header's width field.
	 */
	private int blockStride;
	/**
	 * Set at the end of the first initializeScan; later calls skip the header read and the
	 * per-component geometry setup.
	 */
	private boolean initialized = false;

	public final byte[][] getQuantTables()
	{
		return quantTables;
	}

	public final void setQuantTables(byte[][] value)
	{
		quantTables = value;
	}

	public final HuffmanDecoderBase getEntropyDecoder()
	{
		return entropyDecoder;
	}

	public final void setEntropyDecoder(HuffmanDecoderBase value)
	{
		entropyDecoder = value;
	}

	public static PixelData getLumaTables()
	{
		return lumaTables;
	}

	public static PixelData getChromaTables()
	{
		return chromaTables;
	}

	/**
	 * Walks a marker stream and collects the tables of every DHT segment, in order. It stops at
	 * EOI or when the reader runs out, and returns an empty array if no such segment appears.
	 */
	public static HuffmanTable[] readHuffmanTables(OffsetStream sink)
	{
		BufferedByteReader reader = new BufferedByteReader(sink);
		List<HuffmanTable> tables = new List<HuffmanTable>();
		while (reader.hasMore())
		{
			int tag = 0;
			int[] tagHolder = { 0 };
			reader.readUnsignedShort(tagHolder);
			// The marker is read as an unsigned short and the byte cast keeps its low byte, so
			// 0xFFC4 becomes -60.
			byte marker = (byte) tagHolder[0];
			// DHT
			if (marker == -60)
			{
				HuffmanTable[] definedTables = HuffmanTable.readTables(reader);
				tables.addRange(SystemArray2.asList(definedTables));
			}
			// SOI
			else if (marker == -40)
			{
			}
			// EOI
			else if (marker == -39)
			{
				break;
			}
			else
			{
				int unusedLength = 0;
				int[] lengthHolder = { 0 };
				reader.readUnsignedShort(lengthHolder);
				// The segment length counts its own two bytes, so a length of 16 skips 14 payload
				// bytes.
				reader.skip(lengthHolder[0] - 2);
			}
		}
		return tables.toArray(new HuffmanTable[0]);
	}

	/**
	 * Same marker walk as readHuffmanTables, collecting the tables of DQT segments instead.
	 */
	public static QuantTable[] readQuantTables(OffsetStream sink)
	{
		BufferedByteReader reader = new BufferedByteReader(sink);
		List<QuantTable> tables = new List<QuantTable>();
		while (reader.hasMore())
		{
			int tag = 0;
			int[] tagHolder = { 0 };
			reader.readUnsignedShort(tagHolder);
			byte marker = (byte) tagHolder[0];
			// DQT
			if (marker == -37)
			{
				tables.addRange(SystemArray2.asList(QuantTable.read(reader)));
			}
			// SOI
			else if (marker == -40)
			{
			}
			// EOI
			else if (marker == -39)
			{
				break;
			}
			else
			{
				int unusedLength = 0;
				int[] lengthHolder = { 0 };
				reader.readUnsignedShort(lengthHolder);
				reader.skip(lengthHolder[0] - 2);
			}
		}
		return tables.toArray(new QuantTable[0]);
	}

	public final void addListener(ScanListener listener)
	{
		synchronized (listeners)
		{
			if (!listeners.containsItem(listener))
			{
				listeners.addItem(listener);
			}
		}
	}

	public final void removeListener(ScanListener listener)
	{
		synchronized (listeners)
		{
			if (listeners.containsItem(listener))
			{
				listeners.removeItem(listener);
			}
		}
	}

	/**
	 * Reads markers from the frame's reader until EOI. If a scan is found and consume is false, it
	 * returns with hasPendingData set, so a later call can consume that scan. Table and restart
	 * segments update the shared frame as they are met.
	 */
	public final void decodeScan(BufferedByteReader reader, IntRectangle region, int startRow, int endRow, int lastRow, boolean consume)
	{
		// The pending flag is cleared only when the reader's runtime type is exactly
		// BufferedByteReader, not a subclass.
		if (ObjectUtil.typeOf(reader) == TypeCasts.getTypeInfo(BufferedByteReader.class))
		{
			hasPendingData = false;
		}

		// Tables attached to the frame are merged first, keyed by their unsigned id byte, so later
		// DHT or DQT segments with the same id replace them.
		if (frame.getTables() != null)
		{
			if (frame.getTables().getHeaders() != null)
			{
				for (HuffmanTable table : frame.getTables().getHeaders())
				{
					frame.getHuffmanTables().set_Item(table.tableInfo & 0xFF, table);
				}
			}

			if (frame.getTables().getTags() != null)
			{
				for (QuantTable table : frame.getTables().getTags())
				{
					frame.getQuantTableMap().set_Item(table.header & 0xFF, table.copy());
				}
			}
		}

		boolean endOfScan = false;
		while (!endOfScan)
		{
			// A pending scan is handled before any further marker is read. When consuming, each
			// component's stride is zeroed first, because the progressive emitters use it as a
			// running output position. The scan is then decoded and the loop goes on to the next
			// marker.
			if (hasPendingData)
			{
				if (consume)
				{
					for (JpegComponent component : frame.getFrameHeader().getComponents())
					{
						component.setStride(0);
					}
					consumeData(startRow, endRow, lastRow, region.copy());

					hasPendingData = false;
					continue;
				}

				return;
			}

			byte marker = frame.getReader().readMarker();
			int unusedLength = 0;
			switch (marker)
			{
				// SOF0, SOF1
				case -64:
				case -63:
				{
					// The frame header is read only the first time, but initializeScan runs on
					// every frame marker and replaces the entropy decoder and the coefficient
					// arrays each time.
					if (!initialized)
					{
						frame.setFrameHeader(FrameHeader.read(frame.getReader(), (byte) -64));
						frame.setProgressive(false);
					}
					initializeScan(frame);
					break;
				}
				// SOF2
				case -62:
				{
					if (!initialized)
					{
						frame.setFrameHeader(FrameHeader.read(frame.getReader(), (byte) -62));
						frame.setProgressive(true);
					}
					initializeScan(frame);
					break;
				}
				// DHT
				case -60:
				{
					for (HuffmanTable table : HuffmanTable.readTables(frame.getReader()))
					{
						frame.getHuffmanTables().set_Item(table.tableInfo & 0xFF, table);
					}
					break;
				}
				// RST0..RST7, SOI, TEM
				case -48:
				case -47:
				case -46:
				case -45:
				case -44:
				case -43:
				case -42:
				case -41:
				case -40:
				// These markers have no length field, so nothing is skipped.
				case 1:
				{
					break;
				}
				// EOI
				case -39:
				{
					endOfScan = true;
					// At end of image, listeners are asked to release buffers up to endRow.
					notifyRestart(endRow);
					break;
				}
				// SOS
				case -38:
				{
					frame.addScan(ScanHeader.read(frame.getReader(), frame.getFrameHeader()));
					// More scans are expected when this scan covers fewer components than the
					// frame, or when the frame reports spectral selection.
					getFrame().setHasMoreScans(((getFrame().getScan().componentIds).length < (getFrame().getFrameHeader().getComponents()).length) || getFrame().isSpectralSelection());
					assignComponentBlocks();

					// The next loop pass sees this flag and either consumes the scan or returns.
					hasPendingData = true;
					break;
				}
				// DQT
				case -37:
				{
					for (QuantTable table : QuantTable.read(frame.getReader()))
					{
						frame.getQuantTableMap().set_Item(table.header & 0xFF, table.copy());
					}
					break;
				}
				// DNL
				case -36:
				{
					int[] lengthHolder = { 0 };
					getFrame().getReader().readUnsignedShort(lengthHolder);
					int segmentLength = lengthHolder[0];
					getFrame().getReader().skip(segmentLength - 2);
					break;
				}
				// DRI
				case -35:
				{
					RestartMarker marker1 = RestartMarker.read(frame.getReader());
					// The interval is masked to an unsigned value in 0..65535.
					frame.setRestartInterval(marker1.getInterval() & 0xFFFF);

					break;
				}
				default:
				{
					// Any other segment is skipped by its length field, which counts its own two
					// bytes.
					int[] lengthHolder = { 0 };
					getFrame().getReader().readUnsignedShort(lengthHolder);
					int segmentLength = lengthHolder[0];
					getFrame().getReader().skip(segmentLength - 2);
					break;
				}
			}
		}
	}


	/**
	 * Binds the frame, picks the progressive or sequential entropy decoder from the header, and
	 * allocates ten empty coefficient and flag slots, so frame component indices can only go up to
	 * 9. The geometry setup after the early return runs once per decoder.
	 */
	public final void initializeScan(JpegFrame frame)
	{
		setFrame(frame);

		if (getFrame().getFrameHeader().isProgressive())
		{
			setEntropyDecoder(new ProgressiveHuffmanDecoder(getFrame()));
		}
		else
		{
			setEntropyDecoder(new JpegSequentialDecoder(getFrame()));
		}

		coefficients = new short[10][][][];
		coefficientFlags = new BitArray[10][];
		savedCoefficients = new short[10][][][];
		savedFlags = new BitArray[10][];
		idct = new IdctProcessor(getFrame());

		if (initialized)
		{
			return;
		}

		this.frame.setLumaTables(getLumaTables().copy());

		for (JpegComponent component : getFrame().getFrameHeader().getComponents())
		{
			// The header's width field ends up as the largest getVerticalFactorHigh over all
			// components, and its restart-interval field as the largest getPixelXBits. The block
			// counts below and the emitters' mcuHeightPixels read these maxima.
			getFrame().getFrameHeader().setWidth(SystemMath.max(component.getVerticalFactorHigh() & 0xFF, getFrame().getFrameHeader().getWidth()));
			getFrame().getFrameHeader().setRestartInterval(SystemMath.max(component.getPixelXBits() & 0xFF, getFrame().getFrameHeader().getRestartInterval()));
		}

		blockStride = PaddingMath.paddedStride(getFrame().getFrameHeader().getLines() & 0xFFFF, 8 * getFrame().getFrameHeader().getWidth());

		for (JpegComponent component : this.frame.getFrameHeader().getComponents())
		{
			// componentId is overwritten with a block-column count from PaddingMath.paddedLength,
			// and the vertical offset with a block-row count; the decoding loops iterate over
			// these two values.
			component.componentId = PaddingMath.paddedLength((getFrame().getFrameHeader().getLines() & 0xFFFF) * (component.getVerticalFactorHigh() & 0xFF), getFrame().getFrameHeader().getWidth() * 8);
			component.setVerticalOffset(PaddingMath.paddedLength((getFrame().getFrameHeader().getSamplesPerLine() & 0xFFFF) * (component.getPixelXBits() & 0xFF), getFrame().getFrameHeader().getRestartInterval() * 8));
			// Both table ids are remainders mapped into 1..getPixelXBits by turning zero into the
			// full value. Example with getPixelXBits 2: a count of 11 gives 1, and a count of 10
			// gives 2. decodeProgressiveSingle uses the AC value as the number of block rows in
			// the image's last row.
			int dcTableId = component.componentId % (component.getPixelXBits() & 0xFF);
			if (dcTableId == 0)
			{
				dcTableId = component.getPixelXBits() & 0xFF;
			}
			component.setDcTableId(dcTableId);
			int acTableId = component.getVerticalOffset() % (component.getPixelXBits() & 0xFF);
			if (acTableId == 0)
			{
				acTableId = component.getPixelXBits() & 0xFF;
			}
			component.setAcTableId(acTableId);
			component.setPixelX(PaddingMath.paddedLength((getFrame().getFrameHeader().getLines() & 0xFFFF) * (component.getVerticalFactorHigh() & 0xFF), this.frame.getFrameHeader().getWidth()));
			component.setPixelY(PaddingMath.paddedLength((getFrame().getFrameHeader().getSamplesPerLine() & 0xFFFF) * (component.getPixelXBits() & 0xFF), this.frame.getFrameHeader().getRestartInterval()));
		}

		// Buffers are created only after every component's sizes are set, because the factory
		// receives the whole component array.
		ComponentBufferFactory bufferFactory = new ComponentBufferFactory(getFrame().getFrameHeader().getComponents(), getFrame().getFrameHeader().getWidth(), this.frame.getFrameHeader().getRestartInterval());
		for (JpegComponent component : getFrame().getFrameHeader().getComponents())
		{
			component.setDataBuffer(bufferFactory.create(component));
		}

		initialized = true;
	}

	/**
	 * Builds the block order of one MCU for the current scan and records which frame component
	 * each block belongs to.
	 */
	public final void assignComponentBlocks()
	{
		// A single-component scan has one block per MCU, so the number of MCUs per row equals that
		// component's block-column count.
		if (getFrame().getScan().componentIds.length == 1)
		{
			int componentIndex = findComponentIndex(getFrame().getScan().componentIds[0]);
			JpegComponent component = getFrame().getFrameHeader().getComponents()[componentIndex];
			component.setMcuOffset(1);
			component.setBlockCountY(1);
			component.setBlockCountX(1);
			frame.setMcuColumns(component.componentId);
			getFrame().getScan().setBlockComponents(new int[] { componentIndex });
			getFrame().getScan().setBlockCount(1);
		}
		else
		{
			// In an interleaved scan, each component adds getVerticalFactorHigh × getPixelXBits
			// blocks, in scan order. Example: factors (2,2), (1,1) and (1,1) for components 0, 1
			// and 2 give the list 0,0,0,0,1,2 and a count of 6.
			frame.setMcuColumns(PaddingMath.paddedLength(frame.getFrameHeader().getLines() & 0xFFFF, frame.getFrameHeader().getWidth() * 8));
			frame.getScan().setBlockCount(0);
			for (int i = 0; i < getFrame().getScan().componentIds.length; i++)
			{
				int componentIndex = findComponentIndex(getFrame().getScan().componentIds[i]);
				JpegComponent component = getFrame().getFrameHeader().getComponents()[componentIndex];
				component.setBlockCountX((component.getVerticalFactorHigh() & 0xFF) * (component.getPixelXBits() & 0xFF));
				component.setMcuOffset(component.getVerticalFactorHigh() & 0xFF);
				component.setBlockCountY(component.getPixelXBits() & 0xFF);
				int blockCount = component.getBlockCountX();
				while (blockCount-- > 0)
				{
					int blockIndex = getFrame().getScan().getBlockCount();
					getFrame().getScan().setBlockCount(blockIndex + 1);
					// Writes into the array the scan already holds, which must be long enough for
					// the total block count.
					getFrame().getScan().getBlockComponents()[blockIndex] = componentIndex;
				}
			}
		}
		// The decoder's tables are initialized only after the block list is complete.
		getEntropyDecoder().initTables();
	}

	/**
	 * Called by consumeData before dispatch. The MCU row count comes from getSamplesPerLine and
	 * eight times the header's restart-interval field. mcuWidth is 1 for interleaved scans, or the
	 * component's getPixelXBits for a single-component scan.
	 */
	public final void countBlocks()
	{
		getFrame().setMcuHeight(PaddingMath.paddedLength(getFrame().getFrameHeader().getSamplesPerLine() & 0xFFFF, getFrame().getFrameHeader().getRestartInterval() * 8));
		if (frame.getScan().componentIds.length > 1)
		{
			frame.setMcuWidth(1);
		}
		else
		{
			int componentIndex = frame.getScan().getBlockComponents()[0];
			JpegComponent component = frame.getFrameHeader().getComponents()[componentIndex];
			frame.setMcuWidth(component.getPixelXBits() & 0xFF);
		}
	}

	/**
	 * Re-decodes the stream from its start for rows startRow..endRow. It holds the reader's sync
	 * root, so concurrent calls on the same reader run one at a time. Caches and coefficient slots
	 * are dropped first, so progressive data is rebuilt for the new window. initializeScan must
	 * already have run, since the slot arrays are allocated there.
	 */
	public final void decodeScanRegion(int startRow, int endRow, int lastRow, IntRectangle region)
	{
		synchronized (getFrame().getReader().getSyncRoot())
		{
			directBlockCache.clear();
			convertedBlockCache.clear();

			for (int i = 0; i < 10; i++)
			{
				// Only the block arrays are cleared here; the flag arrays are replaced together
				// with them when a slot is allocated again.
				coefficients[i] = (short[][][])null;
				savedCoefficients[i] = (short[][][])null;
			}

			// The reader is rewound so that decodeScan sees every marker from the start.
			getFrame().getReader().reset();
			decodeScan(getFrame().getReader(), region.copy(), startRow, endRow, lastRow, true);
		}
	}

	public final void notifyProgress(int row, IntRectangle region)
	{
		synchronized (listeners)
		{
			// Listeners are called while the list is locked, and each gets its own copy of the
			// region.
			for (int index = 0; index < listeners.size(); index++)
			{
				listeners.get_Item(index).onProgress(this, row, region.copy());
			}
		}
	}

	public final void notifyRestart(int row)
	{
		synchronized (listeners)
		{
			// Sent at end of image.
			for (int index = 0; index < listeners.size(); index++)
			{
				listeners.get_Item(index).releaseBuffers(this, row);
			}
		}
	}

	/**
	 * The scan's component id is matched against the unsigned getQuantTableId value, and the first
	 * match wins. With no match, the method throws TiffFormatException2.
	 */
	private int findComponentIndex(int componentId)
	{
		int componentIndex = 0;
		boolean found = false;
		for (int i = 0; i < getFrame().getFrameHeader().getComponents().length; i++)
		{
			if ((getFrame().getFrameHeader().getComponents()[i].getQuantTableId() & 0xFF) == componentId)
			{
				componentIndex = i;found = true;
				break;
			}
		}
		if (!found)
		{
			throw new TiffFormatException2(StringHelper.EMPTY, new ImageFormatException("Corrupted Jpeg scan component id definition. Cannot load image."));
		}
		return componentIndex;
	}

	private short[] cacheBlock(short[] block, boolean[] isPacked)
	{
		// Returns a shared array for the block's content, chosen by hash, and reports through
		// isPacked which cache holds it. A new hash is classified once. Blocks that
		// ShortArrayHelper.tryUnpackBlocks accepts are stored as its output with isPacked true;
		// all others are stored trimmed of trailing zeros with isPacked false. Readers later
		// expand packed entries with tryPackRow and the others with copyPadded.
		long hash = ArrayHasher.hash(block);
		if (!directBlockCache.containsKey(hash) && !convertedBlockCache.containsKey(hash))
		{
			short[][] result = new short[1][];
			// The helper returns false when it cannot unpack, so unpacked is true in that case.
			boolean unpacked = !ShortArrayHelper.tryUnpackBlocks(block, result);
			short[] normalBlock = result[0];

			if (unpacked)
			{
				short[] trimmed = ShortArrayHelper.trimTrailingZeros(block);
				convertedBlockCache.addItem(hash, trimmed);
				isPacked[0] = false;
				return trimmed;
			}
			else
			{
				directBlockCache.addItem(hash, normalBlock);
				isPacked[0] = true;
				return normalBlock;
			}
		}
		else if (directBlockCache.containsKey(hash))
		{
			// Equal blocks share one array; the decoders copy out of it into fresh 64-entry blocks
			// rather than writing into it.
			short[] cached = directBlockCache.get_Item(hash);
			isPacked[0] = true;
			return cached;
		}
		else
		{
			short[] cachedConverted = convertedBlockCache.get_Item(hash);

			isPacked[0] = false;

			return cachedConverted;
		}
	}

	private void consumeData(int startRow, int endRow, int lastRow, IntRectangle region)
	{
		// A scan must be pending. The method sets the MCU counts, then dispatches on the component
		// count and on progressive mode.
		if (!hasPendingData)
		{
			throw new TiffFormatException2(StringHelper.EMPTY, new ImageFormatException("Cannot consume data. No data to consume."));
		}

		countBlocks();

		if (frame.getScan().componentIds.length == 1)
		{
			if (getFrame().getFrameHeader().isProgressive())
			{
				decodeProgressiveSingle(startRow, endRow, lastRow, region.copy());
			}
			else
			{
				decodeSequentialSingle(startRow, endRow, lastRow, region.copy());
			}
		}
		else
		{
			if (getFrame().getFrameHeader().isProgressive())
			{
				decodeProgressiveInterleaved(startRow, endRow, lastRow, region.copy());
			}
			else
			{
				decodeSequentialInterleaved(startRow, endRow, lastRow, region.copy());
			}
		}
	}

	/**
	 * Decodes every MCU of an interleaved sequential scan and sends each block whose block row
	 * lies in the window straight to the IDCT.
	 */
	private void decodeSequentialInterleaved(int startRow, int endRow, int lastRow, IntRectangle region)
	{
		JpegComponent[] components = frame.getFrameHeader().getComponents();
		int[] componentIds = frame.getScan().componentIds;
		int length = componentIds.length;
		int[] componentIndices = new int[length];
		int[] firstRows = new int[length];
		int[] lastRows = new int[length];
		int rowCount = endRow - startRow + 1;
		int mcuWidth = frame.getMcuWidth();
		int mcuHeight = frame.getMcuHeight();
		int mcuColumns = frame.getMcuColumns();

		for (int index = 0; index < length; index++)
		{
			int componentIndex = findComponentIndex(componentIds[index]);
			componentIndices[index] = componentIndex;
			JpegComponent component = components[componentIndex];
			// Window in block rows for each component. Example: startRow 2, endRow 3 and
			// getPixelXBits 2 give rows 4 to 7.
			firstRows[index] = startRow * (component.getPixelXBits() & 0xFF);
			lastRows[index] = ((endRow + 1) * (component.getPixelXBits() & 0xFF)) - 1;
		}

		short[][] blocks = new short[frame.getScan().getBlockCount()][];
		for (int index = 0; index < blocks.length; index++)
		{
			blocks[index] = new short[64];
		}

		int precision = frame.getFrameHeader().getPrecision() & 0xFF;
		int blocksRead = -1;

		for (int mcuRow = 0; mcuRow < mcuHeight; mcuRow++)
		{
			for (int mcuCol = 0; mcuCol < mcuColumns; mcuCol++)
			{
				// Blocks filled by the previous MCU are replaced with zeroed arrays, so the
				// decoder starts from clean coefficients. The first MCU uses the arrays allocated
				// above.
				if (blocksRead > 0)
				{
					for (int k = 0; k < blocksRead; k++)
					{
						blocks[k] = new short[64];
					}
				}

				blocksRead = entropyDecoder.decodeBlock(blocks);
				// A result of -1 from the decoder ends the scan early.
				if (blocksRead == -1)
				{
					return;
				}

				int blockIndex = 0;

				for (int c = 0; c < length; c++)
				{
					JpegComponent component = components[componentIndices[c]];
					byte[] quantTable = quantTables[componentIndices[c]];
					int first = firstRows[c];
					int last = lastRows[c];
					int blockCountY = component.getBlockCountY();
					int mcuOffset = component.getMcuOffset();
					// Block row of this MCU for the component: the MCU row times mcuWidth times
					// the component's block rows, plus the inner offset added below.
					int mcuRowBase = mcuRow * mcuWidth * blockCountY;
					int mcuColBase = mcuCol * mcuOffset;

					int y = mcuRowBase;
					for (int by = 0; by < blockCountY; by++)
					{
						int x = mcuColBase;

						for (int bx = 0; bx < mcuOffset; bx++)
						{
							if ((y >= first) && (y <= last))
							{
								short[] block = blocks[blockIndex++];
								if (precision == 8)
								{
									// The block row is passed as writeBlock8's first position
									// argument, and the column as its second.
									writeBlock8(block, y, x, first, component, quantTable);
								}
								else if (precision == 12)
								{
									writeBlock12(block, y, x, first, component, quantTable);
								}
								else
								{
									// An unsupported precision is detected only when a block falls
									// inside the window.
									throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
								}
								x++;
							}
							else
							{
								// Blocks outside the window are still taken from the decoded list,
								// so blockIndex stays in step with the order built by
								// assignComponentBlocks.
								blockIndex++;
							}
						}
						y++;
					}
				}

			}
		}
	}

	/**
	 * Applies one interleaved progressive scan. For each MCU it loads earlier coefficients into
	 * the blocks, lets the decoder refine them, and stores the results. A block row is emitted to
	 * pixels once every block of that row has been stored.
	 */
	private void decodeProgressiveInterleaved(int startRow, int endRow, int lastRow, IntRectangle region)
	{
		int length = getFrame().getScan().componentIds.length;
		int[] componentIndices = new int[length];
		int[] firstRows = new int[length];
		int[] lastRows = new int[length];
		int[] rowBases = new int[length];
		int[] prevFirstRows = new int[length];
		int[] nextLastRows = new int[length];
		int[] imageLastRows = new int[length];

		int rowCount = endRow - startRow + 1;
		long totalCount = 0;
		long[] rowCounts = new long[rowCount];

		for (int c = 0; c < length; c++)
		{
			int componentIndex = findComponentIndex(getFrame().getScan().componentIds[c]);
			componentIndices[c] = componentIndex;
			JpegComponent component = frame.getFrameHeader().getComponents()[componentIndex];
			short[][][] componentBlocks = coefficients[componentIndex];
			BitArray[] componentFlags = coefficientFlags[componentIndex];

			// Window storage is allocated lazily per component: getPixelXBits × rowCount rows by
			// getVerticalFactorHigh × MCU columns. The arrays come back through one-element holder
			// arrays.
			if (componentBlocks == null)
			{
				short[][][][] blocksHolder = new short[][][][] { componentBlocks };
				BitArray[][] flagsHolder = new BitArray[][] { componentFlags };
				CoefficientBuffers.allocate((component.getPixelXBits() & 0xFF) * rowCount, (component.getVerticalFactorHigh() & 0xFF) * (frame.getMcuColumns()), blocksHolder, flagsHolder);
				short[][][] allocatedBlocks = blocksHolder[0];
				BitArray[] allocatedFlags = flagsHolder[0];
				componentBlocks = allocatedBlocks;
				componentFlags = allocatedFlags;

				coefficients[componentIndex] = componentBlocks;
				coefficientFlags[componentIndex] = componentFlags;
			}

			short[][][] savedBlocks = savedCoefficients[componentIndex];
			BitArray[] savedFlagArray = savedFlags[componentIndex];

			if (savedBlocks == null)
			{

				short[][][][] savedHolder = new short[][][][] { savedBlocks };
				BitArray[][] savedFlagHolder = new BitArray[][] { savedFlagArray };
				// Storage for block rows outside the window: getPixelXBits × (MCU rows − rowCount)
				// rows.
				CoefficientBuffers.allocate((component.getPixelXBits() & 0xFF) * ((frame.getMcuHeight()) - rowCount), (component.getVerticalFactorHigh() & 0xFF) * (frame.getMcuColumns()), savedHolder, savedFlagHolder);
				short[][][] allocatedSaved = savedHolder[0];
				BitArray[] allocatedSavedFlags = savedFlagHolder[0];
				savedBlocks = allocatedSaved;
				savedFlagArray = allocatedSavedFlags;

				savedCoefficients[componentIndex] = savedBlocks;
				savedFlags[componentIndex] = savedFlagArray;
			}

			// Blocks per window row, summed over the scan's components; a row is emitted when its
			// counter reaches this total.
			totalCount += (long)((component.getPixelXBits() & 0xFF) * (component.getVerticalFactorHigh() & 0xFF) * (frame.getMcuColumns()));
			int factor = component.getPixelXBits() & 0xFF;
			firstRows[c] = startRow * (component.getPixelXBits() & 0xFF);
			lastRows[c] = (endRow * (component.getPixelXBits() & 0xFF)) + factor - 1;
			// Rows at or before prevFirstRows map to saved row y; rows after the window map to y −
			// nextLastRows + prevFirstRows. Example: first 4 and last 7 give prev 3 and next 8, so
			// y 1 stays 1 and y 10 becomes 5. rowBases entries stay zero.
			prevFirstRows[c] = firstRows[c] > 0 ? firstRows[c] - 1 : firstRows[c];
			nextLastRows[c] = lastRows[c] < (lastRow * (component.getPixelXBits() & 0xFF) + factor - 1) ? lastRows[c] + 1 : lastRows[c];
			imageLastRows[c] = lastRow * (component.getPixelXBits() & 0xFF) + factor - 1;
		}

		short[][] blocks = new short[frame.getScan().getBlockCount()][];
		for (int c = 0; c < blocks.length; c++)
		{
			blocks[c] = new short[64];
		}

		int precision = frame.getFrameHeader().getPrecision() & 0xFF;
		int blocksRead = -1;

		for (int mcuRow = 0; mcuRow < frame.getMcuHeight(); mcuRow++)
		{
			for (int mcuCol = 0; mcuCol < frame.getMcuColumns(); mcuCol++)
			{
				if (blocksRead > 0)
				{
					for (int k = 0; k < blocksRead; k++)
					{
						blocks[k] = new short[64];
					}
				}

				int blockIndex = 0;

				// Restore previously decoded coefficients before refining them
				for (int c = 0; c < componentIndices.length; c++)
				{
					int componentIndex = componentIndices[c];
					JpegComponent component = frame.getFrameHeader().getComponents()[componentIndex];
					short[][][] componentBlocks = coefficients[componentIndex];
					BitArray[] componentFlags = coefficientFlags[componentIndex];
					short[][][] savedBlocks = savedCoefficients[componentIndex];
					BitArray[] savedFlagArray = savedFlags[componentIndex];
					int blockCountY = component.getBlockCountY();
					int mcuOffset = component.getMcuOffset();
					int first = firstRows[c];
					int last = lastRows[c];
					int rowBase = mcuRow * (frame.getMcuWidth()) * blockCountY;
					int colBase = mcuCol * mcuOffset;

					int y = rowBase;
					for (int by = 0; by < blockCountY; by++)
					{
						int x = colBase;
						for (int bx = 0; bx < mcuOffset; bx++)
						{
							// Slots are filled in MCU order; a position with no stored
							// coefficients keeps its zeroed contents.
							short[] target = blocks[blockIndex++];

							if ((y >= first) && (y <= last))
							{
								short[] source = componentBlocks[y - first][x];
								if (source != null)
								{
									if (componentFlags[y - first].get_Item(x))
									{
										ShortArrayHelper.tryPackRow(source, target);
									}
									else
									{
										ShortArrayHelper.copyPadded(source, 64, target);
									}
								}
							}
							else
							{
								int rowBaseOffset = y <= prevFirstRows[c] ? rowBases[c] : nextLastRows[c];
								int rowIndex = y <= prevFirstRows[c] ? y - rowBaseOffset : (y - rowBaseOffset + prevFirstRows[c]);
								short[] source = savedBlocks[rowIndex][x];
								if (source != null)
								{
									if (savedFlagArray[rowIndex].get_Item(x))
									{
										ShortArrayHelper.tryPackRow(source, target);
									}
									else
									{
										ShortArrayHelper.copyPadded(source, 64, target);
									}
								}
							}
							x++;
						}
						y++;
					}

				}

				// A result of -1 ends the scan; coefficients stored so far stay in the fields
				// until the next decodeScanRegion.
				if (entropyDecoder.decodeBlock(blocks) == -1)
				{
					return;
				}

				// Every block of this MCU is replaced by a fresh array before the next decode.
				blocksRead = blockIndex;
				int cacheIndex = 0;

				for (int c = 0; c < componentIndices.length; c++)
				{
					int componentIndex = componentIndices[c];
					JpegComponent component = frame.getFrameHeader().getComponents()[componentIndex];
					short[][][] componentBlocks = coefficients[componentIndex];
					BitArray[] componentFlags = coefficientFlags[componentIndex];
					short[][][] savedBlocks = savedCoefficients[componentIndex];
					BitArray[] savedFlagArray = savedFlags[componentIndex];

					int blockCountY = component.getBlockCountY();
					int mcuOffset = component.getMcuOffset();
					int first = firstRows[c];
					int last = lastRows[c];
					int rowBase = mcuRow * (frame.getMcuWidth()) * blockCountY;
					int colBase = mcuCol * mcuOffset;

					int y = rowBase;
					for (int by = 0; by < blockCountY; by++)
					{
						int x = colBase;
						for (int bx = 0; bx < mcuOffset; bx++)
						{
							short[] target = blocks[cacheIndex++];
							int unusedCounter = 0;
							boolean[] isPacked = new boolean[] { false };
							// The refined block is stored in its shared cached form, together with
							// its packing flag.
							short[] cachedBlock = cacheBlock(target, isPacked);
							boolean useShortEncoding = isPacked[0];

							if ((y >= first) && (y <= last))
							{
								componentBlocks[y - first][x] = cachedBlock;
								componentFlags[y - first].set_Item(x, useShortEncoding);

								// The counter index is the MCU row within the window, since each
								// MCU row spans getPixelXBits block rows.
								int rowIndex = (y - first) / (component.getPixelXBits() & 0xFF);
								rowCounts[rowIndex] += 1;

								if (rowCounts[rowIndex] >= totalCount)
								{
									int mcuRowIndex = y / (component.getPixelXBits() & 0xFF);
									// mcuHeightPixels is 8 × the header's restart-interval field,
									// which holds the largest getPixelXBits. The sub-region clips
									// the first and last MCU rows to the region. Example: 16-pixel
									// rows, region y 20, bottom 40, lastRow 2. Row 1 gives y 20
									// and height 12; row 2 gives y 32 and height 8.
									int mcuHeightPixels = 8 * getFrame().getFrameHeader().getRestartInterval();
									int mcuStart = region.getY() / mcuHeightPixels;
									int yStart = mcuRowIndex == mcuStart ? region.getY() : mcuRowIndex * mcuHeightPixels;
									int yHeight = mcuHeightPixels;

									if (mcuRowIndex == lastRow)
									{
										if (mcuRowIndex == mcuStart)
										{
											yHeight = region.getBottom() - region.getY();
										}
										else
										{
											yHeight = region.getBottom() - mcuRowIndex * mcuHeightPixels;
										}
									}
									else if (mcuRowIndex == mcuStart)
									{
										yHeight = (mcuRowIndex + 1) * mcuHeightPixels - region.getY();
									}

									IntRectangle subRegion = new IntRectangle(region.getX(), yStart, region.getWidth(), yHeight);
									if (precision == 8)
									{
										// The emitter walks frame components 0 up to
										// firstRows.length − 1, pairing each with the firstRows
										// entry at the same position.
										emitProgressiveBlocks(firstRows, mcuRowIndex, subRegion.copy());
									}
									else if (precision == 12)
									{
										emitProgressiveBlocks12(firstRows, mcuRowIndex, subRegion.copy());
									}
									else
									{
										throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
									}
								}
								x++;
							}
							else
							{
								int rowBaseOffset = y <= prevFirstRows[c] ? rowBases[c] : nextLastRows[c];
								int rowIndex = y <= prevFirstRows[c] ? y - rowBaseOffset : (y - rowBaseOffset + prevFirstRows[c]);

								// Blocks outside the window keep their refined values for later
								// scans but are not emitted.
								savedBlocks[rowIndex][x] = cachedBlock;
								savedFlagArray[rowIndex].set_Item(x, useShortEncoding);
								x++;
							}

						}
						y++;
					}

				}

			}
		}
	}

	/**
	 * Decodes a single-component sequential scan block by block over getVerticalOffset rows and
	 * componentId columns. Every block is decoded, so the stream is read in order, but only rows
	 * in the window are written.
	 */
	private void decodeSequentialSingle(int startRow, int endRow, int lastRow, IntRectangle region)
	{
		int componentIndex = frame.getScan().getBlockComponents()[0];
		JpegComponent component = frame.getFrameHeader().getComponents()[componentIndex];
		byte[] quantTable = quantTables[componentIndex];
		int factor = component.getPixelXBits() & 0xFF;
		int first = startRow * (component.getPixelXBits() & 0xFF);
		// The last window row, endRow × getPixelXBits + getPixelXBits − 1, equals (endRow + 1) ×
		// getPixelXBits − 1.
		int last = (endRow * (component.getPixelXBits() & 0xFF)) + factor - 1;
		int precision = frame.getFrameHeader().getPrecision() & 0xFF;

		short[][] blockHolder = new short[1][];
		int rows = component.getVerticalOffset();
		int cols = component.componentId;

		for (int row = 0; row < rows; row++)
		{
			for (int col = 0; col < cols; col++)
			{
				short[] block = new short[64];
				blockHolder[0] = block;
				entropyDecoder.decodeBlock(blockHolder);

				if (row >= first && row <= last)
				{
					if (precision == 8)
					{
						writeBlock8(block, row, col, first, component, quantTable);
					}
					else if (precision == 12)
					{
						writeBlock12(block, row, col, first, component, quantTable);
					}
					else
					{
						throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
					}
				}
			}
		}
	}

	/**
	 * Applies a single-component progressive scan over the component's whole block grid. It keeps
	 * coefficients for every row and emits window rows as each one completes. firstRows is filled
	 * for every frame component, so the emitter can write all of them.
	 */
	private void decodeProgressiveSingle(int startRow, int endRow, int lastRow, IntRectangle region)
	{
		int length = getFrame().getFrameHeader().getComponents().length;
		int[] componentIndices = new int[length];
		int[] firstRows = new int[length];

		int componentIndex = frame.getScan().getBlockComponents()[0];
		int targetIndex = 0;
		Object placeholder = null;

		for (int c = 0; c < length; c++)
		{
			// componentIndices is the identity, so targetIndex ends equal to the scan's component
			// index.
			int value = c;
			componentIndices[c] = value;

			if (value == componentIndex)
			{
				targetIndex = c;
			}

			firstRows[c] = startRow * (frame.getFrameHeader().getComponents()[value].getPixelXBits() & 0xFF);
		}

		int rowCount = endRow - startRow + 1;
		long[] limits = new long[rowCount];
		long[] counts = new long[rowCount];

		JpegComponent component = frame.getFrameHeader().getComponents()[componentIndex];
		for (int row = startRow; row <= endRow; row++)
		{
			// Blocks expected per window row: getPixelXBits × componentId, except in the image's
			// last row, which uses getAcTableId block rows. Example: 5 block rows with
			// getPixelXBits 2 give getAcTableId 1, so the last row needs one row of componentId
			// blocks.
			limits[row - startRow] = row == lastRow ? (long)(component.getAcTableId() * component.componentId) : (long)((component.getPixelXBits() & 0xFF) * component.componentId);
		}

		short[][][] componentBlocks = coefficients[componentIndex];
		BitArray[] componentFlags = coefficientFlags[componentIndex];

		if (componentBlocks == null)
		{
			short[][][][] blocksHolder = new short[][][][] { componentBlocks };
			BitArray[][] flagsHolder = new BitArray[][] { componentFlags };
			CoefficientBuffers.allocate((component.getPixelXBits() & 0xFF) * rowCount, (component.getVerticalFactorHigh() & 0xFF) * (frame.getMcuColumns()), blocksHolder, flagsHolder);
			componentBlocks = blocksHolder[0];
			componentFlags = flagsHolder[0];
			coefficients[componentIndex] = componentBlocks;
			coefficientFlags[componentIndex] = componentFlags;
		}

		short[][][] savedBlocks = savedCoefficients[componentIndex];
		BitArray[] savedFlagArray = savedFlags[componentIndex];

		if (savedBlocks == null)
		{
			short[][][][] savedHolder = new short[][][][] { savedBlocks };
			BitArray[][] savedFlagHolder = new BitArray[][] { savedFlagArray };
			// Saved storage covers getPixelXBits × (lastRow + 1 − rowCount) block rows outside the
			// window.
			CoefficientBuffers.allocate((component.getPixelXBits() & 0xFF) * (lastRow + 1 - rowCount), (component.getVerticalFactorHigh() & 0xFF) * (frame.getMcuColumns()), savedHolder, savedFlagHolder);
			savedBlocks = savedHolder[0];
			savedFlagArray = savedFlagHolder[0];
			savedCoefficients[componentIndex] = savedBlocks;
			savedFlags[componentIndex] = savedFlagArray;
		}

		int factor = component.getPixelXBits() & 0xFF;
		firstRows[targetIndex] = startRow * (component.getPixelXBits() & 0xFF);
		int lastRowIndex = (endRow * (component.getPixelXBits() & 0xFF)) + factor - 1;
		int unusedIndex = 0;
		// Same saved-row mapping as the interleaved path, with a zero base: earlier rows keep
		// their index, and later rows shift down by nextLast − prevFirst.
		int prevFirst = firstRows[targetIndex] > 0 ? firstRows[targetIndex] - 1 : firstRows[targetIndex];
		int nextLast = lastRowIndex < (lastRow * (component.getPixelXBits() & 0xFF) + factor - 1) ? lastRowIndex + 1 : lastRowIndex;
		int imageLast = lastRow * (component.getPixelXBits() & 0xFF) + factor - 1;
		int precision = frame.getFrameHeader().getPrecision() & 0xFF;

		short[][] blockHolder = new short[1][];

		for (int row = 0; row < component.getVerticalOffset(); row++)
		{
			for (int col = 0; col < component.componentId; col++)
			{
				short[] work = new short[64];
				blockHolder[0] = work;

				int rowIndex = row;
				int colIndex = col;

				int first = firstRows[targetIndex];
				short[] source = work;

				// The work block starts from the earlier coefficients for this position, if any,
				// so the decoder refines them rather than starting over.
				if (rowIndex >= first && rowIndex <= lastRowIndex)
				{
					short[] cachedSource = componentBlocks[rowIndex - firstRows[targetIndex]][colIndex];
					if (cachedSource != null)
					{
						if (componentFlags[rowIndex - firstRows[targetIndex]].get_Item(colIndex))
						{
							ShortArrayHelper.tryPackRow(cachedSource, source);
						}
						else
						{
							ShortArrayHelper.copyPadded(cachedSource, 64, source);
						}
					}
				}
				else
				{
					int rowBaseOffset = rowIndex <= prevFirst ? 0 : nextLast;
					int savedRow = rowIndex <= prevFirst ? rowIndex - rowBaseOffset : (rowIndex - rowBaseOffset + prevFirst);

					short[] cachedSource = savedBlocks[savedRow][colIndex];
					if (cachedSource != null)
					{
						if (savedFlagArray[savedRow].get_Item(colIndex))
						{
							ShortArrayHelper.tryPackRow(cachedSource, source);
						}
						else
						{
							ShortArrayHelper.copyPadded(cachedSource, 64, source);
						}
					}
				}

				boolean decoded = entropyDecoder.decodeBlock(blockHolder) > -1;
				short[] workBlock = blockHolder[0];
				int unusedCounter = 0;
				boolean useShortEncoding = false;
				boolean[] isPacked = new boolean[] { useShortEncoding };
				// The stored block is read back from blockHolder after decoding, not from work.
				short[] cachedBlock = cacheBlock(workBlock, isPacked);
				useShortEncoding = isPacked[0];

				if (rowIndex >= firstRows[targetIndex] && rowIndex <= lastRowIndex)
				{
					componentBlocks[rowIndex - firstRows[targetIndex]][colIndex] = cachedBlock;
					componentFlags[rowIndex - firstRows[targetIndex]].set_Item(colIndex, useShortEncoding);

					// The counter index is the MCU row within the window.
					int counterIndex = (rowIndex - firstRows[targetIndex]) / (component.getPixelXBits() & 0xFF);
					counts[counterIndex] += 1;

					// Same sub-region clipping as in decodeProgressiveInterleaved.
					if (counts[counterIndex] >= limits[counterIndex])
					{
						int mcuRowIndex = rowIndex / (component.getPixelXBits() & 0xFF);
						int mcuHeightPixels = 8 * getFrame().getFrameHeader().getRestartInterval();
						int mcuStart = region.getY() / mcuHeightPixels;
						int yStart = mcuRowIndex == mcuStart ? region.getY() : mcuRowIndex * mcuHeightPixels;
						int yHeight = mcuHeightPixels;

						if (mcuRowIndex == lastRow)
						{
							if (mcuRowIndex == mcuStart)
							{
								yHeight = region.getBottom() - region.getY();
							}
							else
							{
								yHeight = region.getBottom() - mcuRowIndex * mcuHeightPixels;
							}
						}
						else if (mcuRowIndex == mcuStart)
						{
							yHeight = (mcuRowIndex + 1) * mcuHeightPixels - region.getY();
						}

						IntRectangle subRegion = new IntRectangle(region.getX(), yStart, region.getWidth(), yHeight);
						if (precision == 8)
						{
							emitProgressiveBlocks(firstRows, mcuRowIndex, subRegion.copy());
						}
						else if (precision == 12)
						{
							emitProgressiveBlocks12(firstRows, mcuRowIndex, subRegion.copy());
						}
						else
						{
							throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
						}
					}
				}
				else
				{
					int rowBaseOffset = rowIndex <= prevFirst ? 0 : nextLast;
					int savedRow = rowIndex <= prevFirst ? rowIndex - rowBaseOffset : (rowIndex - rowBaseOffset + prevFirst);
					savedBlocks[savedRow][colIndex] = cachedBlock;
					savedFlagArray[savedRow].set_Item(colIndex, useShortEncoding);
				}
			}
		}
	}

	/**
	 * Runs the 8-bit IDCT on every stored block of one MCU row, for frame components 0 up to
	 * offsets.length − 1, then reports progress. Each component's stride is its vertical output
	 * cursor: it grows by 8 per block row and is zeroed in decodeScan before a scan is consumed.
	 * coefficientOffset moves by 8 per block column.
	 */
	private void emitProgressiveBlocks(int[] offsets, int row, IntRectangle region)
	{
		PixelData pixels = getLumaTables().copy();
		int tableOffset = pixels.getTableOffset();
		IdctProcessor idctProcessor = idct;
		int stride = blockStride;
		byte[] byteTable = pixels.getByteTable();

		for (int componentIndex = 0; componentIndex < offsets.length; componentIndex++)
		{
			// quantTables is indexed by frame component index.
			byte[] quantTable = quantTables[componentIndex];
			JpegComponent component = getFrame().getFrameHeader().getComponents()[componentIndex];
			int offset = offsets[componentIndex];
			int blockRows = component.getPixelXBits() & 0xFF;
			int baseRow = row * (component.getPixelXBits() & 0xFF);
			short[][][] blocks = coefficients[componentIndex];
			BitArray[] flags = coefficientFlags[componentIndex];

			for (int blockRow = 0; blockRow < blockRows; blockRow++)
			{
				// Block row relative to the window start. Example: row 3, getPixelXBits 2 and
				// offset 4 give rows 2 and 3.
				int rowIndex = baseRow + blockRow - offset;
				int coefficientOffset = 0;

				for (int blockCol = 0; blockCol < component.componentId; blockCol++)
				{
					if (blocks != null && blocks[rowIndex] != null && blocks[rowIndex][blockCol] != null)
					{
						short[] workBlock = new short[64];
						int[] workBuffer = new int[64];

						short[] source = blocks[rowIndex][blockCol];
						if (flags[rowIndex].get_Item(blockCol))
						{
							ShortArrayHelper.tryPackRow(source, workBlock);
						}
						else
						{
							ShortArrayHelper.copyPadded(source, 64, workBlock);
						}

						idctProcessor.writeBlock8(workBlock, component.getQuantTableId() & 0xFF, quantTable, component.getStride(), coefficientOffset, stride, byteTable, tableOffset, workBuffer);
					}
					else if (rowIndex < component.getVerticalOffset())
					{
						return;
					}

					coefficientOffset += 8;
				}
				component.setStride(component.getStride() + 8);
			}
		}

		notifyProgress(row, region.copy());
	}

	/**
	 * Same as emitProgressiveBlocks, for 12-bit samples, writing into the short-valued table from
	 * getChromaTables.
	 */
	private void emitProgressiveBlocks12(int[] offsets, int row, IntRectangle region)
	{
		PixelData pixels = getChromaTables().copy();
		int tableOffset = pixels.getTableOffset();
		IdctProcessor idctProcessor = idct;
		int stride = blockStride;
		short[] shortTable = pixels.getShortTable();

		for (int componentIndex = 0; componentIndex < offsets.length; componentIndex++)
		{
			byte[] quantTable = quantTables[componentIndex];
			JpegComponent component = getFrame().getFrameHeader().getComponents()[componentIndex];
			int offset = offsets[componentIndex];
			int blockRows = component.getPixelXBits() & 0xFF;
			int baseRow = row * (component.getPixelXBits() & 0xFF);
			short[][][] blocks = coefficients[componentIndex];
			BitArray[] flags = coefficientFlags[componentIndex];

			for (int blockRow = 0; blockRow < blockRows; blockRow++)
			{
				int rowIndex = baseRow + blockRow - offset;
				int coefficientOffset = 0;

				for (int blockCol = 0; blockCol < component.componentId; blockCol++)
				{
					if (blocks != null && blocks[rowIndex] != null && blocks[rowIndex][blockCol] != null)
					{
						short[] workBlock = new short[64];
						int[] workBuffer = new int[64];

						short[] source = blocks[rowIndex][blockCol];
						if (flags[rowIndex].get_Item(blockCol))
						{
							ShortArrayHelper.tryPackRow(source, workBlock);
						}
						else
						{
							ShortArrayHelper.copyPadded(source, 64, workBlock);
						}

						idctProcessor.writeBlock12(workBlock, component.getQuantTableId() & 0xFF, quantTable, component.getStride(), coefficientOffset, stride, shortTable, tableOffset, workBuffer);
					}
					else if (rowIndex < component.getVerticalOffset())
					{
						return;
					}

					coefficientOffset += 8;
				}
				component.setStride(component.getStride() + 8);
			}
		}

		notifyProgress(row, region.copy());
	}

	/**
	 * Writes one sequential block through the 8-bit IDCT. The first position argument minus
	 * firstColumn, times 8, and the second argument, times 8, become the offsets. Example: column
	 * 5, firstColumn 4 and row 3 give 8 and 24.
	 */
	private void writeBlock8(short[] block, int column, int row, int firstColumn, JpegComponent component, byte[] quantTable)
	{
		PixelData pixels = getLumaTables().copy();
		int tableOffset = pixels.getTableOffset();
		int rowOffset = row * 8;
		int columnOffset = (column - firstColumn) * 8;
		int[] workBuffer = new int[64];
		byte[] byteTable = pixels.getByteTable();

		idct.writeBlock8(block, component.getQuantTableId() & 0xFF, quantTable, columnOffset, rowOffset, blockStride, byteTable, tableOffset, workBuffer);
	}

	/**
	 * 12-bit counterpart of writeBlock8, using the short-valued table.
	 */
	private void writeBlock12(short[] block, int column, int row, int firstColumn, JpegComponent component, byte[] quantTable)
	{
		PixelData pixels = getChromaTables().copy();
		int tableOffset = pixels.getTableOffset();
		int rowOffset = row * 8;
		int columnOffset = (column - firstColumn) * 8;
		int[] workBuffer = new int[64];
		short[] shortTable = pixels.getShortTable();

		idct.writeBlock12(block, component.getQuantTableId() & 0xFF, quantTable, columnOffset, rowOffset, blockStride, shortTable, tableOffset, workBuffer);
	}
}
