/*
 * Implements the Image I/O reader API over input that is copied into a byte stream and parsed into
 * a TiffImage with pages. setInput clears the parse state, and every page query calls ensureParsed
 * first, so parsing happens once, on the first query after new input. Width, height, image types
 * and metadata come from the selected page. read decodes pixels along one of three paths, chosen
 * by the page's photometric interpretation and the destination color model, and then attaches
 * resolution properties. dispose releases the offset stream and the buffered input.
 */
package com.aspose.slides.internal.imageio2;

import com.aspose.slides.internal.colormodels.ShortComponentColorModel;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imageio.ImageStreamUtils;
import com.aspose.slides.internal.imageio.ImagingSettings;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.ByteSlice;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.jpeg7.JpegImageParser;
import com.aspose.slides.internal.imageconv.ImagePixelConverter;
import com.aspose.slides.internal.util.StreamUtil;
import com.aspose.slides.internal.tiff.TiffFrame;
import com.aspose.slides.internal.tiff.TiffImage;
import com.aspose.slides.internal.tiff.TiffImageReader;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferShort;
import java.awt.image.DataBufferUShort;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class NativeImageReader extends ImageReader {

	/**
	 * Set by setInput and released by dispose.
	 */
	private ByteStream source = null;
	private boolean parsed = false;
	private TiffImage document = null;
	/**
	 * Cached page count for index checks; valid only once parsed is true.
	 */
	private int pageCount = 0;
	/**
	 * When true, read returns a correctly sized destination without decoding any pixels.
	 */
	private boolean drawDisabled = false;
	/**
	 * Wraps source during parsing and stays attached to the parsed document for later pixel reads.
	 */
	private OffsetStream reader;
	/**
	 * Holds a one-element list per page index; cleared whenever new input is accepted.
	 */
	private final Map<Integer, List<ImageTypeSpecifier>> imageTypeCache = new HashMap<Integer, List<ImageTypeSpecifier>>();
	
	public NativeImageReader(ImageReaderSpi originatingProvider) {
		super(originatingProvider);
	}

	@Override
	public void setInput(Object input) {
		// State is reset only for the two accepted input kinds, so that the next query parses the
		// new input.
		if (input instanceof ByteStream || input instanceof ImageInputStream)
		{
			parsed = false;
			document = null;
			pageCount = 0;
			imageTypeCache.clear();
		}
		if (input instanceof ByteStream)
		{
			source = (ByteStream)input;
		}
		else if (input instanceof ImageInputStream)
		{
		    try
		    {
		        // Copies the whole stream into memory; an IOException leaves source null, which
		        // the check below turns into IllegalArgumentException.
		        source = ImageStreamUtils.toMemoryStream((ImageInputStream)input);		    
		    }
		    catch (IOException e)
		    {
		    	source = null;
		    }
		}

		if (source == null)
			throw new IllegalArgumentException("Incorrect input type!");
	}

	@Override
	public int getNumImages(boolean allowSearch) throws IOException {
		ensureParsed();
		// allowSearch is ignored because parsing already finds every page.
		return document.getPages().length;
	}
        
	private void ensureParsed() throws IOException {
		if(!parsed) {
			if (source == null) {
				throw new IllegalArgumentException("input object was not set");
			}
			
			// The parser result is cast to TiffImage, and the offset stream is attached to it so
			// that pixel reads after parsing go through the same stream.
			reader = new OffsetStream(source);
			ByteSlice slice = new JpegImageParser().parse(reader, null);
			slice.setStream(reader);
			document = (TiffImage)slice;
			pageCount = (document).getPages().length;
			parsed = true;
		}
	}

	@Override
	public void dispose() {
		// Releases the wrapper stream before the buffer it reads from.
		if (reader != null) {
			StreamUtil.disposeStream(reader);
		}

		if (source != null) {
			source.dispose();
			source = null;
		}
	}

	@Override
	public int getWidth(int imageIndex) throws IOException {
		ensureParsed();
		checkImageIndex(imageIndex, false);
		return (document).getPages()[imageIndex].getWidth();
	}

	/**
	 * With allowOverflow, only negative indexes are rejected. For example, with 3 pages, index 3
	 * throws here unless allowOverflow is true.
	 */
	private void checkImageIndex(int imageIndex, boolean allowOverflow) {
		if (imageIndex < 0 || (imageIndex > pageCount - 1 && !allowOverflow))
			throw new IndexOutOfBoundsException("imageIndex < 0");
	}

	@Override
	public int getHeight(int imageIndex) throws IOException {
		ensureParsed();
		checkImageIndex(imageIndex, false);
		return (document).getPages()[imageIndex].getHeight();
	}

	@Override
	public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
		ensureParsed();
		checkImageIndex(imageIndex, false);
		Integer key = Integer.valueOf(imageIndex);
		List<ImageTypeSpecifier> imageTypes;
		// The builder yields one specifier from the page's frame options; caching avoids
		// rebuilding it on repeated calls.
		if (imageTypeCache.containsKey(key))
			imageTypes = imageTypeCache.get(key);
		else
		{
			imageTypes = new ArrayList<ImageTypeSpecifier>(1);
			TiffFrameOptions frameOptions = document.getPages()[imageIndex].getFrameOptions();
			TiffImageTypeBuilder factory = new TiffImageTypeBuilder(frameOptions);
			imageTypes.add(factory.createImageTypeSpecifier());
			imageTypeCache.put(key, imageTypes);
		}	

		return imageTypes.iterator();
	}

	@Override
	public IIOMetadata getStreamMetadata() throws IOException {
		return null;
	}

	@Override
	public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
		ensureParsed();
		checkImageIndex(imageIndex, false);
		// A new object on each call, but it shares this reader's document, so calling reset on it
		// disposes the document the reader still uses.
		return new NativeImageMetadata(document, imageIndex);
	}

	@Override
	public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
		ensureParsed();
		checkImageIndex(imageIndex, true);
		// A past-the-end index returns null instead of throwing, which is why allowOverflow is
		// passed above.
		if (imageIndex >= pageCount)
			return null;
		TiffFrame page = document.getPages()[imageIndex];
		int w = getWidth(imageIndex);
		int h = getHeight(imageIndex);
		// ImageReader.getDestination uses the param's destination or type if given, otherwise the
		// first specifier built for this page.
		BufferedImage dst = getDestination(param, getImageTypes(imageIndex), w, h);

		if (!drawDisabled) {
			if (usesDirectDecoding(page)) {
				readArgbPixels(page, w, h, dst);
			} else if(dst.getColorModel() instanceof ShortComponentColorModel) {
				readPackedPixels(page, w, h, dst);
			} else {
				ImagePixelConverter.writePixels(page.readPixels(new IntRectangle(0, 0, w, h)), dst);
			}
		}

		return applyDpi(dst, page);
	}

	/**
	 * Each decoded int is split into four bytes, highest first: 0x11223344 becomes 0x11, 0x22,
	 * 0x33, 0x44. The destination must therefore be a byte buffer with four bytes per pixel. The
	 * finally block sets the interpretation back to 5 even if reading throws.
	 */
	private void readArgbPixels(TiffFrame page, int w, int h, BufferedImage dst) {
		try {
			// Switch the data mode while the four-byte samples are copied, restore it afterwards
			((TiffImageReader)page.getRenderer().getContext()).getDataOptions().setPhotometricInterpretation(-1);
			int[] data = page.readPixels(new IntRectangle(0, 0, w, h));
			byte[] buffer = ((DataBufferByte)dst.getRaster().getDataBuffer()).getData();
			for (int i = 0, j = 0, y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					int p = data[j++];
					buffer[i++] = (byte)((p >> 24) & 0xff);
					buffer[i++] = (byte)((p >> 16) & 0xff);
					buffer[i++] = (byte)((p >> 8) & 0xff);
					buffer[i++] = (byte)((p >> 0) & 0xff);
				}
			}
		}
		finally {
			((TiffImageReader)page.getRenderer().getContext()).getDataOptions().setPhotometricInterpretation(5);
		}
	}

	/**
	 * Pixels come back as longs holding 16-bit channels, and the destination's buffer type chooses
	 * how they are unpacked; any other buffer type is rejected.
	 */
	private void readPackedPixels(TiffFrame page, int w, int h, BufferedImage dst) {
		long[] data = page.readLongPixels(new IntRectangle(0, 0, w, h));
		DataBuffer db = dst.getRaster().getDataBuffer();
		if(db.getDataType() == DataBuffer.TYPE_USHORT) {
			unpackToShorts(data, ((DataBufferUShort)db).getData());
		} else if(db.getDataType() == DataBuffer.TYPE_SHORT) {
			unpackToShorts(data, ((DataBufferShort)db).getData());
		} else if(db.getDataType() == DataBuffer.TYPE_BYTE) {
			unpackToBytes(data, ((DataBufferByte)db).getData());
		} else {
			throw new IllegalArgumentException("Unsupported image datatype: " + db.getDataType());
		}
	}

	/**
	 * Red sits in bits 32 to 47, green in 16 to 31 and blue in 0 to 15, stored as three shorts per
	 * pixel. For example, 0x0000AAAABBBBCCCC gives 0xAAAA, 0xBBBB, 0xCCCC.
	 */
	private void unpackToShorts(long[] data, short[] buffer) {
		for(int i = 0; i < data.length; i++) {
			long p = data[i];
			short r = (short)((p >> 32) & 0xffffL);
			short g = (short)((p >> 16) & 0xffffL);
			short b = (short)((p >> 0) & 0xffffL);
			buffer[i*3] = r;
			buffer[i*3+1] = g;
			buffer[i*3+2] = b;
		}
	}

	/**
	 * Uses the same layout as unpackToShorts but writes six bytes per pixel, high byte of each
	 * channel first: 0x0000AABBCCDDEEFF gives AA BB CC DD EE FF.
	 */
	private void unpackToBytes(long[] data, byte[] buffer) {
		for(int i = 0; i < data.length; i++) {
			long p = data[i];
			byte r1 = (byte)((p >> 40) & 0xffL);
			byte r2 = (byte)((p >> 32) & 0xffL);
			byte g1 = (byte)((p >> 24) & 0xffL);
			byte g2 = (byte)((p >> 16) & 0xffL);
			byte b1 = (byte)((p >> 8) & 0xffL);
			byte b2 = (byte)((p >> 0) & 0xffL);
			buffer[i*6] = r1;
			buffer[i*6+1] = r2;
			buffer[i*6+2] = g1;
			buffer[i*6+3] = g2;
			buffer[i*6+4] = b1;
			buffer[i*6+5] = b2;
		}
	}

    /**
     * Requires both the global conversion setting and photometric interpretation 5; the same test
     * selects readArgbPixels and adds the pixel-format property.
     */
    private boolean usesDirectDecoding(TiffFrame page) {
        return ImagingSettings.isCmykConversionEnabled() &&
               page.getFrameOptions().getPhotometricInterpretation() == 5;
    }

	/**
	 * A missing axis copies the other: X 0 and Y 96 give 96 for both. The product test adds DPI
	 * only when both axes are nonzero. The image's existing properties are copied last, so they
	 * override these. The result shares the original raster and color model, and the input is
	 * returned as is when there is nothing to add.
	 */
	private BufferedImage applyDpi(BufferedImage image, TiffFrame page) {
		float dpiX = getHorizontalDpi(page.getFrameOptions());
		float dpiY = getVerticalDpi(page.getFrameOptions());
		if (dpiX == 0 && dpiY != 0) {
			dpiX = dpiY;
		}

		if (dpiY == 0 && dpiX != 0) {
			dpiY = dpiX;
		}

		Hashtable properties = new Hashtable();
		if (dpiX * dpiY != 0) {
			properties.put("dpiX", Float.valueOf(dpiX));
			properties.put("dpiY", Float.valueOf(dpiY));
		}

		if(usesDirectDecoding(page)) {
			// Tags pages decoded by readArgbPixels with pixel format code 8207.
			properties.put("pixelFormat", 8207);
		}

		if(image.getPropertyNames() != null) {
			for (String key : image.getPropertyNames()) {
				properties.put(key, image.getProperty(key));
			}
		}
		if(properties.isEmpty()) {
			return image;
		}
		return new BufferedImage(image.getColorModel(), image.getRaster(), image.isAlphaPremultiplied(), properties);
	}

	/**
	 * A missing resolution or a zero numerator returns 0, which applyDpi treats as unset and fills
	 * from the other axis.
	 */
	private float getHorizontalDpi(TiffFrameOptions options) {
		if(options.getXResolution() != null && options.getXResolution().getNumerator() != 0) {
			return options.getXResolution().toFloat();
		}
		return 0f;
	}

	private float getVerticalDpi(TiffFrameOptions options) {
		if(options.getYResolution() != null && options.getYResolution().getNumerator() != 0) {
			return options.getYResolution().toFloat();
		}
		return 0f;
	}
}
