package com.aspose.slides.internal.font2;

/**
 * A font built over another font (a subset): it gives the font whose data and tables it uses.
 */
public interface FontTableSource {
	Font2 getTable();
}
