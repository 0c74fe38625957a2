package com.aspose.slides;

import com.aspose.slides.ms.System.DateTime;

/**
 * Builds the footer, date and slide number placeholders of a master slide, as the notes and
 * handout master managers build theirs. The caller places each shape afterwards. Placeholder
 * arguments: orientation, size (1 half, 2 quarter), type (4 date, 5 slide number, 6 footer) and
 * index.
 */
final class MasterSlidePlaceholders
{
    private MasterSlidePlaceholders()
    {
    }

    static AutoShape addFooterShape(MasterSlide slide, String name)
    {
        AutoShape sp = createShape(slide, name, (byte) 2, (byte) 6, 3, 1);
        return sp;
    }

    static AutoShape addDateShape(MasterSlide slide, String name)
    {
        AutoShape sp = createShape(slide, name, (byte) 1, (byte) 4, 2, 0);
        // setText must run before the field is added, because get_Item(0) needs the paragraph and
        // portion it creates.
        sp.getTextFrame().setText(DateTime.now().toShortDateString());
        sp.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).addField("datetimeFigureOut");
        return sp;
    }

    static AutoShape addSlideNumberShape(MasterSlide slide, String name)
    {
        AutoShape sp = createShape(slide, name, (byte) 2, (byte) 5, 4, 2);
        sp.getTextFrame().setText("\u2039#\u203a");
        sp.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setSmartTagClean(false);
        sp.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).addField("slidenum");
        return sp;
    }

    /**
     * A rectangle placeholder with an empty text frame, its text centred vertically, aligned as
     * given and 12 points high.
     */
    private static AutoShape createShape(MasterSlide slide, String name, byte size, byte type, int index, int alignment)
    {
        AutoShape sp = ((ShapeCollection) slide.shapeTree.getShapes()).appendAutoShape();
        sp.initializeDefaults();
        sp.getGeometry().loadTemplate(5);
        sp.setAlternativeText("");
        sp.setName(name);
        sp.setPlaceholder((byte) 0, size, type, index, false);
        sp.getAutoShapeLock().setGroupingLocked(true);
        sp.addTextFrame("");
        sp.getTextFrame().getParagraphs().clear();
        TextFrameFormatImpl tff = (TextFrameFormatImpl) sp.getTextFrame().getTextFrameFormat();
        NotesMasterSlideManager.applyDefaultTextFrame(tff);
        tff.setAnchoringType((byte) 1);
        tff.getTextStyleInternal().setCurrentLevel(1);
        IParagraphFormat pf = tff.getTextStyle().getLevel(0);
        pf.setAlignment(alignment);
        pf.getDefaultPortionFormat().setFontHeight(12);
        return sp;
    }
}
