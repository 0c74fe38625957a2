/*
 * Copies direction, distance, colour and preset between an IPresetShadow and a
 * PresetShadowEffectElement in either direction; each method does nothing when its source is null.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.PresetShadowEffectElement;

class ShadowDataMapper {
    public static void applyEffectData(IPresetShadow shadow, PresetShadowEffectElement data) {
        if (data == null)
            return;

        shadow.setDirection(data.getDirection());
        shadow.setDistance(data.getDistance());
        ColorApplier.applyColorElement(shadow.getShadowColor(), data.getColor());
        shadow.setPreset(data.getPreset());
    }

    public static void extractEffectData(IPresetShadow shadow, PresetShadowEffectElement.EffectSupplier get) {
        if (shadow == null)
            return;

        // The element is fetched from the supplier only after the null check, so no element is
        // requested for an absent shadow.
        PresetShadowEffectElement data = get.get();
        data.setDirection(shadow.getDirection());
        data.setDistance(shadow.getDistance());
        ColorApplier.writeColor(shadow.getShadowColor(), data.getColorDelegate());
        data.setPreset(shadow.getPreset());
    }
}
