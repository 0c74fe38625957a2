package com.aspose.slides.internal.imaging3;

/**
 * The header values of an EMF source kept by ShapeCollection: its bounds, type, version, flags,
 * sizes and resolutions.
 */
final class ExtendedInfo {
	int type;
	int size;
	int version;
	int flags;
	float dpiX;
	float dpiY;
	int x;
	int y;
	int width;
	int height;
	int headerSize;
	int logicalDpiX;
	int logicalDpiY;
}
