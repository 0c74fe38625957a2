/*
 * Holds one record that draws an image at a set of points, with an image-attributes id, source
 * unit, source rectangle, count and point array. The boolean options and the object id are not
 * fields of their own: they are read and written through the inherited record flags with
 * isFlagSet, setFlag and the low flags byte. Equality and hashing read only the five data fields,
 * while toString also reports the flag values. getSize works out the byte size from the source
 * rectangle and the points themselves.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.emfplusenums.UnitType;
import com.aspose.slides.internal.emfplus.PointData;
import com.aspose.slides.internal.emfplus.FontCollection;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class EmfPlusDrawImagePoints extends EmfRecord {
	private long imageAttributesId;
	private int srcUnit;
	private FontCollection srcRect;
	/**
	 * count is stored and compared on its own; getSize and toString walk pointData directly, and
	 * nothing here keeps the two in step.
	 */
	private long count;
	private PointData[] pointData;

	public EmfPlusDrawImagePoints() {
		// A new record gets its type code here; the other constructor leaves header setup to
		// EmfRecord's copying constructor.
		setType((short) 16411);
	}

	public EmfPlusDrawImagePoints(EmfRecord record) {
		super(record);
	}

	public final boolean isCompressed()

	{
		return isFlagSet(14);
	}

	public final void setCompressed(boolean value)

	{
		setFlag(14, value);
	}

	public final byte getObjectId()

	{
		// The object id is the low byte of the record flags, not a separate field.
		return getFlagsLowByte();
	}

	public final void setObjectId(byte value)

	{
		setFlagsLowByte(value);
	}

	public final boolean isApplyingEffect()

	{
		return isFlagSet(13);
	}

	public final void setApplyingEffect(boolean value)

	{
		setFlag(13, value);
	}

	public final boolean isRelative()

	{
		return isFlagSet(11);
	}

	public final void setRelative(boolean value)

	{
		setFlag(11, value);
	}

	public final long getImageAttributesId() {
		return imageAttributesId;
	}

	public final void setImageAttributesId(long value) {
		imageAttributesId = value;
	}

	public final int getSrcUnit() {
		return srcUnit;
	}

	public final void setSrcUnit(int value) {
		srcUnit = value;
	}

	public final FontCollection getSrcRect() {
		return srcRect;
	}

	public final void setSrcRect(FontCollection value) {
		srcRect = value;
	}

	public final long getCount() {
		return count;
	}

	public final void setCount(long value) {
		count = value;
	}

	public final PointData[] getPointData() {
		return pointData;
	}

	public final void setPointData(PointData[] value) {
		pointData = value;
	}

	@Override
	public String toString()

	{
		// Each point is followed by ", ", so two points print as "[a, b, ]", and a null array
		// prints as "[]".
		MutableString pointsBuilder = new MutableString();
		pointsBuilder.appendString("[");

		if (getPointData() != null) {
			for (PointData data : getPointData()) {
				pointsBuilder.appendObject(data);
				pointsBuilder.appendString(", ");
			}
		}

		pointsBuilder.appendString("]");

		// The source unit is printed by its UnitType name through EnumFormatter rather than as a
		// raw int.
		return StringHelper.format(
				"{0}, Compressed: {1}, ObjectId: {2}, ApplyingAnEffect: {3}, Relative: {4}, ImageAttributesId: {5}, SrcUnit: {6}, SrcRect: {7}, Count: {8}, PointData: {9}",
				super.toString(), isCompressed(), getObjectId(), isApplyingEffect(), isRelative(),
				getImageAttributesId(), EnumFormatter.formatEnum(UnitType.class, getSrcUnit()), getSrcRect(),
				getCount(), pointsBuilder);
	}

	protected final boolean equalsContent(EmfPlusDrawImagePoints other)

	{
		// Flag bits, object id and the inherited header are not compared, so records that differ
		// only in those are equal.
		return getImageAttributesId() == other.getImageAttributesId() && getSrcUnit() == other.getSrcUnit()
				&& ObjectUtil.areEqual(getSrcRect(), other.getSrcRect()) && getCount() == other.getCount()
				&& ArrayComparer.arrayEquals(getPointData(), other.getPointData());
	}

	@Override
	public boolean equals(Object obj)

	{
		if (ObjectUtil.areSame(null, obj))
			return false;
		if (ObjectUtil.areSame(this, obj))
			return true;
		// Runtime types must match exactly, so a subclass instance never equals an instance of
		// this class.
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
			return false;
		return equalsContent((EmfPlusDrawImagePoints) obj);
	}

	@Override
	public int hashCode() {
		// Fields are folded by multiplying by 397 and XOR-ing in the next one; for example,
		// imageAttributesId 1 and srcUnit 2 give (1*397)^2 = 399. The long fields are cast to int,
		// so only their low 32 bits count, and a null srcRect or point array adds 0.
		return ((((((((int) getImageAttributesId() * 397) ^ getSrcUnit()) * 397)
				^ ((getSrcRect() != null) ? getSrcRect().hashCode() : 0)) * 397) ^ (int) getCount()) * 397)
				^ ((getPointData() != null) ? ((SystemArray2.wrap(getPointData())).hashCode()) : 0);
	}

	@Override
	public int getSize() {
		// 8 and 4 bytes of fixed fields surround the source rectangle, and srcRect must be set
		// before this is called. For example, a 16-byte rectangle and three 8-byte points give
		// 8+16+4+24 = 52; count is not read.
		int size = 8 + getSrcRect().getSize() + 4;

		if (getPointData() != null)
			for (PointData data : getPointData())
				size += data.getSize();

		return size;
	}

}
