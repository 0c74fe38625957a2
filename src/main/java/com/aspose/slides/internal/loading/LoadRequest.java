package com.aspose.slides.internal.loading;

import com.aspose.slides.internal.units.UnitValue;

/**
 * A request to load one document: its location, the charset it is declared in (null when the
 * encoding is to be sniffed), its document type ("html" or "XHTML") and the device it is styled
 * for.
 */
public class LoadRequest {
    /**
     * The device a document is loaded for. The defaults are a printed A4 page of 794 x 1123 CSS
     * pixels at 96 dpi, scale 1 and a 16px default font size.
     */
    public static class DeviceSettings {
        private String mediaType = "print";
        private float width = 794.0F;
        private float height = 1123.0F;
        // unit 0: a plain number of dots per inch
        private UnitValue resolution = new UnitValue(96.0F, 0);
        private float scale = 1.0F;
        // unit 8: CSS pixels
        private UnitValue fontSize = new UnitValue(16.0F, 8);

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

        public final UnitValue getResolution() {
            return resolution;
        }

        public final void setResolution(UnitValue value) {
            resolution = value;
        }

        public final float getScale() {
            return scale;
        }

        public final void setScale(float value) {
            scale = value;
        }

        public final UnitValue getFontSize() {
            return fontSize;
        }

        public final void setFontSize(UnitValue value) {
            fontSize = value;
        }
    }

    private final String location;
    private String charset;
    private String documentType;
    private final DeviceSettings deviceSettings = new DeviceSettings();

    /**
     * A request for the file or URI; a name ending in ".xhtml" or ".xht" is read as XHTML, any
     * other as HTML.
     */
    public LoadRequest(String location) {
        this.location = location;
        String lower = location == null ? "" : location.toLowerCase(java.util.Locale.ROOT);
        this.documentType = lower.endsWith(".xhtml") || lower.endsWith(".xht") ? "XHTML" : "html";
    }

    public final String getLocation() {
        return location;
    }

    public final String getCharset() {
        return charset;
    }

    public final void setCharset(String value) {
        charset = value;
    }

    public final String getDocumentType() {
        return documentType;
    }

    public final void setDocumentType(String value) {
        documentType = value;
    }

    public final DeviceSettings getDeviceSettings() {
        return deviceSettings;
    }
}
