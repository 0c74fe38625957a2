package com.aspose.slides;

/**
 * An indexed, editable list of fallback font names tied to a range given by long start and end
 * indices. It has list-style add, remove, lookup and clear calls, and can export all names or a
 * slice of them as an array.
 */
public interface IFontFallBackRule
{
	void addFallBackFonts(String fontName);
	void addFallBackFonts(String[] fontNames);
	void clear();
	String get_Item(int index);
	int getCount();
	long getRangeEndIndex();
	long getRangeStartIndex();
	int indexOf(String fontName);
	void remove(String fontName);
	void removeAt(int index);
	String[] toArray();
	String[] toArray(int startIndex, int count);
}
