/*
 * Adds a single value record to the glyph at the position when that glyph is covered, then
 * consumes it.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class SingleAdjustmentRule implements LookupRule
{
	private SingleAdjustment lookupTable;
	private LookupTable lookupContext;

	SingleAdjustmentRule(SingleAdjustment table, LookupTable lookupContext)
	{
		lookupTable = table;
		this.lookupContext = lookupContext;
	}

	@Override
	public final boolean apply(GlyphSequence context, int[] glyphPos)
	{
		if (!lookupTable.getCoverage().contains(context.getGlyph(glyphPos[0]).getGlyphId()))
		{
			return false;
		}

		// A value format of zero carries no adjustment, so the rule reports no match and the
		// position stays put.
		if (TypeCasts.castToUInt16(Integer.valueOf(lookupTable.getValueFormat()), 8) == 0)
			return false;


		OpenTypeLayoutHelper.applyValueRecord(lookupTable.getValueRecord(), context.getGlyph(glyphPos[0]).valueRecord(), context);
		glyphPos[0]++;

		return true;
	}
}
