package com.aspose.slides.internal.javascript;

/**
 * A string, number or boolean as an object, so that it reaches the methods of its class through
 * the prototype. Its type, string form and number are those of the wrapped value.
 */
public class JsWrapper extends JsObject {
	public JsWrapper(JsObject prototype, Object value) {
		super(prototype, value);
	}
}
