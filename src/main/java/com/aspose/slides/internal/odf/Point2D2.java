/*
 * Holds a two-dimensional point whose x and y attributes are converted from integer EMUs on read
 * to doubles in points, and back on write. A reader passed to the constructor goes to the
 * inherited parseFrom, and this class's parseElement reads the two attributes and skips any child
 * elements. reset leaves both coordinates NaN, and writeElement writes both attributes in every
 * case.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Point2D2 extends ElementBase3
{

    /**
     * The three nested abstract delegate types declare no members, except Point2DFactory's create,
     * which returns a Point2D2.
     */
    public static abstract class Point2DBase extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    public static abstract class Point2DSetter extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    public static abstract class Point2DFactory extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract Point2D2 create();
    }

    /**
     * In points; NaN after reset until the attribute is read or a setter runs.
     */
    private double x;
    private double y;
    private static final AttributeNameTable attributeNames =
        new AttributeNameTable("x",
                               "y");

    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        int lastNodeType = 0;
        // The condition is (lastNodeType != 0 && !isEof()) || read(). After skip() the reader is
        // already on the next node, so lastNodeType = 1 keeps read() from passing over it.
        while (lastNodeType != 0 && !xmlReader.isEof() || xmlReader.read())
        {
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getLocalName(), localName))
                return;

            lastNodeType = 0;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
            {
                // No case matches a child, so every child element is skipped with its subtree.
                switch (attributeNames.indexOf(xmlReader.getLocalName()))
                {
                    default:
                        xmlReader.skip();
                        lastNodeType = 1;
                        break;

                }
            }
        }
    }

    // Coordinates are kept in points; the XML holds EMUs (12700 per point)
    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;

            boolean flag = true;
            switch (attributeNames.indexOf(xmlReader.getLocalName()))
            {
                // Example: x="25400" gives 25400 / 12700 = 2.0 points, and x="6350" gives 0.5.
                case 0:
                    x = XmlValueConverter.parseDouble(xmlReader.getValue()) / 12700.0;
                    break;

                case 1:
                    y = XmlValueConverter.parseDouble(xmlReader.getValue()) / 12700.0;
                    break;

                default:
                    flag = false;
                    break;
            }

            // Reached only when the local name missed the table; the name from qualifiedName gets
            // a second lookup with the same conversion.
            if (!flag)
            {
                switch (attributeNames.indexOf(qualifiedName(xmlReader)))
                {
                    case 0:
                        x = XmlValueConverter.parseDouble(xmlReader.getValue()) / 12700.0;
                        break;

                    case 1:
                        y = XmlValueConverter.parseDouble(xmlReader.getValue()) / 12700.0;
                        break;

                }
            }
        }

        xmlReader.moveToElement();
    }

    public Point2D2(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    public Point2D2()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        x = Double.NaN;
        y = Double.NaN;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter writer, String elementName)
    {
        // When the writer does not map the DrawingML namespace to the prefix a, the start tag
        // carries the namespace URI; otherwise it is written with a null namespace.
        if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
            writer.writeStartElement(nsPrefix,
                                     elementName,
                                     "http://schemas.openxmlformats.org/drawingml/2006/main");
        else
            writer.writeStartElement(nsPrefix, elementName, null);
        // Example: 2.0 points * 12700 = 25400 EMUs. A value read as "100.4" became 0.0079055
        // points and rounds back to 100, so fractional EMUs are not kept.
        writer.writeUriAttribute("x",
                                 XmlValueConverter.doubleToString(TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath
            .round(x * 12700.0),
                                     14)));
        writer.writeUriAttribute("y",
                                 XmlValueConverter.doubleToString(TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath
            .round(y * 12700.0),
                                     14)));
        writer.writeEndElement();
    }

    public final double getX()
    {
        return x;
    }

    public final void setX(double x)
    {
        this.x = x;
    }

    public final double getY()
    {
        return y;
    }

    public final void setY(double y)
    {
        this.y = y;
    }

}
