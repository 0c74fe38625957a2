package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class MathValElementData extends ElementBase3
{
    // val
    private char val;

    /**
     * The entry holds the prefixed name m:val, which is also the name written back out.
     */
    private static final AttributeNameTable childNames =
        new AttributeNameTable("m:val");

    /** 
     Parse the element.
     @param xr The XML.
    */
    @Override
    protected void parseElement(XmlReader xr)
    {
        final String endName = xr.getName();

        readAttributes(xr);

        if (xr.isEmptyElement())
            return;

        // True after skip(), which has already advanced the reader; the next pass must not call
        // read() again.
        boolean next = false;
        // Node type 15 is an end element, 1 is an element.
        while ((next && !xr.isEof() || xr.read())
            && (xr.getNodeType() != XmlReader.END_ELEMENT ||
                !StringHelper.equalsOrdinal(xr.getName(), endName)))
        {
            next = false;

            if (xr.getNodeType() == XmlReader.ELEMENT)
            {
                // No child names are listed, so every child element is skipped.
                switch (childNames.indexOf(xr.getName()))
                {
                    default:
                    {
                        xr.skip();
                        next = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader xr)
    {
        while (xr.moveToNextAttribute())
        {
            if ("xmlns".equals(xr.getPrefix()))
                continue;

            switch (childNames.indexOf(xr.getLocalName()))
            {
                case 0:
                {
                    // An empty value leaves val as it was, which is '\0' after initialize.
                    if (!StringHelper.isNullOrEmpty(xr.getValue()))
                        val = XmlValueConverter.parseChar(xr.getValue());

                    continue;
                }
            }

            switch (childNames.indexOf(qualifiedName(xr)))
            {
                case 0:
                {
                    // This branch applies the same empty-value check used above.
                    if (!StringHelper.isNullOrEmpty(xr.getValue()))
                        val = XmlValueConverter.parseChar(xr.getValue());
                    continue;
                }
            }
        }
        xr.moveToElement();
    }

    /** 
     Construct and parse the element.
     @param xr The XML.
    */
    public MathValElementData(XmlReader xr)
    {
        this.parseFrom(xr);
    }

    /** 
     Construct the element.
    */
    public MathValElementData()
    {
        this.initDefaults();
    }

    /** 
     Initialize the element.
    */
    @Override
    protected void reset()
    {
        // '\0' marks "no value"; writeElement then omits m:val, so a NUL character is never
        // written out.
        val = '\0';
    }

    /** 
     Initialize delegates of the element.
    */
    @Override
    protected void initDelegates()
    {
    }

    /** 
     Reset the element in case it is reused.
    */
    @Override
    protected void createChildren()
    {
    }

    /** 
     Write the element.
     @param prefix The prefix.
     @param writer The writer.
     @param name The name.
    */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // Omitted when val is '\0', the unset marker.
        if (val != '\0')
        {
            writer.writeUriAttribute("m:val", XmlValueConverter.charToString(val));
        }

        writer.writeEndElement();
    }

    /** 
     Returns a value.
    */
    public final char getVal()
    {
        return val;
    }

    /** 
     Sets a value.
    */
    public final void setVal(char value)
    {
        val = value;
    }

    public static abstract class ValueDelegate
        extends com.aspose.slides.ms.System.Delegate
    {
    }

    public static abstract class ValueApplier
        extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void apply(MathValElementData val);
    }

    /**
     * Delegate type through which a parent element sets this element.
     */
    public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void apply(MathValElementData value);
    }

	public static abstract class Adder extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void apply(MathValElementData charValue);
	}

	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
