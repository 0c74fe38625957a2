package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * The chained class rules of one input class (a ChainSubClassSet): each rule gives the backtrack,
 * input and lookahead class sequences and the lookups to apply where they match.
 */
public class ClassPairSubRule extends SeriesContext
{
	private final List<ArrayIndexTable> rules = new List<ArrayIndexTable>();

	public ClassPairSubRule(long offset)
	{
		super(offset);
	}

	public final ArrayIndexTable[] getRules()
	{
		return rules.toArray(new ArrayIndexTable[0]);
	}

	@Override
	public void read(BinaryReader reader)
	{
		long start = offset & 0xFFFFFFFFL;
		reader.seek(start);
		List<Integer> offsets = SeriesContext.readOffsetList(reader);
		for (int i = 0; i < offsets.size(); i++)
			rules.addItem(SeriesContext.load(new ArrayIndexTable((start + offsets.get_Item(i)) & 0xFFFFFFFFL), reader));
	}
}
