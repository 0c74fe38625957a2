/*
 * Holds the resolved effect settings of one effect format, with one holder for each effect kind:
 * blur, fill overlay, glow, inner shadow, outer shadow, preset shadow, reflection and soft edge.
 * loadFrom reads the host's own effects into the holders. resolveEffective finds inherited data
 * from a theme effect style, a master shape, a paragraph default or a chart style, and
 * getGroupedEffect takes data from an enclosing group. The base class reaches all of these through
 * the small overrides at the end. Per-host results come from a static cache through getCached, and
 * one shared EMPTY instance with no effects is returned wherever nothing is inherited.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * Implements the public effective-data interface by handing out each holder's data directly, so
 * every getter returns null when that effect is absent.
 */
class EffectFormatEffectiveData extends AccessibleEffectiveData implements IEffectFormatEffectiveData {
    /**
     * Initializing constructor
     *
     * @param parent Parent of effective data.
     */
    EffectFormatEffectiveData(PresentationParent parent) {
        super(parent);

        // Runs after super so that the holders built by the field initializers are replaced before
        // the object is used; the other two constructors do the same.
        initHolders();
    }

    /**
     * Empty data held by other effective data (a background); loadFrom fills it.
     */
    EffectFormatEffectiveData(AccessibleEffectiveData owner) {
        super(owner);

        initHolders();
    }

    EffectFormatEffectiveData(EffectFormatImpl owner) {
        super(owner);

        initHolders();
    }

    private void initHolders() {
        // Every holder is rebuilt with a null argument, so a fresh instance reports isNoEffects
        // true until loadFrom or copyFrom fills it.
        this.blurEffect = new EffectDataHolder<BlurEffectiveData, Blur>(null);
        this.fillOverlayEffect = new EffectDataHolder<FillOverlayEffectiveData, FillOverlay>(null);
        this.glowEffect = new EffectDataHolder<GlowEffectiveData, Glow>(null);
        this.innerShadowEffect = new EffectDataHolder<InnerShadowEffectiveData, InnerShadow>(null);
        this.outerShadowEffect = new EffectDataHolder<OuterShadowEffectiveData, OuterShadow>(null);
        this.presetShadowEffect = new EffectDataHolder<PresetShadowEffectiveData, PresetShadow>(null);
        this.reflectionEffect = new EffectDataHolder<ReflectionEffectiveData, Reflection>(null);
        this.softEdgeEffect = new EffectDataHolder<SoftEdgeEffectiveData, SoftEdge>(null);
    }

    @Override
    void resetData() {
        // Clears all eight holders through setData, which leaves the instance in the same
        // no-effect state that isNoEffects tests for.
        this.blurEffect.setData(null);
        this.fillOverlayEffect.setData(null);
        this.glowEffect.setData(null);
        this.innerShadowEffect.setData(null);
        this.outerShadowEffect.setData(null);
        this.presetShadowEffect.setData(null);
        this.reflectionEffect.setData(null);
        this.softEdgeEffect.setData(null);
    }

    /**
     * Indicates whether the shape have no effects.
     *
     * @return True if the shape have no effects.
     */
    @Override
    public final boolean isNoEffects() {
        // True only when all eight holders are null; a single present effect, such as a glow
        // alone, makes this false.
        return this.blurEffect.getData() == null && this.fillOverlayEffect.getData() == null
                && this.glowEffect.getData() == null && this.innerShadowEffect.getData() == null
                && this.outerShadowEffect.getData() == null && this.presetShadowEffect.getData() == null
                && this.reflectionEffect.getData() == null && this.softEdgeEffect.getData() == null;
    }

    /**
     * Gets the blur effect data.
     *
     * @return The blur effect data.
     */
    @Override
    public final IBlurEffectiveData getBlurEffect() {
        // Returns the holder's data as stored, so it is null when the blur effect is absent; the
        // seven getters below behave the same way for their own holders.
        return this.blurEffect.getData();
    }

    /**
     * Gets the FillOverlay effect data.
     *
     * @return The FillOverlay effect data.
     */
    @Override
    public final IFillOverlayEffectiveData getFillOverlayEffect() {
        return this.fillOverlayEffect.getData();
    }

    /**
     * Gets the glow effect data.
     *
     * @return The Glow effect data.
     */
    @Override
    public final IGlowEffectiveData getGlowEffect() {
        return this.glowEffect.getData();
    }

