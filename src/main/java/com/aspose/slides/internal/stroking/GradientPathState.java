/*
 * Mutable scratch state shared through GradientPath.getState: the current alignment, a turn
 * direction, reusable points and bounds, and float buffers of 16 and 10 entries. The point, bounds
 * and array fields are final, so they are updated in place rather than replaced.
 */
package com.aspose.slides.internal.stroking;

import com.aspose.slides.internal.curves.PathAlignment;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry4.Orientation;

public class GradientPathState {

    public Orientation.TurnDirection colorStops = null;
    public PathAlignment currentSegment = null;
    public final PointD startPoint = new PointD();
    public final PointD endPoint = new PointD();
    public final PointD controlPoint1 = new PointD();
    public final PointD controlPoint2 = new PointD();
    public final Bounds bounds = new Bounds();
    public final float[] matrixValues = new float[16];
    public final float[] pointValues = new float[10];

}
