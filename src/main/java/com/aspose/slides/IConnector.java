/*
 * Declares a geometry shape that links two shapes: getters and setters for the shape at its start
 * and at its end, a long connection site index on each, two getters that both return an
 * IConnectorLock, and a reroute call.
 */
package com.aspose.slides;

public interface IConnector extends IGeometryShape
{
	IConnectorLock getConnectorLock();
	IShape getEndShapeConnectedTo();
	void setEndShapeConnectedTo(IShape value);
	long getEndShapeConnectionSiteIndex();
	void setEndShapeConnectionSiteIndex(long value);
	IConnectorLock getShapeLock();
	void setShapeType(int value);
	IShape getStartShapeConnectedTo();
	void setStartShapeConnectedTo(IShape value);
	long getStartShapeConnectionSiteIndex();
	void setStartShapeConnectionSiteIndex(long value);
	void reroute();
}
