/*
 * Writes the placeholder record of one shape into its slide's effect list, at most once. The
 * constructor reads the placeholder from the holder's shape, derives the record instance from that
 * placeholder and the slide type, and takes the length from the placeholder's size. It then adds
 * itself to the slide node's placeholder list. Later, writeRecord turns the container type and
 * these values into a placeholder atom or a placeholder reference atom, reusing one the effect
 * list already holds.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.ole2.PlaceholderAtom;
import com.aspose.slides.internal.ole2.PlaceholderContainerAtom;
import com.aspose.slides.internal.ole2.PlaceholderRefAtom;

class PlaceholderRecordWriter {
    private ShapeEffectHolder slideData;
    private Placeholder placeholder;
    private ShapeEffectHolder parentContainer;
    private int containerType;
    private int recordInstance;
    private int shapeIndex;
    private int recordLength;
    /**
     * Only read and set through its accessors; writeRecord neither checks nor sets it.
     */
    private boolean written;
    /**
     * Guards writeRecord so the record is written at most once per writer.
     */
    private boolean done = false;

    PlaceholderRecordWriter(ShapeEffectHolder slide) {
        slideData = slide;
        setWritten(false);
        setParentContainer(null);
        // The cast requires the shape's placeholder to be a Placeholder; any other implementation
        // throws ClassCastException here.
        placeholder = (Placeholder) slide.getShape().getPlaceholder();

        // Container type 0 makes writeRecord write a placeholder atom unless setContainerType
        // changes it first.
        setContainerType(0);
        setRecordInstance(PlaceholderHelper.kindOfType(placeholder, slide.getSlideNode().getSlideType()));
        // -1 is written as the atom's index unless setShapeIndex is called before writeRecord.
        setShapeIndex(-1);
        setRecordLength(placeholder.getSize());

        // Registration happens during construction, so every writer built is listed in the slide
        // node even if writeRecord never runs.
        registerWithSlide();
    }

    private void registerWithSlide() {
        slideData.getSlideNode().getPlaceholders().addItem(this);
    }

    final void writeRecord() {
        if (done)
            return;
        // Set before any work, so after container type 2 throws NotImplementedException the writer
        // is still marked done and a later call returns silently.
        done = true;

        PlaceholderHelper.registerPlaceholder(this);
        // Container types other than 0, 1 and 2 write nothing, yet still count as written.
        switch (getContainerType()) {
            case 0:
                // An atom already in the effect list is updated in place rather than duplicated.
                PlaceholderAtom atom = getSlideData().getEffectList().findPlaceholderAtom();
                if (atom == null) {
                    atom = new PlaceholderAtom();
                    getSlideData().getEffectList().addRecord(atom);
                }

                PlaceholderContainerAtom containerAtom;
                atom.setRecordInstance(getRecordInstance());
                atom.setIndex(getShapeIndex());
                atom.setLength(getRecordLength());
                // On slide type 4, a record instance of 26 is written as 19 and a separate
                // container atom carrying 26 is appended to the end of the effect list.
                if (slideData.getSlideNode().getSlideType() == 4) {
                    switch (getRecordInstance()) {
                        case 26:
                            atom.setRecordInstance(19);
                            containerAtom = new PlaceholderContainerAtom();
                            containerAtom.setContainerType(26);
                            getSlideData().getEffectList().addRecord(containerAtom);
                            break;
                    }
                }
                break;
            case 1:
                PlaceholderRefAtom refAtom = getSlideData().getEffectList().findPlaceholderRef();
                if (refAtom == null) {
                    refAtom = new PlaceholderRefAtom();
                    getSlideData().getEffectList().addRecord(refAtom);
                }

                // The reference atom carries only the record instance; index and length are not
                // written on this path.
                refAtom.setValue(getRecordInstance());
                break;
            case 2:
                throw new NotImplementedException("No case for NewPlaceholder container type!");
        }
    }

    final ShapeEffectHolder getSlideData() {
        return slideData;
    }

    final Placeholder getPlaceholder2() {
        return placeholder;
    }

    final int getContainerType() {
        return containerType;
    }

    final void setContainerType(int value) {
        containerType = value;
    }

    final int getRecordInstance() {
        return recordInstance;
    }

    final void setRecordInstance(int value) {
        recordInstance = value;
    }

    final int getShapeIndex() {
        return shapeIndex;
    }

    final void setShapeIndex(int value) {
        shapeIndex = value;
    }

    final int getRecordLength() {
        return recordLength;
    }

    final void setRecordLength(int value) {
        recordLength = value;
    }

    final boolean isWritten() {
        return written;
    }

    final void setWritten(boolean value) {
        written = value;
    }

    final ShapeEffectHolder getParentContainer() {
        return parentContainer;
    }

    final void setParentContainer(ShapeEffectHolder value) {
        parentContainer = value;
    }
}
