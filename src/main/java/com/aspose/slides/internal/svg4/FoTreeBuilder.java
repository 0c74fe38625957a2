package com.aspose.slides.internal.svg4;

import com.aspose.slides.internal.export.HandlerFactory;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.resolver.ResolverContext;
import com.aspose.slides.internal.xmlsax.INamespaceCollection;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.internal.xmlsax.NodePosition;
import com.aspose.slides.internal.xmlsax.XmlContentHandler;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Builds the formatting object tree from the events of an XSL-FO document. Each element becomes a
 * node made by the binding of its namespace (FontElementMapping for XSL-FO), gets its property list
 * from its attributes and goes through the node's building steps; text goes into CharacterData
 * children of the objects that hold mixed content. The nodes hand their start and end to the
 * FoHandler of the output format, which lays them out.
 */
public class FoTreeBuilder implements XmlContentHandler
{
	/** The makers of the handlers, one per output format (by MIME type). */
	private static final HandlerFactory[] HANDLER_FACTORIES = { new com.aspose.slides.internal.aps.ApsHandlerFactory() };

	private final ResolverContext userAgent;
	private final NamespaceRegistry elementMappingRegistry;
	private final FoHandler foEventHandler;

	private FoNode rootFObj;
	private FoNode currentFObj;
	private PropertyList currentPropertyList;

	/** The text of the current element not yet added to it (see flushText). */
	private CharacterData pendingText;

	/** The position of the node the reader reports next. */
	private INodePosition locator;

	/** Set once the document started: a builder reads one document. */
	private boolean used;

	/**
	 * A builder for one document of the output format (a MIME type). The handler that receives the
	 * objects is the one the context gives, else the one the format's handler factory makes; the
	 * format's output goes where the context says (e.g. its list of boxes), not to the stream.
	 */
	public FoTreeBuilder(String outputFormat, ResolverContext userAgent, ByteStream stream)
	{
		this.userAgent = userAgent;
		this.elementMappingRegistry = userAgent.getFactory().getRequestManager();
		if (!elementMappingRegistry.hasNamespace(FoNode.FO_URI))
		{
			elementMappingRegistry.register(new FontElementMapping());
		}
		this.foEventHandler = createFoEventHandler(outputFormat, userAgent);
	}

	private static FoHandler createFoEventHandler(String outputFormat, ResolverContext userAgent)
	{
		if (userAgent.getSvgContext() != null)
		{
			return userAgent.getSvgContext();
		}
		for (HandlerFactory factory : HANDLER_FACTORIES)
		{
			if (factory.isSupported())
			{
				for (String mimeType : factory.getMimeTypes())
				{
					if (StringHelper.equalsOrdinal(mimeType, outputFormat))
					{
						return factory.createLayout(userAgent);
					}
				}
			}
		}
		throw new com.aspose.slides.exceptions.ArgumentException(StringHelper.concat("Don't know how to handle \"", outputFormat, "\" as an output format."));
	}

	public final FoHandler getFoEventHandler()
	{
		return foEventHandler;
	}

	public final ResolverContext getUserAgent()
	{
		return userAgent;
	}

	@Override
	public void setPosition(INodePosition position)
	{
		this.locator = position;
	}

	/** A copy of the current position: the reader changes the one it hands over. */
	private INodePosition getEffectiveLocator()
	{
		return locator == null ? null : new NodePosition(locator);
	}

	@Override
	public void startDocument()
	{
		if (used)
		{
			throw new IllegalStateException("The FO tree builder cannot be reused.");
		}
		used = true;
		rootFObj = null;
		foEventHandler.startDocument();
	}

	@Override
	public void endDocument()
	{
		currentFObj = null;
		foEventHandler.endDocument();
	}

	@Override
	public void startPrefixMapping(String prefix, String uri)
	{
		// Elements and attributes come with their namespace URI resolved.
	}

