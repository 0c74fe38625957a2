package com.aspose.slides;

/**
 * A component that can hold a text frame (an auto shape, a table cell, a chart text element).
 */
interface TextFrameOwner extends PresentationParent {
    ITextFrame getTextFrame();
}
