/*
 * Keeps the attributes of one SMIL animation element as fields, filled from an XmlReader and
 * written back through a UriMappingWriter. Each attribute name is matched against
 * SMIL_ATTRIBUTE_NAMES, whose order fixes the case numbers in readAttributeValue. Timing and
 * target values are stored as raw strings, and enumerated values become int codes through
 * converter classes. Every child element is skipped. reset gives each coded field its unset value,
 * and writeElement omits a coded attribute equal to that value and a string left null, except
 * attributeName.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SmilAnimation extends ElementBase3
{
	/**
	 * Raw attribute text kept unparsed; null means absent. reset does not touch the string fields,
	 * so a new instance has them null only through Java's field defaults.
	 */
	private String targetElement;

	private String subItem;

	private String attributeName;

	private String to;

	private String begin;

	private String end;

	private String dur;

	private String repeatDur;

	private String repeatCount;

	/**
	 * Code produced by RestartConverter; DEFAULT_RESTART marks it unset, and writeElement omits
	 * the attribute while it holds that value.
	 */
	private int restart;

	private int restartDefault;

	/**
	 * Code from FillConverter2; 0 counts as unset here and in writeElement, as it does for
	 * fillDefault.
	 */
	private int fill;

	private int fillDefault;

	/**
	 * 0.0 is the unset value, so an explicit accelerate of 0 read from input is not written back;
	 * decelerate follows the same rule.
	 */
	private double accelerate;

	private double decelerate;

	/**
	 * False doubles as the unset value, so only true is ever written.
	 */
	private boolean autoReverse;

	private int accumulate;

	private int additive;

	/**
	 * Taken from the converter rather than hard-coded, so reset and the omit test in writeElement
	 * use the same code RestartConverter gives "default".
	 */
	public static final int DEFAULT_RESTART = RestartConverter.parse("default");
	public static final int INHERIT_RESTART_DEFAULT = RestartDefaultConverter.parse("inherit");

	/**
	 * The position of each name is its case number in both switches of readAttributeValue, so
	 * inserting or reordering entries shifts every later case. parseElement also looks child
	 * element names up here, but every result leads to a skip.
	 */
	private static final AttributeNameTable SMIL_ATTRIBUTE_NAMES = new AttributeNameTable(new String[]{"smil:targetElement",
		"anim:sub-item",
		"smil:attributeName",
		"smil:to",
		"smil:begin",
		"smil:end",
		"smil:dur",
		"smil:repeatDur",
		"smil:repeatCount",
		"smil:restart",
		"smil:restartDefault",
		"smil:fill",
		"smil:fillDefault",
		"smil:accelerate",
		"smil:decelerate",
		"smil:autoReverse",
		"smil:accumulate",
		"smil:additive"});

	/**
	 * Attributes are read while the reader is still on the start tag; an empty element has no end
	 * tag, so returning early keeps the loop from reading on into the parent's content.
	 */
	@Override
	protected void parseElement(XmlReader reader)
	{
		String parentName = reader.getLocalName();
		readAttributeValue(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Skip all child elements until the end element of this element (15 = end element, 1 = element)
		boolean skipReadLocked = false;
		// After reader.skip() the reader already sits on the node following the skipped subtree,
		// so skipReadLocked keeps read() from being called again and losing that node. Example: in
		// <e><a/><b/></e>, skipping a lands on b, and the next pass handles b without a read. The
		// isEof test ends the loop if the skip reached the end of input.
		while ((skipReadLocked && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), parentName))
			{
				skipReadLocked = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					// The switch has only a default branch, so every child element is consumed
					// whole and nothing from it is kept, whatever its name.
					switch (SMIL_ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
					{
						default:
							reader.skip();
							skipReadLocked = true;
							break;
					}
				}
			}
			else
			{
				break;
			}
		}
	}

	/**
	 * Walks each attribute of the current element. A name is tried first as written and, if that
	 * finds no entry, again through qualifiedName. A name matched by neither lookup is ignored.
	 * Namespace declarations are passed over.
	 */
	private void readAttributeValue(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean skipReadLocked = true;
			// getName returns the prefixed name as it appears in the document, such as smil:dur,
			// so this lookup hits only when the document uses the same prefixes as the table.
			switch (SMIL_ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0: /*targetElement*/
					targetElement = reader.getValue();
					break;

				case 1: /*sub-item*/
					subItem = reader.getValue();
					break;

				case 2: /*attributeName*/
					attributeName = reader.getValue();
					break;

				case 3: /*to*/
					to = reader.getValue();
					break;

				case 4: /*begin*/
					begin = reader.getValue();
					break;

				case 5: /*end*/
					end = reader.getValue();
					break;

				case 6: /*dur*/
					dur = reader.getValue();
					break;

				case 7: /*repeatDur*/
					repeatDur = reader.getValue();
					break;

				case 8: /*repeatCount*/
					repeatCount = reader.getValue();
					break;

				case 9: /*restart*/
					restart = RestartConverter.parse(reader.getValue());
					break;

				case 10: /*restartDefault*/
					restartDefault = RestartDefaultConverter.parse(reader.getValue());
					break;

				case 11: /*fill*/
					fill = FillConverter2.parse(reader.getValue());
					break;

				case 12: /*fillDefault*/
					fillDefault = FillDefaultConverter.parse(reader.getValue());
					break;

				case 13: /*accelerate*/
					accelerate = parseDouble(reader.getValue());
					break;

				case 14: /*decelerate*/
					decelerate = parseDouble(reader.getValue());
					break;

				case 15: /*autoReverse*/
					autoReverse = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;

				case 16: /*accumulate*/
					accumulate = AccumulateConverter.parse(reader.getValue());
					break;

				case 17: /*additive*/
					additive = AdditiveConverter.parse(reader.getValue());
					break;

				default:
					skipReadLocked = false;
					break;
			}

			// Unknown name: retry with the name resolved by the base class
			if (skipReadLocked == false)
			{
				// Each case repeats the first switch and must be kept in step with it. There is no
				// default, so a name that is still unknown leaves every field unchanged.
				switch (SMIL_ATTRIBUTE_NAMES.indexOf(qualifiedName(reader)))
				{
					case 0: /*targetElement*/
						{
							targetElement = reader.getValue();
							break;
						}

					case 1: /*sub-item*/
						{
							subItem = reader.getValue();
							break;
						}

					case 2: /*attributeName*/
						{
							attributeName = reader.getValue();
							break;
						}

					case 3: /*to*/
						{
							to = reader.getValue();
							break;
						}

					case 4: /*begin*/
						{
							begin = reader.getValue();
							break;
						}

					case 5: /*end*/
						{
							end = reader.getValue();
							break;
						}

					case 6: /*dur*/
						{
							dur = reader.getValue();
							break;
						}

					case 7: /*repeatDur*/
						{
							repeatDur = reader.getValue();
							break;
						}

					case 8: /*repeatCount*/
						{
							repeatCount = reader.getValue();
							break;
						}

					case 9: /*restart*/
						{
							restart = RestartConverter.parse(reader.getValue());
							break;
						}

					case 10: /*restartDefault*/
						{
							restartDefault = RestartDefaultConverter.parse(reader.getValue());
							break;
						}

					case 11: /*fill*/
						{
							fill = FillConverter2.parse(reader.getValue());
							break;
						}

					case 12: /*fillDefault*/
						{
							fillDefault = FillDefaultConverter.parse(reader.getValue());
							break;
						}

					case 13: /*accelerate*/
						{
							accelerate = parseDouble(reader.getValue());
							break;
						}

					case 14: /*decelerate*/
						{
							decelerate = parseDouble(reader.getValue());
							break;
						}

					case 15: /*autoReverse*/
						{
							autoReverse = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;
						}

					case 16: /*accumulate*/
						{
							accumulate = AccumulateConverter.parse(reader.getValue());
							break;
						}

					case 17: /*additive*/
						{
							additive = AdditiveConverter.parse(reader.getValue());
							break;
						}

				}
			}
		}
		// Returns the reader from the last attribute to the element node, which parseElement needs
		// for its isEmptyElement test and its read loop.
		reader.moveToElement();
	}

	public SmilAnimation(XmlReader reader)
	{
		parseFrom(reader);
	}

	public SmilAnimation()
	{
		initDefaults();
	}

	/**
	 * Sets the unset value of each coded or numeric field, which writeElement uses as its omit
	 * test; the string fields are not cleared here.
	 */
	@Override
	protected void reset()
	{
		this.restart = DEFAULT_RESTART;
		this.restartDefault = INHERIT_RESTART_DEFAULT;
		this.fill = 0;
		this.fillDefault = 0;
		this.accelerate = 0.0f;
		this.decelerate = 0.0f;
		this.autoReverse = false;
		this.accumulate = 0;
		this.additive = 0;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Writes the start tag, then the attributes in table order, each guarded by a test against its
	 * unset value, then the end tag. No child elements are written, just as parseElement keeps
	 * none.
	 */
	@Override
	public void writeElement(String nsUri, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(nsUri, localName, null);
		if (this.targetElement != null)
			writer.writeUriAttribute("smil:targetElement", this.targetElement);
		if (this.subItem != null)
			writer.writeUriAttribute("anim:sub-item", this.subItem);

		// attributeName is the only string written without a null check.
		writer.writeUriAttribute("smil:attributeName", this.attributeName);
		if (this.to != null)
			writer.writeUriAttribute("smil:to", this.to);
		if (this.begin != null)
			writer.writeUriAttribute("smil:begin", this.begin);

		if (this.end != null)
			writer.writeUriAttribute("smil:end", this.end);

		if (this.dur != null)
			writer.writeUriAttribute("smil:dur", this.dur);

		if (this.repeatDur != null)
			writer.writeUriAttribute("smil:repeatDur", this.repeatDur);

		if (this.repeatCount != null)
			writer.writeUriAttribute("smil:repeatCount", this.repeatCount);

		if (this.restart != DEFAULT_RESTART)
			writer.writeUriAttribute("smil:restart", RestartConverter.format(this.restart));

		if (this.restartDefault != INHERIT_RESTART_DEFAULT)
			writer.writeUriAttribute("smil:restartDefault", RestartDefaultConverter.format(this.restartDefault));

		if (this.fill != 0)
			writer.writeUriAttribute("smil:fill", FillConverter2.format(this.fill));

		if (this.fillDefault != 0)
			writer.writeUriAttribute("smil:fillDefault", FillDefaultConverter.format(this.fillDefault));

		// Example: an accelerate of 0.5 is written through doubleToString, while 0 is left out
		// because it equals the value reset sets.
		if (this.accelerate != 0.0f)
			writer.writeUriAttribute("smil:accelerate", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(this.accelerate));

		if (this.decelerate != 0.0f)
			writer.writeUriAttribute("smil:decelerate", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(this.decelerate));

		// The guard admits only true, so the conditional always yields "true" here.
		if (this.autoReverse)
			writer.writeUriAttribute("smil:autoReverse", this.autoReverse ? "true" : "false");

		if (this.accumulate != 0)
			writer.writeUriAttribute("smil:accumulate", AccumulateConverter.format(this.accumulate));

		if (this.additive != 0)
			writer.writeUriAttribute("smil:additive", AdditiveConverter.format(this.additive));

		writer.writeEndElement();
	}

	public final String getTargetElement()
	{
		return targetElement;
	}

	public final String getSubItem()
	{
		return subItem;
	}

	public final String getAttributeName()
	{
		return attributeName;
	}

	public final String getTo()
	{
		return to;
	}

	public final String getBegin()
	{
		return begin;
	}

	public final String getEnd()
	{
		return end;
	}

	public final String getDur()
	{
		return dur;
	}

	public final String getRepeatDur()
	{
		return repeatDur;
	}

	public final String getRepeatCount()
	{
		return repeatCount;
	}

	public final int getRestart()
	{
		return restart;
	}

	public final int getRestartDefault()
	{
		return restartDefault;
	}

	public final int getFill()
	{
		return fill;
	}

	public final int getFillDefault()
	{
		return fillDefault;
	}

	public final double getAccelerate()
	{
		return accelerate;
	}

	public final double getDecelerate()
	{
		return decelerate;
	}

	public final boolean getAutoReverse()
	{
		return autoReverse;
	}

	public final int getAccumulate()
	{
		return accumulate;
	}

	public final int getAdditive()
	{
		return additive;
	}
}
