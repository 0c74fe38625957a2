package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/** 
 Advace Width and Left Side Bearing for characters
*/
public class HmtxTable extends FontTable
{
	
	public HmtxTable(long offset, long length, long checksum)
	{
		super("hmtx", offset, length, checksum);
	}
	
	public HmtxTable(Dictionary<String, Object> fieldValues)
	{
		super("hmtx");
		this.fieldValues = fieldValues;
	}
	
	
	/** 
	 Parse hmtx table
	 
	 @param reader FontDataReader.
	 @param context FontContext.
	 @return Return dictionary of gliphs.
	*/
	@Override
	public Dictionary<String, Object> read(FontDataReader reader, FontContext context)
	{
		reader.seek(offset);
		
		int numOfLongHorMetrics = TypeCasts.checkNotNull(context.getTableData("hhea").get_Item("numOfLongHorMetrics"), int.class).intValue();
		
		if ((numOfLongHorMetrics & 0xffff) == 0)
		{
			throw new com.aspose.slides.exceptions.Exception("NumOfLongHorMetrics is out of range.");
		}
		
		List<com.aspose.slides.internal.font2.HmtxTable.LongHorMetric> hMetrics = new List<com.aspose.slides.internal.font2.HmtxTable.LongHorMetric>();
		for (int i = 0; i < (numOfLongHorMetrics & 0xffff); i++)
		{
			int advanceWidth = reader.readUShort();
			short leftSideBearing = reader.readInt16();
			hMetrics.addItem(new com.aspose.slides.internal.font2.HmtxTable.LongHorMetric(advanceWidth, leftSideBearing));
		}
		int lastOfHorMetrics = hMetrics.get_Item((numOfLongHorMetrics & 0xffff) -1).getAdvanceWidth();
		int gliphCount = (((Integer) context.getTableData("maxp").get_Item("numGlyphs")).intValue() & 0xffff) - (numOfLongHorMetrics & 0xffff);
		for(int i = 0; i < gliphCount; i++)
		{
			short leftSideBearing = reader.readInt16();			
			hMetrics.addItem(new com.aspose.slides.internal.font2.HmtxTable.LongHorMetric(lastOfHorMetrics, leftSideBearing));
		}
		return FontUtil.toIndexedDictionary(hMetrics);
	}
	
	
	/** 
	 Write Advance Width and Left Side Bearing for characters
	 
	 @param writer Writer.
	 @param context FontContext.
	*/
	@Override
	public void write(BufferWriter writer, FontContext context)
	{
		int actualGliphCount = TypeCasts.checkNotNull(context.getTableData("hhea").get_Item("numOfLongHorMetrics"), int.class).intValue();
		
		for (int i = 0; i < (actualGliphCount & 0xffff); i++)
		{
			writer.writeUInt16(context.getGlyphEntries()[i].getGlyphIndex());
			writer.writeShort(TypeCasts.toShort(context.getGlyphEntries()[i].getAdvanceWidth(), 14));
		}
		int left = context.getGlyphEntries().length - (actualGliphCount & 0xffff);
		
		for (int k = 0; k < left; k++)
		{
			writer.writeShort(TypeCasts.toShort(context.getGlyphEntries()[(actualGliphCount & 0xffff) + k].getAdvanceWidth(), 14));
		}
	}
	
	
	/** 
	 Compute length of Advance Width and Left Side Bearing data for characters
	 
	 @param context FontContext.
	 @return Return length of Advance Width and Left Side Bearing data for characters.
	*/
	@Override
	public long measure(FontContext context)
	{
		int lastOfHorMetricsCount = 0;
		int prevAdvanceWidth = context.getGlyphEntries()[context.getGlyphEntries().length - 1].getGlyphIndex();
		
		for (int i = context.getGlyphEntries().length - 2; i >= 0; i--)
		{
			if (prevAdvanceWidth == context.getGlyphEntries()[i].getGlyphIndex())
			{
				lastOfHorMetricsCount++;
			}
			else
			{
				break;
			}
			
		}
		
		
		int numOfLongHorMetrics = context.getGlyphEntries().length - lastOfHorMetricsCount;
		
		context.getTableData("hhea").set_Item("numOfLongHorMetrics", numOfLongHorMetrics & 0xffff);
		
		// Long metrics take 4 bytes each, trailing left side bearings 2 bytes each.
		return ( 4 * numOfLongHorMetrics + 2 * lastOfHorMetricsCount & 0xffffffffL );
	}
}
