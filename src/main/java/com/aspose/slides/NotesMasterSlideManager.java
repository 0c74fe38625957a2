/*
 * Owns at most one master notes slide and fills it, through setupNotesMaster, with a theme, a
 * background and six shapes. It also builds a nine-level notes text style and header-footer
 * settings for that slide. setDefaultMasterNotesSlide must run first, because setupNotesMaster
 * dereferences the slide without a null check. Shapes are appended in a fixed order: header, date,
 * slide image, notes body, footer, slide number. applyDefaultTextFrame is also called by
 * HandoutMasterSlideManager, so changing it changes the text frames of both masters.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.odf.HeaderFooterElement;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Nullable;

public final class NotesMasterSlideManager implements IMasterNotesSlideManager, PresentationParent
{
    @Override
    public final IMasterNotesSlide getMasterNotesSlide()
    {
        return notesSlide;
    }


    @Override
    public final IMasterNotesSlide setDefaultMasterNotesSlide()
    {
        notesSlide = new MasterNotesSlide(this);
        return notesSlide;
    }


    @Override
    public final void removeMasterNotesSlide()
    {
        // After this, getMasterNotesSlide returns null until a new default slide is set.
        notesSlide = null;
    }

    // - fields & constructors -------------------------------------------------------------------------------------------

    private MasterNotesSlide notesSlide;
    private final Presentation presentation;


    NotesMasterSlideManager(Presentation test)
    {
        presentation = test;
    }

    // - methods & functions ---------------------------------------------------------------------------------------------

    final void setupNotesMaster()
    {
        // [ Master theme ]
        notesSlide.getThemeManager().setOverrideTheme(new MasterTheme((MasterThemeManager) notesSlide.getThemeManager()));
        // A new theme holds no colours or fonts: the notes master takes those of the presentation's theme.
        IMasterTheme presentationTheme = presentation.getMasterTheme();
        // With no presentation theme the three copies are skipped, and the new override theme
        // stays as constructed.
        if (presentationTheme != null)
        {
            IMasterTheme notesTheme = notesSlide.getThemeManager().getOverrideTheme();
            notesTheme.getColorScheme().copyFrom(presentationTheme.getColorScheme());
            notesTheme.getFontScheme().copyFrom(presentationTheme.getFontScheme());
            notesTheme.getFormatScheme().copyFrom(presentationTheme.getFormatScheme());
        }


        // [ Background of master notes slide ]
        BackgroundImpl bkg = (BackgroundImpl) notesSlide.getBackground();
        // The background numbers are set as given; the group frame is zeroed through both
        // setBounds and setBoundingRect so the two agree.
        bkg.setType((byte) 0);
        bkg.getStyleRef().setTimestamp(1001);
        bkg.getStyleColor().setSchemeColor(0);
        notesSlide.shapeTree.getGroupFrame().setBounds(0, 0, 0, 0);
        notesSlide.shapeTree.getGroupFrame().setBoundingRect(new FloatRectangle(0, 0, 0, 0));


        // [ Main notes master shapes ]
        addHeaderShape(notesSlide, "Header 1");
        // These calls use this class's own builders, which unlike the handout versions raise the
        // text style's current level to 1.
        addDateShape(notesSlide, "DateTime 2");

        AutoShape sp = ((ShapeCollection) notesSlide.shapeTree.getShapes()).appendAutoShape();
        sp.initializeDefaults();
        // The slide image is 324 by 243, a 4:3 ratio since 324 / 243 = 1.333, and the locks set
        // next cover grouping, rotation and aspect ratio.
        sp.getTransform().setBounds(108.0, 90.0, 324.0, 243.0);
        sp.getGeometry().loadTemplate(5);
        sp.setAlternativeText("");
        sp.setName("SlideImage 3");
        sp.setPlaceholder((byte) 0, (byte) 0, (byte) 14, 2, false);
        sp.getAutoShapeLock().setGroupingLocked(true);
        sp.getAutoShapeLock().setRotationLocked(true);
        sp.getAutoShapeLock().setAspectRatioLocked(true);
        sp.getFillFormat().setFillType((byte) 0);
        sp.getLineFormat().setWidth(1);
        sp.getLineFormat().getFillFormat().setFillType((byte) 1);
        sp.getLineFormat().getFillFormat().getSolidFillColor().setPresetColor(7);
        sp.addTextFrame("");
        sp.getTextFrame().getParagraphs().clear();
        TextFrameFormatImpl tff = (TextFrameFormatImpl) sp.getTextFrame().getTextFrameFormat();
        applyDefaultTextFrame(tff);
        // The slide image gets anchoring type 1, while the notes body keeps the default from
        // applyDefaultTextFrame.
        tff.setAnchoringType((byte) 1);

        sp = ((ShapeCollection) notesSlide.shapeTree.getShapes()).appendAutoShape();
        sp.initializeDefaults();
        // The notes body spans 54 to 486 across and 346.5 to 630 down, starting below the slide
        // image, which ends at 333.
        sp.getTransform().setBounds(54.0, 346.5, 432.0, 283.5);
        sp.getGeometry().loadTemplate(5);
        sp.setAlternativeText("");
        sp.setName("Notes 4");
        sp.setPlaceholder((byte) 0, (byte) 2, (byte) 1, 3, false);
        sp.getAutoShapeLock().setGroupingLocked(true);
        sp.addTextFrame("");
        sp.getTextFrame().getParagraphs().clear();
        tff = (TextFrameFormatImpl) sp.getTextFrame().getTextFrameFormat();

        // Font height 12 is set on the default paragraph format; applyDefaultTextFrame only sets
        // frame type, margins and autofit, so it does not override this.
        tff.getTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat().setFontHeight(12);
        applyDefaultTextFrame(tff);

        // Five sample paragraphs at depths 0 to 4. Each is added to the frame before its depth is
        // set, and setText gives it a first portion whose smart-tag flag is then set to false.
        Paragraph p = new Paragraph();
        p.setText("First Level");
        sp.getTextFrame().getParagraphs().add(p);
        p.getParagraphFormat().setDepth((short) 0);
        p.getPortions().get_Item(0).getPortionFormat().setSmartTagClean(false);

        p = new Paragraph();
        p.setText("Second Level");
        sp.getTextFrame().getParagraphs().add(p);
        p.getParagraphFormat().setDepth((short) 1);
        p.getPortions().get_Item(0).getPortionFormat().setSmartTagClean(false);

        p = new Paragraph();
        p.setText("Third level");
        sp.getTextFrame().getParagraphs().add(p);
        p.getParagraphFormat().setDepth((short) 2);
        p.getPortions().get_Item(0).getPortionFormat().setSmartTagClean(false);

        p = new Paragraph();
        p.setText("Fourth level");
        sp.getTextFrame().getParagraphs().add(p);
        p.getParagraphFormat().setDepth((short) 3);
        p.getPortions().get_Item(0).getPortionFormat().setSmartTagClean(false);

        p = new Paragraph();
        p.setText("Fifth level");
        sp.getTextFrame().getParagraphs().add(p);
        p.getParagraphFormat().setDepth((short) 4);
        p.getPortions().get_Item(0).getPortionFormat().setSmartTagClean(false);

        ((TextStyleImpl) tff.getTextStyle()).copyLevelKeysTo(new Nullable<>(2));
        tff.getTextStyleInternal().copyLevelKeysTo(new Nullable<>(2));

        // Footer and slide number take the bottom corners at the same bounds as the handout
        // versions; only the last placeholder argument differs.
        addFooterShape(notesSlide, "Footer 5");
        addSlideNumberShape(notesSlide, "SlideNumber 6");

        // [ Notes style ]
        TextStyleImpl notesStyle = (TextStyleImpl) notesSlide.getNotesStyle();
        // The levels are cleared and rebuilt: the current level is raised to 1 before level 0 is
        // fetched, the same step the loop repeats for each later level.
        notesStyle.clearLevels();
        notesStyle.setCurrentLevel(1);
        ParagraphFormatImpl pf = (ParagraphFormatImpl) notesStyle.getLevel(0);
        pf.setMarginLeft(0);
        pf.setAlignment(0);
        pf.setDefaultTabSize(72.0f);
        pf.setRightToLeft((byte) 0);
        pf.setEastAsianLineBreak((byte) 1);
        pf.setLatinLineBreak((byte) 0);
        pf.setHangingPunctuation((byte) 1);

        HyperlinkPortionFormat portf = pf.getPortionFormatInternal();
        portf.setFontHeight(12);
        portf.setKerningMinimalSize(12);
        portf.getFillFormat().setFillType((byte) 1);
        portf.getFillFormat().getSolidFillColor().setSchemeColor(1);
        portf.setLatinFont(new FontData("+mn-lt"));
        portf.setEastAsianFont(new FontData("+mn-ea"));
        portf.setComplexScriptFont(new FontData("+mn-cs"));

        // The sum grows by 457200 on each pass, and dividing by 12700 gives 36 per step, so level
        // 1 gets a left margin of 36 and level 8 gets 288.
        int twipCount = 0;

        // i runs from 1 to 8, which together with level 0 gives nine levels.
        for (int i = 1; i < 9; i++)
        {
            twipCount += 457200;
            ParagraphFormatImpl oldpf = pf;
            notesStyle.setCurrentLevel(i + 1);
            pf = (ParagraphFormatImpl) notesStyle.getLevel(i);
            // Each level copies the previous one in full and then overrides only the left margin,
            // so settings made on level 0 above reach all nine levels.
            pf.copyFrom(oldpf);
            pf.setMarginLeft((float) (twipCount / 12700.0));
        }

        // [ ViewProperties ]
        notesSlide.getPresentation().getViewProperties().getNotesViewProperties().setVariableScale(true);

        // [ Header footer settings ]
        notesSlide.getMasterSettings().setHeaderFooter(new HeaderFooterElement());
        // A fresh element replaces any earlier one; only the slide number is shown, while header,
        // footer and date stay hidden.
        notesSlide.getMasterSettings().getHeaderFooter().setShowHdr(false);
        notesSlide.getMasterSettings().getHeaderFooter().setShowFtr(false);
        notesSlide.getMasterSettings().getHeaderFooter().setShowDt(false);
        notesSlide.getMasterSettings().getHeaderFooter().setShowSldNum(true);
    }


    /**
     * Frame defaults: margins of 7.2 left and right and 3.6 top and bottom, with vertical type 0
     * and autofit type 0.
     */
    static void applyDefaultTextFrame(TextFrameFormatImpl tff)
    {
        tff.setTextVerticalType((byte) 0);
        tff.setMarginLeft(7.2);
        tff.setMarginTop(3.6);
        tff.setMarginRight(7.2);
        tff.setMarginBottom(3.6);
        tff.setAutofitType((byte) 0);
    }


    static AutoShape addHeaderShape(MasterNotesSlide slide, String name)
    {
        AutoShape sp = ((ShapeCollection) slide.shapeTree.getShapes()).appendAutoShape();
        sp.initializeDefaults();

        sp.getTransform().setBounds(0, 0, 234.0, 36.12503937007874);
        sp.getGeometry().loadTemplate(5);
        sp.setAlternativeText("");
        sp.setName(name);
        sp.setPlaceholder((byte) 0, (byte) 2, (byte) 7, 0, false);
        sp.getAutoShapeLock().setGroupingLocked(true);
        sp.addTextFrame("");
        sp.getTextFrame().getParagraphs().clear();
        TextFrameFormatImpl tff = (TextFrameFormatImpl) sp.getTextFrame().getTextFrameFormat();
        applyDefaultTextFrame(tff);
        // The current level is raised to 1 before level 0 is read, a step the handout builders do
        // not take.
        tff.getTextStyleInternal().setCurrentLevel(1);
        IParagraphFormat pf = tff.getTextStyle().getLevel(0);
        pf.setAlignment(0);
        pf.getDefaultPortionFormat().setFontHeight(12);

        return sp;
    }


    static AutoShape addFooterShape(MasterNotesSlide slide, String name)
    {
        AutoShape sp = ((ShapeCollection) slide.shapeTree.getShapes()).appendAutoShape();
        sp.initializeDefaults();

        sp.getTransform().setBounds(0, 683.8750393700788, 234.0, 36.12496062992126);
        sp.getGeometry().loadTemplate(5);
        sp.setAlternativeText("");
        sp.setName(name);
        // The last placeholder argument is 4 here and 2 in the handout footer builder.
        sp.setPlaceholder((byte) 0, (byte) 2, (byte) 6, 4, false);
        sp.getAutoShapeLock().setGroupingLocked(true);
        sp.addTextFrame("");
        sp.getTextFrame().getParagraphs().clear();
        TextFrameFormatImpl tff = (TextFrameFormatImpl) sp.getTextFrame().getTextFrameFormat();
        applyDefaultTextFrame(tff);
        tff.setAnchoringType((byte) 2);
        tff.getTextStyleInternal().setCurrentLevel(1);
        IParagraphFormat pf = tff.getTextStyle().getLevel(0);
        pf.setAlignment(0);
        pf.getDefaultPortionFormat().setFontHeight(12);

        return sp;
    }


    static AutoShape addDateShape(MasterNotesSlide slide, String name)
    {
        AutoShape sp = ((ShapeCollection) slide.shapeTree.getShapes()).appendAutoShape();
        sp.initializeDefaults();

        sp.getTransform().setBounds(305.87503937007875, 0, 234.0, 36.12503937007874);
        sp.getGeometry().loadTemplate(5);
        sp.setAlternativeText("");
        sp.setName(name);
        // The second placeholder argument is 0 here but 2 in the handout date builder.
        sp.setPlaceholder((byte) 0, (byte) 0, (byte) 4, 1, false);
        sp.getAutoShapeLock().setGroupingLocked(true);
        sp.addTextFrame("");
        sp.getTextFrame().getParagraphs().clear();
        TextFrameFormatImpl tff = (TextFrameFormatImpl) sp.getTextFrame().getTextFrameFormat();
        applyDefaultTextFrame(tff);
        tff.getTextStyleInternal().setCurrentLevel(1);
        IParagraphFormat pf = tff.getTextStyle().getLevel(0);
        pf.setAlignment(2);
        pf.getDefaultPortionFormat().setFontHeight(12);
        // The date is taken when the shape is built, and setting it creates the paragraph and the
        // first portion that the field is attached to.
        sp.getTextFrame().setText(DateTime.now().toShortDateString());
        sp.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).addField("datetimeFigureOut");

        return sp;
    }


    static AutoShape addSlideNumberShape(MasterNotesSlide slide, String name)
    {
        AutoShape sp = ((ShapeCollection) slide.shapeTree.getShapes()).appendAutoShape();
        sp.initializeDefaults();

        sp.getTransform().setBounds(305.87503937007875, 683.8750393700788, 234.0, 36.12496062992126);
        sp.getGeometry().loadTemplate(5);
        sp.setAlternativeText("");
        sp.setName(name);
        sp.setPlaceholder((byte) 0, (byte) 2, (byte) 5, 5, false);
        sp.getAutoShapeLock().setGroupingLocked(true);
        sp.addTextFrame("");
        sp.getTextFrame().getParagraphs().clear();
        TextFrameFormatImpl tff = (TextFrameFormatImpl) sp.getTextFrame().getTextFrameFormat();
        applyDefaultTextFrame(tff);
        tff.setAnchoringType((byte) 2);
        tff.getTextStyleInternal().setCurrentLevel(1);
        IParagraphFormat pf = tff.getTextStyle().getLevel(0);
        pf.setAlignment(2);
        pf.getDefaultPortionFormat().setFontHeight(12);
        // The literal text goes first so that paragraph 0 and its first portion exist for the
        // field added two lines below.
        sp.getTextFrame().setText("\u2039#\u203a");
        sp.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setSmartTagClean(false);
        sp.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).addField("slidenum");

        return sp;
    }


    @Override
    public final PresentationParent getParent_Immediate()
    {
        // Returns the presentation given to the constructor, which is also where setupNotesMaster
        // reads the theme it copies.
        return presentation;
    }
}
