package com.aspose.slides;

/**
 * One font of a fallback list: its trimmed name and its PANOSE classification. The rule cache
 * keeps one shared (interned) instance per name, so fonts are compared by reference.
 */
class FontFallBackFont
{
	private final String name;

	private Panose panose = new Panose();

	private boolean interned;

	FontFallBackFont(String name)
	{
		this.name = name;
	}

	final String getFontName()
	{
		return name;
	}

	/**
	 * All zero (empty) while the classification of the font is unknown; an empty panose is
	 * compatible with any other.
	 */
	final Panose getPanose()
	{
		return panose;
	}

	final void setPanose(byte[] value)
	{
		panose = new Panose(value);
	}

	final boolean isInterned()
	{
		return interned;
	}

	final void setInterned(boolean value)
	{
		interned = value;
	}

	/**
	 * With force the classification learned so far is dropped, so the font counts as unknown
	 * again until a new panose is set.
	 */
	final void update(boolean force)
	{
		if (force)
			panose = new Panose();
	}

	@Override
	public String toString()
	{
		return name;
	}
}
