/*
 * Builds one SingleSubstMatcher per subtable of the lookup and accepts only format 2 subtables
 * that cast to SingleSubstitutionFormat2. The base class keeps the result in matchers.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class CoverageMatcher extends LookupMatcher {
    public CoverageMatcher(GsubLookupTable lookup, int subtableIndex) {
        super(lookup, subtableIndex);
    }

    @Override
    protected void buildMatchers() {
        matchers = new RuleMatcher[lookup.getSubtables().size()];
        for (int i = 0; i < lookup.getSubtables().size(); i++) {
            // The format is checked before the cast, so a format 1 subtable fails with
            // ZeroOffsetException carrying both the lookup type and the format, not with a cast
            // failure.
            if (lookup.getSubtables().get_Item(i).getFormat() != 2) {
                throw new ZeroOffsetException(StringHelper.format("Unsupported format {1} for lookup type: {0}", lookup.getLookupType(), lookup.getSubtables().get_Item(i).getFormat())
                );
            }
            // Each subtable must be a SingleSubstitutionFormat2. A null cast result throws
            // FontTableException.
            SingleSubstitutionFormat2 subtable = TypeCasts.cast(lookup.getSubtables().get_Item(i), SingleSubstitutionFormat2.class);
            if (subtable == null) {
                throw new FontTableException(StringHelper.format("Incorrect table passed for lookup {0}", lookup.getLookupType()));
            }
            matchers[i] = new SingleSubstMatcher(subtable, lookup);
        }
    }
}
