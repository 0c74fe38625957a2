/*
 * Encodes an image rectangle as JPEG data one strip at a time, using one sample buffer per
 * component whose size the constructor fits to a memory budget. initialize picks the components,
 * frame header, scan list and quantization tables from the options. It also creates one in-memory
 * stream, bit writer, Huffman encoder, block transformer and progress record per scan.
 * processStrip runs a forward DCT over each strip into a quantizer builder and returns its tables
 * after the last strip. In pass mode 0, encodeBlocks gathers symbol statistics per scan to build
 * Huffman tables, which getBlocks exports; in pass mode 1 it writes headers, tables and coded
 * blocks into each scan's stream, then copies all streams in scan order to the ScanState writer's
 * output. All cursors live in BlockState records and the shared ScanState, so strips must be
 * supplied top to bottom, one call per strip.
 */
package com.aspose.slides.internal.jpeg5;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.codec.BitWriter;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.codec.FrameHeader;
import com.aspose.slides.internal.codec.HuffmanTable;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.QuantTable;
import com.aspose.slides.internal.codec.ScanHeader;
import com.aspose.slides.internal.codec.ScanState;
import com.aspose.slides.internal.dct.ForwardDct;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.DisposableBase;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.io3.MemoryLimit;
import com.aspose.slides.internal.io3.StreamCopier;
import com.aspose.slides.internal.io3.StreamFactory;
import com.aspose.slides.internal.jpeg2.ComponentUpsampler;
import com.aspose.slides.internal.jpeg2.UpsamplerSet;
import com.aspose.slides.internal.common.BitMath;
import com.aspose.slides.internal.jpeg4.JpegTables;
import com.aspose.slides.internal.jpeg4.StandardTables;
import com.aspose.slides.internal.jpeg6.HuffmanEncoder;
import com.aspose.slides.internal.jpeg6.ProgressiveHuffmanEncoder;
import com.aspose.slides.internal.jpeg6.SequentialHuffmanEncoder;
import com.aspose.slides.internal.jpegencoder.ImageDataSource;
import com.aspose.slides.internal.jpegencoder.JpegEncoderOptions;
import com.aspose.slides.internal.quantizer.QuantizationTables;
import com.aspose.slides.internal.quantizer.QuantizerBuilder;
import com.aspose.slides.internal.transform.BlockTransformer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class JpegEncoder extends DisposableBase
{
	/**
	 * One buffer per image component, sized in the constructor to hold one strip; readers subtract
	 * rowOffset or the scan's dataOffset so indices stay relative to the current strip rather than
	 * the whole image.
	 */
	private short[][] coefficients;
	/**
	 * Private copy of the source rectangle; initialize takes the frame's line count from its width
	 * and its samples per line from its height.
	 */
	private IntRectangle workBuffer = new IntRectangle();
	private List<BlockTransformer> blockStates = new List<BlockTransformer>();
	/**
	 * Upsamplers for the components of the current scan, rebuilt by setupScan before each scan and
	 * picked in getBlockCoefficients by the component's position within the scan.
	 */
	private UpsamplerSet lookup;
	private List<HuffmanEncoder> huffmanEncoders = new List<HuffmanEncoder>();
	/**
	 * True when Huffman tables must come from gathered statistics; only 8-bit sequential frames in
	 * sampling cases 0 and 1 leave it false.
	 */
	private boolean extendedMode;
	private JpegEncoderOptions frameInfo;
	/**
	 * Shared with every BlockTransformer and Huffman encoder, which receive it at construction;
	 * its scanIndex selects the scan that the helper methods work on.
	 */
	private ScanState scanState;
	/**
	 * Count of block rows of restartInterval*8 samples in the frame, computed with
	 * BitMath.ceilDiv; the encode paths clamp the last strip's row cursor against it.
	 */
	private int totalRows;
	/**
	 * stripHeight is the strip height chosen in the constructor and stripWidth is that times the
	 * frame's restartInterval; processStrip advances by stripWidth block rows, while the encode
	 * paths clamp their row and column cursors with these two values.
	 */
	private int stripWidth = 1;
	private int stripHeight = 1;
	/**
	 * 0 runs the statistics pass that builds Huffman tables; 1 writes the coded scans.
	 */
	private int passMode = 0;
	/**
	 * Per-scan output streams, index-aligned with memoryStreams and streamWriters; each wraps the
	 * same underlying stream as the memoryStreams entry at that index.
	 */
	private List<OffsetStream> streams = new List<OffsetStream>();
	private List<OffsetStream> memoryStreams = new List<OffsetStream>();
	private List<BitWriter> streamWriters = new List<BitWriter>();
	/**
	 * Per-scan progress cursors and Huffman tables, indexed like the scan list.
	 */
	private List<BlockState> blockInfos = new List<BlockState>();
	private QuantizerBuilder quantizerBuilder;
	/**
	 * Buffer samples already consumed by processStrip, subtracted in extractBlock; stripRow is the
	 * next block row processStrip will read.
	 */
	private int rowOffset = 0;
	private int stripRow = 0;
	/**
	 * Set at the end of the first encodeBlocks call, so scan headers are written and encoders
	 * prepared only on the first strip.
	 */
	private boolean encoded = false;

	/**
	 * Same as the other constructor, but also points the ScanState's writer at sink, which
	 * flushWriters fills with the concatenated scan streams after the last strip.
	 */
	public JpegEncoder(IntRectangle source, JpegEncoderOptions options, OffsetStream sink, PixelFormat imageInfo, int
		passMode, List<HuffmanTable[]> huffmanTables)
	{
		this(source.copy(), options, imageInfo, passMode, huffmanTables);
		// Must follow delegation: initialize creates a fresh ScanState, so the writer can only be
		// attached once it exists.
		this.scanState.setWriter(new BitWriter(sink));
	}

	/**
	 * Builds the frame layout, then sizes the per-component strip buffers so the whole set stays
	 * within the options' byte budget, shrinking the strip and retrying on OutOfMemoryError.
	 */
	public JpegEncoder(IntRectangle source, JpegEncoderOptions options, PixelFormat imageInfo, int passMode, List<HuffmanTable[]> huffmanTables)
	{
		source.copyTo(this.workBuffer);
		this.passMode = passMode;
		// initialize must run first because the sizing below reads the frame header and the block
		// grid it sets.
		initialize(options, huffmanTables);
		setCoefficients(new short[imageInfo.getComponentCount()][]);
		int maxBytes = options.getMaxBytes();
		// Size of the smallest strip for one component (restartInterval block rows across the full
		// width); the catch compares against it to decide when to stop retrying.
		int blockBytes = this.scanState.getFrameHeader().getRestartInterval() * getScanState().getWidthInBlocks() * 64
			* TypeCasts.sizeOf(7);
		// Lower bound for the halved budget, so the retry loop never asks for less than one
		// minimal strip per component.
		int totalBytes = blockBytes * imageInfo.getComponentCount();
		long bufferSize = blockBytes;
		// Halve the memory budget and retry until the strip buffers can be allocated.
		for (boolean done = false; !done;)
		{
			try
			{
				// Buffer size for the whole image per component; getPartCount splits that, times
				// the component count, against the current budget.
				bufferSize = getScanState().getHeightInBlocks() * getScanState().getWidthInBlocks() * 64
					* TypeCasts.sizeOf(7);
				long needed = MemoryLimit.getPartCount(bufferSize * imageInfo.getComponentCount(), maxBytes);
				// For example, with needed 4, restartInterval 2 and 100 block rows, stripHeight is
				// max(1, 100 / 8) = 12 and stripWidth 24, so each buffer holds 24 * widthInBlocks
				// * 64 values.
				if (needed > 1L)
				{
					this.stripHeight = SystemMath.max(1,
						(getScanState().getHeightInBlocks() / ((int) needed * this.scanState.getFrameHeader().getRestartInterval())));
					this.stripWidth = this.scanState.getFrameHeader().getRestartInterval() * this.stripHeight;
					bufferSize = this.stripWidth * getScanState().getWidthInBlocks() * 64;
				}
				else
				{
					// The image fits in one part, so one strip spans every block row; the row
					// clamps in processStrip and the encode paths cut the multiplied width back to
					// what remains.
					this.stripHeight = getScanState().getHeightInBlocks();
					this.stripWidth = this.scanState.getFrameHeader().getRestartInterval() * this.stripHeight;
					bufferSize = this.stripWidth * getScanState().getWidthInBlocks() * 64;
				}
				for (int i = 0; i < imageInfo.getComponentCount(); i++)
				{
					// Any of these allocations may raise OutOfMemoryError, which sends control to
					// the catch with the partial allocation abandoned.
					this.getCoefficients()[i] = new short[(int) bufferSize];
				}
				done = true;
			}
			catch (OutOfMemoryError error)
			{
				// Gives up once strips are already one unit high or the buffer is already the
				// minimal size; otherwise the budget is halved, never below totalBytes, and the
				// loop recomputes the strip sizes.
				if (this.stripHeight == 1 || bufferSize == blockBytes)
				{
					throw new TiffFormatException2("Not enough memory to process jpeg file.",
						error);
				}
				maxBytes = SystemMath.max(maxBytes >> 1, totalBytes);
			}
		}
	}

	/**
	 * Deep copies of each scan's Huffman tables in scan order, in the shape the constructors'
	 * huffmanTables parameter takes. Scans without tables are skipped, so the list matches the
	 * scan count, which initialize requires, only when every scan has tables; tables appear after
	 * encodeStripData has processed the last strip column.
	 */
	public final List<HuffmanTable[]> getBlocks()
	{
		List<HuffmanTable[]> result = new List<HuffmanTable[]>();
		for (int i = 0; i < getScanState().getScans().size(); i++)
		{
			HuffmanTable[] tables = this.blockInfos.get_Item(i).blocks;
			if (tables != null)
			{
				HuffmanTable[] copied = new HuffmanTable[tables.length];
				int length = tables.length;
				for (int j = 0; j < length; j++)
				{
					copied[j] = tables[j].deepCopy();
				}
				result.addItem(copied);
			}
		}
		return result;
	}

	/**
	 * Number of block rows processStrip consumes per call, except for a shorter final strip.
	 */
	public final int getStripWidth()
	{
		return this.stripWidth;
	}

	public final ScanState getScanState()
	{
		return scanState;
	}

	public final short[][] getCoefficients()
	{
		return coefficients;
	}

	public final void setCoefficients(short[][] value)
	{
		coefficients = value;
	}

	public final IntRectangle getWorkBuffer()
	{
		return workBuffer;
	}

	public final JpegEncoderOptions getFrameInfo()
	{
		return this.frameInfo;
	}

	/**
	 * Processes one strip for every scan in scan order and must be called once per strip after its
	 * samples are in the buffers. In pass mode 0 the work happens inside setupScan, which gathers
	 * statistics; in pass mode 1 each scan's blocks for the strip are transformed and Huffman
	 * coded into that scan's stream.
	 */
	public final void encodeBlocks(OffsetStream output)
	{
		// Block columns across samplesPerLine in units of 8, the limit the column cursors run up
		// to.
		int blockColumns = BitMath.ceilDiv(this.scanState.getFrameHeader().getSamplesPerLine() & 65535,
			8);
		// scanIndex lives on the shared ScanState, so setupScan, getBlockCoefficients and the
		// per-scan encoders all follow this loop.
		for (this.scanState.scanIndex = 0; this.scanState.scanIndex < this.scanState.getScans().size(); this.scanState.scanIndex++)
		{
			setupScan();
			if (this.passMode == 1)
			{
				ScanHeader scan = this
					.scanState.getScans().get_Item(this.scanState.scanIndex);
				BlockTransformer state = this.blockStates.get_Item(this.scanState.scanIndex);
				HuffmanEncoder encoder = this.huffmanEncoders.get_Item(this.scanState.scanIndex);
				// Runs on the first strip only: transformer and encoder are prepared and the scan
				// header goes at the start of the scan's own stream.
				if (!this.encoded)
				{
					state.initialize();
					encoder.prepareScan();
					ScanHeader.write(this.streams.get_Item(this.scanState.scanIndex),
						getScanState().getFrameHeader(), getScanState().getScans()
							.get_Item(this.scanState.scanIndex));
				}
				BlockState info = this.blockInfos.get_Item(this.scanState.scanIndex);
				// Clamp for the final strip: with totalRows 10, stripHeight 4 and the row cursor
				// at 8, 8 + 4 exceeds 10, so only 2 rows are processed.
				int rows = (info.row + this.stripHeight) > this.totalRows ? (this.totalRows - info.row) : this
					.stripHeight;
				int columns = (info.column + this.stripWidth) > blockColumns ? (blockColumns - info.column)
					: this.stripWidth;
				boolean interleaved = scan.componentIds.length > 1;
				// A single-component progressive scan is walked by the row cursor, like an
				// interleaved one, when the frame's block rows divided by the component's vertical
				// block count exceed 1; otherwise the column cursor sets the range.
				if (!interleaved && this.scanState.getFrameHeader().isProgressive())
				{
					JpegComponent component =
						(this.scanState.getFrameHeader().getComponents()[scan.componentIds[0]]
						);
					int componentRows = this.scanState.getWidthInBlocks() / component.componentId;
					if ((this.scanState.getHeightInBlocks() / component.getVerticalOffset()) > 1)
					{
						interleaved = true;
					}
				}
				int start = interleaved ? info.row : info.column;
				int end = interleaved ? (start + rows) : (start + columns);
				for (int row = start; row < end; row++)
				{
					// x walks MCU columns, whose count setupScan stored in the frame header's
					// height field for this scan.
					for (int x = 0; x < this.scanState.getFrameHeader().getHeight(); x++)
					{
						encoder.encodeBlock(state.transform(getBlockCoefficients(x, row)));
					}
				}
				// dataOffset moves past this strip's samples so the next strip, loaded into the
				// same buffer, is indexed from zero again.
				info.dataOffset += (columns * getScanState().getWidthInBlocks()) * 64;
				info.row += rows;
				info.column += columns;
				// Once the last strip is coded the encoder flushes its pending bits for this scan.
				if (info.column == blockColumns)
				{
					encoder.flush();
				}
			}
		}
		this.encoded = true;
		// Every scan's cursor advances by the same clamped amounts on each call, so the first
		// scan's cursor stands for all of them when deciding to flush.
		if (this.blockInfos.get_Item(0).column == blockColumns)
		{
			flushWriters();
		}
	}

	/**
	 * Reads the current strip from the buffers, runs a forward DCT on every 8x8 block of every
	 * component and adds the results to the quantizer builder. Returns the builder's tables once
	 * the last block row is read and null before that, so callers repeat it strip by strip until a
	 * result appears.
	 */
	public final QuantizationTables processStrip()
	{
		// The buffer array's first dimension is the component count, which fixes how many
		// components the image data reports.
		int dims = SystemArray2.wrap(getCoefficients(), 1, true).getDimensionLength(0);
		this.scanState.getSource().getImageData().setLength(dims);
		// Created on the first strip only, so statistics accumulate across all strips.
		if (this.quantizerBuilder == null)
		{
			this.quantizerBuilder = new QuantizerBuilder(this.scanState.getSource().getImageData());
		}
		ForwardDct dct = new ForwardDct();
		// Uses stripWidth as the number of block rows and clamps the final strip to the rows left.
		int rows = (this.stripRow + this.stripWidth) > getScanState().getHeightInBlocks()
			? (getScanState().getHeightInBlocks() - this.stripRow)
			: this.stripWidth;
		int rowEnd = this.stripRow + rows;
		int rowStart = this.stripRow;
		for (int comp = 0; comp < this.scanState.getSource().getImageData().getLength(); comp++)
		{
			for (int row = rowStart; row < rowEnd; row++)
			{
				int blockY = row * 8;
				for (int col = 0; col < this.scanState.getWidthInBlocks(); col++)
				{
					double[] ds = dct.forward(extractBlock(comp, col * 8, blockY));
					this.quantizerBuilder.addBlockValues(comp, ds);
				}
			}
		}
		// Example: widthInBlocks 4 and 2 rows add 512, which is 16 pixel rows of 32 samples, so
		// block row 2 of the next strip starts at buffer index 0.
		this.rowOffset += (rows * getScanState().getWidthInBlocks()) * 64;
		this.stripRow += rows;
		if (this.stripRow == getScanState().getHeightInBlocks() && this.quantizerBuilder != null)
		{
			// Total block count, with 64 coefficients per block, passed to the final statistics
			// step.
			int count = this.scanState.getWidthInBlocks() * this.scanState.getHeightInBlocks();
			return this.quantizerBuilder.gatherStatistics(count, count * 64);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Builds the frame and scan layout from the options. The outer switch picks the component
	 * layout and tables by sampling value, treating sampling 4 with a profile as case 1; the inner
	 * switch on the options' restart interval picks one sequential scan for 0 or a progressive
	 * scan list for 1, and any other value throws. Sequential frames accept only 8 or 12 bits per
	 * component.
	 */
	public final void initialize(JpegEncoderOptions options, List<HuffmanTable[]> huffmanTables)
	{
		this.frameInfo = options;
		this.scanState = new ScanState();
		// Options that are already an ImageDataSource serve directly as the source; any others are
		// wrapped in a new one.
		this.scanState.setSource(TypeCasts.cast(this.frameInfo, ImageDataSource.class) != null
			? TypeCasts.cast(this.frameInfo, ImageDataSource.class)
			: new ImageDataSource(this.frameInfo));
		switch (options.getSampling() == 4 && options.getProfile() != null
			? 1
			: options.getSampling())
		{
			case 0:
				switch (this.frameInfo.getRestartInterval())
				{
					case 0:
					{
						// setHuffmanTables must come first because it creates the dictionaries
						// that setStandardHuffmanEntries fills; 12-bit frames skip the standard
						// entries and rely on gathered tables.
						setHuffmanTables(true);
						if ((options.getBitsPerComponent() & 255) == 8)
						{
							this.scanState.setFrameHeader(new FrameHeader((byte) -64, getGrayComponents()));
							setStandardHuffmanEntries();
							this.extendedMode = false;
						}
						else if ((options.getBitsPerComponent() & 255) == 12)
						{
							this.scanState.setFrameHeader(new FrameHeader((byte) -63, getGrayComponents()));
							this.extendedMode = true;
						}
						else
						{
							throw new NotSupportedException(
								"Jpeg DCT supports only 8 or 12 bits per sample.");
						}
						this.scanState.getFrameHeader().setPrecision(options.getBitsPerComponent());
						this.scanState.setScans(createSingleComponentScan());
						// One stream, writer and encoder per scan, index-aligned with the scan
						// list so scanIndex picks all three.
						createStreams(this.scanState.getScans().size());
						for (int i = 0; i < this.scanState.getScans().size(); i++)
						{
							BitWriter writer = this.streamWriters.get_Item(i);
							this.huffmanEncoders.addItem(new SequentialHuffmanEncoder(getScanState(),
								writer));
						}
						break;
					}

					case 1:
					{
						setHuffmanTables(false);
						this.scanState.setFrameHeader(new FrameHeader((byte) -62, getGrayComponents()));
						this.scanState.getFrameHeader().setPrecision(options.getBitsPerComponent());
						this.scanState.setScans(createGrayScans());
						this.extendedMode = true;
						createStreams(this.scanState.getScans().size());
						for (int i = 0; i < this.scanState.getScans().size(); i++)
						{
							BitWriter writer = this.streamWriters.get_Item(i);
							this.huffmanEncoders.addItem(new ProgressiveHuffmanEncoder(this.scanState,
								writer));
						}
						break;
					}

					default:
						throw new ArgumentOutOfRangeException("CompressionType"
							);
				}
				break;

			case 1:
				switch (this.frameInfo.getRestartInterval())
				{
					case 0:
					{
						setHuffmanTables(true);
						if ((options.getBitsPerComponent() & 255) == 8)
						{
							this.scanState.setFrameHeader(new FrameHeader((byte) -64, getSubsampledComponents()));
							setStandardHuffmanEntries();
							this.extendedMode = false;
						}
						else if ((options.getBitsPerComponent() & 255) == 12)
						{
							this.scanState.setFrameHeader(new FrameHeader((byte) -63, getSubsampledComponents()));
							this.extendedMode = true;
						}
						else
						{
							throw new NotSupportedException(
								"Jpeg DCT supports only 8 or 12 bits per sample.");
						}
						this.scanState.getFrameHeader().setPrecision(options.getBitsPerComponent());
						this.scanState.setScans(createSingleInterleavedScan());
						createStreams(getScanState().getScans().size());
						for (int i = 0; i < getScanState().getScans().size(); i++)
						{
							BitWriter writer = this.streamWriters.get_Item(i);
							this.huffmanEncoders.addItem(new SequentialHuffmanEncoder(getScanState(),
								writer));
						}
						break;
					}

					case 1:
					{
						setHuffmanTables(false);
						this.scanState.setFrameHeader(new FrameHeader((byte) -62, getSubsampledComponents()));
						this.scanState.getFrameHeader().setPrecision(options.getBitsPerComponent());
						this.scanState.setScans(createYccScans());
						this.extendedMode = true;
						createStreams(getScanState().getScans().size());
						for (int i = 0; i < getScanState().getScans().size(); i++)
						{
							BitWriter writer = this.streamWriters.get_Item(i);
							this.huffmanEncoders.addItem(new ProgressiveHuffmanEncoder(getScanState(),
								writer));
						}
						break;
					}

					default:
						throw new ArgumentOutOfRangeException("CompressionType"
							);
				}
				break;

			case 2:
				// Quantization slots 0 and 1 are filled from JpegTables arrays here, and Huffman
				// tables come from statistics since extendedMode is set.
				setLumaHuffmanTables();
				this.extendedMode = true;
				switch (this.frameInfo.getRestartInterval())
				{
					case 0:
					{
						if ((options.getBitsPerComponent() & 255) == 8)
						{
							this.scanState.setFrameHeader(new FrameHeader((byte) -64, getCmykComponents()));
						}
						else if ((options.getBitsPerComponent() & 255) == 12)
						{
							this.scanState.setFrameHeader(new FrameHeader((byte) -63, getCmykComponents()));
						}
						else
						{
							throw new NotSupportedException(
								"Jpeg DCT supports only 8 or 12 bits per sample.");
						}
						this.scanState.getFrameHeader().setPrecision(options.getBitsPerComponent());
						this.scanState.setScans(createFourComponentScan());
						createStreams(getScanState().getScans().size());
						for (int i = 0; i < getScanState().getScans().size(); i++)
						{
							BitWriter writer = this.streamWriters.get_Item(i);
							this.huffmanEncoders.addItem(new SequentialHuffmanEncoder(getScanState(),
								writer));
						}
						break;
					}

					case 1:
					{
						this.scanState.setFrameHeader(new FrameHeader((byte) -62, getCmykComponents()));
						this.scanState.getFrameHeader().setPrecision(options.getBitsPerComponent());
						this.scanState.setScans(createCmykScans());
						createStreams(getScanState().getScans().size());
						for (int i = 0; i < getScanState().getScans().size(); i++)
						{
							BitWriter writer = this.streamWriters.get_Item(i);
							this.huffmanEncoders.addItem(new ProgressiveHuffmanEncoder(getScanState(),
								writer));
						}
						break;
					}

					default:
						throw new ArgumentOutOfRangeException("CompressionType"
							);
				}
				break;

			case 3:
				// Both quantization tables from the options must be present; the check runs before
				// any scan state is filled.
				if (this.frameInfo.getQuantTableLuma() == null || this.frameInfo.getQuantTableChroma() == null)
				{
					throw new ArgumentException(
						"Icc profiles needed to perform saving in CMYK format.");
				}
				setChromaHuffmanTables();
				this.extendedMode = true;
				switch (this.frameInfo.getRestartInterval())
				{
					case 0:
					{
						if ((options.getBitsPerComponent() & 255) == 8)
						{
							this.scanState.setFrameHeader(new FrameHeader((byte) -64, getCmykComponents()));
						}
						else if ((options.getBitsPerComponent() & 255) == 12)
						{
							this.scanState.setFrameHeader(new FrameHeader((byte) -63, getCmykComponents()));
						}
						else
						{
							throw new NotSupportedException(
								"Jpeg DCT supports only 8 or 12 bits per sample.");
						}
						this.scanState.getFrameHeader().setPrecision(options.getBitsPerComponent());
						this.scanState.setScans(createFourComponentScan());
						createStreams(getScanState().getScans().size());
						for (int i = 0; i < getScanState().getScans().size(); i++)
						{
							BitWriter writer = this.streamWriters.get_Item(i);
							this.huffmanEncoders.addItem(new SequentialHuffmanEncoder(getScanState(),
								writer));
						}
						break;
					}

					case 1:
					{
						this.scanState.setFrameHeader(new FrameHeader((byte) -62, getCmykComponents()));
						this.scanState.getFrameHeader().setPrecision(options.getBitsPerComponent());
						this.scanState.setScans(createCmykScans());
						createStreams(getScanState().getScans().size());
						for (int i = 0; i < getScanState().getScans().size(); i++)
						{
							BitWriter writer = this.streamWriters.get_Item(i);
							this.huffmanEncoders.addItem(new ProgressiveHuffmanEncoder(getScanState(),
								writer));
						}
						break;
					}

					default:
						throw new ArgumentOutOfRangeException("CompressionType"
							);
				}
				break;

			case 4:
				setDefaultHuffmanTables();
				this.extendedMode = true;
				switch (this.frameInfo.getRestartInterval())
				{
					case 0:
					{
						if ((options.getBitsPerComponent() & 255) == 8)
						{
							this.scanState.setFrameHeader(new FrameHeader((byte) -64, getRgbComponents()));
						}
						else if ((options.getBitsPerComponent() & 255) == 12)
						{
							this.scanState.setFrameHeader(new FrameHeader((byte) -63, getRgbComponents()));
						}
						else
						{
							throw new NotSupportedException(
								"Jpeg DCT supports only 8 or 12 bits per sample.");
						}
						this.scanState.getFrameHeader().setPrecision(options.getBitsPerComponent());
						this.scanState.setScans(createThreeComponentScan());
						createStreams(getScanState().getScans().size());
						for (int i = 0; i < getScanState().getScans().size(); i++)
						{
							BitWriter writer = this.streamWriters.get_Item(i);
							this.huffmanEncoders.addItem(new SequentialHuffmanEncoder(getScanState(),
								writer));
						}
						break;
					}

					case 1:
					{
						this.scanState.setFrameHeader(new FrameHeader((byte) -62, getRgbComponents()));
						this.scanState.getFrameHeader().setPrecision(options.getBitsPerComponent());
						this.scanState.setScans(createRgbScans());
						createStreams(getScanState().getScans().size());
						for (int i = 0; i < getScanState().getScans().size(); i++)
						{
							BitWriter writer = this.streamWriters.get_Item(i);
							this.huffmanEncoders.addItem(new ProgressiveHuffmanEncoder(getScanState(),
								writer));
						}
						break;
					}

					default:
						throw new ArgumentOutOfRangeException("CompressionType"
							);
				}
				break;

			default:
				throw new ArgumentOutOfRangeException("ColorType");
		}
		FrameHeader frameHeader = this.scanState.getFrameHeader();
		// The frame's lines come from the work buffer's width and samples per line from its
		// height.
		frameHeader.setLines(getWorkBuffer().getWidth() & 65535);
		frameHeader.setSamplesPerLine(getWorkBuffer().getHeight() & 65535);
		// The frame's width and restartInterval fields end as the largest of each component
		// factor; the block grid sizes below divide by them.
		for (JpegComponent component : frameHeader.getComponents())
		{
			frameHeader.setWidth(SystemMath.max(frameHeader.getWidth(),
				(component.getVerticalFactorHigh() & 255)));
			frameHeader.setRestartInterval(SystemMath.max(frameHeader
				.getRestartInterval(), (component.getPixelXBits() & 255)));
		}
		for (JpegComponent component : frameHeader.getComponents())
		{
			// componentId and verticalOffset are overwritten with the component's block counts
			// across and down, computed with ceilDiv; later code divides by them to get per-MCU
			// areas.
			component.componentId = BitMath.ceilDiv(
				(frameHeader.getLines() & 65535)
					* (component.getVerticalFactorHigh() & 255),
				frameHeader.getWidth() * 8);
			component.setVerticalOffset(BitMath.ceilDiv(
				(frameHeader.getSamplesPerLine() & 65535) * (component.getPixelXBits() & 255),
				frameHeader.getRestartInterval() * 8));
		}
		this.totalRows = BitMath.ceilDiv(frameHeader.getSamplesPerLine() & 65535,
			frameHeader.getRestartInterval()
				* 8);
		int rowBytes = BitMath.roundUp(frameHeader.getSamplesPerLine() & 65535,
			frameHeader.getRestartInterval() * 8);
		int colBytes = BitMath.roundUp(frameHeader.getLines() & 65535,
			frameHeader.getWidth() * 8);
		// Block grid dimensions are padded to whole MCUs, so buffers and strips may reach past the
		// real image edge.
		this.scanState.setHeightInBlocks(rowBytes / 8);
		this.scanState.setWidthInBlocks(colBytes / 8);
		for (int i = 0; i < this.scanState.getScans().size(); i++)
		{
			this.blockStates.addItem(new BlockTransformer(getScanState()));
			HuffmanTable[] tables = null;
			// Supplied tables are used only when there is exactly one array per scan; otherwise
			// every BlockState starts without tables.
			if (huffmanTables != null && huffmanTables.size() == this.scanState.getScans().size())
			{
				tables = huffmanTables.get_Item(i);
			}
			this.blockInfos.addItem(new BlockState(tables));
		}
	}

	/**
	 * Reports, without building anything, whether initialize would set extendedMode: false only
	 * for 8-bit sequential frames with sampling 0 or 1, or 4 with a profile. Unknown sampling or
	 * restart values return false instead of throwing, but a sequential case-0 or case-1 frame
	 * with another bit depth still throws.
	 */
	public static boolean requiresHighPrecision(JpegEncoderOptions options)
	{
		boolean result = false;
		switch (options.getSampling() == 4 && options.getProfile() != null
			? 1
			: options.getSampling())
		{
			case 0:
			case 1:
				switch (options.getRestartInterval())
				{
					case 0:
						if ((options.getBitsPerComponent() & 255) == 8)
						{
							result = false;
						}
						else if ((options.getBitsPerComponent() & 255) == 12)
						{
							result = true;
						}
						else
						{
							throw new NotSupportedException(
								"Jpeg DCT supports only 8 or 12 bits per sample.");
						}
						break;

					case 1:
						result = true;
						break;

					default:
						break;
				}
				break;

			case 2:
			case 3:
			case 4:
				result = true;
				break;

			default:
				break;
		}
		return result;
	}

	/**
	 * Releases the per-scan streams, drops the component buffers and the image source, then clears
	 * and nulls the lists; the stream loop must run before scanState is nulled because it reads
	 * the scan count from it.
	 */
	@Override
	protected void dispose2()
	{
		for (int i = 0; i < getScanState().getScans().size(); i++)
		{
			OffsetStream sink = this.streams.get_Item(i);
			if (sink != null && !sink.isDisposed())
			{
				sink.dispose();
				sink = null;
			}
			OffsetStream stream = this.memoryStreams.get_Item(i);
			if (stream != null && !stream.isDisposed())
			{
				stream.dispose();
				stream = null;
			}
		}
		int length = SystemArray2.wrap(getCoefficients(), 1, true).getDimensionLength(0);
		for (int i = 0; i < length; i++)
		{
			this.getCoefficients()[i] = null;
		}
		if (scanState.getSource() != null)
		{
			scanState.getSource().dispose();
			scanState.setSource(null);
		}
		this.streamWriters.clear();
		this.streams.clear();
		this.memoryStreams.clear();
		this.blockInfos.clear();
		this.huffmanEncoders.clear();
		this.streamWriters = null;
		this.memoryStreams = null;
		this.streams = null;
		this.coefficients = null;
		this.scanState = null;
		this.blockInfos = null;
		this.huffmanEncoders = null;
		this.lookup = null;
		super.dispose2();
	}


	/**
	 * Progress of one scan across strips: dataOffset counts buffer samples already consumed,
	 * column and row are strip cursors checked against blockColumns and totalRows, and blocks
	 * holds the scan's Huffman tables, passed in or built by encodeStripData after the last strip.
	 */
	static class BlockState
	{
		public BlockState(HuffmanTable[] blocks)
		{
			this.blocks = blocks;
		}

		public int dataOffset;
		public int column;
		public int row;
		public HuffmanTable[] blocks;
	}

	/**
	 * Component layout for sampling cases 2 and 3, ids 1 to 4.
	 */
	private static JpegComponent[] getCmykComponents()
	{
		JpegComponent[] components = new JpegComponent[4];
		components[0] = new JpegComponent((byte) 1, (byte) 1, (byte) 1, (byte) 0,
			(byte) 0, (byte) 0);
		components[1] = new JpegComponent((byte) 2, (byte) 1, (byte) 1, (byte) 0,
			(byte) 1, (byte) 1);
		components[2] = new JpegComponent((byte) 3, (byte) 1, (byte) 1, (byte) 0,
			(byte) 1, (byte) 1);
		components[3] = new JpegComponent((byte) 4, (byte) 1, (byte) 1, (byte) 0,
			(byte) 0, (byte) 0);
		return components;
	}

	/**
	 * Component layout for sampling case 4, ids 0 to 2.
	 */
	private static JpegComponent[] getRgbComponents()
	{
		JpegComponent[] components = new JpegComponent[3];
		components[0] = new JpegComponent((byte) 0, (byte) 1, (byte) 1, (byte) 0,
			(byte) 0, (byte) 0);
		components[1] = new JpegComponent((byte) 1, (byte) 1, (byte) 1, (byte) 0,
			(byte) 0, (byte) 0);
		components[2] = new JpegComponent((byte) 2, (byte) 1, (byte) 1, (byte) 0,
			(byte) 0, (byte) 0);
		return components;
	}

	/**
	 * Component layout for sampling case 1, where the first component gets 2 in the second and
	 * third constructor arguments and the others 1.
	 */
	private static JpegComponent[] getSubsampledComponents()
	{
		JpegComponent[] components = new JpegComponent[3];
		components[0] = new JpegComponent((byte) 1, (byte) 2, (byte) 2, (byte) 0,
			(byte) 0, (byte) 0);
		components[1] = new JpegComponent((byte) 2, (byte) 1, (byte) 1, (byte) 1,
			(byte) 1, (byte) 1);
		components[2] = new JpegComponent((byte) 3, (byte) 1, (byte) 1, (byte) 1,
			(byte) 1, (byte) 1);
		return components;
	}

	/**
	 * Single-component layout for sampling case 0.
	 */
	private static JpegComponent[] getGrayComponents()
	{
		JpegComponent[] components = new JpegComponent[1];
		components[0] = new JpegComponent((byte) 1, (byte) 1, (byte) 1, (byte) 0,
			(byte) 0, (byte) 0);
		return components;
	}

	/**
	 * Cuts one MCU, at MCU column x and MCU row y of the current scan, from the buffers and
	 * returns it as 8x8 blocks in scan component order, in an array with the blocksInMcu slots
	 * setupScan counted. A component whose block grid is smaller than the frame grid reads a
	 * larger area, which goes through its upsampler before being split.
	 */
	private short[][] getBlockCoefficients(int x, int y)
	{
		ScanHeader scan = this
			.scanState.getScans().get_Item(this.scanState.scanIndex);
		int hFactor = scan.getHorizontalFactor();
		int vFactor = scan.getVerticalFactor();
		int dataOffset = this.blockInfos.get_Item(this.scanState.scanIndex).dataOffset;
		int index = 0;
		boolean interleaved = scan.componentIds.length != 1;
		short[][] ss = new short[this.scanState.getBlocksInMcu()][];
		int rowStride = this.scanState.getWidthInBlocks() * 8;
		for (int k = 0; k < scan.componentIds.length; k++)
		{
			int pos = 0;
			int comp = scan.componentIds[k];
			JpegComponent component = (this.scanState.getFrameHeader().getComponents()[comp]);
			ComponentUpsampler upsampler = this.lookup.getUpsampler(k);
			if (!interleaved)
			{
				// Single-component scans take their area from the grid ratio: widthInBlocks 14 and
				// 7 component blocks across give hFactor 2, so each MCU reads 16 samples wide.
				hFactor = this.scanState.getWidthInBlocks() / component.componentId;
				vFactor = this.scanState.getHeightInBlocks() / component.getVerticalOffset();
			}
			int blockRows = 8 * vFactor;
			int blockCols = 8 * hFactor;
			// The row stride is the padded frame width in samples; subtracting dataOffset turns
			// the absolute index into one inside the current strip buffer.
			int src = y * blockRows * rowStride + x * blockCols - dataOffset;
			short[] block = new short[(hFactor * vFactor) * 64];
			for (int r = 0; r < blockRows; r++)
			{
				System.arraycopy(this.coefficients[comp], src, block, pos, blockCols);
				pos += blockCols;
				src += rowStride;
			}
			// A 1x1 area already is a single block and is used as is.
			if (hFactor == 1 && vFactor == 1)
			{
				ss[index++] = block;
			}
			else
			{
				// Example: hFactor and vFactor 2 give a 16x16 area with stride 16, and block
				// counts of 2 by 2 yield blocks starting at offsets 0, 8, 128 and 136.
				int stride = hFactor * 8;
				upsampler.apply(block, stride);
				// Split the resampled area into 8x8 blocks.
				for (int py = 0, rows = component.getBlockCountY() * 8; py < rows;
					py += 8)
				{
					for (int px = 0, cols = component.getMcuOffset() * 8; px < cols;
						px += 8)
					{
						short[] ss2 = new short[64];
						int srcPos = stride * py + px;
						int dst = 0;
						for (int r = 0; r < 8; r++)
						{
							System.arraycopy(block, srcPos, ss2, dst, 8);
							srcPos += stride;
							dst += 8;
						}
						ss[index++] = ss2;
					}
				}
			}
		}
		return ss;
	}

	/**
	 * In pass mode 1 only, rewinds each scan's stream and appends it to the ScanState writer's
	 * output in scan order, which gives the final stream its scan sequence.
	 */
	private void flushWriters()
	{
		if (this.passMode == 1)
		{
			OffsetStream sink = getScanState().getWriter().getOutput();
			for (int i = 0; i < this.scanState.getScans().size(); i++)
			{
				ByteStream stream = this.streams.get_Item(i).getStream();
				stream.setPosition(0L);
				StreamCopier.copyStream(stream, sink);
			}
		}
	}

	/**
	 * Statistics counterpart of the pass-1 branch of encodeBlocks: walks the same blocks of the
	 * current strip for the current scan, feeds them to gatherStatistics and advances the same
	 * BlockState cursors. Returns the encoder's built tables once the column cursor reaches
	 * blockColumns and null before, so BlockState.blocks stays null until the last strip.
	 */
	private HuffmanTable[] encodeStripData()
	{
		BlockTransformer state = this.blockStates.get_Item(this.scanState.scanIndex);
		HuffmanEncoder encoder = this.huffmanEncoders.get_Item(this.scanState.scanIndex);
		// Lazy start on the first strip; counting begins unless the encoder reports it is
		// suspended.
		if (!state.isInitialized())
		{
			state.initialize();
		}
		if (!encoder.isSuspended())
		{
			encoder.startCounting();
		}
		ScanHeader scan = this.scanState.getCurrentScan();
		BlockState info = this.blockInfos.get_Item(this.scanState.scanIndex);
		int blockColumns = BitMath.ceilDiv(this.scanState.getFrameHeader().getSamplesPerLine() & 65535,
			8);
		int rows = (info.row + this.stripHeight) > this.totalRows ? (this.totalRows - info.row) : this
			.stripHeight;
		int columns = (info.column + this.stripWidth) > blockColumns ? (blockColumns - info.column)
			: this.stripWidth;
		boolean interleaved = scan.componentIds.length > 1;
		if (!interleaved && this.scanState.getFrameHeader().isProgressive())
		{
			JpegComponent component =
				(this.scanState.getFrameHeader().getComponents()[scan.componentIds[0]]
				);
			int componentRows = this.scanState.getWidthInBlocks() / component.componentId;
			if ((this.scanState.getHeightInBlocks() / component.getVerticalOffset()) > 1)
			{
				interleaved = true;
			}
		}
		int start = interleaved ? info.row : info.column;
		int end = interleaved ? (start + rows) : (start + columns);
		for (int row = start; row < end; row++)
		{
			for (int x = 0; x < this.scanState.getFrameHeader().getHeight(); x++)
			{
				encoder.gatherStatistics(state.transform(getBlockCoefficients(x, row)));
			}
		}
		info.dataOffset += (columns * getScanState().getWidthInBlocks()) * 64;
		info.row += rows;
		info.column += columns;
		if (info.column == blockColumns)
		{
			return encoder.buildHuffmanTables();
		}
		return null;
	}

	/**
	 * One scan holding all four components, used by the sequential branch of cases 2 and 3.
	 */
	private List<ScanHeader> createFourComponentScan()
	{
		List<ScanHeader> scans = new List<ScanHeader
		>();
		ScanHeader scan = new ScanHeader();
		scan.componentIds = new int[]{0, 1, 2, 3};
		scans.addItem(scan);
		return scans;
	}

	/**
	 * One scan holding all three components, used by the sequential branch of case 4.
	 */
	private List<ScanHeader> createThreeComponentScan()
	{
		List<ScanHeader> scans = new List<ScanHeader
		>();
		ScanHeader scan = new ScanHeader();
		scan.componentIds = new int[]{0, 1, 2};
		scans.addItem(scan);
		return scans;
	}

	/**
	 * Progressive list of 24 single-component scans: six groups, each applying one ScanHeader
	 * setting to components 0 to 3 in turn, so every component finishes a group before the next
	 * group starts.
	 */
	private List<ScanHeader> createCmykScans()
	{
		List<ScanHeader> scans = new List<ScanHeader
		>();
		for (int i = 0; i < 4; i++)
		{
			ScanHeader scan =
				new ScanHeader((byte) 0, (byte) 0, 0, 1, 1);
			scan.componentIds = new int[]{i};
			scans.addItem(scan);
		}
		for (int i = 0; i < 4; i++)
		{
			ScanHeader scan =
				new ScanHeader((byte) 1, (byte) 5, 0, 2, 1);
			scan.componentIds = new int[]{i};
			scans.addItem(scan);
		}
		for (int i = 0; i < 4; i++)
		{
			ScanHeader scan =
				new ScanHeader((byte) 6, (byte) 63, 0, 2, 1);
			scan.componentIds = new int[]{i};
			scans.addItem(scan);
		}
		for (int i = 0; i < 4; i++)
		{
			ScanHeader scan =
				new ScanHeader((byte) 1, (byte) 63, 2, 1, 1);
			scan.componentIds = new int[]{i};
			scans.addItem(scan);
		}
		for (int i = 0; i < 4; i++)
		{
			ScanHeader scan =
				new ScanHeader((byte) 0, (byte) 0, 1, 0, 1);
			scan.componentIds = new int[]{i};
			scans.addItem(scan);
		}
		for (int i = 0; i < 4; i++)
		{
			ScanHeader scan =
				new ScanHeader((byte) 1, (byte) 63, 1, 0, 1);
			scan.componentIds = new int[]{i};
			scans.addItem(scan);
		}
		return scans;
	}

	/**
	 * Same six-group pattern as createCmykScans over three components, giving 18 single-component
	 * scans.
	 */
	private List<ScanHeader> createRgbScans()
	{
		List<ScanHeader> scans = new List<ScanHeader
		>();
		for (int i = 0; i < 3; i++)
		{
			ScanHeader scan =
				new ScanHeader((byte) 0, (byte) 0, 0, 1, 1);
			scan.componentIds = new int[]{i};
			scans.addItem(scan);
		}
		for (int i = 0; i < 3; i++)
		{
			ScanHeader scan =
				new ScanHeader((byte) 1, (byte) 5, 0, 2, 1);
			scan.componentIds = new int[]{i};
			scans.addItem(scan);
		}
		for (int i = 0; i < 3; i++)
		{
			ScanHeader scan =
				new ScanHeader((byte) 6, (byte) 63, 0, 2, 1);
			scan.componentIds = new int[]{i};
			scans.addItem(scan);
		}
		for (int i = 0; i < 3; i++)
		{
			ScanHeader scan =
				new ScanHeader((byte) 1, (byte) 63, 2, 1, 1);
			scan.componentIds = new int[]{i};
			scans.addItem(scan);
		}
		for (int i = 0; i < 3; i++)
		{
			ScanHeader scan =
				new ScanHeader((byte) 0, (byte) 0, 1, 0, 1);
			scan.componentIds = new int[]{i};
			scans.addItem(scan);
		}
		for (int i = 0; i < 3; i++)
		{
			ScanHeader scan =
				new ScanHeader((byte) 1, (byte) 63, 1, 0, 1);
			scan.componentIds = new int[]{i};
			scans.addItem(scan);
		}
		return scans;
	}

	/**
	 * Installs an empty Huffman dictionary and one quantization table, slot 0, scaled from the
	 * standard luminance table; Huffman tables for case 4 then come from statistics.
	 */
	private void setDefaultHuffmanTables()
	{
		getScanState().setHuffmanTables(new Dictionary<>());
		getScanState().setQuantizationTables(new Dictionary<>());
		getScanState().getQuantizationTables()
			.set_Item((byte) 0,
				QuantTable.scale((byte) 0,
					StandardTables.luminanceQuantTable, this.frameInfo.getScaleFactor(), true).copy());
	}

	/**
	 * Keys 0 and 1 take the DC tables and 16 and 17 the AC tables, with the second constructor
	 * argument 0 for DC and 1 for AC; used only by 8-bit sequential frames.
	 */
	private void setStandardHuffmanEntries()
	{
		getScanState().getHuffmanTables()
			.set_Item((byte) 0, new HuffmanTable((byte) 0, (byte) 0,
				StandardTables.dcLuminanceBits,
				StandardTables.dcLuminanceValues));
		getScanState().getHuffmanTables()
			.set_Item((byte) 1, new HuffmanTable((byte) 1, (byte) 0,
				StandardTables.dcChrominanceBits,
				StandardTables.dcChrominanceValues));
		getScanState().getHuffmanTables()
			.set_Item((byte) 16, new HuffmanTable((byte) 0, (byte) 1,
				StandardTables.acLuminanceBits,
				StandardTables.acLuminanceValues));
		getScanState().getHuffmanTables()
			.set_Item((byte) 17, new HuffmanTable((byte) 1, (byte) 1,
				StandardTables.acChrominanceBits,
				StandardTables.acChrominanceValues));
	}

	/**
	 * One scan over all three components for the sequential branch of case 1.
	 */
	private List<ScanHeader> createSingleInterleavedScan()
	{
		List<ScanHeader> scans = new List<ScanHeader
		>();
		ScanHeader scan = new ScanHeader();
		scan.componentIds = new int[]{0, 1, 2};
		scans.addItem(scan);
		return scans;
	}

	/**
	 * Empty Huffman dictionary plus quantization slots 0 and 1 scaled from the JpegTables arrays
	 * by the options' scale factor.
	 */
	private void setLumaHuffmanTables()
	{
		getScanState().setHuffmanTables(new Dictionary<>());
		getScanState().setQuantizationTables(new Dictionary<>());
		getScanState().getQuantizationTables()
			.set_Item((byte) 0,
				QuantTable.scale((byte) 0,
					JpegTables.codeLengths, this.frameInfo.getScaleFactor(), true).copy());
		getScanState().getQuantizationTables()
			.set_Item((byte) 1,
				QuantTable.scale((byte) 1,
					JpegTables.codeBits, this.frameInfo.getScaleFactor(), true).copy());
	}

	/**
	 * Empty Huffman dictionary plus quantization slots 0 and 1 from the standard luminance and
	 * chrominance tables, scaled by the options' scale factor.
	 */
	private void setChromaHuffmanTables()
	{
		getScanState().setHuffmanTables(new Dictionary<>());
		getScanState().setQuantizationTables(new Dictionary<>());
		getScanState().getQuantizationTables()
			.set_Item((byte) 0,
				QuantTable.scale((byte) 0,
					StandardTables.luminanceQuantTable, this.frameInfo.getScaleFactor(), true).copy());
		getScanState().getQuantizationTables()
			.set_Item((byte) 1,
				QuantTable.scale((byte) 1,
					StandardTables.chrominanceQuantTable, this.frameInfo.getScaleFactor(), true).copy());
	}

	/**
	 * One scan over the single component for the sequential branch of case 0.
	 */
	private List<ScanHeader> createSingleComponentScan()
	{
		List<ScanHeader> scans = new List<ScanHeader
		>();
		ScanHeader scan = new ScanHeader();
		scan.componentIds = new int[]{0};
		scans.addItem(scan);
		return scans;
	}

	/**
	 * Six progressive scans, each over component 0, with the same settings as one group of
	 * createCmykScans.
	 */
	private List<ScanHeader> createGrayScans()
	{
		List<ScanHeader> scans = new List<ScanHeader
		>();
		scans.addItem(
			new ScanHeader((byte) 0, (byte) 0, 0, 1,
				new int[]{0}));
		scans.addItem(
			new ScanHeader((byte) 1, (byte) 5, 0, 2,
				new int[]{0}));
		scans.addItem(
			new ScanHeader((byte) 6, (byte) 63, 0, 2,
				new int[]{0}));
		scans.addItem(
			new ScanHeader((byte) 1, (byte) 63, 2, 1,
				new int[]{0}));
		scans.addItem(
			new ScanHeader((byte) 0, (byte) 0, 1, 0,
				new int[]{0}));
		scans.addItem(
			new ScanHeader((byte) 1, (byte) 63, 1, 0,
				new int[]{0}));
		return scans;
	}

	/**
	 * Empty Huffman dictionary plus quantization slots 0 and 1 from the standard tables, scaled by
	 * the options' scale factor; z goes to QuantTable.scale and is true for sequential and false
	 * for progressive frames.
	 */
	private void setHuffmanTables(boolean z)
	{
		getScanState().setHuffmanTables(new Dictionary<>());
		getScanState().setQuantizationTables(new Dictionary<>());
		getScanState().getQuantizationTables()
			.set_Item((byte) 0,
				QuantTable.scale((byte) 0,
					StandardTables.luminanceQuantTable, this.frameInfo.getScaleFactor(), z).copy());
		getScanState().getQuantizationTables()
			.set_Item((byte) 1,
				QuantTable.scale((byte) 1,
					StandardTables.chrominanceQuantTable, this.frameInfo.getScaleFactor(), z).copy());
	}

	/**
	 * Ten scans: the first and seventh cover all three components together, and the rest each
	 * cover one component, with component 0 getting three of them.
	 */
	private List<ScanHeader> createYccScans()
	{
		List<ScanHeader> scans = new List<ScanHeader
		>(10);
		scans.addItem(
			new ScanHeader((byte) 0, (byte) 0, 0, 1,
				new int[]{0, 1, 2}));
		scans.addItem(
			new ScanHeader((byte) 1, (byte) 5, 0, 2,
				new int[]{0}));
		scans.addItem(
			new ScanHeader((byte) 1, (byte) 63, 0, 1,
				new int[]{2}));
		scans.addItem(
			new ScanHeader((byte) 1, (byte) 63, 0, 1,
				new int[]{1}));
		scans.addItem(
			new ScanHeader((byte) 6, (byte) 63, 0, 2,
				new int[]{0}));
		scans.addItem(
			new ScanHeader((byte) 1, (byte) 63, 2, 1,
				new int[]{0}));
		scans.addItem(
			new ScanHeader((byte) 0, (byte) 0, 1, 0,
				new int[]{0, 1, 2}));
		scans.addItem(
			new ScanHeader((byte) 1, (byte) 63, 1, 0,
				new int[]{2}));
		scans.addItem(
			new ScanHeader((byte) 1, (byte) 63, 1, 0,
				new int[]{1}));
		scans.addItem(
			new ScanHeader((byte) 1, (byte) 63, 1, 0,
				new int[]{0}));
		return scans;
	}

	/**
	 * Prepares the shared ScanState for the scan at scanIndex: MCU counts, per-component block
	 * layout and upsamplers, then either gathers statistics for this strip (pass 0 with
	 * extendedMode) or installs and writes Huffman tables into the scan's stream (pass 1).
	 * encodeBlocks calls it for every scan on every strip, so all of this is recomputed each time.
	 */
	private void setupScan()
	{
		ScanHeader scan = this
			.scanState.getScans().get_Item(this.scanState.scanIndex);
		BlockState info = this.blockInfos.get_Item(this.scanState.scanIndex);
		if (scan.componentIds.length == 1)
		{
			// A single-component scan uses the component's own block grid, one block per MCU.
			JpegComponent component =
				(this.scanState.getFrameHeader().getComponents()[scan.componentIds[0]
				]);
			// The frame's height field carries the MCU count per row for this scan, and mcuRows
			// the component's own block rows.
			this.scanState.getFrameHeader().setHeight(component.componentId);
			this.scanState.setMcuRows(component.getVerticalOffset());
			this.scanState.getFrameHeader().getComponents()[scan.componentIds[0]].setMcuOffset(1);
			this.scanState.getFrameHeader().getComponents()[scan.componentIds[0]].setBlockCountY(1);
			this.scanState.getFrameHeader().getComponents()[scan.componentIds[0]].setBlockCountX(1);
			this.scanState.getFrameHeader().getComponents()[scan.componentIds[0]]
				.setPixelX(component.getPixelXBits() & 255);
			this.scanState.getFrameHeader().getComponents()[scan.componentIds[0]].setDcTableId(1);
			this.scanState.getFrameHeader().getComponents()[scan.componentIds[0]].setAcTableId(1);
			scan.setBlockComponents(new int[1]);
			scan.getBlockComponents()[0] = scan.componentIds[0];
			this.scanState.setBlocksInMcu(1);
			scan.setHorizontalFactor(1);
			scan.setVerticalFactor(1);
		}
		else
		{
			// Interleaved scans count MCUs over the whole frame using the frame-wide factors.
			this.scanState.getFrameHeader().setHeight(BitMath
				.ceilDiv(
					this.scanState.getFrameHeader().getLines() & 65535,
					this.scanState.getFrameHeader().getWidth() * 8));
			this.scanState.setMcuRows(BitMath
				.ceilDiv(
					this.scanState.getFrameHeader().getSamplesPerLine() & 65535,
					this.scanState.getFrameHeader().getRestartInterval() * 8));
			this.scanState.setBlocksInMcu(0);
			scan.setHorizontalFactor(0);
			scan.setVerticalFactor(0);
			for (int i = 0; i < scan.componentIds.length; i++)
			{
				JpegComponent component =
					(this.scanState.getFrameHeader()
						.getComponents()[scan.componentIds[i]
					]);
				// Each component contributes blockCountX blocks per MCU, the product of its two
				// factors; the scan's factors end as the largest over its components.
				component.setMcuOffset(
					component.getVerticalFactorHigh()
						& 255);
				component.setBlockCountY(
					component.getPixelXBits()
						& 255);
				scan.setHorizontalFactor(SystemMath.max(scan
					.getHorizontalFactor(), (component.getVerticalFactorHigh() & 255)));
				scan.setVerticalFactor(SystemMath.max(scan
					.getVerticalFactor(), (component.getPixelXBits() & 255)));
				component.setBlockCountX(
					component.getBlockCountY()
						* component.getMcuOffset());
				component.componentId = BitMath
					.ceilDiv(
						(this.scanState.getFrameHeader().getLines()
							& 65535)
							* (component.getVerticalFactorHigh()
								& 255),
						this.scanState.getFrameHeader().getWidth()
							* 8);
				component.setVerticalOffset(BitMath
					.ceilDiv(
						(this.scanState.getFrameHeader()
							.getSamplesPerLine()
							& 65535) * (component.getPixelXBits()
								& 255),
						this.scanState.getFrameHeader()
							.getRestartInterval() * 8));
				// Blocks used in the last MCU column: 7 blocks across with mcuOffset 2 leave 1,
				// while 8 leave 0, which is replaced by 2 so the value stays in 1..mcuOffset.
				int mcuRemainder = component.componentId % component.getMcuOffset();
				if (mcuRemainder == 0)
				{
					mcuRemainder = component.getMcuOffset();
				}
				component.setDcTableId(mcuRemainder);
				int blockRemainder = component.getVerticalOffset() % component.getBlockCountY();
				if (blockRemainder == 0)
				{
					blockRemainder = component.getBlockCountY();
				}
				component.setAcTableId(blockRemainder);
				// blockComponents records the owning component for each block slot in MCU order,
				// and blocksInMcu ends as the sum of all blockCountX values.
				int remaining = component.getBlockCountX();
				while (remaining-- > 0)
				{
					int blockIndex = this.scanState.getBlocksInMcu();
					this.scanState.setBlocksInMcu(blockIndex + 1);
					scan.getBlockComponents()[blockIndex] = scan
						.componentIds[i];
				}
			}
		}
		this.lookup = new UpsamplerSet(this.scanState.getCurrentScan().componentIds,
			this.scanState.getFrameHeader());
		// Pass 0 with statistics: this strip is counted now, and the returned tables replace the
		// scan's BlockState tables.
		if (this.extendedMode && this.passMode == 0)
		{
			info.blocks = encodeStripData();
		}
		if (this.passMode == 1)
		{
			// Tables carried in the BlockState replace any same-key dictionary entries, keyed by
			// each table's tableInfo.
			if (this.extendedMode && info.blocks != null)
			{
				for (HuffmanTable table : info.blocks)
				{
					this.scanState.getHuffmanTables().set_Item(table.tableInfo, table);
				}
			}
			Iterator<HuffmanTable> iterator = this.scanState.getHuffmanTables().getValues().iterator();
			try
			{
				while (iterator.hasNext())
				{
					HuffmanTable table = iterator.next();
					// Tables not yet built are written into this scan's own stream, ahead of the
					// blocks that encodeBlocks codes next.
					if (!table.isBuilt())
					{
						HuffmanTable.writeTables(this.streamWriters
							.get_Item(getScanState().scanIndex).getOutput(),
							new HuffmanTable[]{table});
					}
				}
			}
			finally
			{
				// The iterator is released in a finally block so a failing write still disposes it
				// when it is disposable.
				if (TypeCasts.isInstance(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
		}
	}

	/**
	 * Copies one 8x8 block starting at sample column x and pixel row row of a component; the index
	 * subtracts rowOffset because the buffer holds only the current strip.
	 */
	private short[] extractBlock(int component, int x, int row)
	{
		short[] block = new short[64];
		int blockRow = row;
		for (int y = 0; y < 8; y++)
		{
			int sx = x;
			for (int k = 0; sx < (x + 8); ++sx, ++k)
			{
				block[k + y * 8] = this.getCoefficients()[component][(blockRow
					* this.scanState.getWidthInBlocks() * 8)
					+ sx - this.rowOffset];
			}
			blockRow++;
		}
		return block;
	}


	/**
	 * For each scan creates an in-memory stream, an OffsetStream over the same underlying stream
	 * and a BitWriter on that; the three lists stay index-aligned with the scan list, and
	 * flushWriters later reads the shared stream back from position 0.
	 */
	private void createStreams(int count)
	{
		for (int i = 0; i < count; i++)
		{
			OffsetStream stream = StreamFactory.create(0L);
			this.memoryStreams.addItem(stream);
			OffsetStream sink = new OffsetStream(stream.getStream());
			this.streams.addItem(sink);
			BitWriter writer = new BitWriter(sink);
			this.streamWriters.addItem(writer);
		}
	}
}
