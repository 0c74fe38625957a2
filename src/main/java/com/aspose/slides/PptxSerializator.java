/*
 * Turns a presentation model into an OPC zip package in the PPTX family, and can also serialize a
 * single slide of any supported kind to get its content text. writePresentation builds one
 * OpcPackage and one PptxMediaExporter context. It creates the presentation main part, then writes
 * document-level parts, masters with their layouts, the notes and handout masters, the slides, and
 * the remaining presentation parts, and finally saves the package to the output stream. The static
 * writers share that context: it hands out the running file numbers used in part names, maps
 * slides to part names and themes to theme parts, and reports the export mode that decides which
 * relationships are added. Call order matters: every slide name is registered before any slide is
 * written, masters and layouts come before slides, and a theme part is written before any
 * relationship to it is looked up.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Holds per-call state, so an instance serves one writePresentation call; getSlideContent can run
 * repeatedly and replaces the context each time.
 */
class PptxSerializator {
    /**
     * Context of the current call. writePresentation and getSlideContent each replace it with a
     * new exporter bound to their own package, and the instance writers read it from here.
     */
    private PptxMediaExporter context;
    /**
     * Set at the start of writePresentation, before any part is written, so a second call throws
     * even when the first one failed partway.
     */
    private boolean written = false;

    /**
     * Writes the whole presentation to outStream. format selects the main part type (0 to 5, see
     * createDocumentPart) and whether a VBA project is written. When options is null no
     * conformance is set on the package and null is passed on to the exporter. The package is
     * saved into a FormatReader first and then copied to outStream. The nested finally blocks
     * dispose the package and then the reader, even if a writer throws.
     */
    public final void writePresentation(IPresentation presentation, com.aspose.slides.internal.io2.ByteStream outStream, int format, IPptxOptions options, InterruptionToken token) {
        if (written)
            throw new com.aspose.slides.exceptions.Exception("PptxSerializator instance can call WritePresentationToZipFile() method only once.");
        written = true;
        com.aspose.slides.internal.zlib.FormatReader readerItem = new com.aspose.slides.internal.zlib.FormatReader();
        try {
            com.aspose.slides.internal.opc.OpcPackage pkg = new com.aspose.slides.internal.opc.OpcPackage();
            try {
                if (options != null)
                    pkg.setConformance(options.getConformance());
                // The exporter is built after conformance is set and before any part exists,
                // because every writer below takes its name maps, counters and export mode from
                // it.
                context = new PptxMediaExporter(pkg, presentation, null, options, token);

                // createDocumentPart throws for a format outside 0 to 5 before any part has been
                // added. The main part is then related from the package root.
                com.aspose.slides.internal.opc.PackageItem presentationItem = pkg.createPart("/ppt/presentation.xml", null, createDocumentPart(format));
                pkg.getPackageRelationships().addRelationship(presentationItem);
                // Copies stored relationships and font parts from the presentation data onto the
                // main part before other parts are added.
                writePresentationRelations(presentation, presentationItem);
                // Custom XML parts go early, so their main-part relationships are already recorded
                // in the context when the presentation XML is written at the end.
                writeCustomXmlParts(pkg, presentation, context);
                // Core properties also stamp the current time as the last saved time on the model.
                writeCoreProperties(pkg, presentation);
                writeAppProperties(pkg, presentation);
                writeThumbnail(pkg, presentation);
                writeCommentAuthors(pkg, presentation);

                // First pass over the slides only assigns names: each slide gets
                // /ppt/slides/slide<n>.xml, with n drawn from the context's slide counter in
                // iteration order. writeSlide looks these names up again, so this pass must finish
                // before any slide is written.
                Iterator slideNameIterator = presentation.getSlides().iterator();
                try {
                    while (slideNameIterator.hasNext()) {
                        ISlide slide = (ISlide) slideNameIterator.next();
                        context.getSlideNames().addItem(slide, com.aspose.slides.ms.System.StringHelper.concat("/ppt/slides/slide", com.aspose.slides.ms.System.Int32Helper.toString(context.getNextSlideFileNumber()), ".xml"));
                    }
                } finally {
                    // Iterators that also implement IDisposable are disposed even when the loop
                    // throws; every loop in this class closes the same way.
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(slideNameIterator, IDisposable.class))
                        ((IDisposable) slideNameIterator).dispose();
                }

                Iterator masterIterator = presentation.getMasters().iterator();
                try {
                    while (masterIterator.hasNext()) {
                        // writeChildren is true here, so each master also writes its layouts and
                        // their part names get registered.
                        PptxSerializator.writeMasterSlide(pkg, (IMasterSlide) masterIterator.next(), true, context);
                    }
                } finally {
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(masterIterator, IDisposable.class))
                        ((IDisposable) masterIterator).dispose();
                }
                // The notes master is written before the slides, because writeNotesSlide in export
                // mode 0 fetches it by its fixed name /ppt/notesMasters/notesMaster1.xml.
                PptxSerializator.writeMasterNotes(pkg, presentation, context);
                PptxSerializator.writeHandoutMaster(pkg, presentation, context);

                // Second pass over the slides writes their parts. It runs after masters and
                // layouts because in export mode 0 each slide relates to its layout's part taken
                // from the context.
                Iterator slideIterator = presentation.getSlides().iterator();
                try {
                    while (slideIterator.hasNext()) {
                        PptxSerializator.writeSlide(pkg, (ISlide) slideIterator.next(), context);
                    }
                } finally {
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(slideIterator, IDisposable.class))
                        ((IDisposable) slideIterator).dispose();
                }

