package com.aspose.slides.internal.javascript;

/**
 * The Number class: makes number values that inherit its prototype.
 */
public final class NumberClass extends ScriptClass {
	public NumberClass(JsObject prototype) {
		super(prototype);
	}

	public final FontCollection toJsNumber(double value) {
		return new JsWrapper(getPrototype(), Double.valueOf(value));
	}
}
