/*
 * Holds an ordered list of animated attribute names and maps it to and from XML, where each name
 * is the text of an attrName child. parseElement appends one string per attrName child that is not
 * self-closing, and addValue appends names directly. writeElement emits every stored name in list
 * order as a p:attrName text element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 Object that specifies the list of attribute names that are being animated.
*/
public class AttributeNameList extends ElementBase3
{
	/**
	 Names of the attributes that are animated.

	*/
	private List<String> values;

	@Override
	protected void parseElement(XmlReader reader) {
		String name = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipAdvance = false;
		// After skip() the reader already sits on the next node, so read() is called again only at
		// end of file.
		while (skipAdvance && !reader.isEof() || reader.read())
		{
			skipAdvance = false;

			// node type 15: end element, 1: element
			if (reader.getNodeType() != XmlReader.END_ELEMENT
					|| !StringHelper.equalsOrdinal(reader.getLocalName(), name)) {
				if (reader.getNodeType() != XmlReader.ELEMENT) {
					continue;
				}

				switch (attributeNames.find(reader.getLocalName()))
				{
					case 0:
						{
							// Starts from the element node's own value, then appends the value of
							// each node read until an end element is reached. Text split across
							// several nodes is therefore joined into one name.
							String v = reader.getValue();
							// A self-closing attrName has no text and adds no entry.
							if(reader.isEmptyElement()){
								continue;
							}

							while(reader.getNodeType() != XmlReader.END_ELEMENT){
								reader.read();
								v = StringHelper.concat6(v ,reader.getValue());
							}
							// Entries keep document order, duplicates included.
							values.addItem(v);
						}
						break;

					default:
						reader.skip();
						skipAdvance = true;
				}
			}
			else {
				break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
	}

	private static final AttributeNameTable attributeNames;

	static
	{
		attributeNames = new AttributeNameTable("attrName");
	}

	
	public AttributeNameList(XmlReader reader)
	{
		parseFrom(reader);
	}

	
	public AttributeNameList()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Starts with an empty list, for which writeElement writes an element with no attrName
		// children.
		this.values = new List<String>();
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		Iterator<String> iterator = this.values.iterator();
		try {
			while (iterator.hasNext()) {
				writeTextElement("p", writer ,"attrName" ,iterator.next() ,false);
			}
		} finally {
			// The iterator is disposed in finally when it is disposable, so an exception while
			// writing still releases it.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public final void addValue(String value)
	{

		this.values.addItem(value);
	}

	
	public final String[] getValues()
	{

		// Returns the names as an array in list order.
		return this.values.toArray(new String[0]);
	}

	public abstract static class ValueSetter extends Delegate
	{
	}

	public abstract static class ValueGetter extends Delegate
	{
		public abstract AttributeNameList getTarget();
	}
}
