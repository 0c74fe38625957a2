/*
 * Wraps one javax.imageio reader or writer for a set of raster formats, each identified by a GUID
 * constant, so callers can read image frames and write single frames or frame sequences. Static
 * factories pick a codec in one of three ways: by sniffing the first eight stream bytes, by
 * format, or by MIME type, falling back to whatever ImageIO has registered. Decoder and encoder
 * info maps are built lazily and cached in static fields. Each map merges entries from the
 * built-in descriptor table with entries found through ImageIO providers. An instance needs its
 * reader or writer set before setInput2, and frameIndex and sequenceStarted carry state between
 * read and write calls.
 */
package com.aspose.slides.internal.imageio;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.font.IntArrayConverter;
import com.aspose.slides.internal.imaging3.FrameCollection;
import com.aspose.slides.internal.imaging3.FrameDimension;
import com.aspose.slides.internal.imaging3.FrameDimension2;
import com.aspose.slides.internal.imaging3.ImageCodecInfo;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.imaging3.ImageFrame;
import com.aspose.slides.internal.icon.IconImageReader;
import com.aspose.slides.internal.icon.IconImageWriter;
import com.aspose.slides.internal.pngimageio.PngImageReader;
import com.aspose.slides.internal.imageio2.TiffImageWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.CultureHelper;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.spi.ImageReaderWriterSpi;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * Instances come only from the static factories, since the constructor is protected. An instance
 * may hold a reader, a writer or both, and it drives each through the object given to setInput2.
 */
public class ImageCodec implements IDisposable
{
	/**
	 * Assigned through setReader, which also tries to derive format from the provider's MIME
	 * types.
	 */
	private javax.imageio.ImageReader reader = null;
	private javax.imageio.ImageWriter writer = null;
	/**
	 * Every read and write path refuses to run while this is null. readImage also casts it to
	 * ImageInputStream for its DPI fallback.
	 */
	private Object input = null;
	/**
	 * Set by setReader or setWriter from MIME types. createReaderFor and createWriterFor then
	 * overwrite it with the format mapped from the GUID.
	 */
	private ImageFormat format = null;
	/**
	 * Index of the frame that readImage reads. It starts at 0 and only nextFrame advances it, so
	 * repeated readImage calls return the same frame.
	 */
	private int frameIndex = 0;
	/**
	 * appendFrame and endSequence both require this flag. Only setSequenceStarted sets it, and
	 * endSequence always clears it.
	 */
	private boolean sequenceStarted = false;
	
	/**
	 * Holds names, version, extensions and format names for the six formats that have built-in
	 * readers and writers. EMF and WMF have no entry, and buildCodecInfo stops before the lookup
	 * for them because createReader and createWriter return null for those GUIDs.
	 */
	private static HashMap<Guid, CodecDescriptor> descriptors = new HashMap<Guid, CodecDescriptor>(6);
	/**
	 * Lazily built caches keyed by format GUID. They are filled once on first use and never
	 * rebuilt.
	 */
	private static HashMap decoders = null;
	private static HashMap encoders = null;
	
	/**
	 * Format identifiers used throughout the class. They are always compared with equals, never by
	 * identity.
	 */
	static Guid BMP_FORMAT = new Guid("557cf400-1a04-11d3-9a73-0000f81ef32e");
	static Guid JPEG_FORMAT = new Guid("557cf401-1a04-11d3-9a73-0000f81ef32e");
	static Guid GIF_FORMAT = new Guid("557cf402-1a04-11d3-9a73-0000f81ef32e");
	static Guid EMF_FORMAT = new Guid("557cf403-1a04-11d3-9a73-0000f81ef32e");
	static Guid WMF_FORMAT = new Guid("557cf404-1a04-11d3-9a73-0000f81ef32e");
	static Guid TIFF_FORMAT = new Guid("557cf405-1a04-11d3-9a73-0000f81ef32e");
	static Guid PNG_FORMAT = new Guid("557cf406-1a04-11d3-9a73-0000f81ef32e");
	static Guid ICON_FORMAT = new Guid("557cf407-1a04-11d3-9a73-0000f81ef32e");
	
	private static final Guid[] ALL_FORMATS = {BMP_FORMAT, JPEG_FORMAT, GIF_FORMAT, EMF_FORMAT, WMF_FORMAT,
			TIFF_FORMAT, PNG_FORMAT, ICON_FORMAT};

	/**
	 * A key may hold several MIME types joined with ", ". That whole string becomes the codec
	 * info's MIME type, and findFormatByMime matches by substring, so a provider type of
	 * "image/x-bmp" finds the BMP entry. WMF appears under two keys with the same GUID, so maps
	 * built from this table keep at most one of them.
	 */
	private static final Dictionary<String, Guid> MIME_TO_FORMAT = new Dictionary<String, Guid>() {{
		addItem("image/bmp, image/x-bmp, image/x-windows-bmp", BMP_FORMAT);
		addItem("image/png", PNG_FORMAT);
		addItem("image/gif", GIF_FORMAT);
		addItem("image/jpeg", JPEG_FORMAT);
		addItem("image/tiff", TIFF_FORMAT);
		addItem("image/x-emf", EMF_FORMAT);
		addItem("windows/metafile", WMF_FORMAT);
		addItem("image/x-wmf", WMF_FORMAT);
		addItem("image/vnd.microsoft.icon, image/x-icon", ICON_FORMAT);
	}};
	
	/**
	 * Keyed by format name. The resulting DPI is width times scale, so Bmp gives 96 × 0.254 =
	 * 24.384 and Jpeg gives 72.
	 */
	private static final Dictionary<String, Resolution> DEFAULT_RESOLUTIONS = new Dictionary<String, Resolution>() {{
		addItem("Bmp", new Resolution(96, 96, 0.254F));
		addItem("Jpeg", new Resolution(72, 72, 1));
		addItem("Png", new Resolution(96, 96, 1));
		addItem("Tiff", new Resolution(96, 96, 1));
	}};

	private static boolean useLegacyJpeg = false;

	/**
	 * A fallback resolution; getDefaultResolution multiplies each axis by scale.
	 */
	private static class Resolution
	{
		public int width;
		public int height;
		public float scale;

		private Resolution(int width, int height, float scale)
		{
			this.width = width;
			this.height = height;
			this.scale = scale;
		}
	}

	/**
	 * descriptions[0] is used as the reader's codec name and descriptions[1] as the writer's.
	 */
	private static class CodecDescriptor
	{
		String[] descriptions;
		int version;
		String[] extensions;
		String[] formatNames;
		String[] mimeTypes;
		
