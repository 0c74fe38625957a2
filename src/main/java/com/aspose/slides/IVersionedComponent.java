/*
 * Adds no members to IVersioned and only serves as a narrower type.
 */
package com.aspose.slides;

public interface IVersionedComponent extends IVersioned
{
}
