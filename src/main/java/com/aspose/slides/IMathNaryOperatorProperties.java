/*
 * Interface with no declared members, so any class can implement it without extra methods.
 */
package com.aspose.slides;

public interface IMathNaryOperatorProperties
{
}
