package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * p:notesTextViewPr, the view settings of the notes text view. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class NotesTextViewProperties extends ElementDataBase
{
	public NotesTextViewProperties(XmlReader reader)
	{
		super(reader);
	}

	public NotesTextViewProperties()
	{
		super();
	}
}
