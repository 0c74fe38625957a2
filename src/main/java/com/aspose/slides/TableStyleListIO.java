/*
 * Copies the table style list between its element data and a PresentationContext in both
 * directions, with TableStyleIO handling each single style.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.TableStyle3;
import com.aspose.slides.internal.odf.TableStyleListElementData;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class TableStyleListIO {
    public static void writeTableStyleList(PresentationContext context, TableStyleListElementData tblStyleList, PresentationLoadState loadState)
    {
        // Each style's container is looked up or added by a copy of the style's id together with
        // its name, then filled from that style.
        for (TableStyle3 tblStyle : tblStyleList.getTblStyles())
            TableStyleIO.writeCellStyle(context.getOrAddStyle(tblStyle.getStyleId().copy(), tblStyle.getStyleName()), tblStyle, loadState);

        // The default id is set after all styles have been loaded, from a copy of the list's
        // value.
        context.setDefaultId(tblStyleList.getDefaultStyle().copy());
    }

    public static void readTableStyleList(PresentationContext context, TableStyleListElementData tblStyleList, PptxMediaExporter exporter)
    {
        // The default style is copied out first; then each container in the context is added
        // through the list's add delegate in iteration order.
        tblStyleList.setDefaultStyle(context.getDefaultStyle().copy());
        Iterator iterator = context.iterator();
        try
        {
            while (iterator.hasNext())
                TableStyleIO.readCellStyleRef((StyleContainer) iterator.next(), tblStyleList.getAddTblStyleDelegate(), exporter);
        }
        finally
        {
            // the iterator is released when it holds resources
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }
}
