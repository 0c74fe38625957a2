/*
 * Takes a snapshot of a metafile's header data at construction time. For WMF sources it fills
 * header, a RecordInfo, from the WMF header; for other sources it fills extended, an ExtendedInfo,
 * from the HeaderlessMetafile and its record metrics. hasValidHeader decides which of the two
 * getRectangle reads.
 */
package com.aspose.slides.internal.imaging3;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.emfheader.RecordMetrics;
import com.aspose.slides.internal.wmf2.HeaderlessMetafile;
import com.aspose.slides.internal.wmf2.MetafileBase;
import com.aspose.slides.internal.wmf2.WmfMetafile;

public final class ShapeCollection {
	RecordInfo header;
	ExtendedInfo extended;

	ShapeCollection(MetafileBase source) {

		if (source.isWmf()) {
			WmfMetafile wmf = (WmfMetafile) source;
			this.header = new RecordInfo();

			this.header.height = wmf.getHeight();
			this.header.width = wmf.getWidth();
			this.header.x = (int) wmf.getLeft();
			this.header.y = (int) wmf.getTop();

			this.header.type = source.getMetafileType();
			// WMF header lengths count 16-bit words, so they are doubled to get bytes; for
			// example, a file length of 1000 words gives 2000.
			this.header.size = (int) wmf.getHeader().getFileLength() * 2;

			this.header.dpiX = wmf.getHorizontalDpi();
			this.header.dpiY = wmf.getVerticalDpi();

			this.header.logicalDpiX = 0;
			this.header.logicalDpiY = 0;

			this.header.version = wmf.getHeader().getVersion();
			this.header.headerSize = wmf.getHeader().getHeaderLength() * 2;

			this.header.wmfHeader = new ImageHeader(wmf.getHeader());
		} else {
			this.extended = new ExtendedInfo();

			HeaderlessMetafile wm = (HeaderlessMetafile) source;

			RecordMetrics rm = wm.getRecordMetrics();

			// Adding 0.5 before the cast rounds non-negative values to the nearest integer (10.6
			// gives 11, 10.4 gives 10). Negative values truncate toward zero (-2.7 gives -2).
			this.extended.x = (int) (wm.getLeft() + 0.5);
			this.extended.y = (int) (wm.getTop() + 0.5);
			this.extended.width = (int) (wm.getWidth() + 0.5);
			this.extended.height = (int) (wm.getHeight() + 0.5);

			this.extended.dpiX = wm.getHorizontalDpi();
			this.extended.dpiY = wm.getVerticalDpi();

			this.extended.type = source.getMetafileType();
			this.extended.version = wm.getVersion();

			this.extended.size = rm.size;

			this.extended.flags = 1;
			this.extended.headerSize = rm.size + 80;

			this.extended.logicalDpiX = 0;
			this.extended.logicalDpiY = 0;
		}
	}

	public IntRectangle getRectangle() {
		// Falls back to the extended bounds unless the WMF header reports type 1 or 2.
		if (!hasValidHeader()) {
			return new IntRectangle(this.extended.x, this.extended.y, this.extended.width,
					this.extended.height);
		}

		return new IntRectangle(this.header.x, this.header.y, this.header.width, this.header.height);

	}

	/**
	 * Throws when neither block was filled, and returns true only for a WMF header whose type is 1
	 * or 2.
	 */
	public boolean hasValidHeader() {

		if (this.header == null && this.extended == null)
			throw new ArgumentException("Invalid state");

		if (this.header != null && (this.header.type == 1 || this.header.type == 2)) {
			return true;
		} else {
			return false;
		}

	}
}
