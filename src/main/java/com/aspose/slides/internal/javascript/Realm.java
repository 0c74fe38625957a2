/*
 * Builds one script realm: a root Object prototype with no prototype of its own, and the Error,
 * Number, String, RegExp and Array prototypes each inheriting from it, plus one shared call
 * context.
 */
package com.aspose.slides.internal.javascript;

/**
 * The built-in classes a script runs with, all inheriting one Object prototype, and the context
 * of its calls.
 */
public class Realm {
	private final ScriptClass errorClass;
	private final NumberClass numberClass;
	private final StringClass stringClass;
	private final RegExpClass regExpClass;
	private final ObjectFactory objectFactory;
	/**
	 * One context for the whole realm: each call replaces the return value it holds.
	 */
	private final CallContext currentContext = new CallContext();

	public Realm() {
		JsObject objectPrototype = new JsObject(null);
		objectFactory = new ObjectFactory(objectPrototype, new JsObject(objectPrototype));
		errorClass = new ScriptClass(new JsObject(objectPrototype));
		numberClass = new NumberClass(new JsObject(objectPrototype));
		stringClass = new StringClass(new JsObject(objectPrototype));
		// RegExp must come after the lines that assign the Number class, the String class and the
		// object factory, because it takes all three.
		regExpClass = new RegExpClass(new JsObject(objectPrototype), numberClass, stringClass, objectFactory);
	}

	public final CallContext getCurrentContext() {
		return currentContext;
	}

	public final ScriptClass getErrorClass() {
		return errorClass;
	}

	public final NumberClass numbers() {
		return numberClass;
	}

	public final StringClass primitives() {
		return stringClass;
	}

	public final RegExpClass regExps() {
		return regExpClass;
	}

	public final ObjectFactory objectFactory() {
		return objectFactory;
	}

	public final FontCollection undefinedValue() {
		return Undefined.INSTANCE;
	}
}
