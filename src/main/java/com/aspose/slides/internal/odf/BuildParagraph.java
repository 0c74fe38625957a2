/*
 * Models a paragraph build entry that targets a shape and group by id and carries build options,
 * plus an optional template-list child. parseElement reads the attributes through readAttributes,
 * then walks the child elements and keeps only tmplLst. reset sets the option defaults, and
 * writeElement writes each optional attribute only when it differs from its default, while spid
 * and grpId are written on every call. The WHOLE constant is both the default build type and the
 * test for omitting it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 Element data for CT_TLBuildParagraph.
*/
public class BuildParagraph extends ElementBase3
{

	private String shapeId;
	/**
	 * Unsigned 32-bit id kept in a long; parsing keeps only the low 32 bits.
	 */
	private long groupId;
	private boolean uiExpand;
	/**
	 * Build type as the int code from ParagraphBuildTypeNames; WHOLE is the default.
	 */
	private int build;
	private long buildLevel;
	private boolean animateBackground;
	private boolean autoUpdateAnimBackground;
	private boolean reverse;
	/**
	 * Stored as the raw attribute string; the default "indefinite" is not written.
	 */
	private String advanceAuto;
	private TemplateList templateList;
	private TemplateList.TemplateListAdder addTemplateListHandler;
	private TemplateList.TemplateListAppender setTemplateListHandler;
	/**
	 * Code of the whole build type, taken from ParagraphBuildTypeNames in the static block.
	 */
	public static final int WHOLE;

	@Override
	protected void parseElement(XmlReader reader) {
		String name = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipAdvance = false;
		// After skip() the reader already sits on the next node, so read() is not called again
		// unless at end of file.
		while (skipAdvance && !reader.isEof() || reader.read())
		{
			skipAdvance = false;

			// node type 15: end element, 1: element
			if (reader.getNodeType() != XmlReader.END_ELEMENT
					|| !StringHelper.equalsOrdinal(reader.getLocalName(), name)) {
				if (reader.getNodeType() != XmlReader.ELEMENT) {
					continue;
				}

				// Index 0, tmplLst, is the only recognized child. Other names, including the
				// attribute names in the same table, are skipped.
				switch (attributeNames.find(reader.getLocalName()))
				{
					case 0:
						templateList = new TemplateList(reader);
						break;

					default:
						reader.skip();
						skipAdvance = true;
				}
			}
			else {
				break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {

		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName())) {
				continue;
			}

			boolean isK = true;
			switch (attributeNames.find(reader.getLocalName()))
			{
				case 1:
					this.shapeId = reader.getValue();
					break;

				case 2:
					// The mask makes the value an unsigned 32-bit number: "-1" parses to -1 and
					// masks to 4294967295, while "7" stays 7.
					this.groupId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
					break;

				case 3:
					this.uiExpand = XmlValueConverter.parseBoolean(reader.getValue());
					break;

				case 4:
					this.build = ParagraphBuildTypeNames.parse(reader.getValue());
					break;

				case 5:
					this.buildLevel = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
					break;

				case 6:
					this.animateBackground = XmlValueConverter.parseBoolean(reader.getValue());
					break;

				case 7:
					this.autoUpdateAnimBackground = XmlValueConverter.parseBoolean(reader.getValue());
					break;

				case 8:
					this.reverse = XmlValueConverter.parseBoolean(reader.getValue());
					break;

				case 9:
					this.advanceAuto = reader.getValue();
					break;

				default:
					isK = false;
					break;
			}

			if(isK){
				continue;
			}

			// Fallback lookup by qualified name for attributes whose local name matched nothing.
			switch (attributeNames.find(qualifiedName(reader)))
			{
				case 1:
					this.shapeId = reader.getValue();
					break;

				case 2:
					this.groupId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
					break;

				case 3:
					this.uiExpand = XmlValueConverter.parseBoolean(reader.getValue());
					break;

				case 4:
					this.build = ParagraphBuildTypeNames.parse(reader.getValue());
					break;

				case 5:
					this.buildLevel = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
					break;

				case 6:
					this.animateBackground = XmlValueConverter.parseBoolean(reader.getValue());
					break;

				case 7:
					this.autoUpdateAnimBackground = XmlValueConverter.parseBoolean(reader.getValue());
					break;

				case 8:
					this.reverse = XmlValueConverter.parseBoolean(reader.getValue());
					break;

				case 9:
					this.advanceAuto = reader.getValue();
					break;
			}
		}

		// Returns the reader to the element so parseElement continues from the element node.
		reader.moveToElement();
	}

