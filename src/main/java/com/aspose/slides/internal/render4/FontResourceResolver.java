/*
 * Turns a pattern-brush record into a TextureBrush and appends it to the device context's objects,
 * where later records can select it by index. A DibImage is converted to a bitmap using the
 * context's current path; any other image is treated as a MetafileSource.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.internal.imaging.MetafileSource;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.wmfrecords.WmfDibCreatePatternBrushRecord;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;

/// <summary>
/// 字体资源解析器<br/>
/// 处理字体资源的创建和添加操作，支持DIB图像和元文件格式。
/// </summary>
public class FontResourceResolver extends Operation {

    /// <summary>
    /// 根据字体资源记录创建纹理画笔并添加到设备上下文中
    /// </summary>
    /// <param name="input">包含字体资源数据的输入节点</param>
    /// <param name="target">目标绘图表面</param>
    /// <param name="renderContext">渲染上下文，用于管理对象</param>
    @Override
    public void execute(InputNode input, Canvas target, WmfDeviceContext renderContext) {
        WmfDibCreatePatternBrushRecord record = (WmfDibCreatePatternBrushRecord) input;
        Object image = null;
        TextureBrush obj = null;
        // Only a DibImage takes the bitmap branch; an image of any other type is cast to
        // MetafileSource without a check.
        if (TypeCasts.isInstance2(record.getImage(), DibImage.class)) {
            obj = new TextureBrush(TypeCasts.cast(record.getImage(), DibImage.class).toBitmap(renderContext.getCurrentPath()));
        } else {
            obj = new TextureBrush(TypeCasts.cast(record.getImage(), MetafileSource.class).toMetafile());
        }
        // The brush is only registered here and nothing is drawn.
        renderContext.addObject(obj);
    }
}
