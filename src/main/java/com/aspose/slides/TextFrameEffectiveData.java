/*
 * Holds the resolved text frame settings as EquatableValue fields plus a nested 3-D format, and
 * typed getters read them. loadFrom fills an instance from a TextFrameFormatImpl, and for a frame
 * inside a table cell also takes the anchor and centering from the cell. isEqualTo compares two
 * instances and copyFrom copies one into another. The overridden hooks at the end send the base
 * class's load, copy, compare, inherit and empty-instance calls to these methods.
 * resolveFromParent picks the instance to inherit from, with the shared DEFAULT_INSTANCE as the
 * fallback, and getEffective2 obtains an instance for a format through getOrCreate on
 * EMPTY_INSTANCE.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * Effective (resolved) text frame settings. Each EquatableValue field has the same unset marker in
 * initDefaults and resetData: NaN for doubles and floats, -1 for byte flags, 0 for the column count.
 * A new field must get the same marker in both, plus matching lines in createDefaultInstance,
 * copyFrom, loadFrom and isEqualTo.
 */
class TextFrameEffectiveData extends AccessibleEffectiveData implements ITextFrameFormatEffectiveData {
    /**
     * Margins are read as doubles; they hold NaN until set, while the default instance holds 7.2
     * left and right and 3.6 top and bottom.
     */
    private EquatableValue<Double> marginLeft = new EquatableValue<Double>();
    private EquatableValue<Double> marginRight = new EquatableValue<Double>();
    private EquatableValue<Double> marginTop = new EquatableValue<Double>();
    private EquatableValue<Double> marginBottom = new EquatableValue<Double>();
    /**
     * Byte flags read as booleans compare against 1, so the unset marker -1 reads as false, the
     * same as 0.
     */
    private EquatableValue<Byte> wrapText = new EquatableValue<Byte>();
    private EquatableValue<Byte> anchoringType = new EquatableValue<Byte>();
    private EquatableValue<Byte> centerText = new EquatableValue<Byte>();
    private EquatableValue<Byte> textVerticalType = new EquatableValue<Byte>();
    private EquatableValue<Byte> autofitType = new EquatableValue<Byte>();
    /**
     * Unlike the byte flags, the unset marker here is 0, and the default instance holds 1.
     */
    private EquatableValue<Integer> columnCount = new EquatableValue<Integer>();
    /**
     * Stored as a Double, but getColumnSpacing narrows it to float.
     */
    private EquatableValue<Double> columnSpacing = new EquatableValue<Double>();
    private EquatableValue<Byte> overflowType = new EquatableValue<Byte>();
    private EquatableValue<Float> rotationAngle = new EquatableValue<Float>();
    private EquatableValue<Byte> autoSize = new EquatableValue<Byte>();
    /**
     * Not an EquatableValue: initDefaults creates it with a null argument, and resetting, copying,
     * loading and comparing all go through its own methods.
     */
    private ThreeDFormatEffectiveData threeDFormat;
    private EquatableValue<Float> scaleFactor = new EquatableValue<Float>();
    private EquatableValue<Float> baselineOffset = new EquatableValue<Float>();
    private EquatableValue<Byte> flipMode = new EquatableValue<Byte>();
    private EquatableValue<Byte> textDirection = new EquatableValue<Byte>();
    private EquatableValue<Byte> upright = new EquatableValue<Byte>();
    private EquatableValue<Byte> fitWidth = new EquatableValue<Byte>();
    private EquatableValue<Byte> kerning = new EquatableValue<Byte>();
    private EquatableValue<Byte> bold = new EquatableValue<Byte>();

    /**
     * Set to true only in createDefaultInstance; when it is true, getTextStyle returns null and
     * the autofit getters skip the parent lookup. initDefaults and resetData set it back to false.
     */
    private boolean isDefault;

    /**
     * Built once when the class is initialized and returned by every getDefaultInstance call, so
     * any change to its values is seen by every caller.
     */
    private static final TextFrameEffectiveData DEFAULT_INSTANCE = createDefaultInstance();
    /**
     * A parentless instance whose only use in this class is as the receiver of getOrCreate in
     * getEffective2.
     */
    private static final TextFrameEffectiveData EMPTY_INSTANCE = new TextFrameEffectiveData(null);

