/*
 * Builds, on first use, one rule matcher per subtable of the lookup. Every subtable must cast to
 * AlternateSubstitution and is wrapped in a ChainRuleSetMatcher, while the inherited LookupMatcher
 * loops drive the matching.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class ChainRuleMatcher extends LookupMatcher {
    public ChainRuleMatcher(GsubLookupTable lookup, int subtableIndex) {
        super(lookup, subtableIndex);
    }

    @Override
    protected void buildMatchers() {
        matchers = new RuleMatcher[lookup.getSubtables().size()];
        for (int i = 0; i < lookup.getSubtables().size(); i++) {
            AlternateSubstitution subtable = TypeCasts.cast(lookup.getSubtables().get_Item(i), AlternateSubstitution.class);
            // A subtable of any other class stops the whole build with FontTableException naming
            // the lookup type.
            if (subtable == null) {
                throw new FontTableException(StringHelper.format("Incorrect table passed for lookup {0}", lookup.getLookupType()));
            }

            matchers[i] = new ChainRuleSetMatcher(subtable, lookup);
        }
    }
}
