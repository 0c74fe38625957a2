/*
 * Checks an fo:list-item-label as its children arrive and passes its start and end to the event
 * handler. validateChildNode sets blockItemFound at the first block-level child, and endOfNode
 * reads it to report a label with no block child.
 */
package com.aspose.slides.internal.fo2;

/**
 * Node for fo:list-item-label. Its content is "marker* (%block;)+": markers first, then at least one
 * block-level child.
 */
public class ListItemLabel extends com.aspose.slides.internal.document.Context
{
	private com.aspose.slides.internal.properties.BlockProperty keepTogether;

	/** Set once a block-level child came; markers after it are out of order. */
	private boolean blockItemFound = false;

	public ListItemLabel(com.aspose.slides.internal.svg4.FoNode parent)
	{
		super(parent);
	}

	@Override
	public void bind(com.aspose.slides.internal.svg4.PropertyList context)
	{
		super.bind(context);
		// Until bind runs, getKeepTogether returns null.
		keepTogether = context.get(131).getBlockProperty();
	}

	@Override
	public void startOfNode()
	{
		super.startOfNode();
		getFoEventHandler().startListItemLabel(this);
	}

	@Override
	public void endOfNode()
	{
		// This can only be known at the end, for example for a label that holds only markers or
		// nothing at all.
		if (!blockItemFound)
		{
			missingChildElementError("marker* (%block;)+");
		}
		getFoEventHandler().endListItemLabel(this);
	}

	@Override
	public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition position, String namespaceUri, String localName)
	{
		// Children of other namespaces are not checked here. For marker, block, marker, the third
		// child raises the out-of-order error, and blockItemFound stays true afterwards.
		if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", namespaceUri))
		{
			if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(localName, "marker"))
			{
				if (blockItemFound)
				{
					nodesOutOfOrderError(position, "fo:marker", "(%block;)");
				}
			}
			else if (!isBlockItem(namespaceUri, localName))
			{
				invalidChildError(position, namespaceUri, localName);
			}
			else
			{
				blockItemFound = true;
			}
		}
	}

	public final com.aspose.slides.internal.properties.BlockProperty getKeepTogether()
	{
		return keepTogether;
	}

	@Override
	public String getLocalName()
	{
		return "list-item-label";
	}

	@Override
	public int getNameId()
	{
		return 43;
	}
}
