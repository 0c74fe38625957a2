package com.aspose.slides.internal.imaging3;

/**
 * The header values of a WMF source kept by ShapeCollection: its bounds, type, sizes,
 * resolutions, version and the WMF header itself.
 */
final class RecordInfo {
	int type;
	int size;
	int version;
	float dpiX;
	float dpiY;
	int x;
	int y;
	int width;
	int height;
	int headerSize;
	int logicalDpiX;
	int logicalDpiY;
	ImageHeader wmfHeader;
}
