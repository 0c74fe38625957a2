package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * p:photoAlbum, the photo album settings of a presentation. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class PhotoAlbumData extends ElementDataBase
{
	public PhotoAlbumData(XmlReader reader)
	{
		super(reader);
	}

	public PhotoAlbumData()
	{
		super();
	}
}
