/*
 * Builds, on first use, one LigatureSetMatcher per subtable of the lookup. Every subtable has to
 * cast to LigatureSubtable, and the inherited LookupMatcher loops then try the matchers in order
 * at each glyph.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class ContextRuleMatcher extends LookupMatcher {
    public ContextRuleMatcher(GsubLookupTable lookup, int subtableIndex) {
        super(lookup, subtableIndex);
    }

    @Override
    protected void buildMatchers() {
        matchers = new RuleMatcher[lookup.getSubtables().size()];
        for (int i = 0; i < lookup.getSubtables().size(); i++) {
            LigatureSubtable subtable = TypeCasts.cast(lookup.getSubtables().get_Item(i), LigatureSubtable.class);
            // Any other subtable class aborts the whole build with FontTableException.
            if (subtable == null) {
                throw new FontTableException(StringHelper.format("Incorrect table passed for lookup {0}", lookup.getLookupType()));
            }

            matchers[i] = new LigatureSetMatcher(subtable, lookup);
        }
    }
}