    @Override
    public final ITextStyleEffectiveData getTextStyle() {
        // The default instance is built with a null format, so it returns null instead of casting
        // and calling into a missing parent.
        return !isDefault ? ((TextFrameFormatImpl) getParentObject()).getTextStyleInternal().getEffective() : null;
    }


    @Override
    public final double getMarginLeft() {

        // Unboxes the stored value; an instance that was never filled returns the NaN marker.
        return marginLeft.getValue().doubleValue();
    }


    @Override
    public final double getMarginRight() {

        return marginRight.getValue().doubleValue();
    }


    @Override
    public final double getMarginTop() {

        return marginTop.getValue().doubleValue();
    }


    @Override
    public final double getMarginBottom() {

        return marginBottom.getValue().doubleValue();
    }


    @Override
    public final boolean getWrapText() {

        // Only 1 reads as true; 0 and the unset marker -1 both give false.
        return wrapText.getValue().byteValue() == 1;
    }


    @Override
    public final byte getAnchoringType() {

        // Returns the raw byte, which is -1 while unset.
        return anchoringType.getValue().byteValue();
    }


    @Override
    public final boolean getCenterText() {

        return centerText.getValue().byteValue() == 1;
    }


    @Override
    public final byte getTextVerticalType() {

        return textVerticalType.getValue().byteValue();
    }


    @Override
    public final byte getAutofitType() {

        return autofitType.getValue().byteValue();
    }


    @Override
    public final int getColumnCount() {

        // Returns 0 while unset and 1 on the default instance.
        return columnCount.getValue().intValue();
    }


    @Override
    public final float getColumnSpacing() {

        // Narrowing keeps NaN as NaN, so an unset spacing still reads as NaN.
        return columnSpacing.getValue().floatValue();
    }


    final ThreeDFormatEffectiveData getThreeDFormat() {

        // Returns the live nested object, so changes made through it alter this instance.
        return threeDFormat;
    }


    final float getScaleFactor() {

        // Returns NaN while unset and 1.0 on the default instance.
        return scaleFactor.getValue().floatValue();
    }


    final float getBaselineOffset() {

        return baselineOffset.getValue().floatValue();
    }


    final byte getTextDirection() {

        // Returns the raw byte, which is -1 while unset.
        return textDirection.getValue().byteValue();
    }


    final boolean isUpright() {

        return upright.getValue().byteValue() == 1;
    }


    final boolean isBold() {

        return bold.getValue().byteValue() == 1;
    }


    /**
     * The font scale of normal autofit stored on the format (1 when none is stored or this is the
     * default instance).
     */
    final float getFontScale() {
        TextFrameFormatImpl format = isDefault ? null : (TextFrameFormatImpl) getParentObject();
        float value = format == null ? Float.NaN : format.getFitFontScale();
        // Example: a stored scale of 0.75 is returned as is, while NaN, meaning nothing stored,
        // becomes 1.0.
        return Float.isNaN(value) ? 1.0F : value;
    }


    /**
     * The line spacing reduction of normal autofit stored on the format (0 when none is stored).
     */
    final float getLineSpaceReduction() {
        TextFrameFormatImpl format = isDefault ? null : (TextFrameFormatImpl) getParentObject();
        float value = format == null ? Float.NaN : format.getFitSpacingReduction();
        // Example: a stored reduction of 0.2 is returned as is, while NaN becomes 0.
        return Float.isNaN(value) ? 0.0F : value;
    }


    /**
     * initDefaults runs after the field initializers, so the unset markers replace the empty EquatableValue
     * objects those initializers create.
     */
    TextFrameEffectiveData(TextFrameFormatImpl format) {
        // The format becomes the parent object that getTextStyle and the autofit getters later
        // cast back to TextFrameFormatImpl.
        super(format);

        initDefaults();
    }


