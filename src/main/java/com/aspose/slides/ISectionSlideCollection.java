/*
 * Slides of one section, reachable only through a raw Iterator.
 */
package com.aspose.slides;

import java.util.Iterator;

public interface ISectionSlideCollection
{
	Iterator iterator();
}
