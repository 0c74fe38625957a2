/*
 * Holds a list of label-range children and nothing else: the element's own attributes are neither
 * read nor written. parseElement appends one LabelRangeElementData per label-range child, in
 * document order, to the list that reset creates, and skips any other child. writeElement writes
 * the list back under the table prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class LabelRanges extends ElementBase3
{
    /**
     * Created by reset; parseElement adds to it, so it must exist before parsing starts.
     */
    private List<LabelRangeElementData> ranges;
    private LabelRangeElementData.LabelRangeAddDelegate addRangeDelegate;
    private LabelRangeElementData.LabelRangeAppendDelegate appendRangeDelegate;
    /**
     * One entry, matched against child local names; index 0 is the only case handled.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("label-range");

    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);

        // readAttributes never moves the reader, so this checks the element directly; a
        // self-closing element leaves the list empty.
        if (xmlReader.isEmptyElement())
        {
            return;
        }

        // After skip() the reader already stands on the next node, so read() is not called again.
        // Node type 1 is an element, 15 an end element.
        boolean skipped = false;
        while ((skipped && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlReader.getLocalName(), elementName)))
        {
            skipped = false;

            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(xmlReader.getLocalName()))
                {
                    // The child is handed to LabelRangeElementData at the current reader position;
                    // skipped stays false, so the next pass advances with read().
                    case 0:
                        // This local variable shadows the field, hence this.ranges on the next
                        // line.
                        LabelRangeElementData ranges = new LabelRangeElementData(xmlReader);
                        this.ranges.addItem(ranges);
                        break;
                    default:
                        xmlReader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    /**
     * Empty, so any attributes on the element are dropped, and writeElement writes none.
     */
    private void readAttributes(XmlReader xmlReader)
    {
    }

    public LabelRanges(XmlReader reader)
    {
        parseFrom(reader);
    }

    public LabelRanges()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // A new empty list each time, so a reset discards ranges parsed earlier.
        ranges = new List<LabelRangeElementData>();
    }

    @Override
    protected void initDelegates()
    {
        addRangeDelegate = new LabelRangeElementData.LabelRangeAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData.AddLabelRangeInternal()";
            }
        };

        appendRangeDelegate = new LabelRangeElementData.LabelRangeAppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData.AppendLabelRangeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangeElementData)";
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
        // Start tag without attributes, then each range in parse order, then the end tag.
        writer.writeStartElement(prefix, localName, null);

        Iterator<LabelRangeElementData> iterator = ranges.iterator();
        try
        {
            while (iterator.hasNext())
            {
                iterator.next().writeElement("table", writer, "label-range");
            }
        }
        finally
        {
            // Disposes the iterator in finally, even if writing a range throws, but only when it
            // implements IDisposable.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public abstract static class AppendRangeDelegate extends Delegate
    {
    }

    public abstract static class AddRangeDelegate extends Delegate
    {
    }
}
