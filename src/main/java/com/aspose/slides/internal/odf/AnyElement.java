package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element of any name kept as its raw outer XML and written back unchanged.
 */
public class AnyElement extends ElementBase3
{
	private String value;

	public AnyElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public AnyElement()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		// readOuterXml returns the whole element, markup included, and moves the reader past it.
		value = reader.readOuterXml();
	}

	@Override
	protected void reset()
	{
		value = null;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Writes the stored XML as it is, under its own name, whatever prefix and localName are
	 * passed. A null value writes nothing.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		if (value != null)
		{
			writer.writeRaw(value);
		}
	}

	public final void writeTo(String prefix, UriMappingWriter writer, String localName)
	{
		writeElement(prefix, writer, localName);
	}

	/**
	 * Raw outer XML of the element.
	 */
	public final String getValue()
	{
		return value;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * Delegate that hands a parsed element to its owner. Owners override one of append, add or
	 * invoke; each of the others forwards to it (append to invoke, invoke to add, add to append).
	 */
	public abstract static class AnyElementAppender extends Delegate
	{
		public void append(AnyElement anyElement)
		{
			invoke(anyElement);
		}

		public void invoke(AnyElement anyElement)
		{
			add(anyElement);
		}

		public void add(AnyElement anyElement)
		{
			append(anyElement);
		}
	}

	/**
	 * Delegate identifying the owner's setter of a single AnyElement child.
	 */
	public abstract static class Setter extends Delegate
	{
	}
}
