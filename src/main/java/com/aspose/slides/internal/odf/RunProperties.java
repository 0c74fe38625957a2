/*
 * Holds math run properties read from the children lit, nor, scr, sty, brk and aln. parseElement
 * assigns each child to its own field, except nor, which it stores as a NamedValue pairing the
 * name with a MathIntElement. writeElement writes the set fields back under the "m" prefix in a
 * fixed order. initDelegates builds setter delegates that each replace a single field, and a
 * factory that creates the nor entry once through createRunProperties. setRunProperties replaces
 * that entry directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RunProperties extends ElementBase3 {
	private MathIntElement literal;
	private OnOffElement script;
	private OptionalIntValElement2 style;
	/**
	 * Holds the nor child as a name and value pair. writeElement looks the name up in childTags
	 * and writes it only when the index is 1.
	 */
	private NamedValue runProperties;
	private MathAlignment brk;

	private MathIntElement alignment;

	private MathIntElement.ValAdder literalAdder;
	private MathIntElement.ValSetter literalSetter;
	private OnOffElement.AddValueHandler scriptAdder;
	private OnOffElement.SetValueHandler scriptSetter;
	private OptionalIntValElement2.OptionalIntValAddHandler styleAdder;
	private OptionalIntValElement2.OptionalIntValSetHandler styleSetter;
	private NamedValue.Factory rPrAdder;
	private MathAlignment.MathAlignmentFactory brkAdder;
	private MathAlignment.MathAlignmentHandler brkSetter;
	private MathIntElement.ValAdder alnAdder;
	private MathIntElement.ValSetter alnSetter;
	/**
	 * These indexes are shared by parseElement, writeElement and createRunProperties: 0 is lit, 1
	 * is nor, 2 is scr, 3 is sty, 4 is brk and 5 is aln. Changing the order changes which case
	 * each name reaches in all three methods.
	 */
	private static final AttributeNameTable childTags = new AttributeNameTable(
			"lit",
			"nor",
			"scr",
			"sty",
			"brk",
			"aln");

	@Override
	protected void parseElement(XmlReader reader) {
		boolean isSkipContent = false;
		String key = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		isSkipContent = false;
		// After Skip() the reader already stands on the next node; node type 15 is EndElement
		while ((isSkipContent && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), key))) {
			isSkipContent = false;
			// node type 1 is Element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// A repeated child overwrites the earlier value of its field.
				switch (childTags.getIndex(reader.getName())) {
					case 0: {
						literal = new MathIntElement(reader);
						break;
					}
					case 1: {
						// nor is parsed as a MathIntElement and wrapped under the fixed name
						// "nor", so writeElement later finds index 1 for it.
						runProperties = new NamedValue("nor", new MathIntElement(reader));
						break;
					}
					case 2: {
						script = new OnOffElement(reader);
						break;
					}
					case 3: {
						style = new OptionalIntValElement2(reader);
						break;
					}
					case 4: {
						brk = new MathAlignment(reader);
						break;
					}
					case 5: {
						alignment = new MathIntElement(reader);
						break;
					}
					default: {
						// Skip moves past the subtree and leaves the reader on the next node, so
						// the flag stops the loop from reading again.
						reader.skip();
						isSkipContent = true;
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
	}

	public RunProperties(XmlReader reader) {
		parseFrom(reader);
	}

	public RunProperties() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		this.literalAdder = new MathIntElement.ValAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.AddLitInternal()";
			}
		};
		// apply forwards to setLiteral, and the setters below follow the same pattern for scr,
		// sty, brk and aln.
		this.literalSetter = new MathIntElement.ValSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.SetLitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
			}

			@Override
			public void apply(MathIntElement literal) {
				setLiteral(literal);
			}
		};
		this.scriptAdder = new OnOffElement.AddValueHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.AddScrInternal()";
			}
		};
		this.scriptSetter = new OnOffElement.SetValueHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.SetScrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_ScriptElementData)";
			}

			@Override
			public void apply(OnOffElement script) {
				setScript(script);
			}
		};
		this.styleAdder = new OptionalIntValElement2.OptionalIntValAddHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.AddStyInternal()";
			}
		};
		this.styleSetter = new OptionalIntValElement2.OptionalIntValSetHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.SetStyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_StyleElementData)";
			}

			@Override
			public void invoke(OptionalIntValElement2 style) {
				setStyle(style);
			}
		};
		// create passes the name to createRunProperties, which throws unless the name is nor and
		// the field is still empty.
		this.rPrAdder = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.AddrPrInternal(System.String)";
			}

			@Override
			public NamedValue create(String name) {
				return createRunProperties(name);
			}
		};
		this.brkAdder = new MathAlignment.MathAlignmentFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.AddBrkInternal()";
			}
		};
		this.brkSetter = new MathAlignment.MathAlignmentHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.SetBrkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_ManualBreakElementData)";
			}

			@Override
			public void apply(MathAlignment breakElement) {
				setBreak(breakElement);
			}
		};
		this.alnAdder = new MathIntElement.ValAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.AddAlnInternal()";
			}
		};
		this.alnSetter = new MathIntElement.ValSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.SetAlnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
			}

			@Override
			public void apply(MathIntElement alignment) {
				setAlignment(alignment);
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String ns, UriMappingWriter xtw, String key) {
		// The write order is lit, nor, scr, sty, brk, aln. Each is emitted only when not null, so
		// an instance with no fields set writes an empty element.
		xtw.writeStartElement(ns, key, null);
		if (literal != null) {
			literal.writeElement("m", xtw, "lit");
		}
		if (runProperties != null) {
			// Only the name at index 1 is written. For example, "nor" gives 1 and writes an m:nor
			// element, while "lit" gives 0 and writes nothing here. The cast needs a
			// MathIntElement value, and both parseElement and createRunProperties store one.
			switch (childTags.getIndex(runProperties.getName())) {
				case 1:
					((MathIntElement) runProperties.getValue()).writeElement("m", xtw, runProperties.getName());
					break;
				default:
					break;
			}
		}
		if (script != null) {
			script.writeElement("m", xtw, "scr");
		}
		if (style != null) {
			style.writeElement("m", xtw, "sty");
		}
		if (brk != null) {
			brk.writeElement("m", xtw, "brk");
		}
		if (alignment != null) {
			alignment.writeElement("m", xtw, "aln");
		}
		xtw.writeEndElement();
	}

	public final MathIntElement.ValSetter getLiteralSetter() {
		return literalSetter;
	}

	private void setLiteral(MathIntElement literal) {
		this.literal = literal;
	}

	public final OnOffElement.SetValueHandler getScriptSetter() {
		return scriptSetter;
	}

	private void setScript(OnOffElement script) {
		this.script = script;
	}

	public final OptionalIntValElement2.OptionalIntValSetHandler getStyleSetter() {
		return styleSetter;
	}

	private void setStyle(OptionalIntValElement2 style) {
		this.style = style;
	}

	public final MathAlignment.MathAlignmentHandler getBreakSetter() {
		return brkSetter;
	}

	private void setBreak(MathAlignment brk) {
		this.brk = brk;
	}

	public final MathIntElement.ValSetter getAlignmentSetter() {
		return alnSetter;
	}

	private void setAlignment(MathIntElement alignment) {
		this.alignment = alignment;
	}

	/**
	 * Throws if nor was already set by parsing or by an earlier call. For the name "nor" the index
	 * is 1, and a fresh MathIntElement is wrapped. Any other name, such as "lit" with index 0,
	 * throws with that name in the message.
	 */
	private NamedValue createRunProperties(String name) {
		if (runProperties != null) {
			throw new Exception("rPr already is initialized.");
		}
		switch (childTags.getIndex(name)) {
			case 1:
				runProperties = new NamedValue("nor", new MathIntElement());
				break;
			default:
				throw new Exception(StringHelper.concat4("Wrong element: ", name));
		}
		return runProperties;
	}

	/**
	 * Replaces the pair with no checks. A null value drops nor from the output, and a later
	 * createRunProperties call then succeeds again.
	 */
	public final void setRunProperties(NamedValue value) {
		runProperties = value;
	}

	public static abstract class RunPropertiesSetter extends Delegate {
	}

	public static abstract class RunPropertiesFactory extends Delegate {
		public abstract RunProperties create();
	}
}
