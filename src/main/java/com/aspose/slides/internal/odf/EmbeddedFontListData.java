/*
 * Models a list element holding embedded font entries, each an EmbeddedFontList. Parsing builds
 * one entry per embeddedFont child, in document order, and skips all other children. writeElement
 * writes the entries back in list order as p:embeddedFont inside this element. Entries added
 * without parsing come through the item adder delegate from initDelegates, which calls
 * addEmbeddedFont. The list is created in reset, which must run before any parsing or adding.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class EmbeddedFontListData extends ElementBase3
{
    /**
     * Entries in the order read or added; an empty list writes just the start and end tags of this
     * element.
     */
    private List<EmbeddedFontList> embeddedFonts;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader parentNode)
    {
        java.lang.String nodeName = parentNode.getName();
        readAttributes(parentNode);
        if (parentNode.isEmptyElement())
            return;

        // After a skipped child the reader has already moved on, so it is not read again.
        boolean flag = false;
        while (((flag == true) ? !parentNode.isEof() : false) || parentNode.read())
        {
            flag = false;
            if (parentNode.getNodeType() == XmlReader.END_ELEMENT)
            {
                if (StringHelper.areEqual(parentNode.getName(), nodeName))
                    break;

                continue;
            }

            if (parentNode.getNodeType() == XmlReader.ELEMENT)
            {
                java.lang.String name = parentNode.getName();
                // CHILD_NAMES has the single entry "embeddedFont". Any other child is skipped by
                // skip and not kept.
                switch (CHILD_NAMES.indexOf(name))
                {
                case 0:
                {
                    // The child parses itself from the reader, which is positioned at its start
                    // tag, and is then appended.
                    EmbeddedFontList embeddedFont = new EmbeddedFontList(parentNode);
                    embeddedFonts.addItem(embeddedFont);
                    break;
                }

                default:
                {
                    parentNode.skip();
                    flag = true;
                    continue;
                }
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader parentNode)
    {
    }

    public EmbeddedFontListData(com.aspose.slides.ms.System.Xml.XmlReader parentNode)
    {
        parseFrom(parentNode);
    }

    public EmbeddedFontListData()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        embeddedFonts = new List<EmbeddedFontList>();
    }

    public abstract static class EmbeddedFontListSetter extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    @Override
    protected void initDelegates()
    {
        itemAdder = new EmbeddedFontListData.EmbeddedFontDelegate();
        itemAppender = new EmbeddedFontListData.EmbeddedFontAppender();
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable CHILD_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[]
    {
        "embeddedFont"
    });

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Disposal in the finally block runs only when the iterator implements IDisposable, and it
        // runs even if a write throws.
        Iterator<EmbeddedFontList> enumerator = embeddedFonts.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                EmbeddedFontList embeddedFont = enumerator.next();
                // Each entry is written under the fixed prefix p and the name embeddedFont,
                // whatever prefix this list uses.
                embeddedFont.writeElement("p", writer, "embeddedFont");
            }
        }
        finally
        {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(enumerator, IDisposable.class))
            {
                ((IDisposable)enumerator).dispose();
            }

        }

        writer.writeEndElement();
    }

    public abstract static class EmbeddedFontListFactory extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract EmbeddedFontListData create();
    }

    private EmbeddedFontList.ItemAdder itemAdder;
    private EmbeddedFontList.ItemAppender itemAppender;

    public final EmbeddedFontList.ItemAdder getItemAdder()
    {
        return itemAdder;
    }

    /**
     * Backs the item adder delegate: the new entry is empty and already part of the list when
     * returned, so the caller fills it in place. Unlike the single-entry adders elsewhere, nothing
     * limits how many entries are added.
     */
    private EmbeddedFontList addEmbeddedFont()
    {
        EmbeddedFontList embeddedFont = new EmbeddedFontList();
        embeddedFonts.addItem(embeddedFont);
        return embeddedFont;
    }

    final class EmbeddedFontDelegate extends EmbeddedFontList.ItemAdder
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListElementData.AddEmbeddedFontInternal()";
        }

        @Override
        public EmbeddedFontList invoke()
        {
            return EmbeddedFontListData.this.addEmbeddedFont();
        }
    }

    final class EmbeddedFontAppender extends EmbeddedFontList.ItemAppender
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListElementData.AppendEmbeddedFontInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData)";
        }
    }

    public final EmbeddedFontList[] getEmbeddedFonts()
    {
        // Returns the entries as an array, in list order.
        return embeddedFonts.toArray(new EmbeddedFontList[0]);
    }
}
