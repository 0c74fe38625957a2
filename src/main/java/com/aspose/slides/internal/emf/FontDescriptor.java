/*
 * Extends a LogFont with a full name, a style name, a script name and a raw byte payload. Equality
 * and hashing start from the base class's isSameAs and hashCode and then add the three names,
 * compared with StringHelper.equalsOrdinal. The byte payload takes no part in either. The
 * constructor copies the base font fields from another LogFont, and font creation is left to the
 * base toFont.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class FontDescriptor extends LogFont {
    private String fullName;

    private String styleName;

    private String scriptName;

    public final String getFullName() {
        return this.fullName;
    }

    public final void setFullName(String value) {
        this.fullName = value;
    }

    public final String getStyleName() {
        return this.styleName;
    }

    public final void setStyleName(String value) {
        this.styleName = value;
    }

    public final String getScriptName() {
        return this.scriptName;
    }

    public final void setScriptName(String value) {
        this.scriptName = value;
    }

    /**
     * The array is stored by reference. It is excluded from equals, hashCode and toString, so two
     * descriptors that differ only in these bytes still count as equal.
     */
    private byte[] data;

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }

    @Override
    public ManagedFont toFont(GraphicsContext graphicsContext) {
        return super.toFont(graphicsContext);
    }

    @Override
    public String toString() {
        // Appends the three names after the base class's own text, in the order full name, style,
        // script.
        return StringHelper.format("{0}, " + "FullName: {1}, " + "Style: {2}, " + "Script: {3}", super.toString(),
                this.getFullName(), this.getStyleName(), this.getScriptName());
    }

    /**
     * The base fields are checked through isSameAs first, so the three string comparisons run only
     * when the base fields match.
     */
    protected final boolean fieldsEqual(FontDescriptor other) {
        return super.isSameAs(other) && StringHelper.equalsOrdinal(this.fullName, other.fullName)
                && StringHelper.equalsOrdinal(this.styleName, other.styleName)
                && StringHelper.equalsOrdinal(this.scriptName, other.scriptName);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }

        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }

        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }

        return this.fieldsEqual((FontDescriptor) ((obj) instanceof FontDescriptor ? (obj) : null));
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and folds in each name with the * 397 ^ step. A null name
        // contributes 0 but still takes its own position in the sequence.
        int result = super.hashCode();
        result = (result * 397) ^ (this.fullName != null ? this.fullName.hashCode() : 0);
        result = (result * 397) ^ (this.styleName != null ? this.styleName.hashCode() : 0);
        result = (result * 397) ^ (this.scriptName != null ? this.scriptName.hashCode() : 0);
        return result;
    }

    // Copies all font attributes from the given font.
    public FontDescriptor(LogFont lf) {
        // Only the LogFont fields are copied here, so the full, style and script names and the
        // data stay null. MultipleMasterFontDescriptor fills those in separately after calling
        // this constructor.
        this.setHeight(lf.getHeight());
        this.setWidth(lf.getWidth());
        this.setEscapement(lf.getEscapement());
        this.setOrientation(lf.getOrientation());
        this.setItalic(lf.getItalic());
        this.setUnderline(lf.getUnderline());
        this.setStrikeOut(lf.getStrikeOut());
        this.setCharSet(lf.getCharSet());
        this.setOutPrecision(lf.getOutPrecision());
        this.setClipPrecision(lf.getClipPrecision());
        this.setQuality(lf.getQuality());
        this.setPitchAndFamily(lf.getPitchAndFamily());
        this.setFaceName(lf.getFaceName());
        this.setWeight(lf.getWeight());

    }
}
