package com.aspose.slides.internal.layout;

/**
 * A section that lays out the content of a flow: floats anchored in it may be placed by any line
 * layout below it.
 */
public interface FlowArea extends Section {
}
