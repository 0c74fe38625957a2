/*
 * Models the EMF header record: the bounds and frame rectangles, a signature, the version, size
 * and count fields, the description and palette counters, and the reference device's size in
 * pixels and millimeters. The constructor fills every object field, so the getters return non-null
 * values until a setter replaces them. getFrameRect combines frame with device and millimeters to
 * express the frame in device pixels. isValidSignature checks the stored signature against a fixed
 * constant. equals, hashCode and toString cover every field.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.emfenums.SignatureEnum;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.LongPoint;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

/** 
 <summary>
 EMR_HEADER record object.
 </summary>
*/
public class EmfHeader extends com.aspose.slides.internal.emf.EmfObject
{
	public EmfHeader()
	{
		bounds = new IntBounds();
		frame = new IntBounds();
		recordSignature = TypeCasts.defaultOf(int.class);
		device = new LongPoint();
		millimeters = new LongPoint();
	}

	private IntBounds bounds;

	public final IntBounds getBounds()
	{
		return bounds;
	}

	public final void setBounds(IntBounds value)
	{
		bounds = value;
	}

	private IntBounds frame;

	public final IntBounds getFrame()
	{
		return frame;
	}

	public final void setFrame(IntBounds value)
	{
		frame = value;
	}

	private int recordSignature;

	public final int getRecordSignature()
	{
		return recordSignature;
	}

	public final void setRecordSignature(int value)
	{
		recordSignature = value;
	}

	/**
	 * A newly built header starts with 0x00010000 here, while bytes, records and the other
	 * counters keep Java's default of zero.
	 */
	private long version = 0x00010000;

	public final long getVersion()
	{
		return version;
	}

	public final void setVersion(long value)
	{
		version = value;
	}

	private long bytes;

	public final long getBytes()
	{
		return bytes;
	}

	public final void setBytes(long value)
	{
		bytes = value;
	}

	private long records;

	public final long getRecords()
	{
		return records;
	}

	public final void setRecords(long value)
	{
		records = value;
	}

	private int handles;

	public final int getHandles()
	{
		return handles;
	}

	public final void setHandles(int value)
	{
		handles = value;
	}

	private int reserved;

	public final int getReserved()
	{
		return reserved;
	}

	public final void setReserved(int value)
	{
		reserved = value;
	}

	private long nDescription;

	public final long getNDescription()
	{
		return nDescription;
	}

	public final void setNDescription(long value)
	{
		nDescription = value;
	}

	private long offDescription;

	public final long getOffDescription()
	{
		return offDescription;
	}

	public final void setOffDescription(long value)
	{
		offDescription = value;
	}

	private long nPalEntries;

	public final long getNPalEntries()
	{
		return nPalEntries;
	}

	public final void setNPalEntries(long value)
	{
		nPalEntries = value;
	}

	/** 
	 Dimensions of the reference device, in pixels.
	*/
	private LongPoint device;

	/** 
	 Dimensions of the reference device, in pixels.
	*/
	public final LongPoint getDevice()
	{
		return device;
	}

	/** 
	 Dimensions of the reference device, in pixels.
	*/
	public final void setDevice(LongPoint value)
	{
		device = value;
	}

	/** 
	 Dimensions of the reference device, in millimeters.
	*/
	private LongPoint millimeters;

	/** 
	 Dimensions of the reference device, in millimeters.
	*/
	public final LongPoint getMillimeters()
	{
		return millimeters;
	}

	/** 
	 Dimensions of the reference device, in millimeters.
	*/
	public final void setMillimeters(LongPoint value)
	{
		millimeters = value;
	}

	/** 
	 <summary>
	 Validates the EMF signature stored in <see cref="com.aspose.slides.internal.emf.EmfHeader.RecordSignature"/>. 
	 </summary>
	 @return Whether the signature is valid.
	*/
	public final boolean isValidSignature()
	{
		// Only this exact constant passes, and no other field is checked.
		return recordSignature == 1179469088;
	}

