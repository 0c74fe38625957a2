package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.gdi.ColorPalette;
import com.aspose.slides.internal.wmfrecords.ColorIndexRecord;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;

/// <summary>
/// 颜色索引应用器<br/>
/// 继承自基础操作类(Operation)，专门处理颜色索引记录并更新当前路径的颜色索引。
/// </summary>
public class ColorIndexApplier extends Operation {
    /// <summary>
    /// 重写父类方法，执行颜色索引应用操作。
    /// </summary>
    /// <param name="input">输入节点，应为ColorIndexRecord类型</param>
    /// <param name="target">目标Canvas对象（参数未使用）</param>
    /// <param name="renderContext">图形设备上下文，用于访问和更新当前路径</param>
    @Override
    public void execute(InputNode input, Canvas target, WmfDeviceContext renderContext) {
        //!通过输入类型转换为ColorIndexRecord
        final ColorIndexRecord rec = (ColorIndexRecord) input;

        //!获取颜色索引值
        int idx = rec.getColorIndex();

        //!检查当前路径是否存在
        if (renderContext.getCurrentPath() != null) {
            //!创建新的路径数据，保留原始点和类型，但更新颜色索引
            ColorPalette newData = new ColorPalette(
                    renderContext.getCurrentPath().getPoints(),
                    renderContext.getCurrentPath().getTypes(),
                    (idx & 0xFFFF));

            //!更新渲染上下文中的当前路径
            renderContext.setCurrentPath(newData);
        }
    }
}
