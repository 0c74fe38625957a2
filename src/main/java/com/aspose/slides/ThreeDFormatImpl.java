/*
 * A mutable 3D format: scalar sizes and material with setters, plus sub-objects (bevels, colors,
 * camera, light rig, state) that it holds for its whole life. Every change counts into a version
 * number, and getVersion adds the sub-objects' versions to it. copyFrom overwrites everything from
 * another format and loadFrom does the same from resolved effective data. reset copies from the
 * shared DEFAULT. getEffective hands resolution to ThreeDFormatEffectiveData, and the owning
 * component is looked up once and cached.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class ThreeDFormatImpl implements IThreeDFormat, IVersionedComponent {

    /**
     * Starts at DEFAULT's value, 0.0.
     */
    private double contourWidth;

    @Override
    public final double getContourWidth() {
        return contourWidth;
    }

    /**
     * Each setter stores the value and bumps the version even when the value is unchanged.
     */
    @Override
    public final void setContourWidth(double value) {
        contourWidth = value;
        onChanged();
    }

    private double extrusionHeight;

    @Override
    public final double getExtrusionHeight() {
        return extrusionHeight;
    }

    @Override
    public final void setExtrusionHeight(double value) {
        extrusionHeight = value;
        onChanged();
    }

    private double depth;

    @Override
    public final double getDepth() {
        return depth;
    }

    @Override
    public final void setDepth(double value) {
        depth = value;
        onChanged();
    }

    /**
     * These references never change after construction; copyFrom and loadFrom mutate the objects
     * in place.
     */
    private final ShapeBevelState bevelTop;
    @Override
    public final IShapeBevel getBevelTop() {
        return bevelTop;
    }


    private final ShapeBevelState bevelBottom;

    @Override
    public final IShapeBevel getBevelBottom() {
        return bevelBottom;
    }

    private final ColorFormatImpl contourColor;

    @Override
    public final IColorFormat getContourColor() {
        return contourColor;
    }

    private final ColorFormatImpl extrusionColor;

    @Override
    public final IColorFormat getExtrusionColor() {
        return extrusionColor;
    }


    private final CameraImpl camera;

    @Override
    public final ICamera getCamera() {
        return camera;
    }

    private final LightRigData lightRig;

    @Override
    public final ILightRig getLightRig() {
        return lightRig;
    }

    private int material;

    @Override
    public final int getMaterial() {
        return material;
    }

    @Override
    public final void setMaterial(int value) {
        material = value;
        onChanged();
    }

    @Override
    public final IThreeDFormatEffectiveData getEffective() {
        // Effective data is resolved and cached by ThreeDFormatEffectiveData.
        return ThreeDFormatEffectiveData.fromFormat(this);
    }

    /**
     * Holds visibility, depth and backdrop. equals and hashCode ignore it, while getVersion adds
     * its combined version.
     */
    private final ThreeDFormatState state;

    final ThreeDFormatState getState() {
        return state;
    }

    // -1 marks an unset material, camera type or light rig type
    final boolean isCustomized(boolean canApplyMaterial) {
        // && binds tighter than ||. With material 14, camera -1 and light -1 the result is false.
        // Material 3 counts only when canApplyMaterial is true, and a set camera or light type
        // alone makes it true.
        return canApplyMaterial && material != -1 && material != 14
                || camera.getCameraType() != -1
                || lightRig.getLightType() != -1;
    }

    /**
     * Uses the given sub-objects and takes the scalars from DEFAULT: 0.0 for each size and -1 for
     * the material.
     */
    ThreeDFormatImpl(PresentationParent parent, ShapeBevelState bevelTop, ShapeBevelState bevelBottom, ColorFormatImpl contourColor, ColorFormatImpl extrusionColor, CameraImpl camera, LightRigData lightRig, ThreeDFormatState state) {
        this.parent = parent;
        this.bevelTop = bevelTop;
        this.bevelBottom = bevelBottom;
        this.contourColor = contourColor;
        this.extrusionColor = extrusionColor;
        this.camera = camera;
        this.lightRig = lightRig;
        this.state = state;

        this.contourWidth = DEFAULT.getContourWidth();
        this.extrusionHeight = DEFAULT.getExtrusionHeight();
        this.depth = DEFAULT.getDepth();
        this.material = DEFAULT.getMaterial();
    }

    /**
     * A format under parent with sub-objects of its own and DEFAULT's scalar values.
     */
    ThreeDFormatImpl(PresentationParent parent) {
        // The parent is assigned after this() has built the sub-objects, so it is still null while
        // they are constructed.
        this();
        this.parent = parent;
    }

    /**
     * Built through the private constructor with no parent; the other constructors and reset read
     * its values.
     */
    static final ThreeDFormatImpl DEFAULT = new ThreeDFormatImpl();

    /**
     * Material -1 here, while the effective defaults use 14; isCustomized treats both as not
     * customized.
     */
    private ThreeDFormatImpl() {
        this.contourWidth = 0.0;
        this.extrusionHeight = 0.0;
        this.depth = 0.0;
        this.material = -1;

        this.contourColor = new ColorFormatImpl(this);
        this.extrusionColor = new ColorFormatImpl(this);
        this.bevelTop = new ShapeBevelState(this, true);
        this.bevelBottom = new ShapeBevelState(this, false);
        this.camera = new CameraImpl(this);
        this.lightRig = new LightRigData();
        this.state = new ThreeDFormatState(this);
    }



    /**
     * Makes every value undefined again (the values of DEFAULT), camera, light rig and bevels
     * included.
     */
    final void reset() {
        copyFrom(DEFAULT);
    }

    final void copyFrom(IThreeDFormat source) {
        // State is copied only from a ThreeDFormatImpl, since IThreeDFormat exposes no state.
        if (TypeCasts.isInstance(source, ThreeDFormatImpl.class)) {
            getState().copyFrom(((ThreeDFormatImpl) source).getState());
        } else if (TypeCasts.isInstance(source, ThreeDFormatImpl.class)) {
            getState().copyFrom(((ThreeDFormatImpl) source).getState());
        }

        // Sub-objects copy in place, and the single onChanged at the end raises the version once
        // for the whole copy.
        camera.copyFrom(source.getCamera());
        contourColor.copyFrom(source.getContourColor());
        contourWidth = source.getContourWidth();
        depth = source.getDepth();
        extrusionColor.copyFrom(source.getExtrusionColor());
        extrusionHeight = source.getExtrusionHeight();
        lightRig.copyFrom(source.getLightRig());
        material = source.getMaterial();
        bevelBottom.copyFrom(source.getBevelBottom());
        bevelTop.copyFrom(source.getBevelTop());

        onChanged();
    }

    /**
     * data must be a ThreeDFormatEffectiveData, as the colors below are read through that type's
     * ARGB accessors.
     */
    final void loadFrom(IThreeDFormatEffectiveData data) {
        camera.loadFrom(data.getCamera());
        contourColor.setArgbColor(((ThreeDFormatEffectiveData) data).getContourArgb().toArgbColor());
        contourWidth = data.getContourWidth();
        depth = data.getDepth();
        extrusionColor.setArgbColor(((ThreeDFormatEffectiveData) data).getExtrusionArgb().toArgbColor());
        extrusionHeight = data.getExtrusionHeight();
        lightRig.copyFromEffective(data.getLightRig());
        material = data.getMaterial();
        bevelBottom.copyFromEffective(data.getBevelBottom());
        bevelTop.copyFromEffective(data.getBevelTop());

        if (TypeCasts.isInstance(data, ThreeDFormatEffectiveData.class)) {
            getState().setVisible(((ThreeDFormatEffectiveData) data).isVisible());
            getState().setDepth(((ThreeDFormatEffectiveData) data).getStateDepth());
            getState().getBackdrop().setAnchorPoint(((ThreeDFormatEffectiveData) data).backdrop.getAnchorPoint());
            getState().getBackdrop().setNormalVector(((ThreeDFormatEffectiveData) data).backdrop.getNormalVector());
            getState().getBackdrop().setUpVector(((ThreeDFormatEffectiveData) data).backdrop.getUpVector());

            // The version rises once, after all fields including the state have been written.
            onChanged();
        } else {
            throw new NotImplementedException();
        }
    }

    // sum of own and child versions, kept within 32 bits
    @Override
    public final long getVersion() {
        // Each addition is masked to its low 32 bits, so an own version of 0xFFFFFFFF plus a child
        // version of 1 gives 0 rather than 0x100000000.
        return (((((((version & 0xffffffffL) + (state.getCombinedVersion() & 0xffffffffL) & 0xffffffffL) + (bevelTop.getVersion() & 0xffffffffL) & 0xffffffffL) + (bevelBottom.getVersion() & 0xffffffffL) & 0xffffffffL) + (contourColor.getVersion() & 0xffffffffL) & 0xffffffffL) + (extrusionColor.getVersion() & 0xffffffffL) & 0xffffffffL) + (camera.getVersion() & 0xffffffffL) & 0xffffffffL) + (lightRig.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    private long version;

    private void onChanged() {
        // Only place the version changes; the setters, copyFrom and loadFrom all come through
        // here.
        ++version;
    }

    private PresentationParent parent;

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    private IPresentationComponent parentComponent;

    @Override
    public final IPresentationComponent getParent_IPresentationComponent()
    {
        // The one-element array is the out-parameter for findAncestor. A found component is
        // cached, but a null result stays null, so the lookup runs again on the next call.
        if (parentComponent == null) {
            IPresentationComponent[] component = new IPresentationComponent[] { parentComponent };

            ParentLookup.findAncestor(IPresentationComponent.class, parent, component);
            parentComponent = component[0];
        }

        return parentComponent;
    }

    @Override
    public boolean equals(Object obj) {
        // A null cast result makes the objects unequal.
        IThreeDFormat that = TypeCasts.cast(obj, IThreeDFormat.class);
        if (that == null)
            return false;

        // Doubles compare with ==, so NaN never equals itself and 0.0 equals -0.0. The sub-objects
        // use their own equals, and the state is left out.
        return contourWidth == that.getContourWidth() && extrusionHeight == that.getExtrusionHeight() &&
                depth == that.getDepth() && material == that.getMaterial() && bevelTop.equals(that.getBevelTop()) &&
                bevelBottom.equals(that.getBevelBottom()) && contourColor.equals(that.getContourColor()) &&
                extrusionColor.equals(that.getExtrusionColor()) && camera.equals(that.getCamera()) &&
                lightRig.equals(that.getLightRig());
    }

    @Override
    public int hashCode() {
        // Built from the scalar values compared in equals; adding 0.0 makes -0.0 hash like 0.0.
        int result = Double.valueOf(contourWidth + 0.0).hashCode();
        // Factor 31 per step. The sub-objects stay out of the hash, so formats that equals calls
        // equal still hash alike; for example -0.0 + 0.0 gives 0.0.
        result = 31 * result + Double.valueOf(extrusionHeight + 0.0).hashCode();
        result = 31 * result + Double.valueOf(depth + 0.0).hashCode();
        result = 31 * result + material;
        return result;
    }
}
