package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * anim:par, a time container whose children run in parallel. Its attributes and children are
 * those of anim:seq.
 */
public class ParElement extends SeqAnimation
{
	public ParElement(XmlReader reader)
	{
		super(reader);
	}

	public ParElement()
	{
		super();
	}
}
