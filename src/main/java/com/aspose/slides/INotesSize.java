/*
 * Notes size type with no members declared here.
 */
package com.aspose.slides;

public interface INotesSize
{
}
