package com.aspose.slides.internal.javascript;

/**
 * A built-in class of a realm, such as Error: the prototype its instances inherit from.
 */
public class ScriptClass {
	private final JsObject prototype;

	public ScriptClass(JsObject prototype) {
		this.prototype = prototype;
	}

	public final JsObject getPrototype() {
		return prototype;
	}
}
