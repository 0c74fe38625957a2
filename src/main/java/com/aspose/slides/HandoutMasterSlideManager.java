/*
 * Owns at most one master handout slide for a presentation and builds its header, date, footer and
 * slide-number shapes. setDefaultMasterHandoutSlide replaces any existing slide with a new one
 * bound to this manager. removeMasterHandoutSlide clears it, so getMasterHandoutSlide may return
 * null. Each static builder appends one auto shape to the given slide's shape tree and places it
 * in one corner of a two-column, two-row layout. It then formats the shape's text through
 * applyDefaultTextFrame, the helper shared with NotesMasterSlideManager.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.DateTime;

public final class HandoutMasterSlideManager implements IMasterHandoutSlideManager, PresentationParent
{
    @Override
    public final IMasterHandoutSlide getMasterHandoutSlide()
    {
        return handoutSlide;
    }


    @Override
    public final IMasterHandoutSlide setDefaultMasterHandoutSlide()
    {
        handoutSlide = new MasterHandoutSlide(this);
        return handoutSlide;
    }


    @Override
    public final void removeMasterHandoutSlide()
    {
        handoutSlide = null;
    }

    // - fields & constructors -------------------------------------------------------------------------------------------

    private Presentation presentation;
    /**
     * Package-visible, so code in the same package can read or replace the slide directly; it is
     * null until a default slide is created.
     */
    MasterHandoutSlide handoutSlide;


    HandoutMasterSlideManager(Presentation test)
    {
        presentation = test;
    }

    // - methods & functions ---------------------------------------------------------------------------------------------

    static AutoShape addHeaderShape(MasterHandoutSlide slide, String name)
    {
        AutoShape sp = ((ShapeCollection) slide.shapeTree.getShapes()).appendAutoShape();
        sp.initializeDefaults();

        // Top-left corner: width 234 and height about 36.125, the same size as the other three
        // corner shapes.
        sp.getTransform().setBounds(0, 0, 234.0, 36.12503937007874);
        sp.getGeometry().loadTemplate(5);
        sp.setAlternativeText("");
        sp.setName(name);
        sp.setPlaceholder((byte) 0, (byte) 2, (byte) 7, 0, false);
        sp.getAutoShapeLock().setGroupingLocked(true);
        // An empty frame is added and its paragraphs cleared, so the header starts with no text
        // and only the level-0 format below shapes its look.
        sp.addTextFrame("");
        sp.getTextFrame().getParagraphs().clear();
        TextFrameFormatImpl tff = (TextFrameFormatImpl) sp.getTextFrame().getTextFrameFormat();
        NotesMasterSlideManager.applyDefaultTextFrame(tff);
        IParagraphFormat pf = tff.getTextStyle().getLevel(0);
        pf.setAlignment(0);
        pf.getDefaultPortionFormat().setFontHeight(12);

        return sp;
    }


    static AutoShape addFooterShape(MasterHandoutSlide slide, String name)
    {
        AutoShape sp = ((ShapeCollection) slide.shapeTree.getShapes()).appendAutoShape();
        sp.initializeDefaults();

        // Bottom-left corner: 683.8750393700788 + 36.12496062992126 comes to 720, so the footer
        // and the slide-number shape end at the same bottom edge.
        sp.getTransform().setBounds(0, 683.8750393700788, 234.0, 36.12496062992126);
        sp.getGeometry().loadTemplate(5);
        sp.setAlternativeText("");
        sp.setName(name);
        sp.setPlaceholder((byte) 0, (byte) 2, (byte) 6, 2, false);
        sp.getAutoShapeLock().setGroupingLocked(true);
        sp.addTextFrame("");
        sp.getTextFrame().getParagraphs().clear();
        TextFrameFormatImpl tff = (TextFrameFormatImpl) sp.getTextFrame().getTextFrameFormat();
        NotesMasterSlideManager.applyDefaultTextFrame(tff);
        // Only the footer and slide-number builders set anchoring type 2; the header and date
        // builders leave it at its default.
        tff.setAnchoringType((byte) 2);
        IParagraphFormat pf = tff.getTextStyle().getLevel(0);
        pf.setAlignment(0);
        pf.getDefaultPortionFormat().setFontHeight(12);

        return sp;
    }


    static AutoShape addDateShape(MasterHandoutSlide slide, String name)
    {
        AutoShape sp = ((ShapeCollection) slide.shapeTree.getShapes()).appendAutoShape();
        sp.initializeDefaults();

        // The right column starts at 305.875, and with width 234 it ends near 539.875, matching
        // the slide-number shape below it.
        sp.getTransform().setBounds(305.87503937007875, 0, 234.0, 36.12503937007874);
        sp.getGeometry().loadTemplate(5);
        sp.setAlternativeText("");
        sp.setName(name);
        sp.setPlaceholder((byte) 0, (byte) 2, (byte) 4, 1, false);
        sp.getAutoShapeLock().setGroupingLocked(true);
        sp.addTextFrame("");
        sp.getTextFrame().getParagraphs().clear();
        TextFrameFormatImpl tff = (TextFrameFormatImpl) sp.getTextFrame().getTextFrameFormat();
        NotesMasterSlideManager.applyDefaultTextFrame(tff);
        IParagraphFormat pf = tff.getTextStyle().getLevel(0);
        // Alignment is 2 for the right-column shapes and 0 for the left-column ones.
        pf.setAlignment(2);
        pf.getDefaultPortionFormat().setFontHeight(12);
        // Setting the current short date creates paragraph 0 and its first portion, which the
        // field is then attached to; the text is fixed when the shape is built.
        sp.getTextFrame().setText(DateTime.now().toShortDateString());
        sp.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).addField("datetimeFigureOut");

        return sp;
    }


    static AutoShape addSlideNumberShape(MasterHandoutSlide slide, String name)
    {
        AutoShape sp = ((ShapeCollection) slide.shapeTree.getShapes()).appendAutoShape();
        sp.initializeDefaults();

        sp.getTransform().setBounds(305.87503937007875, 683.8750393700788, 234.0, 36.12496062992126);
        sp.getGeometry().loadTemplate(5);
        sp.setAlternativeText("");
        sp.setName(name);
        sp.setPlaceholder((byte) 0, (byte) 2, (byte) 5, 3, false);
        sp.getAutoShapeLock().setGroupingLocked(true);
        sp.addTextFrame("");
        sp.getTextFrame().getParagraphs().clear();
        TextFrameFormatImpl tff = (TextFrameFormatImpl) sp.getTextFrame().getTextFrameFormat();
        NotesMasterSlideManager.applyDefaultTextFrame(tff);
        tff.setAnchoringType((byte) 2);
        IParagraphFormat pf = tff.getTextStyle().getLevel(0);
        pf.setAlignment(2);
        pf.getDefaultPortionFormat().setFontHeight(12);
        // The literal text goes in first so that paragraph 0 and its first portion exist when the
        // slide-number field is attached.
        sp.getTextFrame().setText("\u2039#\u203a");
        sp.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setSmartTagClean(false);
        sp.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).addField("slidenum");

        return sp;
    }


    @Override
    public final PresentationParent getParent_Immediate()
    {
        // The presentation passed to the constructor is this manager's parent.
        return presentation;
    }
}
