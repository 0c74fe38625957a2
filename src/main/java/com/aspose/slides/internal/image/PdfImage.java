/*
 * Holds image bytes and writes them as a PDF image XObject stream, with a palette stream and a
 * soft-mask stream as separate objects when needed. The constructor fixes a filter code: it may
 * first re-encode alpha images through the document colour profile, then either measures candidate
 * encodings with selectBestFilter or falls back to defaultFilterType. At write time writeImageData
 * opens the bytes with openImageData, records the size, encodes the pixels by filter code, and
 * writes the stream through createFilter before the palette and soft mask. writeDictionary reads
 * the size, colour space, depth, palette length and soft mask that the encoding step sets.
 */
package com.aspose.slides.internal.image;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.transform.ByteReader;
import com.aspose.slides.internal.transform.GlyphRenderer;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawing.EncodedImage;
import com.aspose.slides.internal.filters.AsciiHexFilter;
import com.aspose.slides.internal.filters.FlateDecodeFilter;
import com.aspose.slides.internal.filters.ImageCodecFilter;
import com.aspose.slides.internal.filters.StreamFilter;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.imageinfo.ImageSize;
import com.aspose.slides.internal.o6.ImageTypeDetector;
import com.aspose.slides.internal.imaging2.AffineMatrix;
import com.aspose.slides.internal.imaging2.ImageHelper;
import com.aspose.slides.internal.imaging2.ImageMask;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdf2.DocumentContext;
import com.aspose.slides.internal.pdf2.PdfStreamObject;
import com.aspose.slides.internal.pdf2.StreamWriter;
import com.aspose.slides.internal.pdf2.XrefWriter;
import com.aspose.slides.internal.sources.ImageSource;
import com.aspose.slides.internal.sources.ImageStream;
import com.aspose.slides.ms.System.StringHelper;

/// Content stream image class.
public class PdfImage extends PdfStreamObject
{
	/**
	 * Source bytes; the constructor may replace them with colour-profile output, and writeObject
	 * swaps in placeholder bytes after a failure.
	 */
	private byte[] data;
	/**
	 * When it reports a margin, openImageData uses its transform instead of reading the bytes
	 * directly.
	 */
	private AffineMatrix filterInfo;
	/**
	 * Filter code matching the cases of createFilter; measureEncodedLength overrides it only for
	 * the duration of one measurement.
	 */
	private int filterType;
	private com.aspose.slides.internal.content.ColorSpace2 colorSpace;
	private int bitsPerComponent;
	/**
	 * Stream of RGB triplets for palette images, written as its own object after the image and
	 * then cleared.
	 */
	private StreamWriter palette;
	private int paletteLength;
	/**
	 * Width and height; the predictor's column count, the image codec filter and the soft mask all
	 * depend on it.
	 */
	protected ImageSize size;
	protected SoftMask sMask;
	private ImageMask mask = null;
	private final DocumentContext context;

	public PdfImage(DocumentContext context, byte[] data, AffineMatrix filterInfo, ImageMask mask)
	{
		super(context);
		this.context = context;
		this.data = data;
		EncodedImage img = null;
		Integer filter = null;
		if (getDocument().getOptions().isOptimizeImages() && getDocument().getOptions().getColorProfile() != null)
		{
			ArcPath[] loaded = {null};
			// The && skips reading the pixel format when loading fails, so an unloadable image
			// counts as having no alpha.
			final boolean hasAlpha = getDocument().tryLoadObject(this.data, loaded) && RasterImageSaver.hasAlpha(loaded[0].getPixelFormat());
			ArcPath renderPath = loaded[0];
			if (hasAlpha)
			{
				img = ByteReader.createEncodedImage(renderPath, false, false);
				if (img.isValid())
				{
					if (this.context.getOptions().isRecompressionEnabled() && !this.context.isPdfA())
					{
						// this.data still holds the original bytes here, so the filter is measured
						// on the image before recompression.
						filter = this.selectBestFilter(img);
					}
					this.data = null;
					img = null;
					// The constructor argument, not the nulled field, supplies the bytes to
					// recompress.
					this.data = recompressData(data);
				}
			}
		}
		// A null img makes selectBestFilter encode the image itself; under PDF/A no filter is
		// measured.
		if (filter == null && this.context.getOptions().isRecompressionEnabled())
		{
			filter = !this.context.isPdfA() ? selectBestFilter(img) : null;
			img = null;
		}
		this.filterInfo = filterInfo;
		this.filterType = this.context.getOptions().getImageCompression();
		this.mask = mask;
		if (this.context.getOptions().isRecompressionEnabled())
		{
			this.filterType = this.context.isPdfA() ? defaultFilterType(this.data) : filter;
		}
		else
		{
			// Without recompression the filter comes only from the detected image type.
			this.filterType = defaultFilterType(this.data);
		}
	}

