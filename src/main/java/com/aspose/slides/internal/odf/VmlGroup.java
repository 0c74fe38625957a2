package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The VML element v:group: shapes in their own coordinate space (coordorigin, coordsize), with the
 * attributes of a v:shape. Legacy diagrams are groups holding an o:diagram child.
 */
public class VmlGroup extends VmlShape
{
	/**
	 * ST_EditAs values; getEditAs gives the 1-based position, 0 when absent.
	 */
	private static final AttributeNameTable editAsNames = new AttributeNameTable(
		"canvas", "orgchart", "radial", "cycle", "stacked", "venn", "bullseye");

	public VmlGroup(XmlReader reader)
	{
		super(reader);
	}

	public VmlGroup()
	{
		super();
	}

	/**
	 * 0 when editas is absent or unknown, else 1 canvas, 2 orgchart, 3 radial, 4 cycle, 5 stacked,
	 * 6 venn, 7 bullseye.
	 */
	public final int getEditAs()
	{
		String value = getAttribute("editas");
		return value == null ? 0 : editAsNames.indexOf(value) + 1;
	}

	/**
	 * The diagram layout (o:dgmlayout) of a legacy diagram group.
	 */
	public final void setDiagramLayout(int value)
	{
		setIntAttribute("o:dgmlayout", value);
	}

	public final int getDiagramLayout()
	{
		return getIntAttribute("o:dgmlayout");
	}

	/**
	 * The children in document order.
	 */
	public final NamedValue[] getEntries()
	{
		return getChildren();
	}
}
