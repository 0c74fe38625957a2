package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * a:graphicFrameLocks, the locks of a graphic frame. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class GraphicalObjectFrameLockingElementData extends ElementDataBase
{
	public static abstract class GraphicFrameLocksAdder extends com.aspose.slides.ms.System.Delegate
	{
		public abstract GraphicalObjectFrameLockingElementData get();
	}

	public static abstract class GraphicFrameLocksSetter extends com.aspose.slides.ms.System.Delegate
	{
	}

	public GraphicalObjectFrameLockingElementData(XmlReader reader)
	{
		super(reader);
	}

	public GraphicalObjectFrameLockingElementData()
	{
		super();
	}
}
