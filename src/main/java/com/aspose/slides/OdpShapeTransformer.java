/*
 * Turns parsed draw:transform functions into changes on one shape. The parser calls the apply
 * methods, and each first checks the error count of the parser's emitter. Rotate sets the rotation
 * in degrees and translate shifts the position, re-placing a rotated shape that started at the
 * origin; scale and skew only log warning code 3.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Applies the transform functions of an ODP draw:transform value to a shape. Every call does
 * nothing once the parser has reported an error, that is, while errorCount is above zero. Only
 * rotate and translate change the shape.
 */
class OdpShapeTransformer
{
    private final StateMachineParser parser;
    private final Shape shape;
    private final OdpStyleContext context;

    public OdpShapeTransformer(StateMachineParser parser, Shape shape, OdpStyleContext context)
    {
        if (parser == null)
        {
            throw new ArgumentNullException("parser");
        }

        if (shape == null)
        {
            throw new ArgumentNullException("shape");
        }

        this.parser=parser ;
        this.shape=shape;
        this.context=context;
    }

    public final void applyRotate(String angleString)
    {
        if (parser.emitter.errorCount > 0)
        {
            return;
        }

        // The angle is parsed with the invariant culture as radians and negated before conversion,
        // so "0.5235987756" becomes a rotation of -30 degrees.
        shape.setRotation((float)radiansToDegrees(-1 * DoubleHelper.parse(angleString, CultureInfo.getInvariantCulture()) ));
    }

    public final void applyScale(String sxStr, String syStr) 
    {
        if (parser.emitter.errorCount > 0)
        {
            return;
        }
        
        context.getPresentationContext().reportWarning("ODP scale transform is not implemented", 3);
    }

    public final void applySkewX(String angleString) 
    {
        if (parser.emitter.errorCount > 0)
        {
            return;
        }
        
        context.getPresentationContext().reportWarning("ODP scewX transform is not implemented", 3);
    }

    public final void applySkewY(String angleString) 
    {
        if (parser.emitter.errorCount > 0)
        {
            return;
        }

        context.getPresentationContext().reportWarning("ODP scewY transform is not implemented", 3);
    }

    public final void applyTranslate(String txStr, String tyStr) 
    {
        if (parser.emitter.errorCount > 0)
        {
            return;
        }

        float currentX = shape.getX();
        float currentY = shape.getY();
        // Offsets are added to the current position, so several translate calls accumulate.
        shape.setX(shape.getX() + (float)OdpHelpers.parseLength(txStr));
        shape.setY(shape.getY() + (float)OdpHelpers.parseLength(tyStr));
        
        // The test uses the position from before the shift, so the correction runs only for a
        // rotated shape that was still at the origin.
        if (shape.getRotation() != 0 && currentX == 0 && currentY == 0)
        {
            adjustRotatedPosition();
        }
    }

    private void adjustRotatedPosition()
    {
        PointD centerpoint = new PointD(shape.getFrame().getCenterX(), shape.getFrame().getCenterY());
        PointD frameOrigin = new PointD(shape.getX(), shape.getY());
        // The origin is turned about the frame centre by the rotation minus 180 degrees. For a
        // rotation of 180 that angle is 0, so the point stays put and only half the width and
        // height are subtracted below.
        frameOrigin = rotatePoint(centerpoint, frameOrigin, shape.getRotation() - 180).copy();
        float xToSet = frameOrigin.getX() - (shape.getRotation() == 180 ? shape.getWidth() / 2 : shape.getWidth());
        float yToSet = frameOrigin.getY() - (shape.getRotation() == 180 ? shape.getHeight() / 2 : shape.getHeight());
        shape.setX(xToSet);
        shape.setY(yToSet);
    }

    private static PointD rotatePoint(PointD centerPoint, PointD pointToRotate, float angleInDegrees) 
    {
        float angleInRadians = degreesToRadians(angleInDegrees);
        double cosTheta = SystemMath.cos(angleInRadians);
        double sinTheta = SystemMath.sin(angleInRadians);
        float x1 = pointToRotate.getX() - centerPoint.getX();
        float y1 = pointToRotate.getY() - centerPoint.getY();
        // Rotates the offset from the centre with the usual cosine and sine terms, then shifts the
        // result back by the centre.
        double x2 = (cosTheta * x1 - sinTheta * y1);
        double y2 = (sinTheta * x1 + cosTheta * y1);

        x2 += centerPoint.getX();
        y2 += centerPoint.getY();
        return new PointD((float)x2, (float)y2);
    }

    private static double radiansToDegrees(double radian)
    {
        // Multiplies by 180/π and rounds to two decimal places.
        return SystemMath.round(radian * 57.29577951308232, 2);
    }

    private static float degreesToRadians(float radian)
    {
        // Multiplies the angle in degrees by π/180.
        return radian * 0.017453292f;
    }
}
