/*
 * Models a wrap path: an optional edited flag, one start point and an ordered list of lineTo
 * points, each point read and written through Point2D2. Parsing reads the attributes, then builds
 * a Point2D2 from each start or lineTo child, appending lineTo points in document order and
 * skipping other children. addLineTo, reached through lineToFactory, appends an empty point for
 * the caller to fill. writeElement emits edited only when it is set, then start, then every lineTo
 * point in list order.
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

public class WrapPathElement extends ElementBase3
{

    /**
     * 0xff marks a flag that was not given; any other value comes from parseTriState, and on
     * writing only 1 becomes "1" while every other set value becomes "0".
     */
    private byte edited;

    /**
     * writeElement always writes this point, so it must have been set by parsing or by
     * createChildren before writing.
     */
    private Point2D2 start;

    /**
     * Created by reset; parseElement and addLineTo both append to it, so reset must have run
     * before either of them.
     */
    private List<Point2D2> lineTo;


    @Override
    protected void parseElement(XmlReader reader)
    {
        int depth = 0;

        String name = reader.getLocalName();


            boolean finished = false;

            readAttributes(reader);

            if (reader.isEmptyElement())
            {
                finished = true;
            }

            while (!finished && ((depth != 0 && !reader.isEof())
                    || reader.read()))
            {
                depth = 0;
                // node type 1: start of an element
                if (reader.getNodeType() == XmlReader.ELEMENT)
                {

                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            {
                                // A second start child replaces the first.
                                start = new Point2D2(reader);
                            }
                            break;

                        case 1:
                            {
                                {
                                    Point2D2 tmp = new Point2D2(reader);
                                    // Points are appended in document order, and writeElement
                                    // reproduces that order.
                                    lineTo.addItem(tmp);
                                }
                            }
                            break;

                        default:
                            {
                                depth++;
                                reader.skip();
                            }
                            break;
                    }

                    continue;
                }
                // node type 15: end of an element
                if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name))
                {
                    finished = true;
                }
            }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean ok = false;

            if("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            switch (attributeNames.indexOf(reader.getName()))
            {
                // Only edited is an attribute; start and lineTo are child names that share the
                // table.
                case 2:
                    edited = parseTriState(reader.getValue());
                    ok = true;
                    break;

                case 0:
                case 1:
                default:
                    break;
            }

            if (!ok)
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 2:
                        edited = parseTriState(reader.getValue());
                        break;

                    default:
                        break;
                }
        }

        reader.moveToElement();
    }

    public WrapPathElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public WrapPathElement()
    {

        initDefaults();
    }


    @Override
    protected void reset()
    {

        // 0xff is the unset value that writeElement checks before writing edited.
        edited = (byte)0xff;

        lineTo = new List<Point2D2>();
    }

    @Override
    protected void initDelegates()
    {
        lineToFactory = new Point2D2.Point2DFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_WrapPathElementData.AddLineToInternal()";
            }

            @Override
            public Point2D2 create()
            {
                return addLineTo();
            }
        };
        appendLineFactory = new Point2D2.Point2DSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_WrapPathElementData.AppendLineToInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Point2DElementData)";
            }
        };
    }

    private Point2D2.Point2DFactory lineToFactory;

    private Point2D2.Point2DSetter appendLineFactory;

    @Override
    protected void createChildren()
    {
        start = new Point2D2();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {

        writer.writeStartElement(prefix, elementName, null);

        // With edited parsed as 1 this writes edited="1"; left at 0xff no attribute is written.
        if (edited != (byte)0xff)
        {
            writer.writeUriAttribute("edited", edited == 1 ? "1" : "0");
        }

        start.writeElement("wp", writer, "start");

        Iterator<Point2D2> iterator = lineTo.iterator();
        try
        {
            while (iterator.hasNext())
            {
                iterator.next().writeElement("wp", writer, "lineTo");
            }
        }
        finally
        {
            // release the enumerator when it is disposable
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable(
        new String[] {
            "start",
            "lineTo",
            "edited"
        }

    );

    private Point2D2 addLineTo()
    {
        // The new point is appended before it is returned, so the caller fills it in place and it
        // is written at its list position.
        Point2D2 obj = new Point2D2();
        lineTo.addItem(obj);

        return obj;
    }

}
