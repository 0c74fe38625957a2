package com.aspose.slides.internal.xmpparser;

import com.aspose.slides.internal.xmpmodel.XmpItemList;
import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * Reads the schemas (rdf:Description elements) of a packet.
 */
interface ItemListParser {
    XmpItemList readItems(XmlDocument xmlDocument);
}
