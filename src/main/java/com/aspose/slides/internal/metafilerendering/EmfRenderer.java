/*
 * Prepares the record-playback context for EMF: the canvas's current transform and clip are kept
 * in the context, and then the given matrix becomes the canvas transform.
 */
package com.aspose.slides.internal.metafilerendering;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.metafiles.MetafileGraphics;
import com.aspose.slides.internal.drawing2d.Matrix;

public class EmfRenderer extends RecordRenderer {

	public EmfRenderer(MetafileGraphics metafile, RenderSettings settings) {
		super(metafile, settings);
	}

	@Override
	protected void setupContext(Matrix matrix, GraphicsContext context) {
		Canvas canvas;

		canvas = (Canvas) context.getSurface();
		context.applyOwnerMatrix(canvas.getTransform());
		context.setOwnerClip(canvas.getClip().copy());
		context.setOwnerMatrix(matrix);

		canvas.resetTransform();

		Matrix transInv;
		(transInv = matrix.copy()).invert();
		context.getOwnerClip().transform(transInv);

		canvas.setTransform(matrix.copy());
	}
}
