/*
 * Selects a region by id on the render state and takes the copy() of the path getFont returns. It
 * maps that path into device space and merges it into the state clip by the record's combine mode,
 * 0 to 5 as replace, intersect, union, xor, exclude, complement; other modes change nothing.
 */
package com.aspose.slides.internal.render;

import com.aspose.slides.internal.emfrender.RenderState;
import com.aspose.slides.internal.emfrender.StateDispatcher;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.RegionRecord;
import com.aspose.slides.internal.drawing2d.Matrix;

public class ScaledTransformRecord extends StateDispatcher {
    @Override
    protected void visit(EmfRecord rec, RenderState st) {
        RegionRecord region_rec = (RegionRecord) rec;
        st.selectRegion(region_rec.getRegionId() & 0xFF);
        PathSegmentList path = st.getFont().copy();
        Matrix trans = st.getCombinedTransform();
        // whole-number scale of the device DPI against 96
        int k = rec.getContext().getFirstItem().getLogicalDpiX() / 96;
        // Integer division means only a DPI of 192 or more adds a scale: 192 gives k = 2, while
        // 144 gives 1 and 72 gives 0, so no extra matrix; the scale is also applied only when the
        // state depth is 1.
        if (st.getDepth() == 1 && k > 1)
            trans.multiplyInOrder(new Matrix(k, 0.0F, 0.0F, k, 0.0F, 0.0F), 1);
        trans.multiplyInOrder(st.getSurfaceTransform(), 1);
        path.transform(trans);
        switch (region_rec.getCombineMode() & 0xFF) {
            case 0:
                st.setStateClip(path);
                break;
            case 1:
                st.getStateClip().intersect(path);
                break;
            case 2:
                st.getStateClip().union(path);
                break;
            case 3:
                st.getStateClip().xor(path);
                break;
            case 4:
                st.getStateClip().exclude(path);
                break;
            case 5:
                st.getStateClip().complement(path);
                break;
        }
    }
}
