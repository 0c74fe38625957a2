package com.aspose.slides;

import com.aspose.slides.internal.odf.ShapeData;
import com.aspose.slides.internal.opc.PackageItem;

/**
 * The main part of a shape's newer-format blob (/drs/downrev.xml): the downRevStg element with
 * the check sums of the shape's binary records and text, which tell a reader whether the blob
 * still matches the shape (see ModernBlobLoader and BlobValidator).
 */
class DownrevPart extends ChartParserBase
{
	DownrevPart(PackageItem part, PptxMediaExporter exporter)
	{
		super(part, exporter);
	}

	/**
	 * Writes the shape data of the holder's records; the shape id is that of the shape, when
	 * there is one. Without records nothing is written.
	 */
	final void write(Shape shape, ShapeEffectHolder holder)
	{
		ShapeData data = holder.getEffectCache().getShapeData();
		if (data == null)
			return;
		if (shape != null)
			data.setShapeId(shape.getShapeId());
		beginWrite();
		data.writeElement("a", getNode(), "downRevStg");
		endWrite();
	}
}
