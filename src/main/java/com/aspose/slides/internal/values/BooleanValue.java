/*
 * Wraps one boolean as an XMP value. It can be built from a flag, from text parsed by
 * Boolean.parse, or left false by default, and it writes back through Boolean.formatBoolean.
 */
package com.aspose.slides.internal.values;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmpvalue.XmpValue;
import com.aspose.slides.ms.System.Boolean;
import com.aspose.slides.ms.System.StringHelper;

public final class BooleanValue extends XmpValue {
	public BooleanValue(boolean value) {
		setValue(value);
	}

	public BooleanValue() {
		this(false);
	}

	/**
	 * Null or empty text throws before any parsing, so an empty string never becomes false.
	 */
	public BooleanValue(String value) {
		if (StringHelper.isNullOrEmpty(value))
			throw new ArgumentNullException("value");
		setValue(Boolean.parse(value));
	}

	public final boolean getValue() {
		return value;
	}

	private boolean value;

	public final void setValue(boolean value) {
		this.value = value;
	}

	@Override
	public String toXmpString() {
		return Boolean.formatBoolean(getValue());
	}
}
