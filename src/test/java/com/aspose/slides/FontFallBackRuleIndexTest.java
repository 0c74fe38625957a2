/*
 * Tests that FontFallBackRuleIndex splits overlapping rules into separate segments and that
 * findRule returns null for positions no rule covers. Shows that the fonts of the rule added first
 * come first in the list.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * Font fallback rules indexed by character range: overlapping rules are split so that each
 * segment carries the fonts of every rule that covers it.
 */
class FontFallBackRuleIndexTest {

    /**
     * Returns null when no rule covers the position; otherwise returns the font names of the
     * segment that covers it.
     */
    private static String[] fontsAt(FontFallBackRuleIndex index, long position) {
        IFontFallBackRule rule = index.findRule(position);
        return rule == null ? null : rule.toArray();
    }

    @Test
    void overlappingRulesAreSplitAndTheOverlapCarriesBothFontLists() {
        FontFallBackRuleIndex index = new FontFallBackRuleIndex(new FontFallBackRuleCache());
        index.addRule(new FontFallBackRule(10, 19, "Arial"));
        // 5–14 overlaps 10–19 on 10–14, giving segments 5–9 (Tahoma, Verdana), 10–14 (Arial,
        // Tahoma, Verdana) and 15–19 (Arial). The comma-separated list is split into separate
        // names with the spaces trimmed.
        index.addRule(new FontFallBackRule(5, 14, "Tahoma, Verdana"));

        assertArrayEquals(new String[] { "Tahoma", "Verdana" }, fontsAt(index, 7));
        assertArrayEquals(new String[] { "Arial", "Tahoma", "Verdana" }, fontsAt(index, 12));
        assertArrayEquals(new String[] { "Arial" }, fontsAt(index, 17));
        // 30 lies above every rule and 4 lies below every rule, so neither position has a segment.
        assertNull(fontsAt(index, 30));
        assertNull(fontsAt(index, 4));
    }

    @Test
    void aRuleInsideAnotherSplitsItIntoThreeSegments() {
        FontFallBackRuleIndex index = new FontFallBackRuleIndex(new FontFallBackRuleCache());
        index.addRule(new FontFallBackRule(0x400, 0x4FF, "Times New Roman"));
        // 0x410–0x42F lies inside 0x400–0x4FF, so the outer rule is split into 0x400–0x40F,
        // 0x410–0x42F and 0x430–0x4FF, and only the middle segment carries both fonts.
        index.addRule(new FontFallBackRule(0x410, 0x42F, "Cambria"));

        assertArrayEquals(new String[] { "Times New Roman" }, fontsAt(index, 0x405));
        assertArrayEquals(new String[] { "Times New Roman", "Cambria" }, fontsAt(index, 0x420));
        assertArrayEquals(new String[] { "Times New Roman" }, fontsAt(index, 0x4F0));
    }
}
