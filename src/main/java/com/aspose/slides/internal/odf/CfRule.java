/*
 * Models one conditional-format rule: a set of scalar attributes, a list of formula strings, and
 * optional colorScale, dataBar, iconSet and extLst children. parseElement reads the attributes,
 * then walks child nodes up to the matching end tag, collecting formula text and building each
 * child object from the reader, while unknown children are skipped. reset sets defaults.
 * writeElement writes an attribute only when it differs from its default, except priority, which
 * it always writes. It then writes the formulas and the children that are present, in a fixed
 * order. The extLst setter delegate stores its item directly on this rule.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class CfRule extends ElementBase3 {
	/**
	 * Enum code from ConditionalFormatType, with 0 as the default that writeElement leaves out.
	 */
	private int type;
	/**
	 * dxfId and rank hold unsigned 32-bit values in longs; 4294967295 marks them as not set.
	 */
	private long dxfId;
	private int priority;
	private boolean stopIfTrue;
	private boolean aboveAverage;
	private boolean percent;
	private boolean bottom;
	private int operator;
	private String text;
	private int timePeriod;
	private long rank;
	private int stdDev;
	private boolean equalAverage;
	private com.aspose.slides.Collections.Generic.List<String> formulas;
	private ColorScaleElement colorScale;
	private DataBar dataBar;
	private IconSet iconSet;
	private ExtensionList extLst;

	@Override
	protected void parseElement(XmlReader reader) {
		String elementKey = reader.getLocalName();
		// Attributes come first, so a self-closing cfRule still keeps them.
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after a skip the reader already stands on the next node, so no read is needed
		boolean enclosedIsRead = false;
		while ((enclosedIsRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementKey))) {
			enclosedIsRead = false;

			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (attributeNames.indexOf(reader.getLocalName())) {
					case 0:
						// readString gathers the element's text; when the reader still reports an
						// empty element afterwards, the loop continues without adding a formula.
						String newString = reader.readString();
						if (reader.isEmptyElement())
							continue;

						// Any remaining nodes up to an end element have their text appended, so
						// text split by other nodes still ends up as a single formula entry.
						while (reader.getNodeType() != XmlReader.END_ELEMENT) {
							reader.read();
							newString = StringHelper.concat(newString, reader.readString());
						}
						formulas.addItem(newString);
						break;
					case 1:
						// Each child object reads its own subtree from the reader; a second
						// colorScale, dataBar, iconSet or extLst replaces the first.
						colorScale = new ColorScaleElement(reader);
						break;
					case 2:
						dataBar = new DataBar(reader);
						break;
					case 3:
						iconSet = new IconSet(reader);
						break;
					case 4:
						extLst = new ExtensionList(reader);
						break;
					default:
						// Unknown children are skipped, and so is an element whose name is an
						// attribute name such as type, since its index is 5 or above.
						reader.skip();
						enclosedIsRead = true;
						break;
				}
			}
		}

	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if (!"xmlns".equals(reader.getPrefix())) {
				boolean readItem = true;
				// Indices 5 to 17 line up with the attribute names in attributeNames; 0 to 4 are
				// child element names and fall to the default.
				switch (attributeNames.indexOf(reader.getName())) {
					case 5:
						this.type = ConditionalFormatType.parse(reader.getValue());
						break;
					case 6:
						// The mask keeps the low 32 bits, so -1 becomes 4294967295, the not-set
						// value.
						this.dxfId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 7:
						this.priority = XmlValueConverter.parseInt(reader.getValue());
						break;
					case 8:
						this.stopIfTrue = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 9:
						this.aboveAverage = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 10:
						this.percent = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 11:
						this.bottom = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 12:
						this.operator = ConditionalOperator.parse(reader.getValue());
						break;
					case 13:
						// text is kept as the raw attribute string, with no conversion.
						this.text = reader.getValue();
						break;
					case 14:
						this.timePeriod = DateRangeCodes.parseDateRange(reader.getValue());
						break;
					case 15:
						this.rank = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 16:
						this.stdDev = XmlValueConverter.parseInt(reader.getValue());
						break;
					case 17:
						this.equalAverage = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					default:
						readItem = false;
						break;
				}

				// Retried with qualifiedName(reader) when the plain name matched nothing; the
				// cases mirror the first switch, so a match by either name sets the same field.
				if (!readItem)
					switch (attributeNames.indexOf(qualifiedName(reader))) {
						case 5:
							this.type = ConditionalFormatType.parse(reader.getValue());
							break;
						case 6:
							this.dxfId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
							break;
						case 7:
							this.priority = XmlValueConverter.parseInt(reader.getValue());
							break;
						case 8:
							this.stopIfTrue = XmlValueConverter.parseBoolean(reader.getValue());
							break;
						case 9:
							this.aboveAverage = XmlValueConverter.parseBoolean(reader.getValue());
							break;
						case 10:
							this.percent = XmlValueConverter.parseBoolean(reader.getValue());
							break;
						case 11:
							this.bottom = XmlValueConverter.parseBoolean(reader.getValue());
							break;
						case 12:
							this.operator = ConditionalOperator.parse(reader.getValue());
							break;
						case 13:
							this.text = reader.getValue();
							break;
						case 14:
							this.timePeriod = DateRangeCodes.parseDateRange(reader.getValue());
							break;
						case 15:
							this.rank = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
							break;
						case 16:
							this.stdDev = XmlValueConverter.parseInt(reader.getValue());
							break;
						case 17:
							this.equalAverage = XmlValueConverter.parseBoolean(reader.getValue());
							break;
					}

			}
		}
		// Moves back from the last attribute to the element, so isEmptyElement reflects the
		// element.
		reader.moveToElement();
	}

	/**
	 * Child element names and attribute names share one table; parseElement and readAttributes
	 * each act only on their own index range.
	 */
	private static final AttributeNameTable attributeNames =
			new AttributeNameTable(
					"formula",
					"colorScale",
					"dataBar",
					"iconSet",
					"extLst",
					"type",
					"dxfId",
					"priority",
					"stopIfTrue",
					"aboveAverage",
					"percent",
					"bottom",
					"operator",
					"text",
					"timePeriod",
					"rank",
					"stdDev",
					"equalAverage"
			);

	public CfRule(XmlReader reader) {
		this.parseFrom(reader);
	}

	public CfRule() {
		this.initDefaults();
	}

	@Override
	protected void reset() {
		this.type = 0;
		// 4294967295 is 0xFFFFFFFF, the largest unsigned 32-bit value, so a reset rule writes
		// neither dxfId nor rank.
		this.dxfId = 4294967295L;
		this.stopIfTrue = false;
		// aboveAverage defaults to true, so writeElement emits it only when it is false, as 0.
		this.aboveAverage = true;
		this.percent = false;
		this.bottom = false;
		this.operator = 0;
		this.timePeriod = 0;
		this.rank = 4294967295L;
		this.stdDev = 0;
		this.equalAverage = false;
		// A fresh empty list, so earlier formulas do not carry over past a reset.
		this.formulas = new com.aspose.slides.Collections.Generic.List<String>();
	}

	@Override
	protected void initDelegates() {
		// Each delegate reports a fixed identifier string through getDelegateId.
		colorScaleFactory = new ColorScaleElement.ColorScaleAddDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.AddColorScaleInternal()";
			}
		};

		colorScaleSetter = new ColorScaleElement.ColorScaleAppendDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.SetColorScaleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorScaleElementData)";
			}
		};

		dataBarFactory = new DataBar.DataBarAddDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.AddDataBarInternal()";
			}
		};

		dataBarSetter = new DataBar.DataBarAppendDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.SetDataBarInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataBarElementData)";
			}
		};

		iconSetFactory = new IconSet.AddIconSetCfvoHandler() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.AddIconSetInternal()";
			}
		};

		iconSetSetter = new IconSet.AppendIconSetCfvoHandler() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.SetIconSetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IconSetElementData)";
			}
		};

		extLstFactory = new ExtensionList.ItemAdder() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.AddExtLstInternal()";
			}
		};

		extLstSetter = new ExtensionList.ItemAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionList item) {
				CfRule.this.setExtLst(item);
			}
		};
	}

	@Override
	protected void createChildren() {

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter singleton, String name) {
		singleton.writeStartElement(prefix, name, null);
		// Defaults are left out of the output: type 0, the dxfId and rank markers, false booleans,
		// operator and timePeriod 0, a null text and stdDev 0.
		if (this.type != 0)
			singleton.writeUriAttribute("type", ConditionalFormatType.format(this.type));

		if ((this.dxfId & 0xFFFFFFFFL) != 4294967295L)
			singleton.writeUriAttribute("dxfId", XmlValueConverter.uintToString(this.dxfId));

		// priority has no default check and is always written, 0 included.
		singleton.writeUriAttribute("priority", XmlValueConverter.intToString(this.priority));
		if (this.stopIfTrue)
			singleton.writeUriAttribute("stopIfTrue", this.stopIfTrue ? "1" : "0");

		// aboveAverage is the one boolean written when false, because its default is true.
		if (!this.aboveAverage)
			singleton.writeUriAttribute("aboveAverage", this.aboveAverage ? "1" : "0");

		if (this.percent)
			singleton.writeUriAttribute("percent", this.percent ? "1" : "0");

		if (this.bottom)
			singleton.writeUriAttribute("bottom", this.bottom ? "1" : "0");

		if (this.operator != 0)
			singleton.writeUriAttribute("operator", ConditionalOperator.format(this.operator));

		if (this.text != null)
			singleton.writeUriAttribute("text", this.text);

		if (this.timePeriod != 0)
			singleton.writeUriAttribute("timePeriod", DateRangeCodes.formatDateRange(this.timePeriod));

		if ((this.rank & 0xFFFFFFFFL) != 4294967295L)
			singleton.writeUriAttribute("rank", XmlValueConverter.uintToString(this.rank));

		if (this.stdDev != 0)
			singleton.writeUriAttribute("stdDev", XmlValueConverter.intToString(this.stdDev));

		if (this.equalAverage)
			singleton.writeUriAttribute("equalAverage", this.equalAverage ? "1" : "0");

		// Each formula becomes its own formula element under the ssml prefix, in list order.
		Iterator<String> iterator = formulas.iterator();
		try {
			while (iterator.hasNext()) {
				writeTextElement("ssml", singleton, "formula", iterator.next(), true);
			}
		} finally {
			// The iterator is disposed only when TypeCasts reports it as IDisposable, and the
			// finally block runs even if a write throws.
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		// Children follow the formulas in the order colorScale, dataBar, iconSet, extLst, and each
		// is written only when set.
		if (this.colorScale != null)
			this.colorScale.writeElement("ssml", singleton, "colorScale");

		if (this.dataBar != null)
			this.dataBar.writeElement("ssml", singleton, "dataBar");

		if (this.iconSet != null)
			this.iconSet.writeElement("ssml", singleton, "iconSet");

		if (this.extLst != null)
			this.extLst.writeElement("ssml", singleton, "extLst");

		singleton.writeEndElement();
	}

	private ColorScaleElement.ColorScaleAddDelegate colorScaleFactory;
	private ColorScaleElement.ColorScaleAppendDelegate colorScaleSetter;
	private DataBar.DataBarAddDelegate dataBarFactory;
	private DataBar.DataBarAppendDelegate dataBarSetter;
	private IconSet.AddIconSetCfvoHandler iconSetFactory;
	private IconSet.AppendIconSetCfvoHandler iconSetSetter;
	private ExtensionList.ItemAdder extLstFactory;
	private ExtensionList.ItemAppender extLstSetter;

	private void setExtLst(ExtensionList item) {
		this.extLst = item;
	}

	public static abstract class CfRuleSetter extends Delegate {
	}

	public static abstract class CfRuleFactory extends Delegate {
	}
}
