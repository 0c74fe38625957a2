package com.aspose.slides.internal.xmpparser;

import com.aspose.slides.internal.xmpmodel.XmpTrailer;
import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * Reads the closing xpacket instruction of a packet.
 */
interface TrailerParser {
    XmpTrailer readTrailer(XmlDocument xmlDocument);
}
