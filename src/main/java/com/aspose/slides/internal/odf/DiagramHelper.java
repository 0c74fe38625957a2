/*
 * Finds, creates and fills extension children of a drawing element; each is an ExtensionData whose
 * XML document root carries a uri attribute that identifies it. findExtByUri locates an extension
 * by that uri, and getOrCreateExt falls back to a new one from the element's child factory. On top
 * of these, addDataModelExt appends a dsp:dataModelExt entry under the diagram-namespace
 * extension, and a read/write pair round-trips a cNvPr block kept inside the extension keyed by
 * the GUID uri. writeExtension serialises that block to an in-memory stream and loads it into the
 * extension document. readExtension turns the document back into text and parses the first element
 * below its root; both log runtime exceptions and do not rethrow them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class DiagramHelper {
    /**
     * Returns null when the element is null or has no child whose uri equals the diagram
     * namespace.
     */
    public static ExtensionData getDiagramExt(ElementBase2 element) {
        return findExtByUri(element, "http://schemas.microsoft.com/office/drawing/2008/diagram");
    }

    public static void addDataModelExt(ElementBase2 element, String relId) {
        // The new element is appended to the extension document's root, so each call adds one more
        // dataModelExt entry.
        ExtensionData extension = getOrCreateExt(element, "http://schemas.microsoft.com/office/drawing/2008/diagram");
        com.aspose.slides.ms.System.Xml.XmlElement dataModelExt = extension.getDocument().createElement("dsp", "dataModelExt", "http://schemas.microsoft.com/office/drawing/2008/diagram");
        dataModelExt.setAttribute("relId", relId);
        dataModelExt.setAttribute("minVer", "http://schemas.openxmlformats.org/drawingml/2006/diagram");
        extension.getDocument().getDocumentElement().appendChild(dataModelExt);
    }

    /**
     * Yields null when there is no matching extension, when nothing below the root is an element,
     * or when a runtime exception occurs, which ExceptionLogger receives first.
     */
    public static NonVisualDrawingPropsParser readExtension(ElementBase2 element) {
        ExtensionData extension = findExtByUri(element, "{E40237B7-FDA0-4F09-8148-C483321AD2D9}");
        try {
            if (extension == null) {
                return null;
            }
            // The root is turned back into markup so a fresh reader can stream it from the
            // beginning.
            com.aspose.slides.internal.io2.StringReader stringReader = new com.aspose.slides.internal.io2.StringReader(extension.getDocument().getDocumentElement().getOuterXml());
            try {
                com.aspose.slides.ms.System.Xml.XmlReader xmlTextReader = new com.aspose.slides.ms.System.Xml.XmlReader(stringReader);
                try {
                    // This first read lands on the root a:ext element itself. The reads in the
                    // loop then move past it, so the element handed to the parser is the first one
                    // nested inside.
                    xmlTextReader.read();
                    while (!xmlTextReader.isEof()) {
                        xmlTextReader.read();
                        // node type 1 is an element
                        if (xmlTextReader.getNodeType() == XmlReader.ELEMENT) {
                            return new NonVisualDrawingPropsParser(xmlTextReader);
                        }
                    }
                } finally {
                    if (xmlTextReader != null) {
                        xmlTextReader.dispose();
                    }
                }
            } finally {
                if (stringReader != null) {
                    stringReader.dispose();
                }
            }
            return null;
        } catch (RuntimeException e) {
            ExceptionLogger.handleException(e);
            return null;
        }
    }

    public static void writeExtension(ElementBase2 element, NonVisualDrawingPropsParser nonVisualDrawingProps) {
        // The ext wrapper with its uri is written around the cNvPr block. The loaded document then
        // has the same kind of root that findExtByUri matches on.
        ExtensionData extension = getOrCreateExt(element, "{E40237B7-FDA0-4F09-8148-C483321AD2D9}");
        try {
            com.aspose.slides.internal.io2.MemoryStream stream = new com.aspose.slides.internal.io2.MemoryStream();
            try {
                XmlTextWriter xmlWriter = new XmlTextWriter(stream, Encoding2.getDefaultEncoding());
                try {
                    xmlWriter.writeStartElement("a", "ext", "http://schemas.openxmlformats.org/drawingml/2006/main");
                    xmlWriter.writeAttributeString("uri", "{E40237B7-FDA0-4F09-8148-C483321AD2D9}");
                    writeCNvPr(xmlWriter, nonVisualDrawingProps);
                    xmlWriter.writeEndElement();
                    // Flushing pushes any buffered output into the stream before it is rewound and
                    // loaded.
                    xmlWriter.flush();
                    // The writer leaves the stream at its end; rewinding to 0 lets load read the
                    // whole document from the start.
                    stream.setPosition(0L);
                    extension.getDocument().load(stream);
                } finally {
                    if (xmlWriter != null) {
                        xmlWriter.dispose();
                    }
                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } catch (RuntimeException e) {
            // The exception is logged and not rethrown, so the caller cannot tell from a return
            // value whether the extension was updated.
            ExceptionLogger.handleException(e);
        }
    }

    private static void writeCNvPr(XmlWriter xmlWriter, NonVisualDrawingPropsParser nonVisualDrawingProps) {
        xmlWriter.writeStartElement("dgm14", "cNvPr", "http://schemas.microsoft.com/office/drawing/2010/diagram");
        // id is always written, converted from an unsigned value; name is always written as well.
        xmlWriter.writeAttributeString("id", com.aspose.slides.ms.System.Xml.XmlConvert.uintToString(nonVisualDrawingProps.getId()));
        xmlWriter.writeAttributeString("name", nonVisualDrawingProps.getName());
        // descr is left out only when it equals the empty string, while title below is left out
        // only when it is null.
        if (!"".equals(nonVisualDrawingProps.getDescr())) {
            xmlWriter.writeAttributeString("descr", nonVisualDrawingProps.getDescr());
        }
        if (nonVisualDrawingProps.getTitle() != null) {
            xmlWriter.writeAttributeString("title", nonVisualDrawingProps.getTitle());
        }
        // hidden is written only when true, so the value emitted here is always "1".
        if (nonVisualDrawingProps.isHidden()) {
            xmlWriter.writeAttributeString("hidden", nonVisualDrawingProps.isHidden() ? "1" : "0");
        }
        if (nonVisualDrawingProps.getHlinkClick() != null) {
            writeHyperlink(xmlWriter, "hlinkClick", nonVisualDrawingProps.getHlinkClick());
        }
        if (nonVisualDrawingProps.getHlinkHover() != null) {
            writeHyperlink(xmlWriter, "hlinkHover", nonVisualDrawingProps.getHlinkHover());
        }
        xmlWriter.writeEndElement();
    }

    private static void writeHyperlink(XmlWriter xmlWriter, String nodeName, HyperlinkElement2 hyperlink) {
        xmlWriter.writeStartElement("a", nodeName, null);
        // The element declares the r prefix itself, so the r:id attribute below is bound to the
        // relationships namespace within this element.
        xmlWriter.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (hyperlink.getRelId() != null) {
            xmlWriter.writeAttributeString("r", "id", null, hyperlink.getRelId());
        }
        if (!"".equals(hyperlink.getInvalidUrl())) {
            xmlWriter.writeAttributeString("invalidUrl", hyperlink.getInvalidUrl());
        }
        if (!"".equals(hyperlink.getAction())) {
            xmlWriter.writeAttributeString("action", hyperlink.getAction());
        }
        if (!"".equals(hyperlink.getTgtFrame())) {
            xmlWriter.writeAttributeString("tgtFrame", hyperlink.getTgtFrame());
        }
        if (!"".equals(hyperlink.getTooltip())) {
            xmlWriter.writeAttributeString("tooltip", hyperlink.getTooltip());
        }
        // history is written only when false, so it is always emitted as "0"; highlightClick and
        // endSnd below are the reverse and are written only when true.
        if (!hyperlink.isHistory()) {
            xmlWriter.writeAttributeString("history", hyperlink.isHistory() ? "1" : "0");
        }
        if (hyperlink.isHighlightClick()) {
            xmlWriter.writeAttributeString("highlightClick", hyperlink.isHighlightClick() ? "1" : "0");
        }
        if (hyperlink.isEndSnd()) {
            xmlWriter.writeAttributeString("endSnd", hyperlink.isEndSnd() ? "1" : "0");
        }
        // A sound child always carries its embed relationship id, plus a name unless it equals the
        // empty string, and builtIn only when true.
        if (hyperlink.getSnd() != null) {
            xmlWriter.writeStartElement("a", "snd", null);
            xmlWriter.writePrefixedAttribute("r", "embed", hyperlink.getSnd().getEmbedId());
            if (!"".equals(hyperlink.getSnd().getName())) {
                xmlWriter.writeAttributeString("name", hyperlink.getSnd().getName());
            }
            if (hyperlink.getSnd().isBuiltIn()) {
                xmlWriter.writeAttributeString("builtIn", hyperlink.getSnd().isBuiltIn() ? "1" : "0");
            }
            xmlWriter.writeEndElement();
        }
        xmlWriter.writeEndElement();
    }

    public static ExtensionData getOrCreateExt(ElementBase2 element, String uri) {
        // An extension that already exists is returned as found, with its part name untouched.
        ExtensionData extension = findExtByUri(element, uri);
        if (extension == null) {
            extension = (ExtensionData) element.getChildFactory().invoke();
            // For uri X the part name becomes an empty a:ext element whose uri attribute is X and
            // whose a prefix is bound to the DrawingML main namespace.
            extension.setPartName(StringHelper.format("<a:ext uri=\"{0}\" xmlns:a=\"{1}\"></a:ext>", uri, "http://schemas.openxmlformats.org/drawingml/2006/main"));
        }
        return extension;
    }

    private static ExtensionData findExtByUri(ElementBase2 element, String uri) {
        if (element == null) {
            return null;
        }
        // The first child with an exact, case-sensitive uri match wins. Every child is cast to
        // ExtensionData.
        for (ShapeFillSource subEl : element.getChildren()) {
            // Only the root element of each child document is inspected; a child whose root has no
            // uri attribute is passed over.
            XmlAttribute uriAttr = subEl.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
            if (uriAttr != null && StringHelper.equalsOrdinal(uriAttr.getValue(), uri)) {
                return (ExtensionData) subEl;
            }
        }
        return null;
    }
}
