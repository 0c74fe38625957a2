package com.aspose.slides.internal.xslfo_interface;

/**
 * One sub-sequence of a page-sequence-master (single-page-master-reference,
 * repeatable-page-master-reference, repeatable-page-master-alternatives): it hands out the page
 * masters of its part of the page sequence.
 */
public interface FormattingObject {
    /**
     * The master of the next page with the given conditions, or null when the sub-sequence is
     * used up.
     */
    LayoutArea nextLayoutArea(boolean odd, boolean first, boolean last, boolean blank);

    /** Starts the sub-sequence over. */
    void reset();

    /** Takes back the last page handed out; false when none was. */
    boolean moveBack();

    /** Whether a master is chosen for the last page (page-position="last"). */
    boolean hasFloat();

    /** Resolves the master references against the layout-master-set. */
    void layoutChildren(LayoutContext layoutContext);

    /** Whether the masters of the sub-sequence have a region-body named regionName. */
    boolean matchesName(String regionName);

    /** Whether the sub-sequence repeats without limit. */
    boolean isUndefined();

    /** Whether the sub-sequence may be used again once it is used up. */
    boolean isInline();
}
