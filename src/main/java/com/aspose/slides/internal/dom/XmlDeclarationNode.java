/*
 * Represents the XML declaration (node type 13), with version, encoding and standalone values. The
 * version and standalone setters turn null into an empty string, and standalone accepts only
 * empty, yes or no, throwing ArgumentException for anything else. The constructor sets version,
 * then standalone, then encoding, so an invalid standalone fails before the encoding is stored.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.StringHelper;

public class XmlDeclarationNode extends ElementContext
{
	public final String getVersion()
	{
		return this.version;
	}
	public final void setVersion(String value)
	{
		if (value == null)
		{
			this.version = StringHelper.EMPTY;
		}
		else
		{
			this.version = value;
		}
	}
	private String version;

	public XmlDeclarationNode(String encoding, String version, String standalone, XmlDocument2 doc)
	{
		super(doc);
		this.setVersion(version);
		this.setStandalone(standalone);
		this.setEncoding(encoding);
	}

	@Override
	public ElementContext cloneNode(boolean deep)
	{
		// Goes back through the owner's factory, so the standalone value is checked again.
		return this.asXmlDocument().createXmlDeclaration(this.getEncoding(), this.getVersion(), this.getStandalone());
	}

	@Override
	public String getNamespace()
	{
		// The namespace is reported as the node name, the literal xml.
		return this.getNodeName();
	}

	@Override
	public String getNodeName()
	{
		return "xml";
	}

	@Override
	public byte getNodeType()
	{
		return 13;
	}

	public final String getStandalone()
	{
		return standalone;
	}
	public final void setStandalone(String value)
	{
		if (value == null)
		{
			standalone = StringHelper.EMPTY;
		}
		else
		{
			if (value.length() != 0 && !("yes".equals(value)) && !("no".equals(value)))
			{
				throw new ArgumentException();
			}
			else
			{
				standalone = value;
			}
		}
	}
	private String standalone;

	public final String getEncoding()
	{
		return encoding;
	}
	public final void setEncoding(String value)
	{
		encoding = value;
	}
	private String encoding;
}
