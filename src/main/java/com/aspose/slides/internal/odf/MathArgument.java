package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A math argument element (m:e, m:num, m:den, m:sub, m:sup, m:lim and the like). Its math elements
 * are parsed as in OMath and kept in document order, the size of its argPr kept apart; any other
 * child is kept as raw XML. All are written back inside the element under the name the owner passes:
 * argPr first, then the math elements, then the other children.
 */
public class MathArgument extends ElementBase3
{
	private List<AnyElement> children;

	private List<NamedValue> elements;

	/**
	 * Value of argPr/argSz (-2 to 2), or null when the argument has none.
	 */
	private Integer argumentSize;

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
			if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				break;
			safeReadNext = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				String name = reader.getLocalName();
				if (StringHelper.equalsOrdinal(name, "argPr"))
				{
					parseArgPr(reader);
					continue;
				}
				ElementBase3 item = OMath.readElement(name, reader);
				if (item != null)
				{
					elements.addItem(new NamedValue(name, item));
					continue;
				}
				children.addItem(new AnyElement(reader));
				safeReadNext = true;
			}
		}
	}

	/**
	 * Reads the m:val of argSz inside argPr and leaves the reader on the end of argPr.
	 */
	private void parseArgPr(XmlReader reader)
	{
		if (reader.isEmptyElement())
			return;
		while (reader.read() && !((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), "argPr")))
		{
			if ((reader.getNodeType() == XmlReader.ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), "argSz"))
			{
				while (reader.moveToNextAttribute())
				{
					if (StringHelper.equalsOrdinal(reader.getLocalName(), "val"))
						argumentSize = Integer.valueOf(Integer.parseInt(reader.getValue().trim()));
				}
				reader.moveToElement();
			}
		}
	}

	@Override
	protected void reset()
	{
		children = new List<AnyElement>();
		elements = new List<NamedValue>();
		argumentSize = null;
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
		if (argumentSize != null)
		{
			writer.writeStartElement(prefix, "argPr", null);
			writer.writeStartElement(prefix, "argSz", null);
			writer.writeUriAttribute("m:val", argumentSize.toString());
			writer.writeEndElement();
			writer.writeEndElement();
		}
		for (NamedValue element : elements)
		{
			((ElementBase3)element.getValue()).writeElement("m", writer, element.getName());
		}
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
	 * The math elements, each named by its local name, in document order.
	 */
	public final List<NamedValue> getElements()
	{
		return elements;
	}

	/** Appends a math element (name and element object) at the end. */
	public final void add(NamedValue element)
	{
		elements.addItem(element);
	}

	public final Integer getArgumentSize()
	{
		return argumentSize;
	}

	public final void setArgumentSize(Integer value)
	{
		argumentSize = value;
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
