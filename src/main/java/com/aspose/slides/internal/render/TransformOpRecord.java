/*
 * Selects a path by id on the render state and builds a device-space path from the state's region
 * via GraphicsHelper.createState, using the combined transform joined with the surface transform.
 * It merges that path into the state clip by the low byte of the combine mode. Mode 1 replaces the
 * clip with GraphicsHelper.selectState's result on a Canvas made from the state handle, while
 * modes 2 to 5 change the clip in place; unknown modes do nothing.
 */
package com.aspose.slides.internal.render;

import com.aspose.slides.internal.emfrender.RenderState;
import com.aspose.slides.internal.emfrender.StateDispatcher;
import com.aspose.slides.internal.binary.GraphicsHelper;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.RegionRecord;
import com.aspose.slides.internal.drawing2d.Matrix;

public class TransformOpRecord extends StateDispatcher {
    @Override
    protected void visit(EmfRecord rec, RenderState st) {
        RegionRecord path_rec = (RegionRecord) rec;
        st.selectPath(path_rec.getRegionId() & 0xFF);
        Matrix trans = st.getCombinedTransform();
        trans.multiplyInOrder(st.getSurfaceTransform(), 1);
        PathSegmentList path = GraphicsHelper.createState(st.getRegion(), trans);
        switch (path_rec.getCombineMode() & 0xFF) {
            case 0:
                st.setStateClip(path);
                break;
            case 1:
                st.setStateClip(GraphicsHelper.selectState(Canvas.fromHandle(st.getHandle()), st.getStateClip(), path));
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
