package com.aspose.slides.internal.javascript;

/**
 * Makes plain objects and arrays that inherit the realm's Object and Array prototypes.
 */
public final class ObjectFactory {
	private final JsObject objectPrototype;
	private final JsObject arrayPrototype;

	public ObjectFactory(JsObject objectPrototype, JsObject arrayPrototype) {
		this.objectPrototype = objectPrototype;
		this.arrayPrototype = arrayPrototype;
	}

	public final JsObject createObject() {
		return new JsObject(objectPrototype);
	}

	public final FontCollection createArray(FontCollection[] items) {
		return new ArrayObject(arrayPrototype, items);
	}
}
