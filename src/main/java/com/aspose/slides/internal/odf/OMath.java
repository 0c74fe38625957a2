package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Math zone (m:oMath). Its math elements are kept in document order, each as a NamedValue whose
 * name is the element's local name (the names MathElementConverter reads). Other children are
 * skipped.
 */
public class OMath extends ElementBase3
{
	private static final AttributeNameTable elementNames = new AttributeNameTable("r", "f", "d", "sSub", "sSup", "sSubSup", "sPre", "rad", "eqArr", "func", "nary", "limLow", "limUpp", "acc", "bar", "box", "groupChr", "borderBox", "m", "oMath");

	private List<NamedValue> elements;

	public OMath(XmlReader reader)
	{
		parseFrom(reader);
	}

	public OMath()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean unprocessedElement = false;
		while ((unprocessedElement && !reader.isEof() || reader.read()) && !((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			unprocessedElement = false;
			if (reader.getNodeType() != XmlReader.ELEMENT) continue;
			String name = reader.getLocalName();
			ElementBase3 item = readElement(name, reader);
			if (item == null)
			{
				reader.skip();
				unprocessedElement = true;
				continue;
			}
			elements.addItem(new NamedValue(name, item));
		}
	}

	/**
	 * Parses the math element the reader stands on (m:r, m:f, m:d, ...) and leaves the reader on
	 * its end; gives null, without reading, for any other name.
	 */
	public static ElementBase3 readElement(String name, XmlReader reader)
	{
		switch (elementNames.indexOf(name))
		{
			case 0: return new RunElement(reader);
			case 1: return new Fraction(reader);
			case 2: return new Delimiter(reader);
			case 3: return new SubScript(reader);
			case 4: return new SSupElement(reader);
			case 5: return new SSubSupElement(reader);
			case 6: return new PreScript(reader);
			case 7: return new Radical(reader);
			case 8: return new EqArray(reader);
			case 9: return new FuncElement(reader);
			case 10: return new NaryElement(reader);
			case 11: return new LimLowElement(reader);
			case 12: return new LimUppElement(reader);
			case 13: return new AccElementData(reader);
			case 14: return new BarParser(reader);
			case 15: return new BoxElementData(reader);
			case 16: return new GroupChrElement(reader);
			case 17: return new BorderBoxParser(reader);
			case 18: return new MathElementData(reader);
			case 19: return new OMath(reader);
			default: return null;
		}
	}

	@Override
	protected void reset()
	{
		elements = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
		elements = new List<NamedValue>();
	}

	/**
	 * Writes each kept element under its own name, with the "m" prefix, in list order.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		for (NamedValue element : elements)
		{
			((ElementBase3)element.getValue()).writeElement("m", writer, element.getName());
		}
		writer.writeEndElement();
	}

	public final List<NamedValue> getElements()
	{
		return elements;
	}

	/** Appends an element (name and element object) at the end. */
	public final void add(NamedValue element)
	{
		elements.addItem(element);
	}

	/**
	 * Delegate that creates a new empty OMath in its owner and returns it. Owners override add or
	 * invoke; the other forwards to it.
	 */
	public abstract static class AddDelegate extends Delegate
	{
		public OMath add()
		{
			return invoke();
		}

		public OMath invoke()
		{
			return add();
		}
	}

	/**
	 * Delegate that appends an OMath built by the caller to its owner. Owners override apply or
	 * invoke; the other forwards to it.
	 */
	public abstract static class AppendDelegate extends Delegate
	{
		public void apply(OMath element)
		{
			invoke(element);
		}

		public void invoke(OMath element)
		{
			apply(element);
		}
	}
}
