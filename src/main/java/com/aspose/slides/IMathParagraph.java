/*
 * Indexed, iterable sequence of math blocks with an int justification code, able to write itself
 * as MathML to an output stream.
 */
package com.aspose.slides;

import java.util.Iterator;

public interface IMathParagraph
{
	IMathBlock get_Item(int value);
	int getCount();
	int getJustification();
	Iterator iterator();
	void writeAsMathMl(java.io.OutputStream stream);
}
