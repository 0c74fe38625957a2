package com.aspose.slides.internal.font2;

/**
 * A place fonts can be found in, such as a font folder. parseFonts reads it and returns the face
 * info of every font found there.
 */
public interface CalcContext {
	FontFaceInfo[] parseFonts();
}
