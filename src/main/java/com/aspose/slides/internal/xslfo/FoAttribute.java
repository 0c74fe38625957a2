package com.aspose.slides.internal.xslfo;

/**
 * One XSL-FO attribute: a name and its value.
 */
public class FoAttribute {
	private final String name;
	private String value;

	public FoAttribute(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public final String getName() {
		return name;
	}

	public final String getValue() {
		return value;
	}

	final void setValue(String value) {
		this.value = value;
	}
}
