package com.aspose.slides.internal.font2;

/**
 * A GPOS lookup ready to apply: one rule per subtable, built on first use. At each position the
 * subtables are tried in order and the first that applies wins.
 */
public abstract class LookupSubtableBase implements ShapeRenderContext
{
	protected LookupTable lookup;
	protected int lookupIndex;
	protected LookupRule[] rules;

	protected LookupSubtableBase(LookupTable lookup, int lookupIndex)
	{
		this.lookup = lookup;
		this.lookupIndex = lookupIndex;
	}

	protected abstract void buildRules();

	@Override
	public boolean matchRange(GlyphSequence context, int[] index, int range)
	{
		if (rules == null)
			buildRules();
		if (range > context.getCount())
			range = context.getCount();
		boolean applied = false;
		while (index[0] < range)
		{
			int before = index[0];
			if (matchAt(context, index))
				applied = true;
			if (index[0] <= before)
				index[0] = before + 1;
		}
		return applied;
	}

	@Override
	public boolean matchAll(GlyphSequence context)
	{
		if (rules == null)
			buildRules();
		boolean applied = false;
		int[] index = {context.getPosition()};
		while (context.isInRange(index[0]))
		{
			int before = index[0];
			if (matchAt(context, index))
				applied = true;
			if (index[0] == before)
				context.advance(index);
		}
		return applied;
	}

	@Override
	public boolean matchAt(GlyphSequence context, int[] index)
	{
		if (rules == null)
			buildRules();
		for (LookupRule rule : rules)
		{
			if (rule.apply(context, index))
				return true;
		}
		return false;
	}
}
