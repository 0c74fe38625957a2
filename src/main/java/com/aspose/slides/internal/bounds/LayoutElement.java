package com.aspose.slides.internal.bounds;

import com.aspose.slides.Collections.ArrayList;

/**
 * The positions of a content model: each is one occurrence of a symbol in the syntax tree,
 * together with the particle it comes from.
 */
public class LayoutElement
{
	private final ArrayList symbols = new ArrayList();
	private final ArrayList particles = new ArrayList();

	/**
	 * Adds a position for the symbol and particle and returns its number.
	 */
	public int getValueAt(int symbol, Object particle)
	{
		particles.addItem(particle);
		return symbols.addItem(symbol);
	}

	public int getSymbol(int position)
	{
		return (Integer)symbols.get_Item(position);
	}

	public Object getParticle(int position)
	{
		return particles.get_Item(position);
	}
}
