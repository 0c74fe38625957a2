/*
 * Wraps a WMF or EMF stream. The constructor detects the kind, reads the matching headers from
 * offset 0 and records where they end. Bounds, size and resolution then come from the EMF header
 * or the placeable WMF header. For a classic WMF they come instead from playing the records once
 * through a MetafileBoundsRenderer and caching the box it finds. Only the headers that match the
 * type are created, and the others stay null.
 */
package com.aspose.slides.internal.metafile3;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.binary.UnitConverter;
import com.aspose.slides.internal.o6.MetafileTypeDetector;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.metafile4.MetafileRecordPlayer;
import com.aspose.slides.internal.metafilerendering.RenderSettings;
import com.aspose.slides.internal.streams.StreamUtils;

public class Metafile {

	public Metafile(ByteStream stream) {
		this.stream = stream;
		// The type must be known before parseHeaders runs, because that method picks the headers
		// to read from it.
		type = MetafileTypeDetector.detectMetafileType(stream);
		parseHeaders();
	}

	public Metafile(byte[] data) {
		this(new MemoryStream(data));
	}

	public final ByteStream getStream() {
		return stream;
	}

	/**
	 * Reads the whole stream from offset 0, then puts back the caller's position. A stream that
	 * cannot seek is rejected with InvalidOperationException.
	 */
	public final byte[] getBytes() {
		if (!getStream().canSeek())
			throw new InvalidOperationException();

		long position = getStream().getPosition();

		getStream().setPosition(0);

		byte[] result = StreamUtils.readAllBytes(this.getStream());

		getStream().setPosition(position);

		return result;
	}

	public final int getEndPosition() {
		return endPosition;
	}

	public final boolean isPlaceableWmf() {
		return type == 2;
	}

	public final boolean isEmf() {
		return type == 3;
	}

	public final boolean isEmfPlusDual() {
		return type == 5;
	}

	public final boolean isEmfPlusOnly() {
		return type == 4;
	}

	public final boolean isEmfPlus() {
		return isEmfPlusDual() || isEmfPlusOnly();
	}

	public final boolean isEmfBased() {
		return isEmf() || isEmfPlus();
	}

	/**
	 * For WMF types this returns the same value as the resolution: the units per inch of a
	 * placeable header, or 96 otherwise.
	 */
	public final float getWidthMm() {
		switch (type) {
		case 1: // WmfClassic
		case 2: // WmfPlaceable
			return getDefaultDpi();
		case 3: // EmfClassic
		case 4: // EmfPlusOnly
		case 5: // EmfPlusDual
			return emfHeader.getWidthMm();
		default:
			throw new InvalidOperationException("Unknown metafile type.");
		}
	}

	public final float getHeightMm() {
		switch (type) {
		case 1: // WmfClassic
		case 2: // WmfPlaceable
			return getDefaultDpi();
		case 3: // EmfClassic
		case 4: // EmfPlusOnly
		case 5: // EmfPlusDual
			return emfHeader.getHeightMm();
		default:
			throw new InvalidOperationException("Unknown metafile type.");
		}
	}

	/**
	 * Gets metafile bounds (page frame from the header or real visible area for
	 * WMF).
	 */
	public final FloatRectangle getBounds() {
		switch (type) {
		case 1: // WmfClassic
			// A classic WMF header has no frame, so the box is found by playback and kept after
			// the first call.
			return ensureBounds();
		case 2: // WmfPlaceable
			// If the frame has zero or negative width or height, the result falls back to 1280 by
			// 1024. Otherwise the frame's size is returned at the origin.
			return placeableHeader.hasPositiveSize() ? placeableHeader.getBounds() : DEFAULT_BOUNDS;
		case 3: // EmfClassic
		case 4: // EmfPlusOnly
		case 5: // EmfPlusDual
			return emfHeader.getDeviceBounds();
		default:
			throw new InvalidOperationException("Unknown metafile type.");
		}
	}

	public final SizeF getSize() {
		return getBounds().getSize();
	}

	/**
	 * Converts each dimension of the bounds using the matching resolution from getWidthMm and
	 * getHeightMm.
	 */
	public final SizeF getPixelSize() {
		 return new SizeF((float)UnitConverter.convertFromDpi(getSize().getWidth(), getWidthMm()),
				 (float)UnitConverter.convertFromDpi(getSize().getHeight(), getHeightMm()));
	}

	/**
	 * The resolution of the drawing in dots per inch: the reference device's for an EMF, the
	 * units per inch of a placeable WMF, 96 for a classic WMF.
	 */
	public final SizeF getResolution() {
		return new SizeF(getWidthMm(), getHeightMm());
	}

	public final int getType() {
		return type;
	}

	public final int getWmfObjectCount() {
		return isEmfBased() ? 0 : wmfHeader.getNumObjects();
	}

	private void parseHeaders() {
		// Detection may have moved the stream, and EmfHeader seeks to an absolute offset equal to
		// its header size, so reading must start at 0.
		getStream().setPosition(0);

		BinaryReader reader = new BinaryReader(getStream());

		if (isEmfBased()) {
			emfHeader = new EmfHeader();
			emfHeader.readHeader(reader);
		} else {
			// A placeable header comes before the standard WMF header, so it is read first and
			// leaves the reader at the WMF header.
			if (isPlaceableWmf()) {
				placeableHeader = new PlaceableWmfHeader();
				placeableHeader.readHeader(reader);
			}

			wmfHeader = new WmfHeader();
			wmfHeader.readHeader(reader);
		}

		// The offset just past the headers, where the first record begins.
		endPosition = (int) getStream().getPosition();
	}

	private float getDefaultDpi() {
		return isPlaceableWmf() ? placeableHeader.getUnitsPerInch() : 96;
	}

	/**
	 * Ensures that bounds are determined.
	 */
	private FloatRectangle ensureBounds() {
		// The flag is set only after renderBounds returns, so if playback throws, it runs again on
		// the next call.
		if (!boundsLoaded) {
			renderBounds();
			boundsLoaded = true;
		}

		return pageBounds;
	}

	/**
	 * Creates artifical renderer and player and processes metafile.
	 */
	private void renderBounds() {
		MetafileRecordPlayer player = new MetafileRecordPlayer();
		MetafileBoundsRenderer renderer = new MetafileBoundsRenderer(player);
		// The player gets a frame at the origin with the fallback size, which is 1280 by 1024 as
		// initialised.
		player.play(this, renderer, renderer,
				new FloatRectangle(PointD.Empty.copy(), getFallbackSize().copy()));

		// Copies the renderer's box into pageBounds in place, and keeps its clip flag and its
		// count of drawString calls.
		renderer.getBounds().copyTo(pageBounds);
		clipped = renderer.isClipped();
		recordCount = renderer.getRecordCount();
	}

	private final ByteStream stream;
	private final int type;
	private WmfHeader wmfHeader;
	private PlaceableWmfHeader placeableHeader;
	private EmfHeader emfHeader;
	private int endPosition;

	private boolean boundsLoaded = false;
	private boolean fixedBounds = false;
	private FloatRectangle pageBounds = FloatRectangle.Empty.copy();
	private boolean clipped = false;
	private boolean rendered = false;
	private int recordCount = 0;

	public static final FloatRectangle DEFAULT_BOUNDS = new FloatRectangle(0, 0, 1280, 1024);
	private SizeF fallbackSize = new SizeF(1280, 1024);

	public final SizeF getFallbackSize() {
		return fallbackSize;
	}
}
