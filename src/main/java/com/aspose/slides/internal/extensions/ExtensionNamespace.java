package com.aspose.slides.internal.extensions;

/**
 * The namespace of the extension elements and properties (fox:external-document, fox:alt-text).
 */
public final class ExtensionNamespace
{
	/** The prefix the extension names are written with. */
	public static final String PREFIX = "fox";

	private ExtensionNamespace()
	{
	}
}
