/*
 * Moves one slide between an XML part and the Slide model. readSlide scans the reader for "sld"
 * elements, parses each into SlideElementData and loads shapes, colour map, transition, flags,
 * comments, theme override and timing in that order. createSlide runs the other way: it saves
 * shapes and common data, then the timeline, colour map, transition and flags, then appends a
 * generated text box, and finally writes the "sld" element. Timing values kept in the slide's
 * CommentAuthorRegistry during reading supply the master placeholder animation flag and the
 * transition setter on writing.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlReader;

class SlideLoader2 extends SlideSerializationContext {
    /**
     * beginRead and endRead bracket the scan. Each "sld" element found is applied to the same
     * slide, so a later one overwrites what an earlier one set.
     */
    final void readSlide(Slide slide) {
        beginRead();
        while (getReader().read()) {
            if (getReader().getNodeType() == XmlReader.ELEMENT) {
                if ("sld".equals(getReader().getLocalName())) {
                    final com.aspose.slides.internal.odf.SlideElementData slideElement = new com.aspose.slides.internal.odf.SlideElementData(getReader());

                    // Shapes and common data are copied first, so the timeline read at the end
                    // resolves against a slide that already has its shapes.
                    SlideCopier.copySlide(slide, slideElement.getCommonSlideData(), getContextData());
                    ColorMapHelper.loadOverrideColorMap(slide.getThemeManager(), slideElement.getColorMapOverride());
                    TransitionSerializer.loadTransition(slide.getSlideShowTransition(), slideElement.getTransition(), getLoadState());
                    // The file stores "shown" but the model stores "hidden", so the value is
                    // inverted: shown true gives hidden false.
                    slide.setHidden(!slideElement.getSlideShown());
                    slide.setShowMasterShapes(slideElement.getMasterShapesShown());
                    readBackground(slide);

                    ThemeOverrideHelper.applyOverrideTheme(slide.getThemeManager(), getLoadState());

                    readTimeline(slide, slideElement);
                }
            }
        }

        endRead();
    }

    /**
     * Loads comments from the first comments relationship only. A part with no such relationship
     * loads no comments.
     */
    private void readBackground(Slide slide) {
        final com.aspose.slides.internal.opc.Relationship[] backs = getPart().getRelationships()
                .getByType(com.aspose.slides.internal.opc.RelationshipTypes.COMMENTS);
        final boolean backPresent = backs.length > 0;

        if (backPresent) {
            new CommentSlideSerializer(backs[0].getTargetPart(), getLoadState())
                    .loadComments(slide);
        }
    }

    private void readTimeline(ISlide slide, final com.aspose.slides.internal.odf.SlideElementData slideElement) {
        final CommentAuthorRegistry registry = ((Slide) slide).getCommentAuthorRegistry();

        // Animation targets are resolved through the context's owner and named components.
        final AudioResolver animationResolver = new AudioResolver(getContextData().getOwner(), getContextData().getNamedComponents());

        // When the element has no timing, the adder creates one. This keeps the getTiming() calls
        // below from returning null.
        if (slideElement.getTiming() == null) {
            slideElement.getTimingAdder().get();
        }

        // The registry keeps the raw timing lists, the transition setter and the master
        // placeholder flag so createSlide can write some of them back.
        registry.setTiming(slideElement.getTiming());
        AnimationTimeLineReader.loadTimeLine(slide.getTimeline(), slideElement.getTiming(), animationResolver);
        registry.setTimeNodeList(slideElement.getTiming().getTnList());
        registry.setBuildList(slideElement.getTiming().getBldList());
        registry.setTransitionSetter(slideElement.getTransitionSetter());
        registry.setMasterPhAnimShown(slideElement.getMasterPhAnimShown());
    }

    /**
     * Serialises the slide into this loader's part. Every step fills the one SlideElementData,
     * which is written out only at the end.
     */
    final void createSlide(ISlide slide) {
        beginWrite();
        final com.aspose.slides.internal.odf.SlideElementData slideElement = new com.aspose.slides.internal.odf.SlideElementData();
        final CommentAuthorRegistry registry = ((Slide) slide).getCommentAuthorRegistry();

        // The slide is mapped to its part in the save state before any shape is saved.
        getSaveState().getSlideParts().addItem(slide, getPart());
        // Shapes are saved first so the output context's shape ids exist when the AnimationContext
        // below maps timeline targets to them.
        saveShapes(slide.getShapes(), getOutputContext());
        SlideCopier.saveSlide(slide, slideElement.getCommonSlideData(), getOutputContext());

        // Creates timing when absent so the timeline and extension list have an element to write
        // into.
        if (slideElement.getTiming() == null) {
            slideElement.getTimingAdder().get();
        }

        final AnimationContext animationContext = new AnimationContext(getOutputContext().getHandler(), getOutputContext().getShapeIds());

        AnimationTimeLineReader.writeTimeLine(slide.getTimeline(), slide.getShapes(), slideElement.getTiming(),
                animationContext);
        // The extension list kept in the registry is copied onto the new timing element.
        slideElement.getTiming().getExtListSetter().set(registry.getExtensionList());
        ColorMapHelper.readMasterOrOverride(((BaseThemeManager) slide.getThemeManager()).getColorMapping(),
                slideElement.getColorMapOverrideAdder().create());
        TransitionSerializer.saveTransition(slide.getSlideShowTransition(), slideElement.getTransitionAdder(), getSaveState());
        // The inverse of the read side: hidden true is written as shown false.
        slideElement.setSlideShown(!slide.getHidden());
        slideElement.setMasterShapesShown(slide.getShowMasterShapes());

        slideElement.setMasterPhAnimShown(registry.getMasterPhAnimShown());
        slideElement.setTransitionSetter(registry.getTransitionSetter());

        // Slide width and height, used to centre the generated text box.
        com.aspose.slides.internal.drawing2.SizeF slideSize = ((SlideSize) slide.getPresentation().getSlideSize()).getSizeData().toSizeF();
        // Runs after all shapes and common data are saved, so the box is appended after every
        // saved shape in the shape tree.
        createTextBox(slideElement.getCommonSlideData().getShapeTree(), slideSize.getWidth(), slideSize.getHeight(), "TextBox",
                getOutputContext());

        // Serialises the whole element under the local name "sld"; endWrite then closes the write
        // bracket.
        slideElement.writeElement(null, getWriter(), "sld");
        endWrite();
    }

    public SlideLoader2(com.aspose.slides.internal.opc.PackageItem slide, final PresentationLoadState loadState) {
        super(slide, loadState);
    }

    public SlideLoader2(com.aspose.slides.internal.opc.PackageItem slide, final PptxMediaExporter parts, final IBaseSlide baseSlide) {
        super(slide, parts, baseSlide);
    }

    /**
     * Adds a text box centred on the slide to the shape tree, unless one of the skip conditions holds.
     *
     * @param slideContent
     * @param slideWidth
     * @param slideHeight
     * @param text
     * @param slideContext
     */
    private static void createTextBox(final com.aspose.slides.internal.odf.ContainerElement2 slideContent, final float slideWidth,
            final float slideHeight, final String text, final SlideContext slideContext) {
        // Set to the default lines or the decoded lines below, then used to create one paragraph
        // per line.
        String[] lines = null;
        final Presentation pres = (Presentation) slideContext.getHandler().getPresentation();
        {
            // The one-element arrays act as by-reference out parameters for the calls below.
            final String[][] refLines = new String[][] { lines };

            int ooxmlInternalData = 0;
            final int[] refooxmlInternalData = new int[] { 0 };
            final byte[][] refBytes = new byte[][] { null };
            // readEmbeddedData returns a state and fills refBytes with the embedded data.
            refooxmlInternalData[0] = Presentation.readEmbeddedData(pres.getPresentationData(), refBytes);
            final byte[] bytes = refBytes[0];
            // The default lines are used unless the state is LICENSED and bytes is non-empty. In
            // that case the decoded text is split on line breaks, so "A\r\nB" gives {"A", "B"}.
            refLines[0] = com.aspose.slides.internal.licensing.LicenseInfo.getDefaultLines();
            if (refooxmlInternalData[0] == LicenseState.LICENSED && bytes != null && bytes.length > 0) {
                refLines[0] = com.aspose.slides.ms.System.StringHelper.split(Presentation.decodeText(bytes),
                        new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
            }
            Integer lengthOfString = 0;
            ContextHolder.getInstance();
            // Only when the state is 1 is activation tried and the state read again. An
            // IllegalStateException resets the value to 0 and goes to ExceptionHandler.
            if (ContextHolder.getState() == 1) {
                try {
                    ContextHolder.getInstance().activate();
                    ContextHolder.getInstance();
                    lengthOfString = ContextHolder.getState();
                } catch (final IllegalStateException iex) {
                    lengthOfString = 0;
                    com.aspose.slides.internal.licensing.ExceptionHandler.handle(iex);
                }
            }

            final boolean isImpliedPlaceHolder = com.aspose.slides.internal.licensing.LicenseManager.getCurrent() != null
                    && com.aspose.slides.internal.licensing.LicenseManager.getCurrent() instanceof com.aspose.slides.internal.licensing.LicenseInfo;
            // Nothing is added if any of three conditions holds: the inactive LicenseInfo case,
            // the UNRESTRICTED state, or a context state of 1 after activation.
            final boolean doSkipSlide = (!com.aspose.slides.internal.licensing.LicenseInfo.isActive() && isImpliedPlaceHolder)
                    || refooxmlInternalData[0] == LicenseState.UNRESTRICTED || lengthOfString == 1;

            ooxmlInternalData = refooxmlInternalData[0];
            lines = refLines[0];

            if (!doSkipSlide) {

                // These values become the X and Y offsets that centre the box. For a 720 by 540
                // slide they are (720 - 504.8) / 2 = 107.6 and (540 - 123.6) / 2 = 208.2.
                final double phWidth = (slideWidth - 504.8F) / (2.0);
                final double phHeight = (slideHeight - 123.6F) / (2.0);

                final String fontFamily = "Calibri";
                final float fontSize = 32.0F;

                final com.aspose.slides.internal.odf.ShapeElement autoShape = ((com.aspose.slides.internal.odf.ShapeElement) slideContent
                        .getShapeAdder().create("sp").getElement());

                // The id comes from the context's next id, and the shape's name is the text
                // argument ("TextBox" from createSlide).
                autoShape.getNvSpPr().getCNvPr().setId(slideContext.nextId());
                autoShape.getNvSpPr().getCNvPr().setName(text);

                // The shape is marked as a text box, and the locks forbid grouping, rotation,
                // moving and resizing.
                autoShape.getNvSpPr().getCNvSpPr().setTextBox(true);
                autoShape.getNvSpPr().getCNvSpPr().getSpLocksAdder().get();
                autoShape.getNvSpPr().getCNvSpPr().getSpLocks().setNoGroup(true);
                autoShape.getNvSpPr().getCNvSpPr().getSpLocks().setNoRotate(true);
                autoShape.getNvSpPr().getCNvSpPr().getSpLocks().setNoMove(true);
                autoShape.getNvSpPr().getCNvSpPr().getSpLocks().setNoResize(true);

                autoShape.getSpPr().getXfrmFactory().get();

                autoShape.getSpPr().getXfrm().getOffFactory().create();
                autoShape.getSpPr().getXfrm().getOff().setX(phWidth);
                autoShape.getSpPr().getXfrm().getOff().setY(phHeight);
                autoShape.getSpPr().getXfrm().getExtFactory().create();
                // The extent equals the constants subtracted above, to one decimal place, so the
                // offsets centre this exact size.
                autoShape.getSpPr().getXfrm().getExt().setCx(504.8324409448819);
                autoShape.getSpPr().getXfrm().getExt().setCy(123.59527559055118);
                com.aspose.slides.internal.odf.PresetGeometry2DElement prstGeom = (com.aspose.slides.internal.odf.PresetGeometry2DElement) autoShape
                        .getSpPr().getGeometryFactory().create("prstGeom").getElement();
                {
                    prstGeom.setPreset(5);
                    prstGeom.getAvLstDelegate().create();
                }

                // With no fill, only the text is visible.
                autoShape.getSpPr().getFillFactory().create("noFill");

                autoShape.getTxBodyFactory().create();

                // Wrap, anchoring and shape auto-fit are set on the body; the auto-fit lets the
                // box follow its text.
                autoShape.getTxBody().getBodyProperties().setWrap(1);
                autoShape.getTxBody().getBodyProperties().setRtlCol((byte) 0);
                autoShape.getTxBody().getBodyProperties().setAnchor((byte) 1);
                autoShape.getTxBody().getBodyProperties().setAnchorCtr((byte) 1);
                autoShape.getTxBody().getBodyProperties().getTextAutofitFactory().create("spAutoFit");
                autoShape.getTxBody().getListStyleAdder().get();
                // The level-1 list style sets 150 percent line spacing and zero space before and
                // after for every paragraph.
                autoShape.getTxBody().getListStyle().getLevel1ParagraphPropertiesAdder().create();
                autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties().setAlignment(1);
                autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties().getAddLineSpacingFactory().create();
                ((com.aspose.slides.internal.odf.SpacingPercentOrPoints) autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties()
                        .getLineSpacing().getSpacingFactory().create("spcPct").getElement()).setValue(150.0F);
                autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties().getAddSpaceBeforeFactory().create();
                ((com.aspose.slides.internal.odf.SpacingPercentOrPoints) autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties()
                        .getSpaceBefore().getSpacingFactory().create("spcPct").getElement()).setValue(0.0f);
                autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties().getAddSpaceAfterFactory().create();
                ((com.aspose.slides.internal.odf.SpacingPercentOrPoints) autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties()
                        .getSpaceAfter().getSpacingFactory().create("spcPct").getElement()).setValue(0.0f);
                // Default run properties for every paragraph: 32-point Calibri, lang "en-US", bold
                // and italic off.
                autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties().getAddDefRPrFactory().create();
                autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties().getDefaultRunProperties().setLang("en-US");
                autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties().getDefaultRunProperties().setFontSize(fontSize);
                autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties().getDefaultRunProperties().setStrike((byte) 1);
                autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties().getDefaultRunProperties().setBold((byte) 0);
                autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties().getDefaultRunProperties().setItalic((byte) 0);
                autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties().getDefaultRunProperties().setCapitalization((byte) 1);
                // The text fill is a preset colour with a 30 percent luminance offset and 40
                // percent alpha.
                final com.aspose.slides.internal.odf.ColorTransformList clr0 = ((com.aspose.slides.internal.odf.ColorTransformList) ((com.aspose.slides.internal.odf.ColorChoice) autoShape
                        .getTxBody().getListStyle().getLevel1ParagraphProperties().getDefaultRunProperties().getFillAdder()
                        .create("solidFill").getElement()).getColorFactory().create("prstClr")
                        .getElement());
                {
                    clr0.setValue(113);

                    ((com.aspose.slides.internal.odf.PercentValue) clr0.getFactory().create("lumOff").getElement())
                            .setValue((float) 30.0);
                    ((com.aspose.slides.internal.odf.PercentValue) clr0.getFactory().create("alpha").getElement())
                            .setValue((float) 40.0);
                }
                final com.aspose.slides.internal.odf.EffectListParser effectLstEntry = ((com.aspose.slides.internal.odf.EffectListParser) autoShape
                        .getTxBody().getListStyle().getLevel1ParagraphProperties()
                        .getDefaultRunProperties().getEffectAdder().create("effectLst").getElement());
                {
                    // Outer shadow with blur 4 and distance 3 that does not rotate with the shape;
                    // its colour has 80 percent alpha.
                    effectLstEntry.getOuterShadowFactory().invoke();
                    effectLstEntry.getOuterShadow().setBlurRadius(4.0);
                    effectLstEntry.getOuterShadow().setDistance(3.0);
                    effectLstEntry.getOuterShadow().setAlignment((byte) 2);
                    effectLstEntry.getOuterShadow().setRotateWithShape(false);
                    final com.aspose.slides.internal.odf.ColorTransformList clr1 = ((com.aspose.slides.internal.odf.ColorTransformList) effectLstEntry
                            .getOuterShadow().getColorDelegate().create("prstClr").getElement());
                    {
                        clr1.setValue(7);

                        ((com.aspose.slides.internal.odf.PercentValue) clr1.getFactory().create("alpha").getElement())
                                .setValue((float) 80.0);
                    }
                }
                autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties().getDefaultRunProperties().getLatinAdder().create();
                autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties().getDefaultRunProperties()
                        .getLatin().setTypeface(fontFamily);
                autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties().getDefaultRunProperties()
                        .getLatin().setPitchFamily((byte) 34);
                autoShape.getTxBody().getListStyle().getLevel1ParagraphProperties().getDefaultRunProperties()
                        .getLatin().setCharset((byte) 0);

                // One paragraph per line. Index i assumes the new body starts with no paragraphs,
                // so paragraph i is the one just added. An empty array adds no paragraphs.
                for (int i = 0; i < lines.length; i++) {
                    final String line = lines[i];
                    autoShape.getTxBody().getParagraphAdder().create();

                    autoShape.getTxBody().getParagraphArray()[i].getPPrFactory().create().setAlignment(2);
                    ((com.aspose.slides.internal.odf.TextRun) autoShape.getTxBody().getParagraphArray()[i].getTextRunFactory().create("r")
                            .getElement()).setText(line);
                }

            }
        }
    }
}
