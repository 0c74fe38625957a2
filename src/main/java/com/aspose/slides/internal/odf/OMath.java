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
	private static final AttributeNameTable elementNames = new AttributeNameTable("r", "f", "d", "sSub", "sSup", "sSubSup", "sPre", "rad", "eqArr", "func", "nary", "limLow", "limUpp", "acc", "bar", "box", "groupChr", "borderBox", "m");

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
		while ((unprocessedElement && !reader.isEof() || reader.read()) && !((reader.getNodeType() == 15) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			unprocessedElement = false;
			if (reader.getNodeType() != 1) continue;
			String name = reader.getLocalName();
			ElementBase3 item;
			switch (elementNames.indexOf(name))
			{
				case 0: item = new RunElement(reader); break;
				case 1: item = new Fraction(reader); break;
				case 2: item = new Delimiter(reader); break;
				case 3: item = new SubScript(reader); break;
				case 4: item = new SSupElement(reader); break;
				case 5: item = new SSubSupElement(reader); break;
				case 6: item = new PreScript(reader); break;
				case 7: item = new Radical(reader); break;
				case 8: item = new EqArray(reader); break;
				case 9: item = new FuncElement(reader); break;
				case 10: item = new NaryElement(reader); break;
				case 11: item = new LimLowElement(reader); break;
				case 12: item = new LimUppElement(reader); break;
				case 13: item = new AccElementData(reader); break;
				case 14: item = new BarParser(reader); break;
				case 15: item = new BoxElementData(reader); break;
				case 16: item = new GroupChrElement(reader); break;
				case 17: item = new BorderBoxParser(reader); break;
				case 18: item = new MathElementData(reader); break;
				default:
					reader.skip();
					unprocessedElement = true;
					continue;
			}
			elements.addItem(new NamedValue(name, item));
		}
	}

	@Override
	protected void reset()
	{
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
