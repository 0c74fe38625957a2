/*
 * Turns ODF timing elements into animation Effects registered in the sequence's main sequence, one
 * for each par or iterate element. Preset class, id and subtype are mapped through the preset
 * tables into the effect's preset parameters. Then child behaviours are applied, followed by
 * timing and the trigger type. The iterate path also sets a per-letter or per-word direction and a
 * speed, and applies text targeting when no target shape is set yet. A group id that parses as an
 * integer is stored on the effect. The switches for restart, node type, preset class and trigger
 * type throw ArgumentOutOfRangeException for codes they do not list.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.IterateElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NodeType;
import com.aspose.slides.internal.odf.ParElement;
import com.aspose.slides.internal.odf.PresetClass;
import com.aspose.slides.internal.odf.RestartType;
import com.aspose.slides.internal.odf.TriggerType;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

class PresetEffects
{
	/**
	 * Names looked up by parseDirection; any name not found falls to its default direction 0.
	 */
	private static final AttributeNameTable granularityIndex = new AttributeNameTable("by-letter", "by-word");

	public static Effect createParEffect(Sequence sequence, ParElement parElement, ConversionContext context)
	{
		if (sequence == null)
		{
			throw new ArgumentNullException("sequence");
		}

		if (parElement == null)
		{
			throw new ArgumentNullException("parElement");
		}

		// Class 0 is rejected before any effect is created or added to the sequence.
		if (parElement.getPresetClass() == 0)
		{
			throw new InvalidOperationException();
		}

		Effect result = new Effect(sequence);
		applyPresetIds(result, parElement.getFill(), parElement.getPresetClass(), parElement.getPresetId(), parElement.getPresetSubType());
		// The effect is added before behaviours, timing and trigger type are applied. If
		// applyTriggerType throws on an unexpected node type, the effect has already been added.
		sequence.getMainSequence().getEffects().addItem(result);
		applyBehaviors(result, parElement.getChildren(), context);
		applyTiming(result, parElement);
		applyTriggerType(result, parElement.getNodeType());
		int[] gid = new int[1];

		// gid is an out-parameter for tryParse. groupId is read regardless but used only when the
		// text is non-empty and parses, so "3" sets group 3 and "abc" sets nothing.
		boolean parsed = OdpHelpers.hasText(parElement.getGroupId()) && Int32Helper.tryParse(parElement.getGroupId(), gid);
		int groupId = gid[0];

		if (parsed)
		{
			result.getPresetParams().setGroupId(groupId);
		}

		return result;
	}

	public static Effect createSeqEffect(Sequence sequence, IterateElement parElement, ConversionContext context)
	{
		if (sequence == null)
		{
			throw new ArgumentNullException("sequence");
		}

		if (parElement == null)
		{
			throw new ArgumentNullException("parElement");
		}

		if (parElement.getPresetClass() == 0)
		{
			throw new InvalidOperationException();
		}

		Effect result = new Effect(sequence);
		applyPresetIds(result, parElement.getFill(), parElement.getPresetClass(), parElement.getPresetId(), parElement.getPresetSubType());

		if (OdpHelpers.hasText(parElement.getBegin()))
		{
			// This path does not call applyTiming, so begin is the only timing value read here.
			result.getTiming().setTriggerDelayTime(TimeParser.parseClockValue(parElement.getBegin()));
		}

		if (OdpHelpers.hasText(parElement.getIterateType()))
		{
			result.getPresetParams().setDirection(parseDirection(parElement.getIterateType()));

			if (parElement.getIterateInterval() != null)
			{
				// The interval's milliseconds become seconds, for example 250 ms gives a speed of
				// 0.25. The float cast keeps the fraction.
				result.getPresetParams().setSpeed((float) parElement.getIterateInterval().getMilliseconds() / 1000.0f);
			}
		}

		// Text targeting runs only if no target shape has been set by this point.
		if (result.getPresetParams().getTargetShape() == null)
		{
			TextEffectApplier.apply(result, parElement.getTargetElement(), context);
		}

		sequence.getMainSequence().getEffects().addItem(result);
		applyBehaviors(result, parElement.getChildren(), context);
		applyTriggerType(result, parElement.getNodeType());
		int[] gid = new int[1];

		boolean parsed = OdpHelpers.hasText(parElement.getGroupId()) && Int32Helper.tryParse(parElement.getGroupId(), gid);

		int groupId = gid[0];

		if (parsed)
		{
			result.getPresetParams().setGroupId(groupId);
		}

		return result;
	}

	private static void applyPresetIds(Effect result, int fill, int presetClass, String presetId, String presetSubType)
	{
		result.getPresetParams().setNodeType(mapNodeType(fill));
		result.getPresetParams().setPresetClass(mapPresetClass(presetClass));
		// The flag is chosen from the already mapped class, so mapPresetClass must run before it.
		applyEffectFlag(result, result.getPresetParams().getPresetClass());

		// An empty or unknown preset id sets the subtype value to 127.
		if (OdpHelpers.hasText(presetId) && PresetTables.getEffectPresets().containsKey(presetId))
		{
			EffectPreset presetInfo = PresetTables.getEffectPresets().get_Item(presetId);
			result.getPresetParams().setPresetSubType(PresetMapping.getEffectType(presetInfo.getId(), result.getPresetParams().getPresetClass()));
		}
		else
		{
			result.getPresetParams().setPresetSubType(127);
		}

		if (OdpHelpers.hasText(presetSubType))
		{
			TransitionPreset presetInfo = null;

			// A subtype name found in the transition table is mapped by its id. Otherwise the text
			// is tried as a positive integer, and anything else leaves the preset param untouched.
			if (PresetTables.getTransitionPresets().containsKey(presetSubType))
			{
				presetInfo = PresetTables.getTransitionPresets().get_Item(presetSubType);
				result.getPresetParams().setPresetParam(PresetMapping.getEffectSubtype(result.getPresetParams().getPresetClass(), result.getPresetParams().getEffectType(), presetInfo.getId()));
			}
			else
			{
				int[] val = new int[1];

				// Zero and negative numbers count as unparsed. For example, "3" passes index 2 to
				// getEffectSubtype.
				boolean parsed = Int32Helper.tryParse(presetSubType, val) && val[0] > 0;
				int value = val[0];

				if (parsed)
				{
					// Numeric subtypes are one-based
					result.getPresetParams().setPresetParam(PresetMapping.getEffectSubtype(result.getPresetParams().getPresetClass(), result.getPresetParams().getEffectType(), value - 1L));
				}
			}
		}
		else
		{
			// An empty subtype sets the param to 0.
			result.getPresetParams().setPresetParam(0);
		}
	}

	/**
	 * Restart codes 0 and 4 both give -1, and 1, 2, 3 give 2, 0, 1. Any other code throws.
	 */
	public static int mapRestart(int restart)
	{
		switch (restart)
		{
			case 0:
				return -1;
			case 1:
				return 2;
			case 2:
				return 0;
			case 3:
				return 1;
			case 4:
				return -1;
		}

		throw new ArgumentOutOfRangeException("value", EnumFormatter.formatEnum(RestartType.class, restart));
	}

	/**
	 * Node types 0, 4 and 5 give -1, 1 to 3 shift down by one, and 6 gives 3. Any other value
	 * throws.
	 */
	public static int mapNodeType(int nodeType)
	{
		switch (nodeType)
		{
			case 0:
				return -1;
			case 1:
				return 0;
			case 2:
				return 1;
			case 3:
				return 2;
			case 4:
				return -1;
			case 5:
				return -1;
			case 6:
				return 3;
		}

		throw new ArgumentOutOfRangeException("value", EnumFormatter.formatEnum(NodeType.class, nodeType));
	}

	/**
	 * Classes 0 and 1 give -1, and 2 to 7 shift down by two to 0 to 5. Any other value throws.
	 */
	private static byte mapPresetClass(int presetClass)
	{
		switch (presetClass)
		{
			case 0:
				return -1;
			case 1:
				return -1;
			case 2:
				return 0;
			case 3:
				return 1;
			case 4:
				return 2;
			case 5:
				return 3;
			case 6:
				return 4;
			case 7:
				return 5;
		}

		throw new ArgumentOutOfRangeException("presetClass", EnumFormatter.formatEnum(PresetClass.class, presetClass));
	}

	private static byte parseDirection(String iterateType)
	{
		switch (granularityIndex.lookup(iterateType))
		{
			case 0:
				return 2;
			case 1:
				return 1;
			default:
				return 0;
		}
	}

	/**
	 * Mapped classes 0 to 3 keep their number as the flag, while 4 and 5 get flags 5 and 4. A
	 * class of -1 sets no flag.
	 */
	private static void applyEffectFlag(Effect result, byte presetClass)
	{
		switch (presetClass)
		{
			case 0:
				result.getPresetParams().setFlag(0);
				break;
			case 1:
				result.getPresetParams().setFlag(1);
				break;
			case 2:
				result.getPresetParams().setFlag(2);
				break;
			case 3:
				result.getPresetParams().setFlag(3);
				break;
			case 4:
				result.getPresetParams().setFlag(5);
				break;
			case 5:
				result.getPresetParams().setFlag(4);
				break;
			default:
				break;
		}
	}

	/**
	 * A null array throws NullPointerException, and an empty one applies nothing.
	 */
	private static void applyBehaviors(Effect result, NamedValue[] behaviors, ConversionContext context)
	{
		for (NamedValue behavior : behaviors)
		{
			AnimationBehaviorFactory.applyBehavior(result, behavior, context);
		}
	}

	/**
	 * Repeat count goes through the optional clock parser and repeat duration through the plain
	 * one. Begin becomes the trigger delay, as in createSeqEffect.
	 */
	private static void applyTiming(Effect result, ParElement parElement)
	{
		result.getTiming().setAutoReverse(parElement.getAutoReverse());
		result.getTiming().setRestart(mapRestart(parElement.getRestart()));

		if (OdpHelpers.hasText(parElement.getRepeatCount()))
		{
			result.getTiming().setRepeatCount(TimeParser.parseOptionalClockValue(parElement.getRepeatCount()));
		}

		if (OdpHelpers.hasText(parElement.getRepeatDuration()))
		{
			result.getTiming().setRepeatDuration(TimeParser.parseClockValue(parElement.getRepeatDuration()));
		}

		if (OdpHelpers.hasText(parElement.getBegin()))
		{
			result.getTiming().setTriggerDelayTime(TimeParser.parseClockValue(parElement.getBegin()));
		}
	}

	/**
	 * Node types 1 and 4 both give trigger 0, 2 gives 1 and 3 gives 2. Any other value, 0
	 * included, throws with the type's formatted name.
	 */
	private static void applyTriggerType(Effect result, int nodeType)
	{
		switch (nodeType)
		{
			case 1:
				result.getTiming().setTriggerType(0);
				return;
			case 2:
				result.getTiming().setTriggerType(1);
				return;
			case 3:
				result.getTiming().setTriggerType(2);
				return;
			case 4:
				result.getTiming().setTriggerType(0);
				return;
		}

		throw new ArgumentOutOfRangeException(StringHelper.format("{0} is not expected", EnumFormatter.formatEnumWithFormat(TriggerType.class, nodeType, "F")));
	}
}
