/*
 * Replaces the width and height of the context's window-origin rectangle with the size from a
 * WmfSizeRecord, keeping its position, then recomputes the window extent.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfSizeRecord;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;

/// <summary>
/// 偏移量应用器
///
/// 继承自基础操作类(Operation)，专门处理尺寸记录并更新窗口原点。
/// </summary>
public class OffsetApplier extends Operation {
    /// <summary>
    /// 重写父类方法，执行尺寸记录的偏移量应用操作。
    /// </summary>
    /// <param name="input">输入节点，应为SizeRecord类型</param>
    /// <param name="target">目标Canvas对象（参数未使用）</param>
    /// <param name="recordHandler">图形设备上下文，用于获取和更新窗口原点</param>
    @Override
    public void execute(InputNode input, Canvas target, WmfDeviceContext recordHandler) {
        //将输入节点转型为SizeRecord类型
        final WmfSizeRecord record = (WmfSizeRecord) input;

        // 获取当前窗口原点的副本
        final IntRectangle windowOrigin = recordHandler.getWindowOrigin().copy();

        // 更新窗口原点的宽度和高度为记录中的尺寸值
        windowOrigin.setWidth(record.getWidth());
        // Only the size changes: a rectangle at (5, 5) sized 100 by 50 becomes (5, 5) sized 640 by
        // 480 for a 640 by 480 record. updateWindowExtent runs after the copy-back, so it works
        // from the new size.
        windowOrigin.setHeight(record.getHeight());

        // 将更新后的窗口原点复制回设备上下文
        recordHandler.copyWindowOriginTo(windowOrigin.copy());

        // 更新窗口范围设置
        recordHandler.updateWindowExtent();
    }
}
