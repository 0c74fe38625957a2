package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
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
        new CustomXmlPart(presentation, "<data xmlns=\"urn:example\"><v>1</v></data>".getBytes("UTF-8"));
        presentation.getCustomData().getTags().add("deck", "main");
        ISlide slide = presentation.getSlides().get_Item(0);
        slide.getCustomData().getTags().add("status", "final");
        IAutoShape shape = slide.getShapes().addAutoShape(5, 10, 20, 200, 100);
        shape.addTextFrame("link");
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat()
                .setHyperlinkClick(new Hyperlink("https://example.com/a"));
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().add(new Portion("next"));
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(1).getPortionFormat()
                .setHyperlinkClick(Hyperlink.getNextSlide());
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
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
        assertEquals(2, read.getCountOfCustomProperties());
        assertEquals("Project", read.getCustomPropertyName(0));
        assertEquals("Apollo", reopened.getDocumentProperties().getCustomProperty("Project"));
        assertEquals(42, reopened.getDocumentProperties().getCustomProperty("Budget"));

        java.util.List<ICustomXmlPart> parts = new java.util.ArrayList<>();
        reopened.getCustomData().getCustomXmlParts().forEach(parts::add);
        assertEquals(1, parts.size());
        ICustomXmlPart part = parts.get(0);
        assertEquals("<data xmlns=\"urn:example\"><v>1</v></data>", part.getXmlAsString());
        assertArrayEquals(new String[] {"urn:example"}, part.getNamespaceSchemas());
        assertEquals("main", reopened.getCustomData().getTags().get_Item("deck"));
        assertEquals("final", reopened.getSlides().get_Item(0).getCustomData().getTags().get_Item("status"));

        IAutoShape readShape = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        IPortionCollection portions = readShape.getTextFrame().getParagraphs().get_Item(0).getPortions();
        assertEquals("https://example.com/a", portions.get_Item(0).getPortionFormat().getHyperlinkClick().getExternalUrl());
        assertEquals(Hyperlink.getNextSlide().getActionType(), portions.get_Item(1).getPortionFormat().getHyperlinkClick().getActionType());
    }
}
