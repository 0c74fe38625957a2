/*
 * Shifts the viewport origin by the dx and dy of a ShiftRecord, then recomputes the window extent
 * from it.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShiftRecord;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;

/// <summary>
/// 文本状态应用器<br/>
/// 用于处理WMF文件中的文本状态记录，更新设备上下文中的视口偏移和窗口范围。 <br/>
/// 继承自Operation基类，实现文本状态应用功能。
/// </summary>
public class TextStateApplier extends Operation {

    /// <summary>
    /// 应用文本状态变更<br/>
    /// 从输入节点中获取偏移记录，更新设备上下文中的视口原点和窗口范围。
    /// </summary>
    /// <param name="input">包含偏移信息的文本状态记录</param>
    /// <param name="output">绘图对象（当前未使用）</param>
    /// <param name="recordHandler">记录处理器，提供视口原点并更新窗口范围</param>
    @Override
    public void execute(InputNode input, Canvas output, WmfDeviceContext recordHandler) {
        ShiftRecord text1 = (ShiftRecord) input;
        // The rectangle returned by getViewportOrigin is offset in place with no copy-back, unlike
        // in OffsetApplier; an origin at (10, 20) shifted by (5, -3) ends at (15, 17).
        recordHandler.getViewportOrigin().offset(text1.getDx(), text1.getDy());
        recordHandler.updateWindowExtent();
    }
}
