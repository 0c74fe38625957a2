package com.aspose.slides;

/**
 * The effect scheme that goes with a font scheme: the effect styles of the format scheme of the
 * same theme, tracked like the other values of the scheme's effective data.
 */
class EffectSchemeValue extends TrackedValue<EffectStyleCollection> {

	EffectSchemeValue() {
		super(null);
	}

	final void copyFrom(EffectSchemeValue source) {
		copyValueFrom(source);
	}

	final void copyFrom(EffectStyleCollection effectStyles) {
		setValue(effectStyles);
	}
}
