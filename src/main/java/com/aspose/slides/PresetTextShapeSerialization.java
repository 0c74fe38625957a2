package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.odf.PresetTextShapeElement;

/**
 * Copies a text warp (prstTxWarp) between the warp data of a text frame format and its element:
 * the preset and the avLst adjust values.
 */
class PresetTextShapeSerialization {
    /**
     * A missing element leaves the warp unchanged.
     */
    public static void readWarp(EffectFormatData warp, PresetTextShapeElement element) {
        if (element == null) return;

        warp.setPreset(element.getPreset());
        Dictionary<String, Integer>[] names = new Dictionary[] { null };
        warp.segments = PptxGeometryConverter.buildFormulas(element.getAvLst(), null, names);
        warp.properties = names[0];
    }

    /**
     * No element is written while the preset is -1 (no warp).
     */
    public static void writeWarp(EffectFormatData warp, PresetTextShapeElement.AvLstSupplier factory, PptxMediaExporter exporter) {
        if (warp == null || warp.getPreset() == -1) return;

        PresetTextShapeElement element = factory.get();
        element.setPreset(warp.getPreset());
        PptxGeometryConverter.writeFormulas(warp.segments, element.getAvLstDelegate());
    }
}
