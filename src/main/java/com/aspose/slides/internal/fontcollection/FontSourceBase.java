package com.aspose.slides.internal.fontcollection;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.fontcache.FontCatalog;
import com.aspose.slides.ms.System.GarbageCollector;
import com.aspose.slides.ms.System.IDisposable;

public abstract class FontSourceBase implements IDisposable {
	/**
	 * Returns an array of Family objects associated with this FontCollection
	 * object.
	 * 
	 * Returns: Returns an array of Family objects associated with this
	 * FontCollection object.
	 */
	public FontFamily[] getFonts() {
		// fontSet is null after a subclass releases it, so a disposed collection throws here.
		if (fontSet == null) {
			throw new ArgumentException("Parameter is not valid");
		}
		// The field is read once, so the lock and the read use the same catalog even if the field
		// is reassigned.
		FontCatalog localFontSet = fontSet;
		synchronized (localFontSet) {
			return localFontSet.getFontFamilies();
		}
	}

	/**
	 * Gets the set of fonts of this collection.
	 */
	protected FontCatalog fontSet;

	/**
	 * Performs application-defined tasks associated with freeing, releasing,
	 * or resetting unmanaged resources.
	 */
	@Override
	public void dispose() {
		release(true);
		// Finalization is suppressed only after release has run.
		GarbageCollector.suppressFinalize(this);
	}

	/**
	 * Releases resources held by an instance.
	 * 
	 * @param disposing
	 *            <c>true</c> when called from {@link #dispose()}.
	 */
	protected void release(boolean disposing) {
	}

	public FontCatalog getFontSet() {
		return this.fontSet;
	}
}
