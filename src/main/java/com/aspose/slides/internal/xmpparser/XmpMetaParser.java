package com.aspose.slides.internal.xmpparser;

import com.aspose.slides.internal.xmpmodel.XmpMeta;
import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * Reads the x:xmpmeta element of a packet.
 */
interface XmpMetaParser {
    boolean hasMeta(XmlDocument xmlDocument);

    XmpMeta readMeta(XmlDocument xmlDocument);
}
