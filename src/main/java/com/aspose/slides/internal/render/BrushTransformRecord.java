/*
 * Applies a clip-rectangle record to the render state. The record's clip rectangle becomes a path,
 * mapped through the state's combined transform joined with its surface transform, then merged
 * into the state clip by the record's clip mode. Modes 0 to 5 replace, intersect, union, xor,
 * exclude or complement the clip; any other mode leaves it unchanged.
 */
package com.aspose.slides.internal.render;

import com.aspose.slides.internal.emfrender.RenderState;
import com.aspose.slides.internal.emfrender.StateDispatcher;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.emf2.ClipRecord;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.drawing2d.Matrix;

public class BrushTransformRecord extends StateDispatcher {
    @Override
    protected void visit(EmfRecord rec, RenderState st) {
        ClipRecord clip_rec = (ClipRecord) rec;
        FloatRectangle bounds = clip_rec.getClipRect().getRect().copy();
        PathSegmentList path = new PathSegmentList(bounds.copy());
        Matrix trans = st.getCombinedTransform();
        trans.multiplyInOrder(st.getSurfaceTransform(), 1);
        path.transform(trans);
        // Only the low byte of the mode is compared, so 0x0102 is handled as 2, a union.
        switch (clip_rec.getClipMode() & 0xFF) {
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
