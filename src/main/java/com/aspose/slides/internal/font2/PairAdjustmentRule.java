/*
 * Applies class-based pair kerning. The glyph at the position must be covered; the next glyph the
 * GDEF table does not ignore is its partner. The class of each glyph then selects the pair value
 * record whose two value records are applied to the two glyphs.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

class PairAdjustmentRule implements LookupRule
{
	private PairAdjustment lookupTable;
	private LookupTable lookupContext;

	PairAdjustmentRule(PairAdjustment table, LookupTable lookup)
	{
		lookupTable = table;
		lookupContext = lookup;
	}

	@Override
	public final boolean apply(GlyphSequence context, int[] glyphPos)
	{
		int index = glyphPos[0];

		int coverage = lookupTable.getCoverage().getIndex(context.getGlyph(index).getGlyphId());
		if (coverage == -1)
			return false;

		// Glyphs that the GDEF table and the lookup flags mark as ignored are skipped when looking
		// for the partner.
		int checking = index + 1;

		while (true)
		{
			// Reaching the end of the sequence without a partner returns false and leaves glyphPos
			// unchanged.
			if (checking == context.getCount())
				return false;

			if (!OpenTypeLayoutHelper.isGlyphIgnored(context.getGlyph(checking).getGlyphId(),
					context.getFontOptions().getFontProgram().getGdefTable(), lookupContext))
			{
				break;
			}

			++checking;
		}
		int class1 =
				lookupTable.getClassDef1().getClassValue(context.getGlyph(index).getGlyphId());
		// A covered first glyph must have a class, so -1 is treated as a broken font and throws
		// FontTableException.
		if (class1 == -1)
		{
			throw new FontTableException(StringHelper.format(
					"First glyph in pair with ID={0} presents in coverage but doesn't presents in class definition table",
					context.getGlyph(index).getGlyphId()));
		}

		int class2 =
				lookupTable.getClassDef2().getClassValue(context.getGlyph(checking).getGlyphId());

		// A second glyph without a class simply fails to match.
		if (class2 == -1)
			return false;

		// Classes outside the counts have no record in the class matrix, so they return false
		// instead of indexing out of range.
		if (class1 >= lookupTable.getClass1Count() || class2 >= lookupTable.getClass2Count())
			return false;

		return applyPairRule(context, glyphPos, class1, class2, checking);
	}

	/**
	 * Example: first glyph at 2, glyph 3 ignored, partner at 4. With a non-zero second value
	 * format glyphPos becomes 5; otherwise it becomes 4, so the partner can start the next pair.
	 */
	private boolean applyPairRule(GlyphSequence context, int[] glyphPos, int class1, int class2, int checking)
	{
		boolean result = false;
		PairValueRecord pairValueRecord =
				lookupTable.getClassRecords()[class1].getRecords()[class2];

		// The first value record is applied to the first glyph, the second to the second glyph.
		if (TypeCasts.castToUInt16(Integer.valueOf(lookupTable.getValueFormat1()), 8) != 0)
		{
			OpenTypeLayoutHelper.applyValueRecord(pairValueRecord.getValueRecord1(), context.getGlyph(glyphPos[0]).valueRecord(), context);
			if (!result)
				result = true;
		}

		if (TypeCasts.castToUInt16(Integer.valueOf(lookupTable.getValueFormat2()), 8) != 0)
		{
			OpenTypeLayoutHelper.applyValueRecord(pairValueRecord.getValueRecord2(), context.getGlyph(checking).valueRecord(), context);
			if (!result)
				result = true;
			++checking;
		}

		// glyphPos moves even when both value formats are zero, in which case the method returns
		// false.
		glyphPos[0] = checking;
		return result;
	}
}
