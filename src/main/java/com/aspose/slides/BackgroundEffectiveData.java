/*
 * Holds a slide background's effective fill, effects and style color, filled through the generic
 * AccessibleEffectiveData hooks that the overrides at the end forward to typed methods. loadFrom
 * takes the values a BackgroundImpl defines, and getInheritedBackground supplies the parent
 * slide's data. resolveStyledColors must run after loading and before getFillFormat: it resolves
 * scheme colors against a slide and, for a style-referenced background, picks the theme fill that
 * getFillFormat then returns. getCached resolves each cached result against the background's own
 * slide.
 */
package com.aspose.slides;

class BackgroundEffectiveData extends AccessibleEffectiveData implements IBackgroundEffectiveData {
    /**
     * -1 after initFields and reset means not defined. 1 makes getFillFormat return solidFill and
     * 0 makes it return resolvedFill; any other value makes it throw.
     */
    private EquatableValue<Byte> fillType = new EquatableValue<Byte>();
    private FillFormatData solidFill;
    /**
     * Set only by resolveStyledColors for fill type 0. It is not set by initFields, cleared by
     * reset or taken by copyFrom, so it is null until the first resolution.
     */
    private FillFormatData resolvedFill;
    /**
     * Fallback fill for fill type 0 when the style index is 0 or past the theme's background
     * fills.
     */
    private FillFormatData defaultFill;
    private EffectFormatEffectiveData effectFormat;
    private ColorResolution colorFormat;
    private EquatableValue<Integer> styleIndex = new EquatableValue<Integer>();
    /**
     * Set from the background's style reference only when the background is defined, and carried
     * over by reference in copyFrom.
     */
    private IShape sourceShape;
    /**
     * Shared end of every inheritance chain: fill type 1 with an empty solid fill, so
     * getFillFormat on it returns that fill instead of throwing.
     */
    private static final BackgroundEffectiveData EMPTY = createEmpty();

    BackgroundEffectiveData(BackgroundImpl background) {
        super(background);
        // Every sub-object except defaultFill is created with this instance as its owner.
        initFields();
    }

    private void initFields() {
        solidFill = new FillFormatData(this);
        defaultFill = FillFormatData.createDefault();
        effectFormat = new EffectFormatEffectiveData(this);
        fillType = new EquatableValue<Byte>((byte) -1);
        colorFormat = new ColorResolution(this);
        styleIndex = new EquatableValue<Integer>(0);
    }

    @Override
    void reset() {
        solidFill.reset();
        defaultFill.reset();
        effectFormat.reset();
        fillType.setValue((byte) -1);
        colorFormat.init(this);
        styleIndex.setValue(0);
    }

    @Override
    public final IFillFormatEffectiveData getFillFormat() {
        if (fillType.getValue() == 1) {
            return solidFill;
        }
        if (fillType.getValue() == 0) {
            return resolvedFill;
        }

        // Reached for fill type -1 (not defined) and for any value other than 0 or 1.
        throw new com.aspose.slides.exceptions.Exception("Unknown/NotDefined effective background type.");
    }

    @Override
    public final IEffectFormatEffectiveData getEffectFormat() {
        return effectFormat;
    }

    final byte getFillType() {
        return fillType.getValue();
    }

    /**
     * The color from the last resolveStyledColors call, also passed to resolveBackgroundFillStyles
     * when picking a theme fill.
     */
    final com.aspose.slides.internal.drawing2.ArgbColor getColorFormat() {
        return colorFormat.getResolvedValue();
    }

    final IShape getSourceShape() {
        return sourceShape;
    }

    /**
     * Owner of the cache of the data resolved per background; never returned itself.
     */
    private static final BackgroundEffectiveData cache = new BackgroundEffectiveData((BackgroundImpl) null);

    /**
     * The effective data of the given background, resolved on first use and cached until the
     * background changes.
     */
    static BackgroundEffectiveData getCached(BackgroundImpl background) {
        // Both create and invoke of the factory build a new instance with a null background.
        BackgroundEffectiveData data = (BackgroundEffectiveData) cache.getOrCreate(background, new EffectiveDataCache.CreateEmptyEffective() {
            @Override
            public String getDelegateId() {
                return "BackgroundEffectiveData.CreateEmpty()";
            }

            public BackgroundEffectiveData create() {
                return new BackgroundEffectiveData((BackgroundImpl) null);
            }

            @Override
            public Object invoke() {
                return create();
            }
        }, 1);
        // The style reference (fill type 0) takes its fill from the theme of the background's
        // slide, and scheme colors resolve against that slide.
        if (background != null && background.getSlide() != null) {
            data.resolveStyledColors(background.getSlide(), FormatColorPair.EMPTY);
        }
        return data;
    }

    BackgroundEffectiveData getEmpty() {
        return EMPTY;
    }

    private static BackgroundEffectiveData createEmpty() {
        BackgroundEffectiveData instance = new BackgroundEffectiveData((BackgroundImpl) null);
        instance.fillType.setValueOnly((byte) 1);
        instance.solidFill = FillFormatData.createEmpty();
        return instance;
    }