    /**
     * Gets the innder shadow effect data.
     *
     * @return The innder shadow effect data.
     */
    @Override
    public final IInnerShadowEffectiveData getInnerShadowEffect() {
        return this.innerShadowEffect.getData();
    }

    /**
     * Gets the outer shadow effect data.
     *
     * @return The outer shadow effect data.
     */
    @Override
    public final IOuterShadowEffectiveData getOuterShadowEffect() {
        return this.outerShadowEffect.getData();
    }

    /**
     * Gets the preset shadow effect data.
     *
     * @return The preset shadow effect data.
     */
    @Override
    public final IPresetShadowEffectiveData getPresetShadowEffect() {
        return this.presetShadowEffect.getData();
    }

    /**
     * Gets the reflection effect data.
     *
     * @return The reflection effect data.
     */
    @Override
    public final IReflectionEffectiveData getReflectionEffect() {
        return this.reflectionEffect.getData();
    }

    /**
     * Gets the soft edge effect data.
     *
     * @return The soft edge effect data.
     */
    @Override
    public final ISoftEdgeEffectiveData getSoftEdgeEffect() {
        return this.softEdgeEffect.getData();
    }

    /**
     * Static fields initialize in textual order, so this is built once at class load, before cache
     * below. Every caller of getEmpty shares this object, so changing its holders would change
     * what all of them see.
     */
    private static final EffectFormatEffectiveData EMPTY = createEmptyHolders();

