/*
 * Adds a VariationData design vector to a FontDescriptor and widens equality, hashing and toString
 * to include it. An instance is built from an existing FontDescriptor, whose base font fields,
 * names and data are all carried over. The design vector stays null until it is set.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class MultipleMasterFontDescriptor extends FontDescriptor {
    private VariationData designVector;

    public final VariationData getDesignVector() {
        return this.designVector;
    }

    public final void setDesignVector(VariationData value) {
        this.designVector = value;
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, " + "DesignVector: {1}", super.toString(), this.getDesignVector());
    }

    protected final boolean fieldsEqual(MultipleMasterFontDescriptor other) {
        // Runs FontDescriptor's field check first, then compares the design vectors with
        // ObjectUtil.areEqual. By this point equals has already ensured that both objects are of
        // this exact class.
        return super.fieldsEqual(other) && ObjectUtil.areEqual(this.designVector, other.designVector);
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

        return this.fieldsEqual((MultipleMasterFontDescriptor) ((obj) instanceof MultipleMasterFontDescriptor ? (obj)
                : null));
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = (result * 397) ^ (this.designVector != null ? this.designVector.hashCode() : 0);
        return result;
    }

    @Override
    public ManagedFont toFont(GraphicsContext graphicsContext) {
        return super.toFont(graphicsContext);
    }

    public MultipleMasterFontDescriptor(FontDescriptor fd) {
        super(fd);

        // The base constructor copies only the LogFont fields, so the names and the data are
        // copied here. The data array is shared with fd, not duplicated, because setData stores
        // the reference it is given.
        this.setFullName(fd.getFullName());
        this.setStyleName(fd.getStyleName());
        this.setScriptName(fd.getScriptName());
        this.setData(fd.getData());
    }
}
