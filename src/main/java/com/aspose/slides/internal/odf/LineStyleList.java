/*
 * Holds an ordered list of line-properties entries, each read from an "ln" child or added through
 * the lnFactory delegate. writeElement writes them back as "ln" children in list order. Unlike the
 * single-child holders, any number of entries is accepted and none is ever replaced.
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

public class LineStyleList  extends ElementBase3
{

    /**
     * Created fresh by reset; parseElement and createLn both append to it, so entries keep
     * document order, followed by any added later.
     */
    private List<LineProperties> items;
    private LineProperties.LinePropertiesFactory lnFactory;
    private LineProperties.LinePropertiesSetter lnSetter;
    private static final AttributeNameTable LN_TOKENS = new AttributeNameTable("ln");

    @Override
    protected void parseElement(XmlReader reader)
    {
        int level = 0;
        LineProperties item;

        String elementName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // level is 1 only right after reader.skip(), which has already moved to the next node; the
        // condition then skips read() so that node is not passed over.
        while (level != 0 && !reader.isEof() || reader.read())
        {
            level = 0;

            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (LN_TOKENS.indexOf(reader.getLocalName()))
                {
                    case 0:
                        item = new LineProperties(reader);
                        // Each "ln" child is parsed fully by the LineProperties constructor before
                        // the loop resumes.
                        items.addItem(item);
                        break;

                    default:
                        // Children other than "ln" are skipped with their whole subtree.
                        reader.skip();
                        level = 1;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
    }


    public LineStyleList(XmlReader reader)
    {
        parseFrom(reader);
    }


    public LineStyleList()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // An empty list here is what parseElement and createLn append to.
        this.items =  new List<LineProperties>();
    }

    @Override
    protected void initDelegates()
    {
        lnFactory = new LineProperties.LinePropertiesFactory()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineStyleListElementData.AddLnInternal()";
            }

            @Override
            public LineProperties create()
            {
                return LineStyleList.this.createLn();
            }
        };

        lnSetter = new LineProperties.LinePropertiesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineStyleListElementData.AppendLnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
            }
        };
    }

   @Override
   protected void createChildren()
    {
    }

    @Override
    public void writeElement(String aPrefix, UriMappingWriter writer, String aLocalName)
    {
        // Passing null as the namespace relies on aPrefix already being bound by an enclosing
        // element.
        writer.writeStartElement(aPrefix, aLocalName, null);
        Iterator iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((LineProperties) iterator.next()).writeElement("a", writer,"ln");
            }
        }
        finally
        {
            // The finally block disposes the iterator when it implements IDisposable, even if
            // writing an entry throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.writeEndElement();
    }


    public final LineProperties.LinePropertiesFactory getLnFactory()
    {
        return lnFactory;
    }

    /**
     * There is no duplicate check; each call appends a new empty entry and returns it for the
     * caller to fill.
     */
    private LineProperties createLn()
    {
        LineProperties ln = new LineProperties();
        items.addItem(ln);
        return ln;
    }

    /**
     * Returns the entries as an array in list order.
     */
    public final LineProperties[] getLines()
    {
        return items.toArray(new LineProperties[0]);
    }


}
