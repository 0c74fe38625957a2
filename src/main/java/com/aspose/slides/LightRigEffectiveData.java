/*
 * Computes the effective light rig values. The defaults are direction 1, type 25 and zero
 * rotation, and they are overridden by a LightRigData that has any field set. The base class
 * reaches this code through loadFromObject, copyFromData and equalsData. Those methods cast their
 * argument to LightRigData or LightRigEffectiveData and forward it to loadFrom, copyFrom and
 * isEqualTo. Direction and type are held in EquatableValue wrappers, and the rotation array is
 * cloned whenever it is read or copied.
 */
package com.aspose.slides;

class LightRigEffectiveData extends BaseEffectiveData implements ILightRigEffectiveData {

    /**
     * These initializers are replaced at once by initialize, which creates the wrappers with -1
     * before setting their defaults.
     */
    EquatableValue<Integer> direction = new EquatableValue<Integer>();
    EquatableValue<Integer> lightType = new EquatableValue<Integer>();
    float[] rotation;
    
    LightRigEffectiveData()
    {
        initialize();
    }
    
    private void initialize()
    {
        this.direction = new EquatableValue<Integer>(-1);
        this.direction.setValueOnly(1);
        this.lightType = new EquatableValue<Integer>(-1);
        this.lightType.setValueOnly(25);
        this.rotation = new float[] { 0, 0, 0 };
    }

    @Override
    void reset()
    {
        this.direction.setValueOnly(1);
        this.lightType.setValueOnly(25);
        // Zeroes the existing array in place; a rotation left null by loadFrom stays null after
        // reset.
        if (this.rotation != null)
        {
            this.rotation[0] = 0;
            this.rotation[1] = 0;
            this.rotation[2] = 0;
        }
    }

    @Override
    public final int getDirection() {
                return direction.getValue();
            }

    @Override
    public final int getLightType() {
                return lightType.getValue();
            }

    @Override
    public final float[] getRotation()
    {
        // Returns a deep copy, so callers cannot change the stored rotation through the result.
        return rotation != null ? com.aspose.slides.internal.xmlnames.TypeCasts.coerce(com.aspose.slides.ms.System.SystemArray2.wrap(rotation).deepClone(), float[].class) : null;
    }

    void copyFrom(LightRigEffectiveData lightRigData)
    {
        // A null source fails this assertion; without it, the next line would dereference null
        // anyway.
        com.aspose.slides.internal.text2.Debug.assertTrue(lightRigData != null);

        this.direction.copyValueFrom(lightRigData.direction.copy());
        this.lightType.copyValueFrom(lightRigData.lightType.copy());
        // The rotation array is copied from the source, not shared.
        this.rotation = lightRigData.rotation != null ? lightRigData.rotation.clone() : null;
    }

    void loadFrom(LightRigData lightRig)
    {
        super.loadFromObject(lightRig);
        // An all-unset rig (-1, -1, null) leaves the defaults in place. Once any field is set, the
        // rotation is taken as it stands, so a null source rotation replaces the zero default.
        if (lightRig.getDirection() != -1 || lightRig.getLightType() != -1
                || lightRig.getRotationArray() != null) {
            direction.setValueIfChanged(lightRig, lightRig.getDirection());
            lightType.setValueIfChanged(lightRig, lightRig.getLightType());
            rotation = lightRig.getRotation();
        }
    }

    /**
     * Light rigs carry no colors or fonts, so there is nothing to resolve.
     */
    @Override
    void resolveStyledColors(IBaseSlide ownerSlide, FormatColorPair color)
    {
    }

    @Override
    void resolveFontDatas(IBaseSlide ownerSlide)
    {
    }

    boolean isEqualTo(LightRigEffectiveData lightRigData)
    {
        // A null argument is never equal.
        if (lightRigData == null) {
            return false;
        }

        return EquatableValue.areValuesEqual(direction, lightRigData.direction) &&
                EquatableValue.areValuesEqual(lightType, lightRigData.lightType) &&
                com.aspose.slides.internal.collections.ArrayComparer.arraysEqual(rotation, lightRigData.rotation);
    }

    @Override
    boolean equalsData(BaseEffectiveData data)
    {
        // The cast throws ClassCastException if the base class passes any other BaseEffectiveData
        // subtype.
        return isEqualTo((LightRigEffectiveData)data);
    }

    @Override
    void loadFromObject(Object obj)
    {
        loadFrom((LightRigData)obj);
    }

    @Override
    void copyFromData(BaseEffectiveData data)
    {
        copyFrom((LightRigEffectiveData)data);
    }

}
