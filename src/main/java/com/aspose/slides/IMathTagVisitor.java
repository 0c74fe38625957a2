/*
 * Visitor type that declares no methods in this interface.
 */
package com.aspose.slides;

public interface IMathTagVisitor
{
}
