/*
 * Holds a build target made of a shape id, group id, expand flag and build type, all taken from
 * attributes. parseElement reads them through readAttributes and then skips every child element,
 * because its switch has only a default branch. reset sets uiExpand to false and build to WHOLE.
 * writeElement writes spid and grpId on every call and the other two attributes only when they
 * differ from those defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 Build element with shape id, group id, expand flag and build type.
*/
public class ShapeTimingTarget extends ElementBase3
{
	/**
	 Shape Identifier
	*/
	private String shapeId;
	/**
	 * Unsigned 32-bit group id kept in a long; parsing masks to the low 32 bits, so "-2" becomes
	 * 4294967294.
	 */
	private long groupId;
	private boolean uiExpand;
	/**
	 * Code produced by DiagramAlgorithmNames.parse from the bld attribute and compared with WHOLE
	 * on write.
	 */
	private int build;
	public static final int WHOLE;

	@Override
	protected void parseElement(XmlReader reader) {
		String name = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipAdvance = false;
		while (skipAdvance && !reader.isEof() || reader.read())
		{
			skipAdvance = false;

			// node type 15: end element, 1: element
			if (reader.getNodeType() != XmlReader.END_ELEMENT
					|| !StringHelper.equalsOrdinal(reader.getLocalName(), name)) {
				if (reader.getNodeType() != XmlReader.ELEMENT) {
					continue;
				}

				// No child element is recognized, so each child subtree is skipped, and
				// skipAdvance keeps the following node from being read past.
				switch (attributeNames.find(reader.getLocalName()))
				{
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
				case 0:
					this.shapeId = reader.getValue();
					break;

				case 1:
					this.groupId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
					break;

				case 2:
					this.uiExpand = XmlValueConverter.parseBoolean(reader.getValue());
					break;

				case 3:
					this.build = DiagramAlgorithmNames.parse(reader.getValue());
					break;

				default:
					isK = false;
					break;
			}

			if(isK){
				continue;
			}

			// Fallback lookup by qualified name when the local name matched nothing.
			switch (attributeNames.find(qualifiedName(reader)))
			{
				case 0:
					this.shapeId = reader.getValue();
					break;

				case 1:
					this.groupId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
					break;

				case 2:
					this.uiExpand = XmlValueConverter.parseBoolean(reader.getValue());
					break;

				case 3:
					this.build = DiagramAlgorithmNames.parse(reader.getValue());
					break;
			}
		}

		// Returns the reader to the element so parseElement continues from the element node.
		reader.moveToElement();
	}

	private static final AttributeNameTable attributeNames;

	static
	{
		// Indexes 0 to 3 match the case labels in readAttributes. WHOLE is assigned here, before
		// any instance uses it in reset.
		attributeNames = new AttributeNameTable("spid", "grpId", "uiExpand", "bld");
		WHOLE = DiagramAlgorithmNames.parse("whole");
	}

	
	public ShapeTimingTarget(XmlReader reader)
	{
		parseFrom(reader);
	}

	
	public ShapeTimingTarget()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		this.uiExpand = false;
		this.build = WHOLE;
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
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeUriAttribute("spid", this.shapeId);
		writer.writeUriAttribute("grpId", XmlValueConverter.uintToString(this.groupId));
		if (this.uiExpand)
		{
			// Reached only when uiExpand is true, so the value written is 1.
			writer.writeUriAttribute("uiExpand", this.uiExpand ?"1":"0");
		}
		// The default whole build is omitted; any other code is turned back into a name by
		// DiagramAlgorithmNames.format.
		if (this.build != WHOLE)
		{
			writer.writeUriAttribute("bld", DiagramAlgorithmNames.format(this.build));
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

	public final int getBuild()
	{

		return this.build;
	}

	public final void setBuild(int value)
	{

		this.build = value;
	}
}
