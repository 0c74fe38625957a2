/*
 * Holds effective font-scheme data: major and minor font sets, a tracked name and an effect
 * scheme. loadFrom fills it from a FontScheme, and reset clears the values in place. The
 * BaseEffectiveData overrides cast their argument to this type and delegate to copyFields and
 * isSameAs.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

class FontSchemeEffectiveData extends BaseEffectiveData implements IFontSchemeEffectiveData {
	EffectiveFontsData majorFonts;
	EffectiveFontsData minorFonts;
	TrackedValue<String> name;
	EffectSchemeValue effectScheme;

	/**
	 * initialize replaces every field, including name, so all four are non-null after
	 * construction.
	 */
	FontSchemeEffectiveData() {
		name = new TrackedValue<String>();
		initialize();
	}

	private void initialize() {
		majorFonts = new EffectiveFontsData();
		minorFonts = new EffectiveFontsData();
		name = new TrackedValue<String>(null);
		effectScheme = new EffectSchemeValue();
	}

	@Override
	void reset() {
		// Clears values on the existing objects rather than creating new ones, so references
		// handed out by getMajor/getMinor stay valid.
		majorFonts.reset();
		minorFonts.reset();
		name.setValue(null);
		effectScheme.setValue(null);
	}

	@Override
	public final IFontsEffectiveData getMinor() {
		return minorFonts;
	}

	@Override
	public final IFontsEffectiveData getMajor() {
		return majorFonts;
	}

	@Override
	public final String getName() {
		return name.getValue();
	}

	/**
	 * Copies from the argument into this instance. A null argument leaves everything unchanged.
	 */
	void copyFields(FontSchemeEffectiveData dst) {
		if (dst == null) {
			return;
		}

		majorFonts.copyFrom(dst.majorFonts);
		minorFonts.copyFrom(dst.minorFonts);
		name.copyValueFrom(dst.name.copy());
		effectScheme.copyFrom(dst.effectScheme);
	}

	void loadFrom(FontScheme slidesFontScheme) {
		super.load(slidesFontScheme);
		// The name is taken only when the scheme's name is non-null and non-empty; otherwise the
		// previous value stays.
		name.setValueIf(!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(slidesFontScheme.getName()), slidesFontScheme, slidesFontScheme.getName());
		// Assumes the scheme's major and minor fonts are Fonts instances; any other type throws
		// ClassCastException.
		majorFonts.loadFonts((Fonts) slidesFontScheme.getMajor());
		minorFonts.loadFonts((Fonts) slidesFontScheme.getMinor());
		effectScheme.copyFrom(slidesFontScheme.getEffectScheme());
	}

	@Override
	void resolveStyledColors(IBaseSlide slide, FormatColorPair owner) {
		throw new NotImplementedException();
	}

	@Override
	void resolveFontDatas(IBaseSlide slide) {
		throw new NotImplementedException();
	}

	/**
	 * A null argument gives false. Otherwise the result is true only when major fonts, minor fonts
	 * and name all match.
	 */
	boolean isSameAs(FontSchemeEffectiveData baseItem) {
		if (baseItem == null) {
			return false;
		}

		return majorFonts.equalsFonts(baseItem.majorFonts) && minorFonts.equalsFonts(baseItem.minorFonts) && TrackedValue.areValuesEqual(name, baseItem.name);
	}

	@Override
	boolean isEqual(BaseEffectiveData baseItem) {
		// An argument of another BaseEffectiveData type throws ClassCastException rather than
		// returning false.
		return isSameAs((FontSchemeEffectiveData) baseItem);
	}

	@Override
	void load(Object src) {
		loadFrom((FontScheme) src);
	}

	@Override
	void copyFrom(BaseEffectiveData dst) {
		copyFields((FontSchemeEffectiveData) dst);
	}
}
