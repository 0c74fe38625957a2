/*
 * Builds and writes the PDF document catalog and the objects it refers to. The constructor always
 * creates the page and outline trees. Depending on whether the document is PDF/A or PDF/UA, it
 * also creates the structure tree, colour profile and XMP metadata. Viewer preferences and the
 * AcroForm are created on first request. write emits the catalog dictionary with references to
 * these objects, then writes each referenced object after the catalog's endobj.
 */
package com.aspose.slides.internal.pdf2;

import com.aspose.slides.internal.forms2.AcroForm;
import com.aspose.slides.internal.tagged.StructTree;
import com.aspose.slides.internal.tagged.StructTreeRoot;
import com.aspose.slides.ms.System.StringHelper;

public class PdfCatalog extends PdfObject {
    private ViewerPreferences viewerPreferences;
    /**
     * 0 leaves the /PageLayout or /PageMode entry out of the catalog.
     */
    private int pageLayout = 0;
    private int pageMode = 0;

    private final PageTree pages;
    private final OutlineTree outlines;
    private ColorProfile colorProfile;
    private XmpMetadata metadata;
    private StructTree structTree;
    private StructTreeRoot structTreeRoot;
    private String lang;
    private AcroForm acroForm;

    public PdfCatalog(DocumentContext context) {
        super(context);
        pages = new PageTree(context);
        this.outlines = new OutlineTree(context);

        // The same isPdfAOrUa and isPdfA conditions guard every use of structTree, structTreeRoot,
        // colorProfile and metadata in write, so those fields are non-null whenever write reads
        // them.
        if (context.isPdfAOrUa()) {
            structTree = new StructTree();
            structTreeRoot = new StructTreeRoot(context);
            getViewerPreferences().setDisplayDocTitle(true);
        }

        if (context.isPdfA()) {
            colorProfile = new ColorProfile(context);
        }

        if (context.isPdfAOrUa() || context.isPdfA()) {
            metadata = new XmpMetadata(context);
        }
    }

    @Override
    public void write(XrefWriter writer) {
        writer.setStreamFilter(getStream());
        writer.writeObjectHeader(this);
        writer.beginDictionary();
        writer.writeEntry("/Type", "/Catalog");
        writer.writeEntry("/Pages", pages.getReference());

        if (document.isPdfAOrUa()) {
            writer.writeEntry("/StructTreeRoot", structTreeRoot.getReference());

            if (!StringHelper.isNullOrEmpty(lang)) {
                writer.writeTextEntry("/Lang", lang);
            }

            structTree.writeCatalogEntries(writer);
        }

        // /Outlines is written in every case, from the outline tree's root title; /PageMode
        // /UseOutlines follows only when the tree has entries.
        writer.writeEntry("/Outlines", outlines.getRootTitle());

        if (!outlines.isEmpty()) {
            writer.writeEntry("/PageMode", "/UseOutlines");
        }

        if (viewerPreferences != null) {
            writer.writeEntry("/ViewerPreferences", viewerPreferences.getReference());
        }

        if (pageLayout != 0) {
            writer.writeEntry("/PageLayout", PdfNameTable.getPageLayoutName(pageLayout));
        }

        if (pageMode != 0) {
            writer.writeEntry("/PageMode", PdfNameTable.getPageModeName(pageMode));
            // Page mode 3 also turns on full screen in the viewer preferences, set here ahead of
            // viewerPreferences.write further down.
            if (getPageMode() == 3) {
                getViewerPreferences().setFullScreen(true);
            }
        }

        // hasAcroForm reads the field rather than the getter, so a form nobody requested is
        // neither created nor referenced.
        if (hasAcroForm()) {
            writer.writeEntry("/AcroForm", getAcroForm().getReference());
        }

        if (document.isPdfAOrUa() || document.isPdfA()) {
            writer.writeEntry("/Metadata", metadata.getReference());
        }

        if (document.isPdfA()) {
            // The output intent is written inline as a one-element array holding a dictionary that
            // points at the colour profile object.
            writer.writeEntry("/OutputIntents", " ");
            writer.writeRaw("[");
            writer.beginDictionary();
            writer.writeEntry("/Type", "/OutputIntent");
            writer.writeStringEntry("/Info", "sRGB IEC61966-2.1", true);
            writer.writeEntry("/S", "/GTS_PDFA1");
            writer.writeStringEntry("/OutputConditionIdentifier", "Custom", true);
            writer.writeEntry("/DestOutputProfile", colorProfile.getReference());
            writer.endDictionary();
            writer.writeRaw("]");
        }

        // Dependent objects are written only after the catalog closes, because one object cannot
        // start inside another. Their references above were already known from their object
        // numbers.
        writer.endDictionary();
        writer.writeObjectFooter();

        if (viewerPreferences != null) {
            viewerPreferences.write(writer);
        }

        if (hasAcroForm()) {
            getAcroForm().write(writer);
        }

        pages.write(writer);

        outlines.writeOutlines(writer);

        if (document.isPdfA()) {
            colorProfile.write(writer);
        }

        if (document.isPdfAOrUa() || document.isPdfA()) {
            metadata.write(writer);
        }

        if (document.isPdfAOrUa()) {
            structTreeRoot.write(writer);
        }
    }

    public final PageTree getPages() {
        return pages;
    }

    public final StructTreeRoot getStructTree() {
        return structTreeRoot;
    }

    public final void setLang(String lang) {
        this.lang = lang;
    }

    public final AcroForm getAcroForm() {
        // Creating the form takes its object number on first call; later calls return the same
        // instance.
        if (acroForm == null) {
            acroForm = new AcroForm(document);
        }

        return acroForm;
    }

    private boolean hasAcroForm() {
        return acroForm != null;
    }

    public final ViewerPreferences getViewerPreferences() {
        if (viewerPreferences == null) {
            viewerPreferences = new ViewerPreferences(document);
        }

        return viewerPreferences;
    }

    public final int getPageMode() {
        return pageMode;
    }
}
