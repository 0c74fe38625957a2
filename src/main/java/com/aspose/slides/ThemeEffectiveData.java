package com.aspose.slides;

/**
 * A theme's schemes as they apply: the colour, font and format schemes of the theme, with the
 * schemes an override theme leaves out taken from the theme it overrides (its master's theme).
 */
class ThemeEffectiveData implements IThemeEffectiveData
{
	private final ColorSchemeEffectiveData colorScheme = new ColorSchemeEffectiveData();
	private final FontSchemeEffectiveData fontScheme = new FontSchemeEffectiveData();
	private final FormatSchemeEffectiveData formatScheme = new FormatSchemeEffectiveData();

	ThemeEffectiveData(Theme theme)
	{
		if (theme == null)
			return;
		// The parent's schemes are loaded first; values the theme itself holds then replace them.
		if (theme.getParent_Immediate() instanceof BaseOverrideThemeManager)
		{
			Theme parent = ((BaseOverrideThemeManager) theme.getParent_Immediate()).getParentTheme();
			if (parent != null && parent != theme)
				loadSchemes(parent);
		}
		loadSchemes(theme);
	}

	private void loadSchemes(Theme theme)
	{
		IColorScheme colors = null;
		if (theme instanceof MasterTheme)
			colors = ((MasterTheme) theme).getColorScheme();
		else if (theme instanceof OverrideTheme)
			colors = ((OverrideTheme) theme).getColorScheme();
		if (colors instanceof ColorScheme)
			colorScheme.loadFrom((ColorScheme) colors);
		if (theme.getFontScheme() instanceof FontScheme)
			fontScheme.loadFrom((FontScheme) theme.getFontScheme());
		if (theme.getFormatScheme() instanceof FormatScheme)
			formatScheme.loadFormatScheme((FormatScheme) theme.getFormatScheme());
	}

	public final IFontSchemeEffectiveData getFontScheme()
	{
		return fontScheme;
	}

	public final IFormatSchemeEffectiveData getFormatScheme()
	{
		return formatScheme;
	}

	final ColorSchemeEffectiveData getColorSchemeData()
	{
		return colorScheme;
	}

	/** The colour scheme; the argument is the style colour of the caller and does not change it. */
	final IColorSchemeEffectiveData getColorSchemes(int styleColor)
	{
		return colorScheme;
	}

	/** The effect list of the effect style at the index (0-based); null when there is none. */
	final EffectFormatEffectiveData getEffectStyleEffect(long index)
	{
		EffectStyleCollectionEffective styles = formatScheme.effectStyles;
		if (index < 0 || index >= styles.size())
			return null;
		return styles.getEffectFormat((int) index);
	}

	/** The 3-D settings of the effect style at the index (0-based); null when there is none. */
	final ThreeDFormatEffectiveData getEffectStyle(long index)
	{
		EffectStyleCollectionEffective styles = formatScheme.effectStyles;
		if (index < 0 || index >= styles.size())
			return null;
		return styles.getThreeDFormat((int) index);
	}

	/**
	 * The line of the line style a style reference names by its index, which counts the theme's
	 * line styles from 1 (0 names no style); null when there is no such style.
	 */
	final LineFormatEffective getLineStyle(int index)
	{
		LineFormatCollectionEffective styles = formatScheme.lineStyles;
		if (index < 1 || index > styles.size())
			return null;
		return (LineFormatEffective) styles.get_Item(index - 1);
	}

	/**
	 * The fill style a style reference names: indices 1 to 999 count the theme's fill styles from
	 * 1, indices from 1001 its background fills; the style's placeholder colour is the reference
	 * colour as resolved on the slide. Null for index 0 or a style the theme lacks.
	 */
	final FillFormatData getFillStyle(IBaseSlide slide, int index, ColorFormatImpl color)
	{
		if (index <= 0)
			return null;
		com.aspose.slides.internal.drawing2.ArgbColor styleColor = referenceColor(slide, color);
		FillFormatCollectionEffective styles = (FillFormatCollectionEffective) (index >= 1001
				? formatScheme.resolveBackgroundFillStyles(styleColor)
				: formatScheme.resolveFillStyles(styleColor));
		int i = index >= 1001 ? index - 1001 : index - 1;
		if (styles == null || i >= styles.size())
			return null;
		return styles.get_Item(i);
	}

	/**
	 * The line style a style reference names (counted from 1), its placeholder colour being the
	 * reference colour as resolved on the slide; null for index 0 or a style the theme lacks.
	 */
	final LineFormatEffective getLineStyle(IBaseSlide slide, int index, ColorFormatImpl color)
	{
		if (index <= 0)
			return null;
		LineFormatCollectionEffective styles = (LineFormatCollectionEffective) formatScheme.resolveLineStyles(referenceColor(slide, color));
		if (styles == null || index > styles.size())
			return null;
		return (LineFormatEffective) styles.get_Item(index - 1);
	}

	private static com.aspose.slides.internal.drawing2.ArgbColor referenceColor(IBaseSlide slide, ColorFormatImpl color)
	{
		return color != null ? color.resolveColor(slide, null) : com.aspose.slides.internal.drawing2.ArgbColor.EMPTY;
	}
}
