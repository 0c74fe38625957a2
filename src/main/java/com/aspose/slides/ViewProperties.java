/*
 * Holds a presentation's view settings: the last view, the show-comments value, normal view
 * properties, and separate slide and notes view properties, plus a link back to the owning
 * presentation.
 */
package com.aspose.slides;

public class ViewProperties implements IViewProperties, PresentationParent {

    private PresentationParent parentImmediate;

    private int lastView;

    @Override
    public final int getLastView() {
        return lastView;
    }

    @Override
    public final void setLastView(int value) {
        lastView = value;
    }

    private byte showComments;

    @Override
    public final byte getShowComments() {
        return showComments;
    }

    @Override
    public final void setShowComments(byte value) {
        showComments = value;
    }

    private final INormalViewProperties normalViewProperties;

    @Override
    public final INormalViewProperties getNormalViewProperties() {
        return normalViewProperties;
    }

    private final CommonSlideViewProperties slideViewProperties;

    @Override
    public final ICommonSlideViewProperties getSlideViewProperties() {
        return slideViewProperties;
    }

    private final CommonSlideViewProperties notesViewProperties;

    @Override
    public final ICommonSlideViewProperties getNotesViewProperties() {
        return notesViewProperties;
    }

    ViewProperties(Presentation parentImmediate) {
        this.parentImmediate = parentImmediate;

        // Defaults are set only here: lastView 0, showComments -1, slide view scale 73 and notes
        // view scale 1. The three view property objects are final, so they change only through
        // their own setters.
        lastView = 0;
        showComments = -1;
        normalViewProperties = new NormalViewProperties();
        slideViewProperties = new CommonSlideViewProperties();
        slideViewProperties.setScale(73);
        notesViewProperties = new CommonSlideViewProperties();
        notesViewProperties.setScale(1);
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parentImmediate;
    }
}
