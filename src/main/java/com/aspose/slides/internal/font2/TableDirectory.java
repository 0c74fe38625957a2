/*
 * Reads a font table directory from a byte array in order. It reads a 32-bit value kept as
 * checksum, then four 16-bit header fields, then one record per declared table made of a tag and
 * three 32-bit values. Records tagged DSIG are left out of the entries.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

class TableDirectory
{
	public long checksum;
	public int tableCount;
	public int searchRange;
	public int entrySelector;
	public int rangeShift;
	public TableRecord[] entries;
	
	public TableDirectory(byte[] data)
	{
		FontDataReader dreader = new FontDataReader(data);
		this.checksum = dreader.readUInt32Long();
		this.tableCount = dreader.readUInt16();
		this.searchRange = dreader.readUInt16();
		this.entrySelector = dreader.readUInt16();
		this.rangeShift = dreader.readUInt16();
		ArrayList res = new ArrayList(TypeCasts.toInt32(Integer.valueOf(tableCount), 8));
		int i = 0;
		while (i < TypeCasts.toUInt16(tableCount, 8))
		{
			TableRecord rec = new TableRecord();
			rec.tag = TagHasher.fromTag(dreader.readUInt32Long());
			rec.checksum = dreader.readUInt32Long();
			rec.offset = dreader.readUInt32Long();
			rec.length = dreader.readUInt32Long();
			// digital signature tables are skipped
			if (!StringHelper.equalsOrdinal(rec.tag, "DSIG"))
			{
				res.addItem(rec);
			}
			i++;
		}
		
		// tableCount is rewritten to the number of kept records, so 12 declared tables with one
		// DSIG give 11. searchRange, entrySelector and rangeShift keep the values read.
		this.tableCount = TypeCasts.toUInt16(res.size(), 9);
		this.entries = TypeCasts.coerce(res.toArray(TypeCasts.getTypeInfo(TableRecord.class)), TableRecord[].class);
	}
}
