package com.aspose.slides;

/**
 * Maps the PresentationML preset attributes of a p:cTn (presetID, presetClass, presetSubtype) onto
 * the effect type and subtype codes of the model, and back. Both directions read the tables of
 * {@link PresetTables}: an EffectPreset pairs a preset class and preset id with an effect type, and
 * a TransitionPreset pairs a preset subtype (its id) with an effect subtype.
 */
class PresetMapping
{
	/**
	 * The "not set" value of CommonTimeNodeData's presetID and presetSubtype; such an attribute is
	 * not written.
	 */
	private static final long UNSET_PRESET = -2147483649L;

	private PresetMapping()
	{
	}

	/**
	 * The effect type of the entry with this preset class and preset id. A pair that no entry names
	 * keeps its id as the negative code -1 - presetId (table types are never negative), so that
	 * getPresetId writes the same presetID back.
	 */
	static int getEffectType(long presetId, byte presetClass)
	{
		for (EffectPreset preset : PresetTables.getEffectPresets().getValues())
		{
			if (preset.getPresetClass() == presetClass && preset.getId() == presetId)
				return preset.getEffectType();
		}
		return (int)(-1L - presetId);
	}

	/**
	 * The preset id of this effect type within the class. Where several entries share the type and
	 * class, the smallest id is taken, so the result does not depend on table order. A negative
	 * code from getEffectType gives back its id, except Integer.MIN_VALUE (from an unset presetID),
	 * which gives the unset value; a type the class does not list gives the unset value too, and
	 * presetID is then left out.
	 */
	static long getPresetId(int effectType, byte presetClass)
	{
		if (effectType == Integer.MIN_VALUE)
			return UNSET_PRESET;
		if (effectType < 0)
			return -1L - effectType;
		long result = UNSET_PRESET;
		for (EffectPreset preset : PresetTables.getEffectPresets().getValues())
		{
			if (preset.getPresetClass() == presetClass && preset.getEffectType() == effectType
					&& (result == UNSET_PRESET || preset.getId() < result))
				result = preset.getId();
		}
		return result;
	}

	/**
	 * A preset subtype that the direction table lists gives that entry's effect subtype; any other
	 * value (spoke counts, colour codes, 0) is kept as its number.
	 */
	static int getEffectSubtype(byte presetClass, int effectType, long presetSubtype)
	{
		if (presetSubtype == UNSET_PRESET)
			return 0;
		for (TransitionPreset preset : PresetTables.getTransitionPresets().getValues())
		{
			if (preset.getId() == presetSubtype)
				return preset.getEffectSubtype();
		}
		return (int)presetSubtype;
	}

	/**
	 * The reverse of getEffectSubtype: a listed effect subtype gives its preset subtype, any other
	 * value is written as its number.
	 */
	static long getPresetSubtype(int effectSubtype)
	{
		for (TransitionPreset preset : PresetTables.getTransitionPresets().getValues())
		{
			if (preset.getEffectSubtype() == effectSubtype)
				return preset.getId();
		}
		return effectSubtype;
	}

	/**
	 * The preset class (entrance 0, exit 1, emphasis 2, path 3) an effect of this type is added
	 * under: the lowest class whose table has the type, so a type that serves both entrance and exit
	 * is an entrance. A type no table names is taken as an entrance too, as the converted legacy
	 * build effects all are. The subtype does not change the class.
	 */
	static int getPresetFlags(int effectType, int effectSubtype)
	{
		int result = -1;
		for (EffectPreset preset : PresetTables.getEffectPresets().getValues())
		{
			if (preset.getEffectType() == effectType && (result == -1 || preset.getPresetClass() < result))
				result = preset.getPresetClass();
		}
		return result == -1 ? 0 : result;
	}
}
