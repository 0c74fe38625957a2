package com.aspose.slides.internal.render;

import com.aspose.slides.internal.emfrender.RenderState;
import com.aspose.slides.internal.emfrender.StateDispatcher;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.SelectRecord;
import com.aspose.slides.internal.drawing2d.Matrix;

public class ScaledTransformRecord extends StateDispatcher {
    @Override
    protected void visit(EmfRecord rec, RenderState st) {
        SelectRecord region_rec = (SelectRecord) rec;
        st.selectRegion(region_rec.getIndex() & 0xFF);
        PathSegmentList path = st.getFont().getPathSegments();
        Matrix trans = st.getCombinedTransform();
        // whole-number scale of the device DPI against 96
        int k = rec.getContext().getDevice().getDpi() / 96;
        if (st.getDepth() == 1 && k > 1)
            trans.multiplyInOrder(new Matrix(k, 0.0F, 0.0F, k, 0.0F, 0.0F), 1);
        trans.multiplyInOrder(st.getSurfaceTransform(), 1);
        path.transform(trans);
        switch (region_rec.getOpCode() & 0xFF) {
            case 0:
                st.setStateClip(path);
                break;
            case 1:
                st.getStateClip().intersectWith(path);
                break;
            case 2:
                st.getStateClip().unionWith(path);
                break;
            case 3:
                st.getStateClip().xorWith(path);
                break;
            case 4:
                st.getStateClip().excludeWith(path);
                break;
            case 5:
                st.getStateClip().replaceWith(path);
                break;
        }
    }
}
