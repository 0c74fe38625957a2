/*
 * Turns per-component sample planes into a single predictive, Huffman-coded scan. The constructor
 * builds a ScanState from the options, sizes one residual plane per component and attaches the
 * caller's output. Callers fill getResiduals() and then call encodeScan. That call optionally
 * applies a per-component transform, replaces each sample by its difference from a neighbour-based
 * prediction, and makes two passes over the same sample order: one counts symbols to build Huffman
 * tables, one writes the coded data. The output goes to an in-memory buffer per scan, which is
 * then copied to the main output.
 */
package com.aspose.slides.internal.jpeg5;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.codec.BitWriter;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.codec.FrameHeader;
import com.aspose.slides.internal.codec.HuffmanTable;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.ScanHeader;
import com.aspose.slides.internal.codec.ScanState;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.EncoderBase;
import com.aspose.slides.internal.io3.StreamCopier;
import com.aspose.slides.internal.io3.StreamFactory;
import com.aspose.slides.internal.jpeg2.ComponentFilter;
import com.aspose.slides.internal.jpeg2.ComponentFilterMap;
import com.aspose.slides.internal.common.BitMath;
import com.aspose.slides.internal.jpeg6.HuffmanEncoder2;
import com.aspose.slides.internal.jpegencoder.EncoderSettings;
import com.aspose.slides.internal.jpegencoder.JpegEncoderOptions;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public class FilterEncoder extends EncoderBase
{
	
	/**
	 * One plane per frame component, width*height samples each, written by the caller through
	 * getResiduals and read by applyColorTransform and computePredictions.
	 */
	private short[][] residuals;
	private IntRectangle settings = new IntRectangle();
	/**
	 * The scanners, streams, buffers and handles lists are index-aligned: entry n of each belongs
	 * to scan n.
	 */
	private List<HuffmanEncoder2> scanners = new List<HuffmanEncoder2>();
	private ScanState scan;
	private List<OffsetStream> streams = new List<com.aspose.slides.internal.io3.OffsetStream>();
	private List<OffsetStream> buffers = new List<com.aspose.slides.internal.io3.OffsetStream>();
	private List<BitWriter> handles = new List<com.aspose.slides.internal.codec.BitWriter>();
	
	/**
	 * Order matters: configureFilters creates the ScanState that allocateResiduals and getScan
	 * depend on, so rect must be copied first and the writer attached last.
	 */
	public FilterEncoder(IntRectangle rect, JpegEncoderOptions opts, OffsetStream pData)
	{
		rect.copyTo(this.settings);
		this.configureFilters(opts);
		this.allocateResiduals();
		this.getScan().setWriter(new BitWriter(pData));
	}

	public final ScanState getScan()
	{
		return this.scan;
	}

	public final short[][] getResiduals()
	{
		return this.residuals;
	}

	/**
	 * Always encodes scan 0; the color transform runs only when the scan holds more than one
	 * component, and it changes the residual planes in place.
	 */
	public final void encodeScan(OffsetStream pData)
	{
		this.scan.scanIndex = 0;
		ScanHeader act = this.scan.getScans().get_Item(this.scan.scanIndex);
		boolean color = act.componentIds.length > 1;
			
		if (color)
		{
			this.applyColorTransform(new ComponentFilterMap(this.scan));
		}
		short[][] encoded = this.computePredictions();
		this.prepareFilters(encoded);
		HuffmanTable[] tables = this.collectResiduals(encoded);
			
		/* write out */
			
		for (HuffmanTable kvp : tables)
		{
			// Each built table replaces the slot whose key matches its tableInfo, one of the four
			// keys seeded by initStreams.
			this.getScan().getHuffmanTables().set_Item(kvp.tableInfo, kvp);
		}
		BitWriter stream = this.handles.get_Item(this.scan.scanIndex);
		// Process mode 0 writes both tables and scan data, 2 writes only the tables, and 1 writes
		// only the scan data; any other value writes neither, but the buffer is still copied out.
		if (this.getScan().getSettings().getProcessMode() == 0 ||
			this.getScan().getSettings().getProcessMode() == 2)
		{
			for (HuffmanTable kvp : tables)
			{
				HuffmanTable.writeTables(stream.getOutput(), new HuffmanTable[] {kvp});
			}
		}
		if (this.getScan().getSettings().getProcessMode() == 0 ||
			this.getScan().getSettings().getProcessMode() == 1)
		{
			HuffmanEncoder2 scanData = this.scanners.get_Item(this.scan.scanIndex);
			scanData.fillTables();
			ScanHeader.write(this.streams.get_Item(this.scan.scanIndex), this.scan.getFrame(), act);
			if (color)
			{
				// Walks the MCU grid row by row in the same order as collectResiduals, so every
				// encoded symbol matches one that was counted when the tables were built.
				int mcuRestarts = BitMath.ceilDiv(this.scan.getFrame().getHeight() & 65535, this.scan.getFrame().getMaxVerticalSampling());
				int mcuLines = BitMath.ceilDiv(this.scan.getFrame().getWidth() & 65535, this.scan.getFrame().getMaxHorizontalSampling());
				for (int r = 0; r < mcuRestarts; r++)
				{
					for (int n = 0; n < mcuLines; n++)
					{
						scanData.encodeBlock(this.extractBlock(n, r, encoded));
					}
				}
			}
			else
			{
				// A single-component scan codes each residual on its own, in plane order.
				short[] dimps = encoded[0];
				for (int z = 0; z < dimps.length; z++)
				{
					scanData.encodeDc(dimps[z]);
				}
			}
			scanData.flush();
		}
		// Moves what was buffered for this scan into the main output.
		this.resetStreams();
	}

	/**
	 * Sampling 0 gives one component, 1 and 4 give three, and 2 and 3 give four; any other value
	 * throws. Each branch builds a single scan over all of its components.
	 */
	final void configureFilters(JpegEncoderOptions opts)
	{
		List<ScanHeader> filters = new List<com.aspose.slides.internal.codec.ScanHeader>();
		FrameHeader frameInfo;
		EncoderSettings encSettings = TypeCasts.<EncoderSettings>tryCast(opts, EncoderSettings.class);
		
		int mode = opts.getSampling();
		// With a profile set, sampling 4 falls back to the path used for sampling 1, which may
		// take its component list from EncoderSettings.
		if (mode == 4 && opts.getProfile() != null)
		{
			mode = 1;
		}
		switch (mode)
		{
			case 0: 
				frameInfo = new FrameHeader((byte)0xc3,FilterEncoder.grayComponents());
				filters = FilterEncoder.singleFilterSet();
				break;
			case 1: 
				if (encSettings != null && encSettings.getComponents() != null)
				{
					frameInfo = new FrameHeader((byte)0xc3,encSettings.getComponents());
				}
				else
				{
					frameInfo = new FrameHeader((byte)0xc3,FilterEncoder.rgbComponents());
				}
				filters = FilterEncoder.threeFilterSet();
				break;
			case 4: 
				frameInfo = new FrameHeader((byte)0xc3,FilterEncoder.rgbComponentsCopy());
				filters = FilterEncoder.threeFilterSetAlt();
				break;
			case 2: 
			case 3: 
				frameInfo = new FrameHeader((byte)0xc3,FilterEncoder.cmykComponents());
				filters = FilterEncoder.fourFilterSet();
				break;
			default: 
				throw new ArgumentOutOfRangeException("ColorType");
		}
		
		this.initScan(opts, frameInfo, filters);
	}

	/**
	 * Options that are not already EncoderSettings are wrapped in new EncoderSettings. Frame width
	 * and height are masked to 16 bits.
	 */
	final void initScan(JpegEncoderOptions opts, FrameHeader header, List<ScanHeader> scans)
	{
		this.scan = new ScanState();
		this.getScan().setSettings(TypeCasts.<EncoderSettings>tryCast(opts, EncoderSettings.class) != null ? TypeCasts.<EncoderSettings>tryCast(opts, EncoderSettings.class) : new EncoderSettings(opts));
		this.getScan().setFrameHeader(header);
		this.getScan().setScans(scans);
		// The filter-set builders each return one scan header, so this check passes for every list
		// that configureFilters supplies.
		if (this.getScan().getScans().size() > 1)
		{ // Multiple scans
			throw new NotSupportedException("Only one scan is supported at the moment.");
		}
		
		/* prepare output logistics */
		
		this.initStreams();
		this.createScanners(this.getScan().getScans().size());
		// Each HuffmanEncoder2 writes through the BitWriter for its scan, not through the main
		// output's writer.
		for (int n = 0; n < this.getScan().getScans().size(); n++)
		{
			BitWriter stream = this.handles.get_Item(n);
			this.scanners.addItem(new HuffmanEncoder2(this.getScan(), stream));
		}
		
		this.getScan().getFrame().setPrecision(this.getScan().getSettings().getBitsPerComponent());
		this.getScan().getFrame().setWidth(this.settings.getWidth() & 65535);
		this.getScan().getFrame().setHeight(this.settings.getHeight() & 65535);
		// Keeps the largest factors across components; for example, factors 2 and 1 give a maximum
		// of 2, which later divides the MCU grid and sets each component's subsampling.
		for (JpegComponent node : this.getScan().getFrame().getComponents())
		{
			if ((this.getScan().getFrame().getMaxHorizontalSampling()) < (node.getVerticalFactorHigh() & 255))
			{
				this.getScan().getFrame().setMaxHorizontalSampling(node.getVerticalFactorHigh() & 255);
			}
			if ((this.getScan().getFrame().getMaxVerticalSampling()) < (node.getPixelXBits() & 255))
			{
				this.getScan().getFrame().setMaxVerticalSampling(node.getPixelXBits() & 255);
			}
		}
		// A multi-component frame counts MCUs as ceilDiv(size, max factor); for example, width 10
		// with factor 2 gives 5 columns. A single component uses one MCU per sample.
		if (this.getScan().getFrame().getComponents().length > 1)
		{
			this.getScan().setMcuColumns(BitMath.ceilDiv(this.getScan().getFrame().getWidth() & 65535, this.getScan().getFrame().getMaxHorizontalSampling()));
			this.getScan().setMcuRows(BitMath.ceilDiv(this.getScan().getFrame().getHeight() & 65535, this.getScan().getFrame().getMaxVerticalSampling()));
		}
		else
		{
			this.getScan().setMcuColumns(this.getScan().getFrame().getWidth() & 65535);
			this.getScan().setMcuRows(this.getScan().getFrame().getHeight() & 65535);
		}
	}

	private static List<ScanHeader> singleFilterSet()
	{
		ScanHeader spec = new ScanHeader();
		spec.componentIds = new int[] {0};
		// spectralStart carries the predictor number that computePredictions uses for interior
		// samples; 7 averages the left and upper neighbours.
		spec.spectralStart = 7;
		spec.approx = 0;
		List<ScanHeader> list = new List<com.aspose.slides.internal.codec.ScanHeader>();
		list.addItem(spec);
		return list;
	}

	private static List<ScanHeader> threeFilterSet()
	{
		ScanHeader spec = new ScanHeader();
		spec.componentIds = new int[] {0, 1, 2};
		spec.spectralStart = 7;
		spec.approx = 0;
		List<ScanHeader> list = new List<com.aspose.slides.internal.codec.ScanHeader>();
		list.addItem(spec);
		return list;
	}

	private static List<ScanHeader> threeFilterSetAlt()
	{
		ScanHeader spec = new ScanHeader();
		spec.componentIds = new int[] {0, 1, 2};
		spec.spectralStart = 7;
		spec.approx = 0;
		List<ScanHeader> list = new List<com.aspose.slides.internal.codec.ScanHeader>();
		list.addItem(spec);
		return list;
	}

	private static List<ScanHeader> fourFilterSet()
	{
		ScanHeader spec = new ScanHeader();
		spec.componentIds = new int[] {0, 1, 2, 3};
		spec.spectralStart = 7;
		spec.approx = 0;
		List<ScanHeader> list = new List<com.aspose.slides.internal.codec.ScanHeader>();
		list.addItem(spec);
		return list;
	}

	private static JpegComponent[] grayComponents()
	{
		return new JpegComponent[]{new JpegComponent((byte)1, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0)};
	}

	private static JpegComponent[] rgbComponents()
	{
		return new JpegComponent[]{new JpegComponent((byte)1, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0), new JpegComponent((byte)2, (byte)1, (byte)1, (byte)0, (byte)1, (byte)0), new JpegComponent((byte)3, (byte)1, (byte)1, (byte)0, (byte)2, (byte)0)};
	}

	private static JpegComponent[] rgbComponentsCopy()
	{
		return new JpegComponent[]{new JpegComponent((byte)1, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0), new JpegComponent((byte)2, (byte)1, (byte)1, (byte)0, (byte)1, (byte)0), new JpegComponent((byte)3, (byte)1, (byte)1, (byte)0, (byte)2, (byte)0)};
	}

	private static JpegComponent[] cmykComponents()
	{
		return new JpegComponent[]{new JpegComponent((byte)1, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0), new JpegComponent((byte)2, (byte)1, (byte)1, (byte)0, (byte)1, (byte)0), new JpegComponent((byte)3, (byte)1, (byte)1, (byte)0, (byte)2, (byte)0), new JpegComponent((byte)4, (byte)1, (byte)1, (byte)0, (byte)3, (byte)0)};
	}

	/**
	 * Produces the residual planes. The first sample is offset by half the sample range, samples
	 * in the first row are predicted from the left, those in the first column from above, and all
	 * others by the scan's predictor.
	 */
	private short[][] computePredictions()
	{
		ScanHeader currScan = this.getScan().getScans().get_Item(this.getScan().scanIndex);

		int w = this.getScan().getWidth();
		int h = this.getScan().getHeight();

		short[][] result = new short[currScan.componentIds.length][];
		for (int j = 0; j < currScan.componentIds.length; j++)
		{
			int componentIdx = currScan.componentIds[j];
			JpegComponent c = this.getScan().getFrame().getComponents()[componentIdx];
			int hsubsampling = this.getScan().getFrame().getMaxHorizontalSampling() / (c.getVerticalFactorHigh() & 255);
			int vsubsampling = this.getScan().getFrame().getMaxVerticalSampling() / (c.getPixelXBits() & 255);
			// The plane holds only the kept samples: integer division by the subsampling step, for
			// example 10/2 = 5 columns.
			short[] filtered = new short[(w / hsubsampling) * (h / vsubsampling)];
			short[] data = this.residuals[componentIdx];
			result[componentIdx] = filtered;
			for (int p = 0, sy = 0; p < h; p += vsubsampling, sy++)
			{
				int lineOffset = sy * (w / hsubsampling);
				int lcurr = p * w;
				int lprev = lcurr - vsubsampling * w;
				for (int q = 0, sx = 0; q < w; q += hsubsampling, sx++)
				{
					short curr = data[lcurr + q];
					if (q == 0 && p == 0)
					{
						// With precision 8 the offset is 1 << 7 = 128, so a first sample of 200 is
						// stored as 72.
						filtered[0] = (short)(curr - (short)(1 << ((this.getScan().getFrame().getPrecision() & 255) - 1)));
					}
					else
					{
						int predMode;
						// Edge samples have no upper or left neighbour, so they use modes 1 or 2
						// regardless of the scan's predictor.
						if (q > 0 && p == 0)
						{
							predMode = 1;
						}
						else if (q == 0 && p > 0)
						{
							predMode = 2;
						}
						else
						{
							predMode = currScan.spectralStart & 255;
						}
						short pred;
						switch (predMode)
						{
							case 1: 
								pred = data[lcurr + (q - hsubsampling)];
								break;
							case 2: 
								pred = data[lprev + q];
								break;
							case 3: 
								pred = data[lprev + (q - hsubsampling)];
								break;
							case 4: 
								pred = (short)(data[lcurr + (q - hsubsampling)] + data[lprev + q] - data[lprev + (q - hsubsampling)]);
								break;
							case 5: 
								pred = (short)(data[lcurr + (q - hsubsampling)] + (data[lprev + q] - data[lprev + (q - hsubsampling)]) / 2);
								break;
							case 6: 
								pred = (short)(data[lprev + q] + (data[lcurr + (q - hsubsampling)] - data[lprev + (q - hsubsampling)]) / 2);
								break;
							case 7: 
								pred = (short)((data[lcurr + (q - hsubsampling)] + data[lprev + q]) / 2);
								break;
							default: 
								throw new NotSupportedException("predictor");
						}
						filtered[lineOffset + sx] = (short)(curr - pred);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Rewinds each per-scan buffer and appends its whole content to the output of the scan's
	 * writer, so tables written before the scan header come out ahead of it.
	 */
	private void resetStreams()
	{
		OffsetStream sink = this.getScan().getWriter().getOutput();
		for (int i = 0; i < this.getScan().getScans().size(); i++)
		{
			ByteStream ss = this.streams.get_Item(i).getStream();
			ss.setPosition(0L);
			StreamCopier.copyStream(ss, sink);
		}
	}

	/**
	 * Gathers one MCU into a vector of getSampleCount() entries, component after component,
	 * mcuHeight rows of mcuWidth samples each, in the layout set by prepareFilters.
	 */
	private short[] extractBlock(int n, int r, short[][] encoded)
	{
		short[] vec = new short[this.getScan().getSampleCount()];
		
		ScanHeader currScan = this.getScan().getScans().get_Item(this.getScan().scanIndex);

		int w = this.getScan().getWidth();
		int ptr = 0;
		for (int j = 0; j < currScan.componentIds.length; j++)
		{
			int componentIdx = currScan.componentIds[j];
			JpegComponent c = this.getScan().getFrame().getComponents()[componentIdx];
			int pix1 = n * c.getMcuWidth();
			// The row offset skips r MCU rows, each mcuHeight lines of w*factor/maxFactor samples.
			int pix2 = r * c.getMcuHeight() * (w * (c.getVerticalFactorHigh() & 255) / this.getScan().getFrame().getMaxHorizontalSampling());
			int pix = pix1 + pix2;
			for (int p = 0; p < c.getMcuHeight(); p++)
			{
				for (int q = 0; q < c.getMcuWidth(); q++)
				{
					vec[ptr++] = encoded[componentIdx][pix + q];
				}
				pix += w;
			}
		}
		return vec;
	}

	/**
	 * Picks each component's filter by its quantization table id and calls it once per
	 * maximum-sampling step, so the filter acts on the plane at that grid position.
	 */
	private void applyColorTransform(ComponentFilterMap filterSet)
	{
		ScanHeader currScan = this.getScan().getScans().get_Item(this.getScan().scanIndex);

		for (int j = 0; j < currScan.componentIds.length; j++)
		{
			int componentIdx = currScan.componentIds[j];
			JpegComponent c = this.getScan().getFrame().getComponents()[componentIdx];
			short[] data = this.residuals[componentIdx];
			ComponentFilter filter = filterSet.getFilter(c.getQuantTableId() & 255);
			for (int ys = 0; ys < this.getScan().getHeight(); ys += this.getScan().getFrame().getMaxVerticalSampling())
			{
				for (int xs = 0; xs < this.getScan().getWidth(); xs += this.getScan().getFrame().getMaxHorizontalSampling())
				{
					filter.component(data, xs, ys);
				}
			}
		}
	}

	/**
	 * Sets the MCU layout that extractBlock and the Huffman coder rely on. A single component
	 * becomes a 1x1 unit with one sample; otherwise each component adds width*height blocks to the
	 * sample count.
	 */
	private void prepareFilters(short[][] filtered)
	{
		ScanHeader currScan = this.getScan().getScans().get_Item(this.getScan().scanIndex);
		if (currScan.componentIds.length == 1)
		{
			this.getScan().getFrame().setSamplesPerLine(this.getScan().getFrame().getWidth() & 65535);
			this.getScan().setHeightInBlocks(this.getScan().getFrame().getComponents()[currScan.componentIds[0]].getPixelXBits() & 255);
			this.getScan().getFrame().getComponents()[currScan.componentIds[0]].setMcuWidth(1);
			this.getScan().getFrame().getComponents()[currScan.componentIds[0]].setMcuHeight(1);
			currScan.setBlockComponents(new int[1]);
			currScan.getBlockComponents()[0] = currScan.componentIds[0];
			this.getScan().setSampleCount(1);
		}
		else
		{
			this.getScan().getFrame().setSamplesPerLine(BitMath.ceilDiv(this.getScan().getFrame().getWidth() & 65535, this.getScan().getFrame().getMaxHorizontalSampling()));
			this.getScan().setHeightInBlocks(BitMath.ceilDiv(this.getScan().getFrame().getHeight() & 65535, this.getScan().getFrame().getMaxVerticalSampling()));
			this.getScan().setSampleCount(0);
			// Writes into the existing block-component array, which must already hold a slot for
			// every block; for example, three components with one block each give sampleCount 3
			// and entries 0, 1, 2.
			for (int i = 0; i < currScan.componentIds.length; i++)
			{
				JpegComponent c = this.getScan().getFrame().getComponents()[currScan.componentIds[i]];
				c.setMcuWidth(c.getVerticalFactorHigh() & 255);
				c.setMcuHeight(c.getPixelXBits() & 255);
				c.setMcuBlockCount(c.getMcuHeight() * c.getMcuWidth());
				for (int k = c.getMcuBlockCount(); k > 0; k--)
				{
					int index1 = this.getScan().getSampleCount();
					this.getScan().setSampleCount(index1 + 1);
					currScan.getBlockComponents()[index1] = currScan.componentIds[i];
				}
			}
		}
	}

	/**
	 * The first pass: counts symbol frequencies over exactly the sequence encodeScan later writes,
	 * then builds tables from those counts.
	 */
	private HuffmanTable[] collectResiduals(short[][] filtered)
	{
		HuffmanEncoder2 scanData = this.scanners.get_Item(this.getScan().scanIndex);
		scanData.allocateCounts();
		ScanHeader currScan = this.getScan().getScans().get_Item(this.getScan().scanIndex);
		if (this.getScan().getCurrentScan().componentIds.length > 1)
		{
			int mcuRestarts = BitMath.ceilDiv(this.getScan().getFrame().getHeight() & 65535, this.getScan().getFrame().getMaxVerticalSampling());
			int mcuLines = BitMath.ceilDiv(this.getScan().getFrame().getWidth() & 65535, this.getScan().getFrame().getMaxHorizontalSampling());
			for (int r = 0; r < mcuRestarts; r++)
			{
				for (int n = 0; n < mcuLines; n++)
				{
					scanData.countBlock(this.extractBlock(n, r, filtered));
				}
			}
		}
		else
		{
			short[] dimps = filtered[0];
			for (int z = 0; z < dimps.length; z++)
			{
				scanData.countDc(dimps[z]);
			}
		}
		return scanData.buildTables();
	}

	/**
	 * Sizes every plane as the scan's full width times height, whatever the component's
	 * subsampling.
	 */
	private void allocateResiduals()
	{
		int count = this.getScan().getFrame().getComponents().length;
		this.residuals = new short[count][];
		int size = this.getScan().getWidth() * this.getScan().getHeight();
		for (int q = 0; q < count; q++)
		{
			this.residuals[q] = new short[size];// for each component
		}
	}

	/**
	 * Seeds four table slots, keyed 0 to 3, with null so later writes replace existing keys.
	 */
	private void initStreams()
	{
		this.getScan().setHuffmanTables(new Dictionary<Byte, HuffmanTable>());
		this.getScan().getHuffmanTables().set_Item((byte)0, null);
		this.getScan().getHuffmanTables().set_Item((byte)1, null);
		this.getScan().getHuffmanTables().set_Item((byte)2, null);
		this.getScan().getHuffmanTables().set_Item((byte)3, null);
	}

	/**
	 * Per scan, creates an in-memory buffer, an OffsetStream over that buffer's underlying stream,
	 * and a BitWriter over that OffsetStream; all three are appended at the same index.
	 */
	private void createScanners(int count)
	{
		for (int n = 0; n < count; n++)
		{
			OffsetStream buff = StreamFactory.createStream(0L);
			this.buffers.addItem(buff);
			OffsetStream sink = new OffsetStream(buff.getStream());
			this.streams.addItem(sink);
			BitWriter writer = new BitWriter(sink);
			this.handles.addItem(writer);
		}
	}

	@Override
	protected void dispose()
	{
		for (int n = 0; n < this.getScan().getScans().size(); n++)
		{
			OffsetStream sink = this.streams.get_Item(n);
			if (sink != null && ! sink.isClosed())
			{
				sink.dispose();
				sink = null;
			}
			OffsetStream buff = this.buffers.get_Item(n);
			if (buff != null && ! buff.isClosed())
			{
				buff.dispose();
				buff = null;
			}
		}
		
		for (int n = 0, k = SystemArray2.wrap(this.residuals, 1, true).getDimensionLength(0); n < k; n++)
		{
			this.residuals[n] = null;
		}
		
		this.handles.clear();
		this.streams.clear();
		this.buffers.clear();
		this.scanners.clear();
		
		this.handles = null;
		this.buffers = null;
		this.streams = null;
		this.residuals = null;
		this.scan = null;
		this.scanners = null;
		super.dispose();
	}
	
	
	
}
