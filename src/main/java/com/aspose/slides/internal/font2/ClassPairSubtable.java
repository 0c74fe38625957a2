/*
 * Parses a class-pair lookup subtable from a BinaryReader into a coverage table, up to three class
 * definition tables and a list of sub-rules indexed by class. All offsets are relative to the
 * subtable's start offset.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

public class ClassPairSubtable extends LookupSubtable
{

	protected CoverageTable classDef1;
	protected ClassDefTable coverage = null;
	protected ClassDefTable classDef2;
	protected ClassDefTable classDef3 = null;
	protected List<ClassPairSubRule> subRules = new List<ClassPairSubRule>();

	public ClassPairSubtable(long startOffset, int format)
	{
		super(startOffset, format);
	}

	public final CoverageTable getClassDef1()
	{
		return classDef1;
	}

	public final ClassDefTable getCoverage()
	{
		return coverage;
	}

	public final ClassDefTable getClassDef2()
	{
		return classDef2;
	}

	public final ClassDefTable getClassDef3()
	{
		return classDef3;
	}

	public final ClassPairSubRule getSubRule(int classIndex)
	{
		return subRules.get_Item(classIndex);
	}

	@Override
	public void read(BinaryReader reader)
	{
		// Reading starts two bytes past the subtable start, past its format field; the masks keep
		// the sum an unsigned 32-bit value.
		if (reader.getPosition() != ((offset & 4294967295L) + 2 & 4294967295L))
			reader.seek(((offset & 4294967295L) + 2 & 4294967295L));

		int coverageOffset = reader.readUInt16() & 65535;
		int classCsd1Offset = reader.readUInt16() & 65535;
		int classCsd2Offset = reader.readUInt16() & 65535;
		// The fourth field, named class1Count, is used below as the offset of classDef3, not as a
		// count.
		int class1Count = reader.readUInt16() & 65535;


		// The offset list is read before any sub-table load, because each load may move the
		// reader.
		List<Integer> classRecords = SeriesContext.readOffsetList(reader);

		classDef1 = SeriesContext.load(new CoverageTable(offset & 4294967295L, coverageOffset),
				reader);

		// A zero offset means the table is absent, so coverage and classDef3 stay null.
		if (classCsd1Offset != 0)
		{
			coverage = SeriesContext.load(
					new ClassDefTable(offset & 4294967295L, classCsd1Offset), reader);
		}

		classDef2 = SeriesContext.load(new ClassDefTable(offset & 4294967295L, classCsd2Offset), reader);

		if (class1Count != 0)
		{
			classDef3 = SeriesContext.load(
					new ClassDefTable(offset & 4294967295L, class1Count), reader);
		}

		for (int i = 0; i < classRecords.size(); ++i)
		{
			int ruleOffset = classRecords.get_Item(i);
			// A zero rule offset stores a null placeholder, so getSubRule(classIndex) still finds
			// the rule for each class at the matching list position.
			if ((ruleOffset & 65535) == 0)
				subRules.addItem(null);
			else
			{
				subRules
						.addItem(SeriesContext.load(new ClassPairSubRule((offset & 4294967295L) +
										(ruleOffset & 65535) & 4294967295L), reader));
			}
		}
	}
}
