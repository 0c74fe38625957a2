/*
 * Represents a fox:external-document element in an FO tree. bind copies values out of the property
 * list into fields that the GraphicsProperties getters return, and reports a missing "src" when
 * the string read into prefix is empty. startOfNode and endOfNode bracket the element with
 * startExtension and endExtension calls on the document handler, and every child element is
 * rejected.
 */
package com.aspose.slides.internal.extensions;

import com.aspose.slides.internal.datatypes.Datatype;
import com.aspose.slides.internal.fonodes.BaseNode;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.internal.svg4.GraphicsProperties;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.units.Length;

public class FopExtensions extends BaseNode implements GraphicsProperties
{
	public FopExtensions(FoNode parent)
	{
		super(parent);
	}

	@Override
	public void bind(PropertyList propertyList)
	{
		super.bind(propertyList);
		// The numbers are ids in the property list. Each value is stored once here, and the
		// getters return these fields, which stay null or 0 until bind runs.
		charEntities = propertyList.get(17).getDatatype();
		elementNames = propertyList.get(78).getLength();
		attributeNames = propertyList.get(80).getLength();
		nodeTypeCode = propertyList.get(87).getEnum();
		childNodes = propertyList.get(115).getLength();
		textNodes = propertyList.get(127).getDatatype();
		elementTypeCode = propertyList.get(169).getEnum();
		attributeTypeCode = propertyList.get(215).getEnum();
		documentTypeCode = propertyList.get(245).getEnum();
		entityReferences = propertyList.get(264).getLength();
		prefix = (propertyList.get(232).getString());
		// Both null and an empty string count as missing, and the error names "src" rather than
		// the field.
		if (prefix == null || (prefix.length() == 0))
		{
			reportMissingProperty("src");
		}
	}

	@Override
	public void startOfNode()
	{
		super.startOfNode();
		// The base start runs first and the extension event after it, while endOfNode reverses
		// this order, so extension events nest inside the node's own start and end.
		getDocumentHandler().startExtension(this);
	}

	@Override
	public void endOfNode()
	{
		getDocumentHandler().endExtension(this);
		super.endOfNode();
	}

	/**
	 * The handler of the tree. When it takes only the core events, one that drops the extension's
	 * events stands in (inferred: the layout itself has no use for an external document).
	 */
	private com.aspose.slides.internal.svg4.NodeVisitor getDocumentHandler()
	{
		com.aspose.slides.internal.svg4.NodeVisitor handler = com.aspose.slides.internal.svg4.NodeVisitor.of(this);
		// The handler is looked up on every call and not cached. When none is found, startOfNode
		// and endOfNode each get their own new DelegatingFoHandler.
		return handler != null ? handler : new com.aspose.slides.internal.svg4.DelegatingFoHandler();
	}

	@Override
	public void validateChildNode(INodePosition pos, String tagName, String strData)
	{
		// Called for every child element, so this element accepts none.
		invalidChildError(pos, tagName, strData);
	}

	@Override
	public final Datatype getTextNodes()
	{
		return textNodes;
	}

	private Datatype charEntities;
	@Override
	public final Datatype getCharEntities()
	{
		return charEntities;
	}

	private Length elementNames;
	@Override
	public final Length getElementNames()
	{
		return elementNames;
	}

	private Length attributeNames;
	@Override
	public final Length getAttributeNames()
	{
		return attributeNames;
	}

	private int attributeTypeCode;
	@Override
	public final int getAttributeTypeCode()
	{
		return attributeTypeCode;
	}

	private int elementTypeCode;
	@Override
	public final int getElementTypeCode()
	{
		return elementTypeCode;
	}

	private int nodeTypeCode;
	@Override
	public final int getNodeTypeCode()
	{
		return nodeTypeCode;
	}

	private int documentTypeCode;
	@Override
	public final int getDocumentTypeCode()
	{
		return documentTypeCode;
	}

	@Override
	public String getNamespaceURI()
	{
		// This URI, the "fox" prefix and the local name together identify the element this node
		// stands for.
		return "http://xmlgraphics.apache.org/fop/extensions";
	}

	@Override
	public String getNamespacePrefix()
	{
		return "fox";
	}

	@Override
	public String getLocalName()
	{
		return "external-document";
	}

	private String prefix;
	private Length childNodes;
	private Datatype textNodes;
	private Length entityReferences;
}
