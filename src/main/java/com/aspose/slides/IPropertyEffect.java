/*
 * Behavior animating properties: by, from and to values as strings, byte calculation mode and
 * value type codes, a point collection and the list of behavior properties.
 */
package com.aspose.slides;

public interface IPropertyEffect extends IBehavior
{
	String getBy();
	void setBy(String value);
	byte getCalcMode();
	void setCalcMode(byte value);
	String getFrom();
	void setFrom(String value);
	IPointCollection getPoints();
	com.aspose.slides.Collections.Generic.List<IBehaviorProperty> getProperties();
	String getTo();
	void setTo(String value);
	byte getValueType();
	void setValueType(byte value);
}
