package com.aspose.slides.internal.area;

/**
 * An area that holds inline children and grows with them: width changes of a child are added to
 * the container's inline extent.
 */
public class ContainerArea extends Area {
    /**
     * Adds delta, the change of a child's width, to the inline extent.
     */
    public void addChildWidth(int delta) {
        setInlineExtent(getInlineExtent() + delta);
    }
}
