/*
 * Keeps the attributes of one handle element in ODF draw markup. The three flag attributes become
 * booleans through XmlValueConverter.parseBoolean, and every other attribute is kept as its raw
 * string. The reader constructor hands off to the inherited parseFrom. parseElement reads
 * attributes through readAttributes, then skips any child element until it reaches its own end
 * tag. writeElement writes the values back, writing the flags only when true and the position
 * every time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HandleElement2 extends ElementBase3
{

	public abstract static class HandleKeyBase extends com.aspose.slides.ms.System.Delegate
	{
	}

	public abstract static class HandleValueBase extends com.aspose.slides.ms.System.Delegate
	{
	}

	private boolean mirrorVertical;

	private boolean mirrorHorizontal;

	private boolean switched;

	private String position;

	private String rangeXMinimum;

	private String rangeXMaximum;

	private String rangeYMinimum;

	private String rangeYMaximum;

	private String polar;

	private String radiusRangeMinimum;

	private String radiusRangeMaximum;

	/**
	 * Each name's position is its case number in readAttributes. parseElement also looks child
	 * local names up here, but has only a default branch.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable handleAttributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("draw:handle-mirror-vertical", "draw:handle-mirror-horizontal", "draw:handle-switched", "draw:handle-position", "draw:handle-range-x-minimum", "draw:handle-range-x-maximum", "draw:handle-range-y-minimum", "draw:handle-range-y-maximum", "draw:handle-polar", "draw:handle-radius-range-minimum", "draw:handle-radius-range-maximum");
	/**
	 * Reads the attributes, returns at once for an empty element, and otherwise skips each child
	 * subtree until the end tag whose local name matches. readNext prevents an extra read after
	 * skip has already advanced the reader; at end of file read is called instead and ends the
	 * loop.
	 */
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean readNext = false;
		while ((readNext && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equals(reader.getLocalName(), elementName)))
		{
			readNext = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (handleAttributeNames.indexOf(reader.getLocalName()))
				{
					default :
					{
						// skip unknown
						reader.skip();
						readNext = true;
						break;
					}

				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean processed = true;
			// match by the attribute name as written
			switch (handleAttributeNames.indexOf(reader.getName()))
			{
				case 0 : {
					// The attribute text becomes a boolean; a later duplicate overwrites an
					// earlier value.
					mirrorVertical = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}

				case 1 : {
					mirrorHorizontal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}

				case 2 : {
					switched = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}

				case 3 : {
					position = reader.getValue();
					break;
				}

				case 4 : {
					rangeXMinimum = reader.getValue();
					break;
				}

				case 5 : {
					rangeXMaximum = reader.getValue();
					break;
				}

				case 6 : {
					rangeYMinimum = reader.getValue();
					break;
				}

				case 7 : {
					rangeYMaximum = reader.getValue();
					break;
				}

				case 8 : {
					polar = reader.getValue();
					break;
				}

				case 9 : {
					radiusRangeMinimum = reader.getValue();
					break;
				}

				case 10 : {
					radiusRangeMaximum = reader.getValue();
					break;
				}

				default :
				{
					processed = false;
					break;
				}

			}

			// The fallback lookup by qualifiedName covers all eleven indexes. A name matched by
			// neither lookup is ignored.
			if (!processed)
			{
				// retry with the normalized attribute name
				switch (handleAttributeNames.indexOf(qualifiedName(reader)))
				{
					case 0 : {
						mirrorVertical = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					}
					break;
					case 1 : {
						mirrorHorizontal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					}
					break;
					case 2 : {
						switched = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					}
					break;
					case 3 : {
						position = reader.getValue();
					}
					break;
					case 4 : {
						rangeXMinimum = reader.getValue();
					}
					break;
					case 5 : {
						rangeXMaximum = reader.getValue();
					}
					break;
					case 6 : {
						rangeYMinimum = reader.getValue();
					}
					break;
					case 7 : {
						rangeYMaximum = reader.getValue();
					}
					break;
					case 8 : {
						polar = reader.getValue();
					}
					break;
					case 9 : {
						radiusRangeMinimum = reader.getValue();
					}
					break;
					case 10 : {
						radiusRangeMaximum = reader.getValue();
					}
					break;

				}
			}
		}
		// Puts the reader back on the element, so isEmptyElement in parseElement refers to the
		// element and not to its last attribute.
		reader.moveToElement();
	}

	/** 
	 
	 Initializes a new instance of the {@link HandleElement2} class from the reader.
	 
	 @param reader The reader.
	*/
	public HandleElement2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public HandleElement2()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// The three flags start false, the same value writeElement leaves out. The string fields
		// are not touched and stay null on a new object.
		mirrorVertical = false;
		mirrorHorizontal = false;
		switched = false;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// A false flag writes nothing, so inside this branch the ternary always yields "true". For
		// example, draw:handle-mirror-vertical="false" parses to false and is not written back.
		if (mirrorVertical)
		{
			writer.writeUriAttribute("draw:handle-mirror-vertical", mirrorVertical ? "true" : "false");
		}

		if (mirrorHorizontal)
		{
			writer.writeUriAttribute("draw:handle-mirror-horizontal", mirrorHorizontal ? "true" : "false");
		}

		if (switched)
		{
			writer.writeUriAttribute("draw:handle-switched", switched ? "true" : "false");
		}

		// draw:handle-position is written even when position is null; each later string attribute
		// is written only when non-null.
		writer.writeUriAttribute("draw:handle-position", position);

		if (rangeXMinimum != null)
		{
			writer.writeUriAttribute("draw:handle-range-x-minimum", rangeXMinimum);
		}
		if (rangeXMaximum != null)
		{
			writer.writeUriAttribute("draw:handle-range-x-maximum", rangeXMaximum);
		}
		if (rangeYMinimum != null)
		{
			writer.writeUriAttribute("draw:handle-range-y-minimum", rangeYMinimum);
		}
		if (rangeYMaximum != null)
		{
			writer.writeUriAttribute("draw:handle-range-y-maximum", rangeYMaximum);
		}
		if (polar != null)
		{
			writer.writeUriAttribute("draw:handle-polar", polar);
		}
		if (radiusRangeMinimum != null)
		{
			writer.writeUriAttribute("draw:handle-radius-range-minimum", radiusRangeMinimum);
		}
		if (radiusRangeMaximum != null)
		{
			writer.writeUriAttribute("draw:handle-radius-range-maximum", radiusRangeMaximum);
		}

		// No child elements are written, which matches parseElement skipping them.
		writer.writeEndElement();
	}
}
