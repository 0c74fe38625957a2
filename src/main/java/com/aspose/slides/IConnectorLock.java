/*
 * Narrows the base shape lock to connectors without adding any members to IBaseShapeLock.
 */
package com.aspose.slides;

public interface IConnectorLock extends IBaseShapeLock
{
}
