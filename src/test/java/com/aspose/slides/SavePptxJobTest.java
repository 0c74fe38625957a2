/*
 * Saves a one-slide presentation holding a single shape in each of six formats and checks the
 * package each save produces. Every XML entry of the ZIP is parsed into a map keyed by entry name,
 * which also proves each part is well-formed. The content-type override for the main part is
 * looked up in "[Content_Types].xml" and compared with the type expected for the format. The main
 * part must have a presentation root with exactly one slide id, and the first slide part must
 * exist.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class SavePptxJobTest {

    private static final String PML = "application/vnd.openxmlformats-officedocument.presentationml.";
    private static final String MACRO = "application/vnd.ms-powerpoint.";

    @Test
    void eachFormatWritesAPackageWhoseMainPartHasTheFormatsContentType() throws Exception {
        // Each row pairs a SaveFormat constant, autoboxed to Integer, with the content type the
        // main part must declare; the macro-enabled formats use the ms-powerpoint prefix rather
        // than the PresentationML one.
        Object[][] cases = {
            {SaveFormat.Pptx, PML + "presentation.main+xml"},
            {SaveFormat.Pptm, MACRO + "presentation.macroEnabled.main+xml"},
            {SaveFormat.Ppsx, PML + "slideshow.main+xml"},
            {SaveFormat.Ppsm, MACRO + "slideshow.macroEnabled.main+xml"},
            {SaveFormat.Potx, PML + "template.main+xml"},
            {SaveFormat.Potm, MACRO + "template.macroEnabled.main+xml"},
        };
        for (Object[] c : cases) {
            int format = (Integer) c[0];
            Presentation presentation = new Presentation();
            presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 10, 100, 50);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            presentation.save(out, format, new PptxOptions());
            // The checks below use only the bytes already written to out, so the presentation can
            // be disposed first.
            presentation.dispose();

            Map<String, Document> parts = readXmlParts(out.toByteArray());
            Document types = parts.get("[Content_Types].xml");
            assertNotNull(types, "format " + format);
            // Override part names carry a leading slash, unlike the map keys, which are plain ZIP
            // entry names.
            assertEquals(c[1], overrideFor(types, "/ppt/presentation.xml"), "format " + format);
            Document main = parts.get("ppt/presentation.xml");
            assertEquals("presentation", main.getDocumentElement().getLocalName());
            assertEquals(1, main.getElementsByTagNameNS("*", "sldId").getLength());
            assertNotNull(parts.get("ppt/slides/slide1.xml"), "format " + format);
        }
    }

    /**
     * Returns the ContentType of the first Override whose PartName matches exactly, or null when
     * none does, which then fails the assertEquals against the expected type.
     */
    private static String overrideFor(Document types, String partName) {
        NodeList overrides = types.getElementsByTagNameNS("*", "Override");
        for (int i = 0; i < overrides.getLength(); i++) {
            Element override = (Element) overrides.item(i);
            if (partName.equals(override.getAttribute("PartName")))
                return override.getAttribute("ContentType");
        }
        return null;
    }

    /** Every .xml entry of the package, parsed (so each must be well-formed). */
    private static Map<String, Document> readXmlParts(byte[] pkg) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for getLocalName and the getElementsByTagNameNS wildcard
        // lookups to find anything.
        factory.setNamespaceAware(true);
        Map<String, Document> parts = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(pkg))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Only names ending in ".xml" are parsed, so ".rels" entries and media are
                // skipped; a malformed part throws and fails the test, and readAllBytes reads just
                // the current entry.
                if (entry.getName().endsWith(".xml"))
                    parts.put(entry.getName(), factory.newDocumentBuilder().parse(new ByteArrayInputStream(zip.readAllBytes())));
            }
        }
        return parts;
    }
}
