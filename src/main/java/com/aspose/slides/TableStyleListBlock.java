/*
 * Reads and writes the table style list part. readTableStyles uses the load state to parse every
 * root-level tblStyleLst into a PresentationContext. writeTableStyles uses the exporter to build
 * one list from a context and write it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.TableStyleListElementData;
import com.aspose.slides.internal.opc.PackageItem;

class TableStyleListBlock extends ChartParserBase
{
    void readTableStyles(PresentationContext presentationContext) {
        readStart();
        while (getReader().read())
        {
            // Only tblStyleLst elements at depth 0 (the root) are parsed, and deeper elements with that name
            // are ignored. Each match is loaded into the same context.
            if (getReader().getDepth() == 0 && getReader().getLocalName().equals("tblStyleLst"))
            {
                // Each matching element is parsed from the reader's current position and loaded
                // into the context with the load state.
                TableStyleListIO.writeTableStyleList(presentationContext, new TableStyleListElementData(getReader()), getLoadState());
            }
        }

        readEnd();
    }

    void writeTableStyles(PresentationContext source)
    {
        writeStart();
        // The element starts empty and is filled from the context before it is written, all
        // between writeStart and writeEnd.
        TableStyleListElementData tblStyleList = new TableStyleListElementData();
        TableStyleListIO.readTableStyleList(source, tblStyleList, getExporter());
        tblStyleList.writeElement(null, getWriter(), "tblStyleLst");
        writeEnd();
    }

    public TableStyleListBlock(PackageItem defaultItem, PresentationLoadState loadState)
    {
        super(defaultItem, loadState);
    }

    public TableStyleListBlock(PackageItem defaultItem, PptxMediaExporter exporter)
    {
        super(defaultItem, exporter);
    }
}
