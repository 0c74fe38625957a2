/*
 * Looks up an extension entry by a fixed URI in the given list and, when it is found, builds a
 * BooleanElementData from its dataDisplayOptions16 child. A null list or a missing entry leaves
 * the option null. Runtime exceptions raised while reading are caught and passed to
 * ExceptionLogger.handle.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.io2.StringReader;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** 
 Reads the dataDisplayOptions16 element from a chart extension list.
*/
public class SeriesGroupElement extends GlyphWriter
{
	/** 
	 Gets or sets the dataDisplayOptions16 element.
	*/
	public final BooleanElementData getDataDisplayOptions()
	{
		return dataDisplayOptions;
	}

	public final void setDataDisplayOptions(BooleanElementData value)
	{
		dataDisplayOptions = value;
	}

	private BooleanElementData dataDisplayOptions;
	/**
	 * Entry returned by findByUri; it stays null when the list is null or nothing matches.
	 */
	private ExtensionData document;

	private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable("dataDisplayOptions16");

	public SeriesGroupElement(ElementBase2 list)
	{
		if (list == null)
		{
			return;
		}

		document = findByUri(list,
			"{56B9EC1D-385E-4148-901F-78D8002777C0}");
		if (document == null)
		{
			return;
		}

		try
		{
			// Each child of the entry's document element is checked by local name; when several
			// match, the last one read wins.
			for (XmlNode node : (Iterable<XmlNode>) document.getDocument().getDocumentElement())
			{
				switch (ATTR_NAMES.indexOf(node.getLocalName()))
				{
					case 0:
					{
						// The node's outer XML is parsed again by a new XmlReader so that
						// BooleanElementData reads from its own reader; the finally blocks dispose
						// the XmlReader before the string reader.
						StringReader sr = new StringReader(node.getOuterXml());
						try
						{
							XmlReader scrdr = new XmlReader(sr);
							try
							{
								scrdr.setNamespaces(true);
								// advance to the first element node
								while (!scrdr.isEof() && scrdr.getNodeType()
									!= XmlReader.ELEMENT)
								{
									scrdr.read();
								}

								// If the reader reaches the end without finding an element, the
								// option keeps its earlier value.
								if (!scrdr.isEof())
								{
									setDataDisplayOptions(new BooleanElementData(scrdr));
								}
							}
							finally
							{
								scrdr.dispose();
							}
						}
						finally
						{
							sr.dispose();
						}

						break;
					}

				}
			}
		}
 catch (RuntimeException e) {  ExceptionLogger.handle(e); } 
	}
}
