/*
 * Reads the closing xpacket processing instruction and turns its end pseudo-attribute into a
 * read-only or read-write XmpTrailer. The instruction must be the document's last child, or the
 * last child but one when a whitespace node follows it. Any missing or malformed part throws
 * XmpException, and XmpParser catches this so that the trailer is left null.
 */
package com.aspose.slides.internal.xmpparser;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.errors.XmpException;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmpmodel.XmpTrailer;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlProcessingInstruction;
import com.aspose.slides.ms.System.Xml.XmlReader;

class XmpTrailerReader extends XmpReaderBase implements TrailerParser
{
    /**
     * The switch below treats lookup result 0 as read-only and 1 as read-write. These correspond
     * to "r" and "w", listed in that order here.
     */
    private static final AttributeNameTable accessModes = new AttributeNameTable("r", "w");

    @Override
    public final XmpTrailer readTrailer(XmlDocument xmlDocument)
    {
        if (xmlDocument == null)
        {
            throw new ArgumentNullException("xmlDocument");
        }

        XmlNode piNode = null;
        final XmlNode LastChild = xmlDocument.getLastChild();
        switch (LastChild.getNodeType())
        {
            // Only a single trailing whitespace node is skipped. Two whitespace nodes, or
            // whitespace after an element, leave piNode null.
            case XmlReader.WHITESPACE:
                /* a trailing node may follow the processing instruction */
                if (LastChild != null && LastChild.getNodeType() == XmlReader.WHITESPACE && LastChild.getPreviousSibling() != null && LastChild.getPreviousSibling().getNodeType() == XmlReader.PROCESSING_INSTRUCTION)
                {
                    piNode = LastChild.getPreviousSibling();
                }
                break;
            case XmlReader.PROCESSING_INSTRUCTION:
                /* processing instruction */
                piNode = LastChild;
                break;
            // Any other last child, for example the closing root element, means no trailer was
            // found.
            default:
                break;
        }
        if (piNode == null)
        {
            throw new XmpException(StringHelper.format("Invalid XMP structure. Trailer not found. XMP: {0}", xmlDocument.getInnerXml()));
        }

        XmlProcessingInstruction pi = (XmlProcessingInstruction) piNode;
        if (!StringHelper.equalsComparison(pi.getTarget(), "xpacket", (short) 5))
        {
            throw new XmpException(StringHelper.format("Invalid XMP structure. Invalid trailer. XMP: {0}", xmlDocument.getInnerXml()));
        }

        String read = null;
        {
            String[] tempOutParam1 = new String[1];
            // A false result means the data had no end attribute or could not be parsed as
            // attributes.
            boolean tempOutParamResult1 = piParser.readPiAttribute(pi, "end", tempOutParam1);
            read = tempOutParam1[0];
            if (!tempOutParamResult1)
            {
                throw new XmpException(StringHelper.format("Invalid XMP structure. Read-write attribute not found. XMP: {0}", xmlDocument.getInnerXml()));
            }

        }

        if (StringHelper.isNullOrEmpty(read))
        {
            throw new XmpException(StringHelper.format("Invalid XMP structure. Invalid trailer. XMP: {0}", xmlDocument.getInnerXml()));
        }

        boolean readWrite = false;
        // The value is lowercased first, so end="W" and end="w" both give a read-write trailer. A
        // value such as "rw" is not in the table and throws.
        switch (accessModes.lookup(StringHelper.toLower(read)))
        {
            case 0:
                readWrite = false;
                break;
            case 1:
                readWrite = true;
                break;
            default:
                throw new XmpException(StringHelper.format("Invalid XMP structure. Invalid read-write attribute. XMP: {0}", xmlDocument.getInnerXml()));
        }

        return new XmpTrailer(readWrite);
    }
}