		private CodecDescriptor(String[] descriptions, int version, String[] extensions, String[] formatNames,
                String[] mimeTypes)
		{
			this.descriptions = descriptions;
			this.version = version;
			this.extensions = extensions;
			this.formatNames = formatNames;
			this.mimeTypes = mimeTypes;
		}
	}
	
	/**
	 * Fills the descriptor table before any factory or info builder can read it.
	 */
	static
	{
		descriptors.put(ImageCodec.BMP_FORMAT, new CodecDescriptor(new String[] {"Aspose BMP image reader", "Aspose BMP image writer"}, 1, new String[] {"bmp"}, new String[] {"bmp", "BMP"}, new String[] {"image/bmp"}));
		descriptors.put(ImageCodec.PNG_FORMAT, new CodecDescriptor(new String[] {"Aspose PNG image reader", "Aspose PNG image writer"}, 1, new String[] {"png"}, new String[] {"png", "PNG"}, new String[] {"image/png", "image/x-png"}));
		descriptors.put(ImageCodec.JPEG_FORMAT, new CodecDescriptor(new String[] {"Aspose JPEG image reader", "Aspose JPEG image writer"}, 1, new String[] {"jpg", "jpeg"}, new String[] {"JPEG", "jpeg", "JPG", "jpg"}, new String[] {"image/jpeg", "image/jpg"}));
		descriptors.put(ImageCodec.GIF_FORMAT, new CodecDescriptor(new String[] {"Aspose GIF image reader", "Aspose GIF image writer"}, 1, new String[] {"gif"}, new String[] {"gif", "GIF"}, new String[] {"image/gif"}));
		descriptors.put(ImageCodec.TIFF_FORMAT, new CodecDescriptor(new String[] {"Aspose TIFF image reader", "Aspose TIFF image writer"}, 1, new String[] {"tif", "tiff"}, new String[] {"tif", "TIF", "tiff", "TIFF"}, new String[] {"image/tiff"}));
		descriptors.put(ImageCodec.ICON_FORMAT, new CodecDescriptor(new String[] {"Aspose ICON image reader", "Aspose ICON image writer"}, 1, new String[] {"ico"}, new String[] {"ico", "ICO"}, new String[] {"image/vnd.microsoft.icon, image/x-icon"}));
	}
	
	protected ImageCodec()
	{
	}
	
	/**
	 * Gets an image reader.
	 */
	public javax.imageio.ImageReader getReader()
	{
		return reader;
	}
	
	/**
	 * Sets the image reader.
	 */
	void setReader(javax.imageio.ImageReader value)
	{
		// A null value only clears the field; format is left as it was, which dispose relies on
		// when it clears the reader.
		reader = value;
		if (reader == null)
		{
			return;
		}

		// Readers built directly with a null provider, as for PNG and ICON, skip this step and
		// keep the format that createReaderFor assigns. The lookup builds the static decoder map
		// on first use.
		if (reader.getOriginatingProvider() != null)
		{
			format = findFormatByMime(reader.getOriginatingProvider().getMIMETypes());
		}
	}
	
	/**
	 * Gets an image writer.
	 */
	public javax.imageio.ImageWriter getWriter()
	{
		return writer;
	}
	
	/**
	 * Sets an image writer.
	 */
	void setWriter(javax.imageio.ImageWriter value)
	{
		// A null value only clears the field and leaves format as it was.
		writer = value;
		if (writer == null)
		{
			return;
		}

		// The MIME match goes through the decoder map even for a writer, so a writer whose MIME
		// types are absent from that map leaves format unchanged.
		if (writer.getOriginatingProvider() != null)
		{
			format = findFormatByMime(writer.getOriginatingProvider().getMIMETypes());
		}
	}
	
	/**
	 * Gets an image input.
	 */
	Object getInput()
	{
		return input;
	}
	
	/**
	 * Sets an image input.
	 */
	public void setInput2(Object value)
	{
		// A null value stores null without detaching the stream already given to the reader or
		// writer. A codec holding both gets the same object as its reader input and its writer
		// output.
		input = value;
		if (input == null)
		{
			return;
		}

		if (getReader() != null)
		{
			getReader().setInput(value);
		}

		if (getWriter() != null)
		{
			getWriter().setOutput(value);
		}
	}
	
	/**
	 * Creates a new codec for given stream
	 */
	public static ImageCodec createFromStream(ImageInputStream stream)
	{
		// Magic-byte sniffing comes first. If that fails, the first reader ImageIO offers for the
		// stream is used, and the result is null when neither finds one.
		ImageCodec codec = detectFormat(stream);
		if (codec == null)
		{
			codec = fromReaderIterator(ImageIO.getImageReaders(stream));
		}
		return codec;
	}
	
	private static ImageCodec detectFormat(ImageInputStream stream)
	{
		Guid guid;
		try
		{
			// mark and reset let the chosen reader see the stream from its original position. A
			// stream shorter than eight bytes makes readFully throw an IOException, which returns
			// null and sends createFromStream to its ImageIO fallback.
			byte[] buffer = new byte[8];
			stream.mark();
			stream.readFully(buffer);
			stream.reset();
			// Only two bytes are checked for BMP, so this test runs before the longer signatures.
			if ((buffer[0] == 0x42) && (buffer[1] == 0x4d))
			{ // bmp
				guid = ImageCodec.BMP_FORMAT.copy();
			} else if ((buffer[0] == (byte) 0x89) && (buffer[1] == 0x50) && (buffer[2] == 0x4E)
					&& (buffer[3] == 0x47) && (buffer[4] == 0x0D) && (buffer[5] == 0x0A) && (buffer[6] == 0x1A)
					&& (buffer[7] == 0x0A))
			{ // png
				guid = ImageCodec.PNG_FORMAT.copy();
			} else if ((buffer[0] == (byte)0xFF) && (buffer[1] == (byte)0xD8))
			{ // jpeg
				guid = ImageCodec.JPEG_FORMAT.copy();
			}
			else if ((buffer[0] == 0x47) && // g
							 (buffer[1] == 0x49) && // i
							 (buffer[2] == 0x46) && // f
							 (buffer[3] == 0x38) && // 8
							 ((buffer[4] == 0x37) || (buffer[4] == 0x39)) && // 9a or 7a
							 (buffer[5] == 0x61))
			{
				   guid = ImageCodec.GIF_FORMAT.copy();
			}
			 else if (((buffer[0] == 0x49) && (buffer[1] == 0x49) && (buffer[2] == 0x2A) && (buffer[3] == 0x00)) ||
                     ((buffer[0] == 0x4D) && (buffer[1] == 0x4D) && (buffer[2] == 0x00) && (buffer[3] == 0x2A)))
			{
				guid = ImageCodec.TIFF_FORMAT.copy();
			} else if ((buffer[0] == 0) && (buffer[1] == 0) && (buffer[3] == 0) &&
							 ((buffer[2] == 1) || (buffer[2] == 2)) && (buffer[4] > 0))
			{
				guid = ImageCodec.ICON_FORMAT.copy();
			}
			else
			{
				return null;
			}
		}
		catch (IOException e)
		{
			return null;
		}

		// Each GUID chosen above has a reader in createReader, so a sniffed format always yields a
		// codec unless ImageIO lacks the named plugin.
		return createReaderFor(guid);
	}
	
