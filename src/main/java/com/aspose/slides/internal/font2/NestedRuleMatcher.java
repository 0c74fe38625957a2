/*
 * Builds the matchers for a lookup whose rules call other lookups. Format 2 subtables become
 * SequenceMatcher over a ClassPairSubtable, format 3 subtables become ChainedSequenceMatcher over
 * a ChainedRuleSet, and any other format throws ZeroOffsetException.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class NestedRuleMatcher extends LookupMatcher {
    /**
     * Passed to every subtable matcher so it can create matchers for the lookups its records name.
     */
    private LookupFactory nestedLookup;

    public NestedRuleMatcher(GsubLookupTable lookup, int subtableIndex, LookupFactory nestedLookup) {
        super(lookup, subtableIndex);
        this.nestedLookup = nestedLookup;
    }

    @Override
    protected void buildMatchers() {
        matchers = new RuleMatcher[lookup.getSubtables().size()];
        for (int i = 0; i < lookup.getSubtables().size(); i++) {
            if (lookup.getSubtables().get_Item(i).getFormat() == 2) {
                ClassPairSubtable subtable = TypeCasts.cast(lookup.getSubtables().get_Item(i), ClassPairSubtable.class);
                if (subtable == null) {
                    throw new FontTableException(StringHelper.format("Incorrect table passed for lookup {0}", lookup.getLookupType()));
                }
                // subtableIndex holds the table kind this matcher was created with.
                // SequenceMatcher hands it back to the factory's createMatcher for every nested
                // lookup.
                matchers[i] = new SequenceMatcher(subtable, lookup, subtableIndex, nestedLookup);
            } else if (lookup.getSubtables().get_Item(i).getFormat() == 3) {
                ChainedRuleSet subtable = TypeCasts.cast(lookup.getSubtables().get_Item(i), ChainedRuleSet.class);
                if (subtable == null) {
                    throw new FontTableException(StringHelper.format("Incorrect table passed for lookup {0}", lookup.getLookupType()));
                }
                matchers[i] = new ChainedSequenceMatcher(subtable, lookup, subtableIndex, nestedLookup);

            } else {
                throw new ZeroOffsetException(StringHelper.format("Unsupported format {1} for lookup type: {0}", lookup.getLookupType(), lookup.getSubtables().get_Item(i).getFormat()));
            }
        }
    }
}
