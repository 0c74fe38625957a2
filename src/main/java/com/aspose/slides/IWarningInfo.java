/*
 * Declares no members; it only serves as a type, for example as the parameter of
 * IWarningCallback.warning.
 */
package com.aspose.slides;

public interface IWarningInfo
{
}
