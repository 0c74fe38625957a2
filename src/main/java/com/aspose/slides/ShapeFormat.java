/*
 * Groups a shape's fill, line, effect and 3-D formats with a holder for its extension-list
 * element, and reports one combined version number. The sub-formats are either created with this
 * format as their parent or passed in ready-made. The presentation component above this format is
 * found by walking up from the immediate parent and is cached once found. equals compares the four
 * sub-formats but not the extension data.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

class ShapeFormat implements IFormat, IVersionedComponent
{

	ShapeFormat(final PresentationParent parent, final FillFormat fillFormat, final LineFormatImpl lineFormat,
			final EffectFormatImpl effectFormat, final ThreeDFormatImpl threeDFormat,
			final FormatDataHolder textDataHolder)
	{
		this.parent = parent;
		this.textHolder = textDataHolder;
		this.fill = fillFormat;
		this.line = lineFormat;
		this.effect = effectFormat;
		this.threeD = threeDFormat;
	}
	/**
	 * A format under the given parent, with fresh fill, line, effect and 3-D sub-formats that
	 * belong to this format, and an empty format data holder.
	 */
	ShapeFormat(final PresentationParent parent)
	{
		this.parent = parent;
		this.fill = new FillFormat(this);
		this.line = new LineFormatImpl(this);
		this.effect = new EffectFormatImpl(this);
		this.threeD = new ThreeDFormatImpl(this);
		this.textHolder = new FormatDataHolder(this);
	}
	/**
	 * A shared default built with no parent. It differs from a fresh format only in that its line
	 * fill's solid color type is set to 0.
	 */
	static final ShapeFormat defaultInstance = new ShapeFormat();
	private ShapeFormat()
	{
		this.fill = new FillFormat(this);
		this.line = new LineFormatImpl(this);
		this.line.getFillFormat().getSolidFillColor().setColorType(0);
		this.effect = new EffectFormatImpl(this);
		this.threeD = new ThreeDFormatImpl(this);
		this.textHolder = new FormatDataHolder(this);
	}

	private final FillFormat fill;
	private final LineFormatImpl line;
	private final EffectFormatImpl effect;
	private final ThreeDFormatImpl threeD;
	private final FormatDataHolder textHolder;
	private PresentationParent parent;
	private IPresentationComponent parentComponent;

	private long version;

	/**
	 * The holder of this format's own format data (the extension list); the live holder, not a copy.
	 */
	final FormatDataHolder getFormatHolder()
	{
		return this.textHolder;
	}

	/**
	 * Same holder as getFormatHolder.
	 */
	final FormatDataHolder getFormatDataHolder()
	{
		return this.textHolder;
	}

	@Override
	public final IFillFormat getFill()
	{
		return this.fill;
	}

	@Override
	public final ILineFormat getLine()
	{
		return this.line;
	}

	@Override
	public final IEffectFormat getEffect()
	{
		return this.effect;
	}

	@Override
	public final IThreeDFormat getEffect3D()
	{
		return this.threeD;
	}

	final void copyFrom(final IFormat source)
	{
		this.fill.copyFrom(source.getFill());
		this.line.copyFrom(source.getLine());
		this.effect.copyFrom(source.getEffect());
		this.threeD.copyFrom(source.getEffect3D());
		// Extension data is copied only when the source has some; otherwise this format keeps its
		// own, so copyFrom never clears it. The source must be a ShapeFormat or the cast throws.
		if (((ShapeFormat) source).getFormatHolder().getFormatData() != null)
		{
			this.textHolder.setFormatData(((ShapeFormat) source).getFormatHolder().getFormatData().copy());
		}
		// getVersion sums this counter with the sub-format versions, so it changes after a copy
		// even if no sub-format version does.
		incrementVersion();
	}

	// Sum of the component versions, kept in unsigned 32-bit range.
	@Override
	public final long getVersion()
	{
		// Each addition is masked to 32 bits, so the total wraps like an unsigned int: an own
		// version of 0xFFFFFFFF plus a fill version of 2 gives 1, not 0x100000001.
		return ((((version & 0xffffffffL) + (fill.getVersion() & 0xffffffffL) & 0xffffffffL)
				+ (line.getVersion() & 0xffffffffL) & 0xffffffffL) + (effect.getVersion() & 0xffffffffL) & 0xffffffffL)
				+ (threeD.getVersion() & 0xffffffffL) & 0xffffffffL;
	}

	private void incrementVersion()
	{
		++version;
	}


	@Override
	public final PresentationParent getParent_Immediate()
	{
		return parent;
	}

	@Override
	public final IPresentationComponent getParent_IPresentationComponent()
	{
		// A null result is not cached, so when no ancestor is found the search runs again on the
		// next call.
		if (parentComponent == null)
		{
			// The one-element array lets findAncestor return its result through arr[0].
			IPresentationComponent[] arr = {parentComponent};
			ParentLookup.findAncestor(IPresentationComponent.class, parent, arr);
			parentComponent = arr[0];
		}
		return parentComponent;
	}

	@Override public boolean equals(Object obj)
	{
		final ShapeFormat formatObj = com.aspose.slides.internal.xmlnames.TypeCasts.cast(
				obj, ShapeFormat.class);

		// An object that is not a ShapeFormat falls back to reference equality from Object.
		if (formatObj == null)
			return super.equals(obj);

		// The parent, the version and the extension data play no part in equality.
		return (this.fill.equals(formatObj.getFill()) && this.line.equals(formatObj.getLine()) &&
				this.effect.equals(formatObj.getEffect()) && this.threeD.equals(formatObj.getEffect3D()));
	}

	@Override public int hashCode()
	{
		throw new NotImplementedException();
	}
}
