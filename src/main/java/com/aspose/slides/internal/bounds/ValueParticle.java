package com.aspose.slides.internal.bounds;

import java.util.BitSet;

/**
 * A leaf of the syntax tree: one position.
 */
public class ValueParticle extends ParticleBase
{
	private final int position;

	public ValueParticle(int position)
	{
		this.position = position;
	}

	public final int getPosition()
	{
		return position;
	}

	@Override
	public void apply(ParticleBuilder parent, NodeContext symbols, LayoutElement positions)
	{
		// A position already stands for a single symbol: there is nothing to replace.
	}

	@Override
	public void combine(BitSet firstpos, BitSet lastpos, BitSet[] followpos)
	{
		firstpos.set(position);
		lastpos.set(position);
	}

	@Override
	public boolean isEmpty()
	{
		// a position always consumes its symbol
		return false;
	}
}
