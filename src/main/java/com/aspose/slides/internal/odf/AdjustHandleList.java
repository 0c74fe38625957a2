/*
 * Holds an ordered list of adjust handles, each a NamedValue pairing the tag "ahXY" with a
 * GuidedPosition or "ahPolar" with a PolarPosition. Handles enter the list either from
 * parseElement, which walks the reader's child elements, or from addAdjustHandleInternal, reached
 * through the factory delegate built in initDelegates. writeElement emits them back in list order
 * inside one start/end element pair. reset is the sole assignment of the list, so it must have run
 * before either path adds a handle.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/// <summary>Defines new type CT_AdjustHandleList.</summary>
public class AdjustHandleList extends ElementBase3
{
    private List<NamedValue> adjustHandles;
    private NamedValue.Factory addAdjustHandleDelegate;
    /**
     * Index 0 is "ahXY" and index 1 is "ahPolar"; every switch in the class relies on this order.
     */
    private static final AttributeNameTable typeNames;
    static
    {
        typeNames = new AttributeNameTable("ahXY", "ahPolar");
    }
    @Override
    protected void parseElement(XmlReader reader)
    {
        final String initialName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Reads child nodes until the end element matching the start element.
        boolean skipRead = false;
        // After reader.skip() the reader already sits on the node following the skipped subtree,
        // so skipRead makes the condition test that node instead of calling read() and losing it;
        // the isEof check stops the loop when the skip ran to the end of input. For
        // <ahLst><ahXY/><foo/></ahLst>, ahXY becomes a GuidedPosition, foo is skipped onto
        // </ahLst>, and the loop ends without another read.
        while ((skipRead && !reader.isEof() || reader.read()) && !((reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), initialName))))
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (typeNames.indexOf(reader.getName()))
                {
                    case 0:
                        GuidedPosition ahXY;
                        ahXY = new GuidedPosition(reader);
                        // Handles are appended, so repeated or mixed child elements are kept in
                        // document order, duplicates included.
                        adjustHandles.addItem(new NamedValue("ahXY", ahXY));
                        break;
                    case 1:
                        PolarPosition ahPolar;
                        ahPolar = new PolarPosition(reader);
                        adjustHandles.addItem(new NamedValue("ahPolar", ahPolar));
                        break;
                    default:
                        // Children whose names are not in typeNames are dropped together with
                        // their whole subtree.
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read for this element.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public AdjustHandleList(XmlReader reader)
    {
        parseFrom(reader);
    }

    public AdjustHandleList() { initDefaults(); }

    @Override
    protected void reset()
    {
        adjustHandles = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        addAdjustHandleDelegate =
        new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AdjustHandleListElementData.AddAdjustHandleInternal(System.String)";
            }

            @Override
            public NamedValue create(String value)
            {
                return addAdjustHandleInternal(value);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String namespacePrefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(namespacePrefix, localName, null);
        // Each handle is written with the "a" prefix and its stored name as the local name; a
        // NamedValue whose name is not in typeNames would be passed over silently.
        Iterator<NamedValue> handleIterator = adjustHandles.iterator();
        try
        {
            while (handleIterator.hasNext())
            {
                NamedValue adjustHandleItem = handleIterator.next();
                switch (typeNames.indexOf(adjustHandleItem.getName()))
                {
                    case 0:
                        ((GuidedPosition)adjustHandleItem.getValue()).writeElement("a", writer, adjustHandleItem.getName());
                        break;
                    case 1:
                        ((PolarPosition)adjustHandleItem.getValue()).writeElement("a", writer, adjustHandleItem.getName());
                        break;
                }
            }
        }
        finally
        {
            // The iterator is disposed only when TypeCasts reports it as disposable, and the
            // finally block does this even if writing a handle throws.
            if (TypeCasts.isDisposableIterator(handleIterator, IDisposable.class))
                ((IDisposable)handleIterator).dispose();
        }
        writer.writeEndElement();
    }

    public final NamedValue.Factory getAddAdjustHandleDelegate()
    {
        return addAdjustHandleDelegate;
    }

    /**
     * Creates an empty position of the named kind, appends it and returns the same NamedValue so
     * the caller can fill it in; any name other than "ahXY" or "ahPolar" throws before the list is
     * touched.
     */
    private NamedValue addAdjustHandleInternal(String name)
    {
        NamedValue newAdjustHandle;
        switch (typeNames.indexOf(name))
        {
            case 0:
                newAdjustHandle = new NamedValue("ahXY", new GuidedPosition());
                break;
            case 1:
                newAdjustHandle = new NamedValue("ahPolar", new PolarPosition());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
        adjustHandles.addItem(newAdjustHandle);
        return newAdjustHandle;
    }

    public final NamedValue[] getAdjustHandleArray()
    {
        return adjustHandles.toArray(new NamedValue[0]);
    }
    public abstract static class AdjustHandleListSetter extends DelegateBase
    {
    }
    public abstract static class AdjustHandleListFactory extends DelegateBase
    {
        public abstract AdjustHandleList create();
    }
}
