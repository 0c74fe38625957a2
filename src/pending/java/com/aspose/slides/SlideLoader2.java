package com.aspose.slides;

/**
 * Reads and writes the "sld" element of a slide part. Each public operation is bracketed by the
 * context's begin/end read or write calls.
 */
class SlideLoader2 extends SlideSerializationContext {
    /**
     * Scans the whole part, and every start element named "sld" is applied to the slide in turn.
     * Nodes of any other type or name are skipped.
     */
    final void readSlide(Slide slide) {
        beginRead();
        while (getReader().read()) {
            if (getReader().getNodeType() == 1) {
                if ("sld".equals(getReader().getLocalName())) {
                    final com.aspose.slides.internal.odf.SlideElementData slideElement = new com.aspose.slides.internal.odf.SlideElementData(getReader());

                    // This runs before readTimeline, whose AnimationResolver is built from the
                    // same load context's shape map.
                    SlideCopier.copySlide(slide, slideElement.getCommonSlideData(), getContextData());
                    ColorMapHelper.loadOverrideColorMap(slide.getThemeManager(), slideElement.getColorMapOverride());
                    TransitionSerializer.loadTransition(slide.getSlideShowTransition(), slideElement.getTransition(), getPart());
                    // The file records whether the slide is shown, but the model records whether
                    // it is hidden, so the flag is negated.
                    slide.setHidden(!slideElement.getSlideShown());
                    slide.setShowMasterShapes(slideElement.getMasterShapesShown());
                    readBackground(slide);

                    // The override theme is applied only after the color map override and the
                    // background have been loaded.
                    ThemeOverrideHelper.applyOverrideTheme(slide.getThemeManager(), getPart());

                    // Timeline data is read last, once the shapes, transition and theme are in
                    // place.
                    readTimeline(slide, slideElement);
                }
            }
        }

        endRead();
    }

    /**
     * Only the first relationship of the queried type is deserialized into the slide. When there
     * is none, the slide is left unchanged.
     */
    private void readBackground(Slide slide) {
        final com.aspose.slides.internal.opc.Relationship[] backs = getPart().getRelationships()
                .getByType(com.aspose.slides.internal.opc.RelationshipTypes.COMMENTS);
        final boolean backPresent = backs.length > 0;

        if (backPresent) {
            new CommentSlideSerializer(backs[0].getTarget(), getPart())
                    .deserialize(slide);
        }
    }

    /**
     * Moves the timing, build list, transition setter and master animation flag into the slide's
     * registry, and loads the animation timeline. The cast requires a Slide; any other ISlide
     * throws ClassCastException.
     */
    private void readTimeline(ISlide slide, final com.aspose.slides.internal.odf.SlideElementData slideElement) {
        final CommentAuthorRegistry registry = ((Slide) slide).getCommentAuthorRegistry();

        final AudioResolver animationResolver = new AudioResolver(getContextData().getOwner(), getContextData().getNamedComponents());

        // A missing timing element is created empty, so the getTiming() calls below always have an
        // element to work on.
        if (slideElement.getTiming() == null) {
            slideElement.getTimingAdder().get();
        }

        registry.setTiming(slideElement.getTiming());
        AnimationTimeLineReader.loadTimeLine(slide.getTimeline(), slideElement.getTiming(), animationResolver);
        registry.setTimeNodeList(slideElement.getTiming().getTnList());
        registry.setBuildList(slideElement.getTiming().getBldList());
        registry.setTransitionSetter(slideElement.getTransitionSetter());
        registry.setMasterPhAnimShown(slideElement.getMasterPhAnimShown());
    }

