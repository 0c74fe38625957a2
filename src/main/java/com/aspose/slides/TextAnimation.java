package com.aspose.slides;

/**
 * How the text of a shape is built: as one object (0), all paragraphs at once (1) or paragraph by
 * paragraph down to level 1..5 (2..6), with the effects of the build.
 */
public class TextAnimation implements ITextAnimation
{
	int buildType = 1;
	/** True for an animation made from ungrouped effects; it gets no bldP entry. */
	boolean standalone;
	private int groupBy;
	private Sequence sequence;
	private final TextBuildInfo buildInfo = new TextBuildInfo();

	public final int getBuildType()
	{
		return buildType;
	}

	final Sequence getSequence()
	{
		return sequence;
	}

	final void setSequence(Sequence value)
	{
		sequence = value;
	}

	final TextBuildInfo getBuildInfo()
	{
		return buildInfo;
	}

	final TextBuildInfo getEffectHolder()
	{
		return buildInfo;
	}

	final int getGroupBy()
	{
		return groupBy;
	}

	final void setGroupBy(int value)
	{
		groupBy = value;
	}

	/**
	 * Links the build's effects back to this animation and, when no target is set, takes the
	 * target shape of the first effect.
	 */
	final void refresh()
	{
		for (int i = 0; i < buildInfo.getEffects().size(); i++)
		{
			Effect effect = buildInfo.getEffects().get_Item(i);
			effect.getEffectData().setTextAnimation(this);
			if (buildInfo.getShape() == null)
				buildInfo.setTarget(effect.getTargetShape());
		}
	}
}
