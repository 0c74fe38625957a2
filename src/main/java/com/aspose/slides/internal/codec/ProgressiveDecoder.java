/*
 * Takes pixel rows through writePacked and copies each sample into the per-component planes of the
 * current JpegEncoder. After each strip of rows it calls decodeBlocks to pad the planes to whole
 * blocks and to emit through prepareHuffmanTables. advanceScan moves the scan type from 2 to 0 or
 * 1, then to 1. Type 2 only gathers tables, and the other types write to output. When one
 * writePacked call covers the whole bounds in under two strips, the saved planes are replayed
 * through a fresh JpegEncoder per remaining scan type.
 */
package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.jpeg5.JpegEncoder;
import com.aspose.slides.internal.jpegencoder.JpegEncoderOptions;
import com.aspose.slides.internal.quantizer.QuantizationTables;
import com.aspose.slides.internal.xmlnames.InstanceFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class ProgressiveDecoder implements PackedWriter
{
	private final OffsetStream output;
	private JpegEncoderOptions buffer;
	private final PixelFormat frame;
	private JpegEncoder scan;
	/**
	 * Pixels consumed so far across writePacked calls, compared with the bounds' pixel count to
	 * detect the end.
	 */
	private int blockIndex;
	/**
	 * Subtracted from plane indexes so they stay relative to the current strip; it grows by one
	 * strip of padded samples per processed strip.
	 */
	private int blockOffset = 0;
	/**
	 * Rows already handled by decodeBlocks.
	 */
	private int mcuCount = 0;
	private IntRectangle bounds = new IntRectangle();
	private boolean finished = false;
	/**
	 * dcDone is set once the scan's table dictionary is prepared and is reset for each replayed
	 * scan. acDone is never reset, so tables and the frame header are written once per instance.
	 */
	private boolean dcDone = false;
	private boolean acDone = false;
	private int scanType = 0;
	private QuantizationTables huffmanTables;

	/**
	 * Registers with TypeCasts a factory that creates QuantTable instances.
	 */
	static
	{
		TypeCasts.registerFactory(QuantTable.class, new InstanceFactory()
		{
			public QuantTable newTable()
			{
				return new QuantTable();
			}

			@Override
			public Object createInstance()
			{
				return newTable();
			}
		});
	}

	public ProgressiveDecoder(OffsetStream output, JpegEncoderOptions buffer, IntRectangle rect, PixelFormat frame, JpegEncoder scan, int firstScanType, QuantizationTables tables)
	{
		this.output = output;
		this.buffer = buffer;
		this.frame = frame;
		blockIndex = 0;
		rect.copyTo(bounds);
		scanType = firstScanType;
		huffmanTables = tables;
		if (this.buffer == null)
		{
			this.buffer = new JpegEncoderOptions();
		}
		this.scan = scan;
	}

	public final QuantizationTables getHuffmanTables()
	{
		// Returns the result of copy() on the stored tables, or null when none are set.
		return this.huffmanTables != null ? this.huffmanTables.copy() : null;
	}
	public final int getScanType()
	{
		return scanType;
	}

	/**
	 * Copies the samples of the given region into the coefficient blocks and processes each completed strip.
	 */
	@Override
	public final void writePacked(IntRectangle rect, byte[] buffer, IntPoint2 pixelStride, IntPoint2 bufferSize)
	{
		// mcuSize is the number of pixels in one strip of stripWidth × 8 rows, and step is the
		// padded row length. With width 100, 13 blocks across and strip width 1, a strip is 800
		// pixels, step is 104, and blockOffset grows by 832 per strip.
		int pixelCount = bounds.getWidth() * bounds.getHeight(), mcuSize = bounds.getWidth() * scan.getStripWidth() * 8;
		int index = 0, i, j, k, step = scan.getScanState().getWidthInBlocks() * 8, pos = rect.getTop() * step;
		short[][] blocks = scan.getCoefficients();
		int[] bpc = frame.getBitsPerComponent();
		int count = 0, bpcCount = frame.getComponentCount();
		int blockCount = blockIndex;
		for (i = rect.getTop(); i < rect.getBottom(); i++)
		{
			for (j = rect.getLeft(); j < rect.getRight(); j++)
			{
				// Index into each plane, relative to the start of the current strip.
				int y = pos + j - blockOffset;
				for (k = 0; k < bpcCount; k++)
				{
					// Reads one byte per component in turn. A 12-bit sample is the byte shifted
					// left by 4, so 0xFF becomes 4080.
					if (bpc[k] == 8)
					{
						blocks[k][y] = (short) (buffer[index++] & 0xFF);
					}
					else if (bpc[k] == 12)
					{
						blocks[k][y] = (short) ((buffer[index++] & 0xFF) << 4);
					}
					else
					{
						throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
					}
				}
				blockCount++;
				// A strip is processed when it fills and also at the image's last pixel, even if
				// that final strip is short.
				if (blockCount % mcuSize == 0 || blockCount == pixelCount)
				{
					this.blockIndex = blockCount;
					decodeBlocks(true);
					count++;
					blockOffset += scan.getScanState().getWidthInBlocks() * scan.getStripWidth() * 64;
				}
			}
			pos += step;
		}

		this.blockIndex = blockCount;
		// The replay runs only when this call covered the whole bounds and processed fewer than
		// two strips.
		if (count >= 2 || !IntRectangle.isEqual(rect, this.bounds))
		{
			return;
		}

		// Captures the plane references before the scan is disposed; each new scan receives them
		// through setCoefficients.
		short[][] savedBlocks = new short[scan.getCoefficients().length][];
		for (k = 0; k < savedBlocks.length; k++)
		{
			savedBlocks[k] = scan.getCoefficients()[k];
		}

		List lastHuffmanTables = null;
		boolean moreScans = advanceScan();
		// When the type has just become 1, the finishing scan's getBlocks result is passed to the
		// next encoder.
		if (scanType == 1)
		{
			lastHuffmanTables = scan.getBlocks();
		}
		// The frame info and output stream are taken before disposal and reused for every replayed
		// scan.
		JpegEncoderOptions frameInfo = scan.getFrameInfo();
		OffsetStream scanDataDumpStream = scan.getScanState().getWriter().getOutput();
		scan.dispose();
		scan = null;
		while (moreScans)
		{
			blockIndex = 0;
			blockOffset = 0;
			mcuCount = 0;
			dcDone = false;
			JpegEncoder newScanState = new JpegEncoder(rect.copy(), frameInfo, scanDataDumpStream, frame, scanType, lastHuffmanTables);
			try
			{
				scan = newScanState;
				scan.setCoefficients(savedBlocks);
				// All pixels are already in the planes, so blockIndex is set to the full count and
				// decodeBlocks(false) only advances rows and emits output.
				blockIndex = rect.getWidth() * rect.getHeight();
				finished = false;
				decodeBlocks(false);
				blockOffset = scan.getScanState().getWidthInBlocks() * scan.getStripWidth() * 64;
				moreScans = advanceScan();
				if (scanType == 1)
				{
					lastHuffmanTables = scan.getBlocks();
				}
				if (moreScans)
				{
					savedBlocks = new short[scan.getCoefficients().length][];
					for (k = 0; k < savedBlocks.length; k++)
					{
						savedBlocks[k] = scan.getCoefficients()[k];
					}
				}
			}
			finally
			{
				if (scan != null)
				{
					scan.dispose();
				}
			}
			scan = null;
		}
	}

	/**
	 * Moves on to the next scan type; returns false once the last scan type has been reached.
	 */
	private boolean advanceScan()
	{
		// From 2 the next type is 0 when requiresHighPrecision is true, else 1. Type 0 moves to 1,
		// and type 1 ends the sequence. Any other value is left as is and the method returns true.
		if (scanType == 2)
		{
			scanType = JpegEncoder.requiresHighPrecision(scan.getFrameInfo()) ? 0 : 1;
		}
		else if (scanType == 0)
		{
			scanType = 1;
		}
		else if (scanType == 1)
		{
			return false;
		}
		return true;
	}

	public final void decodeBlocks(boolean processRemainingRows)
	{
		if (finished)
		{
			return;
		}

		int bottom = bounds.getHeight();
		// Near the bottom the strip shrinks. With height 20, strip width 1 and 16 rows done this
		// gives 4 instead of 1, and the row limit below becomes min(20, 48) = 20.
		int nextMcuSize = this.mcuCount + scan.getStripWidth() * 8 > bottom ? bottom - mcuCount : scan.getStripWidth();

		if (processRemainingRows)
		{
			int mcuLimitRow = SystemMath.min(bottom, mcuCount + nextMcuSize * 8);

			int j = mcuCount, pitchDif = scan.getScanState().getWidthInBlocks() * 8;
			// For each row of the strip, copies the row's last real sample at column right - 1
			// into every padding column up to the padded width. jj walks the padding, then skips
			// the next row's real samples.
			for (int jj = j * pitchDif - blockOffset + bounds.getRight(), index =  j * pitchDif + bounds.getRight() - 1 - blockOffset; j < mcuLimitRow; j++, index += pitchDif)
			{
				for (int i = bounds.getRight(); i < pitchDif; i++, jj++)
				{
					for (int k = 0; k < frame.getComponentCount(); k++)
					{
						scan.getCoefficients()[k][jj] = scan.getCoefficients()[k][index];
					}
				}
				jj += bounds.getRight();
			}
			mcuCount += SystemMath.min(bottom, nextMcuSize * 8);

			// After the last pixel, copies the last real row into each row from the bounds' bottom
			// down to the padded block height; height 20 with 3 block rows fills rows 20..23.
			if (blockIndex == bounds.getWidth() * bounds.getHeight())
			{
				int k = (bounds.getBottom() - 1) * 8 * scan.getScanState().getWidthInBlocks() - blockOffset;
				int l = 8 * scan.getScanState().getWidthInBlocks();
				int m = bounds.getBottom() * l - blockOffset;
				for (int p = bounds.getBottom(), q = scan.getScanState().getHeightInBlocks() * 8; p < q; p++)
				{
					for (int r = 0; r < frame.getComponentCount(); r++)
					{
						System.arraycopy(scan.getCoefficients()[r], k, scan.getCoefficients()[r], m, l);
					}
					m += l;
				}
			}
		}
		else
		{
			mcuCount += SystemMath.min(bottom, nextMcuSize * 8);
		}

		prepareHuffmanTables();

		// Once all pixels are in, later calls return at the top until finished is reset.
		finished = blockIndex == bounds.getWidth() * bounds.getHeight();
	}

	/**
	 * Check whether huffman tables needs to be either updated or reset
	 */
	private void prepareHuffmanTables()
	{
		// A type-2 scan only collects tables from the strip, and nothing is encoded for it below.
		if (scanType == 2 && scan.getScanState().getSettings().getHeader() != null)
		{
			huffmanTables = scan.processStrip();
		}
		// Once per scan, replaces the scan's table dictionary with each collected table passed
		// through QuantTable.scale. If no tables were collected, the dictionary is left unchanged.
		if (scan.getScanState().getSettings().getHeader() != null && scanType != 2 && !dcDone)
		{
			Dictionary<Byte, QuantTable> dcTables = scan.getScanState().getQuantizationTables();
			if (huffmanTables != null)
			{
				dcTables.clear();
				for (byte i = 0; (i & 0xFF) < huffmanTables.getCount(); i++)
				{
					dcTables.set_Item(i, QuantTable.scale(i, huffmanTables.getTable(i), 50, true).copy());
				}
			}
			dcDone = true;
		}
		// Writes each dictionary table and then the frame header, once per instance, before the
		// first type-1 blocks.
		if (scanType == 1 && !acDone)
		{
			Iterator iterator = scan.getScanState().getQuantizationTables().getValues().iterator();
			try
			{
				while (iterator.hasNext())
				{
					QuantTable table = (QuantTable) iterator.next();
					QuantTable.write(output, new QuantTable[] { table });
				}
			}
			finally
			{
				// Disposes the iterator only when it implements IDisposable.
				if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
			FrameHeader.write(output, scan.getScanState().getFrameHeader());
			acDone = true;
		}
		// Type 0 and type 1 scans write their blocks to output here.
		if (scanType != 2)
		{
			scan.encodeBlocks(output);
		}
	}
}
