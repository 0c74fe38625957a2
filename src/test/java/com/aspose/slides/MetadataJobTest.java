/*
 * Round-trips presentation metadata through saving and reloading: document properties, custom
 * properties, custom XML parts, tags and text hyperlinks. Each test builds a presentation, saves
 * it as PPTX, PPT or ODP into a byte buffer, and reads the bytes back with a new Presentation.
 * Several tests first rewrite the saved zip package, adding XML that the writer does not produce,
 * such as a slide-jump relationship or a dangling custom-data id. This way the reader is exercised
 * on that XML, and on saving it again.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

class MetadataJobTest {

    @Test
    void propertiesCustomDataTagsAndHyperlinksSurviveAPptxRoundTrip() throws Exception {
        Presentation presentation = new Presentation();
        IDocumentProperties properties = presentation.getDocumentProperties();
        properties.setTitle("Quarterly");
        properties.setAuthor("Ann");
        properties.setSubject("Sales");
        properties.setKeywords("q1; q2");
        properties.setComments("Draft for review");
        properties.setCategory("Reports");
        properties.setContentStatus("Draft");
        properties.setLastSavedBy("Bob");
        properties.setRevisionNumber(7);
        // no public setter exists for these two: custom properties and custom XML parts are set
        // as the loaders set them
        presentation.getDocumentProperties().setCustomProperty("Project", "Apollo");
        presentation.getDocumentProperties().setCustomProperty("Budget", 42);
        // The part attaches itself to the presentation when constructed; the instance is not kept.
        new CustomXmlPart(presentation, "<data xmlns=\"urn:example\"><v>1</v></data>".getBytes("UTF-8"));
        presentation.getCustomData().getTags().add("deck", "main");
        ISlide slide = presentation.getSlides().get_Item(0);
        slide.getCustomData().getTags().add("status", "final");
        IAutoShape shape = slide.getShapes().addAutoShape(5, 10, 20, 200, 100);
        shape.addTextFrame("link");
        // The first portion gets an external URL and the second, added below, a next-slide action,
        // so both kinds of hyperlink are checked.
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat()
                .setHyperlinkClick(new Hyperlink("https://example.com/a"));
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().add(new Portion("next"));
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(1).getPortionFormat()
                .setHyperlinkClick(Hyperlink.getNextSlide());
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        // Saving as PPT and ODP before PPTX also checks that those saves leave the presentation
        // usable for the later PPTX save.
        presentation.save(ppt, SaveFormat.Ppt);
        assertEquals("Reports", new Presentation(new ByteArrayInputStream(ppt.toByteArray())).getDocumentProperties().getCategory());
        ByteArrayOutputStream odp = new ByteArrayOutputStream();
        presentation.save(odp, SaveFormat.Odp);
        new Presentation(new ByteArrayInputStream(odp.toByteArray())); // a hyperlink's colour is resolved against a theme without colours
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);

        Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IDocumentProperties read = reopened.getDocumentProperties();
        assertEquals("Quarterly", read.getTitle());
        assertEquals("Ann", read.getAuthor());
        assertEquals("Sales", read.getSubject());
        assertEquals("q1; q2", read.getKeywords());
        assertEquals("Draft for review", read.getComments());
        assertEquals("Reports", read.getCategory());
        assertEquals("Draft", read.getContentStatus());
        assertEquals("Bob", read.getLastSavedBy());
        assertEquals(7, read.getRevisionNumber());
        // The count, and index 0 being Project, show that both properties survive and keep their
        // insertion order.
        assertEquals(2, read.getCountOfCustomProperties());
        assertEquals("Project", read.getCustomPropertyName(0));
        assertEquals("Apollo", reopened.getDocumentProperties().getCustomProperty("Project"));
        // The value is compared as Object, so it must read back as an Integer; a Long 42 would not
        // be equal.
        assertEquals(42, reopened.getDocumentProperties().getCustomProperty("Budget"));

        java.util.List<ICustomXmlPart> parts = new java.util.ArrayList<>();
        // The collection is only iterable, so it is copied into a list to count and index it.
        reopened.getCustomData().getCustomXmlParts().forEach(parts::add);
        assertEquals(1, parts.size());
        ICustomXmlPart part = parts.get(0);
        // The XML must come back byte-for-byte as written, namespace declaration included.
        assertEquals("<data xmlns=\"urn:example\"><v>1</v></data>", part.getXmlAsString());
        // The schema list is the root element's namespace.
        assertArrayEquals(new String[] {"urn:example"}, part.getNamespaceSchemas());
        assertEquals("main", reopened.getCustomData().getTags().get_Item("deck"));
        assertEquals("final", reopened.getSlides().get_Item(0).getCustomData().getTags().get_Item("status"));

        IAutoShape readShape = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        IPortionCollection portions = readShape.getTextFrame().getParagraphs().get_Item(0).getPortions();
        assertEquals("https://example.com/a", portions.get_Item(0).getPortionFormat().getHyperlinkClick().getExternalUrl());
        // The next-slide link is checked by action type, since it has no URL to compare.
        assertEquals(Hyperlink.getNextSlide().getActionType(), portions.get_Item(1).getPortionFormat().getHyperlinkClick().getActionType());
    }
    @Test
    void aPptKeepsTheTemplateApartFromTheLastAuthor() {
        Presentation presentation = new Presentation();
        presentation.getDocumentProperties().setApplicationTemplate("Corporate");
        presentation.getDocumentProperties().setLastSavedBy("Bob");
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);
        IDocumentProperties read = new Presentation(new ByteArrayInputStream(ppt.toByteArray())).getDocumentProperties();
        assertEquals("Corporate", read.getApplicationTemplate());
        assertEquals("Bob", read.getLastSavedBy());
    }

    @Test
    void aPptxTextLinkToALaterSlideKeepsItsSlide() throws Exception {
        Presentation presentation = new Presentation();
        // A second slide gives the rewritten jump a real target.
        presentation.getSlides().addEmptySlide(presentation.getLayoutSlides().getByType((byte) 0));
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 200, 100);
        shape.addTextFrame("go");
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat()
                .setHyperlinkClick(Hyperlink.getNextSlide());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        presentation.save(saved, SaveFormat.Pptx);
        // the next-slide action made into a jump to slide 2, as PowerPoint writes one
        ByteArrayOutputStream edited = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(saved.toByteArray())); ZipOutputStream zip = new ZipOutputStream(edited)) {
            // Every entry is copied through as UTF-8 text; only the two slide-1 parts are changed.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (e.getName().equals("ppt/slides/slide1.xml"))
                    data = data.replace("action=\"ppaction://hlinkshowjump?jump=nextslide\"", "r:id=\"rId99\" action=\"ppaction://hlinksldjump\"");
                if (e.getName().equals("ppt/slides/_rels/slide1.xml.rels"))
                    data = data.replace("</Relationships>", "<Relationship Id=\"rId99\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide\" Target=\"slide2.xml\"/></Relationships>");
                // Each copy gets a fresh entry carrying only the name, so the output stream works
                // out the sizes and checksums itself.
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data.getBytes(StandardCharsets.UTF_8));
            }
        }
        Presentation read = new Presentation(new ByteArrayInputStream(edited.toByteArray()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The edited package is loaded and saved again, so the test covers both reading the slide
        // jump and writing it back.
        read.save(out, SaveFormat.Pptx);

        Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IAutoShape readShape = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        IHyperlink link = readShape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getHyperlinkClick();
        // assertSame requires the link to resolve to the reopened presentation's own second slide
        // object, not merely to an equal one.
        assertSame(reopened.getSlides().get_Item(1), link.getTargetSlide());
    }

    @Test
    void aPptxJumpToASlideStaysAJumpInPpt() throws Exception {
        Presentation presentation = new Presentation();
        presentation.getSlides().addEmptySlide(presentation.getLayoutSlides().getByType((byte) 0));
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 200, 100);
        shape.addTextFrame("go");
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setHyperlinkClick(Hyperlink.getNextSlide());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        presentation.save(saved, SaveFormat.Pptx);
        ByteArrayOutputStream edited = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(saved.toByteArray())); ZipOutputStream zip = new ZipOutputStream(edited)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Here the action is replaced in every entry rather than only in slide1.xml; the
                // relationship is still added to slide 1's part only.
                String data = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("action=\"ppaction://hlinkshowjump?jump=nextslide\"", "r:id=\"rId99\" action=\"ppaction://hlinksldjump\"");
                if (e.getName().equals("ppt/slides/_rels/slide1.xml.rels"))
                    data = data.replace("</Relationships>", "<Relationship Id=\"rId99\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide\" Target=\"slide2.xml\"/></Relationships>");
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        // The edited PPTX is loaded and converted straight to PPT, so the jump must survive that
        // format change.
        new Presentation(new ByteArrayInputStream(edited.toByteArray())).save(ppt, SaveFormat.Ppt);

        // the jump's address was its part name, which PPT wrote as a URL
        Presentation reopened = new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
        IAutoShape readShape = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        assertSame(reopened.getSlides().get_Item(1), readShape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getHyperlinkClick().getTargetSlide());
    }

    @Test
    void titlesOfPartsLeaveTheCompanyAlone() throws Exception {
        Presentation presentation = new Presentation();
        DocumentProperties properties = (DocumentProperties) presentation.getDocumentProperties();
        properties.setCompany("Acme");
        properties.setTitlesOfParts("Title 1");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        assertEquals("Acme", new Presentation(new ByteArrayInputStream(out.toByteArray())).getDocumentProperties().getCompany());
    }

    @Test
    void aSlideCustomDataIdWithoutItsRelationshipIsSkipped() throws Exception {
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        new Presentation().save(saved, SaveFormat.Pptx);
        ByteArrayOutputStream edited = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(saved.toByteArray())); ZipOutputStream zip = new ZipOutputStream(edited)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (e.getName().equals("ppt/slides/slide1.xml"))
                    data = data.replace("</p:spTree>", "</p:spTree><p:custDataLst><p:custData r:id=\"rId99\"/></p:custDataLst>");
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data.getBytes(StandardCharsets.UTF_8));
            }
        }
        Presentation reopened = new Presentation(new ByteArrayInputStream(edited.toByteArray()));
        assertFalse(reopened.getSlides().get_Item(0).getCustomData().getCustomXmlParts().iterator().hasNext());
    }

    @Test
    void aStringCustomPropertyThatReadsAsZeroIsSavedAsOdp() throws Exception {
        Presentation presentation = new Presentation();
        presentation.getDocumentProperties().setCustomProperty("Count", "0");
        ByteArrayOutputStream odp = new ByteArrayOutputStream();
        presentation.save(odp, SaveFormat.Odp);
        assertEquals(1, new Presentation(new ByteArrayInputStream(odp.toByteArray())).getDocumentProperties().getCountOfCustomProperties());
    }

    @Test
    void anEmptyOdpTitleLeavesTheSubjectAfterIt() throws Exception {
        Presentation presentation = new Presentation();
        presentation.getDocumentProperties().setSubject("Subject");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        presentation.save(saved, SaveFormat.Odp);
        ByteArrayOutputStream edited = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(saved.toByteArray())); ZipOutputStream zip = new ZipOutputStream(edited)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries are kept as raw bytes here; only meta.xml is decoded, edited and encoded
                // again.
                byte[] data = in.readAllBytes();
                if (e.getName().equals("meta.xml"))
                    data = new String(data, StandardCharsets.UTF_8).replace("<dc:subject>", "<dc:title/><dc:subject>").getBytes(StandardCharsets.UTF_8);
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data);
            }
        }
        assertEquals("Subject", new Presentation(new ByteArrayInputStream(edited.toByteArray())).getDocumentProperties().getSubject());
    }
}
