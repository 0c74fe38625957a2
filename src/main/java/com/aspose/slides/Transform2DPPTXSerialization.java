/*
 * Moves shape transform values between parsed transform elements and a shape's own data.
 * copyTransform and copyTransform2D read offset, extent, rotation and flips into a ShapeTransform
 * supplied by a GetTransform2D callback, using zero for a missing offset or extent.
 * updateShapeTransform and updateShapeFrame write the shape's current frame into a Transform2D,
 * but only when force is true or some value of the shape transform is set. setFrameTransform
 * writes NaN values as zero and then turns a negative width into a positive one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtentElement;
import com.aspose.slides.internal.odf.GroupTransform2D;
import com.aspose.slides.internal.odf.Point2D2;
import com.aspose.slides.internal.odf.Transform2D;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.SystemMath;

class Transform2DPPTXSerialization {

    /**
     * Supplies the destination ShapeTransform; the copy methods call invoke only after confirming
     * the source is non-null.
     */
    public static abstract class GetTransform2D extends com.aspose.slides.ms.System.Delegate
    {
        public abstract ShapeTransform invoke();

        /**
         * Runs invoke through AsyncDispatcher and stores its result with pushResult; endInvoke
         * completes the call through AsyncDispatcher.end and returns that stored result.
         */
        public final com.aspose.slides.ms.System.IAsyncResult beginInvoke(com.aspose.slides.ms.System.AsyncCallback callback,
                                                                          Object asyncState) {
            return com.aspose.slides.internal.delegates.AsyncDispatcher.begin(
                    new com.aspose.slides.internal.delegates.AsyncTask(this, callback, asyncState) {
                @Override
                public void beginInvoke() {
                    GetTransform2D.this.pushResult(GetTransform2D.this.invoke());
                }
            });
        }

        public final ShapeTransform endInvoke(com.aspose.slides.ms.System.IAsyncResult result) {

            com.aspose.slides.internal.delegates.AsyncDispatcher.end(this, result);

            return (ShapeTransform) peekResult();
        }
    }

    public static void copyTransform2D(GetTransform2D argDst,
                                       GroupTransform2D argSource) {
        // A null source leaves the destination untouched and never calls the callback.
        if (argSource == null) {
            return;
        }

        ShapeTransform _sht = argDst.invoke();

        double x;
        double y;
        if (argSource.getOff() != null) {
            x = argSource.getOff().getX();
            y = argSource.getOff().getY();
        } else {
            x = 0;
            y = 0;
        }
        double width;
        double height;
        if (argSource.getExt() != null) {
            width = argSource.getExt().getCx();
            height = argSource.getExt().getCy();
        } else {
            width = 0;
            height = 0;
        }

        // Flips are passed as byte 1 or 0; hasTransformValues treats -1 as unset.
        _sht.setAll(x, y, width, height, argSource.getRotation(),
                (byte) (argSource.isFlipH() ? 1 : 0) , (byte)(argSource.isFlipV() ? 1 : 0));
    }

    /**
     * Wraps a fixed ShapeTransform in a GetTransform2D so copyTransform can fill a target that is
     * already known.
     */
    public static void copyTransformFixed(final ShapeTransform dst, Transform2D src)
    {
        copyTransform(new GetTransform2D() {
                          @Override
                          public ShapeTransform invoke() {
                              return dst;
                          }
                      },
                src);
    }

    public static void copyTransform(GetTransform2D argDst,
                                     Transform2D argSource) {
        if (argSource == null) {
            return;
        }

        ShapeTransform _sht = argDst.invoke();

        double x;
        double y;
        if (argSource.getOff() != null) {
            x = argSource.getOff().getX();
            y = argSource.getOff().getY();
        } else {
            x = 0;
            y = 0;
        }
        double width;
        double height;
        if (argSource.getExt() != null) {
            width = argSource.getExt().getCx();
            height = argSource.getExt().getCy();
        } else {
            width = 0;
            height = 0;
        }

        _sht.setAll(x, y, width, height, argSource.getRotation(),
                (byte) (argSource.isFlipH() ? 1 : 0) , (byte)(argSource.isFlipV() ? 1 : 0));
    }

    public static boolean hasTransformValues(ShapeTransform shapeTransform)
    {
        // True if any one value is set, either a non-NaN number or a flip other than -1; only a
        // fully unset transform gives false.
        return !DoubleHelper.isNaN(shapeTransform.getX()) ||
            !DoubleHelper.isNaN(shapeTransform.getY()) ||
            !DoubleHelper.isNaN(shapeTransform.getWidth()) ||
            !DoubleHelper.isNaN(shapeTransform.getHeight()) ||
            !DoubleHelper.isNaN(shapeTransform.getRotation()) ||
            shapeTransform.getHorizontalFlip() != -1 ||
            shapeTransform.getVerticalFlip() != -1;
    }


    public static void updateShapeTransform(
        Shape shape, Transform2D.PositionGetter transformGetter,
        boolean force)
    {
        ShapeTransform shapeTransform = shape.getShapeTransform();
        // The getter is called only once something will be written.
        if (!force && !hasTransformValues(shapeTransform))
        {
            return;
        }

        updateShapeFrame(shape, transformGetter.get(), force);
    }

    public static void updateShapeFrame(
        Shape shape, Transform2D transformElement,
        boolean force)
    {
        ShapeTransform shapeTransform = shape.getShapeTransform();
        if (!force && !hasTransformValues(shapeTransform))
        {
            return;
        }

        // The values written come from the current frame, not from the ShapeTransform checked
        // above.
        setFrameTransform(shape.getCurrentFrame(), transformElement);
    }

    public static void setFrameTransform(
        IShapeFrame shapeFrame, Transform2D transformElement)
    {

        Point2D2 point = transformElement.getOffFactory().create();
        point.setX(DoubleHelper.isNaN(shapeFrame.getX()) ? 0 : shapeFrame.getX());
        point.setY(DoubleHelper.isNaN(shapeFrame.getY()) ? 0 : shapeFrame.getY());

        ExtentElement extent = transformElement.getExtFactory().create();
        extent.setCx(DoubleHelper.isNaN(shapeFrame.getWidth()) ? 0 : shapeFrame.getWidth());
        extent.setCy(DoubleHelper.isNaN(shapeFrame.getHeight()) ? 0 : shapeFrame.getHeight());

        transformElement.setRotation(FloatHelper.isNaN(shapeFrame.getRotation()) ? 0 : shapeFrame.getRotation());

        // Only a flip value of 1 sets the flag; 0 and -1 both clear it.
        transformElement.setFlipH(shapeFrame.getFlipH() == 1);
        transformElement.setFlipV(shapeFrame.getFlipV() == 1);

        // Runs after FlipH has been set from the frame, so a negative width forces FlipH to true.
        normalizeExtent(transformElement, point, extent);
    }

    // A negative width is turned into a positive one by moving the offset and flipping horizontally.
    private static void normalizeExtent(Transform2D transformElement, Point2D2 point, ExtentElement extent)
    {
        if (extent.getCx() >= 0)
        {
            return;
        }

        // For example, x = 100 and cx = -30 become x = 70, cx = 30 and FlipH = true. A zero width
        // returns above and keeps its own FlipH.
        point.setX(point.getX() + extent.getCx());
        extent.setCx(SystemMath.abs(extent.getCx()));
        transformElement.setFlipH(true);
    }
}
