/*
 * Loads a list of rule tables of one subclass and builds the table objects reflectively from the
 * given class. Each table is found through a 16-bit offset relative to this set's own offset.
 * readRuleTableList reads an offset list at the stream's current position and turns each entry,
 * together with the shared base offset, into such a set.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public class RuleTableSet<RuleTableType extends RuleTable> extends SeriesContext
{
	private Class<RuleTableType> ruleTableClass;
	private List<RuleTableType> ruleTables = new List<RuleTableType>();

	public RuleTableSet(Class<RuleTableType> ruleTableClass, long offset, long length)
	{
		super(offset, length);
		this.ruleTableClass = ruleTableClass;
	}

	public final RuleTableType[] toArray()
	{
		return ruleTables.toArray(createArray());
	}

	private RuleTableType[] createArray()
	{
		return (RuleTableType[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(ruleTableClass), ruleTables.size()));
	}

	@Override
	public void read(BinaryReader source)
	{
		source.seek(offset & 0xFFFFFFFFL);
		List<Integer> tableOffsets = readOffsetList(source);
		for (int i = 0; i < tableOffsets.size(); i++)
		{
			RuleTableType table = newRuleTable();
			// A zero entry makes loadAt throw, so every table in a set must be present.
			table.loadAt(offset & 0xFFFFFFFFL, tableOffsets.get_Item(i) & 0xFFFF, source);
			ruleTables.addItem(table);
		}
	}

	private RuleTableType newRuleTable()
	{
		RuleTableType table = null;
		try
		{
			// The class needs a public no-argument constructor, and any reflective failure is
			// rethrown wrapped in a RuntimeException.
			table = ruleTableClass.getConstructor().newInstance();
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
		return table;
	}

	public static <RuleTableType extends RuleTable> List<RuleTableSet<RuleTableType>> readRuleTableList(Class<RuleTableType> ruleTableClass, long offset, BinaryReader source, boolean supportNullOffsets)
	{
		List<RuleTableSet<RuleTableType>> sets = new List<RuleTableSet<RuleTableType>>();
		List<Integer> offsets = readOffsetList(source);
		for (int i = 0; i < offsets.size(); i++)
		{
			int ruleSetOffset = offsets.get_Item(i);
			if (supportNullOffsets)
			{
				// When null offsets are allowed, a zero entry adds null so that list positions
				// still line up with the offsets read. When they are not, a zero entry is loaded
				// like any other.
				if ((ruleSetOffset & 0xFFFF) == 0)
				{
					sets.addItem(null);
				}
				else
				{
					sets.addItem(SeriesContext.read(new RuleTableSet<RuleTableType>(ruleTableClass, offset, ruleSetOffset & 0xFFFF), source));
				}
			}
			else
			{
				sets.addItem(SeriesContext.read(new RuleTableSet<RuleTableType>(ruleTableClass, offset, ruleSetOffset & 0xFFFF), source));
			}
		}
		return sets;
	}
}
