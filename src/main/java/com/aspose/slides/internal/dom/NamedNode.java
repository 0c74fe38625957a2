package com.aspose.slides.internal.dom;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Base of the nodes that hold character data: text, comment and CDATA section. The data is the
 * node's value; offsets and counts are in UTF-16 units.
 */
public abstract class NamedNode extends ElementContext
{
	private String data;

	protected NamedNode(String data, XmlDocument2 document)
	{
		super(document);
		this.data = data == null ? StringHelper.EMPTY : data;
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

	public final String getData()
	{
		return data;
	}

	public final void setData(String value)
	{
		setNodeValue(value);
	}

	public final int getLength()
	{
		return data.length();
	}

	/**
	 * The count characters from offset; a count past the end stops at the end.
	 */
	public final String getSubstring(int offset, int count)
	{
		checkOffset(offset, count);
		return data.substring(offset, offset + Math.min(data.length() - offset, count));
	}

	public final void appendData(String value)
	{
		if (value != null)
		{
			data = data + value;
		}
	}

	public final void insertData(int offset, String value)
	{
		checkOffset(offset, 0);
		data = data.substring(0, offset) + (value == null ? StringHelper.EMPTY : value) + data.substring(offset);
	}

	/**
	 * Removes count characters from offset; a count past the end removes up to the end.
	 */
	public final void removeRange(int offset, int count)
	{
		checkOffset(offset, count);
		data = data.substring(0, offset) + data.substring(offset + Math.min(data.length() - offset, count));
	}

	/**
	 * Checks that the node can take a change of its data: it must belong to a document.
	 */
	protected final void ensureOpen()
	{
		if (getDocument() == null)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException("The node does not belong to a document.");
		}
	}

	private void checkOffset(int offset, int count)
	{
		if (offset < 0 || offset > data.length())
		{
			throw new ArgumentOutOfRangeException("offset");
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count");
		}
	}

	@Override
	public String getTextContent()
	{
		return data;
	}
}
