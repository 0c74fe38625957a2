package com.aspose.slides.internal.rendering;

/**
 * The output a style engine computes styles for: the device (media type, viewport, resolution,
 * scale and default font size) and whether the document is read as XHTML.
 */
public class RenderSettings {
    /**
     * The output device. Width and height are the viewport in CSS pixels, the resolution is in
     * dots per inch and the font size is the default (medium) size in CSS pixels.
     */
    public static class Device {
        private String mediaType;
        private float width;
        private float height;
        private float resolution;
        private float scale;
        private float fontSize;

        public final String getMediaType() {
            return mediaType;
        }

        public final void setMediaType(String value) {
            mediaType = value;
        }

        public final float getWidth() {
            return width;
        }

        public final void setWidth(float value) {
            width = value;
        }

        public final float getHeight() {
            return height;
        }

        public final void setHeight(float value) {
            height = value;
        }

        public final float getResolution() {
            return resolution;
        }

        public final void setResolution(float value) {
            resolution = value;
        }

        public final float getScale() {
            return scale;
        }

        public final void setScale(float value) {
            scale = value;
        }

        public final float getFontSize() {
            return fontSize;
        }

        public final void setFontSize(float value) {
            fontSize = value;
        }
    }

    private final Device device = new Device();
    private boolean xhtml;

    public final Device getDevice() {
        return device;
    }

    public final boolean isXhtml() {
        return xhtml;
    }

    public final void setXhtml(boolean value) {
        xhtml = value;
    }
}
