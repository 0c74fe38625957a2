/*
 * Substitutes a glyph in place during a lookup run: matchAt reads the glyph at index[0], finds its
 * coverage index, writes the first alternate into the run, and moves the caller's shared position
 * on.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringHelper;

/**
 * An alternate substitution: a covered glyph is replaced by the first of its alternates, keeping
 * its flags.
 */
public class ChainRuleSetMatcher implements RuleMatcher
{
	private final AlternateSubstitution coverage;
	private final LookupTable lookup;

	public ChainRuleSetMatcher(AlternateSubstitution coverage, LookupTable lookup)
	{
		this.coverage = coverage;
		this.lookup = lookup;
	}

	@Override
	public final boolean matchAt(GlyphSequence context, int[] index)
	{
		ShapedGlyph glyph = context.getGlyph(index[0]);
		int coverageIndex = coverage.getCoverage().getIndex(glyph.getGlyphId());
		// A glyph outside the coverage leaves the run and the position unchanged.
		if (coverageIndex == -1)
		{
			return false;
		}
		List<Integer> alternates;
		try
		{
			alternates = coverage.getAlternates(coverageIndex);
		}
		catch (RuntimeException ex)
		{
			// Any runtime failure while reading the alternates is reported as a font table error
			// that names the lookup type.
			throw new FontTableException(StringHelper.format("Incorrect coverage index for lookup {0}", lookup.getLookupType()));
		}
		if (alternates.size() == 0)
		{
			return false;
		}
		// Masking keeps the id as an unsigned 16-bit value, so a stored -1 becomes 65535.
		context.getGlyphs().set_Item(index[0], new ShapedGlyph(new GlyphIndex(alternates.get_Item(0) & 0xFFFF), glyph.getFlags()));
		context.advance(index);
		return true;
	}
}
