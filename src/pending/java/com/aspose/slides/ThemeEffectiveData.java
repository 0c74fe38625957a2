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
}
