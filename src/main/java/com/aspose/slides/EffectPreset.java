package com.aspose.slides;

/**
 * What an ODP effect preset name (such as "ooo-entrance-fly-in") stands for: the preset class
 * (entrance 0, exit 1, emphasis 2, motion path 3), the effect type, and the preset id within the
 * class, as the presetID of a PPTX time node gives it.
 */
class EffectPreset
{
	private final int presetClass;
	private final int effectType;
	private final int id;

	EffectPreset(int presetClass, int effectType, int id)
	{
		this.presetClass = presetClass;
		this.effectType = effectType;
		this.id = id;
	}

	final int getPresetClass()
	{
		return presetClass;
	}

	final int getEffectType()
	{
		return effectType;
	}

	/** The preset id within the preset class. */
	final int getId()
	{
		return id;
	}
}
