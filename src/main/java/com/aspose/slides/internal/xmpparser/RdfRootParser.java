package com.aspose.slides.internal.xmpparser;

import com.aspose.slides.internal.xmpmodel.XmpAttributeList;
import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * Reads the attributes of the rdf:RDF element; null when the packet has no single rdf:RDF.
 */
interface RdfRootParser {
    XmpAttributeList readRdfAttributes(XmlDocument xmlDocument);
}
