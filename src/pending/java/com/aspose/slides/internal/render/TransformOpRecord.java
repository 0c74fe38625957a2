package com.aspose.slides.internal.render;

import com.aspose.slides.internal.emfrender.RenderState;
import com.aspose.slides.internal.emfrender.StateDispatcher;
import com.aspose.slides.internal.binary.GraphicsHelper;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.Presentation;
import com.aspose.slides.internal.drawing2d.Matrix;

public class TransformOpRecord extends StateDispatcher {
    @Override
    protected void visit(EmfRecord rec, RenderState st) {
        Presentation path_rec = (Presentation) rec;
        st.selectPath(path_rec.getIndex() & 0xFF);
        Matrix trans = st.getCombinedTransform();
        trans.multiplyInOrder(st.getSurfaceTransform(), 1);
        PathSegmentList path = GraphicsHelper.createState(st.getRegion(), trans);
        switch (path_rec.getOpCode() & 0xFF) {
            case 0:
                st.setStateClip(path);
                break;
            case 1:
                st.setStateClip(GraphicsHelper.selectState(Canvas.fromHandle(st.getHandle()), st.getStateClip(), path));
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