    /**
     * Replaces every field with a new object, so any reference held to an old EquatableValue stops
     * tracking this instance; resetData keeps the existing objects.
     */
    private void initDefaults() {
        marginLeft = new EquatableValue<Double>(Double.NaN);
        marginRight = new EquatableValue<Double>(Double.NaN);
        marginTop = new EquatableValue<Double>(Double.NaN);
        marginBottom = new EquatableValue<Double>(Double.NaN);
        wrapText = new EquatableValue<Byte>((byte) -1);
        anchoringType = new EquatableValue<Byte>((byte) -1);
        centerText = new EquatableValue<Byte>((byte) -1);
        textVerticalType = new EquatableValue<Byte>((byte) -1);
        autofitType = new EquatableValue<Byte>((byte) -1);
        columnCount = new EquatableValue<Integer>(0);
        columnSpacing = new EquatableValue<Double>(Double.NaN);
        overflowType = new EquatableValue<Byte>((byte) -1);
        rotationAngle = new EquatableValue<Float>(Float.NaN);
        autoSize = new EquatableValue<Byte>((byte) -1);
        // The nested 3-D data starts with a null argument rather than this instance's format.
        threeDFormat = new ThreeDFormatEffectiveData(null);
        scaleFactor = new EquatableValue<Float>(Float.NaN);
        baselineOffset = new EquatableValue<Float>(Float.NaN);
        flipMode = new EquatableValue<Byte>((byte) -1);
        textDirection = new EquatableValue<Byte>((byte) -1);
        upright = new EquatableValue<Byte>((byte) -1);
        fitWidth = new EquatableValue<Byte>((byte) -1);
        kerning = new EquatableValue<Byte>((byte) -1);
        bold = new EquatableValue<Byte>((byte) -1);

        // createDefaultInstance sets the flag to true only after this constructor step has cleared
        // it.
        isDefault = false;
    }


    @Override
    void resetData() {
        // Same markers as initDefaults, but set on the existing EquatableValue objects instead of new ones.
        marginLeft.setValue(Double.NaN);
        marginRight.setValue(Double.NaN);
        marginTop.setValue(Double.NaN);
        marginBottom.setValue(Double.NaN);
        wrapText.setValue((byte) -1);
        anchoringType.setValue((byte) -1);
        centerText.setValue((byte) -1);
        textVerticalType.setValue((byte) -1);
        autofitType.setValue((byte) -1);
        columnCount.setValue(0);
        columnSpacing.setValue(Double.NaN);
        overflowType.setValue((byte) -1);
        rotationAngle.setValue(Float.NaN);
        autoSize.setValue((byte) -1);
        scaleFactor.setValue(Float.NaN);
        baselineOffset.setValue(Float.NaN);
        flipMode.setValue((byte) -1);
        textDirection.setValue((byte) -1);
        upright.setValue((byte) -1);
        fitWidth.setValue((byte) -1);
        kerning.setValue((byte) -1);
        bold.setValue((byte) -1);

        // threeDFormat is a nested object, not an EquatableValue, so it resets through its own method.
        threeDFormat.reset();

        // Clearing the flag makes a reset instance behave as a normal one in getTextStyle and the
        // autofit getters.
        isDefault = false;
    }


