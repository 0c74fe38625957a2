/*
 * Reads the opening xpacket processing instruction, which must be the document's first child. It
 * returns an XmpHeader built from the instruction's id pseudo-attribute. The begin
 * pseudo-attribute is checked for the byte order mark. Its absence fails only when bomOptional is
 * false. Structural problems throw XmpException, and XmpParser catches these so that a damaged
 * header leaves the header null.
 */
package com.aspose.slides.internal.xmpparser;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.errors.XmpException;
import com.aspose.slides.internal.xmpmodel.XmpHeader;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlProcessingInstruction;
import com.aspose.slides.ms.System.Xml.XmlReader;

class XmpHeaderReader extends XmpReaderBase implements HeaderParser
{
    @Override
    public final XmpHeader readHeader(XmlDocument xmlDocument, boolean bomOptional)
    {
        if (xmlDocument == null)
        {
            throw new ArgumentNullException("xmlDocument");
        }

        /* 7: processing instruction */
        if (xmlDocument.getFirstChild().getNodeType() != XmlReader.PROCESSING_INSTRUCTION)
        {
            throw new XmpException(StringHelper.format("Invalid xmp header. Xmp package should start from PI header. XMP: {0}", xmlDocument.getInnerXml()));
        }

        XmlProcessingInstruction processingInstruction = (XmlProcessingInstruction) xmlDocument.getFirstChild();
        // The target name is compared with StringHelper.equalsComparison in mode 5.
        if (!StringHelper.equalsComparison(processingInstruction.getTarget(), "xpacket", (short) 5))
        {
            throw new XmpException(StringHelper.format("Invalid xmp header. Xmp package should start from xpacket PI. XMP: {0}", xmlDocument.getInnerXml()));
        }

        String begin = null;
        String id = null;
        {
            String[] tempOutParam3 = new String[1];
            // The boolean results are ignored here. A missing begin or id simply leaves the local
            // null.
            piParser.readPiAttribute(processingInstruction, "begin", tempOutParam3);
            begin = tempOutParam3[0];
        }
        {
            String[] tempOutParam4 = new String[1];
            piParser.readPiAttribute(processingInstruction, "id", tempOutParam4);
            id = tempOutParam4[0];
        }

        boolean bomExpected = false;
        // Only a begin value of exactly U+FEFF counts. Any other value, an empty value or no value
        // at all leaves bomExpected false.
        if (!StringHelper.isNullOrEmpty(begin) && "\ufeff".equals(begin))
        {
            bomExpected = true;
        }

        // XmpParserBase defaults bomOptional to true. In that case a header without the mark still
        // yields an XmpHeader, whose id may be null.
        if (!bomExpected && !bomOptional)
        {
            throw new XmpException(StringHelper.format("Invalid xmp header. Byte order marker not found. XMP: {0}", xmlDocument.getInnerXml()));
        }

        return new XmpHeader(id);
    }
}
