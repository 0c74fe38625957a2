/*
 * Reads and writes an index entry template: a text:style-name attribute plus an ordered list of
 * child entries of four kinds (page number, text, span and tab stop). parseElement builds a typed
 * element for each recognised child and stores it in entries under its element name. writeElement
 * writes entries back in the same order and picks the cast from the stored name.
 * addIndexEntriesInternal, reached through the resolver factory, appends an empty entry of a
 * requested kind. entries is created in reset, which must run before anything is added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/// <summary> Index entry content: page numbers, texts, spans and tab stops.</summary>
public class IndexEntries extends ElementBase3
{
	private String styleName;
	/**
	 * Kept in document order; each NamedValue pairs an element name with its element object, and
	 * that name decides the cast on write.
	 */
	private List<NamedValue> entries;
	private NamedValue.Factory resolver;
	/**
	 * Indexes 0 to 3 name child elements and index 4 the style attribute; parsing, writing and
	 * addIndexEntriesInternal share this table, so its order must match their case labels.
	 */
	private static final AttributeNameTable entryKeys = new AttributeNameTable("index-entry-page-number",
	"index-entry-text",
	"index-entry-span",
	"index-entry-tab-stop",
	"text:style-name");
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		String rootPath = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Becomes true after reader.skip(), which already moves past the skipped subtree, so the
		// next loop test checks for end of input instead of reading again.
		boolean skipChecks = false;
		// node type 15 is an end element
		while ((skipChecks && !reader.isEof() || reader.read())
		&& (reader.getNodeType() != XmlReader.END_ELEMENT
		|| !StringHelper.equalsOrdinal(reader.getLocalName(),rootPath)))
		{
			skipChecks = false;
			// node type 1 is an element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				int index = entryKeys.indexOf(reader.getLocalName());
				switch (index)
				{
					
					case 0:
					{
						TextStyleNameRefElement value = new TextStyleNameRefElement(reader);
						// Stored under the element name so that writeElement can map it back to
						// TextStyleNameRefElement through entryKeys.
						entries.addItem(new NamedValue("index-entry-page-number", value));
						break;
					}
					case 1:
					{
						TextStyleNameElement value2 = new TextStyleNameElement(reader);
						entries.addItem(new NamedValue("index-entry-text", value2));
						break;
					}
					case 2:
					{
						StyledTextElement value3 = new StyledTextElement(reader);
						entries.addItem(new NamedValue("index-entry-span", value3));
						break;
					}
					case 3:
					{
						TabStopElement value4 = new TabStopElement(reader);
						entries.addItem(new NamedValue("index-entry-tab-stop", value4));
						break;
					}
					default:
						// Unrecognised children are skipped with their whole subtree; so is a
						// child named text:style-name, because index 4 has no case here.
						skipChecks = true;
						reader.skip();
						break;
				}
			}
		}
	}
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}
			boolean found = true;
			int key = entryKeys.indexOf(reader.getLocalName());
			switch (key)
			{
				case 4: 
					styleName = reader.getValue();
					break;
				default: 
					found = false;
					break;
			}
			if (!found)
			{
				// Retried with the qualified name because the table holds the style attribute with
				// its text: prefix.
				key = entryKeys.indexOf(qualifiedName(reader));
				switch (key)
				{
					case 4: 
						styleName = reader.getValue();
						break;
				}
			}
		}
		reader.moveToElement();
	}
	
	/// <summary> Constructor for deserialize.</summary>
	public IndexEntries(XmlReader reader)
	{
		this.parseFrom(reader);
	}
	
	public IndexEntries()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		this.entries = new List<NamedValue>();
	}
	
	@Override
	protected void initDelegates()
	{
		// Wraps addIndexEntriesInternal as a NamedValue.Factory; each create call appends a new
		// entry to this instance's list.
		resolver = new NamedValue.Factory() 
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextIllustrationIndexEntryContentElementData.AddIndexEntriesInternal(System.String)";
			}
			
			@Override
			public NamedValue create(String qName)
			{
				return IndexEntries.this.addIndexEntriesInternal(qName);
			}
		};
	}
	
	@Override
	protected void createChildren()
	{
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Written without a null check, so what a missing style name produces depends on
		// writeUriAttribute.
		writer.writeUriAttribute("text:style-name", styleName);
		Iterator<NamedValue> iterator = entries.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue entry = iterator.next();
				// An entry whose name is not one of the four kinds matches no case and is left out
				// of the output.
				switch (entryKeys.indexOf(entry.getName()))
				{
					case 0:
					{
						((TextStyleNameRefElement)entry.getValue()).writeElement("text", writer, entry.getName());
						break;
					}
					case 1:
					{
						((TextStyleNameElement)entry.getValue()).writeElement("text", writer, entry.getName());
						break;
					}
					case 2:
					{
						((StyledTextElement)entry.getValue()).writeElement("text", writer, entry.getName());
						break;
					}
					case 3:
					{
						((TabStopElement)entry.getValue()).writeElement("text", writer, entry.getName());
						break;
					}
				}
			}
		}
		finally
		{
			// Runs in finally so the iterator is released even when writing a child throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
	
	/**
	 * Example: index-entry-tab-stop gives index 3, so an empty TabStopElement is wrapped, appended
	 * and returned for filling; an unknown name throws before anything is appended.
	 */
	private NamedValue addIndexEntriesInternal(String qName)
	{
		NamedValue e;
		switch (entryKeys.indexOf(qName))
		{
			case 0:
			{
				e = new NamedValue("index-entry-page-number", new TextStyleNameRefElement());
				break;
			}
			case 1:
			{
				e = new NamedValue("index-entry-text", new TextStyleNameElement());
				break;
			}
			case 2:
			{
				e = new NamedValue("index-entry-span", new StyledTextElement());
				break;
			}
			case 3:
			{
				e = new NamedValue("index-entry-tab-stop", new TabStopElement());
				break;
			}
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ",qName));
		}
		
		entries.addItem(e);
		return e;
	}
	
	public static abstract class EntryResolver extends Delegate
	{
	}
	
	public static abstract class EntryHandle extends Delegate
	{
	}
}
