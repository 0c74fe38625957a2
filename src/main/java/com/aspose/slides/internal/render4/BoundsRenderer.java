package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPaletteRecord;
import com.aspose.slides.internal.render2.WmfDeviceContext;

/// <summary>
/// 边界渲染器<br/>
/// 继承自像素效果基类(PixelEffect)，专门用于处理边界矩形的渲染操作。
/// </summary>
public class BoundsRenderer extends PixelEffect {

    /// <summary>
    /// 重写父类方法，执行边界渲染操作。
    /// </summary>
    /// <param name="input">输入节点，应为WmfPaletteRecord类型</param>
    /// <param name="output">输出Canvas对象，用于绘制边界矩形</param>
    /// <param name="recordHandler">图形设备上下文，用于解析位图效果</param>
   @Override
    public void renderRop(InputNode input, Canvas output, WmfDeviceContext recordHandler)
    {
        // 将输入节点转换为位图记录类型
        WmfPaletteRecord rec = (WmfPaletteRecord)input;

        // 提取目标矩形参数 (左、上、宽、高)
        IntRectangle destRect = new IntRectangle(rec.getLeft(), rec.getTop(), rec.getWidth(), rec.getStyle());

        // 提取源矩形参数 (左、上、宽、高)
        IntRectangle sourceRect = new IntRectangle(rec.getSourceLeft(), rec.getSourceTop(), rec.getEntries(), rec.getReserved());

        // 根据效果类型应用相应的像素效果处理
        applyEffect(rec.getRasterOperation(), resolveBitmap(rec.isValid(), rec.getPalette(), recordHandler), destRect.copy(), sourceRect.copy(), rec.isValid(), output, recordHandler);

    }
}
