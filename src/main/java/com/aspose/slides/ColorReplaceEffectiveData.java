/*
 * Resolved view of a ColorReplace: a ColorResolution that turns the effect's ColorFormatImpl into
 * a concrete ARGB colour. That colour is exposed as an AWT Color and used to fill image pixels.
 * The overrides of the base class's package-private hooks, createFrom, initFrom, inheritFrom,
 * dataEquals and getEmptyData, forward to fromReplace, loadFrom, copyFrom, equalsData and
 * getEmpty. colorData is created on first use by getColorData, and a static EMPTY instance holds
 * the default colour.
 */
package com.aspose.slides;

import java.awt.Color;

public class ColorReplaceEffectiveData extends EffectEffectiveData implements IColorReplaceEffectiveData {

    ColorResolution colorData;
    ColorReplaceEffectiveData(ColorReplace parentAccessiblePVIObject) {
        super(parentAccessiblePVIObject);
        init();
    }

    private void init() {
    }

    @Override
    void reinitialize() {
        // Skips the reset when nothing has been resolved yet.
        if (colorData != null)
            colorData.init(this);
    }

    @Override
    public final Color getColor() {
        return com.aspose.slides.internal.drawing2.ArgbColor.toAwtColor(fetchColor());
    }

    /**
     * Reads the field directly rather than through getColorData, so colorData must already exist;
     * loadFrom, copyFrom and createEmpty all create it.
     */
    com.aspose.slides.internal.drawing2.ArgbColor fetchColor() { return colorData.getResolvedValue(); }

    private static final ColorReplaceEffectiveData EMPTY = createEmpty();

    ColorReplaceEffectiveData getEmpty() {
        return EMPTY;
    }

    static ColorReplaceEffectiveData createEmpty() {
        // Built with no owning effect and given the default colour, then shared as EMPTY by
        // getEmpty.
        ColorReplaceEffectiveData effectiveData = new ColorReplaceEffectiveData((ColorReplace)null);
        effectiveData.getColorData().setArgb(com.aspose.slides.internal.drawing2.ArgbColor.defaultColor().toArgb());
        return effectiveData;
    }

    ColorReplaceEffectiveData fromReplace(ColorReplace replace) {
        // The result does not depend on replace; only its parent is read before the shared empty
        // instance is returned.
        replace.getParent_IPresentationComponent();
        return getEmpty();
    }

    void copyFrom(ColorReplaceEffectiveData data) {
        com.aspose.slides.internal.text2.Debug.assertTrue(data != null);
        getColorData().inheritFrom(data.getColorData());
    }

    void loadFrom(ColorReplace replace) {
        super.initFrom(replace);
        // Runs the base initialisation first, then binds the colour resolution to the effect's own
        // colour format.
        getColorData().setColor((ColorFormatImpl)replace.getColor());
    }

    @Override
    public void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor){
        getColorData().resolve(slide, styleColor);
    }

    @Override
    public void resolveFontDatas(IBaseSlide slide){}

    boolean equalsData(ColorReplaceEffectiveData data) {
        if(data == null) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, data)) {
            return true;
        }
        // getColorData creates a resolution on either side that has none before the comparison.
        if (! getColorData().equals(data.getColorData()))
            return false;
        return true;
    }

    static ColorReplaceEffectiveData getCached(ColorReplace replace) {
        // The factory gives a new empty instance per request rather than EMPTY; the delegate id
        // names it to the cache.
        return (ColorReplaceEffectiveData)EMPTY_CACHE.getCachedEffective(replace, new EffectiveDataCache.CreateEmptyEffective() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ColorReplaceEffectiveData.CreateEmpty()";
            }

            public ColorReplaceEffectiveData create() {
                return newEmpty();
            }

            @Override
            public Object invoke() {
                return create();
            }
        }, 1);
    }
    private static final ColorReplaceEffectiveData EMPTY_CACHE = new ColorReplaceEffectiveData((ColorReplace)null);
    private static ColorReplaceEffectiveData newEmpty() { return new ColorReplaceEffectiveData((ColorReplace)null); }
    final ColorResolution getColorData() {
        if (this.colorData == null)
            this.colorData = new ColorResolution(this);
        return this.colorData;
    }

    @Override
    public RasterImage apply( RasterImage img){
        // Fills pixels like ColorReplace.apply, but from the already-resolved colour copy rather
        // than by resolving against a slide.
        com.aspose.slides.internal.drawing2.ArgbColor colorArgb = fetchColor().copy();
        // overwrite the colour bytes of every 4-byte pixel, leaving alpha untouched
        for (int x = 0; x < img.getPixels().length; x += 4) {
            img.getPixels()[x+2] = colorArgb.getR();
            img.getPixels()[x+1] =  colorArgb.getG();
            img.getPixels()[x] = colorArgb.getB();
        }
        return img;
    }

    @Override
    AccessibleEffectiveData createFrom(Object object) {
        return fromReplace((ColorReplace)object);
    }

    @Override
    AccessibleEffectiveData getEmptyData() {
        return getEmpty();
    }

    @Override
    boolean dataEquals(BaseEffectiveData baseEffectiveData) {
        return equalsData((ColorReplaceEffectiveData) baseEffectiveData);
    }

    @Override
    void initFrom(Object object) {
        loadFrom((ColorReplace) object);
    }

    @Override
    void inheritFrom(BaseEffectiveData baseEffectiveData) {
        copyFrom((ColorReplaceEffectiveData) baseEffectiveData);
    }

    @Override
    public String getStringData() {
        // With no resolution yet, nothing is appended after the separator.
        return com.aspose.slides.ms.System.StringHelper.concatObjects(super.getStringData(), ' ', colorData != null ? colorData.toString() :"");
    }
}
