package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

class EffectFormatEffectiveData extends AccessibleEffectiveData implements IEffectFormatEffectiveData {
    /**
     * Initializing constructor
     *
     * @param parent Parent of effective data.
     */
    EffectFormatEffectiveData(tt parent) {
        super(parent);

        initHolders();
    }

    EffectFormatEffectiveData(EffectFormatImpl owner) {
        super(owner);

        initHolders();
    }

    /**
     * The field initializers run before the constructor body, so these holders replace the ones
     * the field declarations create.
     */
    private void initHolders() {
        this.blurEffect = new atr<BlurEffectiveData, Blur>(null);
        this.fillOverlayEffect = new atr<FillOverlayEffectiveData, FillOverlay>(null);
        this.glowEffect = new atr<GlowEffectiveData, Glow>(null);
        this.innerShadowEffect = new atr<InnerShadowEffectiveData, InnerShadow>(null);
        this.outerShadowEffect = new atr<OuterShadowEffectiveData, OuterShadow>(null);
        this.presetShadowEffect = new atr<PresetShadowEffectiveData, PresetShadow>(null);
        this.reflectionEffect = new atr<ReflectionEffectiveData, Reflection>(null);
        this.softEdgeEffect = new atr<SoftEdgeEffectiveData, SoftEdge>(null);
    }

    @Override
    void try__3() {
        this.blurEffect.do__5(null);
        this.fillOverlayEffect.do__5(null);
        this.glowEffect.do__5(null);
        this.innerShadowEffect.do__5(null);
        this.outerShadowEffect.do__5(null);
        this.presetShadowEffect.do__5(null);
        this.reflectionEffect.do__5(null);
        this.softEdgeEffect.do__5(null);
    }

    /**
     * Indicates whether the shape have no effects.
     *
     * @return True if the shape have no effects.
     */
    @Override
    public final boolean isNoEffects() {
        // True only when all eight holders return null.
        return this.blurEffect.do__4() == null && this.fillOverlayEffect.do__4() == null
                && this.glowEffect.do__4() == null && this.innerShadowEffect.do__4() == null
                && this.outerShadowEffect.do__4() == null && this.presetShadowEffect.do__4() == null
                && this.reflectionEffect.do__4() == null && this.softEdgeEffect.do__4() == null;
    }

    /**
     * Gets the blur effect data.
     *
     * @return The blur effect data.
     */
    @Override
    public final IBlurEffectiveData getBlurEffect() {
        return this.blurEffect.do__4();
    }

    /**
     * Gets the FillOverlay effect data.
     *
     * @return The FillOverlay effect data.
     */
    @Override
    public final IFillOverlayEffectiveData getFillOverlayEffect() {
        return this.fillOverlayEffect.do__4();
    }

    /**
     * Gets the glow effect data.
     *
     * @return The Glow effect data.
     */
    @Override
    public final IGlowEffectiveData getGlowEffect() {
        return this.glowEffect.do__4();
    }

    /**
     * Gets the innder shadow effect data.
     *
     * @return The innder shadow effect data.
     */
    @Override
    public final IInnerShadowEffectiveData getInnerShadowEffect() {
        return this.innerShadowEffect.do__4();
    }

    /**
     * Gets the outer shadow effect data.
     *
     * @return The outer shadow effect data.
     */
    @Override
    public final IOuterShadowEffectiveData getOuterShadowEffect() {
        return this.outerShadowEffect.do__4();
    }

    /**
     * Gets the preset shadow effect data.
     *
     * @return The preset shadow effect data.
     */
    @Override
    public final IPresetShadowEffectiveData getPresetShadowEffect() {
        return this.presetShadowEffect.do__4();
    }

    /**
     * Gets the reflection effect data.
     *
     * @return The reflection effect data.
     */
    @Override
    public final IReflectionEffectiveData getReflectionEffect() {
        return this.reflectionEffect.do__4();
    }

    /**
     * Gets the soft edge effect data.
     *
     * @return The soft edge effect data.
     */
    @Override
    public final ISoftEdgeEffectiveData getSoftEdgeEffect() {
        return this.softEdgeEffect.do__4();
    }

    /**
     * One instance is shared by every caller of getEmpty, so changing its holders changes every
     * result that returned it.
     */
    private static final EffectFormatEffectiveData EMPTY = createEmptyHolders();

