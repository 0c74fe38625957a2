/*
 * Effective view of a theme's format scheme: the theme name plus fill, line, effect and
 * background-fill style collections. loadFormatScheme fills it from a FormatScheme, and
 * copyStylesFrom copies another instance. Each public get...Styles method first resolves its
 * collection's styled colors against the caller's color, then returns the live collection. A
 * second call with a different color therefore re-resolves the same object the first caller holds.
 * Equality compares only the four collections.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.ms.System.StringHelper;

import java.awt.Color;

class FormatSchemeEffectiveData extends BaseEffectiveData implements IFormatSchemeEffectiveData
{
	FormatSchemeEffectiveData()
	{
		initStyles();
	}

	private void initStyles()
	{
		// Field initializers run before the constructor body, so this replaces the TrackedValue
		// created by the themeName initializer.
		this.themeName = new TrackedValue<String>(null);
		this.fillStyles = new FillFormatCollectionEffective();
		this.lineStyles = new LineFormatCollectionEffective();
		this.effectStyles = new EffectStyleCollectionEffective();
		this.backgroundFillStyles = new FillFormatCollectionEffective();
	}

	@Override
	void resetStyles()
	{
		this.themeName.setValue(null);
		this.fillStyles.reset();
		this.lineStyles.clear();
		this.effectStyles.reset();
		this.backgroundFillStyles.reset();
	}

	@Override
	public final IFillFormatCollectionEffectiveData getFillStyles(Color styleColor)
	{
		return resolveFillStyles(ArgbColor.fromColor(styleColor));
	}

	IFillFormatCollectionEffectiveData resolveFillStyles(ArgbColor styleColor)
	{
		// The caller's color becomes the first color of the pair, the second color is null, and no
		// slide is passed.
		this.fillStyles.resolveStyledColors(null, new FormatColorPair(new FloatColor(styleColor), null));

		return this.fillStyles;
	}

	@Override
	public final ILineFormatCollectionEffectiveData getLineStyles(Color styleColor)
	{
		return resolveLineStyles(ArgbColor.fromColor(styleColor));
	}

	ILineFormatCollectionEffectiveData resolveLineStyles(ArgbColor styleColor)
	{
		this.lineStyles.resolveStyledColors(null, new FormatColorPair(new FloatColor(styleColor), null));

		return this.lineStyles;
	}

	@Override
	public final IEffectStyleCollectionEffectiveData getEffectStyles(Color styleColor)
	{
		return resolveEffectStyles(ArgbColor.fromColor(styleColor));
	}

	IEffectStyleCollectionEffectiveData resolveEffectStyles(ArgbColor styleColor)
	{
		this.effectStyles.resolveStyledColors(null, new FormatColorPair(new FloatColor(styleColor), null));

		return this.effectStyles;
	}

	@Override
	public final IFillFormatCollectionEffectiveData getBackgroundFillStyles(Color styleColor)
	{
		return resolveBackgroundFillStyles(ArgbColor.fromColor(styleColor));
	}

	IFillFormatCollectionEffectiveData resolveBackgroundFillStyles(ArgbColor styleColor)
	{
		this.backgroundFillStyles.resolveStyledColors(null, new FormatColorPair(new FloatColor(styleColor), null));

		return this.backgroundFillStyles;
	}

	TrackedValue<String> themeName = new TrackedValue<String>();
	FillFormatCollectionEffective fillStyles;
	LineFormatCollectionEffective lineStyles;
	EffectStyleCollectionEffective effectStyles;
	FillFormatCollectionEffective backgroundFillStyles;

	final String getThemeName()
	{
		return themeName.getValue();
	}

	void copyStylesFrom(FormatSchemeEffectiveData source)
	{
		if (source == null)
		{
			return;
		}

		this.themeName.copyValueFrom(source.themeName.copy());
		this.fillStyles.copyFrom(source.fillStyles);
		this.lineStyles.copyFrom(source.lineStyles);
		this.effectStyles.copyFrom(source.effectStyles);
		this.backgroundFillStyles.copyFrom(source.backgroundFillStyles);
	}

	void loadFormatScheme(FormatScheme source)
	{
		super.loadFrom(source);

		// The first argument tells whether the source value is present: the name counts only when
		// non-empty, and each collection only when non-null with at least one entry.
		themeName.setValueIf(!StringHelper.isNullOrEmpty(source.getName()), source, source.getName());
		this.fillStyles.setCollection(source.getFillStyles() != null && source.getFillStyles().size() > 0, source.getFillStyles());
		this.lineStyles.setCollection(source.getLineStyles() != null && source.getLineStyles().size() > 0, source.getLineStyles());
		this.effectStyles.setCollection(source.getEffectStyles() != null && source.getEffectStyles().size() > 0, source.getEffectStyles());
		this.backgroundFillStyles.setCollection(source.getBackgroundFillStyles() != null && source.getBackgroundFillStyles().size() > 0, source.getBackgroundFillStyles());
	}

	/**
	 * Empty here: colors are resolved on each request by the get...Styles methods instead.
	 */
	@Override
	void resolveStyledColors(IBaseSlide slide, FormatColorPair styledColors)
	{
	}

	@Override
	void resolveFontDatas(IBaseSlide slide)
	{
	}

	/**
	 * Null gives false. The theme name is not compared, so two schemes with different names but
	 * equal styles count as equal.
	 */
	boolean isStyleEqual(FormatSchemeEffectiveData scheme)
	{
		if (scheme == null)
		{
			return false;
		}

		return this.fillStyles.equalsCollection(scheme.fillStyles) && this.lineStyles.equalsCollection(scheme.lineStyles)
				&& this.effectStyles.equalsCollection(scheme.effectStyles)
				&& this.backgroundFillStyles.equalsCollection(scheme.backgroundFillStyles);
	}

	@Override
	boolean isEqualTo(BaseEffectiveData data)
	{
		// Null reaches isStyleEqual and gives false; any other BaseEffectiveData subtype makes the
		// cast throw ClassCastException.
		return isStyleEqual((FormatSchemeEffectiveData) data);
	}

	@Override
	void loadFrom(Object source)
	{
		loadFormatScheme((FormatScheme) source);
	}

	@Override
	void copyFrom(BaseEffectiveData source)
	{
		// Null leaves everything unchanged; any other BaseEffectiveData subtype makes the cast
		// throw ClassCastException.
		copyStylesFrom((FormatSchemeEffectiveData) source);
	}
}
