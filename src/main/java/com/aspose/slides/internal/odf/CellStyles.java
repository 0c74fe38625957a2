/*
 * Holds an ordered list of CellStyleElement entries plus an optional count. parseElement turns
 * each "cellStyle" child into a CellStyleElement, which parses its own subtree, and skips other
 * children. readAttributes reads count as an unsigned 32-bit value. reset creates the empty list
 * and sets count to the absent marker, and writeElement emits count only when it differs from that
 * marker, followed by each entry under the "ssml" prefix. No public member exposes or changes the
 * list or the count.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class CellStyles extends ElementBase3
{
    public abstract static class CellStyleAppender extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void apply(CellStyles target);
    }

    public abstract static class CellStyleFactory extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * Holds 4294967295 when the attribute is absent; parsed values are masked to their low 32
     * bits.
     */
    private long count;
    /**
     * Insertion order is document order, and it is the order written back.
     */
    private List<CellStyleElement> cellStyles;
    /**
     * Both handler fields use the delegate types declared on CellStyleElement and carry only an
     * identifier string set in initDelegates.
     */
    private CellStyleElement.AddExtLstHandler addCellStyleHandler;
    private CellStyleElement.SetExtLstHandler appendCellStyleHandler;
    private static final AttributeNameTable ATTRIBUTES =
            new AttributeNameTable("cellStyle","count");

    @Override
    protected void parseElement(XmlReader reader)
    {
        boolean inRecovery;
        String localName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        inRecovery = false;

        while (true)
        {
            // After reader.skip the reader is already on the next node; reading again without the
            // recovery flag would drop that node.
            if (!(inRecovery && !reader.isEof()) && !reader.read())
                break;

            if (reader.getNodeType() == XmlReader.END_ELEMENT)
            {
                if (StringHelper.equalsOrdinal(reader.getLocalName(), localName))
                    break;
            }

            inRecovery = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // The child's constructor consumes its whole subtree, so the loop resumes
                        // at the node after its end tag.
                        CellStyleElement newItem = new CellStyleElement(reader);
                        cellStyles.addItem(newItem);
                        break;
                    default:
                        reader.skip();
                        inRecovery = true;
                        break;
                }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean handled = false;

            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (ATTRIBUTES.indexOf(reader.getName()))
            {
                case 1:
                    count = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    handled = true;
                    break;
            }

            if (!handled)
            {
                // Retries the lookup with qualifiedName when the reported name did not match.
                switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
                {
                    case 1:
                        count = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }
        // Moves back from the last attribute to the element so isEmptyElement reports on the
        // element.
        reader.moveToElement();
    }

    public CellStyles(XmlReader reader)
    {
        parseFrom(reader);
    }

    public CellStyles()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        count = 4294967295L;
        // parseElement adds items to this list, so reset must create it first.
        cellStyles = new List<CellStyleElement>();
    }

    @Override
    protected void initDelegates()
    {
        addCellStyleHandler = new CellStyleElement.AddExtLstHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStylesElementData.AddCellStyleInternal()";
            }
        };
        appendCellStyleHandler = new CellStyleElement.SetExtLstHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStylesElementData.AppendCellStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleElementData)";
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

        // Example: a count of 4294967295, or any long with those low 32 bits set, is treated as
        // absent and not written.
        if ((count & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("count", XmlValueConverter.uintToString(count));

        {
            Iterator<CellStyleElement> enumerator =
                    cellStyles.iterator();
             try {
                 while (enumerator.hasNext())
                 {
                    enumerator.next().writeElement("ssml", writer, "cellStyle");
                 }
             } finally {
                 // Disposal runs in the finally block, and only for iterators that implement
                 // IDisposable.
                 if (TypeCasts.isDisposableIterator(enumerator, IDisposable.class))
                   ((IDisposable) enumerator).dispose();
             }
        }

        writer.writeEndElement();
    }
}
