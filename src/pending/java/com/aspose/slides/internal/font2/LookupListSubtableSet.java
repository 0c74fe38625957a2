package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Builds matchers for a lookup whose subtables must all be class-based context tables.
 */
public class LookupListSubtableSet extends LookupMatcher {
    private LookupList lookupList;
    public LookupListSubtableSet(LayoutContext context, int index, LookupList list) {
        super(context, index);
        lookupList = list;
    }
    @Override
    protected void buildMatchers() {
        // There is one matcher per subtable, at the same index. A single subtable that is not
        // format 2, or not a ClassContextSubtable, aborts the whole build with an exception.
        matchers = new LookupStep[lookup.getSubtables().size()];
        for (int i = 0; i < lookup.getSubtables().size(); i++) {
            if (lookup.getSubtables().get_Item(i).getFormat() != 2) {
                throw new ZeroOffsetException(com.aspose.slides.ms.System.StringHelper.format("Unsupported format {1} for lookup type: {0}", lookup.getLookupType(), lookup.getSubtables().get_Item(i).getFormat()));
            }
            ClassContextSubtable table;
            table = TypeCasts.cast(lookup.getSubtables().get_Item(i), ClassContextSubtable.class);
            if (table == null) {
                throw new FontTableException(com.aspose.slides.ms.System.StringHelper.format("Incorrect table passed for lookup {0}", lookup.getLookupType()));
            }
            matchers[i] = new LookupStepApplier(table, lookup, subtableIndex, lookupList);
        }
    }
}
