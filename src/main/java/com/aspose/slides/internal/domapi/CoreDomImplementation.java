package com.aspose.slides.internal.domapi;

import com.aspose.slides.internal.dom2.DocumentTypeBase;

/**
 * The core DOM implementation: makes documents and hands out the implementations of the other
 * features.
 */
public interface CoreDomImplementation
{
	/**
	 * A new document whose default namespace is the URI; the document type, when not null,
	 * becomes its first child.
	 */
	DomDocument createDocument(String namespaceUri, String qualifiedName, DocumentTypeBase doctype);

	Object getFeature(String feature, String version);

	/** Whether this implementation has the feature ("CORE", "CSS", "LS"). */
	boolean supports(String feature, String version);
}
