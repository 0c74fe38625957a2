package com.aspose.slides;

/**
 * What an ODP effect sub-type name (such as "from-top" or "in") stands for: the effect subtype,
 * and the id that the presetSubtype of a PPTX time node gives it.
 */
class TransitionPreset
{
	private final int effectSubtype;
	private final int id;

	TransitionPreset(int effectSubtype, int id)
	{
		this.effectSubtype = effectSubtype;
		this.id = id;
	}

	final int getEffectSubtype()
	{
		return effectSubtype;
	}

	/** The PPTX preset subtype code. */
	final int getId()
	{
		return id;
	}
}
