/*
 * Models a list style: a name, an optional display name, a consecutive-numbering flag and an
 * ordered list of per-level styles of three kinds (number, bullet, image). Each level style is
 * kept in a NamedValue whose name is its element name, and that name picks the concrete type when
 * the entry is written back or created through the factory. Parsing adds entries in document
 * order, skips unknown children and ignores text. writeElement emits the entries in that same
 * order after the attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class ListStyle extends ElementBase3 {
	private String styleName;

	private String displayName;

	private boolean consecutiveNumbering;

	// number, bullet and image level styles, each stored with its element name
	private List<NamedValue> levelStyles;

	/**
	 * Exposed by getLevelStyleFactory; its create(name) goes through addLevelStyle, so new entries
	 * land in levelStyles.
	 */
	private NamedValue.Factory levelStyleFactory;

	// child element and attribute names, looked up by index
	private static final AttributeNameTable LEVEL_STYLE_NAMES = new AttributeNameTable("list-level-style-number",
			"list-level-style-bullet", "list-level-style-image", "style:name", "style:display-name",
			"text:consecutive-numbering");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();

		parseAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName))) {
			skipped = false;

			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (LEVEL_STYLE_NAMES.indexOf(reader.getName())) {
				case 0: {
					ListLevelStyleNumber numberStyle = new ListLevelStyleNumber(reader);
					// Entries keep document order, which writeElement reproduces.
					levelStyles.addItem(new NamedValue("list-level-style-number", numberStyle));
					break;
				}
				case 1: {
					OdfListLevelStyleBullet bulletStyle = new OdfListLevelStyleBullet(reader);
					levelStyles.addItem(new NamedValue("list-level-style-bullet", bulletStyle));
					break;
				}
				case 2: {
					OdfListLevelStyleImage imageStyle = new OdfListLevelStyleImage(reader);
					levelStyles.addItem(new NamedValue("list-level-style-image", imageStyle));
					break;
				}
				default: {
					reader.skip();
					skipped = true;
					break;
				}
				}

				continue;
			}

		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean mapped = true;
			switch (LEVEL_STYLE_NAMES.indexOf(reader.getLocalName())) {
			case 3: {
				styleName = reader.getValue();
				break;
			}
			case 4: {
				displayName = reader.getValue();
				break;
			}
			case 5: {
				// Result of parseBoolean; false is also the reset default, and only true is
				// written back.
				consecutiveNumbering = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
			default: {
				mapped = false;
				break;
			}
			}

			if (!mapped) {
				switch (LEVEL_STYLE_NAMES.indexOf(qualifiedName(reader))) {

				case 3: {
					styleName = reader.getValue();
					continue;
				}
				case 4: {
					displayName = reader.getValue();
					continue;
				}
				case 5: {
					consecutiveNumbering = XmlValueConverter.parseBoolean(reader.getValue());
					continue;
				}

				}
			}
		}

		reader.moveToElement();
	}

	public ListStyle(XmlReader reader) {
		parseFrom(reader);
	}

	public ListStyle() {
		initDefaults();
	}

	@Override
	protected void reset() {
		consecutiveNumbering = false;
		// parseElement and addLevelStyle both append to this list, so it must exist before either
		// of them runs.
		levelStyles = new List<NamedValue>();
	}

	@Override
	protected void initDelegates() {
		levelStyleFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListStyleElementData.AddLevelStylesInternal(System.String)";
			}

			@Override
			public NamedValue create(String name) {
				return addLevelStyle(name);
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);

		// Always written, even when no style:name attribute was read.
		writer.writeUriAttribute("style:name", styleName);

		if (displayName != null)
			writer.writeUriAttribute("style:display-name", displayName);
		// Only true is emitted, so a false value produces no attribute.
		if (consecutiveNumbering)
			writer.writeUriAttribute("text:consecutive-numbering", consecutiveNumbering ? "true" : "false");

		Iterator iterator = levelStyles.iterator();
		try {
			while (iterator.hasNext()) {
				NamedValue item = (NamedValue) iterator.next();
				// The stored name selects the cast; an entry whose name is none of the three level
				// element names is passed over without output.
				switch (LEVEL_STYLE_NAMES.indexOf(item.getName())) {
				case 0: {
					((ListLevelStyleNumber) item.getValue()).writeElement("text", writer, item.getName());
					continue;
				}
				case 1: {
					((OdfListLevelStyleBullet) item.getValue()).writeElement("text", writer, item.getName());
					continue;
				}
				case 2: {
					((OdfListLevelStyleImage) item.getValue()).writeElement("text", writer, item.getName());
					continue;
				}
				}
			}
		} finally {
			// release the iterator when it is disposable
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	public final NamedValue.Factory getLevelStyleFactory() {
		return levelStyleFactory;
	}

	private NamedValue addLevelStyle(String name) {
		NamedValue element;

		// Only table positions 0 to 2 are accepted; the attribute names at positions 3 to 5, such
		// as style:name, fall to the throw just like unknown names.
		switch (LEVEL_STYLE_NAMES.indexOf(name)) {
		case 0: {
			element = new NamedValue("list-level-style-number", new ListLevelStyleNumber());
			break;
		}
		case 1: {
			element = new NamedValue("list-level-style-bullet", new OdfListLevelStyleBullet());
			break;
		}
		case 2: {
			element = new NamedValue("list-level-style-image", new OdfListLevelStyleImage());
			break;
		}
		default: {
			throw new com.aspose.slides.exceptions.Exception(
					com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", name));
		}
		}

		// Appended at the end, so a level style created here is written after all parsed ones.
		levelStyles.addItem(element);
		return element;
	}

	public final String getStyleName() {
		return styleName;
	}

	public final void setStyleName(String value) {
		styleName = value;
	}

	public final NamedValue[] getLevelStyles() {
		// Returns the entries as an array in stored order.
		return levelStyles.toArray(new NamedValue[0]);
	}
}
