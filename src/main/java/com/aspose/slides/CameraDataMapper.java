/*
 * Copies 3D camera settings between an ICamera and an ODF CameraData in both directions.
 * applyCameraData pushes stored values onto the camera, and extractCameraData fills a CameraData
 * from the camera.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.FloatHelper;

class CameraDataMapper {

    public static void applyCameraData(ICamera iCamera, com.aspose.slides.internal.odf.CameraData cameraData) {
        // A null CameraData leaves the camera unchanged.
        if (cameraData == null)
            return;

        iCamera.setCameraType(cameraData.getPresetType());
        iCamera.setZoom(cameraData.getZoom());
        iCamera.setFieldOfViewAngle(cameraData.getFieldOfView());
        // Without a rotation, the camera keeps whatever rotation it already had.
        if (cameraData.getRotation() != null)
            iCamera.setRotation(
                cameraData.getRotation().getLatitude(),
                cameraData.getRotation().getLongitude(),
                cameraData.getRotation().getRevolution());
    }

    public static void extractCameraData(ICamera iCamera, com.aspose.slides.internal.odf.CameraData cameraData) {
        // A camera type of -1 counts as unset, so nothing at all is written.
        if (iCamera.getCameraType() == -1)
            return;

        cameraData.setPresetType(iCamera.getCameraType());

        // NaN zoom or field of view is skipped, so the CameraData keeps its own value.
        if (!FloatHelper.isNaN(iCamera.getZoom()))
            cameraData.setZoom(iCamera.getZoom());

        if (!FloatHelper.isNaN(iCamera.getFieldOfViewAngle()))
            cameraData.setFieldOfView(iCamera.getFieldOfViewAngle());

        float[] rotation = iCamera.getRotation();

        if (rotation != null) {
            // The rotation array is read as latitude, longitude and revolution at indices 0, 1 and
            // 2.
            com.aspose.slides.internal.odf.SphericalRotation sphericalRotation = cameraData.getRotationDelegate().createRotation();
            sphericalRotation.setLatitude(rotation[0]);
            sphericalRotation.setLongitude(rotation[1]);
            sphericalRotation.setRevolution(rotation[2]);
        }

    }
}
