package com.aspose.slides.internal.javascript;

/**
 * The String class: makes string values that inherit its prototype. A null string becomes the
 * empty string.
 */
public final class StringClass extends ScriptClass {
	public StringClass(JsObject prototype) {
		super(prototype);
	}

	public final FontCollection toJsString(String value) {
		return new JsWrapper(getPrototype(), value != null ? value : "");
	}
}
