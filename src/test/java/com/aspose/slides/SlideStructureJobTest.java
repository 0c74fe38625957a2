/*
 * Tests slide structure: layouts, notes, master footers, sections, view properties, layout theme
 * overrides, zoom frames, cloned slides and their backgrounds. Most tests build a presentation
 * through the public API, save it as PPTX into memory and load it back to check both the content
 * and the links between loaded objects. Two render thumbnails and sample a pixel. The footerText
 * helper reads the first portion of a footer shape's text.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class SlideStructureJobTest {

    @Test
    void layoutsNotesFootersSectionsViewAndOverrideThemeSurviveAPptxRoundTrip() throws Exception {
        Presentation pres = new Presentation();
        MasterSlide master = (MasterSlide) pres.getMasters().get_Item(0);
        // Layout index 1 of the default master; the new second slide must link to that same
        // object.
        ILayoutSlide layout = master.getLayoutSlides().get_Item(1);
        ISlide second = pres.getSlides().addEmptySlide(layout);
        assertSame(layout, second.getLayoutSlide());
        second.getNotesSlideManager().addNotesSlide().getNotesTextFrame()
                .getParagraphs().get_Item(0).getPortions().get_Item(0).setText("Speaker note");
        master.getHeaderFooterManager().setFooterAndChildFootersVisibility(true);
        master.getHeaderFooterManager().setFooterAndChildFootersText("My footer");
        // Intro starts at the first slide and Body at the second.
        pres.getSections().appendLoadedSection("Intro", pres.getSlides().get_Item(0));
        pres.getSections().appendLoadedSection("Body", second);
        pres.getViewProperties().setLastView(2);
        IOverrideTheme theme = layout.getThemeManager().getOverrideTheme();
        // The override gets its own colour scheme before Dark1 is changed, and is then switched on
        // for the layout.
        theme.initColorScheme();
        theme.getColorScheme().getDark1().setColor(new Color(0x12, 0x34, 0x56));
        layout.getThemeManager().setOverrideThemeEnabled(true);

        // a zoom to a slide written after its own (its fallback picture links the later part)
        pres.getSlides().get_Item(0).getShapes().addZoomFrame(10, 10, 100, 75, second);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        Presentation read = new Presentation(new ByteArrayInputStream(out.toByteArray()));

        IMasterSlide readMaster = read.getMasters().get_Item(0);
        // The loaded package must hold one master with two layouts, next to the two slides.
        assertEquals(1, read.getMasters().size());
        assertEquals(2, readMaster.getLayoutSlides().size());
        assertEquals(2, read.getSlides().size());
        ILayoutSlide readLayout = readMaster.getLayoutSlides().get_Item(1);
        // assertSame checks that the loaded slide points at the layout object of the loaded
        // master, not just an equal one.
        assertSame(readLayout, read.getSlides().get_Item(1).getLayoutSlide());
        assertEquals("Speaker note", read.getSlides().get_Item(1).getNotesSlideManager().getNotesSlide()
                .getNotesTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
        // findShapeByType with 6 picks the shape footerText reads; the text set on the master must
        // appear on both the master and its layout.
        assertEquals("My footer", footerText(((MasterSlide) readMaster).findShapeByType((byte) 6)));
        assertEquals("My footer", footerText(((LayoutSlide) readLayout).findShapeByType((byte) 6)));
        assertEquals(2, read.getSections().size());
        assertEquals("Body", read.getSections().get_Item(1).getName());
        // Body must start from the loaded second slide object itself.
        assertSame(read.getSlides().get_Item(1), read.getSections().get_Item(1).getStartedFromSlide());
        assertEquals(2, read.getViewProperties().getLastView());
        assertEquals(ZoomFrame.class, read.getSlides().get_Item(0).getShapes().get_Item(1).getClass()); // after the footer the master gave it
        IOverrideTheme readTheme = readLayout.getThemeManager().getOverrideTheme();
        assertEquals(new Color(0x12, 0x34, 0x56), readTheme.getColorScheme().getDark1().getColor());
    }

    @Test
    void aNewSlideHoldsThePlaceholdersOfItsLayout() {
        Presentation pres = new Presentation();
        // The layout is looked up by type 0, and the new slide copies its placeholders.
        ISlide slide = pres.getSlides().addEmptySlide(pres.getLayoutSlides().getByType((byte) 0));
        assertEquals(2, slide.getShapes().size());
        assertEquals(2, slide.getShapes().get_Item(0).getPlaceholder().getType()); // centered title
        assertEquals(3, slide.getShapes().get_Item(1).getPlaceholder().getType()); // subtitle
        // The title placeholder starts with an empty first portion.
        assertEquals("", ((IAutoShape) slide.getShapes().get_Item(0)).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
    }

    @Test
    void footersSetOnTheMasterReachItsSlides() {
        Presentation pres = new Presentation();
        IMasterSlideHeaderFooterManager manager = pres.getMasters().get_Item(0).getHeaderFooterManager();
        manager.setFooterAndChildFootersVisibility(true);
        manager.setFooterAndChildFootersText("F");
        // After footers are turned on at the master, the first slide's shape at index 0 is a
        // visible type-6 placeholder holding the text set.
        IShape footer = pres.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(6, footer.getPlaceholder().getType());
        assertFalse(footer.getHidden());
        assertEquals("F", footerText((Shape) footer));
    }

    @Test
    void aSlideClonedFromAnotherPresentationFollowsItsLayoutAndIsSaved() throws Exception {
        Presentation source = new Presentation();
        source.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 10, 100, 50);
        Presentation pres = new Presentation();
        // The clone's layout is picked in the target presentation by the source layout's type.
        ISlide clone = pres.getSlides().addClone(source.getSlides().get_Item(0));
        assertSame(pres.getLayoutSlides().getByType(source.getSlides().get_Item(0).getLayoutSlide().getLayoutType()), clone.getLayoutSlide());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        // The default slide plus the clone.
        assertEquals(2, new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().size());
    }

    @Test
    void aLayoutThemeOverrideReadFromPptxStillApplies() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        slide.getShapes().addAutoShape(5, 100, 100, 300, 200); // filled with accent 1 by its style
        IOverrideThemeManager manager = slide.getLayoutSlide().getThemeManager();
        // The override starts from the inherited colours so only accent 1 differs; the cast is
        // used to reach getAccent1.
        manager.getOverrideTheme().initColorSchemeFromInherited();
        ((ColorScheme) manager.getOverrideTheme().getColorScheme()).getAccent1().setColor(Color.RED);
        manager.setOverrideThemeEnabled(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        ISlide read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0);
        // Pixel 250,200 lies well inside the shape's 100..400 by 100..300 area, so it shows the
        // fill from the overridden accent 1.
        assertEquals(Color.RED.getRGB(), read.getThumbnail(1f, 1f).getRGB(250, 200));
    }

    @Test
    void removingTheSlideASectionStartsAtKeepsTheSectionsAndSaves() throws Exception {
        Presentation pres = new Presentation();
        ISlide second = pres.getSlides().addEmptySlide(pres.getLayoutSlides().getByType((byte) 0));
        ISlide third = pres.getSlides().addEmptySlide(pres.getLayoutSlides().getByType((byte) 0));
        pres.getSections().appendLoadedSection("One", pres.getSlides().get_Item(0));
        pres.getSections().appendLoadedSection("Two", second);
        // Removes the slide that section Two starts at; the section must then start at the third
        // slide, now at index 1.
        pres.getSlides().remove(second);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        Presentation read = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(2, read.getSections().size());
        assertSame(read.getSlides().get_Item(1), read.getSections().get_Item(1).getStartedFromSlide()); // the slide that followed
    }

    @Test
    void aZoomWhoseSlideWasRemovedIsSavedAndSavedAgain() throws Exception {
        Presentation pres = new Presentation();
        ISlide second = pres.getSlides().addEmptySlide(pres.getLayoutSlides().getByType((byte) 0));
        pres.getSlides().get_Item(0).getShapes().addZoomFrame(10, 10, 100, 75, second);
        // The zoom's target slide is gone before the first save.
        pres.getSlides().remove(second);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx); // threw: no part for the removed slide
        Presentation read = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(ZoomFrame.class, read.getSlides().get_Item(0).getShapes().get_Item(0).getClass());
        read.save(new ByteArrayOutputStream(), SaveFormat.Pptx); // the zoom read has no target slide
    }

    @Test
    void aClonedSlideKeepsItsOwnBackground() {
        Presentation presentation = new Presentation();
        ISlide slide = presentation.getSlides().get_Item(0);
        slide.getBackground().setType(BackgroundType.OwnBackground);
        slide.getBackground().getFillFormat().setFillType(FillType.Solid);
        slide.getBackground().getFillFormat().getSolidFillColor().setColor(Color.RED);
        // only the shapes were copied: the clones followed their layout's white
        assertEquals(0xFFFF0000, presentation.getSlides().addClone(slide).getThumbnail(1f, 1f).getRGB(5, 5));
        // insertClone into a fresh presentation at index 0 must carry the background across
        // presentations too.
        assertEquals(0xFFFF0000, new Presentation().getSlides().insertClone(0, slide).getThumbnail(1f, 1f).getRGB(5, 5));
    }

    /**
     * Reads the first portion of the first paragraph; the shape must be an IAutoShape with a text
     * frame.
     */
    private static String footerText(Shape footer) {
        return ((IAutoShape) footer).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText();
    }
}
