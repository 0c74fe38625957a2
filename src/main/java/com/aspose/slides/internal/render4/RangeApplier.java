package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.PointRecord;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;

/// <summary>
/// 范围应用器<br/>
/// 继承自基础操作类(Operation)，专门用于处理范围记录并更新窗口原点。
/// </summary>
public class RangeApplier extends Operation {
    /// <summary>
    /// 重写父类方法，执行尺寸记录的范围应用操作。
    /// </summary>
    /// <param name="input">输入节点，应为PointRecord类型</param>
    /// <param name="target">目标Canvas对象（参数未使用）</param>
    /// <param name="recordHandler">图形设备上下文，用于设置窗口原点</param>
    @Override
    public void execute(InputNode input, Canvas target, WmfDeviceContext recordHandler) {
        //!通过输入类型转换为PointRecord
        final PointRecord rec = (PointRecord) input;

        //!使用点记录的坐标设置设备上下文的窗口原点
        recordHandler.setWindowOriginFrom(new IntPoint2(rec.getX(), rec.getY()));

    }
}
