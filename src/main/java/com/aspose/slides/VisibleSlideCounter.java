/*
 * Counts the slides in a collection, skipping hidden slides unless options.getExportHiddenSlides()
 * is true.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class VisibleSlideCounter {
	public static int countVisibleSlides(ISlideCollection collection, IXamlOptions options) {
		// A null options object is rejected with InvalidInputException.
		if (options == null)
			throw new InvalidInputException(
					StringHelper.format("You should to set  in the '{0}' class a required parameter '{1}'!",
							"XamlOptions", "options"));
		int visibleSlidesCount = 0;
		Iterator slides = collection.iterator();
		try {
			while (slides.hasNext()) {
				ISlide slide = (ISlide) slides.next();
				if (!options.getExportHiddenSlides() && slide.getHidden())
					continue;
				visibleSlidesCount++;
			}
		} finally {
			// The iterator is disposed when it implements IDisposable, even if counting throws.
			if (TypeCasts.isInstanceOf(slides, IDisposable.class))
				((IDisposable) slides).dispose();
		}

		return visibleSlidesCount;
	}
}
