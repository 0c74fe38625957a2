/*
 * Character formatting for one text run that adds two hyperlink slots, a bookmark id, smart-tag,
 * spelling and update flags, and a cached effective view on top of BasePortionFormat. New
 * instances copy their starting sizes and language ids from the shared defaultInstance. The
 * setters for the bookmark, the hyperlinks, the smart tag state and the update state call
 * bumpVersion, and getEffectiveData rebuilds its cache when getVersion differs from the version it
 * recorded. The copy, merge and fill methods carry the hyperlink-related values along with the
 * base fields, each with its own rule for null and default values.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Also the IHyperlinkContainer for the run: the hyperlink manager and both hyperlink slots live
 * here.
 */
final class HyperlinkPortionFormat extends BasePortionFormat implements IPortionFormat, IHyperlinkContainer {
    /**
     * Created in every constructor with this format as its owner; final, so it is never replaced.
     */
    private final IHyperlinkManager hyperlinkManager;
    /**
     * Built by the private constructor, so its sizes and language ids keep whatever the base class
     * starts with; the other constructors copy those values into each new instance.
     */
    static final HyperlinkPortionFormat defaultInstance = new HyperlinkPortionFormat();
    private String bookmarkId = null;
    private Hyperlink hyperlinkClick;
    private Hyperlink hyperlinkMouseOver;
    /**
     * Read and written only through isUpdatePending and setUpdatePending; every constructor starts
     * it false.
     */
    private boolean updatePending;
    /**
     * Taken from the caller in the full constructor, and created fresh with this format as owner
     * in the single-parent constructor.
     */
    private PortionFontData fontDataHolder;

    /**
     * The end-paragraph run of a paragraph: a format held without an owner takes the run as its
     * owner, so it finds its paragraph and text frame through it.
     */
    final void setEndPortion(Portion portion) {
        if (getParent_Immediate() == null)
            setParent(portion);
    }

    /**
     * Builds a format from ready-made sub-formats and a shared value holder, then fills the size,
     * spacing and language fields from defaultInstance. A ParagraphFormatImpl parent is also
     * installed as the paragraph format.
     */
    HyperlinkPortionFormat(PresentationParent parent, LineFormatImpl lineFormat, FillFormat fillFormat, LineFormatImpl underlineLineFormat, FillFormat underlineFillFormat, EffectFormatImpl effectFormat, ColorFormatImpl highlightColor, PortionFontData fontDataHolder, PortionValueHolder valueHolder) {
		super(parent, lineFormat, fillFormat, underlineLineFormat, underlineFillFormat, effectFormat, highlightColor, valueHolder);
		this.fontDataHolder = fontDataHolder;
       bookmarkId = defaultInstance.getBookmarkId();
       this.updatePending = false;
       hyperlinkManager = new HyperlinkManager(this);
       this.fontHeight = defaultInstance.getFontHeight();
       this.kerningMinimalSize = defaultInstance.getKerningMinimalSize();
       this.escapement = defaultInstance.getEscapement();
       this.spacing = defaultInstance.getSpacing();
       this.languageId = defaultInstance.getLanguageId();
       this.alternativeLanguageId = defaultInstance.getAlternativeLanguageId();
       if (TypeCasts.isInstance(parent, ParagraphFormatImpl.class)) {
    	   setParagraphFormat(TypeCasts.cast(parent, ParagraphFormatImpl.class));
       }
   }

    /**
     * Single-parent form: the base class builds its own sub-formats and a new font holder is made
     * here; the rest matches the full constructor.
     */
    HyperlinkPortionFormat(PresentationParent parent) {
        super(parent);
        this.fontDataHolder = new PortionFontData(this);
        bookmarkId = defaultInstance.getBookmarkId();
        this.updatePending = false;
        hyperlinkManager = new HyperlinkManager(this);
        this.fontHeight = defaultInstance.getFontHeight();
        this.kerningMinimalSize = defaultInstance.getKerningMinimalSize();
        this.escapement = defaultInstance.getEscapement();
        this.spacing = defaultInstance.getSpacing();
        this.languageId = defaultInstance.getLanguageId();
        this.alternativeLanguageId = defaultInstance.getAlternativeLanguageId();
        if (TypeCasts.isInstance(parent, ParagraphFormatImpl.class)) {
            setParagraphFormat(TypeCasts.cast(parent, ParagraphFormatImpl.class));
        }
    }

    /**
     * Used only for defaultInstance; the size and language fields stay as the base class sets
     * them, and no font holder is made.
     */
    private HyperlinkPortionFormat() {
        bookmarkId = null;
        hyperlinkManager = new HyperlinkManager(this);
        updatePending = false;
    }

    @Override
    public final String getBookmarkId() {
        return bookmarkId;
    }

    @Override
    public final void setBookmarkId(String value) {
        // Always bumps the version, even when the id is unchanged; null clears the id.
        bookmarkId = value;
        bumpVersion();
    }