    /**
     * No field of this class holds colors or font data, and both resolve hooks are left empty.
     */
    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor) {
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
    }


    /**
     * Picks the object whose values this frame inherits. A frame on a geometry shape inherits from
     * the text frame of that shape's getMasterShape() when it is an AutoShape or SmartArtShape, and
     * gets the default otherwise. A table cell's frame always gets the default. An
     * IOverridableText parent supplies its own text block format.
     */
    TextFrameEffectiveData resolveFromParent(TextFrameFormatImpl textFrameFormatParent) {
        // The type of the format's container decides which branch runs.
        IPresentationComponent parent = textFrameFormatParent.getParent_IPresentationComponent();
        if (com.aspose.slides.internal.xmlnames.TypeCasts.is(parent, TextFrame.class)) {
            TextFrame textFrame = (TextFrame) parent;

            // Stays null when the frame's immediate parent is none of the three handled kinds, and
            // that null is returned to the caller.
            TextFrameEffectiveData result = null;

            if (com.aspose.slides.internal.xmlnames.TypeCasts.is(textFrame.getParent_Immediate(), GeometryShape.class)) {
                // as() gives null when the master shape is absent or not a GeometryShape, which
                // sends control to the default instance.
                GeometryShape geometryShape = com.aspose.slides.internal.xmlnames.TypeCasts.as(
                        ((GeometryShape) textFrame.getParent_Immediate()).getMasterShape(), GeometryShape.class);
                if (geometryShape != null) {
                    TextFrame textFrameParent = null;
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.is(geometryShape, AutoShape.class)) {
                        textFrameParent = ((AutoShape) geometryShape).getTextFrameInternal();
                    } else if (com.aspose.slides.internal.xmlnames.TypeCasts.is(geometryShape, SmartArtShape.class)) {
                        textFrameParent = ((SmartArtShape) geometryShape).getTextFrameInternal();
                    }

                    // A master that is a GeometryShape but neither an AutoShape nor a
                    // SmartArtShape leaves textFrameParent null and also falls back to the
                    // default.
                    result = textFrameParent != null ? textFrameParent.getFrameFormat().getEffectiveData() : getDefaultInstance();
                } else {
                    result = getDefaultInstance();
                }
            } else if (com.aspose.slides.internal.xmlnames.TypeCasts.is(textFrame.getParent_Immediate(), Cell.class)) {
                result = getDefaultInstance();
            } else if (com.aspose.slides.internal.xmlnames.TypeCasts.is(textFrame.getParent_Immediate(), IOverridableText.class)) {
                // The parent's text block format is cast to TextFrameFormatImpl so that its
                // effective data can be read.
                result = ((TextFrameFormatImpl) ((IOverridableText) textFrame.getParent_Immediate()).getTextFormat().getTextBlockFormat()).getEffectiveData();
            }

            return result;
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.is(parent, IFormattedTextContainer.class)) {
            IFormattedTextContainer textContainer = (IFormattedTextContainer) parent;
            Chart chart = (Chart) textContainer.getChart();

            throw new NotImplementedException();
        } else {
            if (parent == null) {
                throw new com.aspose.slides.exceptions.Exception("textFrameFormatParent must not be null");
            } else {
                throw new NotImplementedException();
            }
        }
    }


    /**
     * This is an instance method, but it returns the shared static object, so every instance gets
     * the same default.
     */
    TextFrameEffectiveData getDefaultInstance() {

        return DEFAULT_INSTANCE;
    }


    private static TextFrameEffectiveData createDefaultInstance() {
        // The constructor writes the unset markers first, and the setValueOnly calls below
        // overwrite them with the default values.
        TextFrameEffectiveData result = new TextFrameEffectiveData((TextFrameFormatImpl) null);

        // isDefault is set here, after the constructor cleared it, which marks only this one
        // shared object.
        result.isDefault = true;
        result.marginLeft.setValueOnly(7.2);
        result.marginRight.setValueOnly(7.2);
        result.marginTop.setValueOnly(3.6);
        result.marginBottom.setValueOnly(3.6);
        // wrapText is the only byte flag set to 1, so getWrapText is true on the default while
        // getCenterText, isUpright and isBold are false.
        result.wrapText.setValueOnly((byte) 1);
        result.anchoringType.setValueOnly((byte) 0);
        result.centerText.setValueOnly((byte) 0);
        result.textVerticalType.setValueOnly((byte) 0);
        result.autofitType.setValueOnly((byte) 0);
        // A column count of 1 and a scale factor of 1.0 are the only non-zero defaults besides the
        // margins and wrapText.
        result.columnCount.setValueOnly(1);
        result.columnSpacing.setValueOnly(0.0);
        result.overflowType.setValueOnly((byte) 0);
        result.rotationAngle.setValueOnly(0.0f);
        result.autoSize.setValueOnly((byte) 0);
        // Only the stateVisible value of the nested 3-D data is given a default here.
        result.threeDFormat.stateVisible.setValueOnly((byte) 0);
        result.scaleFactor.setValueOnly(1.0f);
        result.baselineOffset.setValueOnly(0.0f);
        result.flipMode.setValueOnly((byte) 0);
        result.textDirection.setValueOnly((byte) 0);
        result.upright.setValueOnly((byte) 0);
        result.fitWidth.setValueOnly((byte) 0);
        result.kerning.setValueOnly((byte) 0);
        result.bold.setValueOnly((byte) 0);

        return result;
    }


    /**
     * Copies every field from copySource. threeDFormat is copied through its own method rather
     * than as an EquatableValue.
     */
    void copyFrom(TextFrameEffectiveData copySource) {
        // isDefault is not copied, so copying the default instance into another instance leaves
        // the target marked as not default.
        marginLeft.copyValueFrom(copySource.marginLeft.copy());
        marginRight.copyValueFrom(copySource.marginRight.copy());
        marginTop.copyValueFrom(copySource.marginTop.copy());
        marginBottom.copyValueFrom(copySource.marginBottom.copy());
        wrapText.copyValueFrom(copySource.wrapText.copy());
        anchoringType.copyValueFrom(copySource.anchoringType.copy());
        centerText.copyValueFrom(copySource.centerText.copy());
        textVerticalType.copyValueFrom(copySource.textVerticalType.copy());
        autofitType.copyValueFrom(copySource.autofitType.copy());
        columnCount.copyValueFrom(copySource.columnCount.copy());
        columnSpacing.copyValueFrom(copySource.columnSpacing.copy());
        overflowType.copyValueFrom(copySource.overflowType.copy());
        rotationAngle.copyValueFrom(copySource.rotationAngle.copy());
        autoSize.copyValueFrom(copySource.autoSize.copy());

        threeDFormat.copyFrom(copySource.threeDFormat);

        scaleFactor.copyValueFrom(copySource.scaleFactor.copy());
        baselineOffset.copyValueFrom(copySource.baselineOffset.copy());
        flipMode.copyValueFrom(copySource.flipMode.copy());
        textDirection.copyValueFrom(copySource.textDirection.copy());
        upright.copyValueFrom(copySource.upright.copy());
        fitWidth.copyValueFrom(copySource.fitWidth.copy());
        kerning.copyValueFrom(copySource.kerning.copy());
        bold.copyValueFrom(copySource.bold.copy());
    }


    void loadFrom(TextFrameFormatImpl format) {
        // The base class's loadSource runs before any field is read from the format.
        super.loadSource(format);

        // cell is non-null only when the format belongs to a TextFrame whose immediate parent is a
        // table Cell.
        TextFrame textFrame = com.aspose.slides.internal.xmlnames.TypeCasts.as(format.getParent_Immediate(), TextFrame.class);
        Cell cell = textFrame != null ? com.aspose.slides.internal.xmlnames.TypeCasts.as(textFrame.getParent_Immediate(), Cell.class) : null;

        marginLeft.setValueIfChanged(format, format.getMarginLeft());
        marginRight.setValueIfChanged(format, format.getMarginRight());
        marginTop.setValueIfChanged(format, format.getMarginTop());
        marginBottom.setValueIfChanged(format, format.getMarginBottom());
        wrapText.setValueIfChanged(format, format.getWrapText());
        anchoringType.setValueIfChanged(format, format.getAnchoringType());
        if (cell != null) {
            // The cell's anchor type is applied after the format's value, with the cell passed as
            // the source.
            anchoringType.setValueIfChanged(cell, cell.getTextAnchorType());
        }
        centerText.setValueIfChanged(format, format.getCenterText());
        if (cell != null) {
            // The cell's boolean anchor-center flag becomes the 1 or 0 byte that getCenterText
            // compares against 1.
            centerText.setValueIfChanged(cell, (byte) (cell.getAnchorCenter() ? 1 : 0));
        }
        textVerticalType.setValueIfChanged(format, format.getTextVerticalType());
        autofitType.setValueIfChanged(format, format.getAutofitType());
        columnCount.setValueIfChanged(format, format.getColumnCount());
        columnSpacing.setValueIfChanged(format, format.getColumnSpacing());
        // Several fields take values from format getters with other names: overflowType from
        // getTextDirection and autoSize from getTextOrientation, and further down scaleFactor,
        // baselineOffset, flipMode, textDirection, upright, fitWidth and bold from line spacing,
        // paragraph spacing, vertical and horizontal alignment, indent level, bullet type and
        // underline type.
        overflowType.setValueIfChanged(format, format.getTextDirection());
        rotationAngle.setValueIfChanged(format, format.getRotationAngle());
        autoSize.setValueIfChanged(format, format.getTextOrientation());

        // The nested 3-D data loads from the format's 3-D format, which is cast to
        // ThreeDFormatImpl.
        threeDFormat.loadFrom((ThreeDFormatImpl) format.getThreeDFormat());

        scaleFactor.setValueIfChanged(format, format.getLineSpacing());
        baselineOffset.setValueIfChanged(format, format.getParagraphSpacing());
        flipMode.setValueIfChanged(format, format.getVerticalAlignment());
        textDirection.setValueIfChanged(format, format.getHorizontalAlignment());
        upright.setValueIfChanged(format, format.getIndentLevel());
        fitWidth.setValueIfChanged(format, format.getBulletType());
        // Stored inverted: 0 when isSuperscript() is true, 1 otherwise.
        kerning.setValueIfChanged(format, (byte) (format.isSuperscript() ? 0 : 1));
        bold.setValueIfChanged(format, format.getUnderlineType());
    }


    boolean isEqualTo(TextFrameEffectiveData other) {
        // A null argument is never equal, even when this is the default instance.
        if (other == null) {
            return false;
        }

        // The same reference returns true without comparing any fields.
        if (ObjectUtil.referenceEquals(this, other)) {
            return true;
        }

        // Compares every EquatableValue by value and threeDFormat through its own isEqualTo;
        // isDefault is not compared, so a loaded instance holding the default values equals the
        // default instance.
        return EquatableValue.areValuesEqual(marginLeft, other.marginLeft)
                && EquatableValue.areValuesEqual(marginRight, other.marginRight)
                && EquatableValue.areValuesEqual(marginTop, other.marginTop)
                && EquatableValue.areValuesEqual(marginBottom, other.marginBottom)
                && EquatableValue.areValuesEqual(wrapText, other.wrapText)
                && EquatableValue.areValuesEqual(anchoringType, other.anchoringType)
                && EquatableValue.areValuesEqual(centerText, other.centerText)
                && EquatableValue.areValuesEqual(textVerticalType, other.textVerticalType)
                && EquatableValue.areValuesEqual(autofitType, other.autofitType)
                && EquatableValue.areValuesEqual(columnCount, other.columnCount)
                && EquatableValue.areValuesEqual(columnSpacing, other.columnSpacing)
                && EquatableValue.areValuesEqual(overflowType, other.overflowType)
                && EquatableValue.areValuesEqual(rotationAngle, other.rotationAngle)
                && EquatableValue.areValuesEqual(autoSize, other.autoSize)
                && threeDFormat.isEqualTo(other.threeDFormat)
                && EquatableValue.areValuesEqual(scaleFactor, other.scaleFactor)
                && EquatableValue.areValuesEqual(baselineOffset, other.baselineOffset)
                && EquatableValue.areValuesEqual(flipMode, other.flipMode)
                && EquatableValue.areValuesEqual(textDirection, other.textDirection)
                && EquatableValue.areValuesEqual(upright, other.upright)
                && EquatableValue.areValuesEqual(fitWidth, other.fitWidth)
                && EquatableValue.areValuesEqual(kerning, other.kerning)
                && EquatableValue.areValuesEqual(bold, other.bold);
    }


    static TextFrameEffectiveData getEffective2(TextFrameFormatImpl textFrameFormatParent) {
        // Looks up or builds the data for textFrameFormatParent through getOrCreate on the shared
        // EMPTY_INSTANCE; the callback supplies a fresh parentless instance and a fixed string id
        // for that factory.
        return (TextFrameEffectiveData) EMPTY_INSTANCE.getOrCreate(textFrameFormatParent,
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
        // Each call returns a new instance with the unset markers and no parent format.
        return new TextFrameEffectiveData(null);
    }

    /*
     * 	Overrides methods for resolving EffectiveData.
     */

    @Override
    AccessibleEffectiveData getInheritedData(Object parent) {
        // Base-class hook; the parent must be a TextFrameFormatImpl, and any other type fails the
        // cast before resolution starts.
        return resolveFromParent((TextFrameFormatImpl) parent);
    }


    @Override
    AccessibleEffectiveData getEmptyInstance() {
        // The base class gets the shared default with filled-in values, not a blank instance with
        // unset markers.
        return getDefaultInstance();
    }


    @Override
    boolean equalsOther(BaseEffectiveData other) {
        // other must be a TextFrameEffectiveData, because a different BaseEffectiveData subtype
        // fails the cast; a null passes the cast and isEqualTo returns false.
        return isEqualTo((TextFrameEffectiveData) other);
    }


    @Override
    void loadSource(Object format) {
        // The cast requires a TextFrameFormatImpl, and loadFrom then calls the base loadSource
        // through super.
        loadFrom((TextFrameFormatImpl) format);
    }


    @Override
    void copyFromOther(BaseEffectiveData other) {
        // The cast requires a TextFrameEffectiveData; copyFrom reads its fields directly, so a
        // null source fails there.
        copyFrom((TextFrameEffectiveData) other);
    }


}
