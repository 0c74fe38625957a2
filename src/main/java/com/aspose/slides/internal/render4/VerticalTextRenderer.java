/*
 * Draws a WmfStringRecord's text with a font from the context's font object. It lays out the text
 * box, widens it to the left when the first glyph's scaled advance is negative, applies the font's
 * rotation and may fill the box with the default brush. It then draws the text whole or one
 * character at a time with extra spacing. Canvas state is saved before layout and restored at the
 * end, and drawChars restores the matrix after each draw.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.render3.TextDrawHandler;
import com.aspose.slides.internal.render3.TextLayoutConverter;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfStringRecord;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.StringHelper;

/// <summary>
/// 垂直文本渲染器<br/>
/// 负责将垂直排列的文本渲染到指定的Canvas上
/// </summary>
public class VerticalTextRenderer extends RasterOpHandler {

    /// <summary>
    /// 执行垂直文本渲染操作<br/>
    /// 处理文本位置、字体选择、对齐方式和绘制逻辑。</summary>
    /// <param name="input">包含文本数据和位置信息的输入节点</param>
    /// <param name="output">用于绘制文本的目标Canvas</param>
    /// <param name="recordHandler">提供图形设备上下文的处理器</param>
    @Override
    public void renderRop(InputNode input, Canvas output, WmfDeviceContext recordHandler) {
        // 将输入转换为VerticalTextInput类型
        WmfStringRecord text1 = (WmfStringRecord) input;

        SolidBrush textBrush = new SolidBrush(recordHandler.getDefaultPen().copy());
        StringFormat nDoubleTranslateFormat = new StringFormat(StringFormat.createGenericTypographic());
        float nTopX = text1.getX();
        float nTopY = text1.getY();
        PointD ptScale = new PointD(nTopX, nTopY);
        // Only the first getLength() characters of the record's text are drawn.
        String sText = StringHelper.substring(text1.getText(), 0, text1.getLength());
        ManagedFont font = recordHandler.getPaletteObject().toFont(true);
        // The font file is loaded from the ManagedFont's family name and style and is used only
        // for measuring.
        com.aspose.slides.internal.font3.FontFile fontFile = com.aspose.slides.internal.font3.FontManager.getInstance().loadFace(font.getFamily().getName(), font.getStyle());
        RenderState prevState = output.saveState();
        FloatRectangle pt1 = TextDrawHandler.layoutText(ptScale.copy(), sText, fontFile, font, recordHandler).copy();
        float nShrinkPixel = 0;
        // 首字符的缩放步进为负时，文本区域向左扩展
        float scalePixel = sText.length() == 0 ? 0 : (fontFile.scaleWidth(fontFile.getHost().getGlyph(sText.charAt(0)).getAdvanceWidth(), font.getSize())) * TextLayoutConverter.getScaleFactor(recordHandler);
        // Only a negative advance moves the box: pt1 at x 100 with width 50 and scalePixel -8
        // gives pt2 at 92 with width 58; an empty string gives 0.
        if (scalePixel > 0)
            nShrinkPixel = 0;
        else
            nShrinkPixel = scalePixel;
        FloatRectangle pt2 = new FloatRectangle(pt1.getX() + nShrinkPixel, pt1.getY(),
                pt1.getWidth() - nShrinkPixel, pt1.getHeight());
        if (recordHandler.getPaletteObject().getScale() != 0) {
            Matrix m = new Matrix();
            // The angle is the negated font value divided by 10, around the record's start point;
            // 450 gives -45.
            m.rotateAround((float) (-recordHandler.getPaletteObject().getScale()) / 10, ptScale.copy());
            output.applyTransform(m);
        }

        // The box is filled only when getTextColor() returns 2, after the rotation, so the fill
        // turns with the text.
        if (recordHandler.getTextColor() == 2) {
            output.fillRect(new SolidBrush(recordHandler.getDefaultBrush().copy()), pt2.copy());
        }

        // 字体名非空时需要调整横向缩放
        boolean rtlMirror = !StringHelper.isNullOrEmpty(recordHandler.getPaletteObject().getFaceName());
        // A positive getRotation() value switches to per-character drawing and is added to each
        // measured width: a 7-unit glyph with value 2 advances by 9.
        if (recordHandler.getRotation() > 0) {
            //当前坐标
            float fcurPtX = pt2.getLeft();
            float fcurPtY = pt2.getTop();
            for (int i = 0; i < sText.length(); i++) {
                char ch = sText.charAt(i);
                String strCurrentChar = CharClass.toString(ch);
                float width = fontFile.measureChar(ch, font.getSize()) + recordHandler.getRotation();
                drawChars(output, strCurrentChar, font, textBrush, new PointD(fcurPtX, fcurPtY), nDoubleTranslateFormat, rtlMirror);
                fcurPtX += width;
            }
        } else {
            // Without extra spacing the whole string is drawn once at the box's top-left corner.
            drawChars(output, sText, font, textBrush, pt2.getLocation().toPoint(), nDoubleTranslateFormat, rtlMirror);
        }
        output.restoreState(prevState);
    }

    /// <summary>
    /// 执行具体的文本绘制操作<br/>
    /// 根据是否需要调整横向缩放决定使用原始矩阵还是调整后的矩阵进行绘制。
    /// </summary>
    /// <param name="canvas">目标画布</param>
    /// <param name="strText">待绘制的文本内容</param>
    /// <param name="font">字体对象</param>
    /// <param name="textBrush">文本画刷</param>
    /// <param name="targetPoint">绘制起点坐标</param>
    /// <param name="format">文本格式设置</param>
    /// <param name="rtlMirror">是否调整横向缩放</param>
    private static void drawChars(Canvas canvas, String strText, ManagedFont font, TransformablePaint textBrush, PointD targetPoint, StringFormat format, boolean rtlMirror) {
        // 保存原始变换矩阵，以便在绘制完成后恢复
        Matrix originalContextMatrix = canvas.getMatrix();
        try {
            // With a face name, the x-scale is replaced by the y-scale and x is multiplied by
            // their ratio, so the start lands where the original matrix put it; scales 2 and 1
            // draw x 10 at 20.
            if (rtlMirror) {
                // 以纵向缩放替换横向缩放，并按比例调整横坐标
                float[] matrixParams = originalContextMatrix.toArray();
                Matrix flipContextMatrix = new Matrix(matrixParams[3], matrixParams[1], matrixParams[2], matrixParams[3], matrixParams[4], matrixParams[5]);
                canvas.setMatrix(flipContextMatrix);
                canvas.drawString(strText, font, textBrush, targetPoint.getX() * matrixParams[0] / matrixParams[3], targetPoint.getY(), format);
            } else {
                // 直接使用原始矩阵绘制
                canvas.drawString(strText, font, textBrush, targetPoint.getX(), targetPoint.getY(), format);
            }
        } finally {
            // 恢复原始变换矩阵
            canvas.setMatrix(originalContextMatrix);
        }
    }
}
