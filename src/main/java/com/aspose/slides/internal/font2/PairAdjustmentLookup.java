/*
 * Turns each subtable of a pair-adjustment lookup into a PairAdjustmentRule.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class PairAdjustmentLookup extends LookupSubtableBase
{
	public PairAdjustmentLookup(LookupTable table, int lookupListIndex)
	{
		super(table, lookupListIndex);
	}
	
	@Override
	protected void buildRules()
	{
		rules = new LookupRule[lookup.getSubtables().size()];
		for (int i = 0; i < lookup.getSubtables().size(); ++i)
		{
			// Only format 2 is accepted; any other format throws ZeroOffsetException before a rule
			// is built.
			if (lookup.getSubtables().get_Item(i).getFormat() != 2)
			{
				throw new ZeroOffsetException(StringHelper.format(
						"Unsupported format {1} for lookup type: {0}",
						lookup.getLookupType(),
						lookup.getSubtables().get_Item(i).getFormat()));
			}

			PairAdjustment positioning = TypeCasts.as(lookup.getSubtables().get_Item(i), PairAdjustment.class);
			// A subtable that is not a PairAdjustment throws FontTableException.
			if (positioning == null)
			{
				throw new FontTableException(StringHelper.format(
						"Incorrect table passed for lookup {0}",
						lookup.getLookupType()));
			}
			rules[i] = new PairAdjustmentRule(positioning, lookup);
		}
	}
}
