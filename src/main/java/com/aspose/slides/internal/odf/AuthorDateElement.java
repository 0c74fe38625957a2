/*
 * Reads and writes an XML element whose only data are an author string and a date, both held as
 * attributes. The reader constructor hands its reader to parseFrom, and the no-argument
 * constructor calls initDefaults. parseElement reads the attributes through parseAttributes and
 * then skips any child content up to the element's own end tag. reset puts the date back to
 * DateTime.DEFAULT_VALUE. writeElement emits the start tag, w:author, w:date in a fixed round-trip
 * format, and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class AuthorDateElement extends ElementBase3
{
    /**
     * Holds the raw attribute text and stays null until an author attribute is matched;
     * writeElement asserts that it is non-null before writing it.
     */
    private String author;
    /**
     * This one object is overwritten in place through cloneTo, both while parsing and in reset, so
     * the field itself is never reassigned.
     */
    private com.aspose.slides.ms.System.DateTime dateRef = new com.aspose.slides.ms.System.DateTime();

    /**
     * The index order, author at 0 and date at 1, must match the case labels in parseAttributes.
     * parseElement also looks child names up here, but only its default branch acts on them.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attrNames =
        new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "w_Author",
            "w_Date");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The local name is captured before attribute reading moves the cursor, so the loop below
        // can recognise this element's own end tag.
        String elementName = reader.getLocalName();

        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Skip every child node up to the closing tag of this element.
        boolean unknownChild = false;
        // After reader.skip() the reader already sits on the node that follows the skipped child.
        // The unknownChild flag short-circuits the condition, so that node is examined without
        // another read(). At end of file the flag no longer holds, and read() decides whether the
        // loop goes on.
        while ((unknownChild && !reader.isEof()) ||
            reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
               com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;

            unknownChild = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attrNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        unknownChild = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes, so they are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean unknownAttribute = false;
            // The name as written in the document is tried first. If it matches no entry, the
            // second switch repeats the lookup with the name from qualifiedName(reader).
            switch (attrNames.indexOf(reader.getName()))
            {
                case 0:
                    author = reader.getValue();
                    break;

                case 1:
                    // The parsed date is copied into the existing dateRef instance.
                    com.aspose.slides.ms.System.DateTime.parse(reader.getValue(),
                        com.aspose.slides.internal.calendar.CultureInfo.getCurrentUICulture(),
                        16).cloneTo(dateRef);
                    break;

                default:
                    unknownAttribute = true;
                    break;
            }
            if (unknownAttribute)
            {

                switch (attrNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        author = reader.getValue();
                        break;

                    case 1:
                        com.aspose.slides.ms.System.DateTime.parse(reader.getValue(),
                        com.aspose.slides.internal.calendar.CultureInfo.getCurrentUICulture(),
                        16).cloneTo(dateRef);
                        break;

                    default:
                        break;
                }
            }
        }
        // Returns the cursor from the last attribute to the element, so that isEmptyElement and
        // the child loop in parseElement see the element itself.
        reader.moveToElement();
    }

    public AuthorDateElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
        {
        super();
            parseFrom(reader);
        }

    public AuthorDateElement()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
        com.aspose.slides.ms.System.DateTime.DEFAULT_VALUE.cloneTo(dateRef);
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
    public void writeElement(
        String elementNs,
        com.aspose.slides.internal.markup.UriMappingWriter writer,
        String elementName)
    {
        writer.writeStartElement(elementNs, elementName, null);
        com.aspose.slides.internal.text2.Debug.assertTrue(author != null, "Required property \"W_Author\" is uninitialized.");
        writer.writeUriAttribute("w:author", author);
        // The date is written with seven fractional-second digits and the K specifier for the
        // offset, and the formatter is given a copy of dateRef.
        writer.writeUriAttribute("w:date", com.aspose.slides.ms.System.Xml.XmlValueConverter.dateTimeToStringFormat(dateRef.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        writer.writeEndElement();
    }
}
