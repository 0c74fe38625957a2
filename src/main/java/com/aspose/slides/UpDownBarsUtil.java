/*
 * Moves chart up/down bar settings between parsed element data and an IUpDownBarsManager.
 * applyUpDownBars copies the gap width, up and down bar formats and the extension list into the
 * manager on load. updateUpDownBars writes them back out through adders on export.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.UpDownBarsElementData;

class UpDownBarsUtil {
    public static void applyUpDownBars(IUpDownBarsManager manager, UpDownBarsElementData m, PresentationLoadState loadState) {
        // A missing element turns the bars off and leaves the rest of the manager's settings
        // untouched.
        if (m == null) {
            manager.setUpDownBars(false);
            return;
        }

        if (m.getGapWidth() != null)
            manager.setGapWidth(m.getGapWidth().getValue());

        if (m.getUpBars() != null)
            FormatApplier.readFormat(manager.getUpBarsFormat(), m.getUpBars().getSpPr(), loadState);

        if (m.getDownBars() != null)
            FormatApplier.readFormat(manager.getDownBarsFormat(), m.getDownBars().getSpPr(), loadState);

        manager.setUpDownBars(true);

        ((UpDownBarsManager) manager).getExtensionListInfo().load(m.getExtLst());
    }

    public static void updateUpDownBars(IUpDownBarsManager manager, UpDownBarsElementData.Adder adder, PptxMediaExporter context) {
        if (!manager.hasUpDownBars())
            return;

        UpDownBarsElementData m = adder.create();

        // Unlike the formats, the gap width is written on every export that has bars.
        m.getGapWidthAdder().create().setValue(TypeCasts.toUInt16(manager.getGapWidth(), 9));

        // A bar element is created only when its format carries formatting, so unformatted bars
        // are left out of the output.
        if (FormatApplier.hasFormatting(manager.getUpBarsFormat(), null))
            FormatApplier.writeFormat(manager.getUpBarsFormat(), m.getUpBarsAdder().create().getAddSpPrDelegate(), context, null, false);

        if (FormatApplier.hasFormatting(manager.getDownBarsFormat(), null))
            FormatApplier.writeFormat(manager.getDownBarsFormat(), m.getDownBarsAdder().create().getAddSpPrDelegate(), context, null, false);

        ExtensionListInfo extLstHolder = ((UpDownBarsManager) manager).getExtensionListInfo();
        m.getExtLstSetter().set(extLstHolder.getExtensionList());
    }
}
