/*
 * Reads and writes a list property element: a form:property-name and office:value-type pair plus
 * an ordered sequence of list-value children, each parsed into an OfficeValueElement. parseElement
 * reads the attributes first and then appends list values in document order. writeElement writes
 * the two attributes and then the values back in the same order. The value type is held as an int,
 * converted from and to text by ValueTypeConverter3. reset creates the values list, which must
 * already exist before parsing appends to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ListPropertyElement extends ElementBase3
{
	private String propertyName;
	/**
	 * The integer code of office:value-type, which is 0 after reset.
	 */
	private int valueType;
	/**
	 * Kept in document order: appended to while parsing and iterated while writing.
	 */
	private List<OfficeValueElement> values;
	private OfficeValueElement.ValueKindTwo addValueDelegate;
	private OfficeValueElement.ValueKindOne appendValueDelegate;
	private static final AttributeNameTable ATTRIBUTES;
	
	@Override
	protected void parseElement(XmlReader reader) {
		String local = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean doRead = false;
		// after a skipped child the reader already stands on the next node
		while ((doRead && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), local))
			{
				doRead = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					// Only children whose local name is list-value (index 0) become values; any
					// other child is skipped whole, after which the reader already stands on the
					// next node.
					switch (ATTRIBUTES.indexOf(reader.getLocalName()))
					{
						case 0:
							OfficeValueElement listValue = new OfficeValueElement(reader);
							// Values are appended and never replaced, so three list-value children
							// give a list of three entries in that order.
							values.addItem(listValue);
							break;
						default:
							reader.skip();
							doRead = true;
							break;
					}
				}
				continue;
			}
			break;
		}
	}
	
	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute())
		{
			String ns = reader.getPrefix();
			if ("xmlns".equals(ns))
			{
				continue;
			}
			boolean parsed = true;
			switch (ATTRIBUTES.indexOf(reader.getName()))
			{
				case 1:
					propertyName = reader.getValue();
					break;
				case 2:
					// ValueTypeConverter3.parse turns the attribute text into an int code, and
					// format in writeElement turns the code back into text.
					valueType = ValueTypeConverter3.parse(reader.getValue());
					break;
				default:
					parsed = false;
					break;
			}
			if (!parsed)
			{
				// retry with the normalized attribute name
				switch (ATTRIBUTES.indexOf(this.qualifiedName(reader)))
				{
					case 1:
						propertyName = reader.getValue();
						break;
					case 2:
						valueType = ValueTypeConverter3.parse(reader.getValue());
						break;
				}
			}
		}
		// Puts the reader back on the element so that isEmptyElement and read in parseElement act
		// on it.
		reader.moveToElement();
	}
	
	public ListPropertyElement(XmlReader reader) {
		this.parseFrom(reader);
	}
	
	public ListPropertyElement() {
		this.initDefaults();
	}
	
	@Override
	protected void reset() {
		// Sets the value type back to 0 and drops any earlier values by putting a new list in
		// place.
		valueType = 0;
		values = new List<OfficeValueElement>();
	}
	
	@Override
	protected void initDelegates() {
		addValueDelegate = new OfficeValueElement.ValueKindTwo()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListPropertyElementData.AddListValueInternal()";
			}
		};
		appendValueDelegate = new OfficeValueElement.ValueKindOne()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListPropertyElementData.AppendListValueInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListValueElementData)";
			}
		};
	}
	
	@Override
	protected void createChildren() {
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer,
			String localName) {
		writer.writeStartElement(prefix, localName, null);
		// Both attributes are written without a check, even when parsing found neither of them.
		writer.writeUriAttribute("form:property-name", propertyName);
		writer.writeUriAttribute("office:value-type", ValueTypeConverter3.format(valueType));
		Iterator<OfficeValueElement> iterator = values.iterator();
		try
		{
			while (iterator.hasNext())
			{
				OfficeValueElement item = iterator.next();
				// Each value is written with an empty prefix under the local name list-value.
				item.writeElement("", writer, "list-value");
			}
		} finally {
			// The finally block disposes the iterator when it implements IDisposable, so it is
			// released even if a write throws.
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
	
	static {
		// Index 0 names the child element, and 1 and 2 name the attributes; the switch cases
		// depend on these positions.
		ATTRIBUTES = new AttributeNameTable("list-value", "form:property-name", "office:value-type");
	}
}
