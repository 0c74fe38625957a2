package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The slides of a presentation, in show order.
 */
public final class SlideCollection implements ISlideCollection, PresentationParent {
    private final Presentation presentation;
    private final List<ISlide> slides = new List<ISlide>();

    SlideCollection(Presentation presentation) {
        this.presentation = presentation;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return presentation;
    }

    @Override
    public final int size() {
        return slides.size();
    }

    @Override
    public final ISlide get_Item(int index) {
        return slides.get_Item(index);
    }

    public final int indexOf(ISlide slide) {
        return slides.indexOf(slide);
    }

    /**
     * Appends a slide made for this collection.
     */
    final void addSlideInternal(ISlide slide) {
        assignSlideId((Slide) slide);
        slides.addItem(slide);
    }

    /**
     * A slide without an id (0) gets the next one above the ids in use, from 256 on, as the
     * presentation part's slide id list wants.
     */
    private void assignSlideId(Slide slide) {
        if (slide.getSlideId() != 0)
            return;
        long next = 256;
        for (int i = 0; i < slides.size(); i++)
            next = Math.max(next, slides.get_Item(i).getSlideId() + 1);
        slide.setSlideId(next);
    }

    /**
     * Lays out the HTML file on slide-sized pages and adds each page as a new slide at the end;
     * resources that the HTML names are fetched through the resolver when one is given.
     */
    public final ISlide[] addFromHtml(String htmlFile, IExternalResourceResolver resolver) {
        return SlideImporter.importSlides(presentation, slides.size(), new ExternalResourceResolution(resolver), htmlFile, null);
    }

