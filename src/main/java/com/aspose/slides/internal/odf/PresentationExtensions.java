/*
 * Reads and writes four presentation-level extension settings that are stored as p:ext children of
 * an extension list, each one identified by a fixed uri attribute. The public getters scan
 * extLst's children for the matching uri and pass that child's XmlDocument to a private parser.
 * The parser re-reads the root element's outer XML with a fresh XmlReader and builds a value
 * object from the first element with the expected name. The setters write a complete p:ext element
 * with one valued child into memory and load it into the matching extension's document, creating
 * an extension through the list's child factory when no child carries the uri. Failures while
 * parsing are logged and turned into null; failures while writing are logged and the setter
 * returns normally.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.StringReader;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.LongHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

public class PresentationExtensions
{
    /**
     * Namespace of the outer p:ext wrapper element that every setter writes.
     */
    private static String presentationNamespace =
        "http://schemas.openxmlformats.org/presentationml/2006/main";

    /**
     * Each uri value marks which setting an extension holds. It is compared with
     * StringHelper.areEqual against the uri attribute of a child document's root element.
     */
    private static String discardImageEditDataUri = "{E76CE94A-603C-4142-B9EB-6D1370010A27}";
    private static String defaultImageDpiUri = "{D31A062A-798A-4329-ABDD-BBA856620510}";
    private static String chartTrackingRefBasedUri = "{FD5EFAAD-0ECE-453E-9831-46B23BE46B34}";
    private static String readonlyRecommendedUri = "{1BD7E111-0CB8-44D6-8891-C1BB2F81B7CC}";

    /**
     * Namespaces of the value elements: 2010 with prefix p14 for discardImageEditData and
     * defaultImageDpi, 2012 with p15 for chartTrackingRefBased, and 2017 with p1710 for
     * readonlyRecommended.
     */
    private static String powerPoint2010Namespace =
        "http://schemas.microsoft.com/office/powerpoint/2010/main";
    private static String powerPoint2012Namespace =
        "http://schemas.microsoft.com/office/powerpoint/2012/main";
    private static String powerPoint2017Namespace =
        "http://schemas.microsoft.com/office/powerpoint/2017/10/main";

    /**
     * Returns the parsed discardImageEditData of the first child whose root uri matches. It
     * returns null when extLst is null, when no child matches, or when parsing fails. Any later
     * child with the same uri is never looked at.
     */
    public static BooleanElementData getDiscardImageEditData(ElementBase2 extLst)
    {
        if (extLst != null)
            for (ShapeFillSource ext : extLst.getChildren())
            {
                // Every child must already hold a loaded document with a root element, because
                // this chain dereferences each step without checking for null.
                XmlAttribute uri =
                    ext.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
                // A child whose root has no uri attribute is passed over rather than treated as a
                // match.
                if (uri != null && StringHelper.areEqual(uri.getValue(),
                    discardImageEditDataUri))
                    return parseDiscardImageEditData(ext.getDocument());
            }
        return null;
    }

    /**
     * Same scan as getDiscardImageEditData, but it matches the defaultImageDpi uri and yields an
     * UnsignedLongValueParser, or null.
     */
    public static UnsignedLongValueParser getDefaultImageDpi(ElementBase2 extLst)
    {
        if (extLst != null)
            for (ShapeFillSource ext : extLst.getChildren())
            {
                XmlAttribute uri =
                    ext.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
                if (uri != null && StringHelper.areEqual(uri.getValue(),
                    defaultImageDpiUri))
                    return parseDefaultImageDpi(ext.getDocument());
            }
        return null;
    }

    /**
     * Same scan, matching the chartTrackingRefBased uri; the result is a BooleanValueElement, or
     * null.
     */
    public static BooleanValueElement getChartTrackingRefBased(ElementBase2 extLst)
    {
        if (extLst != null)
            for (ShapeFillSource ext : extLst.getChildren())
            {
                XmlAttribute uri =
                    ext.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
                if (uri != null && StringHelper.areEqual(uri.getValue(),
                    chartTrackingRefBasedUri))
                    return parseChartTrackingRefBased(ext.getDocument());
            }
        return null;
    }

    /**
     * Same scan, matching the readonlyRecommended uri; the result is an ExtValueElement, or null.
     */
    public static ExtValueElement getReadonlyRecommended(ElementBase2 extLst)
    {
        if (extLst != null)
            for (ShapeFillSource ext : extLst.getChildren())
            {
                XmlAttribute uri =
                    ext.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
                if (uri != null && StringHelper.areEqual(uri.getValue(),
                    readonlyRecommendedUri))
                    return parseReadonlyRecommended(ext.getDocument());
            }
        return null;
    }

    /**
     * Turns an extension document into a BooleanElementData by re-reading its root element as text
     * and stopping on the first node named discardImageEditData. A null document yields null.
     */
    private static BooleanElementData parseDiscardImageEditData(XmlDocument doc)
    {
        try
        {
            if (doc == null)
                return null;
            // The reader works on a serialized string of the root element, so the extension's
            // XmlDocument is only read as text and is not walked directly.
            StringReader stringReader = new StringReader(doc.getDocumentElement()
                .getOuterXml());
            try
            {
                XmlReader reader = new XmlReader(stringReader);
                try
                {
                    // With no resolver set, the reader has nothing with which to fetch external
                    // references while it reads the extension text.
                    reader.setResolver(null);
                    // advance to the value element inside the extension
                    do
                    {
                        // Null is returned when reader.isEof() turns true before an element
                        // named discardImageEditData is reached.
                        if (reader.isEof())
                            return null;
                        reader.read();
                    }
                    while (!"discardImageEditData".equals(reader.getName()));
                    // The constructor receives the reader positioned on the matching node and
                    // reads the value from there.
                    return new BooleanElementData(reader);
                }
                finally
                {
                    // The reader is disposed first, then the StringReader it was reading from in
                    // the outer finally.
                    if (reader != null)
                        reader.dispose();
                }
            }
            finally
            {
                if (stringReader != null)
                    stringReader.dispose();
            }
        }
        catch (RuntimeException x)
        {
            // Any RuntimeException from reading or from the value constructor is logged, and the
            // caller sees null, the same result as a missing extension.
            ExceptionLogger.handle(x);
            return null;
        }
    }

    /**
     * Same steps as parseDiscardImageEditData, but it stops on the first node named
     * defaultImageDpi and builds an UnsignedLongValueParser from it.
     */
    private static UnsignedLongValueParser parseDefaultImageDpi(XmlDocument doc)
    {
        try
        {
            if (doc == null)
                return null;
            StringReader stringReader = new StringReader(doc.getDocumentElement()
                .getOuterXml());
            try
            {
                XmlReader reader = new XmlReader(stringReader);
                try
                {
                    reader.setResolver(null);
                    do
                    {
                        if (reader.isEof())
                            return null;
                        reader.read();
                    }
                    while (!"defaultImageDpi".equals(reader.getName()));
                    return new UnsignedLongValueParser(reader);
                }
                finally
                {
                    if (reader != null)
                        reader.dispose();
                }
            }
            finally
            {
                if (stringReader != null)
                    stringReader.dispose();
            }
        }
        catch (RuntimeException x)
        {
            ExceptionLogger.handle(x);
            return null;
        }
    }

    /**
     * Same steps, stopping on the first node named chartTrackingRefBased and building a
     * BooleanValueElement.
     */
    private static BooleanValueElement parseChartTrackingRefBased(XmlDocument doc)
    {
        try
        {
            if (doc == null)
                return null;
            StringReader stringReader = new StringReader(doc.getDocumentElement()
                .getOuterXml());
            try
            {
                XmlReader reader = new XmlReader(stringReader);
                try
                {
                    reader.setResolver(null);
                    do
                    {
                        if (reader.isEof())
                            return null;
                        reader.read();
                    }
                    while (!"chartTrackingRefBased".equals(reader.getName()));
                    return new BooleanValueElement(reader);
                }
                finally
                {
                    if (reader != null)
                        reader.dispose();
                }
            }
            finally
            {
                if (stringReader != null)
                    stringReader.dispose();
            }
        }
        catch (RuntimeException x)
        {
            ExceptionLogger.handle(x);
            return null;
        }
    }

    /**
     * Same steps, stopping on the first node named readonlyRecommended and building an
     * ExtValueElement.
     */
    private static ExtValueElement parseReadonlyRecommended(XmlDocument doc)
    {
        try
        {
            if (doc == null)
                return null;
            StringReader stringReader = new StringReader(doc.getDocumentElement()
                .getOuterXml());
            try
            {
                XmlReader reader = new XmlReader(stringReader);
                try
                {
                    reader.setResolver(null);
                    do
                    {
                        if (reader.isEof())
                            return null;
                        reader.read();
                    }
                    while (!"readonlyRecommended".equals(reader.getName()));
                    return new ExtValueElement(reader);
                }
                finally
                {
                    if (reader != null)
                        reader.dispose();
                }
            }
            finally
            {
                if (stringReader != null)
                    stringReader.dispose();
            }
        }
        catch (RuntimeException x)
        {
            ExceptionLogger.handle(x);
            return null;
        }
    }

    /**
     * Stores value as a p14:discardImageEditData element inside the extension with the matching
     * uri, and overwrites that extension's document if one already exists.
     */
    public static void setDiscardImageEditData(ElementBase2 extLst, boolean value)
    {
        // This call sits outside the try, so anything it throws goes to the caller instead of to
        // ExceptionLogger.
        ExtensionData ext = findOrCreateExtension(extLst, discardImageEditDataUri);
        try
        {
            MemoryStream mem = new MemoryStream();
            try
            {
                // Encoding2.getEncoding() fixes the bytes written to mem, and the load below reads
                // the same bytes back.
                XmlTextWriter writer = new XmlTextWriter(mem, Encoding2.getEncoding());
                try
                {
                    // For value true the written XML is a p:ext element carrying this uri and
                    // wrapping a p14:discardImageEditData element with val="1"; false gives
                    // val="0".
                    writer.writeStartElement("p", "ext", presentationNamespace);
                    writer.writeAttributeString("uri", discardImageEditDataUri);
                    writer.writeStartElement("p14", "discardImageEditData", powerPoint2010Namespace);
                    writer.writeAttributeString("val", value ? "1" : "0");
                    writer.writeEndElement();
                    writer.writeEndElement();
                    // Flushing pushes buffered output into mem before it is rewound; without it,
                    // load could see a partial or empty stream.
                    writer.flush();
                    // The stream is rewound because writing left the position at the end, and load
                    // reads from the current position.
                    mem.setPosition(0);
                    // An extension fresh from the child factory may have no document, so one is
                    // created with a null resolver before loading.
                    if (ext.getDocument() == null)
                    {
                        ext.setDocument(new XmlDocument());
                        ext.getDocument().setXmlResolver(null);
                    }
                    // Loading replaces the document's whole content, so an earlier value for this
                    // uri is overwritten and not duplicated.
                    ext.getDocument().load(mem);
                }
                finally
                {
                    // The writer is disposed before mem, which it writes to.
                    if (writer != null)
                        writer.dispose();
                }
            }
            finally
            {
                if (mem != null)
                    mem.dispose();
            }
        }
        catch (RuntimeException x)
        {
            // The error is logged and swallowed, and the caller gets no sign that the value was
            // not stored.
            ExceptionLogger.handle(x);
        }
    }

    /**
     * Writes value through LongHelper.format into the val attribute of p14:defaultImageDpi. For
     * example, 220 gives val="220". This method does no range check.
     */
    public static void setDefaultImageDpi(ElementBase2 extLst, long value)
    {
        ExtensionData ext = findOrCreateExtension(extLst, defaultImageDpiUri);
        try
        {
            MemoryStream mem = new MemoryStream();
            try
            {
                XmlTextWriter writer = new XmlTextWriter(mem, Encoding2.getEncoding());
                try
                {
                    writer.writeStartElement("p", "ext", presentationNamespace);
                    writer.writeAttributeString("uri", defaultImageDpiUri);
                    writer.writeStartElement("p14", "defaultImageDpi", powerPoint2010Namespace);
                    writer.writeAttributeString("val", LongHelper.format(value));
                    writer.writeEndElement();
                    writer.writeEndElement();
                    writer.flush();
                    mem.setPosition(0);
                    if (ext.getDocument() == null)
                    {
                        ext.setDocument(new XmlDocument());
                        ext.getDocument().setXmlResolver(null);
                    }
                    ext.getDocument().load(mem);
                }
                finally
                {
                    if (writer != null)
                        writer.dispose();
                }
            }
            finally
            {
                if (mem != null)
                    mem.dispose();
            }
        }
        catch (RuntimeException x)
        {
            ExceptionLogger.handle(x);
        }
    }

    /**
     * Same pattern as setDiscardImageEditData, but the element is p15:chartTrackingRefBased in the
     * 2012 namespace, with val "1" or "0".
     */
    public static void setChartTrackingRefBased(ElementBase2 extLst, boolean value)
    {
        ExtensionData ext = findOrCreateExtension(extLst, chartTrackingRefBasedUri);
        try
        {
            MemoryStream mem = new MemoryStream();
            try
            {
                XmlTextWriter writer = new XmlTextWriter(mem, Encoding2.getEncoding());
                try
                {
                    writer.writeStartElement("p", "ext", presentationNamespace);
                    writer.writeAttributeString("uri", chartTrackingRefBasedUri);
                    writer.writeStartElement("p15", "chartTrackingRefBased", powerPoint2012Namespace);
                    writer.writeAttributeString("val", value ? "1" : "0");
                    writer.writeEndElement();
                    writer.writeEndElement();
                    writer.flush();
                    mem.setPosition(0);
                    if (ext.getDocument() == null)
                    {
                        ext.setDocument(new XmlDocument());
                        ext.getDocument().setXmlResolver(null);
                    }
                    ext.getDocument().load(mem);
                }
                finally
                {
                    if (writer != null)
                        writer.dispose();
                }
            }
            finally
            {
                if (mem != null)
                    mem.dispose();
            }
        }
        catch (RuntimeException x)
        {
            ExceptionLogger.handle(x);
        }
    }

    /**
     * Same pattern, but the element is p1710:readonlyRecommended in the 2017 namespace, with val
     * "1" or "0".
     */
    public static void setReadonlyRecommended(ElementBase2 extLst, boolean value)
    {
        ExtensionData ext = findOrCreateExtension(extLst, readonlyRecommendedUri);
        try
        {
            MemoryStream mem = new MemoryStream();
            try
            {
                XmlTextWriter writer = new XmlTextWriter(mem, Encoding2.getEncoding());
                try
                {
                    writer.writeStartElement("p", "ext", presentationNamespace);
                    writer.writeAttributeString("uri", readonlyRecommendedUri);
                    writer.writeStartElement("p1710", "readonlyRecommended", powerPoint2017Namespace);
                    writer.writeAttributeString("val", value ? "1" : "0");
                    writer.writeEndElement();
                    writer.writeEndElement();
                    writer.flush();
                    mem.setPosition(0);
                    if (ext.getDocument() == null)
                    {
                        ext.setDocument(new XmlDocument());
                        ext.getDocument().setXmlResolver(null);
                    }
                    ext.getDocument().load(mem);
                }
                finally
                {
                    if (writer != null)
                        writer.dispose();
                }
            }
            finally
            {
                if (mem != null)
                    mem.dispose();
            }
        }
        catch (RuntimeException x)
        {
            ExceptionLogger.handle(x);
        }
    }

    /**
     * Reuses the first extension that already has this uri, so repeated calls to a setter keep
     * updating one extension. Only when none exists does it ask extLst's child factory for a new
     * child and cast it to ExtensionData.
     */
    private static ExtensionData findOrCreateExtension(ElementBase2 extLst, String uri)
    {
        ExtensionData ext = findExtensionByUri(extLst, uri);
        if (ext == null)
            ext = (ExtensionData)extLst.getChildFactory().invoke();
        return ext;
    }

    /**
     * Returns the first child whose root uri equals uri, or null when extLst is null or nothing
     * matches. A matching child that is not an ExtensionData fails the cast with
     * ClassCastException.
     */
    private static ExtensionData findExtensionByUri(ElementBase2 extLst, String uri)
    {
        if (extLst == null)
            return null;
        for (ShapeFillSource ext : extLst.getChildren())
        {
            XmlAttribute uriAttr =
                ext.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
            if (uriAttr != null
                && StringHelper.areEqual(uriAttr.getValue(), uri))
                return (ExtensionData)ext;
        }
        return null;
    }
}
