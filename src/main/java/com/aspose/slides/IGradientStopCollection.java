package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import java.awt.Color;

/**
 * An editable, indexed list of gradient stops. Each stop takes a float position and a color, given
 * as a java.awt.Color, a preset color code or a scheme color code. The add forms return the new
 * stop. The insert forms take a list index first and return nothing. It also has removeAt, clear,
 * copyTo into a SystemArray2, and synchronization queries.
 */
public interface IGradientStopCollection extends IGenericEnumerable<IGradientStop>
{
	IGradientStop add(float position, Color color);
	IGradientStop addPresetColor(float position, int value);
	IGradientStop addSchemeColor(float position, int schemeColor);
	void clear();
	void copyTo(com.aspose.slides.ms.System.SystemArray2 array, int index);
	IGradientStop get_Item(int index);
	Object getSyncRoot();
	void insert(int index, float position, Color color);
	void insertPresetColor(int index, float position, int value);
	void insertSchemeColor(int index, float position, int schemeColor);
	boolean isSynchronized();
	IGenericEnumerator<IGradientStop> iteratorJava();
	void removeAt(int index);
	int size();
}
