package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * A GPOS value record: placement and advance adjustments in font units, with the device tables
 * (ppem to pixel delta) of those that have one.
 */
public class GlyphRecord {
	private short xPlacement;
	private short yPlacement;
	private short xAdvance;
	private short yAdvance;
	private Dictionary<Long, Integer> xPlaDevice;
	private Dictionary<Long, Integer> yPlaDevice;
	private Dictionary<Long, Integer> xAdvDevice;
	private Dictionary<Long, Integer> yAdvDevice;

	public final short getXPlacement() {
		return xPlacement;
	}

	public final void setXPlacement(short value) {
		xPlacement = value;
	}

	public final void setYPlacement(short value) {
		yPlacement = value;
	}

	public final short getXAdvance() {
		return xAdvance;
	}

	public final void setXAdvance(short value) {
		xAdvance = value;
	}

	public final void setYAdvance(short value) {
		yAdvance = value;
	}

	public final void setXPlaDevice(Dictionary<Long, Integer> value) {
		xPlaDevice = value;
	}

	public final void setYPlaDevice(Dictionary<Long, Integer> value) {
		yPlaDevice = value;
	}

	public final void setXAdvDevice(Dictionary<Long, Integer> value) {
		xAdvDevice = value;
	}

	public final void setYAdvDevice(Dictionary<Long, Integer> value) {
		yAdvDevice = value;
	}

	/** Whether the record adjusts nothing: no value and no device table. */
	public final boolean isZero() {
		return xPlacement == 0 && yPlacement == 0 && xAdvance == 0 && yAdvance == 0
				&& xPlaDevice == null && yPlaDevice == null && xAdvDevice == null && yAdvDevice == null;
	}
}