    /**
     * Converts each page of the PDF document read from the stream into a new slide at the end.
     */
    public final ISlide[] addFromPdf(java.io.InputStream pdfStream) {
        byte[] data;
        try {
            data = pdfStream.readAllBytes();
        } catch (java.io.IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage());
        }
        com.aspose.slides.internal.pdfobjects.PdfDocument document =
                com.aspose.slides.internal.pdfobjects.PdfDocument.open(new com.aspose.slides.internal.io2.MemoryStream(data));
        try {
            return SlideConverter.convert(presentation, document);
        } finally {
            // data with no PDF header is read as no document (no pages): there is none to release
            if (document.getRoot() != null)
                document.dispose();
        }
    }

    /**
     * A new empty slide following the given layout, added at the end.
     */
    @Override
    public final ISlide addEmptySlide(ILayoutSlide layout) {
        return insertEmptySlide(slides.size(), layout);
    }

    /**
     * A new empty slide following the given layout, inserted at the given index; it holds empty
     * copies of the layout's placeholders that slides inherit (not the date, slide number and
     * footer).
     */
    public final ISlide insertEmptySlide(int index, ILayoutSlide layout) {
        Slide slide = new Slide(this);
        slide.setLayoutSlide(layout);
        assignSlideId(slide);
        slides.insertItem(index, slide);
        for (Shape shape : SlideLoader.getPlaceholderShapes((BaseSlide) layout)) {
            if (PlaceholderHelper.isInheritable((Placeholder) shape.getPlaceholder())) {
                // the layout's prompt text is not the slide's: its copy starts empty, as a new
                // notes slide's body does
                IShape copy = slide.getShapes().addClone(shape);
                if (copy instanceof IAutoShape && ((IAutoShape) copy).getTextFrame() != null)
                    ((IAutoShape) copy).getTextFrame().setText("");
            }
        }
        return slide;
    }

    /**
     * A copy of the given slide, following the layout layoutForClone picks and holding copies of
     * its background and shapes, added at the end.
     */
    public final ISlide addClone(ISlide sourceSlide) {
        Slide slide = (Slide) insertEmptySlide(slides.size(), layoutForClone(sourceSlide));
        slide.setHidden(sourceSlide.getHidden());
        copyBackground((BackgroundImpl) slide.getBackground(), sourceSlide.getBackground());
        ShapeCollectionHelper.syncShapes(slide.getShapes(), sourceSlide.getShapes());
        return slide;
    }

    /**
     * A copy of the given slide as addClone makes it, inserted at the given index; a notes slide
     * of the source is copied with its shapes, and so are its comments (the notes-page layout
     * lists them on the clones).
     */
    public final ISlide insertClone(int index, ISlide sourceSlide) {
        Slide slide = (Slide) insertEmptySlide(index, layoutForClone(sourceSlide));
        slide.setHidden(sourceSlide.getHidden());
        copyBackground((BackgroundImpl) slide.getBackground(), sourceSlide.getBackground());
        ShapeCollectionHelper.syncShapes(slide.getShapes(), sourceSlide.getShapes());
        INotesSlide notes = sourceSlide.getNotesSlideManager().getNotesSlide();
        if (notes != null) {
            INotesSlide notesCopy = slide.getNotesSlideManager().addNotesSlide();
            copyBackground((BackgroundImpl) notesCopy.getBackground(), notes.getBackground());
            ShapeCollectionHelper.syncShapes(notesCopy.getShapes(), notes.getShapes());
        }
        // Each copy keeps its idx, so a copied marker shape names the same entry.
        for (IComment comment : sourceSlide.getSlideComments(null)) {
            Comment copy = (Comment) comment.getAuthor().getComments().add(comment.getText(), slide, ((Comment) comment).getPositionF(), ((Comment) comment).getCreatedTime());
            copy.getPptxData().setIdx(((Comment) comment).getPptxData().getIdx());
        }
        return slide;
    }

    /**
     * Gives the target the source's own background (type, fill, effects and theme style), so a
     * copied slide or notes page keeps a background of its own rather than falling back to its master's.
     */
    private static void copyBackground(BackgroundImpl target, IBackground source) {
        target.setType(source.getType());
        target.fillFormat.copyFrom(source.getFillFormat());
        target.effectFormat.copyFrom(source.getEffectFormat());
        target.setStyleIndex(source.getStyleIndex());
        ((ColorFormatImpl) target.getStyleColor()).copyFrom(source.getStyleColor());
    }

    /**
     * The layout a copy of the slide follows: the slide's own; for a slide of another
     * presentation, this presentation's layout of the same type, else its first layout.
     */
    private ILayoutSlide layoutForClone(ISlide sourceSlide) {
        if (sourceSlide.getPresentation() == presentation)
            return sourceSlide.getLayoutSlide();
        ILayoutSlide layout = presentation.getLayoutSlides().getByType(sourceSlide.getLayoutSlide().getLayoutType());
        return layout != null ? layout : presentation.getLayoutSlides().iterator().next();
    }

    /**
     * Drops the cached layouts of the shapes (and of the shapes in their groups) after their slide
     * was built or given another layout, so they are laid out from their placeholders again.
     */
    final void refreshShapes(IShapeCollection shapes) {
        for (int i = 0; i < shapes.size(); i++) {
            IShape shape = shapes.get_Item(i);
            if (shape instanceof GroupShape)
                refreshShapes(((GroupShape) shape).getShapes());
            if (shape.getPlaceholder() != null)
                ((Shape) shape).updateLayoutFromPlaceholder();
            else
                ((Shape) shape).refreshLayout();
        }
    }

    public final void remove(ISlide slide) {
        int index = slides.indexOf(slide);
        if (index >= 0)
            removeAt(index);
    }

    /**
     * Removes the slide at the index; a section that started at it starts at the slide that takes
     * its place (none after the last slide), so the section keeps its other slides.
     */
    public final void removeAt(int index) {
        ISlide slide = slides.get_Item(index);
        slides.removeAt(index);
        for (ISection section : presentation.getSections())
            if (section.getStartedFromSlide() == slide)
                ((Section) section).setStartedFromSlide(index < slides.size() ? slides.get_Item(index) : null);
    }

    public final ISlide[] toArray() {
        return slides.toArray(new ISlide[0]);
    }

    @Override
    public final IGenericEnumerator<ISlide> iterator() {
        return slides.iterator();
    }
}
