package com.aspose.slides.internal.javascript;

/**
 * The undefined script value. There is one instance, so callers test for it by identity.
 */
public final class Undefined extends FontCollection {
	public static final Undefined INSTANCE = new Undefined();

	private Undefined() {
		super(null);
	}
}
