package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A math argument element (m:e, m:num, m:den, m:sub, m:sup, m:lim and the like). Its child
 * elements are kept in document order, each as raw XML, and written back inside the element under
 * the name the owner passes.
 */
public class MathArgument extends ElementBase3
{
	private List<AnyElement> children;

	public MathArgument(XmlReader reader)
	{
		parseFrom(reader);
	}

	public MathArgument()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		if (reader.isEmptyElement())
			return;
		// After an AnyElement is read the reader already stands on the next node, so no further
		// read is needed.
		for (boolean safeReadNext = false; safeReadNext && !reader.isEof() || reader.read();)
		{
			// Node type 15 is the closing tag, node type 1 an opening tag.
			if ((reader.getNodeType() == 15) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				break;
			safeReadNext = false;
			if (reader.getNodeType() == 1)
			{
				children.addItem(new AnyElement(reader));
				safeReadNext = true;
			}
		}
	}

	@Override
	protected void reset()
	{
		children = new List<AnyElement>();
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
	 * Writes prefix:localName holding the kept children in their input order.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		for (AnyElement child : children)
		{
			child.writeElement("", writer, "");
		}
		writer.writeEndElement();
	}

	public final void writeTo(String prefix, UriMappingWriter writer, String localName)
	{
		writeElement(prefix, writer, localName);
	}

	/**
	 * Delegate that creates a new empty argument in its owner and returns it. Owners override add
	 * or invoke; the other forwards to it.
	 */
	public abstract static class AddDelegate extends Delegate
	{
		public MathArgument add()
		{
			return invoke();
		}

		public MathArgument invoke()
		{
			return add();
		}
	}

	/**
	 * Delegate that appends an argument built by the caller to its owner. Owners override apply
	 * or invoke; the other forwards to it.
	 */
	public abstract static class AppendDelegate extends Delegate
	{
		public void apply(MathArgument element)
		{
			invoke(element);
		}

		public void invoke(MathArgument element)
		{
			apply(element);
		}
	}

	/**
	 * Delegate that creates a new empty argument in its owner and returns it.
	 */
	public abstract static class Adder extends Delegate
	{
		public abstract MathArgument add();
	}

	/**
	 * Delegate that hands an argument to its owner; set forwards to apply.
	 */
	public abstract static class Setter extends Delegate
	{
		public abstract void apply(MathArgument element);

		public final void set(MathArgument element)
		{
			apply(element);
		}
	}
}
