/*
 * Holds seventeen fixed chart color-style XML fragments keyed 0 to 16, filled once in the
 * constructor and returned by getStyle as raw strings. Each fragment is a cs:colorStyle element in
 * the 2012 chartStyle namespace that pairs a meth attribute (cycle, withinLinear or
 * withinLinearReversed) with DrawingML scheme colors and optional variations. The table does no
 * parsing or validation; callers receive the text exactly as stored.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/** 
 Keeps the chart color style definitions by index
*/
class ColorStyleTable
{
	/**
	 * Maps each index to its full XML text; the class offers no way to add, remove or replace
	 * entries after construction, so the contents stay the same for the object's lifetime.
	 */
	private Dictionary <Integer, String > styles = new Dictionary <Integer, String>();
	
	/**
	 * Looks the index up directly in the dictionary. Only keys 0 to 16 are populated, and the
	 * result for any other index depends on how Dictionary.get_Item treats a missing key. Example:
	 * getStyle(4) returns the withinLinear fragment with id 14 built on accent1.
	 */
	public final String getStyle(int index)
	{
		return styles.get_Item(index);
	}
	
	/**
	 * Every key's id attribute equals the key plus 10, so key 0 carries id 10 and key 16 carries
	 * id 26; an id read from a file maps back to its key by subtracting 10.
	 */
	public ColorStyleTable()
	{
		// Key 0 cycles through all six accents, followed by nine cs:variation entries: an empty
		// one that keeps the base color, then luminance changes in DrawingML thousandths of a
		// percent, so lumMod 60000 keeps 60% of the luminance and lumMod 80000 with lumOff 20000
		// scales to 80% and adds 20%.
		styles.addItem(0, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"cycle\" id=\"10\"><a:schemeClr val=\"accent1\"/><a:schemeClr val=\"accent2\"/><a:schemeClr val=\"accent3\"/><a:schemeClr val=\"accent4\"/><a:schemeClr val=\"accent5\"/><a:schemeClr val=\"accent6\"/><cs:variation/><cs:variation><a:lumMod val=\"60000\"/></cs:variation><cs:variation><a:lumMod val=\"80000\"/><a:lumOff val=\"20000\"/></cs:variation><cs:variation><a:lumMod val=\"80000\"/></cs:variation><cs:variation><a:lumMod val=\"60000\"/><a:lumOff val=\"40000\"/></cs:variation><cs:variation><a:lumMod val=\"50000\"/></cs:variation><cs:variation><a:lumMod val=\"70000\"/><a:lumOff val=\"30000\"/></cs:variation><cs:variation><a:lumMod val=\"70000\"/></cs:variation><cs:variation><a:lumMod val=\"50000\"/><a:lumOff val=\"50000\"/></cs:variation></cs:colorStyle>");
		// Keys 1 to 3 reuse key 0's variation list but cycle only three accents: accents 1, 3 and
		// 5 here, accents 2, 4 and 6 for key 2, and accents 6, 5 and 4 in descending order for key
		// 3.
		styles.addItem(1, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"cycle\" id=\"11\"><a:schemeClr val=\"accent1\"/><a:schemeClr val=\"accent3\"/><a:schemeClr val=\"accent5\"/><cs:variation/><cs:variation><a:lumMod val=\"60000\"/></cs:variation><cs:variation><a:lumMod val=\"80000\"/><a:lumOff val=\"20000\"/></cs:variation><cs:variation><a:lumMod val=\"80000\"/></cs:variation><cs:variation><a:lumMod val=\"60000\"/><a:lumOff val=\"40000\"/></cs:variation><cs:variation><a:lumMod val=\"50000\"/></cs:variation><cs:variation><a:lumMod val=\"70000\"/><a:lumOff val=\"30000\"/></cs:variation><cs:variation><a:lumMod val=\"70000\"/></cs:variation><cs:variation><a:lumMod val=\"50000\"/><a:lumOff val=\"50000\"/></cs:variation></cs:colorStyle>");
		styles.addItem(2, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"cycle\" id=\"12\"><a:schemeClr val=\"accent2\"/><a:schemeClr val=\"accent4\"/><a:schemeClr val=\"accent6\"/><cs:variation/><cs:variation><a:lumMod val=\"60000\"/></cs:variation><cs:variation><a:lumMod val=\"80000\"/><a:lumOff val=\"20000\"/></cs:variation><cs:variation><a:lumMod val=\"80000\"/></cs:variation><cs:variation><a:lumMod val=\"60000\"/><a:lumOff val=\"40000\"/></cs:variation><cs:variation><a:lumMod val=\"50000\"/></cs:variation><cs:variation><a:lumMod val=\"70000\"/><a:lumOff val=\"30000\"/></cs:variation><cs:variation><a:lumMod val=\"70000\"/></cs:variation><cs:variation><a:lumMod val=\"50000\"/><a:lumOff val=\"50000\"/></cs:variation></cs:colorStyle>");
		styles.addItem(3, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"cycle\" id=\"13\"><a:schemeClr val=\"accent6\"/><a:schemeClr val=\"accent5\"/><a:schemeClr val=\"accent4\"/><cs:variation/><cs:variation><a:lumMod val=\"60000\"/></cs:variation><cs:variation><a:lumMod val=\"80000\"/><a:lumOff val=\"20000\"/></cs:variation><cs:variation><a:lumMod val=\"80000\"/></cs:variation><cs:variation><a:lumMod val=\"60000\"/><a:lumOff val=\"40000\"/></cs:variation><cs:variation><a:lumMod val=\"50000\"/></cs:variation><cs:variation><a:lumMod val=\"70000\"/><a:lumOff val=\"30000\"/></cs:variation><cs:variation><a:lumMod val=\"70000\"/></cs:variation><cs:variation><a:lumMod val=\"50000\"/><a:lumOff val=\"50000\"/></cs:variation></cs:colorStyle>");
		// Keys 4 to 9 use withinLinear with a single accent and no variations, one per accent from
		// accent1 at key 4 to accent6 at key 9, so key k uses accent k minus 3.
		styles.addItem(4, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinear\" id=\"14\"><a:schemeClr val=\"accent1\"/></cs:colorStyle>");
		styles.addItem(5, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinear\" id=\"15\"><a:schemeClr val=\"accent2\"/></cs:colorStyle>");
		styles.addItem(6, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinear\" id=\"16\"><a:schemeClr val=\"accent3\"/></cs:colorStyle>");
		styles.addItem(7, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinear\" id=\"17\"><a:schemeClr val=\"accent4\"/></cs:colorStyle>");
		styles.addItem(8, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinear\" id=\"18\"><a:schemeClr val=\"accent5\"/></cs:colorStyle>");
		styles.addItem(9, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinear\" id=\"19\"><a:schemeClr val=\"accent6\"/></cs:colorStyle>");
		// Key 10 is the only entry built on dk1 rather than an accent and the only one whose
		// variations use tint instead of luminance; it has no empty variation, so every step
		// applies a tint, ranging from 30000 to 98500.
		styles.addItem(10, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"cycle\" id=\"20\"><a:schemeClr val=\"dk1\"/><cs:variation><a:tint val=\"88500\"/></cs:variation><cs:variation><a:tint val=\"55000\"/></cs:variation><cs:variation><a:tint val=\"75000\"/></cs:variation><cs:variation><a:tint val=\"98500\"/></cs:variation><cs:variation><a:tint val=\"30000\"/></cs:variation><cs:variation><a:tint val=\"60000\"/></cs:variation><cs:variation><a:tint val=\"80000\"/></cs:variation></cs:colorStyle>");
		// Keys 11 to 16 mirror keys 4 to 9 accent for accent and change only the method to
		// withinLinearReversed, so key 11 uses accent1 and key 16 uses accent6.
		styles.addItem(11, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinearReversed\" id=\"21\"><a:schemeClr val=\"accent1\"/></cs:colorStyle>");
		styles.addItem(12, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinearReversed\" id=\"22\"><a:schemeClr val=\"accent2\"/></cs:colorStyle>");
		styles.addItem(13, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinearReversed\" id=\"23\"><a:schemeClr val=\"accent3\"/></cs:colorStyle>");
		styles.addItem(14, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinearReversed\" id=\"24\"><a:schemeClr val=\"accent4\"/></cs:colorStyle>");
		styles.addItem(15, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinearReversed\" id=\"25\"><a:schemeClr val=\"accent5\"/></cs:colorStyle>");
		styles.addItem(16, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinearReversed\" id=\"26\"><a:schemeClr val=\"accent6\"/></cs:colorStyle>");
	}

}
