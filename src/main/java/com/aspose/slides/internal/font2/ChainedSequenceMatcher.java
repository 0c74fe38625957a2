package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * A chaining context substitution of format 3: where the glyphs before, at and after the current
 * position are covered by the backtrack, input and lookahead coverages, the nested lookups of the
 * rule are applied at their input positions.
 */
public class ChainedSequenceMatcher implements RuleMatcher
{
	private final ChainedRuleSet rules;
	private final LookupTable table;
	private final int index;
	private final LookupFactory nested;

	public ChainedSequenceMatcher(ChainedRuleSet rules, LookupTable table, int index, LookupFactory nested)
	{
		this.rules = rules;
		this.table = table;
		this.index = index;
		this.nested = nested;
	}

	@Override
	public final boolean matchAt(GlyphSequence context, int[] index)
	{
		int position = index[0];
		List<CoverageTable> input = rules.getInputCoverages();
		if (input.size() == 0 || !covers(context, position, input, true)
			|| !covers(context, position - 1, rules.getBacktrackCoverages(), false)
			|| !covers(context, position + input.size(), rules.getLookaheadCoverages(), true))
		{
			return false;
		}

		int countBefore = context.getCount();
		for (SequenceRecord record : rules.getRecords())
		{
			int at = position + record.getSequenceIndex();
			if (at >= 0 && at < context.getCount())
			{
				nested.createMatcher(this.index, record.getLookupListIndex()).matchAt(context, new int[] { at });
			}
		}
		// The position moves past the input glyphs, as many as are left after the nested lookups.
		index[0] = position + Math.max(1, input.size() + context.getCount() - countBefore);
		return true;
	}

	/**
	 * Whether the glyphs from start on (forward) or back from start (backward) are covered one by
	 * one by the coverages; glyphs the lookup ignores are not skipped.
	 */
	private boolean covers(GlyphSequence context, int start, List<CoverageTable> coverages, boolean forward)
	{
		for (int k = 0; k < coverages.size(); k++)
		{
			int at = forward ? start + k : start - k;
			if (at < 0 || at >= context.getCount()
				|| coverages.get_Item(k).getIndex(context.getGlyph(at).getGlyphId()) == -1)
			{
				return false;
			}
		}
		return true;
	}
}
