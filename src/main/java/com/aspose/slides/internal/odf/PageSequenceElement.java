/*
 * Holds an ordered list of MasterPageElement children, read from child elements named page, and
 * writes them back in the same order. parseElement builds a MasterPageElement for each page child
 * and appends it to pages; any other child is skipped. reset allocates the list that both
 * parseElement and writeElement use. initDelegates creates two delegate objects that only report
 * an id string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PageSequenceElement extends ElementBase3
{
    private List<MasterPageElement> pages;
    private MasterPageElement.AddPageDelegate addPageDelegate;

    private MasterPageElement.AppendPageDelegate appendPageDelegate;

    /**
     * This table is matched against child element names in parseElement, not against attributes.
     * readAttributes reads nothing.
     */
    private static final AttributeNameTable attributeTable =
            new AttributeNameTable("page");


    @SuppressWarnings("ConstantConditions")
    @Override
    protected void parseElement(XmlReader reader)
    {
        String rootElement = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean recognized = false;
        while ((recognized && !reader.isEof() || reader.read()) &&
                !(reader.getNodeType() == /*XmlNodeType.EndElement*/XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), rootElement)))
        {
            recognized = /*false*/0 != 0;
            switch (reader.getNodeType())
            {
                case /*XmlNodeType.Element*/XmlReader.ELEMENT:
                    switch (attributeTable.indexOf(reader.getName()))
                    {
                        // The page child is parsed by its own constructor. MasterPageElement's
                        // parseElement stops on the child's end tag, or on the child itself when
                        // it is empty. recognized stays false here, so the next read moves past
                        // it.
                        case 0:
                            MasterPageElement page = new MasterPageElement(reader);
                            this.pages.addItem(page);
                            break;

                        // Non-page children are skipped; recognized stops the loop from reading
                        // again over the node that skip landed on.
                        default:
                            recognized = true;
                            reader.skip();
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    protected void reset()
    {
        // This is the only assignment of pages. parseElement and writeElement both dereference it,
        // so it must run before either of them.
        pages = new List<MasterPageElement>();
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public PageSequenceElement(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public PageSequenceElement()
    {
        super();
        initDefaults();
    }

    @Override
    protected void initDelegates()
    {
        // Each anonymous subclass only returns its fixed id string from getDelegateId.
        addPageDelegate = new MasterPageElement.AddPageDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PageSequenceElementData.AddPageInternal()";
            }
        };
        appendPageDelegate = new MasterPageElement.AppendPageDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PageSequenceElementData.AppendPageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PageElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String localName, UriMappingWriter writer, String defaultNs)
    {
        writer.writeStartElement(localName, defaultNs, null);
        Iterator<MasterPageElement> iterator = pages.iterator();
        try
        {
            while (iterator.hasNext())
            {
                MasterPageElement item = iterator.next();
                // Each page is written with the local name text and the default namespace page, in
                // list order.
                item.writeElement("text", writer, "page");
            }
        }
		finally
		{
			// The iterator is disposed in finally, and only when it implements IDisposable, so it
			// is released even if writing a page throws.
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
    }
}
