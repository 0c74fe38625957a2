package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.m7;

class UpDownBarsUtil {
    /**
     * A null m turns the bars off. Otherwise each part is applied only if present, and the bars
     * are turned on even when every part is absent.
     */
    public static void applyUpDownBars(IUpDownBarsManager manager, m7 m, PresentationLoadState loadState) {
        if (m == null) {
            manager.setUpDownBars(false);
            return;
        }

        if (m.case__2() != null)
            manager.setGapWidth(m.case__2().int__3());

        if (m.char__2() != null)
            qg.do__4(manager.getUpBarsFormat(), m.char__2().new__3(), loadState);

        if (m.else__2() != null)
            qg.do__4(manager.getDownBarsFormat(), m.else__2().new__3(), loadState);

        manager.setUpDownBars(true);

        ((UpDownBarsManager) manager).do__4().do__5(m.goto__2());
    }

    public static void updateUpDownBars(IUpDownBarsManager manager, m7.do_ adder, PptxMediaExporter context) {
        // With no up/down bars, adder is never used, so nothing is written.
        if (!manager.hasUpDownBars())
            return;

        m7 m = adder.do__4();

        m.int__3().do__4().do__10(TypeCasts.toUInt16(manager.getGapWidth(), 9));

        if (qg.do__6(manager.getUpBarsFormat(), null))
            qg.do__5(manager.getUpBarsFormat(), m.new__3().do__4().int__3(), context, null, false);

        if (qg.do__6(manager.getDownBarsFormat(), null))
            qg.do__5(manager.getDownBarsFormat(), m.try__2().do__4().int__3(), context, null, false);

        au1 extLstHolder = ((UpDownBarsManager) manager).do__4();
        m.byte__3().do__4(extLstHolder.do__4());
    }
}
