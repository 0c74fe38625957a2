package com.aspose.slides.internal.font2;

/**
 * Font data that may hold several fonts: gives each of them with its names.
 */
public interface FontFaceCollection {
	FontFaceInfo[] getFaceInfos();
}
