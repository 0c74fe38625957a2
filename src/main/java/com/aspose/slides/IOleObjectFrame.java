/*
 * Shape holding an OLE object: its name, program id, and flags for icon display, linking and
 * automatic update.
 */
package com.aspose.slides;

public interface IOleObjectFrame extends IShape
{
	String getObjectName();
	String getObjectProgId();
	boolean getUpdateAutomatic();
	boolean isObjectIcon();
	boolean isObjectLink();
}
