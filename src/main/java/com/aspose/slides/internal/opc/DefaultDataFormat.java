package com.aspose.slides.internal.opc;

/**
 * Part type of an embedded OLE object kept in its binary form (/ppt/embeddings/oleObjectN.bin).
 */
public class DefaultDataFormat extends OfficePart
{
	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.oleObject";
	}
}
