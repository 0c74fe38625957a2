/*
 * Holds a processing instruction's fixed target and its editable data, reports node type 7 with
 * the target as name and the data as value, and writes both back as markup.
 */
package com.aspose.slides.ms.System.Xml;

/**
 * A processing instruction: a target and its data.
 */
public class XmlProcessingInstruction extends XmlNode {
	private final String target;
	private String data;

	protected XmlProcessingInstruction(String target, String data, XmlDocument doc) {
		super(doc, false);
		this.target = target;
		// Null data is stored as "", so writeTo can call data.length() safely.
		this.data = data == null ? "" : data;
	}

	@Override
	public int getNodeType() {
		return XmlReader.PROCESSING_INSTRUCTION;
	}

	@Override
	public String getName() {
		return target;
	}

	public String getTarget() {
		return target;
	}

	public String getData() {
		return data;
	}

	public void setData(String value) {
		data = value == null ? "" : value;
	}

	@Override
	String nodeValue() {
		return getValue();
	}

	public String getValue() {
		return data;
	}

	public void setValue(String value) {
		setData(value);
	}

	@Override
	public void writeTo(XmlWriter writer) {
		// The space appears only before data: target "app" with data "x=1" gives "<?app x=1?>",
		// with empty data "<?app?>".
		writer.writeRaw("<?" + target + (data.length() > 0 ? " " + data : "") + "?>");
	}
}
