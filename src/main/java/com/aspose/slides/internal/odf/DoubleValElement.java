/*
 * Models an element that carries one double in its val attribute, read from an XmlReader and
 * written back as a single attribute on an element with no content. Any child elements in the
 * input are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DoubleValElement
    extends ElementBase3
{
    public static abstract class DoubleValElementFactory
        extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract DoubleValElement create();
    }

    public static abstract class DoubleValElementSetter
        extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    /**
     * reset sets NaN, so NaN stands for a value that was never read or set.
     */
    private double val;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String outerName = reader.getLocalName();

        // Attributes are read before the empty check, so a self-closing element such as one with
        // val="2.5" still yields 2.5.
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node, so it is not read again
        boolean toNextElement = false;
        while ((toNextElement && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), outerName)))
        {
            toNextElement = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The switch has only a default case, so every child element is skipped and the
                // value comes from the attribute alone.
                switch (attrNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        toNextElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Attributes named xmlns are passed over before the name lookup.
            if ("xmlns".equals(reader.getName()))
            {
                continue;
            }

            // Only the name at index 0, val, is read, and other attributes are ignored; val="2.5"
            // becomes 2.5 through parseDouble.
            switch (DoubleValElement.attrNames.indexOf(qualifiedName(reader)))
            {
                case 0:
                    this.val = parseDouble(reader.getValue());
                    break;
            }
        }

        // This moves the reader from the last attribute back to the element, so the empty check
        // and child loop in parseElement act on the element itself.
        reader.moveToElement();
    }

    public DoubleValElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public DoubleValElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        this.val = Double.NaN;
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
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // val is always written, even while it still holds NaN.
        writer.writeUriAttribute(
            "val",
            com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(
                this.val));

        writer.writeEndElement();
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attrNames
        = new com.aspose.slides.internal.xmlnames.AttributeNameTable("val");

    public final double getVal()
    {
        return val;
    }

    public final void setVal(double value)
    {
        this.val = value;
    }
}
