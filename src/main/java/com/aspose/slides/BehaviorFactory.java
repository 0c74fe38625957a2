package com.aspose.slides;

/** Creates the behaviors of effects, one kind for each behavior element of a time node. */
class BehaviorFactory
{
	final ColorEffect createColorEffect()
	{
		return new ColorEffect();
	}

	final CommandEffect createCommandEffect()
	{
		return new CommandEffect();
	}

	final FilterEffect createFilterEffect()
	{
		return new FilterEffect();
	}

	final MotionEffect createMotionEffect()
	{
		return new MotionEffect();
	}

	final PropertyEffect createPropertyEffect()
	{
		return new PropertyEffect();
	}

	final RotationEffect createRotationEffect()
	{
		return new RotationEffect();
	}

	final ScaleEffect createScaleEffect()
	{
		return new ScaleEffect();
	}

	final SetEffect createSetEffect()
	{
		return new SetEffect();
	}
}