    /**
     * The slide is mapped to its output part first. Shapes are saved before the common slide data,
     * and the animation context is built only after both, from the slide context's shape-id map.
     */
    final void createSlide(ISlide slide) {
        beginWrite();
        final com.aspose.slides.internal.odf.SlideElementData slideElement = new com.aspose.slides.internal.odf.SlideElementData();
        final CommentAuthorRegistry registry = ((Slide) slide).getCommentAuthorRegistry();

        getSaveState().getSlideParts().addItem(slide, getPart());
        saveShapes(slide.getShapes(), getOutputContext());
        SlideCopier.saveSlide(slide, slideElement.getCommonSlideData(), getOutputContext());

        // As on load, an empty timing element is created when none exists, so the timeline writer
        // and the extension list always have a target.
        if (slideElement.getTiming() == null) {
            slideElement.getTimingAdder().get();
        }

        final AnimationContext animationContext = new AnimationContext(getOutputContext().getHandler(), getOutputContext().getShapeIds());

        AnimationTimeLineReader.writeTimeLine(slide.getTimeline(), slide.getShapes(), slideElement.getTiming(),
                animationContext);
        // The registry's extension list is attached under the timing element, so timing must exist
        // by this point.
        slideElement.getTiming().getExtListSetter().set(registry.getExtensionList());
        ColorMapHelper.readMasterOrOverride(((BaseThemeManager) slide.getThemeManager()).getColorMapping(),
                slideElement.getColorMapOverrideAdder().add());
        TransitionSerializer.saveTransition(slide.getSlideShowTransition(), slideElement.getTransitionAdder(), getSaveState());
        // The model's hidden flag is inverted to the file's shown flag.
        slideElement.setSlideShown(!slide.getHidden());
        slideElement.setMasterShapesShown(slide.getShowMasterShapes());

        slideElement.getCommentAuthorsAdder().add(registry.getAuthorsList());
        slideElement.setTransitionSetter(registry.getTransitionSetter());

        // The text box below is positioned from the presentation's slide size, not from the
        // slide's own shapes.
        com.aspose.slides.internal.drawing2.SizeF slideSize = ((SlideSize) slide.getPresentation().getSlideSize()).getSizeData().toSizeF();
        createTextBox(slideElement.getCommonSlideData().getShapeTree(), slideSize.getWidth(), slideSize.getHeight(), "TextBox",
                getOutputContext());

        // The element is serialised only here, so everything attached to slideElement must be
        // added before this call.
        slideElement.writeElement(null, getWriter(), "sld");
        endWrite();
    }

