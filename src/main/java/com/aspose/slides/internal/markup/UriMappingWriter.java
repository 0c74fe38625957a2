/*
 * Writes XML through the base writer, but when strictMode is set it replaces namespace URIs,
 * attribute values and prefix-lookup arguments that exactly match a key in a static table with the
 * mapped URI. The table is built once in the static initializer and shared by every instance and
 * by tryGetMapping. strictMode is set by the three-argument constructor for conformance level 2,
 * or directly, since the field is public. Matching is whole-string equality, so a key differing in
 * case or by a trailing slash is written unchanged.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

public class UriMappingWriter extends XmlTextWriter
{
    /**
     * Public and mutable; flipping it between calls turns mapping on or off only for output
     * written afterwards.
     */
    public boolean strictMode;
    public boolean transitionalMode;

    /**
     * Keys are the URIs to replace, values their replacements, kept sorted by key.
     */
    private static SortedDictionary<String, String> uriMappings;

    public UriMappingWriter(ByteStream stream, Encoding2 encoding, int conformanceLevel)
    {
        super(stream, encoding);
        // Level 2 sets strict, level 1 sets transitional, any other value leaves both false; this
        // constructor never sets both.
        this.strictMode = conformanceLevel == 2;
        this.transitionalMode = conformanceLevel == 1;
    }

    public UriMappingWriter(ByteStream stream, Encoding2 encoding)
    {
        // Both mode flags stay false, so nothing is rewritten unless a caller sets strictMode
        // afterwards.
        super(stream, encoding);
    }

    public UriMappingWriter(RenderSettings settings)
    {
        // As with the two-argument constructor, both modes stay false here.
        super(settings);
    }

    @Override
    public void writeStartElement(String prefix, String localName, String ns)
    {
        // The empty check skips the no-namespace case. Only the namespace URI is mapped; prefix
        // and localName pass through unchanged.
        if (this.strictMode && !StringHelper.isNullOrEmpty(ns) && uriMappings.containsKey(ns))
        {
            ns = uriMappings.get_Item(ns);
        }

        super.writeStartElement(prefix, localName, ns);
    }

    @Override
    public String lookupPrefix(String prefix)
    {
        // The argument is matched against the URI keys, so only a value equal to a listed URI is
        // replaced. This keeps lookups of an original URI consistent with namespaces that
        // writeStartElement already mapped in strict mode.
        if (this.strictMode && !StringHelper.isNullOrEmpty(prefix) && uriMappings.containsKey(prefix))
        {
            prefix = uriMappings.get_Item(prefix);
        }

        return super.lookupPrefix(prefix);
    }

    public final void writeAttribute(String ns, String prefix, String localName, String value)
    {
        // Unlike writeStartElement, the value is what gets mapped, not ns. A URI written as an
        // attribute value is converted while ns is passed as given.
        if (this.strictMode && !StringHelper.isNullOrEmpty(value) && uriMappings.containsKey(value))
        {
            value = uriMappings.get_Item(value);
        }

        super.writeAttributeString(ns, prefix, localName, value);
    }

    public final void writeUriAttribute(String field, String value)
    {
        // Only an attribute literally named "uri" has its value mapped. For example, in strict
        // mode, field "uri" with a listed key emits its mapped URI; field "type" with the same
        // value is written unchanged.
        if (this.strictMode && "uri".equals(field) && !StringHelper.isNullOrEmpty(value) && uriMappings.containsKey(value))
        {
            value = uriMappings.get_Item(value);
        }

        super.writeAttributeString(field, value);
    }

    /**
     * Does not check strictMode, so callers can query the table whatever the writer state.
     * tryGetValue fills mappedUri and the return value reports whether uri was a key.
     */
    public static boolean tryGetMapping(String uri, String[] mappedUri)
    {
        return uriMappings.tryGetValue(uri, mappedUri);
    }

    /**
     * Runs once when the class loads, before any constructor or tryGetMapping call, so uriMappings
     * is never null in the methods above. Each key appears once, and insertion order does not
     * matter because the dictionary keeps keys sorted.
     */
    static
    {
        uriMappings = new SortedDictionary<>();
        // The chart-related keys map to replacements that keep the final path segment and swap the
        // leading base.
        uriMappings.addItem("http://schemas.microsoft.com/office/2011/relationships/chartColorStyle", "http://purl.oclc.org/ooxml/officeDocument/relationships/chartColorStyle");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartUserShapes", "http://purl.oclc.org/ooxml/officeDocument/relationships/chartUserShapes");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart", "http://purl.oclc.org/ooxml/officeDocument/relationships/chart");
        uriMappings.addItem("http://schemas.microsoft.com/office/2011/relationships/chartStyle", "http://purl.oclc.org/ooxml/officeDocument/relationships/chartStyle");
        uriMappings.addItem("http://schemas.microsoft.com/office/2014/relationships/chartEx", "http://purl.oclc.org/ooxml/officeDocument/relationships/chartEx");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramColors", "http://purl.oclc.org/ooxml/officeDocument/relationships/diagramColors");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramData", "http://purl.oclc.org/ooxml/officeDocument/relationships/diagramData");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout", "http://purl.oclc.org/ooxml/officeDocument/relationships/diagramLayout");
        // A namespace rather than a relationship type: its replacement stays under a drawingml
        // branch, not the relationships branch used by the neighbouring entries.
        uriMappings.addItem("http://schemas.openxmlformats.org/drawingml/2006/diagram", "http://purl.oclc.org/ooxml/drawingml/diagram");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramQuickStyle", "http://purl.oclc.org/ooxml/officeDocument/relationships/diagramQuickStyle");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles", "http://purl.oclc.org/ooxml/officeDocument/relationships/tableStyles");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride", "http://purl.oclc.org/ooxml/officeDocument/relationships/themeOverride");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme", "http://purl.oclc.org/ooxml/officeDocument/relationships/theme");
        // These keys start from a different base than their neighbours but map into the same
        // relationships branch of the replacement base.
        uriMappings.addItem("http://schemas.microsoft.com/office/2007/relationships/diagramDrawing", "http://purl.oclc.org/ooxml/officeDocument/relationships/diagramDrawing");
        uriMappings.addItem("http://schemas.microsoft.com/office/2006/relationships/legacyDiagramText", "http://purl.oclc.org/ooxml/officeDocument/relationships/legacyDiagramText");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing", "http://purl.oclc.org/ooxml/officeDocument/relationships/vmlDrawing");
        // Presentation part relationship types follow, each mapped one to one with its last
        // segment kept.
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/commentAuthors", "http://purl.oclc.org/ooxml/officeDocument/relationships/commentAuthors");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/handoutMaster", "http://purl.oclc.org/ooxml/officeDocument/relationships/handoutMaster");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesMaster", "http://purl.oclc.org/ooxml/officeDocument/relationships/notesMaster");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide", "http://purl.oclc.org/ooxml/officeDocument/relationships/notesSlide");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument", "http://purl.oclc.org/ooxml/officeDocument/relationships/officeDocument");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps", "http://purl.oclc.org/ooxml/officeDocument/relationships/presProps");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout", "http://purl.oclc.org/ooxml/officeDocument/relationships/slideLayout");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster", "http://purl.oclc.org/ooxml/officeDocument/relationships/slideMaster");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide", "http://purl.oclc.org/ooxml/officeDocument/relationships/slide");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tags", "http://purl.oclc.org/ooxml/officeDocument/relationships/tags");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps", "http://purl.oclc.org/ooxml/officeDocument/relationships/viewProps");
        // Another run of keys from the second source base, again mapped into the common
        // relationships branch.
        uriMappings.addItem("http://schemas.microsoft.com/office/2006/relationships/downRev", "http://purl.oclc.org/ooxml/officeDocument/relationships/downRev");
        uriMappings.addItem("http://schemas.microsoft.com/office/2006/relationships/graphicFrameDoc", "http://purl.oclc.org/ooxml/officeDocument/relationships/graphicFrameDoc");
        uriMappings.addItem("http://schemas.microsoft.com/office/2006/relationships/pictureXml", "http://purl.oclc.org/ooxml/officeDocument/relationships/pictureXml");
        uriMappings.addItem("http://schemas.microsoft.com/office/2006/relationships/shapeXml", "http://purl.oclc.org/ooxml/officeDocument/relationships/shapeXml");
        uriMappings.addItem("http://schemas.microsoft.com/office/2006/relationships/activeXControlBinary", "http://purl.oclc.org/ooxml/officeDocument/relationships/activeXControlBinary");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/control", "http://purl.oclc.org/ooxml/officeDocument/relationships/control");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio", "http://purl.oclc.org/ooxml/officeDocument/relationships/audio");
        // The metadata/ sub-path is kept in the replacement, but the key moves from the package
        // branch to the officeDocument branch.
        uriMappings.addItem("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", "http://purl.oclc.org/ooxml/officeDocument/relationships/metadata/core-properties");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties", "http://purl.oclc.org/ooxml/officeDocument/relationships/custom-properties");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml", "http://purl.oclc.org/ooxml/officeDocument/relationships/customXml");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXmlProps", "http://purl.oclc.org/ooxml/officeDocument/relationships/customXmlProps");
        // The digital-signature/ segment is dropped, so the replacement ends in origin only and
        // cannot be produced by swapping the base of the key.
        uriMappings.addItem("http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin", "http://purl.oclc.org/ooxml/officeDocument/relationships/origin");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties", "http://purl.oclc.org/ooxml/officeDocument/relationships/extended-properties");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/font", "http://purl.oclc.org/ooxml/officeDocument/relationships/font");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", "http://purl.oclc.org/ooxml/officeDocument/relationships/image");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject", "http://purl.oclc.org/ooxml/officeDocument/relationships/oleObject");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/package", "http://purl.oclc.org/ooxml/officeDocument/relationships/package");
        uriMappings.addItem("http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail", "http://purl.oclc.org/ooxml/officeDocument/relationships/metadata/thumbnail");
        uriMappings.addItem("http://schemas.microsoft.com/office/2006/relationships/vbaProject", "http://purl.oclc.org/ooxml/officeDocument/relationships/vbaProject");
        uriMappings.addItem("http://schemas.microsoft.com/office/2006/relationships/vbaProjectSignature", "http://purl.oclc.org/ooxml/officeDocument/relationships/vbaProjectSignature");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/video", "http://purl.oclc.org/ooxml/officeDocument/relationships/video");
        // Relationship types for other part kinds follow, mapped by the same last-segment pattern.
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/calcChain", "http://purl.oclc.org/ooxml/officeDocument/relationships/calcChain");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartsheet", "http://purl.oclc.org/ooxml/officeDocument/relationships/chartsheet");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/connections", "http://purl.oclc.org/ooxml/officeDocument/relationships/connections");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/dialogsheet", "http://purl.oclc.org/ooxml/officeDocument/relationships/dialogsheet");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing", "http://purl.oclc.org/ooxml/officeDocument/relationships/drawing");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/externalLink", "http://purl.oclc.org/ooxml/officeDocument/relationships/externalLink");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/sheetMetadata", "http://purl.oclc.org/ooxml/officeDocument/relationships/sheetMetadata");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheDefinition", "http://purl.oclc.org/ooxml/officeDocument/relationships/pivotCacheDefinition");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheRecords", "http://purl.oclc.org/ooxml/officeDocument/relationships/pivotCacheRecords");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotTable", "http://purl.oclc.org/ooxml/officeDocument/relationships/pivotTable");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/queryTable", "http://purl.oclc.org/ooxml/officeDocument/relationships/queryTable");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/sharedStrings", "http://purl.oclc.org/ooxml/officeDocument/relationships/sharedStrings");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionHeaders", "http://purl.oclc.org/ooxml/officeDocument/relationships/revisionHeaders");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionLog", "http://purl.oclc.org/ooxml/officeDocument/relationships/revisionLog");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/usernames", "http://purl.oclc.org/ooxml/officeDocument/relationships/usernames");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableSingleCells", "http://purl.oclc.org/ooxml/officeDocument/relationships/tableSingleCells");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles", "http://purl.oclc.org/ooxml/officeDocument/relationships/styles");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/table", "http://purl.oclc.org/ooxml/officeDocument/relationships/table");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/volatileDependencies", "http://purl.oclc.org/ooxml/officeDocument/relationships/volatileDependencies");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments", "http://purl.oclc.org/ooxml/officeDocument/relationships/comments");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet", "http://purl.oclc.org/ooxml/officeDocument/relationships/worksheet");
        // This spelling and extended-properties are separate keys with separate values; exact
        // matching means each maps only to its own counterpart.
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/extendedProperties", "http://purl.oclc.org/ooxml/officeDocument/relationships/extendedProperties");
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink", "http://purl.oclc.org/ooxml/officeDocument/relationships/hyperlink");
        // The bare relationships base is its own entry and is not a prefix rule. Longer URIs under
        // it are mapped only when listed one by one.
        uriMappings.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "http://purl.oclc.org/ooxml/officeDocument/relationships");
        // Maps into the officeDocument branch under the segment oleObject rather than into a
        // presentationml branch.
        uriMappings.addItem("http://schemas.openxmlformats.org/presentationml/2006/ole", "http://purl.oclc.org/ooxml/officeDocument/oleObject");
        // The main markup namespaces are mapped whole, so elements written with these namespaces
        // change namespace in strict mode.
        uriMappings.addItem("http://schemas.openxmlformats.org/presentationml/2006/main", "http://purl.oclc.org/ooxml/presentationml/main");
        uriMappings.addItem("http://schemas.openxmlformats.org/drawingml/2006/main", "http://purl.oclc.org/ooxml/drawingml/main");
        uriMappings.addItem("http://schemas.openxmlformats.org/drawingml/2006/table", "http://purl.oclc.org/ooxml/drawingml/table");
    }
}