    @Override
    public final IHyperlink getHyperlinkClick() {
        return hyperlinkClick;
    }

    @Override
    public final void setHyperlinkClick(IHyperlink value) {
        // The cast throws ClassCastException for an IHyperlink that is not a Hyperlink. A non-null
        // link has this format passed to its mergeFrom; null just clears the slot.
        hyperlinkClick = (Hyperlink) value;

        if (hyperlinkClick != null)
            hyperlinkClick.mergeFrom(this);

        bumpVersion();
    }

    @Override
    public final IHyperlink getHyperlinkMouseOver() {
        return hyperlinkMouseOver;
    }

    @Override
    public final void setHyperlinkMouseOver(IHyperlink value) {
        // Same rules as setHyperlinkClick: Hyperlink only, mergeFrom for a non-null link, version
        // bumped either way.
        hyperlinkMouseOver = (Hyperlink) value;

        if (hyperlinkMouseOver != null)
            hyperlinkMouseOver.mergeFrom(this);

        bumpVersion();
    }

    @Override
    public final IHyperlinkManager getHyperlinkManager() {
        return hyperlinkManager;
    }

    // flag 10 holds the spelling/grammar error mark (a:rPr err)
    final boolean isSpellingError() {
        return isFlagSet(10);
    }

    final void setSpellingError(boolean value) {
        setFlag(10, value);
    }

    // set from a binary WordArt shape's "stretch" text flag (text stretched along the shape's path)
    private boolean specialEffect;

    final boolean isSpecialEffect() {
        return specialEffect;
    }

    final void setSpecialEffect(boolean value) {
        specialEffect = value;
    }

    /** The slide component that this format belongs to, found by walking up the parents. */
    final ISlideComponent getParent_ISlideComponent() {
        ISlideComponent[] out = new ISlideComponent[1];
        // out[0] starts null, so null is returned when findAncestor fills nothing in.
        ParentLookup.findAncestor(ISlideComponent.class, getParent_Immediate(), out);
        return out[0];
    }

    final IPresentation getPresentation() {
        // Null when no presentation component is found among the parents.
        IPresentationComponent component = getParent_IPresentationComponent();
        return component != null ? component.getPresentation() : null;
    }

    // flag 19 holds the smart tag clean state
    @Override
    public final boolean getSmartTagClean() {
        return isFlagSet(19);
    }

    @Override
    public final void setSmartTagClean(boolean value) {
        // Only a real change bumps the version, so setting the same value keeps the cached
        // effective data valid.
        if (isFlagSet(19) != value) {
            setFlag(19, value);
            bumpVersion();
        }
    }

    /**
     * Scales the run's sizes: font height, character spacing and the smallest kerned font size.
     * Unset (NaN) values stay unset.
     */
    final void scale(float factor) {
        // Example: factor 0.5 turns a height of 24 into 12 and spacing 2 into 1, while a NaN
        // kerning size stays NaN.
        if (!Float.isNaN(getFontHeight()))
            setFontHeight(getFontHeight() * factor);
        if (!Float.isNaN(getSpacing()))
            setSpacing(getSpacing() * factor);
        if (!Float.isNaN(getKerningMinimalSize()))
            setKerningMinimalSize(getKerningMinimalSize() * factor);
    }

    @Override
    public final IPortionFormatEffectiveData getEffective() {
        // Goes through the same cache as getEffectiveData.
        return getEffectiveData();
    }

    /**
     * Last built effective data, and the getVersion value it was built at.
     */
    private PortionFormatEffectiveData effectiveData;
    private long effectiveVersion;

    /**
     * The effective values of this format, built again after the format has changed.
     */
    final PortionFormatEffectiveData getEffectiveData() {
        // Rebuilt on first use or whenever getVersion differs from the stored version; otherwise
        // the same object is returned again.
        if (effectiveData == null || effectiveVersion != getVersion()) {
            effectiveData = PortionFormatEffectiveData.fromFormat(this);
            effectiveVersion = getVersion();
        }
        return effectiveData;
    }

    final PortionFontData getFontDataHolder() {
        return fontDataHolder;
    }

    @Override
    void copyFrom(PortionFormatEffectiveData effectiveData) {
    	// Base values first, then the three link values through their setters, so each bumps the
    	// version and a non-null hyperlink gets mergeFrom; null values in the effective data clear
    	// the slots.
    	super.copyFrom(effectiveData);

    	setBookmarkId(effectiveData.getBookmarkId());
    	setHyperlinkClick(effectiveData.getHyperlinkClick());
    	setHyperlinkMouseOver(effectiveData.getHyperlinkMouseOver());
    }

