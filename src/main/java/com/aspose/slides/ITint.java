/*
 * Declares no members and only serves as a type.
 */
package com.aspose.slides;

public interface ITint
{
}