	/**
	 * Creates a new decoder.
	 */
	public static ImageCodec createDecoder(ImageFormat format)
	{
		// For a null or unknown format, fromImageFormat returns Guid.Empty. createReaderFor then
		// yields null, and createReaderByMime ends in NotSupportedException naming the GUID
		// string.
		Guid guid = fromImageFormat(format).copy();
		ImageCodec codec = createReaderFor(guid);
		
		if (codec == null)
		{
			codec = createReaderByMime(guid);
		}
		
		return codec;
	}
	
	private static ImageCodec createReaderFor(Guid clsid)
	{
		// This assignment comes after setReader so that the GUID's format wins over any
		// MIME-derived one.
		javax.imageio.ImageReader reader = createReader(clsid);
		if (reader != null)
		{
			ImageCodec codec = new ImageCodec();
			codec.setReader(reader);
			codec.format = toImageFormat(clsid);
			return codec;
		}
		
		return null;
	}
	
	private static ImageCodec createReaderByMime(Guid clsid)
	{
		ImageCodec codec = null;
		try
		{
			// Any exception here is swallowed, including the NotSupportedException from
			// getDecoderInfo. Callers therefore see only the single NotSupportedException thrown
			// below.
			codec = fromReaderIterator(ImageIO.getImageReadersByMIMEType(getDecoderInfo(clsid.copy()).getMimeType()));
		}
		catch (Exception e)
		{
		}

		if (codec == null)
		{
			ImageFormat format = toImageFormat(clsid.copy());
			String name = format != null ? format.toString() : clsid.toString();
			throw new NotSupportedException(StringHelper.format("The '{0}' format decoder is not installed.", name));
		}
		
		return codec;
	}
	
	/**
	 * Creates a new codec from reader iterator.
	 * 
	 * @param reader reader iterator
	 * @return a new codec
	 */
	private static ImageCodec fromReaderIterator(Iterator reader)
	{
		// Only the first reader is taken. Its format comes solely from the provider's MIME types
		// and stays null when the decoder map has no match.
		if (!reader.hasNext())
		{
			return null;
		}
		
		ImageCodec codec = new ImageCodec();
		codec.setReader((javax.imageio.ImageReader)reader.next());
		return codec;
	}
	
	/**
	 * Creates a new encoder.
	 */
	public static ImageCodec createEncoder(Guid clsid)
	{
		// getEncoderInfo falls back to PNG info for a GUID missing from the encoder map. For
		// example, EMF has no built-in writer, so without a registered provider it reaches the PNG
		// MIME lookup and returns a PNG writer codec. An exception is thrown only when that lookup
		// also fails.
		ImageCodec codec = createWriterFor(clsid);
		if (codec == null)
		{
			try
			{
				codec = fromWriterIterator(ImageIO.getImageWritersByMIMEType(getEncoderInfo(clsid.copy()).getMimeType()));
			}
			catch (Exception e1)
			{
			}

			if (codec == null)
			{
				ImageFormat format = toImageFormat(clsid.copy());
				String name = format != null ? format.toString() : clsid.toString();
				throw new NotSupportedException(StringHelper.format("The '{0}' format encoder is not installed.", name));
			}
		}
		
		return codec;
	}
	
	private static ImageCodec createWriterFor(Guid clsid)
	{
		// As with readers, the GUID's format is assigned after setWriter so that it overrides the
		// MIME-derived value.
		javax.imageio.ImageWriter writer = createWriter(clsid);
		if (writer != null)
		{
			ImageCodec codec = new ImageCodec();
			codec.setWriter(writer);
			codec.format = toImageFormat(clsid);
			return codec;
		}
		
		return null;
	}
	
	/**
	 * Creates a new codec from writer iterator.
	 * 
	 * @param writer writer iterator
	 * @return a new codec
	 */
	private static ImageCodec fromWriterIterator(Iterator writer)
	{
		// Only the first writer from the iterator is used, and the rest are ignored.
		if (!writer.hasNext())
		{
			return null;
		}
		
		ImageCodec codec = new ImageCodec();
		codec.setWriter((javax.imageio.ImageWriter)writer.next());
		return codec;
	}
	
	/**
	 * Gets decoder infos
	 */
	public static HashMap getDecoderInfos()
	{
		// The map is built once and is not synchronized. Built-in entries go in first, and
		// provider-found entries are added only for GUIDs still missing, so a built-in reader
		// always takes precedence.
		if (decoders == null)
		{
			HashMap map = new HashMap(10);
			for (Iterator it = MIME_TO_FORMAT.iterator(); it.hasNext();)
			{
				KeyValuePair entry = (KeyValuePair)it.next();
				Guid format = (Guid)entry.getValue();
				
				ImageCodecInfo info = buildCodecInfo(format, (String)entry.getKey(), true);
				// A null description means no reader existed for that format, so the entry is
				// dropped.
				if (info != null && info.getFormatDescription() != null)
				{
					map.put(format.copy(), info);
				}
			}
			
			// This fills gaps such as EMF or WMF when ImageIO has a reader registered for their
			// MIME type.
			HashMap map2 = new ReaderCodecFinder().buildCodecMap();
			for (Iterator it = map2.keySet().iterator(); it.hasNext();)
			{
				Guid format = (Guid)it.next();
				if (!map.containsKey(format.clone()))
				{
					map.put(format.clone(), map2.get(format));
				}
			}
			
			decoders = map;
		}
		
		return decoders;
	}
	
