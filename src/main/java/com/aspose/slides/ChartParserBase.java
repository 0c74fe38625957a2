package com.aspose.slides;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the part readers and writers: holds the package part and either the load state (when
 * reading) or the exporter (when saving). Between beginRead and endRead the reader runs over the
 * part's bytes; between beginWrite and endWrite a writer collects the new XML, which endWrite
 * stores as the part's data.
 */
class ChartParserBase {
	private final PackageItem part;
	private PresentationLoadState loadState;
	private PptxMediaExporter saveState;
	/**
	 * The state whose current relationships are this part's while it is read: the load state, or
	 * the package state of a part that is not read with a presentation (a chart's workbook).
	 */
	private com.aspose.slides.internal.opc.PackageLoadState readState;
	private XmlReader reader;
	private MemoryStream output;
	private UriMappingWriter writer;
	/**
	 * The relationships that were current in the load state or exporter before this part; put
	 * back when this part is done, so a part read or written inside another leaves the outer
	 * part's relationships current again.
	 */
	private com.aspose.slides.internal.opc.RelationshipCollection outerRelationships;

	public ChartParserBase(PackageItem part, PresentationLoadState loadState) {
		this.part = part;
		this.loadState = loadState;
		this.readState = loadState;
	}

	public ChartParserBase(PackageItem part, com.aspose.slides.internal.opc.PackageLoadState readState) {
		this.part = part;
		this.readState = readState;
	}

	public ChartParserBase(PackageItem part, PptxMediaExporter saveState) {
		this.part = part;
		this.saveState = saveState;
	}

	final PackageItem getPart() {
		return part;
	}

	final PackageItem getPackage() {
		return part;
	}

	final PackageItem getState() {
		return part;
	}

	final PresentationLoadState getLoadState() {
		return loadState;
	}

	final PptxMediaExporter getSaveState() {
		return saveState;
	}

	final PptxMediaExporter getExporter() {
		return saveState;
	}

	final XmlReader getReader() {
		return reader;
	}

	final UriMappingWriter getWriter() {
		return writer;
	}

	final UriMappingWriter getNode() {
		return writer;
	}

	/**
	 * The open writer, as passed to an element's write method (prefix, writer, name).
	 */
	final UriMappingWriter getNamespace() {
		return writer;
	}

	/**
	 * Opens a reader over the part's bytes, positioned before the first node.
	 */
	final void beginRead() {
		reader = XmlReader.create(part.getStream());
		// A part read into the presentation is written anew on saving, so it is not kept among
		// the unread parts (PresentationLoader.attachSlideContent).
		if (loadState != null)
			part.setProcessed(true);
		// The part's relationships are current in the load state while it is read, so the
		// helpers resolve the relationship ids of its XML against them.
		if (readState != null) {
			outerRelationships = readState.getRelationships();
			readState.setRelationships(part.createRelationships());
		}
	}

	final void endRead() {
		if (reader != null) {
			reader.close();
			reader = null;
		}
		if (readState != null) {
			readState.setRelationships(outerRelationships);
			outerRelationships = null;
		}
	}

	/**
	 * Starts a UTF-8 document in a fresh buffer.
	 */
	final void beginWrite() {
		output = new MemoryStream();
		writer = new UriMappingWriter(output, Encoding2.getUTF8());
		writer.writeStartDocument(true);
		// The relationships the writers add while this part is written go to this part.
		if (saveState != null) {
			outerRelationships = saveState.getIdMap();
			saveState.setIdMap(part.createRelationships());
		}
	}

	/**
	 * Ends the document and replaces the part's data with what was written.
	 */
	final void endWrite() {
		writer.writeEndDocument();
		writer.flush();
		part.setData(output.toArray());
		writer = null;
		output = null;
		if (saveState != null) {
			saveState.setIdMap(outerRelationships);
			outerRelationships = null;
		}
	}

	final void startReading() {
		beginRead();
	}

	final void openReader() {
		beginRead();
	}

	final void readStart() {
		beginRead();
	}

	final void startParsing() {
		beginRead();
	}

	final void enterTagList() {
		beginRead();
	}

	/**
	 * The chart part's entry (ChartPartParser2): as beginRead, but the reader sees the part after
	 * markup-compatibility processing (MarkupDocument.parseMarkup), so an mc:AlternateContent
	 * gives way to its selected Choice or Fallback content, e.g. the chart style written as a c14
	 * Choice with a plain c:style Fallback.
	 */
	final void enterRoot() {
		beginRead();
		MemoryStream stream = part.getStream();
		com.aspose.slides.internal.markup.LayerCollection layers = MarkupDocument.parseMarkup(stream, false);
		stream.seek(0L, 0);
		reader.close();
		reader = XmlReader.create(new com.aspose.slides.internal.markup.LayeredTextReader(stream, layers));
	}

	final void finishReading() {
		endRead();
	}

	final void closeReader() {
		endRead();
	}

	final void readEnd() {
		endRead();
	}

	final void endReading() {
		endRead();
	}

	final void endParsing() {
		endRead();
	}

	final void exitTagList() {
		endRead();
	}

	final void startWriting() {
		beginWrite();
	}

	final void openWriter() {
		beginWrite();
	}

	final void writeStart() {
		beginWrite();
	}

	final void beginDocument() {
		beginWrite();
	}

	final void beginElement() {
		beginWrite();
	}

	final void finishWriting() {
		endWrite();
	}

	final void closeWriter() {
		endWrite();
	}

	final void writeEnd() {
		endWrite();
	}

	final void endWriting() {
		endWrite();
	}

	final void endDocument() {
		endWrite();
	}

	final void endElement() {
		endWrite();
	}
}