    BackgroundEffectiveData getInheritedBackground(BackgroundImpl background) {
        // A slide inherits from its layout, a notes slide from the presentation's master notes
        // slide and a layout from its master. Master, master notes and master handout slides get
        // EMPTY, as does any other parent type or a null inherited slide.
        IPresentationComponent parentSlide = background.getParent_IPresentationComponent();
        BaseSlide inheritedSlide = null;
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(parentSlide, Slide.class)) {
            inheritedSlide = ((Slide) parentSlide).getLayoutSlideInternal();
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(parentSlide, NotesSlide.class)) {
            inheritedSlide = (BaseSlide) ((NotesSlide) parentSlide).getParentPresentation().getMasterNotesSlideManager()
                    .getMasterNotesSlide();
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(parentSlide, LayoutSlide.class)) {
            inheritedSlide = (BaseSlide) ((LayoutSlide) parentSlide).getMasterSlide();
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(parentSlide, MasterSlide.class)
                || com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(parentSlide, MasterNotesSlide.class)
                || com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(parentSlide, MasterHandoutSlide.class)) {
            return getEmpty();
        }

        if (inheritedSlide != null) {
            return ((BackgroundImpl) inheritedSlide.getBackground()).getBackgroundEffectiveData();
        }

        return getEmpty();
    }

    void copyFrom(BackgroundEffectiveData data) {
        // resolvedFill and defaultFill are not copied, so a copied fill type 0 needs a later
        // resolveStyledColors before getFillFormat returns a fill.
        fillType.copyValueFrom(data.fillType.copy());
        solidFill.copyFrom(data.solidFill);
        effectFormat.copyFrom(data.effectFormat);
        colorFormat.inheritFrom(data.colorFormat);
        styleIndex.copyValueFrom(data.styleIndex.copy());
        sourceShape = data.sourceShape;
    }

    void loadFrom(BackgroundImpl background) {
        super.loadFrom(background);

        // Type -1 means the background defines nothing of its own; isDefined gates the loads
        // below.
        final boolean isDefined = background.getType() != -1;
        solidFill.loadIfDefined(isDefined, background, (FillFormat) background.getFillFormat());

        // Type 1 loads the background's own effect format and type 0 loads a new EffectFormatImpl
        // built over the background; other types leave effectFormat unloaded.
        if (background.getType() == 1) {
            effectFormat.loadFrom((EffectFormatImpl) background.getEffectFormat());
        } else if (background.getType() == 0) {

            effectFormat.loadFrom(new EffectFormatImpl(background));
        }

        fillType.setValueIf(isDefined, background, background.getType());
        colorFormat.setColorIf(isDefined, (ColorFormatImpl) background.getStyleColor());
        styleIndex.setValueIf(isDefined, background, background.getStyleIndex());

        if (isDefined) {
            // When not defined, sourceShape keeps the value it already had, such as one taken by
            // copyFrom.
            sourceShape = background.getStyleRef().getShape();
        }
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair previousFormat) {
        solidFill.resolveStyledColors(slide, previousFormat);
        effectFormat.resolveStyledColors(slide, previousFormat);

        // The color is resolved before a fill style is picked, because resolveBackgroundFillStyles
        // takes the resolved color.
        colorFormat.resolve(slide, previousFormat);

        if (fillType.getValue() == 0) {
            // Only the low 16 bits count, and the index is 1-based. For example, 0x10002 is taken
            // as 2 and picks item 1 of the background fill styles. A value of 0 falls back to the
            // default fill, as does an index past the theme's background fills (a theme read from
            // a format without themes has none), as ThemeEffectiveData.getFillStyle has it.
            if ((styleIndex.getValue() & 0xFFFF) > 0 && (styleIndex.getValue() & 0xFFFF)
                    <= ((FormatSchemeEffectiveData) slide.createThemeEffective().getFormatScheme()).backgroundFillStyles.size()) {
                FormatSchemeEffectiveData style = (FormatSchemeEffectiveData) slide
                        .createThemeEffective().getFormatScheme();
                resolvedFill = (FillFormatData) style
                        .resolveBackgroundFillStyles(colorFormat.getResolvedValue())
                        .get_Item((styleIndex.getValue() & 0xFFFF) - 1);
            } else {
                resolvedFill = defaultFill;
                // Only this fallback fill is resolved here; a theme fill is used as
                // resolveBackgroundFillStyles returns it.
                defaultFill.resolveStyledColors(slide, previousFormat);
            }
        }
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
        // Only the effect format and the solid fill take part in font resolution.
        effectFormat.resolveFontDatas(slide);
        solidFill.resolveFontDatas(slide);
    }

    /**
     * Equality looks only at fill type and effective fill; effects, style color, style index and
     * source shape are ignored. When both have a fill type other than 0 or 1, the getFillFormat
     * call throws.
     */
    boolean isEqualTo(BackgroundEffectiveData data) {
        if (data == null) {
            return false;
        }

        if (getFillType() != data.getFillType()) {
            return false;
        }

        return getFillFormat().equals(data.getFillFormat());
    }

    @Override
    AccessibleEffectiveData getInherited(Object object) {
        return getInheritedBackground((BackgroundImpl) object);
    }

    @Override
    AccessibleEffectiveData getEmptyData() {
        return getEmpty();
    }

    @Override
    boolean isEqualTo(BaseEffectiveData data) {
        return isEqualTo((BackgroundEffectiveData) data);
    }

    @Override
    void loadFrom(Object object) {
        loadFrom((BackgroundImpl) object);
    }

    @Override
    void copyFrom(BaseEffectiveData data) {
        copyFrom((BackgroundEffectiveData) data);
    }
}
