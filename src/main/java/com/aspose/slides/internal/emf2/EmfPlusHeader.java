/*
 * Models an EMF+ header record made of a flags word, horizontal and vertical logical DPI, and a
 * graphics version. Dual mode sits in the inherited record flags, while the video-display bit is
 * read from and written to the separate header flags field. isValid checks the record against
 * fixed type, size and signature values, and toString reports that result together with the
 * fields.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.emfplus.GraphicsVersion;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class EmfPlusHeader extends EmfRecord {
	private long flags;
	private int logicalDpiX;
	private int logicalDpiY;
	private GraphicsVersion version;

	public EmfPlusHeader() {
		setType((short) 16385);
	}

	public EmfPlusHeader(EmfRecord record) {
		super(record);
	}

	public final boolean isDualMode()

	{
		return isFlagSet(0);
	}

	public final void setDualMode(boolean value)

	{
		setFlag(0, value);
	}

	// Bit 0 of the EMF+ flags marks a video display.
	public final boolean isVideoDisplay()

	{
		long mask = 1;
		// The 0xFFFFFFFFL masks keep the value inside the unsigned 32-bit range, so only bit 0
		// decides the result.
		return (getHeaderFlags() & 0xFFFFFFFFL & mask & 0xFFFFFFFFL) > 0;
	}

	public final void setVideoDisplay(boolean value)

	{
		// Bit 0 is cleared first and then set again only when value is true, and the other bits
		// are kept. For example, flags 3 become 2 for false and stay 3 for true.
		long mask = 0xFFFFFFFEL;
		setHeaderFlags(getHeaderFlags() & mask & 0xFFFFFFFFL);
		if (value)
			setHeaderFlags((getHeaderFlags() & 0xFFFFFFFFL | 1L) & 0xFFFFFFFFL);
	}

	public final long getHeaderFlags() {
		return flags;
	}

	public final void setHeaderFlags(long value) {
		flags = value;
	}

	public final int getLogicalDpiX() {
		return logicalDpiX;
	}

	public final void setLogicalDpiX(int value) {
		logicalDpiX = value;
	}

	public final int getLogicalDpiY() {
		return logicalDpiY;
	}

	public final void setLogicalDpiY(int value) {
		logicalDpiY = value;
	}

	public final GraphicsVersion getVersion() {
		return version;
	}

	public final void setVersion(GraphicsVersion value) {
		version = value;
	}

	/**
	 * Version, flags and the two DPI values, 4 bytes each.
	 */
	@Override
	public int getBodySize() {
		return 16;
	}

	public final boolean isValid()

	{
		// The type must equal the one the no-arg constructor sets, the data size must match the 16
		// from getBodySize, and the record size must be 28. A null version makes the result false
		// instead of throwing, and a present version must carry the fixed signature.
		return getType() == 16385 && getRecordSize() == 28 && getDataSize() == 16 && getVersion() != null
				&& getVersion().getMetafileSignature() == 900097;
	}

	@Override
	public String toString() {
		return StringHelper.format(
				"[{0}, DualMode: {1}, VideoDisplay: {2}, EmfPlusFlags: {3}, LogicalDpiX: {4}, LogicalDpiY: {5}, Version: {6}, IsValid: {7}]",
				super.toString(), isDualMode(), isVideoDisplay(), getHeaderFlags(), getLogicalDpiX(), getLogicalDpiY(),
				getVersion(), isValid());
	}

	protected final boolean equalsContent(EmfPlusHeader other)

	{
		// Dual mode lives in the record flags, which are not compared here; only the header flags,
		// the two DPI values and the version are.
		return getHeaderFlags() == other.getHeaderFlags() && getLogicalDpiX() == other.getLogicalDpiX()
				&& getLogicalDpiY() == other.getLogicalDpiY() && ObjectUtil.areEqual(getVersion(), other.getVersion());
	}

	@Override
	public boolean equals(Object obj)

	{
		if (ObjectUtil.areSame(null, obj))
			return false;
		if (ObjectUtil.areSame(this, obj))
			return true;
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
			return false;
		return equalsContent((EmfPlusHeader) obj);
	}

	@Override
	public int hashCode() {
		// Uses the same multiply-by-397 and XOR folding; the header flags are cast to int, and a
		// null version adds 0.
		return (((((int) getHeaderFlags() * 397) ^ getLogicalDpiX()) * 397) ^ getLogicalDpiY()) * 397
				^ ((getVersion() != null) ? getVersion().hashCode() : 0);
	}

}
