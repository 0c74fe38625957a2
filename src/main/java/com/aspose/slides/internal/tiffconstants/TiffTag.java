/*
 * Registers TIFF tag numbers by name as an Integer-backed EnumBase enumeration, covering image
 * layout, strips and tiles, fax, JPEG, YCbCr, XMP, ICC and the Exif pointer. The private
 * constructor leaves the registry as the only use of the class. Values mostly ascend but not
 * strictly, and the numbering has gaps, so a tag number taken from a file may match no constant.
 */
package com.aspose.slides.internal.tiffconstants;

public final class TiffTag extends com.aspose.slides.ms.System.EnumBase {
	private TiffTag() {
	}

	static {
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(
				TiffTag.class, Integer.class) {
			{
				// SubFileType (254) is the lowest number registered. Both 254 and 255 are listed,
				// so either subfile tag can be named.
				addConstant("SubFileType", 254L);
				addConstant("OsubfileType", 255L);
				addConstant("ImageWidth", 256L);
				addConstant("ImageLength", 257L);
				addConstant("BitsPerSample", 258L);
				addConstant("Compression", 259L);
				// Numbers 260 and 261 are skipped between Compression and Photometric, as are 267
				// and 268 after FillOrder.
				addConstant("Photometric", 262L);
				addConstant("Thresholding", 263L);
				addConstant("CellWidth", 264L);
				addConstant("CellLength", 265L);
				addConstant("FillOrder", 266L);
				addConstant("DocumentName", 269L);
				addConstant("ImageDescription", 270L);
				addConstant("Make", 271L);
				addConstant("Model", 272L);
				// StripOffsets, RowsPerStrip and StripByteCounts (273, 278, 279) cover the strip
				// layout. TileWidth through TileByteCounts (322 to 325), further down, cover the
				// tiled alternative.
				addConstant("StripOffsets", 273L);
				addConstant("Orientation", 274L);
				addConstant("SamplesPerPixel", 277L);
				addConstant("RowsPerStrip", 278L);
				addConstant("StripByteCounts", 279L);
				addConstant("MinSampleValue", 280L);
				addConstant("MaxSampleValue", 281L);
				addConstant("Xresolution", 282L);
				addConstant("Yresolution", 283L);
				addConstant("PlanarConfig", 284L);
				addConstant("PageName", 285L);
				addConstant("Xposition", 286L);
				addConstant("Yposition", 287L);
				addConstant("FreeOffsets", 288L);
				addConstant("FreeByteCounts", 289L);
				addConstant("GrayResponseUnit", 290L);
				addConstant("GrayResponseCurve", 291L);
				addConstant("T4Options", 292L);
				addConstant("T6Options", 293L);
				addConstant("ResolutionUnit", 296L);
				addConstant("PageNumber", 297L);
				addConstant("ColorResponseUnit", 300L);
				addConstant("TransferFunction", 301L);
				addConstant("Software", 305L);
				addConstant("DateTime", 306L);
				addConstant("Artist", 315L);
				addConstant("HostComputer", 316L);
				addConstant("Predictor", 317L);
				addConstant("WhitePoint", 318L);
				addConstant("PrimaryChromaticities", 319L);
				addConstant("ColorMap", 320L);
				addConstant("HalftoneHints", 321L);
				addConstant("TileWidth", 322L);
				addConstant("TileLength", 323L);
				addConstant("TileOffsets", 324L);
				addConstant("TileByteCounts", 325L);
				addConstant("BadFaxLines", 326L);
				addConstant("CleanFaxData", 327L);
				addConstant("ConsecutiveBadFaxLines", 328L);
				addConstant("SubIfd", 330L);
				addConstant("InkSet", 332L);
				addConstant("InkNames", 333L);
				addConstant("NumberOfInks", 334L);
				addConstant("DotRange", 336L);
				addConstant("TargetPrinter", 337L);
				addConstant("ExtraSamples", 338L);
				addConstant("SampleFormat", 339L);
				addConstant("SminSampleValue", 340L);
				addConstant("SmaxSampleValue", 341L);
				addConstant("TransferRange", 342L);
				addConstant("ClipPath", 343L);
				addConstant("Xclippathunits", 344L);
				addConstant("Yclippathunits", 345L);
				addConstant("Indexed", 346L);
				addConstant("JpegTables", 347L);
				addConstant("OpiProxy", 351L);
				// The JPEG-related tags form a separate block from 512 to 521, with 516 absent.
				addConstant("JpegProc", 512L);
				addConstant("JpegInerchangeFormat", 513L);
				addConstant("JpegInterchangeFormatLength", 514L);
				addConstant("JpegRestartInterval", 515L);
				addConstant("JpegLosslessPredictors", 517L);
				addConstant("JpegPointTransform", 518L);
				addConstant("JpegQTables", 519L);
				addConstant("JpegDCtables", 520L);
				addConstant("JpegACtables", 521L);
				// YCbCr tags 529 to 532 follow. YcbcrSubSampling (530) carries the two values that
				// the YCbCr subsampling builder requires as an exact pair.
				addConstant("YcbcrCoefficients", 529L);
				addConstant("YcbcrSubSampling", 530L);
				addConstant("YcbcrPositioning", 531L);
				addConstant("ReferenceBlackWhite", 532L);
				addConstant("XmlPacket", 700L);
				// From here the numbers exceed 32767, the signed 16-bit limit, which is why the
				// backing type is Integer.
				addConstant("OpiImageid", 32781L);
				addConstant("Refpts", 32953L);
				addConstant("Copyright", 33432L);
				// IccProfile (34675) is listed before ExifIfdPointer (34665), so the final entries
				// are not in numeric order.
				addConstant("IccProfile", 34675L);
				addConstant("ExifIfdPointer", 34665L);
			}
		});
	}

}
