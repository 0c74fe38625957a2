/*
 * Operation type code and a float parameter, both read-only.
 */
package com.aspose.slides;

public interface IColorOperation
{
	int getOperationType();
	float getParameter();
}
