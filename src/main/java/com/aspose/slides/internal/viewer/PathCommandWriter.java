/*
 * Writes a brush as a fill record laid out by brush type: a solid color, a gradient with its
 * matrix, or image or hatch mask data referenced by a context id together with a matrix.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawing.BlendBrush;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.imaging2.HatchMasks;

public class PathCommandWriter extends ElementWriter {

	public PathCommandWriter(DocumentContext context) {
		super(context);
	}

	public final void writePath(Brush brush) {
		// writePath adds a leading 1 before the record; FlagWriter calls writeCommand directly
		// without it.
		getWriter().writeByte(1);
		writeCommand(brush);
	}

	public final void writeCommand(com.aspose.slides.internal.drawing.Brush brush) {
		switch (brush.getType()) {
		case 0:
			writeMoveTo((SolidBrush)brush);
			break;
		case 1:
			writeImageData((BlendBrush)brush);
			break;
		case 2:
			writeBitmap((ImageSource)brush);
			break;
		case 3:
			writeArc((GradientBrush)brush);
			break;
		default:
			// Unknown brush types fall back to a solid Color2.Empty.
			writeMoveTo(new SolidBrush(Color2.Empty));
			break;
		}
	}

	private void writeMoveTo(SolidBrush brush) {
		getWriter().writeByte(0);
		getWriter().writeColorAlpha(brush.getColor());
	}

	private void writeArc(GradientBrush brush) {
		getWriter().writeByte(16);
		Matrix mat = brush.getTransform() != null
		? brush.getTransform().Clone()
		: new Matrix();
		// Places the matrix at the rectangle's center and scales it by the size over 32768, so a
		// width of 200 gives about 0.0061.
		mat.setTranslation(brush.getMatrix().getX() + brush.getMatrix().getWidth() / 2f,
				brush.getMatrix().getY() + brush.getMatrix().getHeight() / 2f, 0);
		mat.setScale(brush.getMatrix().getWidth() / 32768, brush.getMatrix().getHeight() / 32768, 0);
		getWriter().writeMatrix(mat);
		new GradientWriter(getContext()).writeGradient(brush);
	}

	private void writeBitmap(ImageSource brush) {
		writeBlob(brush.getData(), brush.getTransform(), brush.getKind());
	}

	private void writeImageData(BlendBrush brush) {
		byte[] data = HatchMasks.getMaskBytes(brush);
		writeBlob(data, null, 0);
	}

	private void writeBlob(byte[] data, Matrix matrix, int kind) {
		if (matrix == null) {
			matrix = new Matrix();
		}

		// The context turns the data bytes into a short id; kind 4 selects command 65, every other
		// kind 64, and a null matrix is replaced by a new Matrix.
		short id = getContext().getKeyId(data);
		byte cmd = (byte)(kind == 4 ? 65 : 64);
		getWriter().writeByte((cmd) & 0xff);
		getWriter().writeShort(id);
		getWriter().writeMatrix(matrix);
	}
}