    EffectFormatEffectiveData resolveEffective(EffectFormatImpl host) {
        IPresentationComponent parent = host.getParent_IPresentationComponent();
        // Branches are tested in order: shape, format scheme, portion, chart series. A parent of
        // any other type reaches the final throw.
        if (com.aspose.slides.internal.xmlnames.TypeCasts.is(parent, Shape.class)) {
            Shape parentShape = (Shape) parent;
            if (com.aspose.slides.internal.xmlnames.TypeCasts.is(parentShape, GeometryShape.class)
                    && ((GeometryShape) parentShape).getShapeStyle() != null) {
                IShapeStyle style = ((GeometryShape) parentShape).getShapeStyle();

                // Styled shapes take the effect style of the theme by its index
                ThemeEffectiveData effective = (ThemeEffectiveData) getPresentationComponent().createThemeEffective();
                // When no theme effective data can be created, the styled shape still gets the
                // empty data rather than null.
                if (effective != null) {
                    // A style index with no matching theme entry returns null here, and it is
                    // replaced by the empty data so callers never get null from this branch.
                    EffectFormatEffectiveData data = effective.getEffectStyleEffect(style.getEffectStyleIndex());
                    if (data == null)
                        data = getEmpty();
                    return data;
                }

                return getEmpty();
            } else {
                // The master's result goes through getCached, so the master's own inheritance is
                // resolved and stored by the same cache.
                Shape _private_shape = parentShape.getMasterShape();
                // If getMasterShape gives null, the result is the empty data.
                return (_private_shape != null) ? getCached((EffectFormatImpl) _private_shape.getEffectFormat()) : getEmpty();
            }
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.is(parent, FormatScheme.class)) {
            return getEmpty();
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.is(parent, Portion.class)) {
            Portion portion = (Portion) parent;
            // A portion with no immediate parent has no paragraph to inherit from, so it gets the
            // empty data before getParagraph is reached.
            if (portion.getParent_Immediate() == null)
                return getEmpty();

            // Inherits from the paragraph's effective default portion format. The cast requires
            // that its effect format is an EffectFormatEffectiveData.
            return (EffectFormatEffectiveData) portion.getParagraph().getParagraphFormat().getEffective().getDefaultPortionFormat().getEffectFormat();
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.is(parent, ChartSeries.class)) {
            ChartSeries chartSeries = com.aspose.slides.internal.xmlnames.TypeCasts.as(parent, ChartSeries.class);

            // doughnut, pie, column and bar series take the theme effect style chosen by the chart style
            if (chartSeries.getType() != 32
                    && (ChartTypeCharacterizer.isChartTypeDoughnut(chartSeries.getType())
                            || ChartTypeCharacterizer.isChartTypePie(chartSeries.getType())
                            || ChartTypeCharacterizer.isChartTypeColumn(chartSeries.getType())
                            || ChartTypeCharacterizer.isChartTypeBar(chartSeries.getType()))) {
                ThemeEffectiveData themeData = (ThemeEffectiveData) getPresentationComponent().createThemeEffective();

                // The mask keeps the low 32 bits as a non-negative long before the division. For
                // example, chart style 17 gives 18, 18 / 9 = 2 and 2 % 3 = 2, so theme effect
                // style 2 is used; style 2 gives 3 / 9 = 0, which selects style 0.
                long index = (chartSeries.getChart().getStyle() + 1) & 0xffffffffL;
                index /= 9;
                index %= 3;
                if (themeData != null) {
                    EffectFormatEffectiveData data = themeData.getEffectStyleEffect(index);

                    if (data == null)
                        data = getEmpty();
                    return data;
                }
            }

            // Reached by any other series type, and also when the theme data is null.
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
        // Built through the EffectFormatImpl constructor with a null owner, then each holder's
        // data is set to null with setDataOnly instead of setData.
        EffectFormatEffectiveData data = new EffectFormatEffectiveData((EffectFormatImpl) null);
        data.blurEffect.setDataOnly(null);
        data.fillOverlayEffect.setDataOnly(null);
        data.glowEffect.setDataOnly(null);
        data.innerShadowEffect.setDataOnly(null);
        data.outerShadowEffect.setDataOnly(null);
        data.presetShadowEffect.setDataOnly(null);
        data.reflectionEffect.setDataOnly(null);
        data.softEdgeEffect.setDataOnly(null);

        return data;
    }

    /**
     * Copies the effect data from the given source.
     * 
     */
    void copyFrom(EffectFormatEffectiveData source) {
        // Each holder takes a copy of the matching source holder, never the holder itself, so
        // later changes to one instance do not pass through this call to the other. The source
        // must be non-null.
        this.blurEffect.copyDataFrom(source.blurEffect.copy());
        this.fillOverlayEffect.copyDataFrom(source.fillOverlayEffect.copy());
        this.glowEffect.copyDataFrom(source.glowEffect.copy());
        this.innerShadowEffect.copyDataFrom(source.innerShadowEffect.copy());
        this.outerShadowEffect.copyDataFrom(source.outerShadowEffect.copy());
        this.presetShadowEffect.copyDataFrom(source.presetShadowEffect.copy());
        this.reflectionEffect.copyDataFrom(source.reflectionEffect.copy());
        this.softEdgeEffect.copyDataFrom(source.softEdgeEffect.copy());
    }

    /**
     * Loads the effect data from the given effect format.
     * 
     */
    void loadFrom(EffectFormatImpl host) {
        // The base class's loading runs first, and then each holder is filled. Each effect getter
        // on the host is called twice, once for the null test and once to reach its effective
        // data. The cast to EffectWrapper requires every present effect to be one.
        super.loadSource(host);

        // An effect the host lacks sets its holder to null. A present effect contributes its own
        // effective data, reached through the EffectWrapper cast.
        this.blurEffect.setDataIfEnabled(host,
                        host.getBlurEffect() == null ? null
                                : (BlurEffectiveData) ((((EffectWrapper) host.getBlurEffect()).getEffective())));
        this.fillOverlayEffect.setDataIfEnabled(host,
                host.getFillOverlayEffect() == null ? null
                        : (FillOverlayEffectiveData) (((EffectWrapper) host.getFillOverlayEffect()).getEffective()));
        this.glowEffect.setDataIfEnabled(host,
                host.getGlowEffect() == null ? null
                        : (GlowEffectiveData) ((((EffectWrapper) host.getGlowEffect()).getEffective())));
        this.innerShadowEffect.setDataIfEnabled(host,
                host.getInnerShadowEffect() == null ? null : (InnerShadowEffectiveData) ((((EffectWrapper) host
                        .getInnerShadowEffect()).getEffective())));
        this.outerShadowEffect.setDataIfEnabled(host,
                host.getOuterShadowEffect() == null ? null : (OuterShadowEffectiveData) ((((EffectWrapper) host
                        .getOuterShadowEffect()).getEffective())));
        this.presetShadowEffect.setDataIfEnabled(host,
                host.getPresetShadowEffect() == null ? null : (PresetShadowEffectiveData) ((((EffectWrapper) host
                        .getPresetShadowEffect()).getEffective())));
        this.reflectionEffect.setDataIfEnabled(host,
                host.getReflectionEffect() == null ? null
                        : (ReflectionEffectiveData) ((((EffectWrapper) host.getReflectionEffect()).getEffective())));
        this.softEdgeEffect.setDataIfEnabled(host,
                host.getSoftEdgeEffect() == null ? null
                        : (SoftEdgeEffectiveData) ((((EffectWrapper) host.getSoftEdgeEffect()).getEffective())));
    }

    /**
     * Resolve all styled colors from style color considering its scheme from slide.
     *
     * @param slide Slide.
     * @param styleColor Style color to use as a source actual color.
     */
    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor) {
        // Forwards the slide and style color to each present effect and skips null holders, so an
        // instance with no effects does nothing here.
        if (this.blurEffect.getData() != null) {
            this.blurEffect.getData().resolveStyledColors(slide, styleColor);
        }
        if (this.fillOverlayEffect.getData() != null) {
            this.fillOverlayEffect.getData().resolveStyledColors(slide, styleColor);
        }
        if (this.glowEffect.getData() != null) {
            this.glowEffect.getData().resolveStyledColors(slide, styleColor);
        }
        if (this.innerShadowEffect.getData() != null) {
            this.innerShadowEffect.getData().resolveStyledColors(slide, styleColor);
        }
        if (this.outerShadowEffect.getData() != null) {
            this.outerShadowEffect.getData().resolveStyledColors(slide, styleColor);
        }
        if (this.presetShadowEffect.getData() != null) {
            this.presetShadowEffect.getData().resolveStyledColors(slide, styleColor);
        }
        if (this.reflectionEffect.getData() != null) {
            this.reflectionEffect.getData().resolveStyledColors(slide, styleColor);
        }
        if (this.softEdgeEffect.getData() != null) {
            this.softEdgeEffect.getData().resolveStyledColors(slide, styleColor);
        }
    }

