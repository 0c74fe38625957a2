/*
 * Models an element with optional ax:persistence and r:id attributes and a list of ocxPr children,
 * each parsed and written as a FontElement3. Parsing fills persistence and relationshipId from the
 * attributes, then appends each ocxPr child in document order and skips others. Writing emits the
 * attributes only when they are set, then writes the children with the ax prefix. reset supplies
 * the defaults that the writer tests against: -1 for persistence and an empty list for fonts.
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

public class OcxElement extends ElementBase3
{
    /**
     * -1 means unset. reset stores that value and writeElement omits the attribute for it; a
     * parsed value is whatever ValueConverter.parse returns.
     */
    private int persistence;

    /**
     * Null when absent. When present, writing also makes sure the r prefix is declared.
     */
    private String relationshipId;

    private List<FontElement3> fonts;
    private FontElement3.FontOrPictureFactory fontFactory;
    private FontElement3.FontOrPictureHandler fontAppender;

    /**
     * Position 0 is the child name, and positions 1 and 2 are attribute names. The child switch
     * tests only case 0 and the attribute switches only cases 1 and 2.
     */
    private static final AttributeNameTable ocxNames = new AttributeNameTable("ocxPr", "ax:persistence", "r:id");        

    @Override
    protected void parseElement(XmlReader reader)
    {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean state = false;
        // After a skip the reader already stands on the next node, so no read is needed then.
        while ((state && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            state = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;

            switch (ocxNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // The child parses its own subtree. Every ocxPr is added, so repeated children
                    // give several list items.
                    FontElement3 obj = new FontElement3(reader);
                    fonts.addItem(obj);
                    continue;
                default: state = true;
                    reader.skip();
                    continue;
            }
        }
    }


    private void readAttributes(XmlReader reader)
    {
        boolean handled = false;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;                

            handled = true;
            // The first match is made by the attribute's name as written. If that misses, the
            // second switch looks up the name returned by qualifiedName, and unmatched attributes
            // are ignored.
            switch (ocxNames.indexOf(reader.getName()))
            {
                case 1:
                    persistence = ValueConverter.parse(reader.getValue());
                    continue;
                case 2:
                    relationshipId = reader.getValue();
                    continue;
                default: handled = false; break;
            }
            if (handled)
                continue;

            switch (ocxNames.indexOf(qualifiedName(reader)))
            {
                case 1:
                    persistence = ValueConverter.parse(reader.getValue());
                    break;
                case 2:
                    relationshipId = reader.getValue();
                    break;
                default: break;
            }
        }
        // Returns the reader to the element node so parseElement can test isEmptyElement and walk
        // the children.
        reader.moveToElement();
    }

    public OcxElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public OcxElement()
    {            
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Writing compares persistence against -1, so this default keeps an unset value out of the
        // output.
        this.persistence = -1;
        // parseElement and createFont both add to this list, so it has to exist before either
        // runs.
        this.fonts = new List<FontElement3>();
    }

    @Override
    protected void initDelegates()
    {
        this.fontFactory = new FontElement3.FontOrPictureFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ax_CT_FontElementData.AddOcxPrInternal()";
            }

            @Override
            public FontElement3 create()
            {
                return OcxElement.this.createFont();
            }
        };
        this.fontAppender = new FontElement3.FontOrPictureHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ax_CT_FontElementData.AppendOcxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ax_CT_OcxPrElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (persistence != -1)
        {
            writer.writeUriAttribute("ax:persistence", ValueConverter.format(persistence));
        }
        if (relationshipId != null)
        {
            // r:id needs a prefix bound to the relationships namespace. It is declared here only
            // when no enclosing element has already bound one.
            if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            {
                writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }
            writer.writeUriAttribute("r:id", relationshipId);
        }
        // Children are written in list order, each as ax:ocxPr. The iterator is disposed in
        // finally when it implements IDisposable, even if a write throws.
        Iterator iterator = fonts.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((FontElement3) iterator.next()).writeElement("ax", writer, "ocxPr");
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    // Creates a new child element and appends it to the list.
    private FontElement3 createFont()
    {
        // Each call adds one more child, so there is no single-instance check like the one in the
        // other factories.
        FontElement3 font = new FontElement3();
        this.fonts.addItem(font);
        return font;
    }

}
