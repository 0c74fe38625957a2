/*
 * Reads a pen from the current stream position in a fixed order: a 16-bit style, then a ShortPoint
 * width, then a PaletteEntry colour. Returns them as a WmfPen.
 */
package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.errors.ImagingException;
import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.imaging.ShortPoint;
import com.aspose.slides.internal.imaging.WmfPen;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.images.BinaryObject;
import com.aspose.slides.internal.wmfenums.WmfPenStyle;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumBase;

public class WmfPenReader extends RecordReader
{
	public BinaryObject read(BinaryReader binaryReader)
	{
		WmfPen pen = new WmfPen();
		int penStyle = binaryReader.readUInt16();
		// The style must be a defined WmfPenStyle value. Otherwise an ImagingException is thrown
		// after only the 2 style bytes have been consumed.
		if (EnumBase.isDefined(TypeCasts.typeOf(WmfPenStyle.class), penStyle))
		{
			pen.setStyle(penStyle & 0xffff);
			pen.setWidth((ShortPoint) new ShortPointReader().read(binaryReader));
			pen.setColor((PaletteEntry) new PaletteEntryReader().read(binaryReader));
			return pen;
		}
		throw new ImagingException("Invalid PenStyle value for WmfPen");
	}
}
