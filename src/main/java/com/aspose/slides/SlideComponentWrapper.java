/*
 * Ties a shape record context to the slide component built from it. On the first getComponent
 * call, the component is created by the shape-collection factory that matches the owner's handler
 * type. Placeholder identity and the component index are read lazily from the owner's data
 * container. Most getters delegate to the owner, so they reflect whatever the owner holds at the
 * time of the call.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.ole2.ClientData;
import com.aspose.slides.internal.ole2.ClientTextboxRecord;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;

class SlideComponentWrapper {

    /**
     * Null until getComponent resolves it or setComponent assigns it.
     */
    protected ISlideComponent component;
    private PlaceholderIdentity componentInfo;
    private ParagraphLayoutContext extraSlots;
    /**
     * Stays -1 until loadComponentDescriptor finds a non-negative index in the component record.
     */
    private int componentIndex = -1;
    protected ShapeRecordContext owner;
    private IFontData[] fonts;

    SlideComponentWrapper(ShapeRecordContext shapeRef) {
        owner = shapeRef;
    }

    /**
     * Empty here; subclasses may override it.
     */
    void reset() {
    }

    final void resolveComponent() {
        // Handler types 5 and 6, and any value below 1 or above 15, fall to the default branch.
        switch (owner.getHandlerType()) {
            case 1:
                component = getShapes().appendGroupShape();
                break;
            case 2:
                component = getShapes().createShape();
                break;
            case 3:
                component = getShapes().appendAutoShape();
                break;
            case 4:
                component = getShapes().appendTable();
                break;
            case 7:
                component = getShapes().createLegacyDiagram();
                break;
            case 8:
                component = getShapes().appendConnector();
                break;
            case 9:
                component = getShapes().appendPictureFrame();
                break;
            case 10:
                component = getShapes().appendAudioFrameFromAudio(null);
                break;
            case 11:
                component = getShapes().appendLinkedAudioFrame("");
                break;
            case 12:
                component = getShapes().createAppendedAudioFrame();
                break;
            case 13:
                component = getShapes().createEmptyVideoFrame();
                break;
            case 14:
                component = getShapes().createBlankOleFrame();
                break;
            case 15:
                // Control shapes come from the current slide's control collection, not the shape
                // collection; the cast requires getControls to return a ControlCollection.
                component = ((ControlCollection) getPresentationContext().getSlide()
                        .getControls()).getControlShape();
                break;
            default:
                component = getShapes().createShape();
                // The default branch assigns a newly created shape to component before throwing
                // NotImplementedException.
                throw new NotImplementedException();
        }
    }

    /**
     * Removes the current component from the shape collection; the cast requires the component to
     * be an IShape.
     */
    void removeComponent() {
        if (component != null)
            getShapes().remove((IShape) component);
    }

    private void loadComponentDescriptor() {
        OleDocumentSummaryProperty atom = getDrawingSpec();
        if (atom == null)
            return;

        // Identity is loaded whenever a data container exists, even when the component record
        // turns out to be missing.
        loadComponentInfo();
        ClientTextboxRecord info = atom.getComponentRecord();
        if (info == null) {
            return;
        }

        // Negative indices are ignored, leaving componentIndex at its previous value.
        if (info.getComponentIndex() < 0) {
            return;
        }

        componentIndex = info.getComponentIndex();
    }

    private void loadComponentInfo() {
        ClientData registry = ClientData.of(getDrawingSpec());
        if (registry == null) {
            return;
        }

        // The three records are checked in order, so the last one present wins; for example, with
        // both primary and tertiary present, the identity comes from the tertiary.
        if (registry.getPrimaryRecord() != null) {
            componentInfo = new PlaceholderIdentity(registry.getPrimaryRecord());
        }

        if (registry.getSecondaryRecord() != null) {
            componentInfo = new PlaceholderIdentity(registry.getSecondaryRecord());
        }

        if (registry.getTertiaryRecord() != null) {
            componentInfo = new PlaceholderIdentity(registry.getTertiaryRecord());
        }
    }

    final OleDocumentSummaryProperty getDrawingSpec() {
        return owner.getDataContainer();
    }

    /**
     * The primary property table of the shape record; an empty one when the record has none
     * (inference: read by the PPT metro-blob reader to tell whether the record keeps the default
     * style).
     */
    final com.aspose.slides.internal.ole2.PropertyContainer getOptions() {
        com.aspose.slides.internal.ole2.PropertyContainer options = getDrawingSpec() != null
                ? getDrawingSpec().getShapeProperties() : null;
        return options != null ? options : new com.aspose.slides.internal.ole2.PropertyContainer();
    }

    final SlideLoader getPresentationContext() {
        return owner.getParentCollection();
    }

    final GroupShapeLoader getTextContext() {
        return owner.getParentRecord();
    }

    final ShapeCollection getShapes() {
        return owner.getSlideShapes();
    }

    final ShapeRecordContext getParent() {
        return owner.getParent();
    }

    final ShapeRecordContext getOwner() {
        return owner;
    }

    final PlaceholderIdentity getComponentInfo() {
        // A missing identity is not cached, so each call while it is null reruns the load;
        // getComponentIndex returns -1 until this has run at least once.
        if (componentInfo == null) {
            loadComponentDescriptor();
        }
        return componentInfo;
    }

    final ParagraphLayoutContext getExtraSlots() {
        if (extraSlots == null) {
            extraSlots = new ParagraphLayoutContext(this);
        }
        return extraSlots;
    }

    ISlideComponent getComponent() {
        // The first call creates the component in the shape collection.
        if (component == null)
            resolveComponent();
        return component;
    }

    final void setComponent(ISlideComponent value) {
        // Any previous component is removed from the shape collection before the new one is
        // stored.
        removeComponent();
        component = value;
    }

    final int getComponentIndex() {
        return componentIndex;
    }

    final int getOwnerType() {
        return owner.getHandlerType();
    }

    final IFontData[] getFonts2() {
        if (fonts == null) {
            // Cached after the first call and not fetched again; the first call may also create
            // the component through getComponent.
            fonts = getComponent().getPresentation().getFontsManager().getFonts();
        }
        return fonts;
    }
}
