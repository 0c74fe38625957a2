/*
 * Reads and writes the data label properties kept in a chart extension whose uri attribute equals
 * a fixed GUID string. The constructor finds that extension among the parent's children, lists
 * every other extension in getExtensions, and reparses each recognized child node of its document
 * into typed properties. The two write methods serialize the chosen properties into a c:ext
 * element in memory and load that XML into the matching extension, creating it through the
 * parent's child factory when none exists. They then add one child for each extra ExtensionData
 * passed in. Reading and writing both match the extension by the same uri through findExtension.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IDataLabel;
import com.aspose.slides.ILayoutable;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.StringReader;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class DataLabelExtensions {
    private BooleanElementData showLeaderLines;
    private ShapePropertiesData leaderLines;
    /**
     * Filled from the spPr child node, not from a node named layout; see the constructor switch.
     */
    private ShapePropertiesData layout;
    /**
     * Filled from the layout child node as a LayoutElement, despite the field's name.
     */
    private LayoutElement dlblFieldTable;
    /**
     * Filled from the dlblFieldTable child node as a DataLabelFieldTableElement.
     */
    private DataLabelFieldTableElement document;
    private BooleanElementData dataLabelsRange;
    /**
     * Every child of the parent except the one with the fixed uri, in the parent's order; the
     * constructor sets it to an empty list first, so it is not null after construction.
     */
    private List<ExtensionData> extensions;
    /**
     * The extension with the fixed uri found at construction, or null when the parent had none or
     * was null.
     */
    private ExtensionData extensionElement;

    /**
     * Index positions drive the constructor switch: 0 showLeaderLines, 1 spPr, 2 leaderLines, 3
     * layout, 4 dlblFieldTable, 5 showDataLabelsRange; a node with any other name matches no case
     * and is ignored.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable (
            "showLeaderLines",
            "spPr",
            "leaderLines",
            "layout",
            "dlblFieldTable",
            "showDataLabelsRange");

    public DataLabelExtensions(ElementBase2 parent) {
        // The list is created before the null check, so getExtensions does not return null even
        // for a null parent.
        setExtensions(new List<ExtensionData>());
        if (parent == null)
            return;

        extensionElement = findExtension(parent);
        // Collection runs before the null check on extensionElement, so the other extensions are
        // kept even when the target one is missing.
        collectExtensions(getExtensions(), parent);

        if (extensionElement == null)
            return;

        // One try covers the whole loop, so a RuntimeException from any node ends parsing of the
        // remaining nodes, and properties already set stay as they are.
        try {
            // Iterates the child nodes of the extension's document element; each child's outer XML
            // is reparsed on its own, so the typed constructors see a standalone element.
            for (XmlNode node : (Iterable<XmlNode>) extensionElement.getDocument().getDocumentElement()) {
                switch (elementNames.indexOf(node.getLocalName())) {
                    case 0: {
                        // A fresh StringReader and XmlReader are made for each node and disposed
                        // in finally blocks, inner first, even when parsing throws.
                        StringReader reader = new StringReader(node.getOuterXml());
                        try {
                            XmlReader xmlReader = new XmlReader(reader);
                            try {
                                xmlReader.setNamespaces(true);
                                // Advance to the first element node
                                while (!xmlReader.isEof() && xmlReader.getNodeType() != XmlReader.ELEMENT) {
                                    xmlReader.read();
                                }
                                // If the fragment holds no element, the reader reaches EOF and the
                                // property keeps its previous value.
                                if (!xmlReader.isEof()) {
                                    setShowLeaderLines(new BooleanElementData(xmlReader));
                                }
                            } finally {
                                if (xmlReader != null) {
                                    xmlReader.dispose();
                                }
                            }
                        } finally {
                            if (reader != null) {
                                reader.dispose();
                            }
                        }
                        break;
                    }

                    case 1: {
                        StringReader reader = new StringReader(node.getOuterXml());
                        try {
                            XmlReader xmlReader = new XmlReader(reader);
                            try {
                                xmlReader.setNamespaces(true);
                                while (!xmlReader.isEof() && xmlReader.getNodeType() != XmlReader.ELEMENT) {
                                    xmlReader.read();
                                }
                                if (!xmlReader.isEof()) {
                                    // The spPr node becomes the value returned by getLayout.
                                    setLayout(new ShapePropertiesData(xmlReader));
                                }
                            } finally {
                                if (xmlReader != null) {
                                    xmlReader.dispose();
                                }
                            }
                        } finally {
                            if (reader != null) {
                                reader.dispose();
                            }
                        }
                        break;
                    }

                    case 2: {
                        StringReader reader = new StringReader(node.getOuterXml());
                        try {
                            XmlReader xmlReader = new XmlReader(reader);
                            try {
                                xmlReader.setNamespaces(true);
                                while (!xmlReader.isEof() && xmlReader.getNodeType() != XmlReader.ELEMENT) {
                                    xmlReader.read();
                                }
                                if (!xmlReader.isEof()) {
                                    // Only the spPr part of the parsed leader-lines element is
                                    // kept.
                                    setLeaderLines(new ChartLinesElementDataParser(xmlReader).getSpPr());
                                }
                            } finally {
                                if (xmlReader != null) {
                                    xmlReader.dispose();
                                }
                            }
                        } finally {
                            if (reader != null) {
                                reader.dispose();
                            }
                        }
                        break;
                    }

                    case 3: {
                        StringReader reader = new StringReader(node.getOuterXml());
                        try {
                            XmlReader xmlReader = new XmlReader(reader);
                            try {
                                xmlReader.setNamespaces(true);
                                while (!xmlReader.isEof() && xmlReader.getNodeType() != XmlReader.ELEMENT) {
                                    xmlReader.read();
                                }
                                if (!xmlReader.isEof()) {
                                    // The layout node is stored as the dlblFieldTable property.
                                    setDlblFieldTable(new LayoutElement(xmlReader));
                                }
                            } finally {
                                if (xmlReader != null) {
                                    xmlReader.dispose();
                                }
                            }
                        } finally {
                            if (reader != null) {
                                reader.dispose();
                            }
                        }
                        break;
                    }

                    case 4: {
                        StringReader reader = new StringReader(node.getOuterXml());
                        try {
                            XmlReader xmlReader = new XmlReader(reader);
                            try {
                                xmlReader.setNamespaces(true);
                                while (!xmlReader.isEof() && xmlReader.getNodeType() != XmlReader.ELEMENT) {
                                    xmlReader.read();
                                }
                                if (!xmlReader.isEof()) {
                                    // The dlblFieldTable node is stored as the document property.
                                    setDocument(new DataLabelFieldTableElement(xmlReader));
                                }
                            } finally {
                                if (xmlReader != null) {
                                    xmlReader.dispose();
                                }
                            }
                        } finally {
                            if (reader != null) {
                                reader.dispose();
                            }
                        }
                        break;
                    }

                    case 5: {
                        StringReader reader = new StringReader(node.getOuterXml());
                        try {
                            XmlReader xmlReader = new XmlReader(reader);
                            try {
                                xmlReader.setNamespaces(true);
                                while (!xmlReader.isEof() && xmlReader.getNodeType() != XmlReader.ELEMENT) {
                                    xmlReader.read();
                                }
                                if (!xmlReader.isEof()) {
                                    setDataLabelsRange(new BooleanElementData(xmlReader));
                                }
                            } finally {
                                if (xmlReader != null) {
                                    xmlReader.dispose();
                                }
                            }
                        } finally {
                            if (reader != null) {
                                reader.dispose();
                            }
                        }
                        break;
                    }
                }
            }
        } catch (RuntimeException e) {
            ExceptionLogger.handle(e);
        }
    }

    // Keeps every extension except the one holding the c15 data label properties
    private void collectExtensions(List<ExtensionData> extensions, ElementBase2 parent) {
        if (parent == null)
            return;

        // Children that have no uri attribute are kept as well; every kept child is cast to
        // ExtensionData.
        for (ShapeFillSource child : parent.getChildren()) {
            XmlAttribute uriAttr = child.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
            if (uriAttr == null || !"{CE6537A1-D6FC-4f65-9D91-7224C49458BB}".equals(uriAttr.getValue())) {
                extensions.addItem((ExtensionData) child);
            }
        }
    }

    public final BooleanElementData getShowLeaderLines() {
        return showLeaderLines;
    }

    public final void setShowLeaderLines(BooleanElementData value) {
        showLeaderLines = value;
    }

    public final ShapePropertiesData getLeaderLines() {
        return leaderLines;
    }

    public final void setLeaderLines(ShapePropertiesData value) {
        leaderLines = value;
    }

    public final ShapePropertiesData getLayout() {
        return layout;
    }

    public final void setLayout(ShapePropertiesData value) {
        layout = value;
    }

    public final LayoutElement getDlblFieldTable() {
        return dlblFieldTable;
    }

    public final void setDlblFieldTable(LayoutElement value) {
        dlblFieldTable = value;
    }

    public final DataLabelFieldTableElement getDocument() {
        return document;
    }

    public final void setDocument(DataLabelFieldTableElement value) {
        document = value;
    }

    public final BooleanElementData getDataLabelsRange() {
        return dataLabelsRange;
    }

    public final void setDataLabelsRange(BooleanElementData value) {
        dataLabelsRange = value;
    }

    public final List<ExtensionData> getExtensions() {
        return extensions;
    }

    public final void setExtensions(List<ExtensionData> value) {
        extensions = value;
    }

    /**
     * Nothing is written when all four flags are false and ds is empty. If only ds has entries,
     * the target extension is still found or created, but its document is left untouched before ds
     * is applied.
     */
    public final void writeExtensions(boolean canWriteShowCalloutShape, boolean canWriteLeaderLines, boolean canWriteShowLeaderLines, boolean canWriteShowDataLabelsRange, ExtensionData[] ds, ElementBase2 result) {
        if (!canWriteShowDataLabelsRange && !canWriteShowCalloutShape && !canWriteLeaderLines && !canWriteShowLeaderLines &&
                ds.length == 0) {
            return;
        }

        // Obtained before any serialization so the XML built below has a destination; an existing
        // extension is reused and its document reloaded.
        ExtensionData data = getOrCreateExtension(result, "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");

        if (canWriteShowDataLabelsRange || canWriteShowCalloutShape || canWriteLeaderLines || canWriteShowLeaderLines) {
            try {
                // The element is built in memory, then rewound to position 0 and loaded into the
                // extension document; without the rewind, load would start at the end of the
                // stream.
                MemoryStream stream = new MemoryStream();
                try {
                    UriMappingWriter xmlWriter = new UriMappingWriter(stream, Encoding2.getDefault());
                    try {
                        xmlWriter.writeStartElement("c", "ext", "http://schemas.openxmlformats.org/drawingml/2006/chart");
                        xmlWriter.writeUriAttribute("uri", "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");

                        // A namespace is declared only when lookupPrefix finds no prefix for it,
                        // so c15 and a are not declared twice on this element.
                        if (xmlWriter.lookupPrefix("http://schemas.microsoft.com/office/drawing/2012/chart") == null) {
                            xmlWriter.writeAttribute("xmlns", "c15", null, "http://schemas.microsoft.com/office/drawing/2012/chart");
                        }

                        if (xmlWriter.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
                            xmlWriter.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
                        }

                        // Children are written in a fixed order: callout shape, showLeaderLines,
                        // leaderLines, showDataLabelsRange.
                        if (canWriteShowCalloutShape) {
                            writeCalloutShape(xmlWriter);
                        }

                        if (canWriteShowLeaderLines) {
                            writeShowLeaderLines(xmlWriter);
                        }

                        // Leader lines depend on a stored value rather than on
                        // canWriteLeaderLines; that flag only counts toward deciding whether the
                        // extension is built.
                        if (getLeaderLines() != null) {
                            writeLeaderLines(xmlWriter);
                        }

                        if (canWriteShowDataLabelsRange) {
                            writeShowDataLabelsRange(xmlWriter);
                        }

                        xmlWriter.writeEndElement();
                        // Flushing before the rewind makes sure every buffered byte is in the
                        // stream that load reads.
                        xmlWriter.flush();

                        stream.setPosition(0L);
                        data.getDocument().load(stream);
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
                ExceptionLogger.handle(e);
            }
        }

        if (ds.length == 0) {
            return;
        }

        // Each entry yields a new child from the parent's child factory, which receives the
        // entry's part name; the entries themselves are not added.
        for (ExtensionData de : ds) {
            result.getChildFactory().invoke().setPartName(de.getPartName());
        }
    }

    /**
     * Same flow as writeExtensions, with canWriteLayout in place of canWriteShowLeaderLines and
     * dataLabel supplying the layout size; nothing is written when all flags are false and
     * extensions is empty.
     */
    public final void writeDataLabelExtensions(boolean canWriteShowCalloutShape, boolean canWriteLeaderLines, boolean canWriteLayout, boolean canWriteShowDataLabelsRange, IDataLabel dataLabel, ExtensionData[] extensions, ElementBase2 parent) {
        if (!canWriteShowDataLabelsRange && !canWriteShowCalloutShape && !canWriteLeaderLines && !canWriteLayout && extensions.length == 0) {
            return;
        }

        ExtensionData data = getOrCreateExtension(parent, "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");

        if (canWriteShowDataLabelsRange || canWriteShowCalloutShape || canWriteLeaderLines || canWriteLayout) {
            try {
                MemoryStream stream = new MemoryStream();
                try {
                    // Unlike writeExtensions, this writes through an XmlTextWriter, declares only
                    // the c15 namespace itself, and places the uri attribute after that
                    // declaration.
                    XmlTextWriter xmlWriter = new XmlTextWriter(stream, Encoding2.getDefault());
                    try {
                        xmlWriter.writeStartElement("c", "ext", "http://schemas.openxmlformats.org/drawingml/2006/chart");
                        if (xmlWriter.lookupPrefix("http://schemas.microsoft.com/office/drawing/2012/chart") == null) {
                            xmlWriter.writeAttributeString("xmlns", "c15", null, "http://schemas.microsoft.com/office/drawing/2012/chart");
                        }

                        xmlWriter.writeAttributeString("uri", "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");

                        // Order here is callout shape, layout, showDataLabelsRange; this method
                        // writes no leader lines.
                        if (canWriteShowCalloutShape) {
                            writeCalloutShape(xmlWriter);
                        }

                        if (canWriteLayout) {
                            writeLayout(xmlWriter, dataLabel);
                        }

                        if (canWriteShowDataLabelsRange) {
                            writeShowDataLabelsRange(xmlWriter);
                        }

                        xmlWriter.writeEndElement();
                        xmlWriter.flush();

                        stream.setPosition(0L);
                        data.getDocument().load(stream);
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
                ExceptionLogger.handle(e);
            }
        }

        if (extensions.length == 0) {
            return;
        }

        for (ExtensionData de : extensions) {
            parent.getChildFactory().invoke().setPartName(de.getPartName());
        }
    }

    /**
     * Writes c15:spPr holding one a:prstGeom with the wedgeRectCallout preset; it takes the
     * XmlWriter base type so both write methods can call it.
     */
    private void writeCalloutShape(XmlWriter xmlWriter) {
        xmlWriter.writeStartElement("c15", "spPr", "http://schemas.microsoft.com/office/drawing/2012/chart");

        xmlWriter.writeStartElement("a", "prstGeom", "http://schemas.openxmlformats.org/drawingml/2006/main");
        xmlWriter.writeAttributeString("prst", "wedgeRectCallout");
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
    }

    /**
     * The flag elements carry only val="1"; a false flag is expressed by leaving the element out,
     * since the callers skip the call in that case.
     */
    private void writeShowLeaderLines(XmlWriter xmlWriter) {
        xmlWriter.writeStartElement("c15", "showLeaderLines", "http://schemas.microsoft.com/office/drawing/2012/chart");
        xmlWriter.writeAttributeString("val", "1");
        xmlWriter.writeEndElement();
    }

    /**
     * Needs a UriMappingWriter because ShapePropertiesData.writeElement takes one, so only
     * writeExtensions calls it; it relies on getLeaderLines() being non-null, which that caller
     * checks.
     */
    private void writeLeaderLines(UriMappingWriter xmlWriter) {
        xmlWriter.writeStartElement("c15", "leaderLines", "http://schemas.microsoft.com/office/drawing/2012/chart");
        getLeaderLines().writeElement("c", xmlWriter, "spPr");
        xmlWriter.writeEndElement();
    }

    private void writeShowDataLabelsRange(XmlWriter xmlWriter) {
        xmlWriter.writeStartElement("c15", "showDataLabelsRange", "http://schemas.microsoft.com/office/drawing/2012/chart");
        xmlWriter.writeAttributeString("val", "1");
        xmlWriter.writeEndElement();
    }

    /**
     * Writes c15:layout containing c:manualLayout with w and h taken from the label's width and
     * height, formatted with the invariant culture so the decimal separator does not follow the
     * current locale.
     */
    private void writeLayout(XmlWriter xmlWriter, ILayoutable dataLabel) {
        xmlWriter.writeStartElement("c15", "layout", "http://schemas.microsoft.com/office/drawing/2012/chart");

        xmlWriter.writeStartElement("c", "manualLayout", "http://schemas.openxmlformats.org/drawingml/2006/chart");

        xmlWriter.writeStartElement("c", "w", "http://schemas.openxmlformats.org/drawingml/2006/chart");
        xmlWriter.writeAttributeString("val", FloatHelper.toStringStyle(dataLabel.getWidth(), CultureInfo.getInvariantCulture()));
        xmlWriter.writeEndElement();

        xmlWriter.writeStartElement("c", "h", "http://schemas.openxmlformats.org/drawingml/2006/chart");
        xmlWriter.writeAttributeString("val", FloatHelper.toStringStyle(dataLabel.getHeight(), CultureInfo.getInvariantCulture()));
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
    }

    /**
     * Returns the first child with the fixed GUID uri; otherwise it makes a new child from the
     * parent's factory and sets its part name to an empty c:ext element declaring the c, c15 and a
     * namespaces. The search uses the fixed GUID, while the uri argument only fills the new
     * element.
     */
    private ExtensionData getOrCreateExtension(ElementBase2 parent, String uri) {
        ExtensionData result = findExtension(parent);
        if (result == null) {
            result = (ExtensionData) parent.getChildFactory().invoke();
            result.setPartName(StringHelper.format(
                    "<c:ext xmlns:c =\"{0}\" uri=\"{1}\" xmlns:c15=\"{2}\" xmlns:a=\"{3}\"></c:ext>",
                    "http://schemas.openxmlformats.org/drawingml/2006/chart",
                    uri, 
                    "http://schemas.microsoft.com/office/drawing/2012/chart",
                    "http://schemas.openxmlformats.org/drawingml/2006/main"));
        }
        return result;
    }

    /**
     * Returns the first child whose document element has a uri attribute equal to the fixed GUID,
     * cast to ExtensionData; returns null for a null parent or when nothing matches.
     */
    private ExtensionData findExtension(ElementBase2 parent) {
        if (parent == null)
            return null;

        for (ShapeFillSource de : parent.getChildren()) {
            XmlAttribute uriattr = de.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
            if (uriattr != null && "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}".equals(uriattr.getValue())) {
                return (ExtensionData) de;
            }
        }
        return null;
    }

    /**
     * True when extension is null or its document element has no child nodes; attributes alone,
     * such as uri, do not make it non-empty.
     */
    public final boolean isEmpty(ExtensionData extension) {
        return !(extension != null && (extension.getDocument().getDocumentElement().getChildNodes().getCount() != 0));
    }

    public final ExtensionData getExtensionElement() {
        return extensionElement;
    }
}
