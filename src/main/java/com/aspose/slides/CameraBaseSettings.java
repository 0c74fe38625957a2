package com.aspose.slides;

/**
 * The camera a shape or text is seen through: its preset (CameraPresetType), its rotation as
 * latitude, longitude and revolution in degrees (null for the preset's own), and its field of view
 * in degrees.
 */
class CameraBaseSettings {
    private final int presetType;
    private final float[] rotation;
    private final float fov;

    CameraBaseSettings(int presetType, float[] rotation, float fov) {
        this.presetType = presetType;
        this.rotation = rotation;
        this.fov = fov;
    }

    final int getPresetType() {
        return presetType;
    }

    final float[] getRotation() {
        return rotation;
    }

    final float getFov() {
        return fov;
    }
}
