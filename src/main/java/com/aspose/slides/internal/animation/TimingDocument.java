package com.aspose.slides.internal.animation;

import com.aspose.slides.internal.odf.SlideTimingElement;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The animation timing of a slide kept as a PresentationML timing element: read from the XML
 * that a binary slide embeds, or built from the slide's animation records.
 */
public class TimingDocument
{
	private SlideTimingElement timing;

	/**
	 * An empty document, with no timing.
	 */
	public TimingDocument()
	{
	}

	/**
	 * Reads the first "timing" element of the XML, at any depth; without one the timing stays
	 * null.
	 */
	public TimingDocument(XmlReader reader)
	{
		while (reader.read())
		{
			if (reader.getNodeType() == XmlReader.ELEMENT && "timing".equals(reader.getLocalName()))
			{
				timing = new SlideTimingElement(reader);
				break;
			}
		}
	}

	public final SlideTimingElement getTiming()
	{
		return timing;
	}

	/**
	 * The timing, made empty first when there is none.
	 */
	public final SlideTimingElement addTiming()
	{
		if (timing == null)
		{
			timing = new SlideTimingElement();
		}
		return timing;
	}
}
