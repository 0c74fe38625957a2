/*
 * Stores a set of image-adjustment values on top of Resource as plain state with no behaviour of
 * its own. Integer and float settings are kept through unvalidated get/set pairs, two point values
 * live in PointD instances owned by the object, and a Filter is held by reference. Nothing here
 * reads one setting when another is written, so callers may set them in any order.
 */
package com.aspose.slides.internal.records3;

public class Appearance extends Resource {
    private int brightness;

    public final int getBrightness() {
        return this.brightness;
    }

    /**
     * No range check is made here; any int, including a negative one, is stored as given.
     */
    public final void setBrightness(int value) {
        this.brightness = value;
    }

    private int contrast;

    public final int getContrast() {
        return this.contrast;
    }

    public final void setContrast(int value) {
        this.contrast = value;
    }

    private float gamma;

    public final float getGamma() {
        return this.gamma;
    }

    public final void setGamma(float value) {
        this.gamma = value;
    }

    private int hue;

    public final int getHue() {
        return this.hue;
    }

    public final void setHue(int value) {
        this.hue = value;
    }

    private int saturation;

    public final int getSaturation() {
        return this.saturation;
    }

    public final void setSaturation(int value) {
        this.saturation = value;
    }

    private int level;

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int value) {
        this.level = value;
    }

    private float softness;

    public final void setSoftness(float value) {
        this.softness = value;
    }

    private float sharpness;

    public final float getSharpness() {
        return this.sharpness;
    }

    public final void setSharpness(float value) {
        this.sharpness = value;
    }

    /**
     * Created with the object and never reassigned, so the tint and shade points are never null
     * and stay the same instances for its whole life.
     */
    private com.aspose.slides.internal.drawing2.PointD tint = new com.aspose.slides.internal.drawing2.PointD();

    public final void copyTintTo(com.aspose.slides.internal.drawing2.PointD target) {
        target.copyTo(this.tint);
    }

    private com.aspose.slides.internal.drawing2.PointD shade = new com.aspose.slides.internal.drawing2.PointD();

    public final void copyShadeTo(com.aspose.slides.internal.drawing2.PointD target) {
        target.copyTo(this.shade);
    }

    private Filter filter;

    public final Filter getFilter() {
        return this.filter;
    }

    public final void setFilter(Filter value) {
        this.filter = value;
    }

}
