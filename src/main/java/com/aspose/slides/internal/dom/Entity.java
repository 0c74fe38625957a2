package com.aspose.slides.internal.dom;

/**
 * An entity declared in the document type (type 6): its identifiers and, for an unparsed
 * entity, its notation. The encodings and version are those of an external parsed entity.
 */
public class Entity extends ElementContext
{
	private final String name;
	private final String publicId;
	private final String systemId;
	private final String notationName;
	private String inputEncoding;
	private String xmlEncoding;
	private String xmlVersion;

	public Entity(String name, String publicId, String systemId, String notationName, XmlDocument2 document)
	{
		super(document);
		this.name = name;
		this.publicId = publicId;
		this.systemId = systemId;
		this.notationName = notationName;
	}

	@Override
	public String getNodeName()
	{
		return name;
	}

	@Override
	public byte getNodeType()
	{
		return 6;
	}

	public final String getPublicId()
	{
		return publicId;
	}

	@Override
	public final String getSystemId()
	{
		return systemId;
	}

	/**
	 * The notation of an unparsed entity; null for a parsed one.
	 */
	public final String getNotationName()
	{
		return notationName;
	}

	public final String getInputEncoding()
	{
		return inputEncoding;
	}

	public final void setInputEncoding(String value)
	{
		inputEncoding = value;
	}

	public final String getXmlEncoding()
	{
		return xmlEncoding;
	}

	public final void setXmlEncoding(String value)
	{
		xmlEncoding = value;
	}

	public final String getXmlVersion()
	{
		return xmlVersion;
	}

	public final void setXmlVersion(String value)
	{
		xmlVersion = value;
	}

	@Override
	public ElementContext cloneNode(boolean deep)
	{
		Entity clone = new Entity(name, publicId, systemId, notationName, asXmlDocument());
		clone.inputEncoding = inputEncoding;
		clone.xmlEncoding = xmlEncoding;
		clone.xmlVersion = xmlVersion;
		return clone;
	}
}
