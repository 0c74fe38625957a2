/*
 * Holds an axis's fill, line and effect formats, each built once with this object as its parent,
 * together with the given parent and an extension list. The getters return these same instances,
 * so edits made through them change this axis.
 */
package com.aspose.slides;

/**
 * The line, fill and effects of an axis, with its extension list as read.
 */
class AxisFormat implements IAxisFormat, PresentationParent
{
	private final PresentationParent parent;
	private final FillFormat fill;
	private final LineFormatImpl line;
	private final EffectFormatImpl effect;
	private final ExtensionListInfo extensionListInfo = new ExtensionListInfo();

	AxisFormat(PresentationParent parent)
	{
		// Assigned before the formats below are built, which receive this object as their parent.
		this.parent = parent;
		this.fill = new FillFormat(this);
		this.line = new LineFormatImpl(this);
		this.effect = new EffectFormatImpl(this);
	}

	public final PresentationParent getParent_Immediate()
	{
		return parent;
	}

	public final IFillFormat getFill()
	{
		return fill;
	}

	public final ILineFormat getLine()
	{
		return line;
	}

	public final IEffectFormat getEffect()
	{
		return effect;
	}

	final ExtensionListInfo getExtensionListInfo()
	{
		return extensionListInfo;
	}
}
