/*
 * Base for lookup matchers. Subclasses fill one rule matcher per subtable in buildMatchers, which
 * matchRange and matchAll run lazily on first use. matchAt first checks the glyph's feature flags,
 * then tries the subtable matchers in order and stops at the first success, leaving the index
 * where that matcher moved it. The index is a one-element array so callers see how far a match
 * advanced.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.ms.System.StringHelper;

public abstract class LookupMatcher implements ShapeRenderContext {
    protected LookupTable lookup;
    protected int subtableIndex;
    /**
     * Null until buildMatchers runs, and matchAt reads it directly, so matchRange or matchAll must
     * run before any direct matchAt call.
     */
    protected RuleMatcher[] matchers;

    public LookupMatcher(LookupTable lookup, int subtableIndex) {
        this.lookup = lookup;
        this.subtableIndex = subtableIndex;
    }

    protected abstract void buildMatchers();

    @Override
    public boolean matchRange(GlyphSequence context, int[] index, int range) {
        if (matchers == null) {
            buildMatchers();
        }
        boolean match = false;
        // The scan is clamped to the glyph count, and each miss moves the index forward by one
        // glyph.
        if (range > context.getCount()) {
            range = context.getCount();
        }
        while (index[0] < range) {
            if (matchAt(context, index)) {
                match = true;
            } else {
                index[0]++;
            }
        }
        return match;
    }

    @Override
    public boolean matchAll(GlyphSequence context) {
        if (matchers == null) {
            buildMatchers();
        }
        boolean match = false;
        int[] i = {context.getPosition()};
        while (context.isInRange(i[0])) {
            if (matchAt(context, i)) {
                match = true;
            } else {
                // Unlike matchRange, this starts at the sequence's current position, and a miss
                // steps through context.advance, so the sequence decides the stepping.
                context.advance(i);
            }
        }
        return match;
    }

    @Override
    public boolean matchAt(GlyphSequence context, int[] index) {
        if (!matchesFlags(context, index[0])) {
            return false;
        }
        for (int i = 0; i < lookup.getSubtables().size(); i++) {
            if (matchers[i].matchAt(context, index)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesFlags(GlyphSequence context, int index) {
        if (context.getFeature() != null) {
            if (StringHelper.equalsOrdinal(context.getFeature().getTag(), "rphf")) {
                // For the rphf feature the glyph is rejected when its flag bit 4 is set. For other
                // features, every flag rule with the same tag requires all bits of its mask.
                if ((~context.getGlyph(index).getFlags() & 4L) == 0L) {
                    return false;
                }
            } else {
                for (FlagRule rule : FlagRules.rules) {
                    if (StringHelper.equalsOrdinal(context.getFeature().getTag(), rule.getTag())) {
                        if ((context.getGlyph(index).getFlags() & rule.getMask()) != rule.getMask()) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
}
