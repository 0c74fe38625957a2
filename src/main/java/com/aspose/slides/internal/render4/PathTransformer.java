/*
 * Dispatches a shape record to the operation the factory returns for the record's type, passing
 * the same record, canvas and device context through unchanged.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.render2.OperationFactory;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class PathTransformer extends Operation {
    @Override
    public void execute(InputNode inputNode, Canvas canvas, WmfDeviceContext deviceContext) {
        ShapeContext context = (ShapeContext)inputNode;
        // The record's type alone selects the operation, and that operation does all the work.
        OperationFactory.getOperation(context.getType()).execute(context, canvas, deviceContext);
    }
    
    public PathTransformer() {
    }
}
