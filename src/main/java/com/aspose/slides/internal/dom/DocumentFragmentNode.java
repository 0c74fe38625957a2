/*
 * A document-fragment node (type 11) that needs an owner: a null owner throws ArgumentException.
 * Its name is the owner's shared documentFragmentName string, and cloning returns a new empty
 * fragment from the owner whatever deep is.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.dom2.DocumentFragmentBase;

public class DocumentFragmentNode extends ElementContext implements DocumentFragmentBase
{
	public DocumentFragmentNode(XmlDocument2 owner)
	{
		if (owner == null)
		{
			throw new ArgumentException();
		}
		super.setOwnerDocument(owner);
	}

	@Override
	public String getNodeName()
	{
		return this.asXmlDocument().documentFragmentName;
	}

	@Override
	public byte getNodeType()
	{
		return 11;
	}

	@Override
	public ElementContext cloneNode(boolean deep)
	{
		return this.asXmlDocument().createDocumentFragment();
	}

	@Override
	public ElementContext getParent()
	{
		return parent;
	}
	@Override
	public void setParent(ElementContext value)
	{
		parent = value;
	}
	private ElementContext parent;
}
