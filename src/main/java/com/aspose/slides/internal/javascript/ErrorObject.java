/*
 * Script Error object whose message lives in a "message" property holding a script string.
 * getValue and toString read that property back, and the prototype comes from the realm's Error
 * class.
 */
package com.aspose.slides.internal.javascript;

import com.aspose.slides.ms.System.StringHelper;

public class ErrorObject extends JsObject {

	private Realm realm;

	private String getMessage() {
		return getProperty("message").toString();
	}

	private void setMessage(String message) {
		setProperty("message", realm.primitives().toJsString(message));
	}

	@Override
	public Object getValue() {
		return getMessage();
	}

	@Override
	public String getTypeName() {
		return "Error";
	}

	@Override
	public String toString() {
		return getValue().toString();
	}

	public ErrorObject(Realm realm) {
		// No message gives an empty one.
		this(realm, StringHelper.EMPTY);
	}

	public ErrorObject(Realm realm, String message) {
		super(realm.getErrorClass().getPrototype());
		this.realm = realm;
		setMessage(message);
	}
}
