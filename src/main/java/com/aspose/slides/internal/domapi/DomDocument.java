package com.aspose.slides.internal.domapi;

import com.aspose.slides.internal.xmldom.Comment;
import com.aspose.slides.internal.xmldom.Text;

/**
 * A document: the root of a tree and the factory of the nodes that go into it.
 */
public interface DomDocument extends DomNode
{
	DocumentNode createElement(String tagName);

	DocumentNode createElementNS(String namespaceUri, String qualifiedName);

	Comment createComment(String data);

	Text createTextNode(String data);

	AttributeNode createAttribute(String name);

	/**
	 * The document type node, or null when the document has none.
	 */
	com.aspose.slides.internal.dom2.DocumentTypeBase getDocumentType();

	/**
	 * The configuration the parser and the normalization read their parameters from.
	 */
	DomConfiguration getDomConfig();

	/**
	 * The pool the document's serializers take their text outputs from.
	 */
	com.aspose.slides.internal.serialization.WriterPool getWriterPool();
}
