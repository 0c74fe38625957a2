/*
 * Builds one SequenceMatcher rule per subtable of a class-pair positioning lookup, passing along
 * the lookup flags given to the constructor.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class ClassPairPositioningLookup extends LookupSubtableBase
{
	private LookupFactory lookupFlags;

	public ClassPairPositioningLookup(LookupTable table, int lookupListIndex, LookupFactory lookupFlag)
	{
		super(table, lookupListIndex);
		lookupFlags = lookupFlag;
	}

	@Override
	protected void buildRules()
	{
		rules = new LookupRule[lookup.getSubtables().size()];
		for (int i = 0; i < lookup.getSubtables().size(); ++i)
		{
			// Any subtable whose format is not 2 stops the whole build with a ZeroOffsetException,
			// so no partial rule array is left behind.
			if (lookup.getSubtables().get_Item(i).getFormat() != 2)
			{
				throw new ZeroOffsetException(StringHelper.format(
						"Unsupported format {1} for lookup type: {0}",
						lookup.getLookupType(),
						lookup.getSubtables().get_Item(i).getFormat()));
			}

			ClassPairSubtable positioning = TypeCasts.as(lookup.getSubtables().get_Item(i), ClassPairSubtable.class);
			// A format-2 subtable of the wrong class is rejected here instead of failing later
			// inside the matcher.
			if (positioning == null)
			{
				throw new FontTableException(StringHelper.format(
						"Incorrect table passed for lookup {0}",
						lookup.getLookupType()));
			}
			// rules[i] lines up with subtable i, so rule order follows subtable order.
			rules[i] = new SequenceMatcher(positioning, lookup, lookupIndex, lookupFlags);
		}
	}
}
