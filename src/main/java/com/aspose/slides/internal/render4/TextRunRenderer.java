/*
 * Draws a WmfStringRecord whose text is stored as bytes. It may fill the record's rectangle, then
 * stops if no font object is selected. Otherwise it decodes the bytes with a charset chosen from
 * the font object, shifts the start point for the text-align flags and may rotate. It then draws
 * the run whole or one character at a time from the record's spacing array. Canvas state is
 * restored after drawing, and drawGlyphs restores the matrix after each call.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfStringRecord;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

/// <summary>
/// Renders text into the selected 2D surface.<br/>
/// 文本运行渲染操作
/// </summary>
public class TextRunRenderer extends RasterOpHandler {
    /// <summary>
    /// 执行文本渲染操作，包括字符串绘制、字形处理与字符间距调整
    /// </summary>
    /// <param name="input">输入数据</param>
    /// <param name="output">输出数据</param>
    /// <param name="recordHandler">记录处理器</param>
    @Override
    public void renderRop(InputNode input, Canvas output, WmfDeviceContext recordHandler) {
        // 将输入转为字符串记录
        WmfStringRecord stringRecord = (WmfStringRecord) input;
        // 如果字符串记录包含背景（code & 2 != 0），先填充背景色
        if ((stringRecord.getCode() & 2) > 0) {
            // The fill happens before the font check, so a record with bit 2 set fills its
            // rectangle even when no text follows.
            output.fillBackground(new SolidBrush(recordHandler.getDefaultBrush()), com.aspose.slides.internal.drawing2.FloatRectangle.fromIntRectangle(stringRecord.getScale().toRectangle()));
        }
        // 如果调色板对象为空，则直接返回
        if (recordHandler.getPaletteObject() == null) {
            // This return comes before saveState, so no state needs restoring.
            return;
        }

        // 定义文本起始坐标
        int offsetX = stringRecord.getX();
        int offsetY = stringRecord.getY();
        // With bit 1 of the text-align value set, the record's coordinates are ignored and drawing
        // starts at the context's current position; the same bit later decides whether that
        // position advances.
        if (((recordHandler.getTextAlign()) & 65535 & 1) == 1) {
            offsetX = recordHandler.getCurrentPosition().getX();
            offsetY = recordHandler.getCurrentPosition().getY();
        }

        // 创建文本画刷（基于默认画笔颜色）
        SolidBrush textBrush = new SolidBrush(recordHandler.getDefaultPen());
        // 初始化标准字符串排版格式（用于精确文本渲染）
        StringFormat textFormat = new StringFormat(StringFormat.createGenericTypographic());

        // 标志位 0x80：在格式标志上加入位 1
        if ((stringRecord.getCode() & 0x80) > 0) {
            textFormat.setFormatFlags((textFormat.getFormatFlags()) | 1);
        }

        // 标志位 0x800：按不变区域设置配置格式
        if ((stringRecord.getCode() & 0x800) > 0) {
            textFormat.setMargins(CultureInfo.getInvariantCulture().getId(), 2);
        }

        // 标志位 0x400：按当前界面区域设置配置格式
        if ((stringRecord.getCode() & 0x400) > 0) {
            // If both 0x800 and 0x400 are set, this setMargins call runs after the
            // invariant-culture one.
            textFormat.setMargins(CultureInfo.getCurrentUICulture().getId(), 1);
        }

        // 创建定位点
        PointD targetPoint = new PointD(offsetX, offsetY);
        // 根据字符集编码将字节数组转换为字符串
        String str = charsetForCodePage(recordHandler.getPaletteObject().getOutPrecision()).getString(stringRecord.getBytes(), 0, stringRecord.getLength());
        // 获取当前字体和字体文件对象
        ManagedFont font = recordHandler.getPaletteObject().toLogFont();
        // The font file supplies metrics for measuring, while the ManagedFont is what drawGlyphs
        // renders with.
        com.aspose.slides.internal.font3.FontFile fontFile = recordHandler.getPaletteObject().toStringFormat();

        // 标志位 4：以记录的区域设置画布
        if ((stringRecord.getCode() & 4) > 0) {
            // Bit 4 limits drawing to the record's rectangle; the clip is set before the state is
            // saved below.
            output.setClip(stringRecord.getScale().toRectangle(), 0);
        }
        // 保存当前画布状态
        RenderState prevState = output.saveState();
        // 计算文本在画布上的最终坐标偏移值
        PointD pt1 = measureRunOffset(targetPoint.copy(), str, fontFile, font.getSize(), output, recordHandler).copy();
        // x1 and y1 are alignment deltas from the start point: a 40-unit centered run at x 100
        // measures to 80, so x1 = -20. They are added after any rotation, so they shift along the
        // rotated axes.
        float x1 = pt1.getX() - targetPoint.getX();
        // 计算y方向偏移（与目标点垂直偏差）
        float y1 = pt1.getY() - targetPoint.getY();

        //如果设置了文字方向，则进行旋转变换
        if (recordHandler.getPaletteObject().getOffset() != 0) {
            Matrix m = new Matrix();
            // The angle is the negated font value divided by 10, taken around the unshifted start
            // point; a value of 900 rotates by -90.
            m.rotateAround((float) -recordHandler.getPaletteObject().getOffset() / 10, targetPoint.copy());
            output.applyTransform(m);
        }

        // 如果字符串记录包含自定义间距数组
        if (stringRecord.getShorts() != null && stringRecord.getShorts().length > 0) {
            // 按字符顺序绘制，并依照 lpDx 数组调整每个字符的位置
            int total = 0;
            // total sums the spacing entries used so far and idx is the next entry; each character
            // is drawn at start point plus alignment delta plus total.
            int idx = 0;
            for (int i = 0; i < str.length(); i++) {
                drawGlyphs(output, CharClass.toString(str.charAt(i)), font, textBrush,
                        PointD.offset(targetPoint.copy(), new SizeF(x1 + total, y1)).copy(),
                        textFormat);

                //计算当前字符的字节数，每个字节累加一个间距值
                int bsz = charsetForCodePage(recordHandler.getPaletteObject().getOutPrecision()).getByteCount(CharClass.toString(str.charAt(i)));
                // One spacing entry is used per encoded byte, so a two-byte character uses two
                // entries. For single-byte 'A', 'b' with spacing 10 and 12, 'b' is drawn 10 right
                // of 'A' and total ends at 22.
                for (int k = 0; k < bsz; ++k) {
                    total += stringRecord.getShorts()[idx++];
                }
            }
            if (((recordHandler.getTextAlign()) & 65535 & 1) == 1) {
                // The current position advances by the summed spacing only on this path; a run
                // without spacing leaves it unchanged.
                recordHandler.copyCurrentPositionTo(new IntPoint2(offsetX + total, offsetY));
            }
        } else {
            // Without a spacing array the whole string is drawn in one call at the aligned start
            // point.
            drawGlyphs(output, str, font, textBrush, new PointD(targetPoint.getX() + x1, targetPoint.getY() + y1), textFormat);
        }
        // 恢复之前保存的画布状态，完成文本渲染操作
        output.restoreState(prevState);
    }

    /// <summary>
    /// 执行字符串绘制操作（encoded）
    /// </summary>
    /// <param name="output">输出二维表面</param>
    /// <param name="str">待绘制字符串</param>
    /// <param name="font">字体对象</param>
    /// <param name="textBrush">文本笔刷</param>
    /// <param name="targetPoint">目标点坐标</param>
    /// <param name="textFormat">文本格式</param>
    public static void drawGlyphs(Canvas output, String str, ManagedFont font, TransformablePaint textBrush,
                                  PointD targetPoint, StringFormat textFormat) {
        //获取当前画布的变换矩阵
        Matrix m = output.getMatrix();
        //变换矩阵列表
        float[] matrixs = m.toArray();
        try {
            // When the x and y scales of the matrix agree within 0.0001, the string is drawn with
            // the matrix unchanged, at rounded coordinates.
            if (SystemMath.abs(matrixs[0] - matrixs[3]) < 0.0001) {
                output.drawString(str, font, textBrush, TypeCasts.toInt32(SystemMath.round(targetPoint.getX()), 14), TypeCasts.toInt32(SystemMath.round(targetPoint.getY()), 14), textFormat);
            } else {
                // Otherwise the x-scale is replaced by the y-scale so glyphs take the vertical
                // scale, and x is multiplied by the old ratio so the start stays put: scales 2 and
                // 1 with x 10 draw at x 20 under scale 1.
                output.setMatrix(new Matrix(matrixs[3], matrixs[1], matrixs[2], matrixs[3], matrixs[4], matrixs[5]));
                output.drawString(str, font, textBrush, TypeCasts.toInt32(SystemMath.round(targetPoint.getX() * matrixs[0] / matrixs[3]), 14), TypeCasts.toInt32(SystemMath.round(targetPoint.getY()), 14), textFormat);
            }
        } finally {
            // The finally block restores the original matrix even if drawString throws.
            output.setMatrix(m);
        }
    }

    /// <summary>
    /// 计算文本绘制时的偏移量以实现正确的对齐方式
    /// </summary>
    /// <param name="drawPoint">绘制点</param>
    /// <param name="str">待测量的字符串</param>
    /// <param name="font">字体文件</param>
    /// <param name="fontSize">字体大小</param>
    /// <param name="ctx">输出二维表面</param>
    /// <param name="theRecordHandler">记录处理器，包含设备上下文信息</param>
    /// <returns>偏移后的绘制点坐标</returns>
    public static PointD measureRunOffset(PointD drawPoint, String str, com.aspose.slides.internal.font3.FontFile font, float fontSize, Canvas ctx, WmfDeviceContext theRecordHandler) {
        //初始化绘制坐标
        float x = drawPoint.getX();
        float y = drawPoint.getY();

        int ascent = font.getAscent();
        int descent = font.getDescent();
        int lineGap = font.getLineGap();
        // scale maps font units to the requested size through the ascent: ascent 800 and size 16
        // give 0.02 per unit.
        float scale = fontSize / ascent;

        // 计算垂直偏移
        if (((theRecordHandler.getTextAlign()) & 65535 & 0x18) == 0x18) {
            // With bits 0x10 and 0x08 both set, y moves up by the line gap only, e.g. 100 × 0.02 =
            // 2. With 0x08 alone it moves up by descent plus line gap, and with 0x10 alone it
            // stays unchanged.
            y -= (lineGap * scale);

        } else if (((theRecordHandler.getTextAlign()) & 65535 & 0x08) == 0x08) {
            y -= ((descent + lineGap) * scale);
        }
        //计算文本宽度
        float width = font.measureText(str, fontSize) * fontScale(theRecordHandler);

        // 计算水平偏移
        if (((theRecordHandler.getTextAlign()) & 65535 & 0x06) == 0x06) {
            // 居中
            x -= (width / 2);
        } else if (((theRecordHandler.getTextAlign()) & 65535 & 0x02) == 0x02) {
            // 右对齐
            x -= (width);
        }
        // Horizontal alignment uses the measured width times fontScale. Bits 0x06 both set
        // subtract half of it, 0x02 alone subtracts all of it, and 0x04 alone subtracts nothing.
        return new PointD(x, y);
    }

    /// <summary>
    /// 根据代码页获取对应的字符编码器
    /// </summary>
    /// <param name="codePage">字符集代码页</param>
    /// <returns>对应的字符编码器</returns>
    public static Encoding2 charsetForCodePage(byte codePage) {

        //初始化默认编码器
        Encoding2 encoding = Encoding2.getDefault();
        // The byte selects a code page; the values 0, 1 and 2 all map to the same encoding.
        switch (codePage) {
            case -128:
                //日文
                encoding = Encoding2.getEncoding(932);
                break;
            case -127:
                //统一韩文规范
                encoding = Encoding2.getEncoding(949);
                break;
            case -126:
                //韩文
                encoding = Encoding2.getEncoding(1361);
                break;
            case -122:
                //简体中文
                encoding = Encoding2.getEncoding(936);
                break;
            case -120:
                //繁体中文
                encoding = Encoding2.getEncoding(950);
                break;
            case -95:
                //希腊文
                encoding = Encoding2.getEncoding(1253);
                break;
            case -94:
                //土耳其文
                encoding = Encoding2.getEncoding(1254);
                break;
            case -93:
                //越南文
                encoding = Encoding2.getEncoding(1258);
                break;
            case -79:
                //希伯来文
                encoding = Encoding2.getEncoding(1255);
                break;
            case -78:
                //阿拉伯文
                encoding = Encoding2.getEncoding(1256);
                break;
            case -70:
                //波罗的海
                encoding = Encoding2.getEncoding(1257);
                break;
            case -52:
                //西里尔文
                encoding = Encoding2.getEncoding(1251);
                break;
            case -34:
                //泰文
                encoding = Encoding2.getEncoding(874);
                break;
            case -18:
                //中欧
                encoding = Encoding2.getEncoding(1250);
                break;
            case -1:
                //OEM
                encoding = Encoding2.getEncoding(437);
                break;
            case 0:
                //ANSI
                encoding = Encoding2.getEncoding(1252);
                break;
            case 1:
                //默认
                encoding = Encoding2.getEncoding(1252);
                break;
            case 2:
                //符号
                encoding = Encoding2.getEncoding(1252);
                break;
            case 77:
                //MAC
                encoding = Encoding2.getEncoding(10029);
                break;
            // Any unlisted value keeps the encoding from Encoding2.getDefault().
            default:
                break;
        }
        return encoding;
    }

    /// <summary>
    /// 获取当前设备上下文的字体缩放比例
    /// 如果不是根上下文且有有效字体，则计算缩放因子，最大不超过1
    /// </summary>
    /// <param name="ctx">当前图形设备上下文</param>
    /// <returns>字体缩放比例</returns>
    public static float fontScale(WmfDeviceContext ctx) {
        float scale = 1;
        // Scaling applies only to a non-root context whose font object has a non-empty face name;
        // otherwise the result is 1.
        if (!ctx.isRoot() && ctx.getPaletteObject() != null && !StringHelper.isNullOrEmpty(ctx.getPaletteObject().getFaceName())) {
            // An empty viewport or window rectangle gives 1; otherwise the scale is viewport
            // height over window height times window width over viewport width, e.g. 50/200 ×
            // 100/100 = 0.25.
            scale = (ctx.getViewportOrigin().isEmpty() || ctx.getWindowOrigin().isEmpty()) ?
                    1.0f : ((float) ctx.getViewportOrigin().getHeight() / (float) ctx.getWindowOrigin().getHeight() *
                    ctx.getWindowOrigin().getWidth() / ctx.getViewportOrigin().getWidth());
        }
        // Values above 1 are capped, so the measured width can shrink but never grow: 200/100 ×
        // 100/100 = 2 returns 1.
        return scale > 1.0f ? 1.0f : scale;
    }
}
