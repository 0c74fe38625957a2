/*
 * Holds a single val attribute, decoded through EnumCodec into an int, for an element that keeps
 * no children. parseElement reads the attribute and then skips every child element, since the name
 * table lists only "val". writeElement emits the element with val only when it differs from
 * DEFAULT_VAL.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueElement5
    extends ElementBase3
{
    private int val;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Set after reader.skip(), which already moves to the next node, so the loop must not read
        // again.
        boolean unvisitedByDescendant = false;
        while (unvisitedByDescendant && !reader.isEof() || reader.read())
        {
            // node type 15 is the end of an element
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName))
                return;
            unvisitedByDescendant = false;
            // node type 1 is the start of an element
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // The table holds no element names, so every child element reaches default and is
            // skipped whole.
            switch (attributeNames.indexOf(reader.getName()))
            {
                default:
                    reader.skip();
                    unvisitedByDescendant = true;
                    break;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
                continue;
            boolean recognized = true;
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Stored as the int EnumCodec.decode returns; the local name is tried first,
                    // then the qualified name below.
                    this.setVal(EnumCodec.decode(reader.getValue()));
                    break;
                default:
                    recognized = false;
                    break;
            }
            if (!recognized)
            {
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        this.setVal(EnumCodec.decode(reader.getValue()));
                        break;
                }
            }
        }
        // Puts the reader back on the element so parseElement can test isEmptyElement.
        reader.moveToElement();
    }

    public ValueElement5(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public ValueElement5()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Must agree with the check in writeElement, so an unchanged element writes no val.
        this.setVal(ValueElement5.DEFAULT_VAL);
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
    public void writeElement(String modulePrefix, com.aspose.slides.internal.markup.UriMappingWriter writer,
                             String elementName)
    {
        writer.writeStartElement(modulePrefix, elementName, null);
        // A parsed value equal to DEFAULT_VAL, for example "std", is not written back.
        if (this.getVal() != ValueElement5.DEFAULT_VAL)
            writer.writeUriAttribute("val", EnumCodec.encode(getVal()));
        writer.writeEndElement();
    }


    public final int getVal() {
		return val;
	}


    public final void setVal(int value) {
		this.val = value;
	}
    /**
     * Decoded once with the same codec used for parsing, so the int comparison in writeElement is
     * like for like.
     */
    public static final int DEFAULT_VAL = EnumCodec.decode("std");


    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        new String [] {
        "val"});

    public abstract static class ValueTypeBase
        extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * Subclasses supply create, which returns a ValueElement5.
     */
    public abstract static class ValueFactory
        extends com.aspose.slides.ms.System.Delegate
    {
        public abstract ValueElement5 create();
    }
}
