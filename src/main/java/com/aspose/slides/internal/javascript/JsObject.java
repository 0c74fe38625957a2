package com.aspose.slides.internal.javascript;

/**
 * A script object: named properties of its own, and a prototype whose properties it inherits. An
 * object that wraps a primitive value takes its type, string and number from that value.
 */
public class JsObject extends FontCollection {
	private final JsObject prototype;

	public JsObject(JsObject prototype) {
		this(prototype, null);
	}

	protected JsObject(JsObject prototype, Object value) {
		super(value);
		this.prototype = prototype;
	}

	/**
	 * The object whose properties this one inherits, or null at the end of the chain.
	 */
	public final JsObject getPrototype() {
		return prototype;
	}

	/**
	 * Reads a property of this object or, when it has none of that name, of the nearest
	 * prototype that has. A property found nowhere is undefined.
	 */
	public final FontCollection getProperty(String name) {
		FontCollection key = new FontCollection(name);
		for (JsObject owner = this; owner != null; owner = owner.prototype) {
			if (owner.hasOwnProperty(key)) {
				return owner.getProperty(key);
			}
		}
		return Undefined.INSTANCE;
	}

	/**
	 * Sets a property on this object itself; its prototypes are left unchanged.
	 */
	public final void setProperty(String name, FontCollection value) {
		setProperty(new FontCollection(name), value);
	}

	/**
	 * The primitive value of the object: the wrapped value, or the object itself when it wraps
	 * none.
	 */
	public Object getValue() {
		return getTarget() != null ? getTarget() : this;
	}

	@Override
	public String getTypeName() {
		return getTarget() != null ? super.getTypeName() : "Object";
	}

	/**
	 * A wrapped value gives its own number; any other object the number its string form holds,
	 * as script converts an object through its string.
	 */
	@Override
	public double toNumber() {
		return getTarget() != null ? super.toNumber() : new FontCollection(toString()).toNumber();
	}

	@Override
	public String toString() {
		return getTarget() != null ? super.toString() : "[object " + getTypeName() + "]";
	}
}
