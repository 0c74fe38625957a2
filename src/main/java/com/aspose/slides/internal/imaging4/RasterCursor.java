/*
 * Walks a rectangular region of a BufferedImage's data buffer one element at a time. The start
 * position comes from left and top, each read or write takes one element and advances, and nextRow
 * skips the part of the image row outside the region.
 */
package com.aspose.slides.internal.imaging4;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;

public class RasterCursor
{
	private int left;
	private int top;
	private int regionWidth;
	private int regionHeight;
	private BufferedImage image;
	private Raster raster;
	private DataBuffer dataBuffer;
	private int position;
	private int rowSkip;

    public RasterCursor(int left, int top, int regionWidth, int regionHeight, BufferedImage image) {
        this.left = left;
        this.top = top;
        this.regionWidth = regionWidth;
        this.regionHeight = regionHeight;
        this.image = image;
        this.raster = this.image.getRaster();
        this.dataBuffer = raster.getDataBuffer();
        this.position = computeStart();
        this.rowSkip = computeRowSkip();
    }

	private int computeStart() {
		// Assumes rows exactly image-width pixels long with getNumDataElements elements per pixel.
		// For example, left 2, top 3, image width 10 and 3 elements give (2 + 30) * 3 = 96.
		return (left + top * image.getWidth()) * raster.getNumDataElements();
	}

	private int computeRowSkip() {
		// For example, image width 10, region width 4 and 3 elements give 18 skipped elements;
		// this is right only if exactly regionWidth pixels' worth of elements were consumed since
		// the row began.
		return (image.getWidth() - regionWidth) * raster.getNumDataElements();
	}

	public void writeSample(int sample) {
		dataBuffer.setElem(position++, sample);
	}

	public int readSample() {
		return dataBuffer.getElem(position++);
	}

	public void nextRow() {
		position += rowSkip;
    }

}
