/*
 * Tab stop with an int alignment and a double position, comparable through the raw Comparable
 * type.
 */
package com.aspose.slides;

public interface ITab extends Comparable
{
	int getAlignment();
	void setAlignment(int value);
	double getPosition();
	void setPosition(double value);
}
