/*
 * Holds a light rig's direction, light type and optional three-angle rotation, with -1 and null
 * meaning unset. Each setter and copy bumps a version counter, so callers can tell when the data
 * changed. The parent-taking constructor copies its starting values from the shared EMPTY
 * instance, which the no-argument constructor builds with every field unset. Rotation is stored as
 * a mutable array: getRotation hands out a copy, while getRotationArray exposes the array itself,
 * which equals uses to avoid copying. The nearest IPresentationComponent ancestor is looked up on
 * first request and cached.
 */
package com.aspose.slides;

class LightRigData implements ILightRig, IVersioned {
  private float[] rotation;
  private int direction;
  private int lightType;
  private boolean valid;
  private PresentationParent parent;
  private IPresentationComponent parentComponent;
  private long version;

  /**
   * Starts out unset by copying EMPTY; EMPTY's rotation is null, so no array is shared with it.
   */
  LightRigData(PresentationParent parent) {
    this.parent = parent;
    this.rotation = EMPTY.getRotation();
    this.direction = EMPTY.getDirection();
    this.lightType = EMPTY.getLightType();
    this.valid = EMPTY.isValid();
  }

  LightRigData() {
    this.rotation = null;
    this.direction = -1;
    this.lightType = -1;
    this.valid = false;
  }

  @Override
public final int getDirection() {
    return direction;
  }

  @Override
public final void setDirection(int value) {
    direction = value;
    // Clears the valid flag so that holders of isValid/setValid see the data as changed;
    // setRotation does not touch this flag.
    valid = false;
    incrementVersion();
  }

  @Override
public final int getLightType() {
    return lightType;
  }

  @Override
public final void setLightType(int value) {
    lightType = value;
    valid = false;
    incrementVersion();
  }

  @Override
public final void setRotation(float latitude, float longitude, float revolution) {
    // Checking the sum covers every argument at once: a NaN in any of them makes the sum NaN, so
    // setRotation(10, NaN, 0) clears the rotation to null. An infinity plus the opposite infinity
    // also gives NaN and clears it.
    if (com.aspose.slides.ms.System.FloatHelper.isNaN((latitude + longitude + revolution))) {
      this.rotation = null;

    } else {
      // Once allocated, the array is reused by later calls, so a reference from getRotationArray
      // sees those updates.
      if (this.rotation == null) {
        this.rotation = new float[3];
      }

      this.rotation[0] = latitude;
      this.rotation[1] = longitude;
      this.rotation[2] = revolution;
    }

    incrementVersion();
  }

  @Override
public final float[] getRotation() {
    return this.rotation != null ? this.rotation.clone() : null;
  }

  /**
   * Returns the live array without copying; writing to it changes this object without bumping the
   * version.
   */
  final float[] getRotationArray() {
    return this.rotation;
  }

  final void copyFrom(ILightRig lightRig) {
    // For a LightRigData source, getRotation returns a clone, so the two objects do not share an
    // array.
    this.rotation = lightRig.getRotation();
    this.direction = lightRig.getDirection();
    this.lightType = lightRig.getLightType();
    incrementVersion();
  }

  final void copyFromEffective(ILightRigEffectiveData lightRig) {
    this.rotation = lightRig.getRotation();
    this.direction = lightRig.getDirection();
    this.lightType = lightRig.getLightType();
    incrementVersion();
  }

  final boolean isValid() {
    return this.valid;
  }

  final void setValid(boolean value) {
    this.valid = value;
  }

  @Override
public final long getVersion() {
    return this.version;
  }

  private void incrementVersion() {
    this.version++;
  }

  @Override
public final PresentationParent getParent_Immediate() {
    return this.parent;
  }

  @Override
public final IPresentationComponent getParent_IPresentationComponent() {
    if (this.parentComponent == null) {
      // The one-element array serves as an out-parameter for findAncestor. If the lookup yields
      // null, the field stays null and the lookup runs again on the next call.
      final IPresentationComponent[] foundAncestor = { this.parentComponent };
      ParentLookup.findAncestor(IPresentationComponent.class, this.parent, foundAncestor);
      this.parentComponent = foundAncestor[0];
    }

    return this.parentComponent;
  }

  @Override
  public boolean equals(Object obj) {
    // When the cast yields null, equality falls back to Object's identity check.
    ILightRig other = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, ILightRig.class);
    if (other == null) {
      return super.equals(obj);
    }
    float[] otherRotation = (float[]) null;

    if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(other, LightRigData.class)) {
      otherRotation = ((LightRigData) other).getRotationArray();
    } else {
      otherRotation = other.getRotation();
    }

    // A rotation set on exactly one side means the objects differ; both null counts as matching
    // rotation.
    if (this.rotation == null && otherRotation != null
        || this.rotation != null && otherRotation == null) {
      return false;
    }

    if (this.rotation != null && otherRotation != null) {
      if (this.rotation.length != otherRotation.length) {
        return false;
      }

      for (int i = 0; i < this.rotation.length; i++) {
        // Elements are compared with !=, so 0.0f and -0.0f count as equal.
        if (this.rotation[i] != otherRotation[i]) {
          return false;
        }
      }
    }

    // The valid flag, version and parent take no part in equality.
    return this.direction == other.getDirection()
        && this.lightType == other.getLightType();
  }

  @Override
  public int hashCode() {
    // Every instance returns the same hash, which keeps hashCode consistent with equals whatever
    // the field values are.
    return 23456;
  }

  static final LightRigData EMPTY = new LightRigData();
}