                // The main part's XML is written only once the custom XML, master, notes master,
                // handout master and slide parts exist and are registered in the context.
                new PresentationSerializer(presentationItem, context).writePresentation(presentation);

                writePresProps(pkg, presentation);
                writeViewProperties(pkg, presentation);
                writeCustomProperties(pkg, presentation);
                // Writes the VBA project only for the macro formats 1, 3 and 5.
                writeVbaProject(pkg, presentation, format);
                // writeTheme returns early when a master already wrote this theme, so a theme
                // shared with a master yields a single part. The next line relates the main part
                // to whichever part is registered for it.
                writeTheme(pkg, presentation.getMasterTheme(), context);
                pkg.getMainPart().getRelationships().addRelationship(context.getThemeParts().get_Item(presentation.getMasterTheme()));
                writeTableStyles(pkg, presentation);
                // Signature parts are added last among the parts, after all content parts exist.
                writeDigitalSignatures(pkg, presentation, context);

                // The package is serialized into the reader and then copied to outStream; nothing
                // reaches outStream if any earlier writer throws.
                pkg.saveTo(readerItem);
                readerItem.writeTo(outStream);
            } finally {
                if (pkg != null)
                    pkg.dispose();
            }
        } finally {
            if (readerItem != null) {
                readerItem.dispose();
            }
        }
    }

    /**
     * Same as getSlideContent with relationship targets appended.
     */
    public final String getSlideText(BaseSlide slide) {
        return getSlideContent(slide, true);
    }

    /**
     * Serializes one slide into a throwaway package and returns that part's content text,
     * optionally followed by its relationship targets. Each call builds a new package and context
     * and stores the context in the field, replacing the one from an earlier call. Slide kinds
     * other than the six handled below throw NotImplementedException.
     */
    public final String getSlideContent(BaseSlide slide, boolean includeLinks) {
        com.aspose.slides.internal.opc.OpcPackage pkg = new com.aspose.slides.internal.opc.OpcPackage();
        // Uses default PptxOptions and no interruption token, since nothing is saved to a stream
        // here.
        context = new PptxMediaExporter(pkg, slide.getPresentation(), null, new PptxOptions(), InterruptionToken.getNone());

        // Registers every slide of the owning presentation under its numbered name, as
        // writePresentation does. Each item is cast to Slide, so the collection must hold only
        // Slide objects.
        Iterator slideIterator = slide.getPresentation().getSlides().iterator();
        try {
            while (slideIterator.hasNext()) {
                Slide s = (Slide) slideIterator.next();
                context.getSlideNames().addItem(s, com.aspose.slides.ms.System.StringHelper.concat("/ppt/slides/slide", com.aspose.slides.ms.System.Int32Helper.toString(context.getNextSlideFileNumber()), ".xml"));
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(slideIterator, IDisposable.class))
                ((IDisposable) slideIterator).dispose();
        }

        // Register also slide part, represented by passed BaseSlide object if needed
        if (!com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(slide, Slide.class)) {
            // The layout, master, notes, notes master and handout branches below create their part
            // under this same registered name.
            context.getSlideNames().addItem(slide, "");
        }

        com.aspose.slides.internal.opc.PackageItem slidePart = null;
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(slide, Slide.class)) {
            // A Slide takes its registered numbered name and is written by SlideLoader2, as in
            // writeSlide, but without the layout, notes and comment relationships that writeSlide
            // adds.
            slidePart = pkg.createPart(context.getSlideNames().get_Item(slide), null, new com.aspose.slides.internal.opc.SlidePart());
            new SlideLoader2(slidePart, context, slide).createSlide(com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, Slide.class));
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(slide, LayoutSlide.class)) {
            slidePart = pkg.createPart(context.getSlideNames().get_Item(slide), null, new com.aspose.slides.internal.opc.SlideLayoutPart());
            new LayoutSlideLoader(slidePart, context, slide).writeLayoutSlide(com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, LayoutSlide.class));
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(slide, MasterSlide.class)) {
            slidePart = pkg.createPart(context.getSlideNames().get_Item(slide), null, new com.aspose.slides.internal.opc.SlideMasterPart());
            // writeChildren is false, so the master's layouts are not written into this package.
            new MasterSlideSerializer(slidePart, context, slide).saveMasterSlide(com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, MasterSlide.class), false);
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(slide, NotesSlide.class)) {
            slidePart = pkg.createPart(context.getSlideNames().get_Item(slide), null, new com.aspose.slides.internal.opc.NotesSlidePart());
            new NotesSlidePartSerializer(slidePart, context, slide).writeNotesSlide(com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, NotesSlide.class));

        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(slide, MasterNotesSlide.class)) {
            slidePart = pkg.createPart(context.getSlideNames().get_Item(slide), null, new com.aspose.slides.internal.opc.NotesMasterPart());
            new NotesMasterSerializer(slidePart, context, slide).writeNotesMaster(com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, MasterNotesSlide.class));
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(slide, MasterHandoutSlide.class)) {
            slidePart = pkg.createPart(context.getSlideNames().get_Item(slide), null, new com.aspose.slides.internal.opc.HandoutMasterPart());
            new HandoutMasterLoader(slidePart, context, slide).saveHandoutMaster(com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, MasterHandoutSlide.class));
        } else {
            // Any other BaseSlide subtype is unsupported here.
            throw new NotImplementedException();
        }

        // Each kept relationship appends "; " and then either the target part's id or the raw
        // target. For example, a part with id 12 and an external target T produce "; 12; T".
        String linkedParts = com.aspose.slides.ms.System.StringHelper.EMPTY;
        if (includeLinks) {
            Iterator relationshipIterator = slidePart.getRelationships().iterator();
            try {
                while (relationshipIterator.hasNext()) {
                    com.aspose.slides.internal.opc.Relationship e = (com.aspose.slides.internal.opc.Relationship) relationshipIterator.next();
                    // Relationships whose target contains "slide" are left out of the text; a null
                    // target passes this check.
                    if ((e.getTarget() != null) && com.aspose.slides.ms.System.StringHelper.contains(e.getTarget(), "slide")) {
                        continue;
                    }

                    // Internal targets are listed by numeric part id, formatted with LongHelper;
                    // external ones by their target string.
                    if (e.getTargetPart() != null) {
                        linkedParts = com.aspose.slides.ms.System.StringHelper.append(linkedParts, com.aspose.slides.ms.System.StringHelper.concat("; ", com.aspose.slides.ms.System.LongHelper.format(e.getTargetPart().getId())));
                    } else {
                        linkedParts = com.aspose.slides.ms.System.StringHelper.append(linkedParts, com.aspose.slides.ms.System.StringHelper.concat("; ", e.getTarget()));
                    }
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(relationshipIterator, IDisposable.class))
                    ((IDisposable) relationshipIterator).dispose();
            }
        }

        // Content text comes first and the link list follows; with includeLinks false the suffix
        // stays empty.
        return com.aspose.slides.ms.System.StringHelper.concat(slidePart.getContentText(), linkedParts);
    }

    /**
     * Maps the format code to a main part type. Even codes give the plain part and odd codes its
     * macro variant: 0 and 1 presentation, 2 and 3 slide show, 4 and 5 template. Any other value
     * throws.
     */
    private com.aspose.slides.internal.opc.LayoutPart createDocumentPart(int format) {
        com.aspose.slides.internal.opc.LayoutPart documentPart;
        switch (format) {
            case 0:
                documentPart = new com.aspose.slides.internal.opc.PresentationMainPart();
                break;
            case 1:
                documentPart = new com.aspose.slides.internal.opc.MacroPresentationMainPart();
                break;
            case 2:
                documentPart = new com.aspose.slides.internal.opc.SlideShowMainPart();
                break;
            case 3:
                documentPart = new com.aspose.slides.internal.opc.MacroSlideShowMainPart();
                break;
            case 4:
                documentPart = new com.aspose.slides.internal.opc.TemplateMainPart();
                break;
            case 5:
                documentPart = new com.aspose.slides.internal.opc.MacroTemplateMainPart();
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
        return documentPart;
    }

    /**
     * The presentation must be the concrete Presentation class. Relationship specs stored with the
     * presentation data are applied to the main part against its part store. Then each part store
     * entry, cast to FontResource, is applied to the context's package; an entry of another type
     * would fail the cast.
     */
    private void writePresentationRelations(IPresentation presentation, com.aspose.slides.internal.opc.PackageItem presentationItem) {
        PresentationData presentation2 = ((Presentation) presentation).getPresentationData();
        RelationshipApplier.applyRelationships(presentationItem, presentation2.getPartStore(), presentation2.getRelationshipSpecs());
        Iterator fontIterator = presentation2.getPartStore().iterator();
        try {
            while (fontIterator.hasNext()) {
                FontResource fontResource = (FontResource) fontIterator.next();
                RelationshipApplier.applyPart(context.getContext(), fontResource);
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(fontIterator, IDisposable.class))
                ((IDisposable) fontIterator).dispose();
        }
    }

    private void writeCoreProperties(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation) {
        ((DocumentProperties)presentation.getDocumentProperties()).setLastSavedTime(com.aspose.slides.ms.System.DateTime.getNow().copy());
        com.aspose.slides.internal.opc.PackageItem corePropertyPart = pkg.createPart("/docProps/core.xml", null, new com.aspose.slides.internal.opc.CorePropertiesPart());
        CorePropertiesSerializer corePropsLoader = new CorePropertiesSerializer(corePropertyPart, context);
        corePropsLoader.writeCoreProperties(presentation.getDocumentProperties());
        pkg.getPackageRelationships().addRelationship(corePropertyPart);
    }

    /**
     * App properties are written through SlicerWriter from the document properties and the
     * presentation, then related from the package root.
     */
    private void writeAppProperties(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation) {
        com.aspose.slides.internal.opc.PackageItem appPropertyPart = pkg.createPart("/docProps/app.xml", null, new com.aspose.slides.internal.opc.AppPropertiesPart());
        new SlicerWriter(appPropertyPart, context).writeAppProperties(presentation.getDocumentProperties(), presentation);
        pkg.getPackageRelationships().addRelationship(appPropertyPart);
    }

    /**
     * Writes presProps.xml and relates it from the main part, not from the package root.
     */
    private void writePresProps(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation pres) {
        com.aspose.slides.internal.opc.PackageItem presPropsItem = pkg.createPart("/ppt/presProps.xml", null, new com.aspose.slides.internal.opc.PresentationPropsPart());
        PresentationPropertiesSerializer serializer = new PresentationPropertiesSerializer(presPropsItem, context);
        serializer.writePresentationProperties(pres);
        pkg.getMainPart().getRelationships().addRelationship(presPropsItem);
    }

    /**
     * No custom properties part or relationship is created when the count is zero.
     */
    private void writeCustomProperties(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation) {
        if (presentation.getDocumentProperties().getCountOfCustomProperties() > 0) {
            com.aspose.slides.internal.opc.PackageItem customPropsItem = pkg.createPart("/docProps/custom.xml", null, new com.aspose.slides.internal.opc.CustomPropertiesPart());
            pkg.getPackageRelationships().addRelationship(customPropsItem);
            CustomPropertiesSerializer serializer = new CustomPropertiesSerializer(customPropsItem, context);
            serializer.writeProperties(presentation.getDocumentProperties());
        }
    }

    /**
     * Builds view properties from the presentation's view settings, creating and keeping stored
     * view state when none was loaded, then writes viewProps.xml and relates it from the main
     * part.
     */
    private void writeViewProperties(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation) {
        PresentationData presentation2 = ((Presentation) presentation).getPresentationData();

        if (presentation2.getViewPropertiesState() == null) {
            // The new state stays on the presentation data, so later saves reuse it.
            presentation2.setViewPropertiesState(new ViewPropertiesState());
            presentation2.getViewPropertiesState().setViewProperties(new com.aspose.slides.internal.odf.ViewPropertiesElementData());
        }

        com.aspose.slides.internal.odf.ViewPropertiesElementData viewPropsData = presentation2.getViewPropertiesState().getViewProperties();
        IViewProperties viewProp = presentation.getViewProperties();

        // A last view of 0 leaves the stored value untouched. Values 1 to 8 are copied unchanged,
        // and any other nonzero value keeps the default of 1; for example 9 is stored as 1.
        if (viewProp.getLastView() != 0) {
            int v = 1;
            switch (viewProp.getLastView()) {
                case 0:
                    v = 0;
                    break;
                case 1:
                    v = 1;
                    break;

                case 2:
                    v = 2;
                    break;

                case 3:
                    v = 3;
                    break;
                case 4:
                    v = 4;
                    break;
                case 5:
                    v = 5;
                    break;
                case 6:
                    v = 6;
                    break;
                case 7:
                    v = 7;
                    break;
                case 8:
                    v = 8;
                    break;
            }
            viewPropsData.setLastView(v);
        }

        // Only 1 and 0 change the stored flag; any other value keeps whatever the view data
        // already had.
        if (viewProp.getShowComments() == 1) {
            viewPropsData.setShowComments(true);
        } else if (viewProp.getShowComments() == 0) {
            viewPropsData.setShowComments(false);
        }

        // Each missing sub-element's factory is invoked here, ahead of the writes below that read
        // these elements through chained getters.
        if (viewPropsData.getNormalViewPr() == null) {
            viewPropsData.getNormalViewPrFactory().get();
        }

        if (viewPropsData.getSlideViewPr() == null) {
            viewPropsData.getSlideViewPrFactory().create();
        }

        if (viewPropsData.getNotesViewPr() == null) {
            viewPropsData.getNotesViewPrFactory().get();
        }

        // Normal view settings and the slide and notes view scales are copied onto the element
        // data that ViewPropertiesPart writes out.
        NormalViewElementMapper.writeProperties(((ViewProperties)viewProp).getNormalViewProperties(), viewPropsData.getNormalViewPr());
        ViewScaleAdapter.saveScale(viewProp.getSlideViewProperties(), viewPropsData.getSlideViewPr().getViewProperties().getViewScale());
        ViewScaleAdapter.saveScale(viewProp.getNotesViewProperties(), viewPropsData.getNotesViewPr().getCSldViewPr().getViewScale());

        com.aspose.slides.internal.opc.PackageItem viewPropsItem;
        if (presentation2.getViewPropertiesState() == null) {
            viewPropsItem = pkg.createPartWithData(
                    "/ppt/viewProps.xml",
                    null,
                    new com.aspose.slides.internal.opc.ViewPropsPart(),
                    com.aspose.slides.internal.encoding.MutableBool.getUtf8().getBytes("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\r\n<p:viewPr xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"><p:normalViewPr><p:restoredLeft sz=\"15620\"/><p:restoredTop sz=\"94660\"/></p:normalViewPr><p:slideViewPr><p:cSldViewPr><p:cViewPr varScale=\"1\"><p:scale><a:sx n=\"101\" d=\"100\"/><a:sy n=\"101\" d=\"100\"/></p:scale><p:origin x=\"-558\" y=\"-90\"/></p:cViewPr><p:guideLst><p:guide orient=\"horz\" pos=\"2160\"/><p:guide pos=\"2880\"/></p:guideLst></p:cSldViewPr></p:slideViewPr><p:notesTextViewPr><p:cViewPr><p:scale><a:sx n=\"1\" d=\"1\"/><a:sy n=\"1\" d=\"1\"/></p:scale><p:origin x=\"0\" y=\"0\"/></p:cViewPr></p:notesTextViewPr><p:gridSpacing cx=\"73736200\" cy=\"73736200\"/></p:viewPr>")
            );
        } else {
            // The part content is produced from the presentation by ViewPropertiesPart, using the
            // context.
            viewPropsItem = pkg.createPart("/ppt/viewProps.xml", null, new com.aspose.slides.internal.opc.ViewPropsPart());
            ViewPropertiesPart viewPropsPartPart = new ViewPropertiesPart(viewPropsItem, context);
            viewPropsPartPart.writeViewProperties(presentation);
        }

        // View properties are related from the main part.
        pkg.getMainPart().getRelationships().addRelationship(viewPropsItem);
    }

    private void writeThumbnail(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation) {
        // For a 960 by 540 slide the width is larger, so the height is ceil(256*540/960) = 144 and
        // the size is 256x144. A square slide falls to the second branch and gives 256x256.
        com.aspose.slides.internal.drawing2.SizeF sz = ((SlideSize) presentation.getSlideSize()).getSizeF().copy();
        // the longer side of the thumbnail is 256 pixels, the other one keeps the slide's aspect ratio
        com.aspose.slides.internal.drawing2.Size sizePx = (sz.getWidth() > sz.getHeight()
                ? new com.aspose.slides.internal.drawing2.Size(256, com.aspose.slides.internal.xmlnames.TypeCasts.unboxToInt(Double.valueOf(com.aspose.slides.ms.System.SystemMath.Ceiling(256.0F * sz.getHeight() / sz.getWidth())), 14))
                : new com.aspose.slides.internal.drawing2.Size(com.aspose.slides.internal.xmlnames.TypeCasts.unboxToInt(Double.valueOf(com.aspose.slides.ms.System.SystemMath.Ceiling(256.0F * sz.getWidth() / sz.getHeight())), 14), 256)).copy();
        com.aspose.slides.internal.drawing2.ArcPath image;
        // The first slide is rendered at the computed size. With no slides, a blank image at 96
        // dpi filled with the default paint is used instead.
        if (presentation.getSlides().size() > 0) {
            image = ((Slide) presentation.getSlides().get_Item(0)).renderPage(sizePx.copy());
        } else {
            image = new com.aspose.slides.internal.drawing2.ArcPath(sizePx.getWidth(), sizePx.getHeight());
            image.setResolution(96F, 96F);
            com.aspose.slides.internal.drawing2.Canvas canvas = com.aspose.slides.internal.drawing2.Canvas.fromImage(image);
            canvas.fillRectangle(com.aspose.slides.internal.drawing2.PaintFactory.getDefaultPaint(), 0, 0, sizePx.getWidth(), sizePx.getHeight());
        }
        com.aspose.slides.internal.io2.MemoryStream outStream = new com.aspose.slides.internal.io2.MemoryStream();
        // The image is encoded as JPEG in memory, stored as /docProps/thumbnail.jpeg and related
        // from the package root.
        image.save(outStream, com.aspose.slides.internal.imaging3.ImageFormat.jpeg());

        com.aspose.slides.internal.opc.PackageItem item = pkg.createPartWithData("/docProps/thumbnail.jpeg", null, new com.aspose.slides.internal.opc.ThumbnailPart(), outStream.toArray());
        pkg.getPackageRelationships().addRelationship(item);
    }

    /**
     * For each custom XML part, writes an item part holding its raw XML data and an itemProps part
     * with its properties. The item relates to its props part, and the main part relates to the
     * item. The main-part relationship is recorded in the context keyed by the part.
     */
    private void writeCustomXmlParts(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation, PptxMediaExporter context) {
        Iterator partIterator = ((Presentation)presentation).getCustomXmlPartCollection().iterator();
        try {
            while (partIterator.hasNext()) {
                CustomXmlPart part = (CustomXmlPart) partIterator.next();
                com.aspose.slides.internal.opc.PackageItem customXmlPartItem = pkg.createPartWithData(
                        "/customXml/item{0}.xml",
                        new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe() {
                            @Override
                            public String getDelegateId() {
                                return Integer.toString(System.identityHashCode(context)) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCustomXmlFileNumber()";
                            }

                            @Override
                            public int detect() {
                                return context.getNextCustomXmlFileNumber();
                            }
                        },
                        new com.aspose.slides.internal.opc.CustomXmlItemPart(),
                        part.getXmlData()
                );

                // Props parts take numbers from a separate counter, so item and itemProps numbers
                // advance independently.
                com.aspose.slides.internal.opc.PackageItem customXmlPropsItem = pkg.createPart(
                        "/customXml/itemProps{0}.xml",
                        new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe() {
                            @Override
                            public String getDelegateId() {
                                return Integer.toString(System.identityHashCode(context)) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCustomXmlPropsFileNumber()";
                            }

                            @Override
                            public int detect() {
                                return context.getNextCustomXmlPropsFileNumber();
                            }
                        },
                        new com.aspose.slides.internal.opc.CustomXmlPropsContentType()
                );

                // The props part content is written before the relationships are added.
                CustomXmlPartSerializer xmlPartSerializer = new CustomXmlPartSerializer(customXmlPropsItem, context);
                xmlPartSerializer.writeCustomXmlPart(part);
                customXmlPartItem.getRelationships().addRelationship(customXmlPropsItem);
                context.getCustomXmlParts().addItem(part, pkg.getMainPart().getRelationships().addRelationship(customXmlPartItem)); //for saving relation from presentation to CustomXmlPart
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(partIterator, IDisposable.class))
                ((IDisposable) partIterator).dispose();
        }
    }

    /**
     * Writes a slide master part numbered by the context's master counter and returns it. Its part
     * name is registered for the master, the layouts are written when writeChildren is true, and
     * its theme is written once and related from the master.
     */
    static com.aspose.slides.internal.opc.PackageItem writeMasterSlide(com.aspose.slides.internal.opc.OpcPackage pkg, IMasterSlide slide, boolean writeChildren, PptxMediaExporter context) {
        com.aspose.slides.internal.opc.PackageItem slidePart = pkg.createPart("/ppt/slideMasters/slideMaster{0}.xml",
                new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe() {
                    @Override
                    public String getDelegateId() {
                        return Integer.toString(System.identityHashCode(context)) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextMasterSlideFileNumber()";
                    }

                    @Override
                    public int detect() {
                        return context.getNextMasterSlideFileNumber();
                    }
                },
                new com.aspose.slides.internal.opc.SlideMasterPart());

        MasterSlideSerializer masterLoader = new MasterSlideSerializer(slidePart, context, slide);

        // Export mode 0 relates the master from the main part; modes 1 and 2 leave it unrelated;
        // any other mode throws.
        switch (context.getExportMode()) {
            case 0:
                pkg.getMainPart().getRelationships().addRelationship(slidePart);
                break;
            case 1:
            case 2:
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }

        // The name is taken from the created part, so it reflects the number the package assigned.
        context.getSlideNames().addItem(slide, slidePart.getName());
        // Layouts are written before saveMasterSlide, so each layout-to-master and
        // master-to-layout relationship already exists when the master XML is saved.
        if (writeChildren) {
            Iterator layoutIterator = slide.getLayoutSlides().iterator();
            try {
                while (layoutIterator.hasNext())
                    writeLayoutSlide(pkg, (ILayoutSlide) layoutIterator.next(), slidePart, context);
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(layoutIterator, IDisposable.class))
                    ((IDisposable) layoutIterator).dispose();
            }
        }
        masterLoader.saveMasterSlide(slide, writeChildren);

        // The theme manager must be a MasterThemeManager. writeTheme skips a theme already
        // written, so masters sharing a theme relate to the same part.
        IMasterTheme theme = ((MasterThemeManager)slide.getThemeManager()).getMasterTheme();
        writeTheme(pkg, theme, context);
        slidePart.getRelationships().addRelationship(context.getThemeParts().get_Item(theme));
        return slidePart;
    }

    /**
     * Writes a layout part numbered by the layout counter, registers its name and returns the
     * part. When a master part is given, the two parts relate to each other. Theme override color
     * relationships are then added through ThemeOverrideHelper.
     */
    static com.aspose.slides.internal.opc.PackageItem writeLayoutSlide(com.aspose.slides.internal.opc.OpcPackage pkg, ILayoutSlide slide, com.aspose.slides.internal.opc.PackageItem masterSlidePart, PptxMediaExporter context) {
        com.aspose.slides.internal.opc.PackageItem slidePart = pkg.createPart("/ppt/slideLayouts/slideLayout{0}.xml",
                new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe() {
                    @Override
                    public String getDelegateId() {
                        return Integer.toString(System.identityHashCode(context)) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextLayoutFileNumber()";
                    }

                    @Override
                    public int detect() {
                        return context.getNextLayoutFileNumber();
                    }
                },
                new com.aspose.slides.internal.opc.SlideLayoutPart());

        LayoutSlideLoader layoutLoader = new LayoutSlideLoader(slidePart, context, slide);
        layoutLoader.writeLayoutSlide(slide);
        context.getSlideNames().addItem(slide, slidePart.getName());
        // With a null master part no master relationships are added in either direction.
        if (masterSlidePart != null) {
            slidePart.getRelationships().addRelationship(masterSlidePart);
            masterSlidePart.getRelationships().addRelationship(slidePart);
        }
        ThemeOverrideHelper.applyOverrideThemeColor(slide.getThemeManager(), slidePart.getRelationships(), context);
        return slidePart;
    }

    /**
     * Writes the notes master under a fixed name, so there is at most one, and returns its part,
     * or null when the presentation has none.
     */
    static com.aspose.slides.internal.opc.PackageItem writeMasterNotes(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation, PptxMediaExporter context) {
        IMasterNotesSlide notesSlide = presentation.getMasterNotesSlideManager().getMasterNotesSlide();
        if (notesSlide != null) {
            com.aspose.slides.internal.opc.PackageItem masterNotesPart = pkg.createPart("/ppt/notesMasters/notesMaster1.xml", null, new com.aspose.slides.internal.opc.NotesMasterPart());
            NotesMasterSerializer notesLoader = new NotesMasterSerializer(masterNotesPart, context, notesSlide);
            notesLoader.writeNotesMaster(notesSlide);

            // Same mode rule as masters: mode 0 relates the part from the main part, modes 1 and 2
            // skip it, and other modes throw.
            switch (context.getExportMode()) {
                case 0:
                    pkg.getMainPart().getRelationships().addRelationship(masterNotesPart);
                    break;
                case 1:
                case 2:
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception();
            }

            // The notes master's theme is written once and related from the notes master part.
            IMasterTheme notesMasterTheme = ((MasterThemeManager) notesSlide.getThemeManager()).getMasterTheme();
            writeTheme(pkg, notesMasterTheme, context);
            masterNotesPart.getRelationships().addRelationship(context.getThemeParts().get_Item(notesMasterTheme));
            return masterNotesPart;
        }
        return null;
    }

    /**
     * A signature qualifies when it has a certificate and its certificate holder reports a key
     * algorithm. The first pass only checks whether any qualifies; if none do, no signature parts
     * are created. Returns null in every path.
     */
    static com.aspose.slides.internal.opc.PackageItem writeDigitalSignatures(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation, PptxMediaExporter context) {
        boolean validSignatureExist = false;
        Iterator signatureIterator = ((Presentation)presentation).getDigitalSignatures().iterator();
        try {
            while (signatureIterator.hasNext()) {
                DigitalSignature signature = (DigitalSignature) signatureIterator.next();
                if (signature.getCertificate() != null && signature.getCertificateHolder().getKeyAlgorithm() != null) {
                    validSignatureExist = true;
                }
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(signatureIterator, IDisposable.class))
                ((IDisposable) signatureIterator).dispose();
        }
        if (validSignatureExist) {
            // The origin part is created with empty data and flushed. Each qualifying signature
            // gets a numbered sig part related from the origin, and the origin is related from the
            // package root.
            com.aspose.slides.internal.opc.PackageItem originPart = pkg.createPart("/_xmlsignatures/origin.sigs", null, new com.aspose.slides.internal.opc.SignatureOriginPart());
            originPart.setData(new byte[0]);
            originPart.flush();
            Iterator signaturePartIterator = ((Presentation)presentation).getDigitalSignatures().iterator();
            try {
                while (signaturePartIterator.hasNext()) {
                    DigitalSignature signature = (DigitalSignature) signaturePartIterator.next();
                    // Same check as the first pass, so signatures that do not qualify are skipped
                    // here too.
                    if (signature.getCertificate() != null && signature.getCertificateHolder().getKeyAlgorithm() != null) {
                        com.aspose.slides.internal.opc.PackageItem signaturePart = pkg.createPart("/_xmlsignatures/sig{0}.xml",
                                new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe() {
                                    @Override
                                    public String getDelegateId() {
                                        return Integer.toString(System.identityHashCode(context)) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextDigitalSignatureFileNumber()";
                                    }

                                    @Override
                                    public int detect() {
                                        return context.getNextDigitalSignatureFileNumber();
                                    }
                                },
                                new com.aspose.slides.internal.opc.DigitalSignaturePart());
                        SignaturePartHandler signatureLoader = new SignaturePartHandler(signaturePart, context);
                        signatureLoader.writeSignatureParts(signature);
                        originPart.getRelationships().addRelationship(signaturePart);
                    }
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(signaturePartIterator, IDisposable.class))
                    ((IDisposable) signaturePartIterator).dispose();
            }
            pkg.getPackageRelationships().addRelationship(originPart);

        }
        return null;
    }

    private void writeCommentAuthors(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation) {
        // The comment authors part is written and related from the main part only when at least
        // one author exists.
        if (presentation.getCommentAuthors().size() > 0) {
            com.aspose.slides.internal.opc.PackageItem coauthorsPart = pkg.createPart("/ppt/commentAuthors.xml", null, new com.aspose.slides.internal.opc.CommentAuthorsPart());
            CommentAuthorListRecord loader = new CommentAuthorListRecord(coauthorsPart, context);
            loader.writeCommentAuthors(presentation);
            pkg.getMainPart().getRelationships().addRelationship(coauthorsPart);
        }
    }

    /**
     * The slide's name must already be registered in the context, or get_Item cannot supply the
     * part name. The notes slide is always written, comments only in modes 0 and 1, and the slide
     * XML last.
     */
    static com.aspose.slides.internal.opc.PackageItem writeSlide(com.aspose.slides.internal.opc.OpcPackage pkg, ISlide slide, PptxMediaExporter context) {
        com.aspose.slides.internal.opc.PackageItem slidePart = pkg.createPart(context.getSlideNames().get_Item(slide), null, new com.aspose.slides.internal.opc.SlidePart());
        SlideLoader2 slideLoader = new SlideLoader2(slidePart, context, slide);

        switch (context.getExportMode()) {
            case 0:
                // Mode 0 requires the slide's layout to already have a part in the context, which
                // is why writePresentation writes masters and layouts first.
                slidePart.getRelationships().addRelationship(context.getSlideParts().get_Item(slide.getLayoutSlide()));
                pkg.getMainPart().getRelationships().addRelationship(slidePart);
                ThemeOverrideHelper.applyOverrideThemeColor(slide.getThemeManager(), slidePart.getRelationships(), context);
                break;
            case 1:
            case 2:
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }

        writeNotesSlide(pkg, slide, slidePart, context);

        // Comments are written in modes 0 and 1 and skipped in mode 2; any other mode throws.
        switch (context.getExportMode()) {
            case 0:
            case 1:
                writeSlideComments(pkg, slide, slidePart, context);
                break;
            case 2:
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }

        // Slide content is written after all relationships from the slide part have been added.
        slideLoader.createSlide(slide);
        return slidePart;
    }

    /**
     * Writes the slide's notes slide, if any, as a numbered part linked to the slide in both
     * directions. In mode 0 it also links the notes slide to the notes master and theme overrides
     * before writing its content.
     */
    static private void writeNotesSlide(com.aspose.slides.internal.opc.OpcPackage pkg, ISlide slide, com.aspose.slides.internal.opc.PackageItem slidePart, PptxMediaExporter context) {
        if (slide.getNotesSlideManager().getNotesSlide() != null) {
            INotesSlide notesSlide = slide.getNotesSlideManager().getNotesSlide();
            com.aspose.slides.internal.opc.PackageItem notesSlidePart = pkg.createPart("/ppt/notesSlides/notesSlide{0}.xml",
                    new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe() {
                        @Override
                        public String getDelegateId() {
                            return Integer.toString(System.identityHashCode(context)) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextNotesFileNumber()";
                        }

                        @Override
                        public int detect() {
                            return context.getNextNotesFileNumber();
                        }
                    },
                    new com.aspose.slides.internal.opc.NotesSlidePart());

            NotesSlidePartSerializer notesLoader = new NotesSlidePartSerializer(notesSlidePart, context, notesSlide);
            notesSlidePart.getRelationships().addRelationship(slidePart);
            slidePart.getRelationships().addRelationship(notesSlidePart);
            switch (context.getExportMode()) {
                case 0:
                    if (notesSlide.getPresentation().getMasterNotesSlideManager().getMasterNotesSlide() != null) {
                        // Looks the notes master up by its fixed name, which relies on
                        // writeMasterNotes having run earlier in the same package.
                        com.aspose.slides.internal.opc.PackageItem masterNotesPart = pkg.getPart("/ppt/notesMasters/notesMaster1.xml");
                        notesSlidePart.getRelationships().addRelationship(masterNotesPart);
                    }
                    ThemeOverrideHelper.applyOverrideThemeColor(notesSlide.getThemeManager(), notesSlidePart.getRelationships(), context);
                    break;
                case 1:
                case 2:
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception();
            }
            // Notes content is written after its relationships are in place.
            notesLoader.writeNotesSlide(notesSlide);
        }
    }

    static private void writeSlideComments(com.aspose.slides.internal.opc.OpcPackage pkg, ISlide slide, com.aspose.slides.internal.opc.PackageItem slidePart, PptxMediaExporter context) {
        // An empty comment array means no comments part and no relationship for this slide.
        IComment[] writers = slide.getSlideComments(null);
        if (writers.length > 0) {
            com.aspose.slides.internal.opc.PackageItem commentsPart = pkg.createPart("/ppt/comments/comment{0}.xml",
                    new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe() {
                        @Override
                        public String getDelegateId() {
                            return Integer.toString(System.identityHashCode(context)) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCommentFileNumber()";
                        }

                        @Override
                        public int detect() {
                            return context.getNextCommentFileNumber();
                        }
                    },
                    new com.aspose.slides.internal.opc.CommentsPart() {
                        @Override
                        public String getContentType() {
                            // slide comments take the presentation comments type, not the spreadsheet one
                            return "application/vnd.openxmlformats-officedocument.presentationml.comments+xml";
                        }
                    });
            // Comments are saved into the new part, which is then related from the slide.
            CommentSlideSerializer commentWriter = new CommentSlideSerializer(commentsPart, context);
            commentWriter.saveComments(writers);
            slidePart.getRelationships().addRelationship(commentsPart);
        }
    }

    /**
     * Writes the handout master under a fixed name, so there is at most one, relates it from the
     * main part regardless of export mode, and writes and relates its theme.
     */
    static private void writeHandoutMaster(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation, PptxMediaExporter context) {
        IMasterHandoutSlide handoutMaster = presentation.getMasterHandoutSlideManager().getMasterHandoutSlide();
        if (handoutMaster != null) {
            com.aspose.slides.internal.opc.PackageItem handoutMasterPart = pkg.createPart("/ppt/handoutMasters/handoutMaster1.xml", null, new com.aspose.slides.internal.opc.HandoutMasterPart());
            HandoutMasterLoader handoutMasterReader = new HandoutMasterLoader(handoutMasterPart, context, handoutMaster);
            handoutMasterReader.saveHandoutMaster(handoutMaster);
            pkg.getMainPart().getRelationships().addRelationship(handoutMasterPart);
            IMasterTheme theme = ((MasterThemeManager) handoutMaster.getThemeManager()).getMasterTheme();
            writeTheme(pkg, theme, context);
            handoutMasterPart.getRelationships().addRelationship(context.getThemeParts().get_Item(theme));
        }
    }

    /**
     * Null themes and themes already in the context map are skipped, so each theme yields one
     * part. The theme is registered only after its content is written.
     */
    private static void writeTheme(com.aspose.slides.internal.opc.OpcPackage pkg, IMasterTheme theme, PptxMediaExporter context) {
        if (theme == null || context.getThemeParts().containsKey(theme))
            return;
        com.aspose.slides.internal.opc.PackageItem themePart = pkg.createPart("/ppt/theme/theme{0}.xml",
                new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe() {
                    @Override
                    public String getDelegateId() {
                        return Integer.toString(System.identityHashCode(context)) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextThemeFileNumber()";
                    }

                    @Override
                    public int detect() {
                        return context.getNextThemeFileNumber();
                    }
                },
                new com.aspose.slides.internal.opc.ThemePart());
        MasterThemeWriter themeLoader = new MasterThemeWriter(themePart, context);
        themeLoader.writeTheme(theme);
        context.getThemeParts().addItem(theme, themePart);
    }

    /**
     * Shares the theme map with writeTheme, so an override theme is also written at most once. Its
     * part is created in the package held by the context and numbered by the override counter.
     */
    static void writeThemeOverride(IOverrideTheme theme, PptxMediaExporter context) {
        if (theme == null || context.getThemeParts().containsKey(theme))
            return;
        com.aspose.slides.internal.opc.PackageItem themePart = context.getContext().createPart("/ppt/theme/themeOverride{0}.xml",
                new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe() {
                    @Override
                    public String getDelegateId() {
                        return Integer.toString(System.identityHashCode(context)) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextThemeOverrideFileNumber()";
                    }

                    @Override
                    public int detect() {
                        return context.getNextThemeOverrideFileNumber();
                    }
                },
                new com.aspose.slides.internal.opc.ThemeOverridePart());
        ThemeOverrideWriter themeLoader = new ThemeOverrideWriter(themePart, context);
        themeLoader.writeOverride(theme);
        context.getThemeParts().addItem(theme, themePart);
    }

    private void writeVbaProject(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation, int format) {
        // only the macro-enabled formats carry the VBA project
        boolean flag = format == 1 || format == 3 || format == 5;
        if (presentation.getVbaProject() == null || !flag)
            return;

        com.aspose.slides.internal.opc.PackageItem vbaProjectPart = pkg.createPart("/ppt/vbaProject.bin", null, new com.aspose.slides.internal.opc.ThemeMasterPart());
        VbaProjectSerializer vbaProjectSerializer = new VbaProjectSerializer();
        vbaProjectSerializer.saveVbaProject(vbaProjectPart, presentation);
        // VBA project content is saved by VbaProjectSerializer and related from the main part.
        pkg.getMainPart().getRelationships().addRelationship(vbaProjectPart);
    }

    /**
     * Table styles are always written, from the presentation data's table styles, and related from
     * the main part.
     */
    private void writeTableStyles(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation) {
        com.aspose.slides.internal.opc.PackageItem tablePart = pkg.createPart("/ppt/tableStyles.xml", null, new com.aspose.slides.internal.opc.TableStylesPart());
        new TableStyleListBlock(tablePart, context).writeTableStyles(((Presentation)presentation).getPresentationData().getTableStyles());
        pkg.getMainPart().getRelationships().addRelationship(tablePart);
    }
}