	/**
	 * Applies the document colour profile and re-encodes with mode 4 for four-component images,
	 * otherwise mode 5; any runtime failure yields the placeholder image bytes instead.
	 */
	private byte[] recompressData(byte[] data)
	{
		try
		{
			ByteReader reader = new ByteReader(data);
			try
			{
				reader.applyColorProfile(getDocument().getOptions().getColorProfile());

				MemoryStream memory = new MemoryStream();
				try
				{
					if (reader.getComponentCount() == 4)
					{
						reader.encode(memory, 4);
					}
					else
					{
						reader.encode(memory, 5);
					}

					return memory.toArray();
				}
				finally
				{
					if (memory != null)
					{
						memory.dispose();
					}
				}
			}
			finally
			{
				if (reader != null)
				{
					reader.dispose();
				}
			}
		}
		catch (RuntimeException e)
		{
			return ImageHelper.getNoImageBytes();
		}
	}

	/// Measures the length of data encoded with the given filter type.
	private long measureEncodedLength(byte[] data, int filterType)
	{
		// createFilter reads this field, so it is swapped to build the filter being measured; the
		// finally block restores it even if encoding throws.
		int altType = this.filterType;
		this.filterType = filterType;
		StreamFilter filter = createFilter();
		try
		{
			MemoryStream stream = new MemoryStream();
			try
			{
				ByteStream filtered = filter.wrap(stream);
				try
				{
					filtered.write(data, 0, data.length);
					return filtered.getLength();
				}
				finally
				{
					if (filtered != null)
					{
						filtered.dispose();
					}
				}
			}
			finally
			{
				if (stream != null)
				{
					stream.dispose();
				}
			}
		}
		finally
		{
			this.filterType = altType;
		}

	}
	/// <summary>
	/// Writes image data to current document's content stream.
	/// </summary>
	@Override
	public void writeObject(XrefWriter writer)
	{
		try
		{
			writeImageData(writer);
		}
		catch (RuntimeException e)
		{
			// Clearing filterInfo makes openImageData read the placeholder directly; a failure on
			// this second attempt propagates.
			data = ImageHelper.getNoImageBytes();
			filterInfo = null;
			writeImageData(writer);
		}
	}

	private void writeImageData(XrefWriter writer)
	{
		ByteReader image = openImageData();
		try
		{
			// Set before encoding because the filters and the soft mask need the width and height.
			this.size = ImageSize.of(image.getWidth(), image.getHeight(), image.getBitsPerComponent(), image.getColorType());
			if (image.getColorModel() == 1)
			{
				writePalette(image.getPalette());
				// Palette images never use run-length; code 5 becomes Flate (2).
				if (this.filterType == 5)
				{
					this.filterType = 2;
				}
			}
			writeByFilterType(image);
		}
		finally
		{
			if (image != null)
			{
				image.dispose();
			}
		}
		// Runs after the reader is disposed; the palette and soft mask follow as separate objects
		// and are cleared afterwards.
		writeContent(writer);
		if (palette != null)
		{
			palette.write(writer);
			palette = null;
		}
		if (sMask != null)
		{
			sMask.write(writer);
			sMask = null;
		}
	}

	protected void writeContent(XrefWriter writer)
	{
		writeBaseContent(writer);
	}

	/**
	 * Final so an override of writeContent can still reach the base stream writer.
	 */
	protected final void writeBaseContent(XrefWriter writer)
	{
		super.writeObject(writer);
	}

	private ByteReader openImageData()
	{
		// Margin transform first, then a plain reader when no filter handler is set; otherwise the
		// loaded image is wrapped, and an unloaded one is read from the bytes and passed through
		// the handler.
		if (this.filterInfo != null && this.filterInfo.hasMargin())
		{
			return this.filterInfo.transformImage(this.data);
		}
		if (this.getDocument().getOptions().getFilterHandler() == null)
		{
			return new ByteReader(this.data);
		}
		ArcPath[] loaded = {null};
		boolean notLoaded = !this.getDocument().tryLoadObject(this.data, loaded);
		ArcPath renderPath = loaded[0];
		if (notLoaded)
		{
			renderPath = ByteReader.readArcPath(this.data);
			ImageStream stream = ImageStream.fromBytes(this.data);
			this.getDocument().getOptions().getFilterHandler().apply(stream, new ImageSource(renderPath, this.data));
		}
		return new GlyphRenderer(renderPath, data);
	}

