/*
 * Presents a parsed WMF or EMF metafile as a RasterImageSaver image. The constructors parse the
 * metafile from a stream or a file into source, and size, bounds, resolution and pixel format are
 * read straight from it. Rendering goes to a Canvas as a whole, record by record, or under a
 * transform, and records can be enumerated or appended. Saving uses the codec's ImageIO writer for
 * raster formats only. The ImageFrame is built lazily and cached.
 */
package com.aspose.slides.internal.imaging3;

import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ExternalException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.exceptions.WmfFormatException;
import com.aspose.slides.internal.imageio.ImageCodec;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf2.MetafileBase;
import com.aspose.slides.internal.wmf2.WmfMetafile;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public final class RasterImage extends RasterImageSaver {
	private MetafileBase source;
	boolean cached = false;
	private ImageFrame imageData = null;

	private RasterImage(MetafileBase source) {
		this.source = source;
	}

	/**
	 * A null stream gives ArgumentException and an empty stream gives ExternalException. A
	 * WmfFormatException from parsing becomes ArgumentException, keeping the cause.
	 */
	public RasterImage(ByteStream stream) {
		if (stream == null)
			throw new ArgumentException("stream");

		if (stream.getLength() == 0) {
			throw new ExternalException("stream");
		}

		try {
			source = MetafileBase.fromStream(stream.toInputStream());
		} catch (WmfFormatException ex) {
			throw new ArgumentException(ex.getMessage(), ex);
		}
	}

	/**
	 * Any Throwable while reading the file, whether a missing file or a bad format, reaches the
	 * caller as the same ExternalException.
	 */
	public RasterImage(String filename) {
		if (filename == null)
			throw new ArgumentException("filename");

		try {
			source = MetafileBase.fromFile(filename);
		} catch (Throwable ex) {
			throw new ExternalException(ex.getMessage(), ex);
		}
	}

	@Override
	public ImageFrame getCurrentFrame() {
		// Built on first use and reused afterwards; records added later through addRecord do not
		// rebuild this cached frame.
		if (imageData == null) {
			FrameDimension dimension = FrameDimension.resolution();
			ImageFormat format = (source.isWmf()) ? ImageFormat.wmf() : ImageFormat.emf();

			// WMF sources take their resolution from the metafile's own DPI value, and other
			// sources from the resolution getters below.
			imageData = new ImageFrame((Image) source.getImage(), null, format, ((source.isWmf())
					? ((WmfMetafile) source).getDpiX() : getHorizontalResolution()), ((source.isWmf()) ? ((WmfMetafile)
					source).getDpiX() : getVerticalResolution()), dimension);
		}
		return imageData;
	}

	@Override
	public int getHeight4() {
		return source.getHeight();
	}

	@Override
	public int getWidth4() {
		return source.getWidth();
	}

	@Override
	public FloatRectangle getBounds(int[] boundsUnit) {
		return new FloatRectangle(source.getLeft(), source.getTop(), getWidth4(), getHeight4());
	}

	@Override
	public float getHorizontalResolution() {
		return source.getHorizontalDpi();
	}

	@Override
	public float getVerticalResolution() {
		return source.getVerticalDpi();
	}

	public ShapeCollection getInfo() {
		return new ShapeCollection(source);
	}

	/**
	 * Callers must call hasNext before each next; see RecordEnumerator.
	 */
	public IEnumerator<WmfRecord> getRecords(Canvas canvas) {
		Iterator en = source.enumerateRecords(canvas);
		return new RecordEnumerator(en);
	}

	public void writeTo(Canvas canvas) {
		source.render(canvas);
	}

	public void writeRecord(int index, WmfRecord newRecord, Canvas canvas)
	{
		// The index must match the record's own type, for example index 5 only with a record whose
		// getRecordType returns 5.
		if (index != newRecord.getRecordType())
			throw new ArgumentException("wrong record type");

		source.renderRecord(index, newRecord, canvas);
	}

	/**
	 * Format errors during transformed rendering become ArgumentException carrying only the
	 * message, not the cause.
	 */
	public void writeTransformed(Canvas canvas, AffineTransform transform) {
		try {
			source.renderTransformed(canvas, transform);
		} catch (WmfFormatException ex) {
			throw new ArgumentException(ex.getMessage());
		}
	}

	/**
	 * The copy wraps a clone of the source and starts with no cached frame, so it builds its own
	 * frame when first asked.
	 */
	@Override
	public Object deepClone() {
		return new RasterImage((MetafileBase) source.clone());
	}

	public static RasterImageSaver fromStream2(ByteStream stream) {
		return new RasterImage(stream);
	}

	@Override
	protected void writeImage(ImageOutputStream outputStream, ByteStream outStream, ImageCodec codec,
							  EncoderParameters eps) {
		// Metafile target formats cannot be written and throw NotImplementedException. Other
		// formats render the source image and write it to outputStream, and IOException is wrapped
		// in the library's IOException.
		if (codec.getFormat().isMetafile()) {
			throw new NotImplementedException();
		}

		try {
			RenderedImage image = source.getImage();
			ImageWriter writer = codec.getWriter();

			if (codec.getFormat().equals(ImageFormat.gif()) || codec.getFormat().equals(ImageFormat.tiff())
					|| codec.getFormat().equals(ImageFormat.jpeg()) || codec.getFormat().equals(ImageFormat.png())) {
				writer.setOutput(outputStream);
			} else {
				writer.setOutput(outputStream);
			}

			writer.write(image);

		} catch (IOException ex) {
			throw new com.aspose.slides.exceptions.IOException(ex.getMessage(), ex);
		}
	}

	/**
	 * A WMF source is reported as WMF unless it is a WmfMetafile without a placeable header, which
	 * is reported as EMF. Non-WMF sources are EMF, and a new ImageFormat is built from the chosen
	 * format's GUID.
	 */
	@Override
	public ImageFormat getImageFormat() {
		ImageFormat format = ImageFormat.wmf();
		if (source.isWmf()) {
			if ((!(source instanceof WmfMetafile)) || (((WmfMetafile) source).isPlaceable())) {
				format = ImageFormat.wmf();
			} else {
				format = ImageFormat.emf();
			}
		} else {
			format = ImageFormat.emf();
		}

		return new ImageFormat(format.getGuid());
	}

	@Override
	protected int computePixelFormat() {
		return source.getPixelFormat();
	}

	public void addRecord(WmfRecord newRecord) {
		source.addRecord(newRecord);
	}

	public MetafileBase getSource() {
		return source;
	}

	/**
	 * Adapts a record iterator to IEnumerator. hasNext sets started, so calling next before any
	 * hasNext throws InvalidOperationException. Running past the end also throws
	 * InvalidOperationException in place of NoSuchElementException, and reset and remove are not
	 * supported.
	 */
	private static class RecordEnumerator implements IEnumerator {
		public RecordEnumerator(Iterator<WmfRecord> enumerator) {
			this.iterator = enumerator;
		}

		public com.aspose.slides.internal.records.WmfRecord nextRecord() {
			if (!started) {
				throw new InvalidOperationException("Enumeration has not started.");
			}

			try {
				return iterator.next();
			} catch (NoSuchElementException err) {
				throw new InvalidOperationException("Enumeration has already ended");
			}

		}

		@Override
		public boolean hasNext() {
			started = true;
			return iterator.hasNext();
		}

		@Override
		public void reset() {
			throw new NotSupportedException("reset");
		}

		@Override
		public void remove() {
			throw new NotSupportedException("");
		}

		@Override
		public Object next() {
			return nextRecord();
		}

		private boolean started = false;
		private Iterator<WmfRecord> iterator;
	}

	/**
	 * Metafile images expose no palette; every call throws ExternalException.
	 */
	@Override
	public ColorPalette getPalette() {
		throw new ExternalException();
	}
}