    /**
     * Picks the inherited effect data by the type of the host's parent. Any parent other than a
     * shape, format scheme, portion or chart series throws NotImplementedException.
     */
    EffectFormatEffectiveData resolveEffective(EffectFormatImpl host) {
        IPresentationComponent parent = host.getParent_IPresentationComponent();
        if (com.aspose.slides.internal.xmlnames.TypeCasts.if__4(parent, Shape.class)) {
            Shape parentShape = (Shape) parent;
            // A geometry shape without a shape style goes to the else branch, like any other
            // shape.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.if__4(parentShape, GeometryShape.class)
                    && ((GeometryShape) parentShape).getShapeStyle() != null) {
                IShapeStyle style = ((GeometryShape) parentShape).getShapeStyle();

                // Styled shapes take the effect style of the theme by its index
                asg effective = (asg) if__4().createThemeEffective();
                // Without a theme, or without an entry at the style's effect index, the result is
                // the empty data, never null.
                if (effective != null) {
                    EffectFormatEffectiveData data = effective.do__19(style.getEffectStyleIndex());
                    if (data == null)
                        data = getEmpty();
                    return data;
                }

                return getEmpty();
            } else {
                Shape _private_shape = parentShape.private__2();
                // If private__2 gives null, the result is the empty data.
                return (_private_shape != null) ? _private_shape.static__2().byte__3() : getEmpty();
            }
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.if__4(parent, FormatScheme.class)) {
            // A format scheme never inherits effects.
            return getEmpty();
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.if__4(parent, Portion.class)) {
            Portion portion = (Portion) parent;
            // A portion not attached to a parent has no chain to walk, so it gets the empty data.
            if (portion.getParent_Immediate() == null)
                return getEmpty();

            return (EffectFormatEffectiveData) portion.this__2().do__4().break__2().final__2.getEffectFormat();
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.if__4(parent, ChartSeries.class)) {
            ChartSeries chartSeries = com.aspose.slides.internal.xmlnames.TypeCasts.do__4(parent, ChartSeries.class);

            // doughnut, pie, column and bar series take the theme effect style chosen by the chart style
            if (chartSeries.getType() != 32
                    && (ChartTypeCharacterizer.isChartTypeDoughnut(chartSeries.getType())
                            || ChartTypeCharacterizer.isChartTypePie(chartSeries.getType())
                            || ChartTypeCharacterizer.isChartTypeColumn(chartSeries.getType())
                            || ChartTypeCharacterizer.isChartTypeBar(chartSeries.getType()))) {
                asg themeData = (asg) if__4().createThemeEffective();

                // Adding 1 and masking to the low 32 bits keeps the value non-negative. Dividing
                // by 9 and taking the remainder by 3 always yields a theme index from 0 to 2. For
                // example, style 8 gives 9/9 = 1, so index 1, and style 26 gives 27/9 = 3, so
                // index 0.
                long index = (chartSeries.getChart().getStyle() + 1) & 0xffffffffL;
                index /= 9;
                index %= 3;
                // A missing theme, or no entry at the computed index, yields the shared empty data
                // rather than null.
                if (themeData != null) {
                    EffectFormatEffectiveData data = themeData.do__19(index);

                    if (data == null)
                        data = getEmpty();
                    return data;
                }
            }

            return getEmpty();
        } else
            throw new NotImplementedException();
    }

    /**
     * Returns the shared effective data without any effects.
     */
    EffectFormatEffectiveData getEmpty() {
        return EMPTY;
    }

    private static EffectFormatEffectiveData createEmptyHolders() {
        // The cast picks the EffectFormat constructor; a bare null would match both constructors
        // and not compile.
        EffectFormatEffectiveData data = new EffectFormatEffectiveData((EffectFormatImpl) null);
        data.blurEffect.if__3(null);
        data.fillOverlayEffect.if__3(null);
        data.glowEffect.if__3(null);
        data.innerShadowEffect.if__3(null);
        data.outerShadowEffect.if__3(null);
        data.presetShadowEffect.if__3(null);
        data.reflectionEffect.if__3(null);
        data.softEdgeEffect.if__3(null);

        return data;
    }

    /**
     * Copies the effect data from the given source.
     * 
     */
    void copyFrom(EffectFormatEffectiveData source) {
        // The source must not be null; its holders are read without a check.
        this.blurEffect.do__6(source.blurEffect.if__5());
        this.fillOverlayEffect.do__6(source.fillOverlayEffect.if__5());
        this.glowEffect.do__6(source.glowEffect.if__5());
        this.innerShadowEffect.do__6(source.innerShadowEffect.if__5());
        this.outerShadowEffect.do__6(source.outerShadowEffect.if__5());
        this.presetShadowEffect.do__6(source.presetShadowEffect.if__5());
        this.reflectionEffect.do__6(source.reflectionEffect.if__5());
        this.softEdgeEffect.do__6(source.softEdgeEffect.if__5());
    }

    /**
     * Loads the effect data from the given effect format.
     * 
     */
    void loadFrom(EffectFormatImpl host) {
        // The base state is loaded from the host before any effect holder.
        super.try__2(host);

        // An effect the host lacks sets its holder to null. A present effect contributes its own
        // effective data, reached through the us cast.
        this.blurEffect
                .do__7(host,
                        host.getBlurEffect() == null ? null
                                : (BlurEffectiveData) ((((us) host.getBlurEffect()).getEffective())));
        this.fillOverlayEffect.do__7(host,
                host.getFillOverlayEffect() == null ? null
                        : (FillOverlayEffectiveData) (((us) host.getFillOverlayEffect()).getEffective()));
        this.glowEffect.do__7(host,
                host.getGlowEffect() == null ? null
                        : (GlowEffectiveData) ((((us) host.getGlowEffect()).getEffective())));
        this.innerShadowEffect.do__7(host,
                host.getInnerShadowEffect() == null ? null : (InnerShadowEffectiveData) ((((us) host
                        .getInnerShadowEffect()).getEffective())));
        this.outerShadowEffect.do__7(host,
                host.getOuterShadowEffect() == null ? null : (OuterShadowEffectiveData) ((((us) host
                        .getOuterShadowEffect()).getEffective())));
        this.presetShadowEffect.do__7(host,
                host.getPresetShadowEffect() == null ? null : (PresetShadowEffectiveData) ((((us) host
                        .getPresetShadowEffect()).getEffective())));
        this.reflectionEffect.do__7(host,
                host.getReflectionEffect() == null ? null
                        : (ReflectionEffectiveData) ((((us) host.getReflectionEffect()).getEffective())));
        this.softEdgeEffect.do__7(host,
                host.getSoftEdgeEffect() == null ? null
                        : (SoftEdgeEffectiveData) ((((us) host.getSoftEdgeEffect()).getEffective())));
    }

    /**
     * Resolve all styled colors from style color considering its scheme from slide.
     *
     * @param slide Slide.
     * @param styleColor Style color to use as a source actual color.
     */
    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor) {
        // Absent effects are skipped, so only the effects that are set resolve colors.
        if (this.blurEffect.do__4() != null) {
            this.blurEffect.do__4().resolveStyledColors(slide, styleColor);
        }
        if (this.fillOverlayEffect.do__4() != null) {
            this.fillOverlayEffect.do__4().resolveStyledColors(slide, styleColor);
        }
        if (this.glowEffect.do__4() != null) {
            this.glowEffect.do__4().resolveStyledColors(slide, styleColor);
        }
        if (this.innerShadowEffect.do__4() != null) {
            this.innerShadowEffect.do__4().resolveStyledColors(slide, styleColor);
        }
        if (this.outerShadowEffect.do__4() != null) {
            this.outerShadowEffect.do__4().resolveStyledColors(slide, styleColor);
        }
        if (this.presetShadowEffect.do__4() != null) {
            this.presetShadowEffect.do__4().resolveStyledColors(slide, styleColor);
        }
        if (this.reflectionEffect.do__4() != null) {
            this.reflectionEffect.do__4().resolveStyledColors(slide, styleColor);
        }
        if (this.softEdgeEffect.do__4() != null) {
            this.softEdgeEffect.do__4().resolveStyledColors(slide, styleColor);
        }
    }

    /**
     * Returns null unless the shape is grouped, has no effects of its own, b() is non-null, and
     * the effect data taken from b() holds at least one effect. A shape with its own effects never
     * takes them from b().
     */
    EffectFormatEffectiveData getGroupedEffect(EffectFormatImpl host) {
        Shape _this = com.aspose.slides.internal.xmlnames.TypeCasts.do__4(host.getParent_IPresentationComponent(), Shape.class);
        if (_this != null && _this.isGrouped()) {
            if (_this.getEffectFormat().isNoEffects() && _this.b() != null) {
                EffectFormatEffectiveData effective = ((EffectFormatImpl) (_this.b().getEffectFormat())).byte__3();
                if (effective.isNoEffects())
                    return null;
                else
                    return effective;
            }
        }

        return null;
    }

    /**
     * Resolve font data of all effects for the slide.
     *
     * @param slide Slide.
     */
    @Override
    void resolveFontDatas(IBaseSlide slide) {
        // Absent effects are skipped here as well.
        if (this.blurEffect.do__4() != null) {
            this.blurEffect.do__4().resolveFontDatas(slide);
        }
        if (this.fillOverlayEffect.do__4() != null) {
            this.fillOverlayEffect.do__4().resolveFontDatas(slide);
        }
        if (this.glowEffect.do__4() != null) {
            this.glowEffect.do__4().resolveFontDatas(slide);
        }
        if (this.innerShadowEffect.do__4() != null) {
            this.innerShadowEffect.do__4().resolveFontDatas(slide);
        }
        if (this.outerShadowEffect.do__4() != null) {
            this.outerShadowEffect.do__4().resolveFontDatas(slide);
        }
        if (this.presetShadowEffect.do__4() != null) {
            this.presetShadowEffect.do__4().resolveFontDatas(slide);
        }
        if (this.reflectionEffect.do__4() != null) {
            this.reflectionEffect.do__4().resolveFontDatas(slide);
        }
        if (this.softEdgeEffect.do__4() != null) {
            this.softEdgeEffect.do__4().resolveFontDatas(slide);
        }
    }

    /**
     * A null other is never equal. Otherwise the eight holders are compared in pairs, and the
     * comparison stops at the first pair that differs.
     */
    boolean isEqualTo(EffectFormatEffectiveData other) {
        if (other == null)
            return false;
        if ((com.aspose.slides.ms.System.g.if__3(this, other)))
            return true;

        return com.aspose.slides.internal.markup.ExceptionLogger.areEqual(this.blurEffect.if__5(), other.blurEffect.if__5())
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(this.fillOverlayEffect.if__5(), other.fillOverlayEffect.if__5())
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(this.glowEffect.if__5(), other.glowEffect.if__5())
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(this.innerShadowEffect.if__5(), other.innerShadowEffect.if__5())
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(this.outerShadowEffect.if__5(), other.outerShadowEffect.if__5())
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(this.presetShadowEffect.if__5(), other.presetShadowEffect.if__5())
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(this.reflectionEffect.if__5(), other.reflectionEffect.if__5())
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(this.softEdgeEffect.if__5(), other.softEdgeEffect.if__5());
    }

    /**
     * Every per-effect list in this class names all eight holders: initHolders, try__3,
     * isNoEffects, createEmptyHolders, copyFrom, loadFrom, resolveStyledColors, resolveFontDatas
     * and isEqualTo. A new effect kind needs a line in each of them.
     */
    atr<BlurEffectiveData, Blur> blurEffect = new atr<BlurEffectiveData, Blur>();
    atr<FillOverlayEffectiveData, FillOverlay> fillOverlayEffect = new atr<FillOverlayEffectiveData, FillOverlay>();
    atr<GlowEffectiveData, Glow> glowEffect = new atr<GlowEffectiveData, Glow>();
    atr<InnerShadowEffectiveData, InnerShadow> innerShadowEffect = new atr<InnerShadowEffectiveData, InnerShadow>();
    atr<OuterShadowEffectiveData, OuterShadow> outerShadowEffect = new atr<OuterShadowEffectiveData, OuterShadow>();
    atr<PresetShadowEffectiveData, PresetShadow> presetShadowEffect = new atr<PresetShadowEffectiveData, PresetShadow>();
    atr<ReflectionEffectiveData, Reflection> reflectionEffect = new atr<ReflectionEffectiveData, Reflection>();
    atr<SoftEdgeEffectiveData, SoftEdge> softEdgeEffect = new atr<SoftEdgeEffectiveData, SoftEdge>();

    /**
     * This instance is separate from EMPTY. Entries that getCached creates come from newEmpty and
     * do not go through createEmptyHolders.
     */
    private static final EffectFormatEffectiveData cache = new EffectFormatEffectiveData((EffectFormatImpl) null);

    static EffectFormatEffectiveData getCached(EffectFormatImpl host) {
        return (EffectFormatEffectiveData) (cache.do__15(host, new EffectiveDataCache.CreateEmptyEffective() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.EffectFormatEffectiveData.CreateEmpty()";
            }

            // Each call builds a new instance, unlike getEmpty, which returns the shared one.
            public EffectFormatEffectiveData create() {
                return newEmpty();
            }

            @Override
            public Object invoke() {
                return create();
            }
        }, 1));
    }

    private static EffectFormatEffectiveData newEmpty() {
        return new EffectFormatEffectiveData((EffectFormatImpl) null);
    }

    /**
     * The overrides below adapt the base-class hooks to this type. A host or other of the wrong
     * type fails the cast with ClassCastException, and a null host fails on its first member
     * access.
     */
    @Override
    AccessibleEffectiveData if__5(Object host) {
        return getGroupedEffect((EffectFormatImpl) host);
    }

    @Override
    AccessibleEffectiveData do__9(Object host) {
        return resolveEffective((EffectFormatImpl) host);
    }

    @Override
    AccessibleEffectiveData for__3() {
        return getEmpty();
    }

    @Override
    boolean do__7(BaseEffectiveData other) {
        return isEqualTo((EffectFormatEffectiveData) other);
    }

    @Override
    void try__2(Object host) {
        loadFrom((EffectFormatImpl) host);
    }

    @Override
    void if__6(BaseEffectiveData other) {
        copyFrom((EffectFormatEffectiveData) other);
    }
}
