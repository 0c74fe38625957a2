/*
 * Serves as the factory the document layer asks for documents, document types, parsers,
 * serializers and LS input and output objects, most of them built around the builder given to the
 * constructor. Feature support is decided by looking the name up in a fixed table of three names,
 * with the version ignored. getFeature ignores both arguments and returns this same object. That
 * is how a caller such as Document.serialize reaches the NodeFactory methods through a cast.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.forms.FormsDocument;
import com.aspose.slides.internal.serialization.NodeSerializer;
import com.aspose.slides.internal.jpeg10.NodeFactory;
import com.aspose.slides.internal.serialization.TextOutput;
import com.aspose.slides.internal.input.IInputSource;
import com.aspose.slides.internal.input.IDocumentParser;
import com.aspose.slides.internal.nodes.NodeVisitor;
import com.aspose.slides.internal.text3.ResourceSource;
import com.aspose.slides.internal.text3.SegmentParser;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.htmlwriter.HtmlNodeWriter;
import com.aspose.slides.ms.System.StringHelper;

public class DomImplementation implements com.aspose.slides.internal.features.FeatureSupport, com.aspose.slides.internal.domapi.CoreDomImplementation, NodeFactory
{
	/**
	 * Consulted only by getFeatureLookup; supports does not use it.
	 */
	private com.aspose.slides.internal.features.FeatureRegistry stringFactory = new com.aspose.slides.internal.features.FeatureRegistry();
	private NodeVisitor nodeFactory = new NodeVisitor();
	private XhtmlDocumentBuilder environment;

	public DomImplementation(XhtmlDocumentBuilder environment)
	{
		this.environment = environment;
	}

	@Override
	public boolean supports(String feature, String version)
	{

		// An index of 0, 1 or 2 means CORE, CSS or LS was found; any other result gives false.
		switch (supportedFeatures.indexOf(feature))
		{
			case 0:
			case 1:
			case 2:
				return true;
		}

		return false;
	}
	private static final AttributeNameTable supportedFeatures = new AttributeNameTable("CORE", "CSS", "LS");

	public com.aspose.slides.internal.dom2.DocumentTypeBase createDocumentType(String name, String prefix, String localName)
	{
		// The two trailing identifiers are always passed as null.
		return new DocumentTypeNode(name, prefix, localName, null, null);
	}

	@Override
	public final XmlDocument2 createDocument(String name, String prefix, com.aspose.slides.internal.dom2.DocumentTypeBase localName)
	{
		// Always creates a FormsDocument over the shared builder. The first argument becomes the
		// URI bound to the empty prefix, and the document type is attached only when one is given.
		XmlDocument2 doc = new FormsDocument(environment);
		doc.getNamespaceManager().addNamespace(StringHelper.EMPTY, name);
		if (localName != null)
		{
			doc.setDocumentType(localName);
		}
		return doc;
	}

	@Override
	public final Object getFeature(String feature, String version)
	{
		return this;
	}

	@Override
	public final com.aspose.slides.internal.features.FeatureLookup getFeatureLookup(String qualifiedName, String namespaceUri)
	{
		return stringFactory.lookup(qualifiedName, namespaceUri);
	}

	public final NodeVisitor getNodeFactory()
	{
		return nodeFactory;
	}

	@Override
	public final IDocumentParser createTreeWalker(int whatToShow, String expandEntityReferences)
	{
		// Mode 2 of the low 16 bits is rejected
		if ((whatToShow & 65535) == 2)
		{
			// Only the exact value 2 after masking is refused: for example, 65538 masks to 2 and
			// throws, while 3 is accepted.
			throw new com.aspose.slides.internal.errors.CodedException((byte)9, "NOT_SUPPORTED_ERR");
		}
		// whatToShow is otherwise unused; the parser gets a fixed 1, the builder and the second
		// argument.
		return new SegmentParser(1, environment, expandEntityReferences);
	}

	@Override
	public final NodeSerializer createNamedNodeMap()
	{
		// A new writer bound to the builder is made on each call.
		return new HtmlNodeWriter(environment);
	}

	@Override
	public final IInputSource createTextNode()
	{
		return new com.aspose.slides.internal.domls.LsInput();
	}

	@Override
	public final TextOutput createNodeFilter()
	{
		return new TextOutput();
	}
}
