/*
 * Draws a region from the object table with a pen from the same table, both picked by the two
 * indices of an IndexPairRecord. Texture brushes first get a transform that undoes the canvas
 * matrix.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.wmfrecords.IndexPairRecord;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.render2.WmfDeviceContext;

public class PairRenderer extends RasterOpHandler
{
    /**
     * The bounds check reads both indices as unsigned 16-bit values, so a stored -1 becomes 65535
     * and is rejected; an out-of-range index means nothing is drawn.
     */
    @Override
    public void renderRop(InputNode  input, Canvas  output, WmfDeviceContext  recordHandler)
    {
        // 将输入节点类型转换为 IndexPairRecord
        final IndexPairRecord rec = (IndexPairRecord) input;

        // 检查两个索引是否都在对象表范围内
        if ((rec.getFirstIndex() & 0xFFFF) < recordHandler.getObjectTable().length && (rec.getSecondIndex() & 0xFFFF) < recordHandler.getObjectTable().length)
        {
            TransformablePaint pen = recordHandler.getPenAt(rec.getFirstIndex());
            PathSegmentList region = recordHandler.getRegionAt(rec.getSecondIndex());

            // If either lookup yields null, the record draws nothing.
            if (pen != null && region != null)
            {
                if (TypeCasts.isInstance2(pen, TextureBrush.class))
                {
//*设置变换
                    TextureBrush textureBrush = TypeCasts.cast(pen, TextureBrush.class);
                    // The matrix is copied before inverting so the canvas transform itself is left
                    // unchanged; a canvas scaled by 2 gives the brush a scale of 0.5.
                    Matrix tempMatrix = output.getMatrix().copy();
                    tempMatrix.invert();
                    textureBrush.setTransform3(tempMatrix);

//*绘制路径区域
                    output.drawPath(textureBrush, region);
                }
                else
                {
//*普通绘制路径区域
                    output.drawPath(pen, region);
                }
            }
        }
    }
}
