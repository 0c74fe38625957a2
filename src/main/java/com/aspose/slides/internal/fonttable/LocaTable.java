package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * 	Table with offsets to specific gliphs
 * 
 */
public class LocaTable extends FontTable {
	
	public LocaTable(Dictionary<String, Object> fieldValues) {
		super("loca");
		this.fieldValues = fieldValues;
	}
	
	
	/**
	 * Write table with offsets to specific gliphs
	 * 
	 * @param writer Writer.
	 * @param context FontContext.
	 */
	@Override
	public void write(BufferWriter writer, FontContext context) {
		
		long glyphOffset = 0;
		
		GlyphRecord[] glyfs = TypeCasts.asType(context.getTables().get_Item("glyf").getValue("glyfs"), GlyphRecord[].class);
		
		short indexToLocFormat = TypeCasts.checkNotNull(context.getTableData("head").get_Item("indexToLocFormat"), short.class).shortValue();
		
		double multiplier = (indexToLocFormat == 0) ? 0.5 : 1;
		
		int gliphsLength = context.getGlyphEntries().length;
		
		for (int i = 0; i < gliphsLength; i++) {
			if (indexToLocFormat != 0) {
				writer.writeUInt32(glyphOffset);
			} else {
				writer.writeUInt16((int) (glyphOffset & 0xffff));
			}
			
			double length = glyfs[i].getDataLength() * multiplier;
			glyphOffset = (glyphOffset & 0xffffffffL) + (TypeCasts.toUInt32(length, 14) & 0xffffffffL) & 0xffffffffL;
		}
		
		if (indexToLocFormat != 0) {
			writer.writeUInt32(glyphOffset);
		} else {
			writer.writeUInt16((int) (glyphOffset & 0xffff));
		}
	}
	
	
	/**
	 * Compute size of offsets and length of loca table
	 * 
	 * @param context Font's info.
	 * @return Returns size of offsets and length of loca table
	 */
	@Override
	public long measure(FontContext context) {
		long offsetSize = context.getGlyphEntries().length + 1;
		long locaLength;
		short indexToLocFormat = TypeCasts.checkNotNull(context.getTables().get_Item("head").getValue("indexToLocFormat"), short.class).shortValue();
		if (indexToLocFormat != 0) {
			locaLength = (offsetSize * 4);
		} else {
			locaLength = (offsetSize * 2);
		}
		return (locaLength);
	}
	
}
