package com.aspose.slides.internal.bounds;

import java.util.BitSet;

/**
 * A node of a content model's syntax tree, from which the model's automaton is built: positions
 * are the leaves, each standing for one symbol.
 */
public abstract class ParticleBase
{
	/**
	 * Replaces this node, inside parent, by what it stands for in terms of symbols and
	 * positions (for instance a wildcard by the alternatives of the symbols it allows).
	 */
	public abstract void apply(ParticleBuilder parent, NodeContext symbols, LayoutElement positions);

	/**
	 * Adds the positions this node can start with to firstpos and those it can end with to
	 * lastpos, and records in followpos which positions may follow which.
	 */
	public abstract void combine(BitSet firstpos, BitSet lastpos, BitSet[] followpos);

	/**
	 * True when this node matches the empty sequence.
	 */
	public abstract boolean isEmpty();

	/**
	 * True for a leaf that counts its repetitions between two bounds.
	 */
	public boolean isEmptiable()
	{
		return false;
	}
}