    /**
     * Returns null unless the shape is grouped, has no effects of its own, its group parent is non-null, and
     * the effect data taken from that group holds at least one effect. A shape with its own effects never
     * takes them from the group.
     */
    EffectFormatEffectiveData getGroupedEffect(EffectFormatImpl host) {
        Shape _this = com.aspose.slides.internal.xmlnames.TypeCasts.as(host.getParent_IPresentationComponent(), Shape.class);
        if (_this != null && _this.isGrouped()) {
            if (_this.getEffectFormat().isNoEffects() && _this.getParentShape() != null) {
                // The group parent's data comes from the shared cache, so any inheritance the
                // group itself has is resolved there before isNoEffects is checked.
                EffectFormatEffectiveData effective = getCached((EffectFormatImpl) _this.getParentShape().getEffectFormat());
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
        // Like resolveStyledColors, this only reaches effects that are present, in the same fixed
        // holder order.
        if (this.blurEffect.getData() != null) {
            this.blurEffect.getData().resolveFontDatas(slide);
        }
        if (this.fillOverlayEffect.getData() != null) {
            this.fillOverlayEffect.getData().resolveFontDatas(slide);
        }
        if (this.glowEffect.getData() != null) {
            this.glowEffect.getData().resolveFontDatas(slide);
        }
        if (this.innerShadowEffect.getData() != null) {
            this.innerShadowEffect.getData().resolveFontDatas(slide);
        }
        if (this.outerShadowEffect.getData() != null) {
            this.outerShadowEffect.getData().resolveFontDatas(slide);
        }
        if (this.presetShadowEffect.getData() != null) {
            this.presetShadowEffect.getData().resolveFontDatas(slide);
        }
        if (this.reflectionEffect.getData() != null) {
            this.reflectionEffect.getData().resolveFontDatas(slide);
        }
        if (this.softEdgeEffect.getData() != null) {
            this.softEdgeEffect.getData().resolveFontDatas(slide);
        }
    }

    boolean isEqualTo(EffectFormatEffectiveData other) {
        // A null argument is never equal. Reference equality gives a quick true, for example when
        // both sides are the shared EMPTY instance.
        if (other == null)
            return false;
        if ((ObjectUtil.referenceEquals(this, other)))
            return true;

        // Compares copies of the holders pair by pair in holder order. The && chain stops at the
        // first pair that differs, so later holders are not copied once a mismatch is found.
        return com.aspose.slides.internal.markup.ExceptionLogger.areEqual(this.blurEffect.copy(), other.blurEffect.copy())
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(this.fillOverlayEffect.copy(), other.fillOverlayEffect.copy())
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(this.glowEffect.copy(), other.glowEffect.copy())
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(this.innerShadowEffect.copy(), other.innerShadowEffect.copy())
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(this.outerShadowEffect.copy(), other.outerShadowEffect.copy())
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(this.presetShadowEffect.copy(), other.presetShadowEffect.copy())
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(this.reflectionEffect.copy(), other.reflectionEffect.copy())
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(this.softEdgeEffect.copy(), other.softEdgeEffect.copy());
    }

    /**
     * Every per-effect list in this class names all eight holders: initHolders, resetData,
     * isNoEffects, createEmptyHolders, copyFrom, loadFrom, resolveStyledColors, resolveFontDatas
     * and isEqualTo. A new effect kind needs a line in each of them.
     */
    EffectDataHolder<BlurEffectiveData, Blur> blurEffect = new EffectDataHolder<BlurEffectiveData, Blur>();
    EffectDataHolder<FillOverlayEffectiveData, FillOverlay> fillOverlayEffect = new EffectDataHolder<FillOverlayEffectiveData, FillOverlay>();
    EffectDataHolder<GlowEffectiveData, Glow> glowEffect = new EffectDataHolder<GlowEffectiveData, Glow>();
    EffectDataHolder<InnerShadowEffectiveData, InnerShadow> innerShadowEffect = new EffectDataHolder<InnerShadowEffectiveData, InnerShadow>();
    EffectDataHolder<OuterShadowEffectiveData, OuterShadow> outerShadowEffect = new EffectDataHolder<OuterShadowEffectiveData, OuterShadow>();
    EffectDataHolder<PresetShadowEffectiveData, PresetShadow> presetShadowEffect = new EffectDataHolder<PresetShadowEffectiveData, PresetShadow>();
    EffectDataHolder<ReflectionEffectiveData, Reflection> reflectionEffect = new EffectDataHolder<ReflectionEffectiveData, Reflection>();
    EffectDataHolder<SoftEdgeEffectiveData, SoftEdge> softEdgeEffect = new EffectDataHolder<SoftEdgeEffectiveData, SoftEdge>();

    /**
     * The one instance whose getOrCreate serves every getCached call. Its own holders are not used
     * for any shape.
     */
    private static final EffectFormatEffectiveData cache = new EffectFormatEffectiveData((EffectFormatImpl) null);

    static EffectFormatEffectiveData getCached(EffectFormatImpl host) {
        // Passes the host and a factory to the cache. The factory's create and invoke both build a
        // new empty instance through newEmpty. The final argument is passed to getOrCreate as it
        // stands.
        return (EffectFormatEffectiveData) (cache.getOrCreate(host, new EffectiveDataCache.CreateEmptyEffective() {
            @Override
            public String getDelegateId() {
                // Returns a fixed text that identifies this factory to the cache.
                return "Aspose.Slides.EffectFormatEffectiveData.CreateEmpty()";
            }

            public EffectFormatEffectiveData create() {
                return newEmpty();
            }

            @Override
            public Object invoke() {
                return create();
            }
        }, 1));
    }

    /**
     * Returns a new instance each time, unlike getEmpty, which always hands back the shared EMPTY
     * object.
     */
    private static EffectFormatEffectiveData newEmpty() {
        return new EffectFormatEffectiveData((EffectFormatImpl) null);
    }

    @Override
    AccessibleEffectiveData getGroupData(Object host) {
        // Casts the base class's untyped host; a host that is not an EffectFormatImpl throws
        // ClassCastException before any lookup.
        return getGroupedEffect((EffectFormatImpl) host);
    }

    @Override
    AccessibleEffectiveData getInheritedData(Object host) {
        // Hands off to resolveEffective, so a host whose parent is not a shape, format scheme,
        // portion or chart series causes NotImplementedException here.
        return resolveEffective((EffectFormatImpl) host);
    }

    @Override
    AccessibleEffectiveData getEmptyInstance() {
        // Gives the base class the shared EMPTY instance, not a new one.
        return getEmpty();
    }

    @Override
    boolean equalsOther(BaseEffectiveData other) {
        // The cast runs before the null check in isEqualTo, so a null other still ends up as
        // false, while an other of a different type throws ClassCastException.
        return isEqualTo((EffectFormatEffectiveData) other);
    }

    @Override
    void loadSource(Object host) {
        // Lets the base class load through loadFrom. loadFrom in turn calls super.loadSource,
        // which is the base version and not this override, so the call does not loop.
        loadFrom((EffectFormatImpl) host);
    }

    @Override
    void copyFromOther(BaseEffectiveData other) {
        // Casts and copies holder by holder through copyFrom, so other must be a non-null
        // EffectFormatEffectiveData.
        copyFrom((EffectFormatEffectiveData) other);
    }
}
