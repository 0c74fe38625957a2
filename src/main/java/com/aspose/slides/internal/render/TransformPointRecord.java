/*
 * Shifts the state clip by the record's offset, mapped through the combined and surface
 * transforms.
 */
package com.aspose.slides.internal.render;

import com.aspose.slides.internal.emfrender.RenderState;
import com.aspose.slides.internal.emfrender.StateDispatcher;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.OffsetRecord;
import com.aspose.slides.internal.drawing2d.Matrix;

public class TransformPointRecord extends StateDispatcher {
    @Override
    protected void visit(EmfRecord rec, RenderState st) {
        OffsetRecord pt_rec = (OffsetRecord) rec;
        Matrix trans = st.getCombinedTransform();
        trans.multiplyInOrder(st.getSurfaceTransform(), 1);
        // Only matrix entries 0 to 3 are used, with no translation part; e.g. entries [2, 0, 0, 3]
        // with dx 5 and dy 4 shift the clip by (10, 12).
        st.getStateClip().translate(pt_rec.getDx() * trans.toArray()[0] + pt_rec.getDy() * trans.toArray()[2],
                pt_rec.getDy() * trans.toArray()[3] + pt_rec.getDx() * trans.toArray()[1]);
    }
}
