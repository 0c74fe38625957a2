package com.aspose.slides;

import com.aspose.slides.internal.odf.PresetGeometry;

/** @exclude */
class BevelSerializer {
    /**
     * A null preset leaves the bevel untouched.
     */
    public static void readBevel(IShapeBevel bevel, com.aspose.slides.internal.odf.PresetGeometry preset) {
        if (preset == null) {
            return;
        }
        bevel.setWidth(preset.getWidth());
        bevel.setHeight(preset.getHeight());
        bevel.setBevelType(preset.getPreset());
    }

    public static void writeBevel(IShapeBevel bevel, PresetGeometry.ShapeFactory factory) {
        // -1 marks a bevel type that is not defined
        if (bevel.getBevelType() == -1) {
            return;
        }
        // factory.create is reached only for a defined bevel type, so an undefined type creates no
        // preset.
        PresetGeometry preset = factory.create();
        // NaN marks an unset size: the preset keeps its default of 6 pt, which is written as no
        // attribute
        if (!Double.isNaN(bevel.getWidth()))
            preset.setWidth(bevel.getWidth());
        if (!Double.isNaN(bevel.getHeight()))
            preset.setHeight(bevel.getHeight());
        preset.setPreset(bevel.getBevelType());
    }
}
