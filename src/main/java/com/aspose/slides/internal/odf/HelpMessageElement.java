/*
 * Models a help message element with an optional title, a display flag and a list of text
 * paragraphs. parseElement reads the two attributes, then parses each p child into a
 * ParagraphElement appended in document order, and skips all other children. writeElement writes
 * the title only when it is set and the display flag only when it is true, then writes every
 * paragraph as text:p. The two paragraph delegates only report identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class HelpMessageElement extends ElementBase3
{
    // instance fields

    private String title;
    /**
     * Defaults to false in reset; only true is written.
     */
    private boolean display;
    /**
     * Created in reset and filled by parseElement; written in list order.
     */
    private List<ParagraphElement> paragraphs;
    private ParagraphElement.AddDelegate addParagraphDelegate;
    private ParagraphElement.ParagraphAppendDelegate appendParagraphDelegate;
    // static fields
    private final static com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "p"
            , "table:title"
            , "table:display"
    );

    public abstract static class HelpMessageDelegateBase extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
    {
        // Kept so parsing ends at this element's own end tag.
        String start = r.getLocalName();

        readAttributes(r);

        // An empty element has no paragraphs and no end tag.
        if (r.isEmptyElement())
            return;

        boolean go = false;
        // after a skip the reader already stands on the next node
        while ((go && !r.isEof()) || r.read())
        {
            // 15 = end element
            if (r.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(r.getLocalName(), start))
            {
                break;
            }
            go = false;
            switch (r.getNodeType())
            {
                case XmlReader.ELEMENT:
                    // Matched by local name only, so a p element with any prefix becomes a
                    // paragraph.
                    switch (attributeNames.indexOf(r.getLocalName()))
                    {
                        case 0: // p
                            // The constructor reads the whole paragraph, and the following read
                            // moves past its end.
                            ParagraphElement pNode = new ParagraphElement(r);

                            paragraphs.addItem(pNode);
                            break;

                        default:
                            // Unrecognised children are skipped whole; go keeps the next pass from
                            // reading past a node.
                            r.skip();
                            go = true;
                    }
                    break;
            }
        }

    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
    {
        while (r.moveToNextAttribute())
        {
            boolean go = false;
            if ("xmlns".equals(r.getPrefix()))
                continue;
            // Falls back to qualifiedName only when the name as written matched nothing.
            switch (attributeNames.indexOf(r.getName()))
            {
                case 1: // table:title
                    title = r.getValue();
                    go = true;
                    break;
                case 2: // table:display
                    display = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(r.getValue());
                    go = true;
                    break;
            }

            if (!go)
            {
                switch (attributeNames.indexOf(qualifiedName(r)))
                {
                    case 1: // table:title
                        title = r.getValue();
                        break;
                    case 2: // table:display
                        display = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(r.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element for the empty check and the child loop.
        r.moveToElement();
    }

    public HelpMessageElement(com.aspose.slides.ms.System.Xml.XmlReader r)
    {
        parseFrom(r);
    }

    public HelpMessageElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        display = false;

        paragraphs = new List<ParagraphElement>();
    }

    @Override
    protected void initDelegates()
    {
        // Both delegates only supply an identifier string; neither adds a paragraph here.
        addParagraphDelegate = new ParagraphElement.AddDelegate()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_HelpMessageElementData.AddPInternal()";
            }
        };

        appendParagraphDelegate = new ParagraphElement.ParagraphAppendDelegate()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_HelpMessageElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };

    }

    @Override
    protected void createChildren()
    {
    }


    @Override
    public void writeElement(String p, com.aspose.slides.internal.markup.UriMappingWriter w, String template)
    {
        w.writeStartElement(p, template, null);

        if (title != null)
        {
            w.writeUriAttribute("table:title", title);
        }
        // A false flag is left out, so this branch always writes "true".
        if (display)
        {
            w.writeUriAttribute("table:display", display ? "true" : "false");
        }

        Iterator iterator = paragraphs.iterator();
        try
        {
            // Each paragraph is written with prefix text and local name p, whatever prefix it was
            // read with.
            while (iterator.hasNext())
                ((ParagraphElement) iterator.next()).writeElement("text", w, "p");
        }
        finally
        {
            // Disposes the iterator if it is IDisposable, even when writing fails.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        w.writeEndElement();
    }

    public abstract static class HelpMessageFactoryBase extends com.aspose.slides.ms.System.DelegateBase
    {
    }
}
