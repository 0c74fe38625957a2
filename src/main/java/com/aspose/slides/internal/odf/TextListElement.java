/*
 * Models a list item: optional number text followed by an ordered mix of paragraph, heading,
 * nested list and soft-page-break children. readXml builds each known child by passing the reader
 * to that child's own constructor and stores it with its element name in children. writeTo writes
 * the number first, then replays the children in order, casting each value by its stored name.
 * createChild, reached through getChildFactory, appends an empty child of a named kind to the same
 * list.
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

public class TextListElement extends OdfElementBase
{
	/**
	 * Text of the number child. It is kept outside children and is always written before them.
	 */
	private String number;
	/**
	 * Ordered element name and element pairs, so mixed content keeps its sequence on write.
	 */
	private List<NamedValue> children;
	private NamedValue.Factory childFactory;

	private static final AttributeNameTable childNames;

	static /* constructor */
	{
		// Index 0 is number and is handled as text. Indices 1 to 4 are the element kinds stored in
		// children and dispatched by the same index in writeTo and createChild.
		childNames = new AttributeNameTable("number", "p", "h", "list", "soft-page-break");
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		String startElementName = reader.getLocalName();
		parseAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean nonRecursive = false;
		// node type 15 closes the element, node type 1 opens a child element
		while ((nonRecursive && !reader.isEof() || reader.read()) &&
			(reader.getNodeType() != XmlReader.END_ELEMENT ||
				!StringHelper.areEqual(reader.getLocalName(), startElementName)))
		{
			nonRecursive = false;

			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;

			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 0:
					// readString gathers the number's text. When the reader is not then on an
					// empty element, the loop keeps reading and appending text until it stands on
					// an end tag.
					number = reader.readString();
					if (reader.isEmptyElement()) continue;
					while (reader.getNodeType() != XmlReader.END_ELEMENT)
					{
						reader.read();
						String val0 = reader.readString();
						number = StringHelper.concat6(number, val0);
					}
					continue;
					
				case 1:
					{
						// The child's constructor consumes that child's subtree from the shared
						// reader, so the loop resumes after it.
						ParagraphElement child = new ParagraphElement(reader);
						children.addItem(new NamedValue("p", child));
						continue;
					}
					
				case 2:
					{
						HeadingElement child = new HeadingElement(reader);
						children.addItem(new NamedValue("h", child));
						continue;
					}
					
				case 3:
					{
						ListElement child = new ListElement(reader);
						children.addItem(new NamedValue("list", child));
						continue;
					}
					
				case 4:
					{
						PlainElement2 child = new PlainElement2(reader);
						children.addItem(new NamedValue("soft-page-break", child));
						continue;
					}
					
					default:
						reader.skip();
						// The reader is already beyond the skipped element, so the next loop test
						// skips read and only checks for end of input.
						nonRecursive = true;
						break;
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
	}

	/* Construct from XML */
	public TextListElement(XmlReader reader)
	{
		load(reader);
	}
	
	/* Construct empty */
	public TextListElement()
	{
		initialize();
	}

	@Override
	protected void reset()
	{
		children = new List<NamedValue>();
	}

	@Override
	protected void initFactory()
	{
		childFactory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextListItemContentElementData.AddTextElementsInternal(System.String)";
			}
			@Override
			public NamedValue create(String elementName) {
				return createChild(elementName);
			}
		};
	}

	@Override
	protected void initChildren()
	{
	}

	@Override
	public void writeTo(String tagName,	UriMappingWriter writer, String aliasUri)
	{
		writer.writeStartElement(tagName, aliasUri, null);
		if (number != null)
			writeTextElement("text", writer, "number", number, false);
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue each0 = (NamedValue)iterator.next();
				// The cast in each case must match the type stored under that name by readXml or
				// createChild. A mismatch would throw ClassCastException.
				switch (childNames.indexOf(each0.getName()))
				{
					case 1:
						((ParagraphElement)each0.getValue()).writeElement("text", writer, each0.getName());
						break;
					case 2:
						((HeadingElement)each0.getValue()).writeElement("text", writer, each0.getName());
						break;
					case 3:
						((ListElement)each0.getValue()).writeElement("text", writer, each0.getName());
						break;
					case 4:
						((PlainElement2)each0.getValue()).writeElement("text", writer, each0.getName());
						break;
				}
			}
		}
		finally
		{
			// Disposes the iterator in finally when it implements IDisposable, even if writing a
			// child threw.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		writer.writeEndElement();
	}

	public final NamedValue.Factory getChildFactory()
	{
		return childFactory;
	}

	/**
	 * Appends before returning, so the caller gets an entry already in children. "number" (index
	 * 0) and unknown names throw instead.
	 */
	private NamedValue createChild(String elementName)
	{
		NamedValue val;
		switch (childNames.indexOf(elementName))
		{
			case 1:
				val = new NamedValue("p", new ParagraphElement());
				break;
			case 2:
				val = new NamedValue("h", new HeadingElement());
				break;
			case 3:
				val = new NamedValue("list", new ListElement());
				break;
			case 4:
				val = new NamedValue("soft-page-break", new PlainElement2());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", elementName));
		}

		children.addItem(val);
		return val;
	}

	public final NamedValue[] getChildren()
	{
		// Returns the children as a new array, so adding to or removing from the array does not
		// change the list.
		return children.toArray(new NamedValue[] {  });
	}

	public static abstract class Factory extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public static abstract class ChildFactory extends com.aspose.slides.ms.System.DelegateBase
	{
		
		/**
		 * Delegate type whose create produces a TextListElement.
		 */
		public abstract TextListElement create();	}

	public static abstract class ChildBase extends com.aspose.slides.ms.System.Delegate
	{
	}
}
