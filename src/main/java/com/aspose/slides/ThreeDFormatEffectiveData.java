/*
 * Holds the resolved 3D format values for one ThreeDFormatImpl. Scalars sit in TrackedValue
 * holders that start unset (NaN or -1), with nested data objects for bevels, colors, camera, light
 * rig and backdrop. loadFrom reads a format's own values into these holders. resolveFromParent
 * chooses the data to inherit from: a theme effect style, the parent shape's effective data or the
 * shared DEFAULT. copyFrom copies another instance. The AccessibleEffectiveData hooks at the end
 * cast their argument and forward to these typed methods, and fromFormat returns a cached instance
 * through EMPTY.getOrCreate.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;

import java.awt.Color;

class ThreeDFormatEffectiveData extends AccessibleEffectiveData
        implements IThreeDFormatEffectiveData {

    /**
     * Replaced in initialize() by a holder containing NaN, the marker for a width not yet set; the
     * same holds for the other field initializers below.
     */
    private TrackedValue<Double> contourWidth = new TrackedValue<Double>();

    @Override
    public final double getContourWidth() {
        // Reads NaN after construction or reset until a value is loaded or copied in.
        return contourWidth.getValue();
    }

    private TrackedValue<Double> extrusionHeight = new TrackedValue<Double>();

    @Override
    public final double getExtrusionHeight() {
        return extrusionHeight.getValue();
    }

    private TrackedValue<Double> depth = new TrackedValue<Double>();

    @Override
    public final double getDepth() {
        return depth.getValue();
    }

    private BevelEffectiveData bevelTop;

    @Override
    public final IShapeBevelEffectiveData getBevelTop() {
        return bevelTop;
    }

    private BevelEffectiveData bevelBottom;

    @Override
    public final IShapeBevelEffectiveData getBevelBottom() {
        return bevelBottom;
    }

    private ColorResolution contourColor;

    @Override
    public final Color getContourColor() {
        // Converts the resolved ARGB value from getContourArgb into an AWT Color.
        return ArgbColor.toAwtColor(getContourArgb());
    }

    ArgbColor getContourArgb() {
        // Returns whatever contourColor holds after resolve or inheritFrom; resolveStyledColors is
        // where resolve is called.
        return contourColor.getResolvedValue();
    }

    private ColorResolution extrusionColor;

    @Override
    public final Color getExtrusionColor() {
        return ArgbColor.toAwtColor(getExtrusionArgb());
    }

    ArgbColor getExtrusionArgb() {
        return extrusionColor.getResolvedValue();
    }

    private CameraEffectiveData camera;

    @Override
    public final ICameraEffectiveData getCamera() {
        return camera;
    }

    private LightRigEffectiveData lightRig;

    @Override
    public final ILightRigEffectiveData getLightRig() {
        return lightRig;
    }

    /**
     * -1 means unset; the shared defaults use 14.
     */
    TrackedValue<Integer> material = new TrackedValue<Integer>();

    @Override
    public final int getMaterial() {
        return material.getValue();
    }

    // 1 when the 3D state is visible, 0 when not, -1 when unset
    TrackedValue<Byte> stateVisible = new TrackedValue<Byte>();

    /**
     * True only for 1, so both 0 and the unset value -1 read as not visible.
     */
    final boolean isVisible() {
        return stateVisible.getValue() == 1;
    }

    /**
     * NaN while unset; the defaults use 0.
     */
    private TrackedValue<Float> stateDepth = new TrackedValue<Float>();

    final float getStateDepth() {
        return stateDepth.getValue();
    }

    /**
     * Package-private so ThreeDFormatImpl.loadFrom can read the anchor point and vectors directly.
     */
    Backdrop3DSceneEffectiveData backdrop;

    /**
     * -1 while unset and 0 in the defaults; loadFrom never sets it, so within this class it
     * changes only through initialize, reset, copyFrom and createDefaults.
     */
    TrackedValue<Integer> sceneVersion = new TrackedValue<Integer>();

    /**
     * format may be null, as DEFAULT, EMPTY and newEmpty all pass null.
     */
    ThreeDFormatEffectiveData(ThreeDFormatImpl format) {
        super(format);
        initialize();
    }

    /**
     * Builds every holder and nested object afresh with its unset marker: NaN for the doubles and
     * the float, -1 for the integers and the byte, and color resolutions bound to this instance.
     */
    private void initialize() {
        contourWidth = new TrackedValue<Double>(Double.NaN);
        extrusionHeight = new TrackedValue<Double>(Double.NaN);
        depth = new TrackedValue<Double>(Double.NaN);
        bevelTop = new BevelEffectiveData(true);
        bevelBottom = new BevelEffectiveData(false);
        contourColor = new ColorResolution(this);
        extrusionColor = new ColorResolution(this);
        camera = new CameraEffectiveData();
        lightRig = new LightRigEffectiveData();
        material = new TrackedValue<Integer>(-1);
        stateVisible = new TrackedValue<Byte>((byte) -1);
        stateDepth = new TrackedValue<Float>(Float.NaN);
        backdrop = new Backdrop3DSceneEffectiveData();
        sceneVersion = new TrackedValue<Integer>(-1);
    }

    @Override
    void reset() {
        contourWidth.setValue(Double.NaN);
        extrusionHeight.setValue(Double.NaN);
        depth.setValue(Double.NaN);
        bevelTop.resetDefaults();
        bevelBottom.resetDefaults();
        contourColor.init(this);
        extrusionColor.init(this);
        camera.reset();
        lightRig.reset();
        material.setValue(-1);
        stateVisible.setValue((byte) -1);
        stateDepth.setValue(Float.NaN);
        backdrop.reset();
        sceneVersion.setValue(-1);
    }

    /**
     * Picks the inheritance source. A GeometryShape with a shape style takes the theme's effect
     * style at that style's index, falling back to DEFAULT. Any other shape uses its parent
     * shape's effective 3D data, or DEFAULT when it has no parent shape. Format schemes and text
     * frames get DEFAULT, and any other owner throws NotImplementedException.
     */
    ThreeDFormatEffectiveData resolveFromParent(ThreeDFormatImpl threeDFormat) {
        IPresentationComponent component = threeDFormat.getParent_IPresentationComponent();

        if (TypeCasts.isInstance(component, Shape.class)) {
            Shape shape = (Shape) component;
            if (TypeCasts.isInstance(shape, GeometryShape.class)
                    && ((GeometryShape) shape).getShapeStyle() != null) {
                IShapeStyle shapeStyle = ((GeometryShape) shape).getShapeStyle();
                // The theme comes from this data's own presentation component rather than from the
                // shape.
                ThemeEffectiveData thisTypeThemeEffect =
                        (ThemeEffectiveData) getPresentationComponent().createThemeEffective();

                if (thisTypeThemeEffect != null) {
                    ThreeDFormatEffectiveData effectStyle =
                            thisTypeThemeEffect.getEffectStyle(shapeStyle.getEffectStyleIndex());
                    return effectStyle != null ? effectStyle : this.getDefault();
                }

                return this.getDefault();
            }

            Shape parentShape = shape.getParentShape();

            // The parent's format is cast to ThreeDFormatImpl and goes through the same cached
            // lookup as any other format.
            return parentShape != null ? ThreeDFormatEffectiveData.fromFormat((ThreeDFormatImpl) parentShape.getThreeDFormat())
                    : this.getDefault();
        }

        if (TypeCasts.isInstance(component, FormatScheme.class)) {
            return this.getDefault();
        }

        if (TypeCasts.isInstance(component, TextFrame.class)) {
            return this.getDefault();
        }

        throw new NotImplementedException();
    }

    /**
     * Built once and returned by getDefault for every instance, so callers share one object.
     */
    private static final ThreeDFormatEffectiveData DEFAULT = createDefaults();

    ThreeDFormatEffectiveData getDefault() {
        return DEFAULT;
    }

    private static ThreeDFormatEffectiveData createDefaults() {
        // Only the scalars and colors get base values here; bevels, camera, light rig and backdrop
        // keep the state their constructors give them.
        ThreeDFormatEffectiveData data = new ThreeDFormatEffectiveData(null);

        data.contourWidth.setValueOnly(0.0);
        data.extrusionHeight.setValueOnly(0.0);
        data.depth.setValueOnly(0.0);
        data.contourColor.appendDefaultTo(ArgbColor.getDefault().toArgbColor());
        data.extrusionColor.appendDefaultTo(ArgbColor.getDefault().toArgbColor());
        data.material.setValueOnly(14);
        data.stateVisible.setValueOnly((byte) 0);
        data.stateDepth.setValueOnly(0f);
        data.sceneVersion.setValueOnly(0);

        return data;
    }

    void copyFrom(ThreeDFormatEffectiveData source) {
        // Precondition only: source must be non-null, since every line below dereferences it.
        Debug.assertTrue(source != null);

        // Each holder takes the value of a copy of the source's holder, while the two colors use
        // inheritFrom instead of a direct copy.
        contourWidth.copyValueFrom(source.contourWidth.copy());
        extrusionHeight.copyValueFrom(source.extrusionHeight.copy());
        depth.copyValueFrom(source.depth.copy());
        bevelTop.copyFrom(source.bevelTop);
        bevelBottom.copyFrom(source.bevelBottom);
        contourColor.inheritFrom(source.contourColor);
        extrusionColor.inheritFrom(source.extrusionColor);
        camera.copyFrom(source.camera);
        lightRig.copyFrom(source.lightRig);
        material.copyValueFrom(source.material.copy());
        stateVisible.copyValueFrom(source.stateVisible.copy());
        stateDepth.copyValueFrom(source.stateDepth.copy());
        backdrop.copyFrom(source.backdrop);
        sceneVersion.copyValueFrom(source.sceneVersion.copy());
    }

    void loadFrom(ThreeDFormatImpl threeDFormat) {
        // The base data is loaded first. The casts below require the format's sub-objects to be
        // ShapeBevelState, ColorFormatImpl, CameraImpl, LightRigData and Backdrop3D, otherwise a
        // ClassCastException is thrown.
        super.loadData(threeDFormat);

        contourWidth.setValueIfChanged(threeDFormat, threeDFormat.getContourWidth());
        extrusionHeight.setValueIfChanged(threeDFormat, threeDFormat.getExtrusionHeight());
        depth.setValueIfChanged(threeDFormat, threeDFormat.getDepth());

        bevelTop.loadFrom((ShapeBevelState) threeDFormat.getBevelTop());
        bevelBottom.loadFrom((ShapeBevelState) threeDFormat.getBevelBottom());

        contourColor.setColor((ColorFormatImpl) threeDFormat.getContourColor());
        extrusionColor.setColor((ColorFormatImpl) threeDFormat.getExtrusionColor());

        camera.loadFrom((CameraImpl) threeDFormat.getCamera());
        lightRig.loadFrom((LightRigData) threeDFormat.getLightRig());

        material.setValueIfChanged(threeDFormat, threeDFormat.getMaterial());

        // Stores 1 or 0, never the unset -1, so after loading isVisible matches the format's
        // state.
        stateVisible.setValueIfChanged(threeDFormat,
                threeDFormat.getState().isVisible() ? (byte) 1 : (byte) 0);
        stateDepth.setValueIfChanged(threeDFormat, threeDFormat.getState().getDepth());
        backdrop.loadFrom((Backdrop3D) threeDFormat.getState().getBackdrop());
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair colorPair) {
        bevelTop.resolveStyledColors(slide, colorPair);
        bevelBottom.resolveStyledColors(slide, colorPair);
        contourColor.resolve(slide, colorPair);
        extrusionColor.resolve(slide, colorPair);
        camera.resolveStyledColors(slide, colorPair);
        lightRig.resolveStyledColors(slide, colorPair);
        backdrop.resolveStyledColors(slide, colorPair);
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
        // Forwards to each nested data object; the two color resolutions take no part here.
        bevelTop.resolveFontDatas(slide);
        bevelBottom.resolveFontDatas(slide);
        camera.resolveFontDatas(slide);
        lightRig.resolveFontDatas(slide);
        backdrop.resolveFontDatas(slide);
    }

    /**
     * Null gives false and the same reference gives true. Otherwise every field is compared,
     * including the state depth, visibility, backdrop and scene version that ThreeDFormatComparer
     * never looks at.
     */
    boolean isEqualTo(ThreeDFormatEffectiveData other) {
        if (other == null) {
            return false;
        }

        if (ObjectUtil.areSame(this, other)) {
            return true;
        }

        return TrackedValue.areValuesEqual(contourWidth, other.contourWidth)
                && TrackedValue.areValuesEqual(extrusionHeight, other.extrusionHeight)
                && TrackedValue.areValuesEqual(depth, other.depth) && bevelTop.equalsBevel(other.bevelTop)
                && bevelBottom.equalsBevel(other.bevelBottom)
                && contourColor.isResolvedEqual(other.contourColor)
                && extrusionColor.isResolvedEqual(other.extrusionColor) && camera.isEqualTo(other.camera)
                && lightRig.isEqualTo(other.lightRig) && TrackedValue.areValuesEqual(material, other.material)
                && TrackedValue.areValuesEqual(stateVisible, other.stateVisible)
                && TrackedValue.areValuesEqual(stateDepth, other.stateDepth) && backdrop.isEqualTo(other.backdrop)
                && TrackedValue.areValuesEqual(sceneVersion, other.sceneVersion);
    }

    /**
     * Used only as the receiver of getOrCreate in fromFormat.
     */
    private static final ThreeDFormatEffectiveData EMPTY =
            new ThreeDFormatEffectiveData(null);

    /**
     * The factory only makes a blank instance with a null format, and the result is cast back, so
     * the cache must return this type for the format.
     */
    static ThreeDFormatEffectiveData fromFormat(ThreeDFormatImpl format) {
        return (ThreeDFormatEffectiveData) EMPTY.getOrCreate(format, new EffectiveDataCache.CreateEmptyEffective() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.ThreeDFormatEffectiveData.CreateEmpty()";
            }

            public ThreeDFormatEffectiveData create() {
                return ThreeDFormatEffectiveData.newEmpty();
            }

            @Override
            public Object invoke() {
                return create();
            }
        }, 1);
    }

    private static ThreeDFormatEffectiveData newEmpty() {
        return new ThreeDFormatEffectiveData(null);
    }

    @Override
    AccessibleEffectiveData resolveParentData(Object o) {
        return resolveFromParent((ThreeDFormatImpl) o);
    }

    @Override
    AccessibleEffectiveData getDefaultData() {
        return getDefault();
    }

    @Override
    boolean equalsData(BaseEffectiveData data) {
        return isEqualTo((ThreeDFormatEffectiveData) data);
    }

    @Override
    void loadData(Object o) {
        loadFrom((ThreeDFormatImpl) o);
    }

    @Override
    void copyData(BaseEffectiveData data) {
        copyFrom((ThreeDFormatEffectiveData) data);
    }
}
