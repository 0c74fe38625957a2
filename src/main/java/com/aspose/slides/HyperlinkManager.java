/*
 * Removes the click hyperlink of the single portion format it wraps by setting that link to null.
 */
package com.aspose.slides;

/**
 * Hyperlink operations on one portion format.
 */
final class HyperlinkManager implements IHyperlinkManager {
    private final IPortionFormat format;

    HyperlinkManager(IPortionFormat format) {
        this.format = format;
    }

    @Override
    public final void removeHyperlinkClick() {
        format.setHyperlinkClick(null);
    }
}