    public SlideLoader2(com.aspose.slides.internal.opc.PackageItem slide, final PresentationLoadState package_) {
        super(slide, package_);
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
    private static void createTextBox(final com.aspose.slides.internal.ooxml.ShapeTreeElement slideContent, final float slideWidth,
            final float slideHeight, final String text, final SlideContext slideContext) {
        // Ends up holding either the default lines or the decoded embedded text split into lines.
        // Each entry becomes one paragraph.
        String[] lines = null;
        final Presentation pres = (Presentation) slideContext.getHandler().getPresentation();
        {
            // Single-element arrays serve as out parameters for readEmbeddedData and for the
            // chosen lines.
            final String[][] refLines = new String[][] { lines };

            int ooxmlInternalData = 0;
            final int[] refooxmlInternalData = new int[] { 0 };
            final byte[][] refBytes = new byte[][] { null };
            refooxmlInternalData[0] = Presentation.readEmbeddedData(((Presentation) pres).getPresentationData(), refBytes);
            final byte[] bytes = refBytes[0];
            refLines[0] = com.aspose.slides.internal.licensing.LicenseInfo.getDefaultLines();
            // The default lines are kept unless the status is HAS_DATA and the bytes are
            // non-empty. Because "\r\n" is listed before "\n" and "\r", the text "a\r\nb" splits
            // into two lines, not three.
            if (refooxmlInternalData[0] == LicenseState.LICENSED && bytes != null && bytes.length > 0) {
                refLines[0] = com.aspose.slides.ms.System.StringHelper.split(Presentation.decodeText(bytes),
                        new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
            }
            Integer lengthOfString = 0;
            ContextHolder.getInstance();
            // check() runs only when the first status read is 1, and the status is then read
            // again. An IllegalStateException from check() resets lengthOfString to 0 and is
            // handed to ErrorHandler instead of propagating.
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
            // No box is added in three cases: the current mode is a DefaultMode that is not
            // active, the embedded-data status is NO_OUTPUT, or the re-read status is 1.
            final boolean doSkipSlide = (!com.aspose.slides.internal.licensing.LicenseInfo.isActive() && isImpliedPlaceHolder)
                    || refooxmlInternalData[0] == LicenseState.UNRESTRICTED || lengthOfString == 1;

            ooxmlInternalData = refooxmlInternalData[0];
            lines = refLines[0];

            if (!doSkipSlide) {

                // These offsets centre a box of 504.8 by 123.6 on the slide. On a 720 by 540 slide
                // they are (720 - 504.8) / 2 = 107.6 and (540 - 123.6) / 2 = 208.2. A slide
                // smaller than the box gives negative offsets.
                final double phWidth = (slideWidth - 504.8F) / (2.0);
                final double phHeight = (slideHeight - 123.6F) / (2.0);

                final String fontFamily = "Calibri";
                final float fontSize = 32.0F;

                final com.aspose.slides.internal.odf.ShapeElement autoShape = ((com.aspose.slides.internal.odf.ShapeElement) slideContent
                        .getShapeAdder().add("sp").getElement());

                // The id comes from the slide context counter, so it follows every id already
                // handed out or registered for this slide.
                autoShape.getNvSpPr().getCNvPr().setId(slideContext.nextId());
                autoShape.getNvSpPr().getCNvPr().setName(text);

                // The shape is flagged as a text box and locked against grouping, rotation, moving
                // and resizing.
                autoShape.getNvSpPr().getCNvSpPr().setTextBox(true);
                autoShape.getNvSpPr().getCNvSpPr().getShapeLocksAdder().add();
                autoShape.getNvSpPr().getCNvSpPr().getShapeLocks().setNoGrouping(true);
                autoShape.getNvSpPr().getCNvSpPr().getShapeLocks().setNoRotation(true);
                autoShape.getNvSpPr().getCNvSpPr().getShapeLocks().setNoMove(true);
                autoShape.getNvSpPr().getCNvSpPr().getShapeLocks().setNoResize(true);

                autoShape.getSpPr().getTransformAdder().add();

                autoShape.getSpPr().getTransform().getOffsetAdder().add();
                autoShape.getSpPr().getTransform().getOffset().setX(phWidth);
                autoShape.getSpPr().getTransform().getOffset().setY(phHeight);
                autoShape.getSpPr().getTransform().getExtentsAdder().add();
                // These extents match the 504.8 and 123.6 used for the offsets above. Changing one
                // without the other moves the box off centre.
                autoShape.getSpPr().getTransform().getExtents().setCx(504.8324409448819);
                autoShape.getSpPr().getTransform().getExtents().setCy(123.59527559055118);
                com.aspose.slides.internal.odf.PresetGeometry2DElement prstGeom = (com.aspose.slides.internal.odf.PresetGeometry2DElement) autoShape
                        .getSpPr().getGeometryAdder().add("prstGeom").getElement();
                {
                    prstGeom.setPreset(5);
                    prstGeom.getAvLstDelegate().create();
                }

                autoShape.getSpPr().getFillAdder().add("noFill");

                // The text body must exist before its body properties and list style are set.
                autoShape.getTxBodyFactory().add();

                autoShape.getTxBody().getBodyProperties().setWrap(1);
                autoShape.getTxBody().getBodyProperties().setRtlColumns((byte) 0);
                autoShape.getTxBody().getBodyProperties().setAnchor((byte) 1);
                autoShape.getTxBody().getBodyProperties().setAnchorCenter((byte) 1);
                autoShape.getTxBody().getBodyProperties().getAutoFitAdder().add("spAutoFit");
                autoShape.getTxBody().getListStyleAdder().add();
                autoShape.getTxBody().getListStyle().getLevel1PropertiesAdder().add();
                autoShape.getTxBody().getListStyle().getLevel1Properties().setAlignment(1);
                autoShape.getTxBody().getListStyle().getLevel1Properties().getLineSpacingAdder().add();
                ((com.aspose.slides.internal.ooxml.SpacingPercentElement) autoShape.getTxBody().getListStyle().getLevel1Properties()
                        .getLineSpacing().getValueAdder().add("spcPct").getElement()).setValue(150.0F);
                autoShape.getTxBody().getListStyle().getLevel1Properties().getSpaceBeforeAdder().add();
                ((com.aspose.slides.internal.ooxml.SpacingPercentElement) autoShape.getTxBody().getListStyle().getLevel1Properties()
                        .getSpaceBefore().getValueAdder().add("spcPct").getElement()).setValue(0.0f);
                autoShape.getTxBody().getListStyle().getLevel1Properties().getSpaceAfterAdder().add();
                ((com.aspose.slides.internal.ooxml.SpacingPercentElement) autoShape.getTxBody().getListStyle().getLevel1Properties()
                        .getSpaceAfter().getValueAdder().add("spcPct").getElement()).setValue(0.0f);
                autoShape.getTxBody().getListStyle().getLevel1Properties().getDefaultRunPropertiesAdder().add();
                autoShape.getTxBody().getListStyle().getLevel1Properties().getDefaultRunProperties().setLanguage("en-US");
                autoShape.getTxBody().getListStyle().getLevel1Properties().getDefaultRunProperties().setSize(fontSize);
                autoShape.getTxBody().getListStyle().getLevel1Properties().getDefaultRunProperties().setStrike((byte) 1);
                autoShape.getTxBody().getListStyle().getLevel1Properties().getDefaultRunProperties().setBold(false);
                autoShape.getTxBody().getListStyle().getLevel1Properties().getDefaultRunProperties().setItalic(false);
                autoShape.getTxBody().getListStyle().getLevel1Properties().getDefaultRunProperties().setCaps((byte) 1);
                final com.aspose.slides.internal.ooxml.PresetColorElement clr0 = ((com.aspose.slides.internal.ooxml.PresetColorElement) ((com.aspose.slides.internal.ooxml.SolidFillElement) autoShape
                        .getTxBody().getListStyle().getLevel1Properties().getDefaultRunProperties().getFillAdder()
                        .add("solidFill").getElement()).getColorAdder().add("prstClr")
                        .getElement());
                {
                    clr0.setPresetColor(113);

                    ((com.aspose.slides.internal.ooxml.ColorTransformElement) clr0.getTransformAdder().add("lumOff").getElement())
                            .setValue((float) 30.0);
                    ((com.aspose.slides.internal.ooxml.ColorTransformElement) clr0.getTransformAdder().add("alpha").getElement())
                            .setValue((float) 40.0);
                }
                final com.aspose.slides.internal.ooxml.EffectListElement effectLstEntry = ((com.aspose.slides.internal.ooxml.EffectListElement) autoShape
                        .getTxBody().getListStyle().getLevel1Properties()
                        .getDefaultRunProperties().getEffectAdder().add("effectLst").getElement());
                {
                    effectLstEntry.getOuterShadowAdder().add();
                    effectLstEntry.getOuterShadow().setBlurRadius(4.0);
                    effectLstEntry.getOuterShadow().setDistance(3.0);
                    effectLstEntry.getOuterShadow().setAlignment((byte) 2);
                    effectLstEntry.getOuterShadow().setRotateWithShape(false);
                    final com.aspose.slides.internal.ooxml.PresetColorElement clr1 = ((com.aspose.slides.internal.ooxml.PresetColorElement) effectLstEntry
                            .getOuterShadow().getColorAdder().add("prstClr").getElement());
                    {
                        clr1.setPresetColor(7);

                        ((com.aspose.slides.internal.ooxml.ColorTransformElement) clr1.getTransformAdder().add("alpha").getElement())
                                .setValue((float) 80.0);
                    }
                }
                autoShape.getTxBody().getListStyle().getLevel1Properties().getDefaultRunProperties().getLatinFontAdder().add();
                autoShape.getTxBody().getListStyle().getLevel1Properties().getDefaultRunProperties()
                        .getLatinFont().setTypeface(fontFamily);
                autoShape.getTxBody().getListStyle().getLevel1Properties().getDefaultRunProperties()
                        .getLatinFont().setPitchFamily((byte) 34);
                autoShape.getTxBody().getListStyle().getLevel1Properties().getDefaultRunProperties()
                        .getLatinFont().setCharset((byte) 0);

                // Relies on the new text body starting with no paragraphs, so that
                // getParagraphs()[i] is the paragraph added in the same iteration.
                for (int i = 0; i < lines.length; i++) {
                    final String line = lines[i];
                    autoShape.getTxBody().getParagraphAdder().add();

                    autoShape.getTxBody().getParagraphs()[i].getPropertiesAdder().add().setAlignment(2);
                    ((com.aspose.slides.internal.ooxml.RunElement) autoShape.getTxBody().getParagraphs()[i].getRunAdder().add("r")
                            .getElement()).setText(line);
                }

            }
        }
    }
}
