package com.aspose.slides.internal.widths;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.interpolation.Interpolator;
import com.aspose.slides.internal.interpolation.ValueRange;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.pdf.LongValue;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class CidFont extends PdfFunction {
    private ValueList cidToGidMap;
    private ValueList fallbackMap;
    private ValueList widthsArray;
	private int[][] glyphTable;
	private int bitCarry;
    
	/** Widths array */
	public final ValueList getWidths()
	{
		if (widthsArray == null) {
			widthsArray = (ValueList)this.getFontDict().getRaw(PdfName.cidWidthsKey());
		}
		return widthsArray;
	}
	
	public CidFont(PdfObject fontDict)
	{
		super(fontDict);
	}
	
	/** Gets the default width value */
	final public int getDefaultWidth()
	{
		return this.getFontDict().getInt(PdfName.dwKey());
	}
	
	/** 
	Gets the CID to GID map, building a default one from the widths array when it is absent.
	*/
	private ValueList getCidToGidMap()
	{
		if (this.cidToGidMap == null) {
                this.cidToGidMap = (ValueList)this.getFontDict().getRaw(PdfName.cidToGidMapKey());
                if (this.cidToGidMap == null) {
                    this.cidToGidMap = new ValueList();
                    ValueList widths = getWidths();
                    int count = widths.size();
                    for(int i = 0; i < count; i++) {
                        this.cidToGidMap.add(LongValue.zero());
                        this.cidToGidMap.add(LongValue.valueOf(widths.getInt(i)-1));
                    }
                }
            }
            return this.cidToGidMap;
	}

	
	private ValueList getFallbackMap()
	{
		if (this.fallbackMap == null) {
			this.fallbackMap = (ValueList)this.getFontDict().getRaw(PdfName.fallbackMapKey());
			if (this.fallbackMap == null) {
				this.fallbackMap = createFallbackMap();
			}
		}
		return this.fallbackMap;
	}

	/**
	 Gets a value range for the CID to GID map for the specified character code.

	 @param code The character code.
	 @return Value range for the CID to GID map or null if not found.
	*/
	final public ValueRange getCidToGidEntry(int code)
	{
		ValueRange range = null;
		ValueList cidtogid = getCidToGidMap();
		if (cidtogid != null && cidtogid.size() >= (2 * code + 1))
			range = new ValueRange(cidtogid, code);
		return range;
	}
	
	final public ValueRange getEncodingEntry(int code)
	{
		ValueRange range = null;
		ValueList data = getFallbackMap();
		if (data != null && data.size() >= (2 * code + 1))
			range = new ValueRange(data, code);
		return range;
	}
	
	/*
	Gets a glyph table
	@return A glyph table
	*/
	public final int[][] getGlyphTable()
	{
		if (this.glyphTable == null) {
			int size = 1;
			int rank = getRank();
			int n = getEntryCount();
			ValueList widths = getWidths();
			for (int i = 0; i < rank; i++) {
				size *= widths.getInt(i);
			}

			glyphTable = new int[size][];
			for (int i = 0; i < glyphTable.length; i++) {
				glyphTable[i] = new int[n];
			}
				
			int depth = getDefaultWidth();
			int idx = 0;
			try {
				ByteStream bis = this.getFontFileObject().getStreamData().openStream();
				bis.seek(0L, 0);
				bitCarry = 0;
				for (long i = 0; i < size; i++) {
					long bits = 0;
					for (long j = 0; j < n; j++) {
						bits = readBits(bis, depth);
						this.glyphTable[idx][(int)j] = (int)bits;
					}
					idx++;
				}
			} catch (IOException ex) {
				this.glyphTable = null;
				throw new IllegalStateException(ex);
			}		
		}
		
		return this.glyphTable;
	}
	
	public final long readBits(ByteStream bis, int length) {		
		if (!bis.canRead())
			return -1;

		if (length < 0 || length > 64)
			return -1;

		if (length == 0)
			return 0;

		// A partly consumed byte is read again on the next call; bitCarry keeps the bit offset into it.
		int left = length + this.bitCarry;
		int carry = (this.bitCarry + length) & 0x07;
		long bits = 0;		

		while (left > 0) {
			int b = bis.readByte();
			if (b == -1)
				return -1;
			bits = (bits << 8) | b;
			left -= 8;
		}

		if (carry != 0)
			bis.seek(bis.getPosition()-1, 0);
		this.bitCarry = carry;

		bits = TypeCasts.toInt64Clamped(bits, 11) >> -left;
		long mask = -1L >>> (64 - length);
		bits &= mask;

		return bits;
	}

	/** 
	Maps the input values through the sampled table and returns the resulting values.
	*/
	@Override
	public float[] adjustValues(float[] values)
	{
		float[] sizes = getWidths().toFloatArray();
		float maxValue = (float)(SystemMath.pow(2.0, getDefaultWidth()) - 1.0);
		int n = values.length;
		int m = getEntryCount();
		int[] e = new int[n];
		int[] z = new int[n];
		// Map input value to the range of grid table.
		for (int i = 0; i < n; i++)
		{
			ValueRange range = getPrimaryEntry(i);
			ValueRange range2 = getCidToGidEntry(i);
			values[i] = clamp(values[i], range.getLower(), range.getUpper());
			values[i] = remap(values[i], range.getLower(), range.getUpper(), range2.getLower(), range2.getUpper());
			values[i] = clamp(values[i], 0.0f, sizes[i] - 1.0f);
			e[i] = TypeCasts.toInt32(SystemMath.floor(values[i]), 14);
			z[i] = TypeCasts.toInt32(SystemMath.ceiling(values[i]), 14);
		}

		// Retrieve the table with indices calculated based on input value.
		int[][] table = getGlyphTable();

		// Get interpolated value
		Interpolator interpolator = new Interpolator(values, e, z, m, getWidths(), table);
		float[] result = interpolator.getValues();

		// Map the results to their output ranges.
		for (int i = 0; i < m; i++)
		{
			ValueRange range = getSecondaryEntry(i);
			ValueRange range2 = getEncodingEntry(i);
			result[i] = remap(result[i], 0.0f, maxValue, range2.getLower(), range2.getUpper());
			result[i] = clamp(result[i], range.getLower(), range.getUpper());
		}
		return result;
	}
}
