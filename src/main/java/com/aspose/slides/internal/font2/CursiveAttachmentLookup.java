/*
 * Turns each subtable of a cursive-attachment lookup into a CursiveAttachmentRule.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class CursiveAttachmentLookup extends LookupSubtableBase
{
	public CursiveAttachmentLookup(LookupTable table, int lookupListIndex)
	{
		super(table, lookupListIndex);
	}

	@Override
	protected void buildRules()
	{
		rules = new LookupRule[lookup.getSubtables().size()];
		for (int i = 0; i < lookup.getSubtables().size(); ++i)
		{
			// Each subtable must be a MarkToBaseAttachment; any other type throws
			// FontTableException and rule building stops.
			MarkToBaseAttachment attachment = TypeCasts.as(
					lookup.getSubtables().get_Item(i), MarkToBaseAttachment.class);
			if (attachment == null)
			{
				throw new FontTableException(StringHelper.format(
						"Incorrect table passed for lookup {0}",
						lookup.getLookupType()));
			}
			rules[i] = new CursiveAttachmentRule(attachment, lookup);
		}
	}
}
