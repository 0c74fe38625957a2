/*
 * Reads and writes a list element whose children are effect style items. parseElement walks the
 * element's children, builds an EffectStyleItemParser from each effectStyle child and appends it
 * to effectStyles, skipping every other child. writeElement emits the items in list order as
 * a:effectStyle children. Items can also be created empty through addEffectStyleCallback, which
 * appends them via createEffectStyle, and getEffectStyleArray hands the current items back as an
 * array. effectStyles is assigned in reset(), and parsing, writing and item creation all use it.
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

public class EffectStyleList extends ElementBase3
{
    /**
     * Items in document order; both parsing and createEffectStyle append here, and writeElement
     * emits them in this same order.
     */
    private List<EffectStyleItemParser> effectStyles;

    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        // Kept so the loop below can recognise this element's own closing tag by its local name.
        String tagName = xmlReader.getLocalName();

        readAttributes(xmlReader);

        // A self-closing element has no children and no END_ELEMENT node, so the loop would
        // otherwise read on into the parent's content.
        if (xmlReader.isEmptyElement())
            return;

        boolean readToFollowing = false;
        // Each pass either reuses the node that skip() left current, when readToFollowing is set,
        // or reads the next one. It stops at an END_ELEMENT whose local name equals tagName, or
        // when read() returns false at the end of input.
        while (((readToFollowing && !xmlReader.isEof()) || xmlReader.read())
               && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !(StringHelper.equalsOrdinal(xmlReader.getLocalName(), tagName))))
        {
            readToFollowing = false;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
            {
                // Matching is by local name only, so the child's prefix is not checked; index 0 is
                // effectStyle.
                switch (elementNames.indexOf(xmlReader.getLocalName()))
                {
                    case 0:
                    {
                        EffectStyleItemParser element = new EffectStyleItemParser(xmlReader);
                        effectStyles.addItem(element);
                    }
                    break;
                    default:
                    {
                        // skip() moves past the whole unknown subtree and leaves the reader on the
                        // node after it, so the flag keeps the next loop test from calling read()
                        // and passing over that node.
                        xmlReader.skip();
                        readToFollowing = true;
                    }
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
    }

    public EffectStyleList(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    private static final AttributeNameTable elementNames = new AttributeNameTable
    (
        "effectStyle"
    );

    public EffectStyleList()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // The only place effectStyles is assigned; parsing then fills this fresh list.
        this.effectStyles = new List<EffectStyleItemParser>();
    }

    @Override
    protected void initDelegates()
    {
        // create() appends a new default item through createEffectStyle and returns it so the
        // caller can populate it.
        this.addEffectStyleCallback =
                new EffectStyleItemParser.EffectStyleItemFactory()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return
                                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleListElementData.AddEffectStyleInternal()";
                    }

                    @Override
                    public EffectStyleItemParser create()
                    {
                        return createEffectStyle();
                    }
                };
        this.appendEffectStyleCallback =
                new EffectStyleItemParser.EffectStyleItemSetter()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return
                                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleListElementData.AppendEffectStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData)";
                    }
                };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String tagName)
    {
        // Items are always written with prefix a and tag effectStyle, whatever ns and tagName this
        // list itself is written with.
        writer.writeStartElement(ns, tagName, null);

        Iterator<EffectStyleItemParser> iterator = effectStyles.iterator();
        try
        {
            while (iterator.hasNext())
            {
                iterator.next().writeElement("a", writer, "effectStyle");
            }
        }
        finally
        {
            // Release the iterator if it holds resources
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.writeEndElement();
    }

    private EffectStyleItemParser.EffectStyleItemFactory addEffectStyleCallback;

    public final EffectStyleItemParser.EffectStyleItemFactory getAddEffectStyleCallback()
    {
        return this.addEffectStyleCallback;
    }

    private EffectStyleItemParser.EffectStyleItemSetter appendEffectStyleCallback;

    /**
     * The item is appended before it is returned, so it stays in the list, and appears in later
     * output, even if the caller never fills it in.
     */
    private EffectStyleItemParser createEffectStyle()
    {
        EffectStyleItemParser effectStyle = new EffectStyleItemParser();
        effectStyles.addItem(effectStyle);
        return effectStyle;
    }

    /**
     * Gives callers the parsed or created items, taken from effectStyles through toArray.
     */
    public final EffectStyleItemParser[] getEffectStyleArray()
    {
        return effectStyles.toArray(new EffectStyleItemParser[0]);
    }
}
