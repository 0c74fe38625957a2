/*
 * Expands one particle into a chain of value particles, one for each id that the wildcard selects
 * from the node context. apply builds the chain and then either replaces the builder's current
 * particle, when that particle is this one, or appends the chain to it. combine and isEmpty throw,
 * so callers must not use them on this type.
 */
package com.aspose.slides.internal.bounds;

import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.BitSet;
import java.util.Iterator;

public class ForEachParticle extends ParticleBase
{
	protected Wildcard wildcard;
	protected Object value;

	public ForEachParticle(Wildcard wildcard, Object value)
	{
		this.wildcard = wildcard;
		this.value = value;
	}

	public ICollection selectItems(NodeContext context)
	{
		return context.selectNodes(wildcard);
	}

	@Override
	public void apply(ParticleBuilder pb, NodeContext vp, LayoutElement el)
	{
		ParticleBase choice = null;
		{
			// The iterator is disposed in finally when it supports disposal, even if building the
			// chain throws.
			Iterator ie = selectItems(vp).iterator();
			try {
				while (ie.hasNext())
				{
					int id = TypeCasts.checkNotNull(ie.next(), Integer.TYPE);

					// The comparison uses !=, which in Java compares references, not equals. A
					// stored value that is equal but a different object still clears the flag.
					if (vp.getValue(id) != value)
					{
						vp.setFlag(false);
					}

					ValueParticle vPp = new ValueParticle(el.getValueAt(id, value));

					// The chain nests to the left: ids a, b, c give Sequence(Sequence(a, b), c).
					// If no id is selected, choice stays null and null is set or appended.
					if (choice == null)
					{
						choice = vPp;
					}
					else
					{
						ParticleBuilder sp = new SequenceParticle();
						sp.setCurrent(choice);
						sp.append(vPp);

						choice = sp;
					}
				}
			} finally {
				if (TypeCasts.isDisposableIterator(ie, com.aspose.slides.ms.System.IDisposable.class)) {
					((com.aspose.slides.ms.System.IDisposable) ie).dispose();
				}
			}
		}
		if (pb.getCurrent() == this)
		{
			pb.setCurrent(choice);
		}
		else
		{
			pb.append(choice);
		}
	}

	@Override
	public void combine(BitSet pi1, BitSet pi2, BitSet[] v12)
	{
		throw new InvalidOperationException();
	}

	@Override
	public boolean isEmpty()
	{
		throw new InvalidOperationException();
	}
}