	private void writeByFilterType(ByteReader image)
	{
		switch (this.filterType)
		{
			// Code 5 writes raw pixels for run-length, codes 6 and 7 encode with PNG decoding, and
			// every other code encodes without it.
			case 5:
				writeDirectImage(image);
				break;
			case 6:
			case 7:
				writeEncodedImage(image, true);
				break;
			default:
				writeEncodedImage(image, false);
				break;
		}
	}

	protected final void writeDirectImage(ByteReader image)
	{
		// Raw pixels go into the stream buffer; only grey and RGB models are accepted, both at 8
		// bits, and others throw, which writeObject answers with the placeholder.
		fillBuffer(image);
		boolean applySMask = !this.context.isPdfA();
		// Under PDF/A the last argument is true, and writeSMask then creates no soft mask.
		EncodedImage sMaskData = ByteReader.createEncodedImage(image.getStream(), false, !applySMask);
		writeSMask(sMaskData, applySMask);
		switch (image.getColorModel())
		{
			case 2:
				this.colorSpace = com.aspose.slides.internal.content.ColorSpace2.getDeviceGray();
				this.bitsPerComponent = 8;
				break;
			case 0:
				this.colorSpace = com.aspose.slides.internal.content.ColorSpace2.getDeviceRGB();
				this.bitsPerComponent = 8;
				break;
			default:
				throw new InvalidOperationException("Unexpected color model.");
		}

	}

	protected void fillBuffer(ByteReader image)
	{
		image.fill(getBuffer(), this.context.getOptions().getEncodingMode());
	}

	private void writeEncodedImage(ByteReader image, boolean applyPngDecode)
	{
		boolean applySMask = !this.context.isPdfA();
		EncodedImage img = this.encodeImage(image, applyPngDecode, !applySMask);
		this.writeBytes(img);
		// Colour space and depth follow the encoded image, not the source reader.
		this.colorSpace = com.aspose.slides.internal.content.ColorSpace2.fromBitmapType(img.getBitmapType());
		this.bitsPerComponent = img.getDepth();
		this.writeSMask(img, applySMask);
	}

	protected void writeSMask(EncodedImage img, boolean applySMask)
	{
		// A soft mask needs both a valid encoded image and a non-PDF/A document.
		if (img.isValid() && applySMask)
		{
			this.sMask = new SoftMask(this.context, img.getBytes(), this.getDataLength(img), this.size.getWidth(), this.size.getHeight());
		}
	}

	/**
	 * Overridable hooks for the soft-mask length, data writing and encoding.
	 */
	protected int getDataLength(EncodedImage img)
	{
		return img.getBytes().length;
	}

	protected void writeBytes(EncodedImage img)
	{
		writeData(img.getData(), 0, img.getData().length);
	}

	protected EncodedImage encodeImage(ByteReader image, boolean applyPngDecode, boolean createAlphaChannel)
	{
		return ByteReader.createEncodedImage(image.getStream(), applyPngDecode, createAlphaChannel);
	}

	private void writePalette(Color2[] palette)
	{
		this.palette = new StreamWriter(this.context);
		this.paletteLength = palette.length;
		// Three bytes per entry with alpha dropped; 16 colours give 48 bytes and a paletteLength
		// of 16.
		for (int i = 0; i < this.paletteLength; i++)
		{
			this.palette.writeByte((byte)palette[i].getRed());
			this.palette.writeByte((byte)palette[i].getGreen());
			this.palette.writeByte((byte)palette[i].getBlue());
		}

	}

