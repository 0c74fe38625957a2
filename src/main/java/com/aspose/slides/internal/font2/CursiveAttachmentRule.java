/*
 * Positions a glyph against the glyph just before it in the sequence. The glyph at the position
 * must be in the mark coverage and the preceding glyph in the base coverage; the anchors of both
 * are then used to set the glyph's advance.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class CursiveAttachmentRule implements LookupRule
{
	private MarkToBaseAttachment lookupTable;
	private LookupTable lookupContext;

	CursiveAttachmentRule(MarkToBaseAttachment table, LookupTable lookupContext)
	{
		lookupTable = table;
		this.lookupContext = lookupContext;
	}

	@Override
	public final boolean apply(GlyphSequence context, int[] glyphPos)
	{

		// glyphPos is a one-element array, so the position this rule consumes can be passed back
		// to the caller.
		int index = glyphPos[0];

		int markCoverage =
				lookupTable.getMarkCoverage().getIndex(context.getGlyph(index).getGlyphId());
		if (markCoverage == -1)
			return false;

		index--;

		// The first glyph of the sequence has no predecessor, so it never matches.
		if (index < 0)
			return false;

		int baseCoverage =
				lookupTable.getBaseCoverage().getIndex(context.getGlyph(index).getGlyphId());
		if (baseCoverage == -1)
			return false;

		// The index after the decrement is the preceding glyph, and its advance width enters the X
		// result.
		return applyCursive(context, markCoverage, baseCoverage, glyphPos, index);
	}

	private boolean applyCursive(GlyphSequence context, int markCoverage, int baseCoverage, int[] index, int beforeIdx)
	{
		MarkRecord markRecord = lookupTable.getMarkArray().getMarkRecord(markCoverage);

		int markAnchorFormat = 0;
		int markDeviceTable = 0;
		int baseAnchorFormat = 0;
		int baseDeviceTable = 0;

		int[] exitX = { 0 };
		int[] exitY = { 0 };

		// computeDeviceOffsets returns its X and Y through one-element arrays.
		OpenTypeLayoutHelper.computeDeviceOffsets(markRecord.getMarkAnchor(), context, exitX, exitY);

		int curExitX = exitX[0];
		int curExitY = exitY[0];

		AnchorTable baseAnchor = lookupTable.getBaseArray().getBaseRecord(baseCoverage);

		int[] entryX = { 0 };
		int[] entryY = { 0 };
		// The base anchor is picked by the mark record's class, so marks of different classes
		// attach at different points on the same base glyph.
		OpenTypeLayoutHelper.computeDeviceOffsets(baseAnchor.getAnchor(markRecord.getMarkClass()), context, entryX, entryY);
		int prevEntryX = entryX[0];
		int prevEntryY = entryY[0];
		// X advance = entry X - exit X - advance width of the preceding glyph. Entry 300, exit 120
		// and advance 500 give -320. Both placements are reset to 0.
		context.getGlyph(index[0]).valueRecord().setXAdvance(prevEntryX - curExitX - TypeCasts.castToInt32(context.getFontOptions().getMetrics().getAdvance(context.getGlyph(beforeIdx).getGlyphId()), 14));
		context.getGlyph(index[0]).valueRecord().setYAdvance(prevEntryY - curExitY);
		context.getGlyph(index[0]).valueRecord().setYValue(0);
		context.getGlyph(index[0]).valueRecord().setXValue(0);

		// After a match the position moves forward by one, past the adjusted glyph.
		index[0]++;
		return true;
	}
}