	/**
	 * Gets encoder infos
	 */
	public static HashMap getEncoderInfos()
	{
		// Mirrors getDecoderInfos, but built from writers; a format readable but not writable is
		// absent here.
		if (encoders == null)
		{
			HashMap map = new HashMap(10);
			
			for (Iterator it = MIME_TO_FORMAT.iterator(); it.hasNext();)
			{
				KeyValuePair entry = (KeyValuePair)it.next();
				Guid format = (Guid)entry.getValue();
				
				ImageCodecInfo info = buildCodecInfo(format, (String)entry.getKey(), false);
				if (info != null && info.getFormatDescription() != null)
				{
					map.put(format.copy(), info);
				}
			}
			
			HashMap map2 = new WriterCodecFinder().buildCodecMap();
			for (Iterator it = map2.keySet().iterator(); it.hasNext();)
			{
				Guid format = (Guid)it.next();
				if (!map.containsKey(format.clone()))
				{
					map.put(format.copy(), map2.get(format));
				}
			}
			
			encoders = map;
		}
		
		return encoders;
	}
	
	/**
	 * Returns null when the format has no built-in reader or writer, which covers EMF and WMF.
	 * Every format passed here maps through toImageFormat, so the getGuid call below has a
	 * non-null target.
	 */
	private static ImageCodecInfo buildCodecInfo(Guid format, String mime, boolean reader)
	{
		ImageCodecInfo info = new ImageCodecInfo();
		info.copyClassId(format.copy());
		info.copyFormatId(toImageFormat(format.copy()).getGuid().copy());
		info.setMimeType(mime);
		
		javax.imageio.ImageReader iReader = null;
		ImageWriter iWriter = null;
		if (reader)
		{
			iReader = createReader(format.copy());
		}
		else
		{
			iWriter = createWriter(format.copy());
		}
		
		if (iReader == null && iWriter == null)
		{
			return null;
		}
		
		CodecDescriptor descriptor = descriptors.get(format.copy());
		// The descriptor lookup is reached only for the six formats that have readers and writers,
		// all of which have descriptors.
		info.setCodecName(reader ? descriptor.descriptions[0] : descriptor.descriptions[1]);
		// Builds the file filter from the extensions; JPEG gives "*.jpg;*.jpeg".
		for (String extension : descriptor.extensions)
		{
			if (info.getFormatDescription() != null)
			{
				info.setFormatDescription(info.getFormatDescription() + ";*." + extension);
			}
			else
			{
				info.setFormatDescription("*." + extension);
			}
		}
		
		// 1 << 0x10 is 65536, so the base value is 65540, the same constant buildFormatInfo uses.
		info.setFlags((1 << 0x10) | 4);
		
		// flag 2 marks reader support, flag 1 writer support
		if (iReader != null)
		{
			info.setFlags(info.getFlags() | 2);
		}
		else
		{
			info.setFlags(info.getFlags() | 1);
		}
		
		// These Ref holders act as out-parameters that getSignatures fills.
		com.aspose.slides.internal.xmlnames.Ref<byte[][]> signs = new com.aspose.slides.internal.xmlnames.Ref<byte[][]>(null);
		com.aspose.slides.internal.xmlnames.Ref<byte[][]> masks = new com.aspose.slides.internal.xmlnames.Ref<byte[][]>(null);
		getSignatures(toImageFormat(format), signs, masks);
		info.setSignaturePatterns(signs.value);
		info.setSignatureMasks(masks.value);
		// Joins the descriptor's format names; TIFF gives "tif;TIF;tiff;TIFF".
		info.setFilenameExtension(StringHelper.join(";", descriptor.formatNames));
		
		info.setVersion(descriptor.version);
		
		return info;
	}
	
	/**
	 * Gets encoder info.
	 */
	public static ImageCodecInfo getEncoderInfo(Guid clsid)
	{
		// Falls back to the PNG entry for a missing GUID, and returns null only when PNG is absent
		// too.
		ImageCodecInfo info = (ImageCodecInfo)getEncoderInfos().get(clsid.copy());
		if (info == null)
		{
			info = (ImageCodecInfo)getEncoderInfos().get(PNG_FORMAT.copy());
		}
		
		return info;
	}
	
	/*package*/ static ImageCodecInfo getDecoderInfo(Guid clsid)
	{
		// Unlike getEncoderInfo, this has no fallback and throws.
		ImageCodecInfo info = (ImageCodecInfo)getDecoderInfos().get(clsid.copy());
		if (info == null)
		{
			ImageFormat format = toImageFormat(clsid.copy());
			String name = format != null ? format.toString() : clsid.toString();
			throw new NotSupportedException(StringHelper.format("The '{0}' format decoder is not installed.", name));
		}
		
		return info;
	}
	
