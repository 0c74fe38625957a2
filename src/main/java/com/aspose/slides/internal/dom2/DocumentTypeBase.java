package com.aspose.slides.internal.dom2;

/**
 * A document type node: the public and system identifiers of the DOCTYPE.
 */
public interface DocumentTypeBase
{
	String getPublicId();

	String getSystemId();
}