	/** 
	 <summary>
	 Gets a <see cref="IntRectangle"/> object converted from <see cref="Frame"/>
	 </summary>
	*/
	public final IntRectangle getFrameRect()
	{
		IntRectangle frameRect = getFrame().toRectangle().toIntRectangle();
		// Normalizes the rectangle so that left ≤ right and top ≤ bottom, so a frame stored with
		// swapped corners still gives a non-negative width and height.
		frameRect = IntRectangle.fromLTRB(SystemMath.min(frameRect.getLeft(), frameRect.getRight()), SystemMath.min(frameRect.getTop(), frameRect.getBottom()),
			SystemMath.max(frameRect.getLeft(), frameRect.getRight()), SystemMath.max(frameRect.getTop(), frameRect.getBottom())).copy();
		// Frame values are taken as hundredths of a millimeter and turned into device pixels. Y
		// uses the vertical device and millimeter sizes, X the horizontal ones, and the long sizes
		// are cast to int first.
		float top = scale((int)getDevice().getY(), (int)getMillimeters().getY(), frameRect.getTop());
		float left = scale((int)getDevice().getX(), (int)getMillimeters().getX(), frameRect.getLeft());
		float height = scale((int)getDevice().getY(), (int)getMillimeters().getY(), frameRect.getHeight());
		float width = scale((int)getDevice().getX(), (int)getMillimeters().getX(), frameRect.getWidth());
		// Width and height each get one extra pixel before the float rectangle is rounded to
		// integers.
		return IntRectangle.round(new FloatRectangle(left, top, width + 1, height + 1));
	}

	/**
	 * Returns devicePixels × millimeters1No / (100 × deviceMillimeters). For example, 1024 pixels
	 * over 320 mm with a frame value of 3200 gives 1024 × 3200 / 32000 = 102.4. The division is
	 * done in float, so a zero deviceMillimeters yields an infinite or NaN result instead of an
	 * exception.
	 */
	private static float scale(int devicePixels, int deviceMillimeters, int millimeters1No)
	{
		float millimeters100 = 100f * deviceMillimeters;
		float result = (float)devicePixels * millimeters1No / millimeters100;
		return result;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append("Bonds: {0}, ");
		builder.append("Frame: {1}, ");
		builder.append("RecordSignature: {2}, ");
		builder.append("Version: {3}, ");
		builder.append("Bytes: {4}, ");
		builder.append("Records: {5}, ");
		builder.append("Handles: {6}, ");
		builder.append("Reserved: {7}, ");
		builder.append("NDesription: {8}, ");
		builder.append("OffDescription: {9}, ");
		builder.append("NPalEntries: {10}, ");
		builder.append("Device: {11}, ");
		builder.append("Millimeters: {12}]");
		// Fills placeholders {0} to {12} in order. The signature is shown through the
		// SignatureEnum formatter rather than as a raw number.
		return StringHelper.format(builder.toString(), getBounds(),
			getFrame(), EnumFormatter.formatEnum(SignatureEnum.class, getRecordSignature()),
			getVersion(), getBytes(), getRecords(), getHandles(),
			getReserved(), getNDescription(), getOffDescription(), getNPalEntries(),
			getDevice(), getMillimeters());
	}

	/**
	 * Object fields are compared with ObjectUtil.areEqual and number fields with ==, so all
	 * thirteen fields must match.
	 */
	protected final boolean equalsFields(EmfHeader other)
	{
		return ObjectUtil.areEqual(bounds, other.bounds)
			&& ObjectUtil.areEqual(frame, other.frame)
			&& recordSignature == other.recordSignature
			&& version == other.version
			&& bytes == other.bytes
			&& records == other.records
			&& handles == other.handles
			&& reserved == other.reserved
			&& nDescription == other.nDescription
			&& offDescription == other.offDescription
			&& nPalEntries == other.nPalEntries
			&& ObjectUtil.areEqual(device, other.device)
			&& ObjectUtil.areEqual(millimeters, other.millimeters);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj))
			return false;
		if (ObjectUtil.areSame(this, obj))
			return true;
		// Requires the exact same runtime type, so a subclass instance is never equal to a plain
		// EmfHeader, even when the fields match.
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
			return false;
		return equalsFields((EmfHeader)obj);
	}

	@Override
	public int hashCode()
	{
		// Chains the fields with multiply-by-397 and XOR, using 0 for a null object. Long fields
		// are cast to int, so values that differ only in their upper 32 bits hash alike, while
		// equals still tells them apart.
		int result = bounds != null ? bounds.hashCode() : 0;
		result = result * 397 ^ (frame != null ? frame.hashCode() : 0);
		result = result * 397 ^ recordSignature;
		result = result * 397 ^ (int)version;
		result = result * 397 ^ (int)bytes;
		result = result * 397 ^ (int)records;
		result = result * 397 ^ Int32Helper.hash(handles);
		result = result * 397 ^ Int32Helper.hash(reserved);
		result = result * 397 ^ (int)nDescription;
		result = result * 397 ^ (int)offDescription;
		result = result * 397 ^ (int)nPalEntries;
		result = result * 397 ^ (device != null ? device.hashCode() : 0);
		result = result * 397 ^ (millimeters != null ? millimeters.hashCode() : 0);
		return result;
	}
}
