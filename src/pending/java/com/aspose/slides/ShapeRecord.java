package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

/**
 * Holds values kept only for round-tripping: the extension lists of the non-visual info
 * (layoutRef), the drawing data (masterRef) and the shape properties (themeRef), plus the photo
 * and userDrawn flags.
 */
class ShapeRecord extends AdjustmentBase {
	private long uniqueId;
	private ElementBase2 layoutRef;
	private ElementBase2 masterRef;
	private boolean hidden;
	private boolean locked;
	private ElementBase2 themeRef;

	public final long getUniqueId() {
		return uniqueId;
	}

	public final void setUniqueId(long value) {
		uniqueId = value;
	}

	public final ElementBase2 getLayoutRef() {
		return layoutRef;
	}

	public final void setLayoutRef(ElementBase2 value) {
		layoutRef = value;
	}

	public final ElementBase2 getMasterRef() {
		return masterRef;
	}

	public final void setMasterRef(ElementBase2 value) {
		masterRef = value;
	}

	public final ElementBase2 getThemeRef() {
		return themeRef;
	}

	public final void setThemeRef(ElementBase2 value) {
		themeRef = value;
	}

	public final boolean isHidden() {
		return hidden;
	}

	public final void setHidden(boolean value) {
		hidden = value;
	}

	public final boolean isLocked() {
		return locked;
	}

	public final void setLocked(boolean value) {
		locked = value;
	}
}
