package com.aspose.slides.internal.bounds;

import java.util.BitSet;

/**
 * An inner node that matches what either of its children matches: the alternatives a wildcard
 * is expanded to, one per symbol it allows.
 */
public class SequenceParticle extends ParticleBuilder
{
	@Override
	public void combine(BitSet firstpos, BitSet lastpos, BitSet[] followpos)
	{
		BitSet first = new BitSet();
		BitSet last = new BitSet();
		getCurrent().combine(first, last, followpos);
		firstpos.or(first);
		lastpos.or(last);
		if (getNext() != null)
		{
			first.clear();
			last.clear();
			getNext().combine(first, last, followpos);
			firstpos.or(first);
			lastpos.or(last);
		}
	}

	@Override
	public boolean isEmpty()
	{
		return getCurrent().isEmpty() || (getNext() != null && getNext().isEmpty());
	}
}
