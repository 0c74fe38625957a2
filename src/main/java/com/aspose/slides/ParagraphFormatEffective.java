/*
 * Holds the resolved paragraph formatting for one paragraph or text-style level: bullet, depth,
 * alignment, spacing, line-break flags, margins, indent, tab stops, font alignment and a default
 * portion format. Each scalar lives in an EquatableValue whose sentinel (-1, or NaN for floats)
 * means unset. loadFrom overlays a ParagraphFormatImpl's own values, and applyStyleFonts layers in
 * fonts and colours from a shape style or a table-cell style. resolveEffective chooses which
 * effective data a format inherits from, and shared static instances supply either full defaults
 * or an all-unset starting point. The Object-typed overrides at the end cast their argument and
 * forward to the typed methods.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.NotImplementedException;

class ParagraphFormatEffective extends AccessibleEffectiveData implements IParagraphFormatEffectiveData {

    /**
     * Wraps a paragraph format; initFields then puts every value into its unset state.
     */
    ParagraphFormatEffective(ParagraphFormatImpl paragraphFormat) {
        super(paragraphFormat);
        initFields();
    }

    /**
     * Wraps a text-style level instead of a paragraph format; the starting state is the same unset
     * one.
     */
    ParagraphFormatEffective(TextStyleEffective levelAsStyle) {
        super(levelAsStyle);
        initFields();
    }

    /**
     * Field initializers run before the constructor body, so the holders built here replace those
     * declared with the fields. Shorts, ints and bytes start at -1 and floats at NaN. The tab list
     * starts empty, and the bullet source and default portion format are new objects tied to this
     * instance.
     */
    final void initFields() {
        bullet = new IBulletSource(this);
        depth = new EquatableValue<Short>(Short.valueOf((short) -1));
        alignment = new EquatableValue<Integer>(Integer.valueOf(-1));
        spaceWithin = new EquatableValue<Float>(Float.valueOf(Float.NaN));
        spaceBefore = new EquatableValue<Float>(Float.valueOf(Float.NaN));
        spaceAfter = new EquatableValue<Float>(Float.valueOf(Float.NaN));
        eastAsianLineBreak = new EquatableValue<Byte>(Byte.valueOf((byte) -1));
        rightToLeft = new EquatableValue<Byte>(Byte.valueOf((byte) -1));
        latinLineBreak = new EquatableValue<Byte>(Byte.valueOf((byte) -1));
        hangingPunctuation = new EquatableValue<Byte>(Byte.valueOf((byte) -1));
        marginLeft = new EquatableValue<Float>(Float.valueOf(Float.NaN));
        marginRight = new EquatableValue<Float>(Float.valueOf(Float.NaN));
        indent = new EquatableValue<Float>(Float.valueOf(Float.NaN));
        defaultTabSize = new EquatableValue<Float>(Float.valueOf(Float.NaN));
        tabs = new SortedList<Double, TabEffectiveData>();
        fontAlignment = new EquatableValue<Integer>(Integer.valueOf(-1));
        defaultPortionFormat = new PortionFormatEffectiveData(this);
    }

    @Override
    void reset() {
        bullet.reset();
        depth.setValue((short) -1);
        alignment.setValue(-1);
        spaceWithin.setValue(Float.NaN);
        spaceBefore.setValue(Float.NaN);
        spaceAfter.setValue(Float.NaN);
        eastAsianLineBreak.setValue((byte) -1);
        rightToLeft.setValue((byte) -1);
        latinLineBreak.setValue((byte) -1);
        hangingPunctuation.setValue((byte) -1);
        marginLeft.setValue(Float.NaN);
        marginRight.setValue(Float.NaN);
        indent.setValue(Float.NaN);
        defaultTabSize.setValue(Float.NaN);
        tabs.clear();
        fontAlignment.setValue(-1);
        defaultPortionFormat.reset();
    }

    public final IBulletFormatEffectiveData getBullet() {
        return bullet;
    }

    public final short getDepth() {
        return depth.getValue();
    }

    public final int getAlignment() {
        return alignment.getValue();
    }

    /**
     * Stored line spacing, without the text-frame adjustment that getSpaceWithin applies.
     */
    final float getRawSpaceWithin() {
        return spaceWithin.getValue();
    }

    /**
     * Adjusts the stored line spacing only when a format is attached, that format's parent is a
     * Paragraph, the value is at least 0, and the frame's autofit type is 1. Every other case
     * returns the stored value as is.
     */
    public final float getSpaceWithin() {
        if (getFormat() == null) {
            return spaceWithin.getValue();
        }

        Paragraph paragraph = com.aspose.slides.internal.xmlnames.TypeCasts.cast(((ParagraphFormatImpl) getFormat()).getParent_IPresentationComponent(), Paragraph.class);
        // NaN, meaning unset, fails the >= 0 test just as a negative value does, so both come back
        // unchanged.
        if (paragraph == null || !(spaceWithin.getValue() >= 0)) {
            return spaceWithin.getValue();
        }

        TextFrameEffectiveData textFrameEffective = paragraph.getParentCollection().getTextFrame().getFrameFormat().getEffectiveData();
        // The baseline offset times 100 is subtracted, and the result is passed to clamp with
        // bounds 0 and positive infinity. For example, 100 with an offset of 0.2 becomes 80, while
        // 10 with the same offset gives -10 before clamping.
        if (textFrameEffective.getAutofitType() == 1) {
            float baselineOffset = textFrameEffective.getBaselineOffset();
            return com.aspose.slides.internal.markup.ExceptionLogger.clamp(spaceWithin.getValue() - baselineOffset * 100, 0, Float.POSITIVE_INFINITY);
        }

        return spaceWithin.getValue();
    }

    public final float getSpaceBefore() {
        return spaceBefore.getValue();
    }

    public final float getSpaceAfter() {
        return spaceAfter.getValue();
    }

    /**
     * The flags are stored as bytes with -1 for unset. Only 1 reads as true, so both unset and 0
     * read as false.
     */
    public final boolean getEastAsianLineBreak() {
        return eastAsianLineBreak.getValue() == 1;
    }

    public final boolean getRightToLeft() {
        return rightToLeft.getValue() == 1;
    }

    public final boolean getLatinLineBreak() {
        return latinLineBreak.getValue() == 1;
    }

    public final boolean getHangingPunctuation() {
        return hangingPunctuation.getValue() == 1;
    }

    public final float getMarginLeft() {
        return marginLeft.getValue();
    }

    public final float getMarginRight() {
        return marginRight.getValue();
    }

    public final float getIndent() {
        return indent.getValue();
    }

    public final float getDefaultTabSize() {
        return defaultTabSize.getValue();
    }

    /**
     * Builds a new array on each call, in the tab list's value order. Replacing array slots leaves
     * the stored list alone, but the elements are the stored TabEffectiveData objects themselves.
     */
    public final ITabEffectiveData[] getTabs() {
        ITabEffectiveData[] result = new ITabEffectiveData[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            result[i] = tabs.getValues().get_Item(i);
        }
        return result;
    }

    public final int getFontAlignment() {
        return fontAlignment.getValue();
    }

    public final IPortionFormatEffectiveData getDefaultPortionFormat() {
        return defaultPortionFormat;
    }

    IBulletSource bullet;
    /**
     * initFields replaces each of these holders during construction, and reset reuses them.
     */
    EquatableValue<Short> depth = new EquatableValue<Short>();
    EquatableValue<Integer> alignment = new EquatableValue<Integer>();
    EquatableValue<Float> spaceWithin = new EquatableValue<Float>();
    EquatableValue<Float> spaceBefore = new EquatableValue<Float>();
    EquatableValue<Float> spaceAfter = new EquatableValue<Float>();
    EquatableValue<Byte> eastAsianLineBreak = new EquatableValue<Byte>();
    EquatableValue<Byte> rightToLeft = new EquatableValue<Byte>();
    EquatableValue<Byte> latinLineBreak = new EquatableValue<Byte>();
    EquatableValue<Byte> hangingPunctuation = new EquatableValue<Byte>();
    EquatableValue<Float> marginLeft = new EquatableValue<Float>();
    EquatableValue<Float> marginRight = new EquatableValue<Float>();
    EquatableValue<Float> indent = new EquatableValue<Float>();
    EquatableValue<Float> defaultTabSize = new EquatableValue<Float>();
    /**
     * Tab stops keyed by their position as a Double. copyFrom and loadFrom both rebuild entries
     * under that key.
     */
    SortedList<Double, TabEffectiveData> tabs;
    EquatableValue<Integer> fontAlignment = new EquatableValue<Integer>();
    PortionFormatEffectiveData defaultPortionFormat;

    /**
     * Picks the effective data to inherit from by the kind of the format's parent, and the first
     * matching kind wins. A format with no parent gets the shared defaults.
     */
    ParagraphFormatEffective resolveEffective(ParagraphFormatImpl format) {
        IPresentationComponent parent = format.getParent_IPresentationComponent();
        if (parent == null) {
            return getDefaults();
        }

        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(parent, Paragraph.class)) {
            Paragraph paragraph = (Paragraph) parent;
            ITextFrame tf = paragraph.getParentCollection().getTextFrame();
            ITextStyleEffectiveData textStyle = ((TextStyleImpl) tf.getTextFrameFormat().getTextStyle()).getEffectiveData();
            // Negative depths map to level 0. A depth of -1 reads level 0, and a depth of 2 reads
            // level 2.
            ParagraphFormatEffective result = (ParagraphFormatEffective) textStyle.getLevel(paragraph.getParagraphFormat().getDepth() > 0 ? paragraph.getParagraphFormat().getDepth() : 0);
            return result;
        }

        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(parent, Field.class)) {
            Field parentField = (Field) (Object) parent;
            // A field's paragraph always inherits from level 0 of its frame's text style.
            return (ParagraphFormatEffective) parentField.getTextFrame().getFrameFormat().getTextStyleInternal().getEffectiveData().getLevel(0);
        }

        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(parent, IFormattedTextContainer.class)) {
            IFormattedTextContainer container = (IFormattedTextContainer) parent;
            IParagraphFormat format0 = container.getTextFormat().getParagraphFormat();
            // Another text container supplies its own paragraph format's effective data.
            return ((ParagraphFormatImpl) format0).getEffectiveData();
        }
        // Parents of any other kind end in NotImplementedException.
        throw new NotImplementedException();
    }

    /**
     * Built once when the class loads; getDefaults returns this same instance, so any change to it
     * would be seen by every caller.
     */
    private static final ParagraphFormatEffective defaults = createDefaults();

    ParagraphFormatEffective getDefaults() {
        return defaults;
    }

    /**
     * Full default values: depth, alignment, spacing before and after, the flags, margins, indent
     * and font alignment are 0, line spacing is 100, and the default tab size is 72.
     */
    private static ParagraphFormatEffective createDefaults() {
        ParagraphFormatEffective result = new ParagraphFormatEffective((ParagraphFormatImpl) null);
        // Replaces the bullet source that initFields built with a default one.
        result.bullet = IBulletSource.createDefaultSource();
        result.depth.setValueOnly((short) 0);
        result.alignment.setValueOnly(0);
        result.spaceWithin.setValueOnly(100.0F);
        result.spaceBefore.setValueOnly(0.0F);
        result.spaceAfter.setValueOnly(0.0F);
        result.eastAsianLineBreak.setValueOnly((byte) 0);
        result.rightToLeft.setValueOnly((byte) 0);
        result.latinLineBreak.setValueOnly((byte) 0);
        result.hangingPunctuation.setValueOnly((byte) 0);
        result.marginLeft.setValueOnly(0.0F);
        result.marginRight.setValueOnly(0.0F);
        result.indent.setValueOnly(0.0F);
        result.defaultTabSize.setValueOnly(72.0F);
        result.fontAlignment.setValueOnly(0);
        result.defaultPortionFormat = PortionFormatEffectiveData.newDefault();
        return result;
    }

    /**
     * An all-unset instance, shared through getEmpty.
     */
    private static final ParagraphFormatEffective empty = createUnset();

    static ParagraphFormatEffective getEmpty() {
        return empty;
    }

    private static ParagraphFormatEffective createUnset() {
        ParagraphFormatEffective result = new ParagraphFormatEffective((ParagraphFormatImpl) null);
        return result;
    }

    /**
     * Starts from a fresh createDefaults result, not the shared instance, so swapping the portion
     * defaults here leaves the shared defaults untouched.
     */
    static ParagraphFormatEffective createDefaultsFromStyle() {
        ParagraphFormatEffective result = ParagraphFormatEffective.createDefaults();
        result.defaultPortionFormat = PortionFormatEffectiveData.buildSmallDefault();
        return result;
    }

    /**
     * Same as the style variant, but the portion defaults come from buildMinorFontDefault.
     */
    static ParagraphFormatEffective createDefaultsFromTheme() {
        ParagraphFormatEffective result = ParagraphFormatEffective.createDefaults();
        result.defaultPortionFormat = PortionFormatEffectiveData.buildMinorFontDefault();
        return result;
    }

    /**
     * Copies every value from other. Scalars go through copy(), and tabs are rebuilt as new
     * TabEffectiveData objects, so the two instances share no tab objects afterwards.
     */
    void copyFrom(ParagraphFormatEffective other) {
        bullet.copyFrom(other.bullet);
        depth.copyValueFrom(other.depth.copy());
        alignment.copyValueFrom(other.alignment.copy());
        spaceWithin.copyValueFrom(other.spaceWithin.copy());
        spaceBefore.copyValueFrom(other.spaceBefore.copy());
        spaceAfter.copyValueFrom(other.spaceAfter.copy());
        eastAsianLineBreak.copyValueFrom(other.eastAsianLineBreak.copy());
        rightToLeft.copyValueFrom(other.rightToLeft.copy());
        latinLineBreak.copyValueFrom(other.latinLineBreak.copy());
        hangingPunctuation.copyValueFrom(other.hangingPunctuation.copy());
        marginLeft.copyValueFrom(other.marginLeft.copy());
        marginRight.copyValueFrom(other.marginRight.copy());
        indent.copyValueFrom(other.indent.copy());
        defaultTabSize.copyValueFrom(other.defaultTabSize.copy());
        // The tab list is cleared first, so a tab that exists only in this instance does not
        // survive the copy.
        tabs.clear();
        for (KeyValuePair<Double, TabEffectiveData> current : other.tabs) {
            TabEffectiveData c = new TabEffectiveData();
            c.copyFrom(current.getValue());
            tabs.addItem(Double.valueOf(c.getPosition()), c);
        }
        fontAlignment.copyValueFrom(other.fontAlignment.copy());
        defaultPortionFormat.copyFrom(other.defaultPortionFormat);
    }

    /**
     * Runs the base applyFormat first, then layers in shape-style fonts and colour and table-cell
     * style text settings. It returns true if either source set something that counts as a change.
     */
    boolean applyStyleFonts(ParagraphFormatImpl paragraph) {
        boolean changed = false;
        super.applyFormat(paragraph);

        Paragraph p = com.aspose.slides.internal.xmlnames.TypeCasts.cast(paragraph.getParent_IPresentationComponent(), Paragraph.class);
        // A non-paragraph parent leaves p null, and that null flows through shape, tf and
        // tempParagraphFormat so the shape-style branch is skipped.
        GeometryShape shape = p == null ? null : com.aspose.slides.internal.xmlnames.TypeCasts.cast(p.getParentCollection().getTextFrame().getParent_Immediate(), GeometryShape.class);
        TextFrame tf = p == null ? null : p.getParentCollection().getTextFrame();
        IParagraphFormat tempParagraphFormat = tf == null ? null : tf.getTextFrameFormat().getTextStyle().getLevel(p.getParagraphFormat().getDepth());
        // The shape style is used only when the frame's own text style gives no format for the
        // paragraph's depth.
        if (shape != null && shape.getShapeStyle() != null && tempParagraphFormat == null) {
            IShapeStyle shapeStyle = shape.getShapeStyle();
            IThemeEffectiveData theme = paragraph.getSlide().createThemeEffective();
            IFontsEffectiveData fonts = null;
            // A font collection index of 1 selects the theme's minor fonts and 2 selects the major
            // fonts. Any other index selects none, so only the colour below can apply.
            switch (shapeStyle.getFontCollectionIndex()) {
                case 1:
                    fonts = theme.getFontScheme().getMinor();
                    break;
                case 2:
                    fonts = theme.getFontScheme().getMajor();
                    break;
                default:
                    break;
            }

            // The shape style's text colour (fontRef colour) goes with its fonts.
            if (shapeStyle.getFontColor().getColorType() != -1)
                defaultPortionFormat.fillFormat.setFillType(FillType.Solid);
            // The colour is set only under the same non -1 test that switched the fill to solid.
            // It does not mark the result as changed.
            defaultPortionFormat.fillFormat.getSolidFillColor().setColorIf(shapeStyle.getFontColor().getColorType() != -1,
                    (ColorFormatImpl) shapeStyle.getFontColor());

            // All three script fonts come from the same theme font set, with the shape style
            // passed as their source.
            if (fonts != null) {
                defaultPortionFormat.latinFont.setValueIfChanged(com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape.getShapeStyle(), ShapeStyle.class), com.aspose.slides.internal.xmlnames.TypeCasts.cast(fonts.getLatinFont(), FontData.class));
                defaultPortionFormat.eastAsianFont.setValueIfChanged(com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape.getShapeStyle(), ShapeStyle.class), com.aspose.slides.internal.xmlnames.TypeCasts.cast(fonts.getEastAsianFont(), FontData.class));
                defaultPortionFormat.complexScriptFont.setValueIfChanged(com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape.getShapeStyle(), ShapeStyle.class), com.aspose.slides.internal.xmlnames.TypeCasts.cast(fonts.getComplexScriptFont(), FontData.class));
                changed = true;
            }
        }

        // Cell styling runs after the shape-style step, so for the fields both steps touch, the
        // cell's values are applied last.
        if (paragraph.getCell() != null) {
            Cell cell = paragraph.getCell();
            // The text style that the table style gives the cell by its place in the table.
            TableStyleTextStyle cellStyle = cell != null ? cell.getLayoutCache().getTextStyle() : null;
            if (cellStyle != null) {
                // A -1 bold or italic value from the cell style leaves the inherited setting in
                // place.
                defaultPortionFormat.fontBold.setValueIf(cellStyle.getFontBold() != -1, cell,
                        cellStyle.getFontBold());

                defaultPortionFormat.fontItalic.setValueIf(cellStyle.getFontItalic() != -1, cell,
                        cellStyle.getFontItalic());

                // A colour kind of 0 means the cell style gives no text colour, so fill and colour
                // are left as they are.
                if (cellStyle.getColorKind() != 0)
                    defaultPortionFormat.fillFormat.setFillType(FillType.Solid);
                defaultPortionFormat.fillFormat.getSolidFillColor().setColorIf(cellStyle.getColorKind() != 0,
                        cellStyle.getTextColor());

                IThemeEffectiveData theme = paragraph.getSlide().createThemeEffective();
                IFontsEffectiveData fonts = null;
                // Uses the same mapping as the shape-style switch: 1 selects minor fonts, 2
                // selects major fonts, and anything else sets no fonts.
                switch (cellStyle.getFontRefIndex()) {
                    case 1:
                        fonts = theme.getFontScheme().getMinor();
                        break;
                    case 2:
                        fonts = theme.getFontScheme().getMajor();
                        break;
                    default:
                        break;
                }

                if (fonts != null) {
                    defaultPortionFormat.latinFont.setValueIfChanged(cell, com.aspose.slides.internal.xmlnames.TypeCasts.cast(fonts.getLatinFont(), FontData.class));
                    defaultPortionFormat.eastAsianFont.setValueIfChanged(cell, com.aspose.slides.internal.xmlnames.TypeCasts.cast(fonts.getEastAsianFont(), FontData.class));
                    defaultPortionFormat.complexScriptFont.setValueIfChanged(cell, com.aspose.slides.internal.xmlnames.TypeCasts.cast(fonts.getComplexScriptFont(), FontData.class));
                }

                // A found cell style marks the result changed even when none of its settings was
                // applied.
                changed = true;
            }
        }

        return changed;
    }

    /**
     * Overlays this paragraph's own values through setValueIfChanged with the paragraph as source.
     * Each holder's own logic decides what counts as a change. The default portion format is then
     * filled from the paragraph's portion format.
     */
    void loadFrom(ParagraphFormatImpl paragraph) {
        super.loadFrom(paragraph);
        bullet.loadFrom(paragraph.getBulletFormat());
        depth.setValueIfChanged(paragraph, paragraph.getDepthRaw());
        alignment.setValueIfChanged(paragraph, paragraph.getAlignment());
        spaceWithin.setValueIfChanged(paragraph, paragraph.getSpaceWithin());
        spaceBefore.setValueIfChanged(paragraph, paragraph.getSpaceBefore());
        spaceAfter.setValueIfChanged(paragraph, paragraph.getSpaceAfter());
        eastAsianLineBreak.setValueIfChanged(paragraph, paragraph.getEastAsianLineBreak());
        rightToLeft.setValueIfChanged(paragraph, paragraph.getRightToLeft());
        latinLineBreak.setValueIfChanged(paragraph, paragraph.getLatinLineBreak());
        hangingPunctuation.setValueIfChanged(paragraph, paragraph.getHangingPunctuation());
        marginLeft.setValueIfChanged(paragraph, paragraph.getMarginLeft());
        marginRight.setValueIfChanged(paragraph, paragraph.getMarginRight());
        indent.setValueIfChanged(paragraph, paragraph.getIndent());
        defaultTabSize.setValueIfChanged(paragraph, paragraph.getDefaultTabSize());
        // Tabs are replaced only when the paragraph defines at least one. With none, the inherited
        // tab stops stay in place.
        if (paragraph.getTabCount() > 0) {
            tabs.clear();
            for (int i = 0; i < paragraph.getTabCount(); i++) {
                TabEffectiveData c = new TabEffectiveData();
                c.loadFrom((Tab) paragraph.getTabs().get_Item(i));
                tabs.addItem(Double.valueOf(c.getPosition()), c);
            }
        }
        fontAlignment.setValueIfChanged(paragraph, paragraph.getFontAlignment());
        defaultPortionFormat.fillFrom(paragraph.getPortionFormatInternal());
    }

    /**
     * Only the bullet is compared. When it reports a change, the whole format is reapplied through
     * applyFormat, and withDefaults is passed on to the bullet's check.
     */
    boolean applyIfChanged(ParagraphFormatImpl paragraph, boolean withDefaults) {
        boolean changed = false;
        changed |= bullet.applyIfChanged(paragraph.getBulletFormat(), withDefaults);
        if (changed) {
            applyFormat(paragraph);
        }
        return changed;
    }

    @Override
    void resolveStyledColors(IBaseSlide parent, FormatColorPair styleColor) {
        bullet.resolveStyledColors(parent, styleColor);
        for (TabEffectiveData tab : tabs.getValues()) {
            tab.resolveStyledColors(parent, styleColor);
        }
        defaultPortionFormat.resolveStyledColors(parent, styleColor);
    }

    @Override
    void resolveFontDatas(IBaseSlide parent) {
        bullet.resolveFontDatas(parent);
        for (TabEffectiveData tab : tabs.getValues()) {
            tab.resolveFontDatas(parent);
        }
        defaultPortionFormat.resolveFontDatas(parent);
    }

    /**
     * Compares by value. A null other gives false, and the same reference gives true without
     * checking any field.
     */
    boolean isSameAs(ParagraphFormatEffective other) {
        if (other == null) {
            return false;
        }

        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, other)) {
            return true;
        }

        // Different tab counts settle the answer before any key lookups are made.
        if (tabs.size() != other.tabs.size()) {
            return false;
        }

        // Each key must exist in both lists with equal tab data. The check runs in both
        // directions, so a key present on only one side causes a false result.
        for (double key : tabs.getKeys()) {
            if (!other.tabs.containsKey(key) || !tabs.get_Item(key).equalsTabData(other.tabs.get_Item(key)))
                return false;
        }

        for (double key : other.tabs.getKeys()) {
            if (!tabs.containsKey(key) || !other.tabs.get_Item(key).equalsTabData(tabs.get_Item(key)))
                return false;
        }

        // The bullet is compared next, then every scalar holder, and finally the default portion
        // format. The first difference found returns false.
        if (!bullet.isEqualTo(other.bullet))
            return false;

        if (!EquatableValue.areValuesEqual(depth, other.depth) || !EquatableValue.areValuesEqual(alignment, other.alignment)
                || !EquatableValue.areValuesEqual(spaceWithin, other.spaceWithin) || !EquatableValue.areValuesEqual(spaceBefore, other.spaceBefore)
                || !EquatableValue.areValuesEqual(spaceAfter, other.spaceAfter) || !EquatableValue.areValuesEqual(eastAsianLineBreak, other.eastAsianLineBreak)
                || !EquatableValue.areValuesEqual(rightToLeft, other.rightToLeft) || !EquatableValue.areValuesEqual(latinLineBreak, other.latinLineBreak)
                || !EquatableValue.areValuesEqual(hangingPunctuation, other.hangingPunctuation) || !EquatableValue.areValuesEqual(marginLeft, other.marginLeft)
                || !EquatableValue.areValuesEqual(marginRight, other.marginRight) || !EquatableValue.areValuesEqual(indent, other.indent)
                || !EquatableValue.areValuesEqual(defaultTabSize, other.defaultTabSize) || !EquatableValue.areValuesEqual(fontAlignment, other.fontAlignment)) {
            return false;
        }

        if (!defaultPortionFormat.isEqualTo(other.defaultPortionFormat))
            return false;

        return true;
    }

    /**
     * Holder for the effective-data cache used by getCached. The instance itself starts with every
     * value unset.
     */
    private static final ParagraphFormatEffective cachedEmpty = new ParagraphFormatEffective((ParagraphFormatImpl) null);

    /**
     * Asks the cache through cachedEmpty for the data tied to format. It passes a factory that
     * builds an unset instance, identified by the string id, and the constant 1.
     */
    static ParagraphFormatEffective getCached(ParagraphFormatImpl format) {
        return (ParagraphFormatEffective) cachedEmpty.getOrCreate(
                format,
                new EffectiveDataCache.CreateEmptyEffective() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.ParagraphFormatEffectiveData.CreateEmpty()";
                    }

                    public ParagraphFormatEffective create() {
                        return ParagraphFormatEffective.createEmpty();
                    }

                    @Override
                    public Object invoke() {
                        return create();
                    }
                },
                1);
    }

    private static ParagraphFormatEffective createEmpty() {
        return new ParagraphFormatEffective((ParagraphFormatImpl) null);
    }

    @Override
    AccessibleEffectiveData resolveEffective(Object o) {
        return resolveEffective((ParagraphFormatImpl) o);
    }

    @Override
    AccessibleEffectiveData getDefaultEffective() {
        return getDefaults();
    }

    @Override
    boolean isSameAs(BaseEffectiveData data) {
        return isSameAs((ParagraphFormatEffective) data);
    }

    @Override
    boolean applyIfChanged(Object o, boolean withDefaults) {
        return applyIfChanged((ParagraphFormatImpl) o, withDefaults);
    }

    @Override
    boolean applyStyleFonts(Object o) {
        return applyStyleFonts((ParagraphFormatImpl) o);
    }

    @Override
    void loadFrom(Object o) {
        loadFrom((ParagraphFormatImpl) o);
    }

    @Override
    void copyFrom(BaseEffectiveData data) {
        copyFrom((ParagraphFormatEffective) data);
    }
}
