/*
 * Keeps a target fixed at construction and data that can change. Null data, whether passed to the
 * constructor or to setNodeValue, is stored as the empty string, so getNodeValue never returns
 * null.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.ms.System.StringHelper;

/**
 * A processing instruction (type 7): its target is the node name and its data the node value.
 */
public class ProcessingInstructionNode extends ElementContext
{
	private final String target;
	private String data;

	public ProcessingInstructionNode(String target, String data, XmlDocument2 document)
	{
		super(document);
		this.target = target;
		this.data = data == null ? StringHelper.EMPTY : data;
	}

	public final String getTarget()
	{
		return target;
	}

	@Override
	public String getNodeName()
	{
		return target;
	}

	@Override
	public String getNodeValue()
	{
		return data;
	}

	@Override
	public void setNodeValue(String value)
	{
		data = value == null ? StringHelper.EMPTY : value;
	}

	@Override
	public byte getNodeType()
	{
		return 7;
	}

	@Override
	public ElementContext cloneNode(boolean deep)
	{
		// The deep flag is not read; the copy is made by the owning document from the current
		// target and data.
		return asXmlDocument().createProcessingInstruction(target, data);
	}
}