	private static final AttributeNameTable attributeNames;

	static
	{
		attributeNames = new AttributeNameTable("tmplLst", "spid", "grpId", "uiExpand", "build", "bldLvl", "animBg", "autoUpdateAnimBg", "rev", "advAuto");
		// Static initialization finishes before any instance exists, so reset always finds WHOLE
		// assigned.
		WHOLE = ParagraphBuildTypeNames.parse("whole");
	}

	
	public BuildParagraph(XmlReader reader)
	{
		parseFrom(reader);
	}

	
	public BuildParagraph()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		this.uiExpand = false;
		this.build = WHOLE;
		this.buildLevel = 1L;
		this.animateBackground = false;
		// Unlike the other flags this one defaults to true, so it is written only when false.
		this.autoUpdateAnimBackground = true;
		this.reverse = false;
		this.advanceAuto = "indefinite";
	}

	@Override
	protected void initDelegates()
	{
		this.addTemplateListHandler = new TemplateList.TemplateListAdder() {
			@Override
		
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLBuildParagraphElementData.AddTmplLstInternal()";
			}
		};
		this.setTemplateListHandler = new TemplateList.TemplateListAppender() {
			@Override
		
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLBuildParagraphElementData.SetTmplLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTemplateListElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// spid and grpId have no default and are written on every call.
		writer.writeUriAttribute("spid", this.shapeId);
		writer.writeUriAttribute("grpId", XmlValueConverter.uintToString(this.groupId));
		if (this.uiExpand)
		{
			// Reached only when uiExpand is true, so the value written is 1; animBg and rev below
			// follow the same pattern.
			writer.writeUriAttribute("uiExpand", this.uiExpand ?"1":"0");
		}
		if (this.build != WHOLE)
		{
			writer.writeUriAttribute("build", ParagraphBuildTypeNames.format(this.build));
		}
		// Compares only the low 32 bits. A level of 4294967297 set through setBuildLevel masks to
		// 1 and is treated as the default.
		if ((this.buildLevel & 0xFFFFFFFFL) != 1L)
		{
			writer.writeUriAttribute("bldLvl", XmlValueConverter.uintToString(this.buildLevel));
		}
		if (this.animateBackground)
		{
			writer.writeUriAttribute("animBg", this.animateBackground ?"1":"0");
		}
		if (!this.autoUpdateAnimBackground)
		{
			// Reached only when the flag is false, so the value written is 0.
			writer.writeUriAttribute("autoUpdateAnimBg", this.autoUpdateAnimBackground ?"1":"0");
		}
		if (this.reverse)
		{
			writer.writeUriAttribute("rev", this.reverse ?"1":"0");
		}
		if (!"indefinite".equals(this.advanceAuto))
		{
			writer.writeUriAttribute("advAuto", this.advanceAuto);
		}
		if (this.templateList != null)
		{
			// The child is written last, after all attributes, with the fixed p prefix.
			this.templateList.writeElement("p", writer, "tmplLst");
		}
		writer.writeEndElement();
	}

	
	public final String getShapeId()
	{

		return this.shapeId;
	}

	public final void setShapeId(String value)
	{

		this.shapeId = value;
	}

	
	public final long getGroupId()
	{

		return this.groupId;
	}

	/**
	 * Stored as given, without the 32-bit mask that parsing applies.
	 */
	public final void setGroupId(long value)
	{

		this.groupId = value;
	}

	
	public final boolean getUiExpand()
	{

		return this.uiExpand;
	}

	public final void setUiExpand(boolean value)
	{

		this.uiExpand = value;
	}

	public final int getBuild()
	{

		return this.build;
	}

	public final void setBuild(int value)
	{

		this.build = value;
	}

	
	public final long getBuildLevel()
	{

		return this.buildLevel;
	}

	public final void setBuildLevel(long value)
	{

		this.buildLevel = value;
	}

	
	public final boolean getAnimateBackground()
	{

		return this.animateBackground;
	}

	public final void setAnimateBackground(boolean value)
	{

		this.animateBackground = value;
	}

	
	public final boolean getAutoUpdateAnimBackground()
	{

		return this.autoUpdateAnimBackground;
	}

	
	public final boolean getReverse()
	{

		return this.reverse;
	}

	public final void setReverse(boolean value)
	{

		this.reverse = value;
	}

	
	public final String getAdvanceAuto()
	{

		return this.advanceAuto;
	}

	public final void setAdvanceAuto(String value)
	{

		this.advanceAuto = value;
	}
}
