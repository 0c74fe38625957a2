package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * a:font of a theme font collection: the typeface to use for one script. The script is the name
 * and the typeface its substitute. The element has no children.
 */
public class SupplementalFont extends ElementBase3
{
	public static abstract class SupplementalFontFactory extends Delegate
	{
		public abstract SupplementalFont create();
	}

	public static abstract class SupplementalFontAppender extends Delegate
	{
	}

	private String name;
	private String substitute;

	public SupplementalFont(XmlReader reader)
	{
		parseFrom(reader);
	}

	public SupplementalFont()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (StringHelper.equalsOrdinal(reader.getLocalName(), "script"))
				name = reader.getValue();
			else if (StringHelper.equalsOrdinal(reader.getLocalName(), "typeface"))
				substitute = reader.getValue();
		}
		reader.moveToElement();
		if (!reader.isEmptyElement())
			reader.skip();
	}

	@Override
	protected void reset()
	{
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
	 * Both attributes are required, so both are always written.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		writer.writeUriAttribute("script", name);
		writer.writeUriAttribute("typeface", substitute);
		writer.writeEndElement();
	}

	public final String getName() { return name; }
	public final void setName(String value) { name = value; }
	public final String getSubstitute() { return substitute; }
	public final void setSubstitute(String value) { substitute = value; }
}
