/*
 * Holds two optional elements, one in the fill-format slot and a Cell3DElement in the line-format
 * slot; hasFormat is true when at least one of them is non-null.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Cell3DElement;
import com.aspose.slides.internal.odf.ElementBase2;

class TableCellFormats extends AdjustmentBase
{
    public ElementBase2 getFillFormat() {
    	return fillFormat;
    }

    public void setFillFormat(ElementBase2 value){
    	fillFormat = value;
    }
    
    private ElementBase2 fillFormat;

    public Cell3DElement getLineFormat() {
    	return lineFormat;
    }
    
    public void setLineFormat(Cell3DElement value){
    	lineFormat = value;
    }
    
    private Cell3DElement lineFormat;

    public boolean hasFormat()
    {
        return getFillFormat() != null ||
            getLineFormat() != null;
    }
}
