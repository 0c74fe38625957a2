package com.aspose.slides.internal.jpeg10;

import com.aspose.slides.internal.serialization.TextOutput;
import com.aspose.slides.internal.input.IDocumentParser;
import com.aspose.slides.internal.input.IInputSource;
import com.aspose.slides.internal.serialization.NodeSerializer;

/**
 * The load and save feature ("LS") of a DOM implementation: it makes the parsers that read
 * documents, the serializers that write them and the input sources parsers read from.
 */
public interface NodeFactory
{
	/** A parser; mode 2 (asynchronous) is not supported. */
	IDocumentParser createTreeWalker(int whatToShow, String expandEntityReferences);

	NodeSerializer createNamedNodeMap();

	IInputSource createTextNode();

	/** An empty destination for a serializer. */
	TextOutput createNodeFilter();
}
