package com.aspose.slides;

import com.aspose.slides.ms.System.StringHelper;

/**
 * A hyperlink or a slide-show action. Action types: 0 no action, 1 URL, 2 first slide, 3 previous
 * slide, 4 next slide, 5 last slide, 6 end show, 7 last viewed slide, 8 jump inside or to a file,
 * 10 and 11 URL kinds, 12 media, 13 macro, 14 program.
 */
public final class Hyperlink implements IHyperlink, PresentationParent {
    private int actionType;
    private boolean external;
    private String filePath;
    private boolean underlined;
    private SlideTarget slideTarget;
    private PresentationParent parent;
    private final HyperlinkModel model = new HyperlinkModel(this);

    /**
     * The slide a hyperlink jumps to, with the address it was read from.
     */
    static final class SlideTarget {
        private ISlide slide;
        private String address;

        ISlide getSlide() {
            return slide;
        }

        void setSlide(ISlide value) {
            slide = value;
        }

        String getAddress() {
            return address;
        }

        void setAddress(String value) {
            address = value;
        }
    }

    /**
     * A link to the given external URL.
     */
    public Hyperlink(String url) {
        this(true, url, 1);
    }

    /**
     * A link of the given action type to the given address; external tells whether the address
     * lies outside the presentation.
     */
    Hyperlink(boolean external, String address, int actionType) {
        this.external = external;
        this.actionType = actionType;
        model.setAddress(address);
    }

    private Hyperlink(int actionType) {
        this(false, null, actionType);
    }

    public static Hyperlink getNoAction() {
        return new Hyperlink(0);
    }

    public static Hyperlink getFirstSlide() {
        return new Hyperlink(2);
    }

    public static Hyperlink getPreviousSlide() {
        return new Hyperlink(3);
    }

    public static Hyperlink getNextSlide() {
        return new Hyperlink(4);
    }

    public static Hyperlink getLastSlide() {
        return new Hyperlink(5);
    }

    public static Hyperlink getEndShow() {
        return new Hyperlink(6);
    }

    public static Hyperlink getLastVievedSlide() {
        return new Hyperlink(7);
    }

    public static Hyperlink getMedia() {
        return new Hyperlink(12);
    }

    @Override
    public final int getActionType() {
        return actionType;
    }

    /**
     * Turns the link into "no action" (or leaves its type when false).
     */
    final void setNoAction(boolean value) {
        if (value) {
            actionType = 0;
        }
    }

    /**
     * The address as stored: URL, program, macro name or "#" anchor.
     */
    final String getAddress() {
        return model.getAddress();
    }

    final void setAddress(String value) {
        model.setAddress(value);
    }

    @Override
    public final String getExternalUrl() {
        return external ? model.getAddress() : null;
    }

    /**
     * The macro a macro action runs (with or without its ppaction prefix); null for other types.
     */
    final String getMacroName() {
        return actionType == 13 ? model.getAddress() : null;
    }

    final String getFilePath() {
        return filePath;
    }

    final void setFilePath(String value) {
        filePath = value;
    }

    final boolean isSlideTargetAttached() {
        return slideTarget != null;
    }

    final SlideTarget getSlideTarget() {
        if (slideTarget == null) {
            slideTarget = new SlideTarget();
        }
        return slideTarget;
    }

    @Override
    public final ISlide getTargetSlide() {
        return slideTarget != null ? slideTarget.getSlide() : null;
    }

    @Override
    public final String getTargetFrame() {
        return model.getTargetFrame();
    }

    public final void setTargetFrame(String value) {
        model.setTargetFrame(value);
    }

    @Override
    public final String getTooltip() {
        return model.getTooltip();
    }

    public final void setTooltip(String value) {
        model.setTooltip(value);
    }

    @Override
    public final boolean getHistory() {
        return model.getHistory();
    }

    public final void setHistory(boolean value) {
        model.setHistory(value);
    }

    @Override
    public final boolean getHighlightClick() {
        return model.isHighlightClick();
    }

    public final void setHighlightClick(boolean value) {
        model.setHighlightClick(value);
    }

    @Override
    public final boolean getStopSoundOnClick() {
        return model.isStopSoundOnClick();
    }

    public final void setStopSoundOnClick(boolean value) {
        model.setStopSoundOnClick(value);
    }

    @Override
    public final int getColorSource() {
        return model.getColorSource();
    }

    public final void setColorSource(int value) {
        model.setColorSource(value);
    }

    final boolean isUnderlined() {
        return underlined;
    }

    final void setUnderlined(boolean value) {
        underlined = value;
    }

    /**
     * Attaches this link to the format that holds it.
     */
    final void mergeFrom(PresentationParent owner) {
        parent = owner;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    /**
     * Equal links have the same action, address, target slide and settings.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Hyperlink)) {
            return false;
        }
        Hyperlink other = (Hyperlink) obj;
        return actionType == other.actionType
                && external == other.external
                && StringHelper.equalsOrdinal(getAddress(), other.getAddress())
                && getTargetSlide() == other.getTargetSlide()
                && model.equals(other);
    }

    @Override
    public int hashCode() {
        int hash = actionType;
        hash = hash * 31 + (getAddress() != null ? getAddress().hashCode() : 0);
        return hash;
    }

    public static boolean op_Equality(Hyperlink a, Hyperlink b) {
        return a == null ? b == null : a.equals(b);
    }
}
