package com.aspose.slides.internal.bounds;

/**
 * An inner node of the syntax tree with two children: current (the first) and the one appended
 * after it (null while there is none).
 */
public abstract class ParticleBuilder extends ParticleBase
{
	private ParticleBase current;
	private ParticleBase next;

	public final ParticleBase getCurrent()
	{
		return current;
	}

	public final void setCurrent(ParticleBase value)
	{
		current = value;
	}

	public final ParticleBase getNext()
	{
		return next;
	}

	public final void append(ParticleBase value)
	{
		next = value;
	}

	/**
	 * Expands both children; each may replace itself in this node while doing so.
	 */
	@Override
	public void apply(ParticleBuilder parent, NodeContext symbols, LayoutElement positions)
	{
		current.apply(this, symbols, positions);
		if (next != null)
		{
			next.apply(this, symbols, positions);
		}
	}
}
