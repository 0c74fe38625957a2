package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

/**
 * Effective (resolved) text frame settings. Each att field has the same unset marker in
 * initDefaults and try__3: NaN for doubles and floats, -1 for byte flags, 0 for the column count.
 * A new field must get the same marker in both, plus matching lines in createDefaultInstance,
 * copyFrom, loadFrom and isEqualTo.
 */
class TextFrameEffectiveData extends AccessibleEffectiveData implements ITextFrameFormatEffectiveData {
    private att<Double> marginLeft = new att<Double>();
    private att<Double> marginRight = new att<Double>();
    private att<Double> marginTop = new att<Double>();
    private att<Double> marginBottom = new att<Double>();
    private att<Byte> wrapText = new att<Byte>();
    private att<Byte> anchoringType = new att<Byte>();
    private att<Byte> centerText = new att<Byte>();
    private att<Byte> textVerticalType = new att<Byte>();
    private att<Byte> autofitType = new att<Byte>();
    private att<Integer> columnCount = new att<Integer>();
    private att<Double> columnSpacing = new att<Double>();
    private att<Byte> overflowType = new att<Byte>();
    private att<Float> rotationAngle = new att<Float>();
    private att<Byte> autoSize = new att<Byte>();
    private aiq threeDFormat;
    private att<Float> scaleFactor = new att<Float>();
    private att<Float> baselineOffset = new att<Float>();
    private att<Byte> flipMode = new att<Byte>();
    private att<Byte> textDirection = new att<Byte>();
    private att<Byte> upright = new att<Byte>();
    private att<Byte> fitWidth = new att<Byte>();
    private att<Byte> kerning = new att<Byte>();
    private att<Byte> bold = new att<Byte>();

    private boolean isDefault;

    /**
     * Shared fallback for frames whose parent chain gives no inherited values. It is a single
     * static object, so callers must not change it.
     */
    private static final TextFrameEffectiveData DEFAULT_INSTANCE = createDefaultInstance();
    /**
     * Receiver for the effective-data cache lookup in getEffective2. It is built with no format
     * and is not marked default.
     */
    private static final TextFrameEffectiveData EMPTY_INSTANCE = new TextFrameEffectiveData(null);

    @Override
    public final ITextStyleEffectiveData getTextStyle() {
        // The default instance has no format behind it, so it returns null here instead of casting
        // a null format.
        return !isDefault ? ((TextFrameFormatImpl) do__6()).try__2().getEffective() : null;
    }


    @Override
    public final double getMarginLeft() {

        return marginLeft.do__4().doubleValue();
    }


    @Override
    public final double getMarginRight() {

        return marginRight.do__4().doubleValue();
    }


    @Override
    public final double getMarginTop() {

        return marginTop.do__4().doubleValue();
    }


    @Override
    public final double getMarginBottom() {

        return marginBottom.do__4().doubleValue();
    }


    @Override
    public final boolean getWrapText() {

        // Only a stored 1 reads as true, so the unset marker -1 also reads as false.
        return wrapText.do__4().byteValue() == 1;
    }


    @Override
    public final byte getAnchoringType() {

        return anchoringType.do__4().byteValue();
    }


    @Override
    public final boolean getCenterText() {

        return centerText.do__4().byteValue() == 1;
    }


    @Override
    public final byte getTextVerticalType() {

        return textVerticalType.do__4().byteValue();
    }


    @Override
    public final byte getAutofitType() {

        return autofitType.do__4().byteValue();
    }


    @Override
    public final int getColumnCount() {

        return columnCount.do__4().intValue();
    }


    @Override
    public final float getColumnSpacing() {

        // Stored as a double but narrowed to float on read.
        return columnSpacing.do__4().floatValue();
    }


    final aiq getThreeDFormat() {

        return threeDFormat;
    }


    final float getScaleFactor() {

        return scaleFactor.do__4().floatValue();
    }


    final float getBaselineOffset() {

        return baselineOffset.do__4().floatValue();
    }


    final byte getTextDirection() {

        return textDirection.do__4().byteValue();
    }


    final boolean isUpright() {

        return upright.do__4().byteValue() == 1;
    }


    final boolean isBold() {

        return bold.do__4().byteValue() == 1;
    }


    /**
     * initDefaults runs after the field initializers, so the unset markers replace the empty att
     * objects those initializers create.
     */
    TextFrameEffectiveData(TextFrameFormatImpl format) {
        super(format);

        initDefaults();
    }


