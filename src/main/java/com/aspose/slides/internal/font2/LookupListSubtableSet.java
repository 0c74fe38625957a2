package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Builds matchers for a lookup whose subtables must all be class-based context tables.
 */
public class LookupListSubtableSet extends LookupMatcher {
    private LookupFactory lookupList;
    public LookupListSubtableSet(LookupTable context, int index, LookupFactory list) {
        super(context, index);
        lookupList = list;
    }
    @Override
    protected void buildMatchers() {
        // There is one matcher per subtable, at the same index. A single subtable that is not
        // format 2, or not a ContextSubstitutionFormat2, aborts the whole build with an exception.
        matchers = new RuleMatcher[lookup.getSubtables().size()];
        for (int i = 0; i < lookup.getSubtables().size(); i++) {
            if (lookup.getSubtables().get_Item(i).getFormat() != 2) {
                throw new ZeroOffsetException(com.aspose.slides.ms.System.StringHelper.format("Unsupported format {1} for lookup type: {0}", lookup.getLookupType(), lookup.getSubtables().get_Item(i).getFormat()));
            }
            ContextSubstitutionFormat2 table;
            table = TypeCasts.cast(lookup.getSubtables().get_Item(i), ContextSubstitutionFormat2.class);
            if (table == null) {
                throw new FontTableException(com.aspose.slides.ms.System.StringHelper.format("Incorrect table passed for lookup {0}", lookup.getLookupType()));
            }
            matchers[i] = new LookupStepApplier(table, lookup, subtableIndex, lookupList);
        }
    }
}