	@Override
	public void endPrefixMapping(String prefix)
	{
		// See startPrefixMapping.
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qualifiedName, INamespaceCollection attributes)
	{
		INodePosition position = getEffectiveLocator();
		if (currentFObj != null)
		{
			flushText();
			if (StringHelper.equalsOrdinal(FoNode.FO_URI, currentFObj.getNamespaceURI()))
			{
				currentFObj.validateChildNode(position, namespaceUri, localName);
			}
		}

		FoNode foNode = elementMappingRegistry.lookupMapping(namespaceUri, localName, position).createElement(currentFObj);
		if (rootFObj == null)
		{
			rootFObj = foNode;
			rootFObj.getFormattingContext().setFoEventHandler(foEventHandler);
		}
		PropertyList propertyList = null;
		if (StringHelper.equalsOrdinal(FoNode.FO_URI, foNode.getNamespaceURI()))
		{
			propertyList = foNode.createPropertyList(currentPropertyList);
		}
		foNode.processNode(localName, position, attributes, propertyList);

		if (currentFObj != null)
		{
			currentFObj.addChildNode(foNode);
		}
		currentFObj = foNode;
		// Inside a marker the lists stay the marker's own (see GlyphWriter); they are not parents
		// of the lists that follow.
		if (propertyList != null && !inMarkerContext(foNode))
		{
			currentPropertyList = propertyList;
		}
		if (!foNode.inMarker() || isMarker(foNode))
		{
			foNode.startOfNode();
		}
	}

	@Override
	public void endElement2(String namespaceUri, String localName, String qualifiedName)
	{
		if (currentFObj == null)
		{
			throw new IllegalStateException(StringHelper.concat("End of ", qualifiedName, " where no element is open."));
		}
		flushText();
		if (!currentFObj.inMarker() || isMarker(currentFObj))
		{
			currentFObj.endOfNode();
		}
		if (currentPropertyList != null && currentPropertyList.getFObj() == currentFObj && !inMarkerContext(currentFObj))
		{
			currentPropertyList = currentPropertyList.getParentPropertyList();
		}
		currentFObj = currentFObj.getParent();
	}

	/** fo:marker has element id 44. */
	private static boolean isMarker(FoNode node)
	{
		return node.getNameId() == 44;
	}

	/** Whether the node is an fo:marker or lies inside one. */
	private static boolean inMarkerContext(FoNode node)
	{
		return isMarker(node) || node.inMarker();
	}

	/**
	 * Text of the current element. An object with mixed content keeps it in a CharacterData child
	 * (one for each run of text between child elements); any other node takes it as it will (a
	 * foreign element keeps it, a formatting object without text drops it).
	 */
	@Override
	public void characters(char[] buffer, int start, int length)
	{
		if (currentFObj == null)
		{
			return;
		}
		if (currentFObj instanceof MixedFoObject)
		{
			if (pendingText == null)
			{
				pendingText = new CharacterData(currentFObj);
				pendingText.setLocator(getEffectiveLocator());
				if (!currentFObj.inMarker())
				{
					pendingText.bind(currentPropertyList);
				}
			}
			pendingText.addCharacters(buffer, start, length, null, null);
		}
		else
		{
			currentFObj.addCharacters(buffer, start, length, currentPropertyList, getEffectiveLocator());
		}
	}

	/** See characters(char[], int, int). */
	public void characters(String text)
	{
		char[] chars = StringHelper.toCharArray(text);
		characters(chars, 0, chars.length);
	}

	/**
	 * Ends the pending run of text and adds it to the current object, before a child element or
	 * the end of the object.
	 */
	private void flushText()
	{
		if (pendingText != null)
		{
			CharacterData text = pendingText;
			pendingText = null;
			if (!text.inMarker())
			{
				text.endOfNode();
			}
			currentFObj.addChildNode(text);
		}
	}

	@Override
	public void ignorableWhitespace(char[] buffer, int start, int length)
	{
		// White space between elements is not content of the tree.
	}

	@Override
	public void entityReference(String name)
	{
		// The reader resolves entities itself; an unresolved one adds no content.
	}

	@Override
	public void processingInstruction(String target, String data)
	{
		// Processing instructions are not part of the formatting objects.
	}
}