	private int selectBestFilter(EncodedImage encodedImage)
	{
		ByteReader image = openImageData();
		try
		{
			com.aspose.slides.internal.imageinfo.ImageSize oldSize = this.size;
			com.aspose.slides.internal.content.ColorSpace2 oldColorSpace = this.colorSpace;
			int oldBitsPerComponent = this.bitsPerComponent;

			// Size, colour space and depth are set for the predictor filter and restored before
			// returning.
			this.size = com.aspose.slides.internal.imageinfo.ImageSize.of(image.getWidth(), image.getHeight(), image.getBitsPerComponent(), image.getColorType());
			EncodedImage targetImage = encodedImage;
			if (targetImage == null)
			{
				targetImage = ByteReader.createEncodedImage(image.getStream(), false, false);
			}
			this.colorSpace = com.aspose.slides.internal.content.ColorSpace2.fromBitmapType(targetImage.getBitmapType());
			this.bitsPerComponent = targetImage.getDepth();
			// Run-length is measured on the raw filled pixels, Flate and the optimum predictor on
			// the encoded data.
			int filterType = 5;
			long lengthHidef;
			MemoryStream stream = new MemoryStream();
			try
			{
				image.fill(stream, this.context.getOptions().getEncodingMode());
				lengthHidef = measureEncodedLength(stream.toArray(), filterType);
			}
			finally
			{
				if (stream != null)
				{
					stream.dispose();
				}
			}
			long lengthLoref = measureEncodedLength(targetImage.getData(), 2);
			// Strict comparisons keep the earlier candidate on ties: run-length 900, Flate 700 and
			// predictor 700 pick Flate (2).
			if (lengthLoref < lengthHidef)
			{
				lengthHidef = lengthLoref;
				filterType = 2;
			}
			long lengthLores = measureEncodedLength(targetImage.getData(), 3);
			if (lengthLores < lengthHidef)
			{
				lengthHidef = lengthLores;
				filterType = 3;
			}

			this.size = oldSize;
			this.colorSpace = oldColorSpace;
			this.bitsPerComponent = oldBitsPerComponent;
			return filterType;
		}
		finally
		{
			if (image != null)
			{
				image.dispose();
			}
		}
	}

	/** An image is an /XObject resource (kind 4), named X1, X2, ... in the page tree's resources. */
	@Override
	public int getResourceKind()
	{
		return 4;
	}

	@Override
	public StreamFilter createFilter()
	{
		// Code 0 means no filter; the predictor takes its columns from the width, its colours from
		// the colour space, and the optimum mode only for code 3.
		com.aspose.slides.internal.filters.PredictorFilter predictor = null;
		switch (this.filterType)
		{
			case 2:
				return new FlateDecodeFilter();
			case 3:
			case 4:
				predictor = new com.aspose.slides.internal.filters.PredictorFilter();
				predictor.setBitsPerComponent(this.bitsPerComponent);
				predictor.setColumns(this.size.getWidth());
				predictor.setColors(this.colorSpace.getComponentCount());
				predictor.setOptimum(this.filterType == 3);
				return predictor;
			case 6:
			case 7:
				return new ImageCodecFilter(this.filterType, this.size);
			case 0:
				return null;
			case 1:
				return new AsciiHexFilter();
			case 5:
				return new com.aspose.slides.internal.filters.RunLengthFilter();
		}

		// Any code outside the cases above throws.
		throw new InvalidOperationException("Unknown image compression filter type.");

	}

	@Override
	public void writeDictionary(XrefWriter writer)
	{
		writer.writeEntry("/Type", "/XObject");
		writer.writeEntry("/Subtype", "/Image");
		writer.writeIntEntry("/Width", this.size.getWidth());
		writer.writeIntEntry("/Height", this.size.getHeight());
		if (this.mask != null)
		{
			// Each colour component gives its range: red, green, then blue.
			int[] val = new int[]{this.mask.getFirst().red,
			this.mask.getSecond().red,
			this.mask.getFirst().green,
			this.mask.getSecond().green,
			this.mask.getFirst().blue,
			this.mask.getSecond().blue};
			// A first colour of (10,20,30) and a second of (40,50,60) give [10 40 20 50 30 60].
			writer.writeArrayEntry("/Mask", val);
		}
		if (this.colorSpace == com.aspose.slides.internal.content.ColorSpace2.getIndexed())
		{
			// The highest palette index is one less than the entry count, so 256 colours write 255
			// followed by the palette stream's reference.
			writer.writeEntry("/ColorSpace", StringHelper.format("[/{0}/DeviceRGB {1} {2}]", this.colorSpace.getName(), this.paletteLength - 1, this.palette.getReference()));
		}
		else
		{
			writer.writeEntry("/ColorSpace", StringHelper.format("/{0}", this.colorSpace.getName()));
		}

		writer.writeIntEntry("/BitsPerComponent", this.bitsPerComponent);
		if (sMask != null)
		{
			// Present only when writeSMask created a soft mask.
			writer.writeEntry("/SMask", sMask.getReference());
		}
	}

	private static int defaultFilterType(byte[] data)
	{
		// Detected type 4 maps to run-length (5); every other type maps to Flate (2).
		return ImageTypeDetector.detect(data) == 4 ? 5 : 2;
	}


}
