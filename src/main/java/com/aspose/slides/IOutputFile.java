/*
 * Output file type with no members declared; instances are what IOutputSaver.save receives.
 */
package com.aspose.slides;

public interface IOutputFile
{
}
