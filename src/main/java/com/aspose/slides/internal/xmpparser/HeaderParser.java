package com.aspose.slides.internal.xmpparser;

import com.aspose.slides.internal.xmpmodel.XmpHeader;
import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * Reads the opening xpacket instruction of a packet.
 */
interface HeaderParser {
    XmpHeader readHeader(XmlDocument xmlDocument, boolean bomOptional);
}
