package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Word run (w:r) inside run content such as TrackedRun, SmartTag and CustomXmlRunElement. The
 * revision ids are kept as read; the text children (t, delText, instrText) keep their text and the
 * empty run items (tab, br, cr, noBreakHyphen, softHyphen) are kept as empty elements, all in
 * document order. Other children are skipped.
 */
public class Run extends ElementBase3
{
	private static final AttributeNameTable childNames = new AttributeNameTable(new String[]{"t", "delText", "instrText", "tab", "br", "cr", "noBreakHyphen", "softHyphen"});

	private String rsidRPr;
	private String rsidDel;
	private String rsidR;
	private List<NamedValue> items = new List<NamedValue>();

	public Run(XmlReader reader)
	{
		parseFrom(reader);
	}

	public Run()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			String name = reader.getLocalName();
			if ("rsidRPr".equals(name)) rsidRPr = reader.getValue();
			else if ("rsidDel".equals(name)) rsidDel = reader.getValue();
			else if ("rsidR".equals(name)) rsidR = reader.getValue();
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean unprocessedElement = false;
		while ((unprocessedElement && !reader.isEof() || reader.read()) && !((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			unprocessedElement = false;
			if (reader.getNodeType() != XmlReader.ELEMENT) continue;
			int index = childNames.indexOf(reader.getLocalName());
			if (index >= 0 && index <= 2)
			{
				String name = reader.getLocalName();
				String text = "";
				if (!reader.isEmptyElement())
				{
					// Text is gathered up to the child's end tag.
					while (reader.read() && reader.getNodeType() != XmlReader.END_ELEMENT)
					{
						text = StringHelper.concat(text, reader.getValue());
					}
				}
				items.addItem(new NamedValue(name, text));
			}
			else if (index > 2)
			{
				items.addItem(new NamedValue(reader.getLocalName(), new SkippedContentElementData(reader)));
			}
			else
			{
				reader.skip();
				unprocessedElement = true;
			}
		}
	}

	@Override
	protected void reset()
	{
		rsidRPr = null;
		rsidDel = null;
		rsidR = null;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
		items = new List<NamedValue>();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		if (rsidRPr != null) writer.writeUriAttribute("rsidRPr", rsidRPr);
		if (rsidDel != null) writer.writeUriAttribute("rsidDel", rsidDel);
		if (rsidR != null) writer.writeUriAttribute("rsidR", rsidR);
		Iterator<NamedValue> iterator = items.iterator();
		while (iterator.hasNext())
		{
			NamedValue item = iterator.next();
			if (item.getValue() instanceof String)
			{
				writeTextElement(prefix, writer, item.getName(), (String)item.getValue(), true);
			}
			else
			{
				((SkippedContentElementData)item.getValue()).writeElement(prefix, writer, item.getName());
			}
		}
		writer.writeEndElement();
	}

	/** Child items in document order: text children hold a String, the others an empty element. */
	public final List<NamedValue> getItems()
	{
		return items;
	}
}
