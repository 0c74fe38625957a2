package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * The background of a table style: its fill and its effect, each either given directly or as a
 * reference into the theme's style matrix (an index plus the color that replaces the placeholder
 * color of the theme style).
 */
final class StyleSet
{
	/**
	 * One background part. Kind 0: not defined, 1: given directly (the fill), 2: a reference into
	 * the theme by index and color.
	 */
	static final class Reference
	{
		private final FillFormat fill;
		private final ColorFormatImpl color;
		private byte kind;
		private long index;

		Reference(PresentationParent owner)
		{
			fill = new FillFormat(owner);
			color = new ColorFormatImpl(owner);
		}

		final byte getKind()
		{
			return kind;
		}

		final void setKind(byte value)
		{
			kind = value;
		}

		/**
		 * The theme style index of a reference (kind 2): 0 means none, 1 to 999 the fill (or
		 * effect) styles, 1001 and up the background fill styles.
		 */
		final long getIndex()
		{
			return index;
		}

		final void setIndex(long value)
		{
			index = value;
		}

		/**
		 * The color a reference puts in place of the theme style's placeholder color.
		 */
		final ColorFormatImpl getColor()
		{
			return color;
		}

		/**
		 * The fill given directly (kind 1).
		 */
		final FillFormat getFill()
		{
			return fill;
		}

		/**
		 * The fill this part stands for on the given slide: the direct fill, or the theme fill
		 * style the reference points at, colored with the reference color. Null when the part is
		 * not defined, the index is 0 or the theme has no such style.
		 */
		final IFillParamSource getFillSource(IBaseSlide slide, IThemeEffectiveData theme)
		{
			if (kind == 1)
				return fill;
			if (kind != 2 || theme == null || index == 0)
				return null;
			ArgbColor argb = color.resolveColor(slide, null);
			java.awt.Color styleColor = ArgbColor.toColor(argb);
			IFillFormatCollectionEffectiveData styles = index >= 1001
					? theme.getFormatScheme().getBackgroundFillStyles(styleColor)
					: theme.getFormatScheme().getFillStyles(styleColor);
			int i = (int) (index >= 1001 ? index - 1001 : index - 1);
			if (styles == null || (styles instanceof FillFormatCollectionEffective && i >= ((FillFormatCollectionEffective) styles).size()))
				return null;
			IFillFormatEffectiveData style = styles.get_Item(i);
			if (style == null)
				return null;
			FillFormat result = new FillFormat((PresentationParent) null);
			result.copyFrom(style);
			return result;
		}
	}

	private final Reference fillReference;
	private final Reference effectReference;

	StyleSet(StyleContainer owner)
	{
		fillReference = new Reference(owner);
		effectReference = new Reference(owner);
	}

	/**
	 * The background fill.
	 */
	final Reference getFillReference()
	{
		return fillReference;
	}

	/**
	 * The background effect.
	 */
	final Reference getEffectReference()
	{
		return effectReference;
	}
}
