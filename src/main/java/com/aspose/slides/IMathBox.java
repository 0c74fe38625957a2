/*
 * Math element subtype adding no members; everything it offers is inherited from IMathElement.
 */
package com.aspose.slides;

public interface IMathBox extends IMathElement
{
}
