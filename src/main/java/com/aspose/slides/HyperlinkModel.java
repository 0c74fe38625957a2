/*
 * Holds a hyperlink's settings (frame, tooltip, flags, color source, address and a modified
 * marker) for an owning Hyperlink, and acts as a versioned component whose parent is found through
 * that owner. The shared INSTANCE has no owner, so its parent getters, which dereference the
 * owner, need a model built with a Hyperlink. Equality is defined against Hyperlink objects, not
 * against other models.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

class HyperlinkModel implements IVersionedComponent {
    private String targetFrame;
    private String tooltip;
    private boolean history;
    private boolean highlightClick;
    private boolean stopSoundOnClick;
    private int colorSource;

    private String address;
    private boolean modified;
    private Hyperlink hyperlink;
    private IPresentationComponent parentComponent;

    public HyperlinkModel(Hyperlink hyperlink) {
        // Defaults are set before the owner is stored; the private constructor reuses them without
        // any owner.
        resetFields();
        this.hyperlink = hyperlink;
    }

    private HyperlinkModel() { // used for the shared INSTANCE
        resetFields();
    }

    private void resetFields() {
        targetFrame = null;
        tooltip = null;
        // History defaults to true, while both other flags default to false.
        history = true;
        highlightClick = false;
        stopSoundOnClick = false;

        colorSource = 0;
        address = null;
        modified = false;
    }

    public final String getTargetFrame() {
        return targetFrame;
    }

    public final void setTargetFrame(String value) {
        targetFrame = value;
    }

    public final String getTooltip() {
        return tooltip;
    }

    public final void setTooltip(String value) {
        tooltip = value;
    }

    public final boolean getHistory() {
        return history;
    }

    public final void setHistory(boolean value) {
        history = value;
    }

    public final boolean isHighlightClick() {
        return highlightClick;
    }

    public final void setHighlightClick(boolean value) {
        highlightClick = value;
    }

    public final boolean isStopSoundOnClick() {
        return stopSoundOnClick;
    }

    public final void setStopSoundOnClick(boolean value) {
        stopSoundOnClick = value;
    }

    public final int getColorSource() {
        return colorSource;
    }

    public final void setColorSource(int value) {
        colorSource = value;
    }

    public final boolean isModified() {
        return modified;
    }

    public final void markModified(boolean value) {
        modified = value;
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(String value) {
        address = value;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for any object that is not a Hyperlink.
        Hyperlink hyperlink = TypeCasts.cast(obj, Hyperlink.class);
        if (hyperlink != null) {
            return matchesHyperlink(hyperlink);
        }
        return false;
    }

    /**
     * Address and the modified marker are left out of the comparison; strings are compared
     * ordinally.
     */
    private boolean matchesHyperlink(Hyperlink hyperlink) {
        return StringHelper.equalsOrdinal(getTargetFrame(), hyperlink.getTargetFrame())
                && StringHelper.equalsOrdinal(getTooltip(), hyperlink.getTooltip())
                && getHistory() == hyperlink.getHistory()
                && isHighlightClick() == hyperlink.getHighlightClick()
                && isStopSoundOnClick() == hyperlink.getStopSoundOnClick()
                && getColorSource() == hyperlink.getColorSource();
    }

    @Override
    public int hashCode() {
        // Object's identity hash is used, so it does not depend on the fields that equals
        // compares.
        return super.hashCode();
    }

    @Override
    public final long getVersion() {
        // The version is fixed at 1 and does not change when fields are set.
        return 1;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return hyperlink.getParent_Immediate();
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The lookup result is cached; if it finds nothing, the field stays null and the search
        // runs again on the next call. The one-element array works as an out parameter for
        // findAncestor.
        if (parentComponent == null) {
            IPresentationComponent[] owner = new IPresentationComponent[]{parentComponent};
            ParentLookup.findAncestor(IPresentationComponent.class, hyperlink, owner);
            parentComponent = owner[0];
        }
        return parentComponent;
    }

    static final HyperlinkModel INSTANCE = new HyperlinkModel();

}
