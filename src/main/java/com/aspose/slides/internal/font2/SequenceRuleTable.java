/*
 * Reads one sequence rule: its length, the input glyph ids after the first position, and sequence
 * records that pair a position in the sequence with a lookup list index.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

public class SequenceRuleTable extends RuleTable
{
	private int sequenceLength;
	private List<SequenceRecord> records = new List<SequenceRecord>();
	private List<Integer> inputGlyphIds = new List<Integer>();

	public final int getSequenceLength()
	{
		return sequenceLength;
	}

	public final int getRecordCount()
	{
		return records.size();
	}

	public final SequenceRecord getRecord(int index)
	{
		return records.get_Item(index);
	}

	public final int[] getInputGlyphIds()
	{
		return ByteConverter.toIntArray(inputGlyphIds);
	}

	@Override
	public void read(BinaryReader source)
	{
		source.seek(offset & 0xFFFFFFFFL);
		sequenceLength = source.readUInt16() & 0xFFFF;
		int recordCount = source.readUInt16() & 0xFFFF;
		// Only sequenceLength - 1 ids are stored, so a length of 3 reads 2 ids and a length of 0
		// or 1 reads none.
		for (int i = 0; i < sequenceLength - 1; i++)
		{
			inputGlyphIds.addItem(source.readUInt16());
		}
		for (int i = 0; i < recordCount; i++)
		{
			int sequenceIndex = source.readUInt16();
			int lookupListIndex = source.readUInt16();
			records.addItem(new SequenceRecord(sequenceIndex, lookupListIndex));
		}
		// Each record's sequence index must fall below sequenceLength, otherwise the read throws.
		validateSequenceIndices(records, sequenceLength);
	}
}
