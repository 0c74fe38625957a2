/*
 * Reads and writes a PresentationML tag list: parseElement parses each tag child into a
 * NameValueElement, appends it to a list and skips any other child, and writeElement writes the
 * list under the p prefix in list order. The element has no attributes, so readAttributes does
 * nothing. reset creates the list, which both parsing and writing use without a null check, and
 * addTag, reached through the factory delegate, appends a new empty tag.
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

public class TagListElementData extends ElementBase3
{
	@Override
	protected void parseElement(XmlReader reader)
	{
		// The loop stops at the first end tag with this name; nesting depth is not tracked.
		String closingElement = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// set after an unknown element was skipped, so the reader is already on the next node
		boolean isEmpty = false;
		// When skip has already passed an unknown child, the reader is on the next node: with
		// <tag/><x/><tag/>, the second tag is handled on the following pass without an extra read.
		while ((isEmpty && !reader.isEof()) ||
			reader.read())
		{
			isEmpty = false;
			if (reader.getNodeType() ==
				XmlReader.ELEMENT)
			{
				// Only tag is recognised; every other child is skipped with its subtree.
				switch (elementNames.indexOf(reader.getName()))
				{
					case 0:
						NameValueElement nameValueElement = new NameValueElement(reader);
						tags.addItem(nameValueElement);
						break;
					default:
						reader.skip();
						isEmpty = true;
						break;
				}
			}
			else if (reader.getNodeType() ==
				XmlReader.END_ELEMENT &&
				StringHelper.areEqual(reader.getName(), closingElement))
			{
				break;
			}
		}
	}
	
	/**
	 * Ignoring attributes also leaves the reader on the element node for the isEmptyElement check.
	 */
	private void readAttributes(XmlReader reader)
	{}
	
	public TagListElementData(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	public TagListElementData()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		tags = new List<NameValueElement>();
	}
	
	@Override
	protected void initDelegates()
	{
		addTagDelegate = new NameValueElement.ItemFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TagListElementData.AddTagInternal()";
			}

            @Override
            public NameValueElement create() {
				return addTag();
            }
        };
		appendTagDelegate = new NameValueElement.ItemBase() {
			@Override
			public String getDelegateId(){
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TagListElementData.AppendTagInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_StringTagElementData)";
			}
		};
	}
	
	@Override
	protected void createChildren(){}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		// No namespace declarations are added here; an empty tag list still writes the element,
		// just with no children.
		writer.writeStartElement("p", localName, "http://schemas.openxmlformats.org/presentationml/2006/main");
		Iterator tagIterator = tags.iterator();
		try
		{
			while (tagIterator.hasNext())
			{
				((NameValueElement) tagIterator.next()).writeElement("p", writer, "tag");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(tagIterator, IDisposable.class))
			{
				((IDisposable) tagIterator).dispose();
			}
		}
		writer.writeEndElement();
	}
	
	public final NameValueElement.ItemFactory getAddTagDelegate()
	{
		return this.addTagDelegate;
	}
	
	/**
	 * Appends with no limit; the new tag is written after the tags already in the list.
	 */
	private NameValueElement addTag()
	{
		NameValueElement tag = new NameValueElement();
		tags.addItem(tag);
		return tag;
	}
	
	private List<NameValueElement> tags;
	
	private NameValueElement.ItemFactory addTagDelegate;
	
	private NameValueElement.ItemBase appendTagDelegate;
	
	/**
	 * Returns the tags in list order, and an empty array when there are none.
	 */
	public final NameValueElement[] getTags()
	{
		return tags.toArray(new NameValueElement[0]);
	}
	
	private static final AttributeNameTable elementNames = new AttributeNameTable(
		new String[] {
			"tag",
	});
}
