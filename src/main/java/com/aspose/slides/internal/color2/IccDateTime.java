/*
 * Holds the six date and time fields of an ICC profile header as a mutable value with copy, clone
 * and field-by-field equality. IccProfileParser fills the fields directly from six consecutive
 * 16-bit reads.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

class IccDateTime extends ValueBase {
	public int year;
	public int month;
	public int day;
	public int hours;
	public int minutes;
	public int seconds;

	public IccDateTime() {
	}

	/**
	 * Produces bracketed name=value pairs in field order, from year down to seconds.
	 */
	@Override
	public String toString() {
		MutableString str = new MutableString();
		str.appendFormat("[Year={0};", TypeCasts.box(this.year));
		str.appendFormat(" Month={0};", TypeCasts.box(this.month));
		str.appendFormat(" Day={0};", TypeCasts.box(this.day));
		str.appendFormat(" Hours={0};", TypeCasts.box(this.hours));
		str.appendFormat(" Minutes={0}", TypeCasts.box(this.minutes));
		str.appendFormat(" Seconds={0}]", TypeCasts.box(this.seconds));
		return str.toString();
	}

	/**
	 * Overwrites all six fields of target with this instance's values.
	 */
	public void copyTo(IccDateTime target) {
		IccDateTime that = target == null ? new IccDateTime() : target;
		that.year = this.year;
		that.month = this.month;
		that.day = this.day;
		that.hours = this.hours;
		that.minutes = this.minutes;
		that.seconds = this.seconds;
	}

	public IccDateTime copy() {
		IccDateTime val = new IccDateTime();
		this.copyTo(val);
		return val;
	}

	@Override
	public Object clone() {
		return this.copy();
	}

	private boolean fieldsEqual(IccDateTime other) {
		return other.year == this.year && other.month == this.month && other.day == this.day
				&& other.hours == this.hours && other.minutes == this.minutes && other.seconds == this.seconds;
	}

	/**
	 * Null and objects that are not IccDateTime compare unequal; otherwise equality is decided by
	 * all six fields.
	 */
	@Override
	public boolean equals(Object obj) {
		if (ObjectUtil.areSame((Object) null, obj)) {
			return false;
		} else if (ObjectUtil.areSame(this, obj)) {
			return true;
		} else if (!(obj instanceof IccDateTime)) {
			return false;
		} else {
			return this.fieldsEqual((IccDateTime) obj);
		}
	}

	/**
	 * Clone and CloneTo meet the ValueBase contract by delegating to copy and copyTo. Because
	 * every field is a primitive, each copy is independent of the source.
	 */
	@Override
	public Object Clone() {
		return this.copy();
	}

	@Override
	public void CloneTo(Object dest) {
		this.copyTo((IccDateTime) dest);
	}
}
