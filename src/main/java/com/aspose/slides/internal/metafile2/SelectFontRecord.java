/*
 * Pairs an ihFonts value with a LogFont for a font-selection record, on top of the base bounds
 * record, and includes both in toString, equals and hashCode.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.emf.LogFont;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class SelectFontRecord extends EmfBoundsRecord {

    public SelectFontRecord(RecordHeader recordHeader) {
        super(recordHeader);
    }

    private long ihFonts;
    private LogFont logFont;

    public final long getIhFonts() {
        return ihFonts;
    }

    public final void setIhFonts(long value) {
        ihFonts = value;
    }

    public final LogFont getLogFont() {
        return logFont;
    }

    public final void setLogFont(LogFont value) {
        logFont = value;
    }

    @Override
    public String toString() {
        // The LogFont appears under the label "Elw" in the text form.
        return StringHelper.format("{0}, IhFonts: {1}, Elw: {2}", super.toString(), getIhFonts(), getLogFont());
    }

    protected final boolean equalsFields(SelectFontRecord other) {
        // Equal only when the base fields match, ihFonts matches by value and the LogFont objects
        // compare equal through ObjectUtil.areEqual.
        return super.equalsFields(other) && ihFonts == other.ihFonts && ObjectUtil.areEqual(logFont, other.logFont);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Runtime types must be identical for equality.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsFields((SelectFontRecord) obj);
    }

    @Override
    public int hashCode() {
        // ihFonts adds its low 32 bits, and a null logFont adds 0.
        return ((super.hashCode() * 397) ^ (int) ihFonts) * 397 ^ ((logFont != null) ? logFont.hashCode() : 0);
    }

}
