/*
 * Holds the notes-configuration settings: note class, style and master-page names, numbering
 * format, restart and position, plus an ordered list of forward and backward continuation notices.
 * readXml parses the attributes into fields, then turns each note-continuation-notice child into a
 * NamedValue in continuationNotices and skips all other children. writeTo writes the attributes
 * back, leaving out those still at their reset sentinel or null. It then writes the notices in
 * their stored order under the "text" prefix. createChild, reached through childFactory, is
 * another way to append an empty notice to the same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class NotesConfigurationElement extends OdfElementBase
{
	private int noteClass;
	private String citationStyleName;
	private String citationBodyStyleName;
	private String defaultStyleName;
	private String masterPageName;
	/**
	 * Unsigned 32-bit value kept in a long. 0xFFFFFFFF is the "not set" sentinel that reset
	 * assigns and writeTo tests for.
	 */
	private long startValue;
	private String numPrefix;
	private String numSuffix;
	private String numFormat;
	/**
	 * -1 means absent; 1 is written as "true", anything else as "false".
	 */
	private byte numLetterSync;
	private int startNumberingAt;
	private int footnotesPosition;
	/**
	 * Holds notices in document order, tagged by element name, so forward and backward notices can
	 * interleave and round-trip as read.
	 */
	private List<NamedValue> continuationNotices;
	/**
	 * Delegate wrapper around createChild. Each call it makes appends a new empty notice to
	 * continuationNotices.
	 */
	private NamedValue.Factory childFactory;

	private static final AttributeNameTable childNames;

	static /* constructor */
	{
		// One table serves two lookups: indices 0 and 1 match child local names in readXml and
		// writeTo, and indices 2 to 13 match attribute names in parseAttributes.
		childNames = new AttributeNameTable("note-continuation-notice-forward", "note-continuation-notice-backward", "text:note-class", "text:citation-style-name", "text:citation-body-style-name", "text:default-style-name", "text:master-page-name", "text:start-value", "style:num-prefix", "style:num-suffix", "style:num-format", "style:num-letter-sync", "text:start-numbering-at", "text:footnotes-position");
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		String startElementName = reader.getLocalName();
		parseAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean nonRecursive = false;
		// node type 15 closes the element, node type 1 opens a child element
		while ((nonRecursive && !reader.isEof() || reader.read()) &&
			(reader.getNodeType() != XmlReader.END_ELEMENT ||
				!StringHelper.areEqual(reader.getLocalName(), startElementName)))
		{
			nonRecursive = false;

			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;

			switch (childNames.indexOf(reader.getLocalName()))
			{
				// Index 0 is the forward notice and index 1 the backward one. The two branches
				// differ only in the name stored.
				case 0:
					{
						// An empty notice keeps empty text; otherwise steps into the notice and keeps
						// the value of the node right after its start tag.
						String continuationNotice = StringHelper.EMPTY;
						if (!reader.isEmptyElement() && reader.read())
							continuationNotice = reader.getValue();
						continuationNotices.addItem(new NamedValue("note-continuation-notice-forward", continuationNotice));
						continue;
					}
					
				case 1:
					{
						String continuationNotice = StringHelper.EMPTY;
						if (!reader.isEmptyElement() && reader.read())
							continuationNotice = reader.getValue();
						continuationNotices.addItem(new NamedValue("note-continuation-notice-backward", continuationNotice));
						continue;
					}
					
					default:
						reader.skip();
						// After skip the reader already sits on the next node, so this flag stops
						// the loop condition from calling read again.
						nonRecursive = true;
						break;
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean done = true;
			switch (childNames.indexOf(reader.getName()))
			{
				case 2:
					noteClass = NoteClassCodec.parse(reader.getValue());
					break;

				case 3:
					citationStyleName = reader.getValue();
					break;

				case 4:
					citationBodyStyleName = reader.getValue();
					break;

				case 5:
					defaultStyleName = reader.getValue();
					break;

				case 6:
					masterPageName = reader.getValue();
					break;

				case 7:
					// Masks to the low 32 bits. For example, "7" stays 7, while "-1" becomes
					// 4294967295, which equals the unset sentinel, so writeTo then omits the
					// attribute.
					startValue = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
					break;

				case 8:
					numPrefix = reader.getValue();
					break;

				case 9:
					numSuffix = reader.getValue();
					break;

				case 10:
					numFormat = reader.getValue();
					break;

				case 11:
					numLetterSync = parseTriState(reader.getValue());
					break;

				case 12:
					startNumberingAt = StartNumberingAtConverter.parse(reader.getValue());
					break;

				case 13:
					footnotesPosition = FootnotesPositionConverter.parse(reader.getValue());
					break;

				default:
					done = false;
					break;
			}
			if (!done)
			{
				// Fallback lookup with the name from qualifiedName, reached only when the raw name
				// matched none of the cases above. Its cases repeat the first switch so either
				// spelling sets the same field.
				switch (childNames.indexOf(qualifiedName(reader)))
				{
					case 2:
						noteClass = NoteClassCodec.parse(reader.getValue());
						break;

					case 3:
						citationStyleName = reader.getValue();
						break;

					case 4:
						citationBodyStyleName = reader.getValue();
						break;

					case 5:
						defaultStyleName = reader.getValue();
						break;

					case 6:
						masterPageName = reader.getValue();
						break;

					case 7:
						startValue = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;

					case 8:
						numPrefix = reader.getValue();
						break;

					case 9:
						numSuffix = reader.getValue();
						break;

					case 10:
						numFormat = reader.getValue();
						break;

					case 11:
						numLetterSync = parseTriState(reader.getValue());
						break;

					case 12:
						startNumberingAt = StartNumberingAtConverter.parse(reader.getValue());
						break;

					case 13:
						footnotesPosition = FootnotesPositionConverter.parse(reader.getValue());
						break;
				}
			}
		}
		// Returns the reader to the element node after the attributes so readXml can test
		// isEmptyElement and read its children.
		reader.moveToElement();
	}

	/* Construct from XML */
	public NotesConfigurationElement(XmlReader reader)
	{
		load(reader);
	}
	
	/* Construct empty */
	public NotesConfigurationElement()
	{
		initialize();
	}

	@Override
	protected void reset()
	{
		noteClass = 0;
		// Sentinels for "absent": the all-ones start value and a -1 flag. The list is recreated
		// here, so every reset discards earlier notices.
		startValue = 0xFFFFFFFFL;
		numLetterSync = -1;
		startNumberingAt = 0;
		footnotesPosition = 0;
		continuationNotices = new List<NamedValue>();
	}

	@Override
	protected void initFactory()
	{
		childFactory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextNotesConfigurationContentElementData.AddContinuationNoticesInternal(System.String)";
			}
			@Override
			public NamedValue create(String elementName) {
				return createChild(elementName);
			}
		};
	}

	@Override
	protected void initChildren()
	{
	}

	@Override
	public void writeTo(String tagName,	UriMappingWriter writer, String aliasUri)
	{
		writer.writeStartElement(tagName, aliasUri, null);
		// Written unconditionally, even when noteClass still holds its reset value 0.
		writer.writeUriAttribute("text:note-class", NoteClassCodec.format(noteClass));
		if (citationStyleName != null)
			writer.writeUriAttribute("text:citation-style-name", citationStyleName);
		if (citationBodyStyleName != null)
			writer.writeUriAttribute("text:citation-body-style-name", citationBodyStyleName);
		if (defaultStyleName != null)
			writer.writeUriAttribute("text:default-style-name", defaultStyleName);
		if (masterPageName != null)
			writer.writeUriAttribute("text:master-page-name", masterPageName);
		// Same mask as on parse, so only the low 32 bits decide. A stored 0xFFFFFFFF means the
		// attribute is not written.
		if ((startValue & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("text:start-value", XmlValueConverter.uintToString(startValue));
		if (numPrefix != null)
			writer.writeUriAttribute("style:num-prefix", numPrefix);
		if (numSuffix != null)
			writer.writeUriAttribute("style:num-suffix", numSuffix);
		if (numFormat != null)
			writer.writeUriAttribute("style:num-format", numFormat);
		if (numLetterSync != -1)
			writer.writeUriAttribute("style:num-letter-sync", (numLetterSync == 1) ?"true":"false");
		if (startNumberingAt != 0)
			writer.writeUriAttribute("text:start-numbering-at", StartNumberingAtConverter.format(startNumberingAt));
		if (footnotesPosition != 0)
			writer.writeUriAttribute("text:footnotes-position", FootnotesPositionConverter.format(footnotesPosition));
		Iterator iterator = continuationNotices.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue each0 = (NamedValue)iterator.next();
				// Entries are written in list order. An entry whose name is neither notice name
				// matches no case and is not written.
				switch (childNames.indexOf(each0.getName()))
				{
					case 0:
						writeTextElement("text", writer, "note-continuation-notice-forward", (String)each0.getValue(), false);
						break;

					case 1:
						writeTextElement("text", writer, "note-continuation-notice-backward", (String)each0.getValue(), false);
						break;
				}
			}
		}
		finally
		{
			// Releases the iterator in finally when it is disposable, whether or not writing
			// threw.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		writer.writeEndElement();
	}

	/**
	 * Builds an empty forward or backward notice and appends it to continuationNotices before
	 * returning it, so the caller fills in an entry that is already in place. Any other name
	 * throws, and nothing is added.
	 */
	private NamedValue createChild(String elementName)
	{
		NamedValue val;
		switch (childNames.indexOf(elementName))
		{
			case 0:
				val = new NamedValue("note-continuation-notice-forward", StringHelper.EMPTY);
				break;
			case 1:
				val = new NamedValue("note-continuation-notice-backward", StringHelper.EMPTY);
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", elementName));
		}

		continuationNotices.addItem(val);
		return val;
	}


}
