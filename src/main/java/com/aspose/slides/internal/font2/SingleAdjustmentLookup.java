/*
 * Turns each subtable of a single-adjustment lookup into a SingleAdjustmentRule.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class SingleAdjustmentLookup extends LookupSubtableBase
{
	public SingleAdjustmentLookup(LookupTable table, int lookupIndex)
	{
		super(table, lookupIndex);
	}

	@Override
	protected void buildRules()
	{
		rules = new LookupRule[lookup.getSubtables().size()];

		for (int i = 0; i < lookup.getSubtables().size(); ++i)
		{
			// Only format 1 subtables are accepted; any other format throws ZeroOffsetException.
			if (lookup.getSubtables().get_Item(i).getFormat() != 1)
			{
				throw new ZeroOffsetException(StringHelper.format(
						"Unsupported format {1} for lookup type: {0}",
						lookup.getLookupType(),
						lookup.getSubtables().get_Item(i).getFormat()));
			}

			SingleAdjustment substitution = TypeCasts.as(lookup.getSubtables().get_Item(i), SingleAdjustment.class);
			// A subtable that is not a SingleAdjustment throws FontTableException.
			if (substitution == null)
			{
				throw new FontTableException(StringHelper.format(
						"Incorrect table passed for lookup {0}",
						lookup.getLookupType()));
			}
			rules[i] = new SingleAdjustmentRule(substitution, lookup);
		}
	}
}
