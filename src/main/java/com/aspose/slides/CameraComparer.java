/*
 * Compares cameras by preset type, field-of-view angle and zoom, leaving rotation out, and builds
 * a hash from the same three values.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.FloatHelper;

class CameraComparer extends EqualityComparerBase<ICamera, CameraComparer>
{
	public static final CameraComparer instance = new CameraComparer();

	@Override
	protected boolean areEqual(ICamera a, ICamera b) {
		return (a.getCameraType() == b.getCameraType() &&
				ExceptionLogger.areFloatsEqual(a.getFieldOfViewAngle(), b.getFieldOfViewAngle()) &&
				ExceptionLogger.areFloatsEqual(a.getZoom(), b.getZoom()));
	}

	@Override
	protected int computeHash(ICamera camera) 
	{
		// The running value is multiplied by 486187739 before each float hash is added, so field
		// order matters; int overflow wraps around and needs no guarding.
		int hash = -324743029 + EnumFormatter.intValue(camera.getCameraType());
		hash = hash * 486187739 + (FloatHelper.hashCode2(camera.getFieldOfViewAngle()));
		hash = hash * 486187739 + (FloatHelper.hashCode2(camera.getZoom()));
		
	    return hash;
	}
}
