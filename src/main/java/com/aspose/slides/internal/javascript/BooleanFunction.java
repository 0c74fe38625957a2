/*
 * Implements the script realm's Boolean methods as a callable ShapeItem. The constructor stores
 * the realm and a method name, and invoke picks its behaviour from that name. It converts the
 * receiver's string form to a script string through the realm, records it as the call's return
 * value and returns it.
 */
package com.aspose.slides.internal.javascript;

import com.aspose.slides.ms.System.StringHelper;

/**
 * Boolean methods, where toString and toLocaleString both return the receiver's string form; any
 * other name throws a ScriptException.
 */
public class BooleanFunction extends ShapeItem {
	private Realm realm;

	/**
	 * Arguments are ignored; the result depends only on the receiver's toString.
	 */
	public final FontCollection booleanToString(FontCollection receiver, FontCollection[] args) {
		return realm.primitives().toJsString(receiver.toString());
	}

	@Override
	public FontCollection invoke(CallContext context, FontCollection receiver, FontCollection[] args) {
		FontCollection result;
		if ("toString".equals(functionName)) {
			result = booleanToString(receiver, args);
		} else if ("toLocaleString".equals(functionName)) {
			result = booleanToString(receiver, args);
		} else {
			throw new ScriptException("unknown boolean function");
		}
		// The result goes to the context as the return value as well as back to the caller.
		context.setReturnValue(result);
		return result;
	}

	@Override
	public String toString() {
		return StringHelper.format("function {0}", getName());
	}

	public BooleanFunction(Realm realm, String functionName, JsObject prototype) {
		super(prototype);
		this.functionName = functionName;
		this.realm = realm;
	}
}
