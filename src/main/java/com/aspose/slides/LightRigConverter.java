package com.aspose.slides;

/**
 * Provides conversion for LightRig object.
 */
class LightRigConverter {

  /**
   * Loads the specified light rig element into the {@link ILightRig} object.
   *
   * @param target Target {@link ILightRig} object.
   */
  public static void load(ILightRig target, com.aspose.slides.internal.odf.LightRigElement elem) {
    // A null element leaves the target unchanged. Without a rot element, the target keeps its
    // current rotation.
    if (elem == null) {
      return;
    }

    target.setDirection(elem.getDirection());
    target.setLightType(elem.getRigType());
    if (elem.getRot() != null) {
      target.setRotation(elem.getRot().getLatitude(),
          elem.getRot().getLongitude(), elem.getRot().getRevolution());
    }
  }

  /**
   * Saves light rig values into the light rig element.
   *
   * @param source Source {@link ILightRig} object.
   */
  public static void save(ILightRig source, com.aspose.slides.internal.odf.LightRigElement elem) {
    // Nothing is written when the light type is -1.
    if (source.getLightType() == -1) {
      return;
    }

    // A direction of -1 is written as 1.
    elem.setDirection(source.getDirection() != -1 ? source.getDirection() : 1);
    elem.setRigType(source.getLightType() != -1 ? source.getLightType() : 26);

    float[] rotation = source.getRotation();

    // An all-zero rotation writes no rot element, so none is created.
    if (rotation != null
        && (rotation[0] != 0 || rotation[1] != 0 || rotation[2] != 0)) {
      com.aspose.slides.internal.odf.SphericalRotation sphericalRotation = elem.getRotAccessor().createRotation();
      sphericalRotation.setLatitude(rotation[0]);
      sphericalRotation.setLongitude(rotation[1]);
      sphericalRotation.setRevolution(rotation[2]);
    }
  }
}