    private void initDefaults() {
        marginLeft = new att<Double>(Double.NaN);
        marginRight = new att<Double>(Double.NaN);
        marginTop = new att<Double>(Double.NaN);
        marginBottom = new att<Double>(Double.NaN);
        wrapText = new att<Byte>((byte) -1);
        anchoringType = new att<Byte>((byte) -1);
        centerText = new att<Byte>((byte) -1);
        textVerticalType = new att<Byte>((byte) -1);
        autofitType = new att<Byte>((byte) -1);
        columnCount = new att<Integer>(0);
        columnSpacing = new att<Double>(Double.NaN);
        overflowType = new att<Byte>((byte) -1);
        rotationAngle = new att<Float>(Float.NaN);
        autoSize = new att<Byte>((byte) -1);
        threeDFormat = new aiq();
        scaleFactor = new att<Float>(Float.NaN);
        baselineOffset = new att<Float>(Float.NaN);
        flipMode = new att<Byte>((byte) -1);
        textDirection = new att<Byte>((byte) -1);
        upright = new att<Byte>((byte) -1);
        fitWidth = new att<Byte>((byte) -1);
        kerning = new att<Byte>((byte) -1);
        bold = new att<Byte>((byte) -1);

        isDefault = false;
    }


    @Override
    void try__3() {
        // Same markers as initDefaults, but set on the existing att objects instead of new ones.
        marginLeft.do__5(Double.NaN);
        marginRight.do__5(Double.NaN);
        marginTop.do__5(Double.NaN);
        marginBottom.do__5(Double.NaN);
        wrapText.do__5((byte) -1);
        anchoringType.do__5((byte) -1);
        centerText.do__5((byte) -1);
        textVerticalType.do__5((byte) -1);
        autofitType.do__5((byte) -1);
        columnCount.do__5(0);
        columnSpacing.do__5(Double.NaN);
        overflowType.do__5((byte) -1);
        rotationAngle.do__5(Float.NaN);
        autoSize.do__5((byte) -1);
        scaleFactor.do__5(Float.NaN);
        baselineOffset.do__5(Float.NaN);
        flipMode.do__5((byte) -1);
        textDirection.do__5((byte) -1);
        upright.do__5((byte) -1);
        fitWidth.do__5((byte) -1);
        kerning.do__5((byte) -1);
        bold.do__5((byte) -1);

        // threeDFormat is a nested object, not an att, so it resets through its own method.
        threeDFormat.try__3();

        isDefault = false;
    }


    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor) {
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
    }


    /**
     * Picks the object whose values this frame inherits. A frame on a geometry shape inherits from
     * the text frame of that shape's private__2() when it is an AutoShape or SmartArtShape, and
     * gets the default otherwise. A table cell's frame always gets the default. An
     * IOverridableText parent supplies its own text block format.
     */
    TextFrameEffectiveData resolveFromParent(TextFrameFormatImpl textFrameFormatParent) {
        IPresentationComponent parent = textFrameFormatParent.getParent_IPresentationComponent();
        if (com.aspose.slides.internal.xmlnames.TypeCasts.if__4(parent, TextFrame.class)) {
            TextFrame textFrame = (TextFrame) parent;

            TextFrameEffectiveData result = null;

            if (com.aspose.slides.internal.xmlnames.TypeCasts.if__4(textFrame.getParent_Immediate(), GeometryShape.class)) {
                GeometryShape geometryShape = com.aspose.slides.internal.xmlnames.TypeCasts.do__4(
                        ((GeometryShape) textFrame.getParent_Immediate()).private__2(), GeometryShape.class);
                if (geometryShape != null) {
                    TextFrame textFrameParent = null;
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.if__4(geometryShape, AutoShape.class)) {
                        textFrameParent = ((AutoShape) geometryShape).ad_();
                    } else if (com.aspose.slides.internal.xmlnames.TypeCasts.if__4(geometryShape, SmartArtShape.class)) {
                        textFrameParent = ((SmartArtShape) geometryShape).for__3();
                    }

                    result = textFrameParent != null ? textFrameParent.do__4.while__2() : getDefaultInstance();
                } else {
                    result = getDefaultInstance();
                }
            } else if (com.aspose.slides.internal.xmlnames.TypeCasts.if__4(textFrame.getParent_Immediate(), Cell.class)) {
                result = getDefaultInstance();
            } else if (com.aspose.slides.internal.xmlnames.TypeCasts.if__4(textFrame.getParent_Immediate(), IOverridableText.class)) {
                result = ((TextFrameFormatImpl) ((IOverridableText) textFrame.getParent_Immediate()).getTextFormat().getTextBlockFormat()).while__2();
            }

            // Null when the frame's immediate parent matches none of the cases above.
            return result;
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.if__4(parent, IFormattedTextContainer.class)) {
            IFormattedTextContainer textContainer = (IFormattedTextContainer) parent;
            Chart chart = (Chart) textContainer.getChart();

            // Chart text containers are not resolved; this always throws.
            throw new NotImplementedException();
        } else {
            // A null parent gets a descriptive exception. Any other unknown parent type gets
            // NotImplementedException.
            if (parent == null) {
                throw new com.aspose.slides.exceptions.Exception("textFrameFormatParent must not be null");
            } else {
                throw new NotImplementedException();
            }
        }
    }


    TextFrameEffectiveData getDefaultInstance() {

        return DEFAULT_INSTANCE;
    }


    private static TextFrameEffectiveData createDefaultInstance() {
        // Built with a null format, so isDefault must be true for getTextStyle to skip the cast.
        TextFrameEffectiveData result = new TextFrameEffectiveData((TextFrameFormatImpl) null);

        result.isDefault = true;
        // Left and right margins are twice the top and bottom ones: 7.2 against 3.6.
        result.marginLeft.if__3(7.2);
        result.marginRight.if__3(7.2);
        result.marginTop.if__3(3.6);
        result.marginBottom.if__3(3.6);
        result.wrapText.if__3((byte) 1);
        result.anchoringType.if__3((byte) 0);
        result.centerText.if__3((byte) 0);
        result.textVerticalType.if__3((byte) 0);
        result.autofitType.if__3((byte) 0);
        // One column with zero spacing is the only default that is not zero, false or a margin.
        result.columnCount.if__3(1);
        result.columnSpacing.if__3(0.0);
        result.overflowType.if__3((byte) 0);
        result.rotationAngle.if__3(0.0f);
        result.autoSize.if__3((byte) 0);
        result.threeDFormat.do__4.if__3((byte) 0);
        result.scaleFactor.if__3(1.0f);
        result.baselineOffset.if__3(0.0f);
        result.flipMode.if__3((byte) 0);
        result.textDirection.if__3((byte) 0);
        result.upright.if__3((byte) 0);
        result.fitWidth.if__3((byte) 0);
        result.kerning.if__3((byte) 0);
        result.bold.if__3((byte) 0);

        return result;
    }


    /**
     * Copies every field from copySource. threeDFormat is copied through its own method rather
     * than as an att.
     */
    void copyFrom(TextFrameEffectiveData copySource) {
        marginLeft.do__6(copySource.marginLeft.if__6());
        marginRight.do__6(copySource.marginRight.if__6());
        marginTop.do__6(copySource.marginTop.if__6());
        marginBottom.do__6(copySource.marginBottom.if__6());
        wrapText.do__6(copySource.wrapText.if__6());
        anchoringType.do__6(copySource.anchoringType.if__6());
        centerText.do__6(copySource.centerText.if__6());
        textVerticalType.do__6(copySource.textVerticalType.if__6());
        autofitType.do__6(copySource.autofitType.if__6());
        columnCount.do__6(copySource.columnCount.if__6());
        columnSpacing.do__6(copySource.columnSpacing.if__6());
        overflowType.do__6(copySource.overflowType.if__6());
        rotationAngle.do__6(copySource.rotationAngle.if__6());
        autoSize.do__6(copySource.autoSize.if__6());

        threeDFormat.do__10(copySource.threeDFormat);

        scaleFactor.do__6(copySource.scaleFactor.if__6());
        baselineOffset.do__6(copySource.baselineOffset.if__6());
        flipMode.do__6(copySource.flipMode.if__6());
        textDirection.do__6(copySource.textDirection.if__6());
        upright.do__6(copySource.upright.if__6());
        fitWidth.do__6(copySource.fitWidth.if__6());
        kerning.do__6(copySource.kerning.if__6());
        bold.do__6(copySource.bold.if__6());
    }


    /**
     * Base-class loading runs first, then each field is read from the format. The cell lookup is
     * null when the parent is not a TextFrame, or when the frame does not sit in a Cell.
     */
    void loadFrom(TextFrameFormatImpl format) {
        super.try__2(format);

        TextFrame textFrame = (TextFrame) com.aspose.slides.internal.xmlnames.TypeCasts.do__4(format.getParent_Immediate(), TextFrame.class);
        Cell cell = textFrame != null ? (Cell) com.aspose.slides.internal.xmlnames.TypeCasts.do__4(textFrame.getParent_Immediate(), Cell.class) : null;

        marginLeft.do__8(format, format.getMarginLeft());
        marginRight.do__8(format, format.getMarginRight());
        marginTop.do__8(format, format.getMarginTop());
        marginBottom.do__8(format, format.getMarginBottom());
        wrapText.do__8(format, format.getWrapText());
        anchoringType.do__8(format, format.getAnchoringType());
        if (cell != null) {
            // Comes after the frame's own value, so inside a table cell the cell's anchor is the
            // later write.
            anchoringType.do__8(cell, cell.getTextAnchorType());
        }
        centerText.do__8(format, format.getCenterText());
        if (cell != null) {
            // Cell's centering flag, turned into the 1/0 byte encoding used by the boolean
            // getters.
            centerText.do__8(cell, (byte) (cell.getAnchorCenter() ? 1 : 0));
        }
        textVerticalType.do__8(format, format.getTextVerticalType());
        autofitType.do__8(format, format.getAutofitType());
        columnCount.do__8(format, format.getColumnCount());
        columnSpacing.do__8(format, format.getColumnSpacing());
        overflowType.do__8(format, format.case__2());
        rotationAngle.do__8(format, format.getRotationAngle());
        autoSize.do__8(format, format.char__2());

        threeDFormat.do__11(format.byte__3());

        scaleFactor.do__8(format, format.else__2());
        baselineOffset.do__8(format, format.goto__2());
        flipMode.do__8(format, format.long__2());
        textDirection.do__8(format, format.this__2());
        upright.do__8(format, format.void__2());
        fitWidth.do__8(format, format.break__2());
        // Stored inverted: 0 when class__2() is true, 1 otherwise.
        kerning.do__8(format, (byte) (format.class__2() ? 0 : 1));
        bold.do__8(format, format.const__2());
    }


    /**
     * A null other is never equal. Fields are compared in declaration order and stop at the first
     * mismatch. threeDFormat uses its own comparison.
     */
    boolean isEqualTo(TextFrameEffectiveData other) {
        if (other == null) {
            return false;
        }

        if (com.aspose.slides.ms.System.g.if__3(this, other)) {
            return true;
        }

        return att.do__9(marginLeft, other.marginLeft)
                && att.do__9(marginRight, other.marginRight)
                && att.do__9(marginTop, other.marginTop)
                && att.do__9(marginBottom, other.marginBottom)
                && att.do__9(wrapText, other.wrapText)
                && att.do__9(anchoringType, other.anchoringType)
                && att.do__9(centerText, other.centerText)
                && att.do__9(textVerticalType, other.textVerticalType)
                && att.do__9(autofitType, other.autofitType)
                && att.do__9(columnCount, other.columnCount)
                && att.do__9(columnSpacing, other.columnSpacing)
                && att.do__9(overflowType, other.overflowType)
                && att.do__9(rotationAngle, other.rotationAngle)
                && att.do__9(autoSize, other.autoSize)
                && threeDFormat.if__5(other.threeDFormat)
                && att.do__9(scaleFactor, other.scaleFactor)
                && att.do__9(baselineOffset, other.baselineOffset)
                && att.do__9(flipMode, other.flipMode)
                && att.do__9(textDirection, other.textDirection)
                && att.do__9(upright, other.upright)
                && att.do__9(fitWidth, other.fitWidth)
                && att.do__9(kerning, other.kerning)
                && att.do__9(bold, other.bold);
    }


    /**
     * Looks up cached effective data for this format. The factory makes an empty instance when
     * none exists. The string id names that factory.
     */
    static TextFrameEffectiveData getEffective2(TextFrameFormatImpl textFrameFormatParent) {
        return (TextFrameEffectiveData) EMPTY_INSTANCE.do__15(textFrameFormatParent,
                new EffectiveDataCache.CreateEmptyEffective() {
                    @Override
                    public Object invoke() {
                        return TextFrameEffectiveData.createEmpty();
                    }

                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.TextFrameFormatEffectiveData.CreateEmpty()";
                    }
                }, 1);
    }


    private static TextFrameEffectiveData createEmpty() {
        return new TextFrameEffectiveData(null);
    }

    /*
     * 	Overrides methods for resolving EffectiveData.
     */

    @Override
    AccessibleEffectiveData do__9(Object parent) {
        // The cast throws ClassCastException if the cache passes anything other than a
        // TextFrameFormat. The same holds for the casts in the overrides below.
        return resolveFromParent((TextFrameFormatImpl) parent);
    }


    @Override
    AccessibleEffectiveData for__3() {
        return getDefaultInstance();
    }


    @Override
    boolean do__7(BaseEffectiveData other) {
        return isEqualTo((TextFrameEffectiveData) other);
    }


    @Override
    void try__2(Object format) {
        loadFrom((TextFrameFormatImpl) format);
    }


    @Override
    void if__6(BaseEffectiveData other) {
        copyFrom((TextFrameEffectiveData) other);
    }


}
