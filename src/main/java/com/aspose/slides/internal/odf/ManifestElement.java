/*
 * Models the root manifest element: an ordered list of file-entry children and no attributes of
 * its own. Parsing appends each file-entry child in document order and skips anything else.
 * Writing emits the root under the "manifest" prefix with the manifest namespace URN, then every
 * entry in list order. Entries can also be added in code through two delegates, one that creates
 * an empty entry and one that appends a given entry.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ManifestElement extends ElementBase3 {
	private List<FileEntryElement> fileEntries;
	private FileEntryElement.FileEntryProvider fileEntryProvider;
	private FileEntryElement.FileEntryAppender fileEntryAppender;

	/**
	 * There is a single child name, so index 0 is the file-entry local name.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("file-entry");

	@Override
	protected void parseElement(XmlReader xtr) {
		String endName = xtr.getLocalName();
		readAttributes(xtr);

		if (xtr.isEmptyElement()) {
			return;
		}

		boolean dontRead = false;

		// after a skip the reader already stands on the next node
		while ((dontRead && !xtr.isEof()) || xtr.read()) {
			dontRead = false;

			// 1 = element node
			if (xtr.getNodeType() == XmlReader.ELEMENT) {
				switch (attributeNames.indexOf(xtr.getLocalName())) {
					case 0:
						FileEntryElement fileEntry = new FileEntryElement(xtr);
						// Entries are appended, never replaced, so entries that repeat the same
						// full path are all kept.
						fileEntries.addItem(fileEntry);
						break;

					default:
						xtr.skip();
						dontRead = true;
						break;
				}
			} else {
				// 15 = end element node
				if ((xtr.getNodeType() == XmlReader.END_ELEMENT) && (StringHelper.areEqual(xtr.getLocalName(), endName))) {
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader xtr) {
	}

	public ManifestElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// The list is created only here, so parseElement and both add methods rely on reset having
		// run first; calling reset again drops every entry.
		fileEntries = new List<FileEntryElement>();
	}

	@Override
	protected void initDelegates() {
		this.fileEntryProvider = new FileEntryElement.FileEntryProvider() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_ManifestElementData.AddFileEntryInternal()";
			}

			@Override
			public FileEntryElement getFileEntry() {
				return addFileEntry();
			}
		};

		this.fileEntryAppender = new FileEntryElement.FileEntryAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_ManifestElementData.AppendFileEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_FileEntryElementData)";
			}

			@Override
			public void appendFileEntry(FileEntryElement value) {
				ManifestElement.this.appendFileEntry(value);
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter xtw, String localName) {
		// The prefix argument is ignored: the root always uses "manifest" and declares its
		// namespace here, and each entry is written with that same prefix.
		xtw.writeStartElement("manifest", localName, "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0");

		Iterator iterator = fileEntries.iterator();
		// The finally block releases the iterator even when writing an entry throws.
		try {
			while (iterator.hasNext()) {
				((FileEntryElement) iterator.next()).writeElement("manifest", xtw, "file-entry");
			}
		} finally {
			// release the enumerator when it is disposable
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		xtw.writeEndElement();
	}

	public final FileEntryElement.FileEntryProvider getFileEntryProvider() {
		return fileEntryProvider;
	}

	public final FileEntryElement.FileEntryAppender getFileEntryAppender() {
		return fileEntryAppender;
	}

	private FileEntryElement addFileEntry() {
		// New entries go to the end of the list, so they are written after any parsed ones.
		FileEntryElement fileEntry = new FileEntryElement();
		fileEntries.addItem(fileEntry);

		return fileEntry;
	}

	private void appendFileEntry(FileEntryElement value) {
		// There is no null or duplicate check; the given entry is stored as it is.
		fileEntries.addItem(value);
	}
}
