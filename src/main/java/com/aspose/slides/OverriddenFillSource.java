package com.aspose.slides;

/**
 * A fill source taken with another colour: the fill parameters come from the source, and the
 * override colour, when set, stands in for the style colour the source's colours resolve against.
 */
class OverriddenFillSource implements IFillParamSource
{
	final IFillParamSource source;
	final FloatColor overrideColor;

	OverriddenFillSource(IFillParamSource source, FloatColor overrideColor)
	{
		this.source = source;
		this.overrideColor = overrideColor;
	}
}