	private static ImageFormat findFormatByMime(String[] mimes)
	{
		// HashMap value order is unspecified, so the first entry whose MIME string contains any of
		// the given types wins. The match is a substring test against the comma-joined keys.
		for (Object o : getDecoderInfos().values())
		{
			ImageCodecInfo codec = (ImageCodecInfo)o;

			for (String mime : mimes)
			{
				if (codec.getMimeType().contains(mime))
				{
					return toImageFormat(codec.getClassId());
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Converts GUID to image format.
	 */
	public static ImageFormat toImageFormat(Guid guid)
	{
		// Compares by value and returns null for any other GUID, including Guid.Empty.
		if (guid.equals(ImageCodec.BMP_FORMAT.copy()))
		{
			return ImageFormat.bmp();
		}
		else if (guid.equals(ImageCodec.JPEG_FORMAT.copy()))
		{
			return ImageFormat.jpeg();
		}
		else if (guid.equals(ImageCodec.GIF_FORMAT.copy()))
		{
			return ImageFormat.gif();
		}
		else if (guid.equals(ImageCodec.EMF_FORMAT.copy()))
		{
			return ImageFormat.emf();
		}
		else if (guid.equals(ImageCodec.WMF_FORMAT.copy()))
		{
			return ImageFormat.wmf();
		}
		else if (guid.equals(ImageCodec.TIFF_FORMAT.copy()))
		{
			return ImageFormat.tiff();
		}
		else if (guid.equals(ImageCodec.PNG_FORMAT.copy()))
		{
			return ImageFormat.png();
		}
		else if (guid.equals(ImageCodec.ICON_FORMAT.copy()))
		{
			return ImageFormat.icon();
		}

		return null;
	}

    /**
     * Converts ImageFormat to GUID
     *
     * @param format Image format
     * @return guid of image format
     */
    public static Guid fromImageFormat(ImageFormat format)
    {
        // The matching branches return the static constants themselves; createDecoder calls copy()
        // on the result before using it.
        if (format == null)
        {
            return Guid.Empty;
        }
        if (format.getGuid().equals(ImageFormat.bmp().getGuid().copy()))
        {
            return BMP_FORMAT;
        } else if (format.getGuid().equals(ImageFormat.jpeg().getGuid().copy()))
        {
            return JPEG_FORMAT;
        } else if (format.getGuid().equals(ImageFormat.gif().getGuid().copy()))
        {
            return GIF_FORMAT;
        } else if (format.getGuid().equals(ImageFormat.emf().getGuid().copy()))
        {
            return EMF_FORMAT;
        } else if (format.getGuid().equals(ImageFormat.wmf().getGuid().copy()))
        {
            return WMF_FORMAT;
        } else if (format.getGuid().equals(ImageFormat.tiff().getGuid().copy()))
        {
            return TIFF_FORMAT;
        } else if (format.getGuid().equals(ImageFormat.png().getGuid().copy()))
        {
            return PNG_FORMAT;
        } else if (format.getGuid().equals(ImageFormat.icon().getGuid().copy()))
        {
            return ICON_FORMAT;
        }

        return Guid.Empty;
    }
	
	/**
	 * Each signature row pairs with the mask row of the same index and length. GIF and TIFF have
	 * two rows each; the other formats have one.
	 */
	static byte[][] BMP_SIGNATURE = new byte[][] {IntArrayConverter.convertToBytes(new int[] {0x42, 0x4D}, null)};
	static byte[][] BMP_MASK = new byte[][] {IntArrayConverter.convertToBytes(new int[] {0xFF, 0xFF}, null)};
	static byte[][] JPEG_SIGNATURE = new byte[][] {IntArrayConverter.convertToBytes(new int[] {0xFF, 0xD8}, null)};
	static byte[][] JPEG_MASK = new byte[][] {IntArrayConverter.convertToBytes(new int[] {0xFF, 0xFF}, null)};
	static byte[][] PNG_SIGNATURE = new byte[][] {IntArrayConverter.convertToBytes(new int[] {0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A}, null)};
	static byte[][] PNG_MASK = new byte[][] {IntArrayConverter.convertToBytes(new int[] {0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF}, null)};
	static byte[][] GIF_SIGNATURES = new byte[][] {IntArrayConverter.convertToBytes(new int[] {0x47, 0x49, 0x46, 0x38, 0x39, 0x61}, null), IntArrayConverter.convertToBytes(new int[] {0x47, 0x49, 0x46, 0x38, 0x37, 0x61}, null)};
	static byte[][] GIF_MASKS = new byte[][] {IntArrayConverter.convertToBytes(new int[] {0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF}, null), IntArrayConverter.convertToBytes(new int[] {0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF}, null)};
	static byte[][] ICON_SIGNATURE = new byte[][] {IntArrayConverter.convertToBytes(new int[] {0x00, 0x00, 0x01, 0x00}, null)};
	static byte[][] ICON_MASK = new byte[][] {IntArrayConverter.convertToBytes(new int[] {0xFF, 0xFF, 0xFF, 0xFF}, null)};
	static byte[][] TIFF_SIGNATURES = new byte[][] {IntArrayConverter.convertToBytes(new int[] {0x49, 0x49}, null), IntArrayConverter.convertToBytes(new int[] {0x4D, 0x4D}, null)};
	static byte[][] TIFF_MASKS = new byte[][] {IntArrayConverter.convertToBytes(new int[] {0xFF, 0xFF}, null), IntArrayConverter.convertToBytes(new int[] {0xFF, 0xFF}, null)};
	static byte[][] WMF_SIGNATURE = new byte[][] {IntArrayConverter.convertToBytes(new int[] {0xD7, 0xCD, 0xC6, 0x9A}, null)};
	static byte[][] WMF_MASK = new byte[][] {IntArrayConverter.convertToBytes(new int[] {0xFF, 0xFF, 0xFF, 0xFF}, null)};
	static byte[][] EMF_SIGNATURE = new byte[][] {IntArrayConverter.convertToBytes(new int[] {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
			 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
			 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x20, 0x45, 0x4D, 0x46}, null)};
	static byte[][] EMF_MASK = new byte[][] {IntArrayConverter.convertToBytes(new int[] {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
			 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
			 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0xFF, 0xFF, 0xFF, 0xFF}, null)};
	
	/**
	 * Gets the signature byte arrays and masks of the given format.
	 */
	public static void getSignatures(ImageFormat format, com.aspose.slides.internal.xmlnames.Ref<byte[][]> sig, com.aspose.slides.internal.xmlnames.Ref<byte[][]> mask)
	{
		// A null format leaves both holders untouched, and an unrecognized one gets empty arrays.
		// Matching formats receive the shared static arrays.
		if (format == null)
		{
			return;
		}
		else if (format.getGuid().equals(ImageFormat.bmp().getGuid().copy()))
		{
			sig.value = BMP_SIGNATURE;
			mask.value = BMP_MASK;
		}
		else if (format.getGuid().equals(ImageFormat.jpeg().getGuid().copy()))
		{
			sig.value = JPEG_SIGNATURE;
			mask.value = JPEG_MASK;
		}
		else if (format.getGuid().equals(ImageFormat.gif().getGuid().copy()))
		{
			sig.value = GIF_SIGNATURES;
			mask.value = GIF_MASKS;
		}
		else if (format.getGuid().equals(ImageFormat.emf().getGuid().copy()))
		{
			sig.value = EMF_SIGNATURE;
			mask.value = EMF_MASK;
		}
		else if (format.getGuid().equals(ImageFormat.wmf().getGuid().copy()))
		{
			sig.value = WMF_SIGNATURE;
			mask.value = WMF_MASK;
		}
		else if (format.getGuid().equals(ImageFormat.tiff().getGuid().copy()))
		{
			sig.value = TIFF_SIGNATURES;
			mask.value = TIFF_MASKS;
		}
		else if (format.getGuid().equals(ImageFormat.png().getGuid().copy()))
		{
			sig.value = PNG_SIGNATURE;
			mask.value = PNG_MASK;
		}
		else if (format.getGuid().equals(ImageFormat.icon().getGuid().copy()))
		{
			sig.value = ICON_SIGNATURE;
			mask.value = ICON_MASK;
		}
		else
		{
			sig.value = new byte[][] {};
			mask.value = new byte[][] {};
		}
	}
	
	/**
	 * GIF maps to the time dimension and ICON to resolution. Every other format, including a null
	 * format, maps to page.
	 */
	private FrameDimension getColorType() {
		if (getFormat() == null)
		{
			return FrameDimension.page();
		}
		else if (getFormat().getGuid().equals(ImageFormat.bmp().getGuid().copy()))
		{
			return FrameDimension.page();		
		}
		else if (getFormat().getGuid().equals(ImageFormat.jpeg().getGuid().copy()))
		{
			return FrameDimension.page();		
		}
		else if (getFormat().getGuid().equals(ImageFormat.gif().getGuid().copy()))
		{
			return FrameDimension.time();
		}
		else if (getFormat().getGuid().equals(ImageFormat.emf().getGuid().copy()))
		{
			return FrameDimension.page();		
		}
		else if (getFormat().getGuid().equals(ImageFormat.wmf().getGuid().copy()))
		{
			return FrameDimension.page();		
		}
		else if (getFormat().getGuid().equals(ImageFormat.tiff().getGuid().copy()))
		{
			return FrameDimension.page();		
		}
		else if (getFormat().getGuid().equals(ImageFormat.png().getGuid().copy()))
		{
			return FrameDimension.page();		
		}
		else if (getFormat().getGuid().equals(ImageFormat.icon().getGuid().copy()))
		{
			return FrameDimension.resolution();		
		}
		else
		{
			return FrameDimension.page();
		}
	}
	
	/**
	 * Reads image from the stream.
	 */
	public ImageFrame readImage()
	{
		// Returns null once frameIndex reaches the reader's image count, which is how callers
		// detect the end of nextFrame iteration.
		Image frame = readFrame(frameIndex);
		if (frame == null)
		{
			return null;
		}

		Image[] rgbPalette = null;

		IIOMetadata metadata = null;
		try
		{
			// A RuntimeException while reading metadata is ignored, and the frame is built with
			// null metadata.
			metadata = getFrameMetadata(frameIndex);
		}
		catch (RuntimeException ex)
		{
		}
		
		float[] dpi = null;
		// The cast assumes the reader returns a BufferedImage. getProperty yields
		// Image.UndefinedProperty for an absent name, so the equals test below is reached.
		Object dpiX = ((BufferedImage) frame).getProperty("dpiX");
		
		if (!dpiX.equals(Image.UndefinedProperty))
		{
			float dpix = (Float) dpiX;
			float dpiy = (Float) ((BufferedImage) frame).getProperty("dpiY");
			dpi = new float[] {dpix, dpiy};
		}
		else
		{
			// try to read resolution info from image file
			dpi = DpiReader.readDpi((ImageInputStream)getInput());
			// An empty DPI result falls back to the table. For example, JPEG gets 72 × 72, BMP
			// 24.384 on each axis, and formats missing from the table get 0 × 0.
			if (dpi.length == 0)
			{
				dpi = getDefaultResolution();
			}
		}
		
		// rgbPalette is still null here, so the frame carries no extra images.
		ImageFrame imageFrame = new ImageFrame(frame, rgbPalette, getFormat(), dpi[0], dpi[1], getColorType());
		imageFrame.setMetadata(metadata);
		
		Object bpp = ((BufferedImage) frame).getProperty("bitspPixel");
		
		// Only a depth above 32 bits sets pixelFormat. A depth of 48 gets one constant, and any
		// other such depth, such as 64, gets the other.
		if (!bpp.equals(Image.UndefinedProperty))
		{
			int bitsPerPixel = (Integer) bpp;
			
			if (bitsPerPixel > 32)
			{
				imageFrame.setProperty("pixelFormat", 
						bitsPerPixel == 48 ? 2498570 : 3424269);
			}
		}
		return imageFrame;
	}
	
	private float[] getDefaultResolution()
	{
		Resolution[] resolution = new Resolution[]{null};
		// The lookup uses the format's string form as the key, and tryGetValue writes the match
		// into slot 0.
		DEFAULT_RESOLUTIONS.tryGetValue(getFormat().toString(), resolution);

		if (resolution[0] == null)
		{
			return new float[]{0, 0};
		}

		// Worked example: Bmp gives {96 × 0.254, 96 × 0.254} = {24.384, 24.384}.
		return new float[]{resolution[0].width * resolution[0].scale, resolution[0].height * resolution[0].scale};
	}
	
	/**
	 * Reads next image from the stream and returns it.
	 */
	public ImageFrame nextFrame()
	{
		// The index is incremented before reading, so the first call reads frame 1. The index
		// keeps growing past the end, and each such call returns null.
		frameIndex++;
		return readImage();
	}
	
	private Image readFrame(int frameIndex)
	{
		// The reader's input is given through setInput2, so a codec without input cannot read.
		if (getInput() == null)
		{
			throw new RuntimeException("Input stream not specified");
		}

		// Checking the count first lets an index past the end return null instead of the reader's
		// out-of-bounds exception.
		if (!hasFrame(frameIndex))
		{
			return null;
		}
		
		try
		{
			return getReader().read(frameIndex);
		}
		catch (IOException e)
		{
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
	}
	
	private boolean hasFrame(int frameIndex)
	{
		try
		{
			// With allowSearch set to true, the reader must produce an exact count, which can mean
			// scanning the whole stream.
			int count = getReader().getNumImages(true);
			return frameIndex < count;
		}
		catch (IOException e)
		{
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
	}
	
	/**
	 * Saves frames to the image stream.
	 */
	public void saveFrames(FrameCollection frames)
	{
		// A null or empty collection is a no-op. In sequence mode only the first frame is written;
		// otherwise the frame at the collection's current position is saved alone.
		if (frames == null || frames.getCount() == 0)
		{
			return;
		}
		
		if ((sequenceStarted))
		{
			if (getWriter().canWriteSequence())
			{
				try
				{
					getWriter().prepareWriteSequence(null);
					IIOImage frame = toIIOImage(frames.get(0));
					getWriter().writeToSequence(frame, null);
				}
				catch (IOException e)
				{
					throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
				}
			}
			else
			{
				// When the writer cannot write sequences, sequence mode is dropped and the first
				// frame is written as a plain image.
				setSequenceStarted(false);
				saveImage(frames.get(0));
			}
		}
		else
		{
			saveImage(frames.get(frames.getPosition()));
		}
	}
	
	/**
	 * Begins writing sequence of frames.
	 */
	public void beginSequence()
	{
		// This does not set sequenceStarted. Callers must also call setSequenceStarted(true)
		// before appendFrame or endSequence, since both reject calls without it.
		try
		{
			getWriter().prepareWriteSequence(null);
		}
		catch (IOException e)
		{
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
	}
	
	/**
	 * Writes one frame of a sequence of frames.
	 */
	public void appendFrame(ImageFrame picture)
	{
		if (picture == null)
		{
			throw new ArgumentNullException("pic");
		}
		
		// Writing depends on the flag, not on whether prepareWriteSequence ran; the writer itself
		// reports that mismatch.
		if (sequenceStarted)
		{
			try
			{
				IIOImage frame = toIIOImage(picture);
				getWriter().writeToSequence(frame, null);
			}
			catch (IOException e)
			{
				throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
			}
		}
		else
		{
			throw new InvalidOperationException("Can't write to sequence");
		}
	}
	
	/**
	 * Ends a sequence of frames.
	 */
	public void endSequence()
	{
		// endSequence requires an open sequence, so a second call throws.
		if (!sequenceStarted)
		{
			throw new InvalidOperationException("Not started");
		}
		
		try
		{
			getWriter().endWriteSequence();
		}
		catch (IOException e)
		{
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
		finally
		{
			// The flag is cleared even when endWriteSequence fails, so a failed end cannot be
			// retried through this method.
			sequenceStarted = false;
		}
	}
	
	/**
	 * Saves single frame image to the output stream.
	 */
	public void saveImage(ImageFrame picture)
	{
		try
		{
			// Only JPEG gets a write parameter; every other format is written with the writer's
			// defaults.
			writeImage(toIIOImage(picture), toWriteParam(picture));
		}
		catch (IOException e)
		{
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
	}
	
	/**
	 * A JPEG frame's quality encoder parameter (0 to 100) as the writer's compression quality
	 * (without it, the writer's defaults), with Huffman tables made for the new scan: the writer
	 * would otherwise take those in the frame's metadata, which were made for the file read and
	 * may lack codes the new scan needs; null (the writer's defaults) for other formats.
	 */
	private ImageWriteParam toWriteParam(ImageFrame picture)
	{
		// Each entry of encoderParameters is expected to be an Object[] pair of a GUID and an
		// Integer. Only the first entry whose GUID matches sets the quality; for example, 85
		// becomes 0.85f.
		Object[] encoderParams = (Object[]) picture.getProperties().get("encoderParameters");
		if (!ImageFormat.jpeg().equals(getFormat()))
		{
			return null;
		}
		// The JDK's JPEG writer returns a JPEGImageWriteParam here, which the cast on the next
		// line relies on.
		ImageWriteParam iwParam = getWriter().getDefaultWriteParam();
		((javax.imageio.plugins.jpeg.JPEGImageWriteParam) iwParam).setOptimizeHuffmanTables(true);
		for (Object p : encoderParams != null ? encoderParams : new Object[0])
		{
			Object[] param = (Object[]) p;
			if (FrameDimension2.DIMENSION_1D5BE4B5.getGuid().equals(param[0]))
			{
				iwParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
				iwParam.setCompressionQuality((Integer) param[1] / 100f);
				return iwParam;
			}
		}
		return iwParam;
	}
	
	private void writeImage(IIOImage frame, ImageWriteParam iwParam) throws IOException
	{
		// The stream given to setInput2 is also the writer's output, so this checks the writer has
		// a destination.
		if (getInput() == null)
		{
			throw new RuntimeException("Output stream not specified");
		}

		if (iwParam == null)
		{
			getWriter().write(frame);
		}
		else
		{
			// The frame's metadata is passed as the stream metadata as well as inside the
			// IIOImage.
			getWriter().write(frame.getMetadata(), frame, iwParam);
		}
	}
	
	private IIOImage toIIOImage(ImageFrame frame)
	{
		// The frame's extra images travel as the IIOImage thumbnails.
		Image[] rgbPallete = frame.getImages();
		
		Image image = frame.getImage();
		
		// When the frame has properties, it is rebuilt around the same raster and color model so
		// those properties travel with the image. A non-BufferedImage fails this cast before
		// createIIOImage's check is reached.
		if (frame.getProperties().size() > 0)
		{
			image = new BufferedImage(
					((BufferedImage) image).getColorModel(), 
					((BufferedImage) image).getRaster(),
					((BufferedImage) image).isAlphaPremultiplied(),
					frame.getProperties());
		}
		return createIIOImage(image, rgbPallete, frame.getMetadata());
	}
	
	private IIOImage createIIOImage(Image frame, Image[] rgbPalette, IIOMetadata metadata)
	{
		// A null palette leaves thumbnails null, which IIOImage accepts.
		ArrayList thumbnails = null;
		if (rgbPalette != null)
		{
			thumbnails = new ArrayList(rgbPalette.length);
			for (int i = 0; i < rgbPalette.length; i++)
			{
				thumbnails.add(rgbPalette[i]);
			}
		}
		
		if (frame instanceof BufferedImage)
		{
			return new IIOImage((BufferedImage)frame, thumbnails, metadata);
		}
		
		throw new NotSupportedException("Only raster formats are supported");
	}
	
	private IIOMetadata getFrameMetadata(int frameIndex)
	{
		// The same input check as readFrame; metadata is read from the reader attached to that
		// input.
		if (getInput() == null)
		{
			throw new RuntimeException("Input stream not specified");
		}
		
		try
		{
			return getReader().getImageMetadata(frameIndex);
		}
		catch (IOException e)
		{
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
	}
	
	/**
	 * Gets an image format.
	 */
	public ImageFormat getFormat()
	{
		return format;
	}
	
	/**
	 * Disposes reader and writer.
	 */
	@Override
	public void dispose()
	{
		// Disposing twice is a no-op because both fields are null afterwards. format is kept,
		// since setReader and setWriter return early on null.
		if (getReader() != null)
		{
			getReader().dispose();
			setReader(null);
		}
		
		if (getWriter() != null)
		{
			getWriter().dispose();
			setWriter(null);
		}
	}
	
	/**
	 * Sets <code>true</code> if sequence started. 
	 */
	public void setSequenceStarted(boolean value)
	{
		// The only way to enter sequence mode. endSequence and saveFrames's fallback clear the
		// flag.
		sequenceStarted = value;
	}

	/**
	 * Only six GUIDs get readers, so EMF, WMF and unknown GUIDs yield null. For the names looked
	 * up in ImageIO, next() throws NoSuchElementException instead of returning null when no plugin
	 * is registered.
	 */
	private static javax.imageio.ImageReader createReader(Guid format)
	{
		if (ImageCodec.BMP_FORMAT.equals(format))
		{
			return ImageIO.getImageReadersByFormatName("bmp").next();
		}
		else if (ImageCodec.PNG_FORMAT.equals(format))
		{
			// Built directly with a null provider, so setReader derives no format for this reader.
			return new PngImageReader(null);
		}
		else if (ImageCodec.JPEG_FORMAT.equals(format))
		{
			// The static flag selected between two JPEG readers; both are now the JDK's JPEG
			// reader.
			if (useLegacyJpeg)
			{
				return ImageIO.getImageReadersByFormatName("jpeg").next();
			}

			return ImageIO.getImageReadersByFormatName("jpeg").next();
		}
		else if (ImageCodec.GIF_FORMAT.equals(format))
		{
			return ImageIO.getImageReadersByFormatName("gif").next();
		}
		else if (ImageCodec.TIFF_FORMAT.equals(format))
		{
			return ImageIO.getImageReadersByFormatName("tiff").next();
		}
		else if (ImageCodec.ICON_FORMAT.equals(format))
		{
			return new IconImageReader(null);
		}
		
		return null;
	}

	private static javax.imageio.ImageWriter createWriter(Guid format)
	{
		// TIFF and ICON writers are constructed directly, while the remaining formats come from
		// ImageIO by format name.
		if (ImageCodec.BMP_FORMAT.equals(format))
		{
			return ImageIO.getImageWritersByFormatName("bmp").next();
		}
		else if (ImageCodec.PNG_FORMAT.equals(format))
		{
			return ImageIO.getImageWritersByFormatName("png").next();
		}
		else if (ImageCodec.JPEG_FORMAT.equals(format))
		{
			return ImageIO.getImageWritersByFormatName("jpeg").next();
		}
		else if (ImageCodec.GIF_FORMAT.equals(format))
		{
			return ImageIO.getImageWritersByFormatName("gif").next();
		}
		else if (ImageCodec.TIFF_FORMAT.equals(format))
		{
			return new TiffImageWriter(null);
		}
		else if (ImageCodec.ICON_FORMAT.equals(format))
		{
			return new IconImageWriter(null);
		}
		
		return null;
	}
	
	/**
	 * A template for building codec info from ImageIO providers. Subclasses supply the MIME lookup
	 * and the way to get a provider from the iterator.
	 */
	abstract static class CodecFinder
	{
		protected abstract Iterator getIteratorByMime(String mime);

		protected abstract ImageReaderWriterSpi getProvider(Iterator iterator);

		/**
		 * Returns null when the lookup throws. It returns info without a format description when
		 * no provider exists, and buildCodecMap drops such entries.
		 */
		private ImageCodecInfo buildFormatInfo(Guid classId, Guid formatId, String mime)
		{
			ImageCodecInfo info = new ImageCodecInfo();
			// The GUIDs are copied into the info's existing GUID objects rather than replacing
			// them.
			classId.copyTo(info.getClassId());
			formatId.copyTo(info.getFormatId());
			info.setMimeType(mime);
			
			Iterator iterator = null;
			try
			{
				iterator = getIteratorByMime(mime);
			}
			catch (RuntimeException ex)
			{
				return null;
			}

			if (!iterator.hasNext())
			{
				return info;
			}
			
			// getProvider consumes the first element, so only the first registered provider is
			// described.
			ImageReaderWriterSpi spi = getProvider(iterator);
			info.setCodecName(spi.getDescription(CultureHelper.getCurrentLocale()));
			
			for (String suffix : spi.getFileSuffixes())
			{
				if (info.getFormatDescription() != null)
				{
					info.setFormatDescription(info.getFormatDescription() + ";*." + suffix);
				}
				else
				{
					info.setFormatDescription("*." + suffix);
				}
			}
			
			// 65540 equals (1 << 16) | 4, matching the base flags in buildCodecInfo.
			info.setFlags(65540);
			
			if (spi instanceof ImageReaderSpi)
			{
				info.setFlags(info.getFlags() | 2);
			}
			if (spi instanceof ImageWriterSpi)
			{
				info.setFlags(info.getFlags() | 1);
			}
			
			com.aspose.slides.internal.xmlnames.Ref<byte[][]> sig = new com.aspose.slides.internal.xmlnames.Ref<byte[][]>(null);
			com.aspose.slides.internal.xmlnames.Ref<byte[][]> mask = new com.aspose.slides.internal.xmlnames.Ref<byte[][]>(null);
			ImageCodec.getSignatures(ImageCodec.toImageFormat(classId), sig, mask);
			info.setSignaturePatterns(sig.value);
			info.setSignatureMasks(mask.value);
			
			info.setFilenameExtension(StringHelper.join(";", spi.getFormatNames()));

			// An unparseable provider version string falls back to 1.
			try
			{
				info.setVersion((int) ByteBoxing.toNumber(spi.getVersion()));
			}
			catch (RuntimeException ex)
			{
				info.setVersion(1);
			}
			return info;
		}
		
		/**
		 * Iterates the same MIME table as the built-in path. WMF's two keys share one GUID, so a
		 * later put overwrites an earlier one.
		 */
		HashMap buildCodecMap()
		{
			HashMap map = new HashMap(10);
			
			for (Iterator it = MIME_TO_FORMAT.iterator(); it.hasNext();)
			{
				KeyValuePair entry = (KeyValuePair)it.next();
				Guid format = (Guid)entry.getValue();
				
				// Every table value maps to a non-null ImageFormat, so getGuid never sees null
				// here.
				ImageCodecInfo info = buildFormatInfo(format, ImageCodec.toImageFormat(format.copy()).getGuid(), (String)entry.getKey());
				if (info != null && info.getFormatDescription() != null)
				{
					map.put(format.copy(), info);
				}
			}
			
			return map;
		}
	}
	
	/**
	 * Looks up readers by MIME type and describes the first reader's provider.
	 */
	private static class ReaderCodecFinder extends CodecFinder
	{
		@Override
		protected Iterator getIteratorByMime(String mime)
		{
			return ImageIO.getImageReadersByMIMEType(mime);
		}

		@Override
		protected ImageReaderWriterSpi getProvider(Iterator iterator)
		{
			return (((javax.imageio.ImageReader)iterator.next()).getOriginatingProvider());
		}
	}

	/**
	 * Looks up writers by MIME type and describes the first writer's provider.
	 */
	private static class WriterCodecFinder extends CodecFinder
	{
		@Override
		protected Iterator getIteratorByMime(String mime)
		{
			return ImageIO.getImageWritersByMIMEType(mime);
		}

		@Override
		protected ImageReaderWriterSpi getProvider(Iterator iterator)
		{
			return (((ImageWriter)iterator.next()).getOriginatingProvider());
		}
	}
}