    @Override
    void mergeFrom(IBasePortionFormat format) {
        super.mergeFrom(format);

        // When the cast gives null, only the base fields are merged. Otherwise the argument's
        // hyperlinks and bookmark replace this format's, null values included.
        IPortionFormat portion = TypeCasts.cast(format, IPortionFormat.class);

        if (portion != null) {
            setHyperlinkClick(portion.getHyperlinkClick());
            setHyperlinkMouseOver(portion.getHyperlinkMouseOver());
            setBookmarkId(portion.getBookmarkId());
        }
    }

    /** Returns a new parentless format holding this format's non-default values. */
    final HyperlinkPortionFormat deepCopy() {
        // Passing this as the argument makes copyNonDefaultTo read from this format and write into
        // copy.
        HyperlinkPortionFormat copy = new HyperlinkPortionFormat((PresentationParent) null);
        copy.copyNonDefaultTo(this);
        return copy;
    }

    @Override
    void copyNonDefaultTo(IBasePortionFormat format) {
        // Reads from the argument and writes into this format. Fields are set directly, so the
        // bookmark and hyperlinks get no version bump and no mergeFrom.
        super.copyNonDefaultTo(format);

        // Plain cast: an argument that is not an IPortionFormat throws ClassCastException.
        IPortionFormat portion = (IPortionFormat) format;

        // The bookmark is compared as an ordinal string; the hyperlinks are compared by reference
        // with defaultInstance's.
        if (!StringHelper.equalsOrdinal(portion.getBookmarkId(), defaultInstance.getBookmarkId()))
            bookmarkId = portion.getBookmarkId();

        if (portion.getHyperlinkClick() != defaultInstance.getHyperlinkClick())
            hyperlinkClick = (Hyperlink) portion.getHyperlinkClick();

        if (portion.getHyperlinkMouseOver() != defaultInstance.getHyperlinkMouseOver())
            hyperlinkMouseOver = (Hyperlink) portion.getHyperlinkMouseOver();

        // The smart tag state is always taken, default or not.
        setSmartTagClean(portion.getSmartTagClean());
    }

    @Override
    void copyDefinedTo(IBasePortionFormat format) {
        // Pushes this format's values into the argument: only non-null hyperlinks and bookmark
        // overwrite, while the smart tag state is always copied.
        super.copyDefinedTo(format);
        IPortionFormat portion = TypeCasts.cast(format, IPortionFormat.class);

        if (getHyperlinkClick() != null)
            portion.setHyperlinkClick(getHyperlinkClick());

        if (getHyperlinkMouseOver() != null)
            portion.setHyperlinkMouseOver(getHyperlinkMouseOver());

        if (getBookmarkId() != null)
            portion.setBookmarkId(getBookmarkId());

        portion.setSmartTagClean(getSmartTagClean());
    }

    @Override
    void fillMissingFrom(IBasePortionFormat format) {
        super.fillMissingFrom(format);
        IPortionFormat portion = TypeCasts.cast(format, IPortionFormat.class);

        // The smart tag state is copied unconditionally; every value below is taken only where
        // this format holds null, so values already set here win.
        setSmartTagClean(portion.getSmartTagClean());

        if (getHyperlinkClick() == null)
            setHyperlinkClick(portion.getHyperlinkClick());

        if (getHyperlinkMouseOver() == null)
            setHyperlinkMouseOver(portion.getHyperlinkMouseOver());

        if (getBookmarkId() == null)
            setBookmarkId(portion.getBookmarkId());

        if (getLatinFont() == null)
            setLatinFont(portion.getLatinFont());

        if (getEastAsianFont() == null)
            setEastAsianFont(portion.getEastAsianFont());

        if (getComplexScriptFont() == null)
            setComplexScriptFont(portion.getComplexScriptFont());
    }

    final boolean isUpdatePending() {
        return updatePending;
    }

    final void setUpdatePending(boolean updatePending) {
        // Bumps the version on every call, so the effective cache is rebuilt on its next read.
        this.updatePending = updatePending;
        bumpVersion();
    }

    @Override
    public boolean equals(Object obj) {
        // Two IPortionFormats are equal when the base fields match, the bookmark ids match as
        // ordinal strings and both hyperlink slots match through ObjectUtil.areEqual. Any other
        // IBasePortionFormat is compared on base fields only, and anything else is unequal.
        IPortionFormat portion = TypeCasts.cast(obj, IPortionFormat.class);
        if (portion != null) {
            return super.equals(obj) && StringHelper.equalsOrdinal(getBookmarkId(), portion.getBookmarkId())
                    && ObjectUtil.areEqual(getHyperlinkClick(), portion.getHyperlinkClick())
                    && ObjectUtil.areEqual(getHyperlinkMouseOver(), portion.getHyperlinkMouseOver());
        }

        IBasePortionFormat basePortion = TypeCasts.cast(obj, IBasePortionFormat.class);

        return basePortion != null ? super.equals(basePortion) : false;
    }

    @Override
    public int hashCode() {
        // Base fields only; every equal pair also passes super.equals, so equal formats share a
        // hash code.
        return super.hashCode();
    }
}
