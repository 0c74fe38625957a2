/*
 * Reads and writes a package's core document properties through a CorePropertiesWriter. Reading
 * scans every node of the part and copies each matching coreProperties element into the document
 * properties. Writing fills a CorePropertiesWriter from the properties and emits one
 * coreProperties element. Each pass is bracketed by the base class's begin and end calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.odf.CorePropertiesWriter;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

class CorePropertiesSerializer extends ChartParserBase {
    void readCoreProperties(IDocumentProperties docProperties) {
        beginRead();

        // Every coreProperties element in the core-properties namespace is read, so a later one
        // overwrites values set by an earlier one.
        while (getReader().read()) {
            if (getReader().getNodeType() == XmlReader.ELEMENT
                    && "http://schemas.openxmlformats.org/package/2006/metadata/core-properties"
                    .equals(getReader().getNamespaceURI()) && getReader().getLocalName().equals("coreProperties")) {
                CorePropertiesWriter cp = new CorePropertiesWriter(getReader());
                docProperties.setTitle(cp.getTitle());
                docProperties.setAuthor(cp.getCreator());
                docProperties.setSubject(cp.getSubject());
                docProperties.setKeywords(cp.getKeywords());

                // Every "_x000d_" token is removed from the description before it becomes the
                // comments.
                String sComments = cp.getDescription();
                docProperties
                        .setComments(StringHelper.replace(sComments, "_x000d_", ""));

                docProperties.setCategory(cp.getCategory());
                docProperties.setContentStatus(cp.getContentStatus());
                docProperties.setContentType(cp.getContentType());
                ((DocumentProperties) docProperties).setCreatedTime(cp.getCreated().copy());
                ((DocumentProperties) docProperties).setLastSavedTime(cp.getModified().copy());
                ((DocumentProperties) docProperties).setLastPrinted(cp.getLastPrinted().copy());
                docProperties.setLastSavedBy(cp.getLastModifiedBy());

                // out parameter of the parse
                int[] revisionNumber = {0};
                // A revision that does not parse as an integer leaves the revision number
                // unchanged: "7" sets 7, but "7a" sets nothing.
                if (Int32Helper.tryParse(cp.getRevision(), revisionNumber)) {
                    docProperties.setRevisionNumber(revisionNumber[0]);
                }
            }
        }

        endRead();
    }

    void writeCoreProperties(IDocumentProperties docProperties) {
        beginWrite();
        CorePropertiesWriter cp = new CorePropertiesWriter();
        cp.setTitle(docProperties.getTitle());
        cp.setCreator(docProperties.getAuthor());
        cp.setSubject(docProperties.getSubject());
        cp.setKeywords(docProperties.getKeywords());
        cp.setDescription(docProperties.getComments());
        cp.setCategory(docProperties.getCategory());
        cp.setContentStatus(docProperties.getContentStatus());
        cp.setContentType(docProperties.getContentType());
        // The time values need the DocumentProperties class, so any other IDocumentProperties
        // implementation fails these casts with a ClassCastException.
        cp.setCreated(((DocumentProperties) docProperties).getCreatedTime());
        cp.setModified(((DocumentProperties) docProperties).getLastSavedTime());
        cp.setLastPrinted(((DocumentProperties) docProperties).getLastPrinted());
        cp.setLastModifiedBy(docProperties.getLastSavedBy());
        // The revision is written with the invariant culture, so its digits do not depend on the
        // machine's locale.
        cp.setRevision(Int32Helper.toString(docProperties.getRevisionNumber(), CultureInfo.getInvariantCulture()));

        cp.writeElement(null, getWriter(), "coreProperties");
        endWrite();
    }

    /**
     * The writer is flushed before the properties are written, so anything already buffered goes
     * out first.
     */
    final void save(IDocumentProperties docProperties) {
        getWriter().flush();
        writeCoreProperties(docProperties);
    }

    public CorePropertiesSerializer(PackageItem part, PresentationLoadState openingReason) {
        super(part, openingReason);
    }

    public CorePropertiesSerializer(PackageItem part, PptxMediaExporter openingReason) {
        super(part, openingReason);
    }


    /**
     * A reader of the core properties of a chart's workbook package.
     */
    public CorePropertiesSerializer(PackageItem part, ChartPartContext context) {
        super(part, context);
    }

}
