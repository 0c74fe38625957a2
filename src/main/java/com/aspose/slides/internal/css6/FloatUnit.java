package com.aspose.slides.internal.css6;

import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.ms.System.FloatHelper;

/**
 * A number unit whose type code names its unit (real, em, px, percentage, degree and so on).
 */
class FloatUnit extends AbstractLexicalUnit {
	private final float value;

	FloatUnit(short type, float value, LexicalUnit previous) {
		super(type, previous);
		this.value = value;
	}

	@Override
	public float getFloat() {
		return value;
	}

	@Override
	public String toString() {
		return FloatHelper.toStringStyle(value, StyleSink.formatProvider);
	}
}
