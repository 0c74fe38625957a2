/*
 * Models a list element with an optional style name, a tri-state continue-numbering flag, at most
 * one header and an ordered run of items. Parsing reads attributes, then turns list-header
 * children into a TextListElement and appends each list-item child as an OdfListItem, skipping any
 * other child. Two of the four delegates expose addHeader and addItem as factories so outside code
 * can build children in place; the other two only carry identifiers. writeElement writes the
 * attributes, then the header, then every item in list order, all under the text prefix.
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

public class ListElement extends ElementBase3
{
	private String styleName;
	/**
	 * Tri-state: -1 is absent, 1 writes "true", and any other value writes "false".
	 */
	private byte continueNumbering;
	private TextListElement header;
	/**
	 * Created in reset; parseElement, addItem and writeElement all dereference it, so reset must
	 * have run before any of them.
	 */
	private List<OdfListItem> items;
	private TextListElement.ChildFactory addHeaderDelegate;
	private TextListElement.ChildBase setHeaderDelegate;
	private OdfListItem.ListItemFactory addItemDelegate;
	private OdfListItem.ListItemHandler appendItemDelegate;
	
	/**
	 * Indices 0 and 1 are unprefixed because they match child local names; 2 and 3 match prefixed
	 * attribute names, and the case numbers below rely on this order.
	 */
	private static final AttributeNameTable keys = new AttributeNameTable(
                    "list-header",
                    "list-item", "text:style-name", "text:continue-numbering");
	
	@Override
	protected void parseElement(XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        
        boolean needRead = false;
        while ((needRead && !reader.isEof()) || reader.read())
        {
            // Stop at the end tag of this element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), startName))
            {
                return;
            }
            needRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (keys.getIndex(reader.getLocalName()))
                {
                    case 0 /* text:list-header */:
                    {
                        // While parsing, a second list-header silently replaces the first, unlike
                        // addHeader, which refuses a second header.
                        header = new TextListElement(reader);
                        break;
                    }
                    case 1 /* text:list-item */:
                    {
                        // Items are appended as they are met, so list order follows document
                        // order; needRead stays false because the item parser stops on its own end
                        // tag.
                        OdfListItem item = new OdfListItem(reader);
                        this.items.addItem(item);
                        break;
                    }
                    default:
                        reader.skip();
                        needRead = true;
                        break;
                }
            }
        }
        return;
    }
	
	private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean known = true;
            switch (keys.getIndex(reader.getName()))
            {
                case 2 /* text:style-name */:
                    styleName = reader.getValue();
                    break;
				case 3 /* text:continue-numbering */:
					continueNumbering = parseTriState(reader.getValue());
					break;
                default:
                    known = false;
                    break;
            }

            // Retry the lookup with the attribute key resolved by the base class
            if (!known)
            {
                // Second pass with the base-class name for attributes whose raw name matched
                // nothing; it repeats the first switch's cases.
                switch (keys.getIndex(qualifiedName(reader)))
                {
                    case 2 /* text:style-name */:
                        styleName = reader.getValue();
                        break;
					case 3 /* text:continue-numbering */:
						continueNumbering = parseTriState(reader.getValue());
						break;
                }
            }
        }

        reader.moveToElement();
    }
		
	public ListElement(XmlReader reader)
	{
		parseFrom(reader);
	}
	public ListElement()
	{
		initDefaults();
	}
	@Override
	protected void reset()
	{
		continueNumbering = -1;
		// A fresh list per reset, so items left from an earlier state are dropped.
		items = new List<OdfListItem>();
	}
	@Override
	protected void initDelegates()
    {
		// The header and item factories route create() to addHeader and addItem, so children made
		// through them are attached to this list immediately.
		this.addHeaderDelegate = new TextListElement.ChildFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListElementData.AddListHeaderInternal()";
			}
			@Override
			public TextListElement create() {
				return addHeader();
			}
		};
        this.setHeaderDelegate = new TextListElement.ChildBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListElementData.SetListHeaderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextListItemContentElementData)";
			}
        };
		this.addItemDelegate = new OdfListItem.ListItemFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListElementData.AddListItemInternal()";
			}
			@Override
			public OdfListItem create() {
				return addItem();
			}
		};
        this.appendItemDelegate = new OdfListItem.ListItemHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListElementData.AppendListItemInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListItemElementData)";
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
        if (this.styleName != null)
            writer.writeUriAttribute("text:style-name", this.styleName);
		// Leaves the attribute out when continueNumbering is still -1.
		if (continueNumbering != -1)
			writer.writeUriAttribute("text:continue-numbering", continueNumbering == 1 ? "true" : "false");
        if (header != null)
            header.writeTo("text", writer, "list-header");
        // The header goes before any item, matching the order in which the parser accepts them.
        Iterator<OdfListItem> iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                iterator.next().writeElement("text", writer, "list-item");
            }
        }
        finally
        {
            // Runs in finally so the iterator is disposed even when writing an item throws, and
            // only when it implements IDisposable.
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

	public final TextListElement.ChildFactory getAddHeaderDelegate() {
		return addHeaderDelegate;
	}
	/**
	 * Throws if a header already exists, whether it came from parsing or an earlier call;
	 * otherwise it stores and returns a new empty header for the caller to fill.
	 */
	private TextListElement addHeader() {
		if (header != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <list_header> element can be added.");
		}
		header = new TextListElement();
		return header;
	}

	public final OdfListItem.ListItemFactory getAddItemDelegate() {
		return addItemDelegate;
	}
	/**
	 * The new item is appended before it is returned, so the caller fills an item that is already
	 * part of the list.
	 */
	private OdfListItem addItem() {
		OdfListItem item = new OdfListItem();
		items.addItem(item);
		return item;
	}

	public final String getStyleName() {
		return styleName;
	}

	public final void setStyleName( String styleName ) {
		this.styleName = styleName;
	}

	public final TextListElement getHeader() {
		return header;
	}

	/**
	 * Converts the list with toArray into an OdfListItem array.
	 */
	public final OdfListItem[] getItems() {
		return items.toArray(new OdfListItem[] {});
	}
}
