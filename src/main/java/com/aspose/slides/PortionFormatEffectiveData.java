/*
 * Works out the effective character formatting of a text portion. fillFrom writes the values a
 * HyperlinkPortionFormat sets on itself over the base-class data. resolveEffective picks what the
 * portion inherits from: its paragraph's default portion format, the first text of a math
 * paragraph, or a shared default. resolveFontDatas settles the Latin theme font before
 * applyFontDatas runs. Besides the base-class data this class carries a language code, a bookmark
 * id and the click and mouse-over hyperlinks, which reset, copyFrom and isEqualTo handle together,
 * while the overrides at the end cast and forward the base-class hooks to these typed methods.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;

import java.util.Iterator;

class PortionFormatEffectiveData extends BasePortionEffectiveData implements IPortionFormatEffectiveData {
    /**
     * Values this class adds to the base data; both constructors overwrite them through
     * initializeTrackedValues, so the start values set there are the ones in force.
     */
    TrackedValue<String> bookmarkIds = new TrackedValue<String>();
    TrackedValue<Hyperlink> hyperlinkClicks = new TrackedValue<Hyperlink>();
    TrackedValue<Hyperlink> hyperlinkMouseOvers = new TrackedValue<Hyperlink>();
    EquatableValue<Long> languageId = new EquatableValue<Long>();
    /**
     * The table cell and its parent found by resolveFontDatas when cell lookup is enabled; they
     * stay between calls, and the array passed to findAncestor starts from the previous cell.
     */
    private Cell cell;
    private PresentationParent cellCollection;

    /**
     * One lock shared by all instances, held only while fillFrom compares a format with
     * PortionFormatSerializer.defaultFormat.
     */
    private static final Object lock = new Object();

    /**
     * Effects of the shape holding the text, drawn with the text besides its own (set by
     * TextRun.getEffectiveFormat).
     */
    IEffectFormatEffectiveData altEffectFormat;

    /**
     * True when the text takes the reflection of its shape (set by TextRun.getEffectiveFormat).
     */
    boolean hasReflection;

    PortionFormatEffectiveData(HyperlinkPortionFormat portionFormat) {
        super(portionFormat);
        this.initializeTrackedValues();
    }

    PortionFormatEffectiveData(ParagraphFormatEffective paragraphFormatEffective) {
        super(paragraphFormatEffective);
        this.initializeTrackedValues();
    }

    /**
     * The language starts at 0xFFFFFFFF and the other three at null; reset restores the same
     * values, while the default builders below set the language to 0 instead.
     */
    private void initializeTrackedValues() {
        languageId = new EquatableValue<Long>(0xFFFFFFFFL);
        bookmarkIds = new TrackedValue<String>(null);
        hyperlinkClicks = new TrackedValue<Hyperlink>(null);
        hyperlinkMouseOvers = new TrackedValue<Hyperlink>(null);
    }

    @Override
    void reset() {
        // Base values are cleared first, then the four values of this class get the same start
        // values as initializeTrackedValues.
        super.reset();
        this.languageId.setValue(0xFFFFFFFFL);
        this.bookmarkIds.setValue(null);
        this.hyperlinkClicks.setValue(null);
        this.hyperlinkMouseOvers.setValue(null);
    }

    @Override
    public final String getBookmarkId() {
        return this.bookmarkIds.getValue();
    }

    @Override
    public final IHyperlink getHyperlinkClick() {
        return this.hyperlinkClicks.getValue();
    }

    @Override
    public final IHyperlink getHyperlinkMouseOver() {
        return this.hyperlinkMouseOvers.getValue();
    }

    /**
     * The code is an unsigned 32-bit value held in a long; it is 0xFFFFFFFF after reset or when
     * fillFrom found no mapping for the tag.
     */
    final long getLanguageIdCode() {

        return this.languageId.getValue();
    }

    /**
     * Finds the data this portion inherits from, or the shared default when there is none; throws
     * NotImplementedException when the parent is neither a Portion nor a MathPortion.
     */
    PortionFormatEffectiveData resolveEffective(HyperlinkPortionFormat portionFormat_) {

        // A portion is no presentation component itself, so the format's own parent is taken first.
        Object parent = TypeCasts.is(portionFormat_.getParent_Immediate(), Portion.class)
                ? portionFormat_.getParent_Immediate() : portionFormat_.getParent_IPresentationComponent();
        // A format with no parent gets the shared default.
        if (parent == null) {
            return this.getEmpty();
        } else if (TypeCasts.is(parent, MathPortion.class)) {
            MathematicalText text = null;

            // Walks the blocks of the math paragraph in order and stops at the first one holding
            // any MathematicalText; the finally block disposes the iterator when it is disposable,
            // even if the search throws.
            Iterator block_iterator = TypeCasts.cast(parent, MathPortion.class).getMathParagraph().iterator();
            try {

                while (block_iterator.hasNext()) {
                    MathBlock b = (MathBlock) block_iterator.next();

                    text = this.findFirstText(b);
                    if (text != null) {
                        break;
                    }
                }
            } finally {
                if (TypeCasts.isDisposableIterator(block_iterator, IDisposable.class)) {
                    ((IDisposable) block_iterator).dispose();
                }
            }

            // The first math text's own effective data stands for the whole math portion; a math
            // paragraph with no text yields the default.
            if (text != null) {
                return ((HyperlinkPortionFormat) text.getFormat()).getEffectiveData();
            }
            return this.getEmpty();
        } else if (TypeCasts.is(parent, Portion.class)) {
            Portion portion = (Portion) parent;
            // A portion outside any container gets the default without any paragraph lookup.
            if (((portion).getParent_Immediate() == null)) {
                return this.getEmpty();
            }

            // The portion inherits the default portion format of its paragraph's effective format
            // (paragraph, text style levels, master); outside a paragraph it takes the default.
            Paragraph paragraph = portion.getParagraph();
            PortionFormatEffectiveData effectivePortionFormat = paragraph != null
                    ? (PortionFormatEffectiveData) ((ParagraphFormatImpl) paragraph.getParagraphFormat()).getEffectiveData().getDefaultPortionFormat()
                    : this.getEmpty();
            return effectivePortionFormat;
        } else {
            throw new NotImplementedException();
        }
    }

    PortionFormatEffectiveData getEmpty() {
        return PortionFormatEffectiveData.defaultData;
    }

    private static PortionFormatEffectiveData buildDefault() {
        // Built from a null format, so every value comes from initDefaults and the lines below.
        PortionFormatEffectiveData data = new PortionFormatEffectiveData((HyperlinkPortionFormat) null);

        BasePortionEffectiveData.initDefaults(data);

        data.fillFormat = FillFormatData.createUnset();
        // Text that nothing fills is solid, as the text layout draws it: in the style colour when resolved
        // with one, else black.
        data.fillFormat.setFillType(FillType.Solid);
        data.fillFormat.getSolidFillColor().setArgb(ArgbColor.defaultForeground().toArgb());
        // The underline fill stays unset, unlike the solid text fill above.
        data.underlineFillFormat = FillFormatData.createUnset();
        // Font height 18 and minimum kerning size 12 are set with setValueOnly, as are language 0
        // and the null bookmark and hyperlinks below.
        data.fontHeight.setValueOnly(18.0f);
        data.kerningMinimalSize.setValueOnly(12.0f);
        data.languageId.setValueOnly(0L);
        data.bookmarkIds.setValueOnly(null);
        data.hyperlinkClicks.setValueOnly(null);
        data.hyperlinkMouseOvers.setValueOnly(null);

        return data;
    }

    /**
     * Built once when the class loads and returned by getEmpty to every caller, so a change to it
     * would show wherever the default is used.
     */
    private static final PortionFormatEffectiveData defaultData = buildDefault();
    /**
     * Used only as the receiver of getOrCreate in fromFormat; its own values are not read here.
     */
    private static final PortionFormatEffectiveData cache = new PortionFormatEffectiveData((HyperlinkPortionFormat) null);

    /**
     * Unlike getEmpty, returns a fresh instance on each call with the same values, which the
     * caller may change.
     */
    static PortionFormatEffectiveData newDefault() {
        return buildDefault();
    }

    /**
     * Same shape as buildDefault but with font height 11 and minimum kerning 10, and with the text
     * fill left unset instead of solid.
     */
    static PortionFormatEffectiveData buildSmallDefault() {
        PortionFormatEffectiveData data = new PortionFormatEffectiveData((HyperlinkPortionFormat) null);

        BasePortionEffectiveData.initDefaults(data);

        data.fillFormat = FillFormatData.createUnset();
        data.underlineFillFormat = FillFormatData.createUnset();
        data.fontHeight.setValueOnly(11.0f);
        data.kerningMinimalSize.setValueOnly(10.0f);
        data.languageId.setValueOnly(0L);
        data.bookmarkIds.setValueOnly(null);
        data.hyperlinkClicks.setValueOnly(null);
        data.hyperlinkMouseOvers.setValueOnly(null);

        return data;
    }

    /**
     * Like buildSmallDefault but with height 12, kerning 12 and the Latin font set to the theme
     * reference "+mn-lt".
     */
    static PortionFormatEffectiveData buildMinorFontDefault() {
        PortionFormatEffectiveData data = new PortionFormatEffectiveData((HyperlinkPortionFormat) null);

        BasePortionEffectiveData.initDefaults(data);

        data.fillFormat = FillFormatData.createUnset();
        data.underlineFillFormat = FillFormatData.createUnset();
        data.fontHeight.setValueOnly(12.0f);
        data.latinFont.setValueOnly(new FontData("+mn-lt"));
        data.kerningMinimalSize.setValueOnly(12.0f);
        data.languageId.setValueOnly(0L);
        data.bookmarkIds.setValueOnly(null);
        data.hyperlinkClicks.setValueOnly(null);
        data.hyperlinkMouseOvers.setValueOnly(null);

        return data;
    }

    /**
     * Base values are copied first; each of the four values here is taken from a copy of the
     * source's value.
     */
    void copyFrom(PortionFormatEffectiveData sourceData) {
        super.copyFromBase(sourceData);
        this.languageId.copyValueFrom(sourceData.languageId.copy());
        this.bookmarkIds.copyValueFrom(sourceData.bookmarkIds.copy());
        this.hyperlinkClicks.copyValueFrom(sourceData.hyperlinkClicks.copy());
        this.hyperlinkMouseOvers.copyValueFrom(sourceData.hyperlinkMouseOvers.copy());
    }

    void fillFrom(HyperlinkPortionFormat format) {

        // A format equal to the serializer's default format leaves this data unchanged, so
        // inherited values are not overwritten by default ones.
        synchronized (lock) {
            if (format.equals(PortionFormatSerializer.defaultFormat)) {
                return;
            }
        }

        super.fillFromBase(format);

        // The language tag string is mapped to a numeric code; without a mapping the stored code
        // becomes 0xFFFFFFFF.
        com.aspose.slides.ms.System.Nullable<Integer> languageCode = TextFormatMapper.languageIdFromTag(format.getLanguageId());
        // The mask widens the int without sign extension, so a code of -2 becomes 4294967294
        // rather than a negative long.
        this.languageId.setValueIfChanged(format, languageCode.hasValue() ? (languageCode.getValue().intValue() & 0xFFFFFFFFL) : 0xFFFFFFFFL);
        this.bookmarkIds.setValueIfChanged(format, format.getBookmarkId());
        // Hyperlinks that are not Hyperlink instances become null through TypeCasts.as.
        this.hyperlinkClicks.setValueIfChanged(format, TypeCasts.as(format.getHyperlinkClick(), Hyperlink.class));
        this.hyperlinkMouseOvers.setValueIfChanged(format, TypeCasts.as(format.getHyperlinkMouseOver(), Hyperlink.class));
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
        IFontData majorFont = null;
        if (slide != null) {

            IFontSchemeEffectiveData fontScheme = slide.createThemeEffective().getFontScheme();
            majorFont = this.latinFont.getValue();
            if (this.isCellEnabled) {
                // The parent is cast to PresentationParent and searched upward for a Cell;
                // findAncestor writes its result into the one-element array.
                this.cellCollection = (PresentationParent) this.getParent();
                Cell[] tempVar = new Cell[]{this.cell};
                ParentLookup.findAncestor(Cell.class, this.cellCollection, tempVar);
                this.cell = tempVar[0];
                if (this.cell != null) {

                    // A table whose placeholder has type code 2 takes the theme's major Latin
                    // font; any other table, with or without a placeholder, takes the minor one.
                    if (this.cell.getTable().getPlaceholder() != null && this.cell.getTable().getPlaceholder().getType() == 2) {
                        majorFont = fontScheme.getMajor().getLatinFont();
                    } else {
                        majorFont = fontScheme.getMinor().getLatinFont();
                    }
                }
            }
        }

        this.applyFontDatas(slide, majorFont);
    }

    /**
     * Null is never equal and the same instance always is; otherwise the base data must match,
     * then language and bookmark, then both hyperlinks, each compared against a copy of the
     * other's value.
     */
    boolean isEqualTo(PortionFormatEffectiveData effectivePortionFormat) {
        if (effectivePortionFormat == null) {
            return false;
        }

        if (ObjectUtil.areSame(this, effectivePortionFormat)) {
            return true;
        }

        if (!super.isEqualData(effectivePortionFormat)) {
            return false;
        }

        return (EquatableValue.areValuesEqual(this.languageId, effectivePortionFormat.languageId))
                && (TrackedValue.areValuesEqual(this.bookmarkIds, effectivePortionFormat.bookmarkIds))
                && (this.hyperlinkClicks.isValueEqualTo(effectivePortionFormat.hyperlinkClicks.copy()))
                && (this.hyperlinkMouseOvers.isValueEqualTo(effectivePortionFormat.hyperlinkMouseOvers.copy()));
    }

    // Depth-first search of the math element tree for the first MathematicalText.
    private MathematicalText findFirstText(IMathElement b) {

        // Element types not listed below yield null. For a fraction, a sub-superscript or an n-ary
        // operator the second part is searched only when the first is null; a limit, radical,
        // subscript or superscript element searches a single part.
        MathematicalText text = null;
        if (TypeCasts.is(b, MathematicalText.class)) {
            text = (MathematicalText) b;

        } else if (TypeCasts.is(b, MathArray.class)) {
            Iterator<IMathElement> iterator = ((MathArray) b).getArguments().iterator();
            try {
                while (iterator.hasNext()) {
                    IMathElement argument = iterator.next();
                    text = this.findFirstText(argument);
                    if (text != null) {
                        break;
                    }
                }
            } finally {
                if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

        } else if (TypeCasts.is(b, MathBlock.class)) {
            Iterator<IMathElement> iterator = ((MathBlock) b).iterator();
            try {
                while (iterator.hasNext()) {
                    IMathElement argument = iterator.next();
                    text = this.findFirstText(argument);
                    if (text != null) {
                        break;
                    }
                }
            } finally {
                if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

        } else if (TypeCasts.is(b, MathFraction.class)) {
            // If the numerator exists but holds no text, the denominator is not searched and null
            // is returned.
            MathFraction fraction = (MathFraction) b;
            if (fraction.getNumerator() != null) {
                text = this.findFirstText(fraction.getNumerator());
            } else if (fraction.getDenominator() != null) {
                text = this.findFirstText(fraction.getDenominator());
            }

        } else if (TypeCasts.is(b, MathLeftSubSuperscriptElement.class)) {
            MathLeftSubSuperscriptElement subSuperScript = (MathLeftSubSuperscriptElement) b;
            if (subSuperScript.getSubscript() != null) {
                text = this.findFirstText(subSuperScript.getSubscript());
            } else if (subSuperScript.getSuperscript() != null) {
                text = this.findFirstText(subSuperScript.getSuperscript());
            }

        } else if (TypeCasts.is(b, MathRightSubSuperscriptElement.class)) {
            MathRightSubSuperscriptElement subSuperScript = (MathRightSubSuperscriptElement) b;
            if (subSuperScript.getSubscript() != null) {
                text = this.findFirstText(subSuperScript.getSubscript());
            } else if (subSuperScript.getSuperscript() != null) {
                text = this.findFirstText(subSuperScript.getSuperscript());
            }

        } else if (TypeCasts.is(b, MathLimit.class)) {
            MathLimit limit = (MathLimit) b;
            if (limit.getLimit() != null) {
                text = this.findFirstText(limit.getLimit());
            }

        } else if (TypeCasts.is(b, MathMatrix.class)) {
            MathMatrix matrix = (MathMatrix) b;
            // Cells are visited row by row, left to right, and the first cell with text returns at
            // once; in a 2x2 matrix with text only at row 1, column 0, cells (0,0), (0,1) and
            // (1,0) are searched.
            for (int row = 0; row < matrix.getRowCount(); row++) {
                for (int cln = 0; cln < matrix.getColumnCount(); cln++) {
                    text = this.findFirstText(matrix.get_Item(row, cln));
                    if (text != null) {
                        return text;
                    }
                }
            }

        } else if (TypeCasts.is(b, MathNaryOperator.class)) {
            MathNaryOperator nary = (MathNaryOperator) b;
            if (nary.getSubscript() != null) {
                text = this.findFirstText(nary.getSubscript());
            } else if (nary.getSuperscript() != null) {
                text = this.findFirstText(nary.getSuperscript());
            }

        } else if (TypeCasts.is(b, MathRadical.class)) {
            MathRadical radical = (MathRadical) b;
            if (radical.getDegree() != null) {
                text = this.findFirstText(radical.getDegree());
            }
        }
        else if (TypeCasts.is(b, MathSubscriptElement.class)) {
            MathSubscriptElement subscript = (MathSubscriptElement) b;
            if (subscript.getSubscript() != null) {
                text = this.findFirstText(subscript.getSubscript());
            }
        }
        else if (TypeCasts.is(b, MathSuperscriptElement.class)) {
            MathSuperscriptElement superscript = (MathSuperscriptElement) b;
            if (superscript.getSuperscript() != null) {
                text = this.findFirstText(superscript.getSuperscript());
            }
        }

        return text;
    }

    static PortionFormatEffectiveData fromFormat(HyperlinkPortionFormat format) {
        // Asks the static cache instance for data tied to this format, passing a factory that
        // makes a new empty instance when none exists; the delegate id string names that factory.
        return (PortionFormatEffectiveData) cache.getOrCreate(format, new EffectiveDataCache.CreateEmptyEffective() {
            
            @Override
            public Object invoke() {
                return create();
            }
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PortionFormatEffectiveData.CreateEmpty()";
            }
            
            public PortionFormatEffectiveData create() {
                return createEmpty();
            }
        }, 1);
    }

    /**
     * Empty instance from a null format, holding only the start values from
     * initializeTrackedValues.
     */
    private static PortionFormatEffectiveData createEmpty() {
        return new PortionFormatEffectiveData((HyperlinkPortionFormat) null);
    }

    @Override
    boolean isEqualData(BasePortionEffectiveData t) {
        return isEqualTo((PortionFormatEffectiveData) t);
    }

    @Override
    void fillFromBase(BasePortionFormat portionFormat) {
        fillFrom((HyperlinkPortionFormat) portionFormat);
    }

    @Override
    void copyFromBase(BasePortionEffectiveData t) {
        copyFrom((PortionFormatEffectiveData) t);
    }

    @Override
    AccessibleEffectiveData resolveEffectiveObject(Object notesSize) {
        // The argument is cast to HyperlinkPortionFormat and resolved by resolveEffective.
        return this.resolveEffective((HyperlinkPortionFormat) notesSize);
    }

    @Override
    AccessibleEffectiveData createEmptyData() {
        // Returns the shared default, not a new instance.
        return getEmpty();
    }

    @Override
    boolean isEqualBase(BaseEffectiveData data) {
        return isEqualTo((PortionFormatEffectiveData) data);
    }

    @Override
    void fillFromObject(Object obj) {
        fillFrom((HyperlinkPortionFormat) obj);
    }

    @Override
    void copyFromEffective(BaseEffectiveData source) {
        copyFrom((PortionFormatEffectiveData) source);
    }
}
