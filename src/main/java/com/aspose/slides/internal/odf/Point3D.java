/*
 * Holds a three-dimensional point whose x, y and z attributes are converted from EMUs on read to
 * doubles in points, and back on write. A reader passed to the constructor goes to the inherited
 * parseFrom, and this class's parseElement reads the three attributes and skips every child
 * element. reset leaves all coordinates NaN, and writeElement writes all three attributes with no
 * check for unset values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Point3D extends ElementBase3
{
    /**
     * In points; each coordinate is NaN after reset until its attribute is read or its setter
     * runs.
     */
    private double x;
    private double y;
    private double z;
    private static final AttributeNameTable attributeNames =
        new AttributeNameTable("x",
                               "y",
                               "z");

    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        int lastNodeType = 0;
        // The condition is (lastNodeType != 0 && !isEof()) || read(). After skip() the reader
        // already rests on the next node, so lastNodeType = 1 keeps read() from passing over it.
        while (lastNodeType != 0 && !xmlReader.isEof() || xmlReader.read())
        {
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getLocalName(), localName))
                return;

            lastNodeType = 0;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
            {
                // No case matches a child, so each child element is skipped with its subtree.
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
                // Example: x="38100" gives 38100 / 12700 = 3.0 points, and z="-12700" gives -1.0.
                case 0:
                    x = XmlValueConverter.parseDouble(xmlReader.getValue()) / 12700.0;
                    break;

                case 1:
                    y = XmlValueConverter.parseDouble(xmlReader.getValue()) / 12700.0;
                    break;

                case 2:
                    z = XmlValueConverter.parseDouble(xmlReader.getValue()) / 12700.0;
                    break;

                default:
                    flag = false;
                    break;
            }

            // Reached only when the local name missed the table; the name from qualifiedName gets
            // a second lookup with the same conversion for x, y and z.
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

                    case 2:
                        z = XmlValueConverter.parseDouble(xmlReader.getValue()) / 12700.0;
                        break;

                }
            }
        }

        xmlReader.moveToElement();
    }

    public Point3D(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    public Point3D()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Marks all three coordinates as unset; an attribute missing from the XML leaves its
        // coordinate NaN after parsing.
        x = Double.NaN;
        y = Double.NaN;
        z = Double.NaN;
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
        // The start tag always uses a null namespace and never performs the DrawingML prefix check
        // that Point2D2 makes.
        writer.writeStartElement(nsPrefix, elementName, null);
        // Each coordinate is multiplied by 12700, rounded to a whole EMU and cast to a long before
        // formatting, so 3.0 points is written as 38100 and -1.0 as -12700.
        writer.writeUriAttribute("x",
                                 XmlValueConverter.doubleToString(TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath
            .round(x * 12700.0),
                                     14)));
        writer.writeUriAttribute("y",
                                 XmlValueConverter.doubleToString(TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath
            .round(y * 12700.0),
                                     14)));
        // z follows the same rounding as x and y; 0.5 points, for example, is written as 6350
        // EMUs.
        writer.writeUriAttribute("z",
                                 XmlValueConverter.doubleToString(TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath
            .round(z * 12700.0),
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

    public final double getZ()
    {
        return z;
    }

    public final void setZ(double z)
    {
        this.z = z;
    }
}
