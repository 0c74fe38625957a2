/*
 * Holds an ordered list of CellFormatXf entries and an optional count attribute. Reading fills the
 * list from each "xf" child in document order, skips other elements, and takes count from the
 * attributes. reset installs an empty list and the absent marker for count. Items can also be
 * appended by calling create on the delegate returned by getAddXfHandler, which routes to addXf.
 * writeElement emits count only when it is set, then every entry under the "ssml" prefix.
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

public class CellStyleXfs extends ElementBase3
{
    public abstract static class XfAppender extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void apply(CellStyleXfs target);
    }

    public abstract static class XfFactory extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * The returned delegate is created in initDelegates; its create method appends a fresh empty
     * CellFormatXf and returns it for the caller to fill.
     */
    public final CellFormatXf.AddDelegate getAddXfHandler()
    {
        return addXfHandler;
    }

    private CellFormatXf addXf()
    {
        CellFormatXf item = new CellFormatXf();
        // Appending makes the new item part of the output at once, after all existing entries.
        xfs.addItem(item);
        return item;
    }

    /**
     * Not derived from xfs; a caller must keep it in line with the list size through setCount.
     */
    private long count;
    private List<CellFormatXf> xfs;
    private CellFormatXf.AddDelegate addXfHandler;
    private CellFormatXf.SetDelegate appendXfHandler;
    private static final AttributeNameTable ATTRIBUTES =
            new AttributeNameTable("xf","count");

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
                    // Entries are appended in the order they appear in the document, which is the
                    // order writeElement replays.
                    case 0:
                        CellFormatXf newItem = new CellFormatXf(reader);
                        xfs.addItem(newItem);
                        break;
                    default:
                        // Unrecognised children, including one named "count", are skipped and set
                        // the recovery flag, so the following node is examined without another
                        // read.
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
                    // Masked to 32 bits, e.g. a parsed 4294967296 becomes 0.
                    count = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    handled = true;
                    break;
            }

            if (!handled)
            {
                switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
                {
                    case 1:
                        count = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public CellStyleXfs(XmlReader reader)
    {
        parseFrom(reader);
    }

    public CellStyleXfs()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // parseElement and addXf both add to xfs, so the list must exist before either runs.
        count = 4294967295L;
        xfs = new List<CellFormatXf>();
    }

    @Override
    protected void initDelegates()
    {
        addXfHandler = new CellFormatXf.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleXfsElementData.AddXfInternal()";
            }

            @Override
            public CellFormatXf create()
            {
                return CellStyleXfs.this.addXf();
            }
        };
        // Carries only an identifier; no behaviour is attached to it here.
        appendXfHandler = new CellFormatXf.SetDelegate()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleXfsElementData.AppendXfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData)";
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

        // Example: after setCount(-1L) the masked value is 0xFFFFFFFF, so count is omitted just as
        // when it was never set.
        if ((count & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("count", XmlValueConverter.uintToString(count));

        {
            Iterator<CellFormatXf> enumerator =
                    xfs.iterator();
             try {
                 while (enumerator.hasNext())
                 {
                    enumerator.next().writeElement("ssml", writer, "xf");
                 }
             } finally {
                 // The finally block disposes the iterator only if it implements IDisposable, and
                 // does so even when writing an entry throws.
                 if (TypeCasts.isDisposableIterator(enumerator, IDisposable.class))
                   ((IDisposable) enumerator).dispose();
             }
        }

        writer.writeEndElement();
    }

    /**
     * Stores the value unmasked; writeElement applies the 32-bit mask when deciding whether to
     * emit it.
     */
    public final void setCount(long value)
    {
        this.count = value;
    }
}
