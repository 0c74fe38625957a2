/*
 * Writes the document descriptor, an XML description of locales, tooltip bundles, viewer settings,
 * images and per-page hyperlinks. The XML is stored in a block together with its own id, followed
 * by blocks that register that id under the name DocumentDescriptor. write builds the XML in
 * memory through buildDescriptorXml and its helpers, then passes the same id to
 * writeDescriptorEntry so the two parts stay linked.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.encoding.MutableBool;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class DocumentDescriptorWriter extends ElementWriter {
	public DocumentDescriptorWriter(DocumentContext context) {
		super(context);
	}

	/**
	 * Takes a fresh id from the shared counter. The block opened by beginBlock holds that id, a
	 * zero int and the XML bytes, and endBlock closes it with tag 87.
	 */
	public final void write() {
		short id = getContext().nextId();

        LengthPrefixWriter pendingBlock = new LengthPrefixWriter(this.getContext());
        pendingBlock.beginBlock();
        getWriter().writeShort(id);
        getWriter().writeInt(0);
        getWriter().writeBytes(buildDescriptorXml());
        pendingBlock.endBlock(87);

        writeDescriptorEntry(id);
	}

	/**
	 * Builds the XML into a memory stream and returns its bytes; the stream is disposed on every
	 * path, including exceptions.
	 */
	private byte[] buildDescriptorXml() {
		com.aspose.slides.internal.io2.MemoryStream stream = new com.aspose.slides.internal.io2.MemoryStream();
		try {
			boolean flag = false;

			com.aspose.slides.internal.text.XmlWriterWrapper writer = new com.aspose.slides.internal.text.XmlWriterWrapper(
					stream, new MutableBool(flag), false);


            writer.startElement("document");
            writer.startElement("locales");
            writer.startElement("locale");
            writer.writeAttribute("name", "en_US");
            // The font attribute is the default font's full name plus "_AW", so the context's
            // default font must already be set, as initFonts does.
            writer.writeAttribute("font",
					StringHelper.concat4(
							getContext().getDefaultFont().getFullName(), "_AW"));

            // Each of the five option maps becomes a bundle with the given name; entries with
            // empty tips are dropped inside writeBundle.
            writeBundle(writer, "topPane", getContext().getDocumentModel().getToolbarItems());
            writeBundle(writer, "leftPane", getContext().getDocumentModel().getSidebarItems());
            writeBundle(writer, "bottomPane", getContext().getDocumentModel().getSizeMap());
            writeBundle(writer, "readModePane", getContext().getDocumentModel().getReadModeItems());
            writeBundle(writer, "dialogs", getContext().getDocumentModel().getWidthMap());

            // Closes locale and then locales, leaving the document element open for config, images
            // and pages.
            writer.endElement();
            writer.endElement();

            writeConfig(writer);
            getContext().getImageTable().writeXml(writer);
            // Writes one page element per registered page, in registration order, with its width,
            // height and hyperlinks.
            for (int i = 0; i < getContext().getPages().size(); i++) {
                DocumentWriter page = getContext().getPages().get_Item(i);
                writer.startElement("page");
                writer.writeAttribute("width", XmlValueConverter.intToString(page.getWidth()));
                writer.writeAttribute("height", XmlValueConverter.intToString(page.getHeight()));

                Iterator pageEntry = page.getFontTable().iterator();
                try {
                    while (pageEntry.hasNext()) {
                        KeyValuePair font = (KeyValuePair) pageEntry.next();
                        com.aspose.slides.internal.elements.ElementKey key = (com.aspose.slides.internal.elements.ElementKey) font.getValue();
                        // For a prefixed key, the name with '#' trimmed is the destination name,
                        // so "#intro" looks up "intro". Unprefixed keys get an empty name and are
                        // always written.
                        String name = key.hasPrefix() && key.getName() != null
                                ? StringHelper.trimChars(key.getName(), '#') : StringHelper.EMPTY;
                        // Local links are written only when their destination is known.
                        if (!key.hasPrefix() || getContext().getNamedDestinations().containsKey(name)) {
                            writer.startElement("hyperlink");
                            writer.writeAttribute("id", XmlValueConverter.shortToString((Short) font.getKey()));
                            writer.writeAttribute("islocal", XmlValueConverter.booleanToString(key.hasPrefix()));
                            // Local links write the mapped destination as text; other links write
                            // the key's name unchanged.
                            writer.getWriter().writeString(key.hasPrefix()
                                    ? getContext().getNamedDestinations().get_Item(name).toString()
                                    : key.getName());
                            writer.endElement();
                        }
                    }
                } finally {
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(pageEntry, IDisposable.class)) {
                        ((IDisposable) pageEntry).dispose();
                    }
                }
                writer.endElement();
            }
            writer.endDocument();
            return com.aspose.slides.internal.binary.StreamUtils.readAllBytes(stream);
		} finally {
			if (stream != null)
				stream.dispose();
		}
	}

	/**
	 * Writes every viewer switch and both integer settings as overridable params, then the
	 * optional logo entries.
	 */
	private void writeConfig(com.aspose.slides.internal.text.XmlWriterWrapper writer) {
        writer.startElement("config");
        writeParam(writer, "showFullScreen", XmlValueConverter.booleanToString(getContext().getDocumentModel().isShowFullScreen()), true);
        writeParam(writer, "showPageStepper", XmlValueConverter.booleanToString(getContext().getDocumentModel().isShowPageStepper()), true);
        writeParam(writer, "showSearch", XmlValueConverter.booleanToString(getContext().getDocumentModel().isShowSearch()), true);
        writeParam(writer, "showTopPane", XmlValueConverter.booleanToString(getContext().getDocumentModel().isShowTopPane()), true);
        writeParam(writer, "showBottomPane", XmlValueConverter.booleanToString(getContext().getDocumentModel().isShowBottomPane()), true);
        writeParam(writer, "showLeftPane", XmlValueConverter.booleanToString(getContext().getDocumentModel().isShowLeftPane()), true);
        writeParam(writer, "startOpenLeftPane", XmlValueConverter.booleanToString(getContext().getDocumentModel().isStartExpanded()), true);
        writeParam(writer, "allowReadMode", XmlValueConverter.booleanToString(getContext().getDocumentModel().isAllowReadMode()), true);
        writeParam(writer, "enableContextMenu", XmlValueConverter.booleanToString(getContext().getDocumentModel().isEnableContextMenu()), true);
        writeParam(writer,"controlFlags", XmlValueConverter.intToString(getContext().getDocumentModel().getControlFlags()), true);
        writeParam(writer,"leftPaneTabs", XmlValueConverter.intToString(getContext().getDocumentModel().getLeftPaneTabs()), true);
        // The logo image bytes are embedded as Base64 and marked not overridable; with no data the
        // param is left out.
        if (getContext().getDocumentModel().getData() != null) {
            writeParam(writer, "logoImage",
                    com.aspose.slides.ms.System.ByteBoxing.toBase64String(getContext().getDocumentModel().getData()),
                    false);
        }
        // The logo link comes from the title option and is written only when that string is not
        // empty.
        if (com.aspose.slides.internal.binary.StreamUtils.isNotEmpty(getContext().getDocumentModel().getTitle())) {
            writeParam(writer, "logoLink", getContext().getDocumentModel().getTitle(), true);
        }
        writer.endElement();
	}

	/**
	 * Each param is a param element with name and allowOverride attributes and the value as its
	 * text.
	 */
	private static void writeParam(com.aspose.slides.internal.text.XmlWriterWrapper writer, String name,
			String value, boolean allowOverride) {
        writer.startElement("param");
        writer.writeAttribute("name", name);
        writer.writeAttribute("allowOverride", XmlValueConverter.booleanToString(allowOverride));
        writer.getWriter().writeString(value);
        writer.endElement();
	}

	/**
	 * Writes one bundle element with one item per entry: the key becomes the item id and the value
	 * its tip. An entry whose value is empty leaves no item.
	 */
	private static void writeBundle(com.aspose.slides.internal.text.XmlWriterWrapper writer, String name,
			Dictionary<String, String> tips) {
        writer.startElement("bundle");
        writer.writeAttribute("name", name);
        Iterator<KeyValuePair<String, String>> entryIterator = tips.iterator();
        try {
            while (entryIterator.hasNext()) {
                KeyValuePair<String, String> font = entryIterator.next();
                String key = font.getKey();
                String value = font.getValue();
                if (com.aspose.slides.internal.binary.StreamUtils.isNotEmpty(value)) {
                    writer.startElement("item");
                    writer.writeAttribute("id", key);
                    writer.writeAttribute("tip", value);
                    writer.endElement();
                }
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(entryIterator, IDisposable.class)) {
                ((IDisposable) entryIterator).dispose();
            }
        }
        writer.endElement();
	}

	/**
	 * Tag 82 holds the int 1, the name and the descriptor's resource bytes. Tag 76 holds the short
	 * 1, the descriptor id and the same name, which ties the id written by write to that name.
	 */
	private void writeDescriptorEntry(short id) {
		String description = "DocumentDescriptor";

        LengthPrefixWriter pendingBlock = new LengthPrefixWriter(this.getContext());
        pendingBlock.beginBlock();
        getWriter().writeInt(1);
        getWriter().writeString(description);
        getWriter().writeBytes(ViewerResources.getDocumentDescriptorAbcData());
        pendingBlock.endBlock(82);

        pendingBlock.beginBlock();
        getWriter().writeShort((short) 1);
        getWriter().writeShort(id);
        getWriter().writeString(description);
        pendingBlock.endBlock(76);
	}
}
