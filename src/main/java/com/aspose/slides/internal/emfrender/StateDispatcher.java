/*
 * Base for record visitors: dispatch passes each EMF record and the shared RenderState straight to
 * the subclass's visit. The two static helpers turn arrays of EMF+ point and rectangle data into
 * PointD and FloatRectangle arrays of the same length, returning null for a null input.
 */
package com.aspose.slides.internal.emfrender;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.emfplus.PointData;
import com.aspose.slides.internal.emfplus.RectData;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public abstract class StateDispatcher {
    protected abstract void visit(EmfRecord obj, RenderState renderState);

    public final void dispatch(EmfRecord obj, RenderState renderState) {
        visit(obj, renderState);
    }

    public static PointD[] toDoubleArray(PointData[] array) {
        if (array == null) {
            return null;
        }

        // Elements are pre-created by the array factory, so they can be copied into.
        PointD[] result = (PointD[]) SystemArray2.unbox(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class),
                array.length));

        for (int i = 0; i < array.length; i++) {
            // A null element in the input throws NullPointerException here, since getPoint is
            // called on it.
            array[i].getPoint().copyTo(result[i]);
        }

        return result;
    }

    protected static FloatRectangle[] toReturnArray(RectData[] data) {
        if (data == null) {
            return null;
        }

        FloatRectangle[] result = (FloatRectangle[]) SystemArray2.unbox(SystemArray2.createInstance(
                TypeCasts.typeOf(FloatRectangle.class), data.length));

        for (int i = 0; i < data.length; i++) {
            // As with points, each rectangle is copied into the already created element, and a
            // null input element throws NullPointerException.
            data[i].getRect().copyTo(result[i]);
        }

        return result;
    }
}
