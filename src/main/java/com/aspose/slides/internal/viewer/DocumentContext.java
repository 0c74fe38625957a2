/*
 * Holds the shared state for writing one viewer document to a byte stream: the bit writer, the
 * options, the image table, the page writers and the id maps for fonts and resource keys. A caller
 * opens a page with beginPage, then addPageElement registers it, and initFonts resolves the
 * default font. finish may then write the template and descriptor ahead of every page, in the
 * order the pages were added. Font ids and key ids come from one counter, so the two kinds never
 * share an id.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Guid;

import java.util.Iterator;

public class DocumentContext {
	private DocumentOptions documentModel;
	private BitWriter writer;

	/**
	 * Ids are handed out by pre-increment, so the first id is 301.
	 */
	private short nextId = 300;

	private Dictionary<FontFile, Short> fontIds = new Dictionary<FontFile, Short>();
	private Dictionary<Short, GlyphTable2> fontNames = new Dictionary<Short, GlyphTable2>();
	private Dictionary<Guid, Short> keyIds = new Dictionary<Guid, Short>();

	private Dictionary<String, String> namedDestinations = new Dictionary<String, String>();

	private List<DocumentWriter> pages = new List<DocumentWriter>();
	private DocumentWriter currentPage;
	private int pageCount;

	private ImageTable imageTable;
	private FontFile defaultFont;

	public DocumentContext(com.aspose.slides.internal.io2.ByteStream stream, DocumentOptions options) {
		this.writer = new BitWriter(stream);
		this.documentModel = options;
		this.imageTable = new ImageTable(this.documentModel.getImageOptions());
	}

	public final void beginPage(short pageId, SizeF size) {
		this.currentPage = new DocumentWriter(this, pageId, size.copy());
	}

	/**
	 * Each call appends the current page and counts it, so it must follow beginPage. Calling it
	 * twice for one page lists that page twice.
	 */
	public final void addPageElement(GlyphTable content) {
		this.currentPage.trackRun(content);
		this.pages.addItem(this.currentPage);
		this.pageCount++;
	}

	public final boolean hasFont(FontFile font) {
		return this.fontIds.containsKey(font);
	}

	/**
	 * Returns the id already mapped to the font, or takes the next counter value and stores it for
	 * that font. The one-slot array receives the lookup result.
	 */
	public final short getFontId(FontFile font) {
		Short[] found = new Short[] { (short) 0 };
		boolean missing = !this.fontIds.tryGetValue(font, found);
		short id = found[0];
		if (missing) {
			id = nextId();
			this.fontIds.set_Item(font, id);
		}
		return id;
	}

	/**
	 * Each font id gets one glyph table, created on first request and seeded with a space
	 * character.
	 */
	public final GlyphTable2 getFontEntry(FontFile font) {
		short id = getFontId(font);
		GlyphTable2[] found = new GlyphTable2[] { null };
		boolean missing = !this.fontNames.tryGetValue(id, found);
		GlyphTable2 entry = found[0];
		if (missing) {
			entry = new GlyphTable2(font);
			entry.addText(" ");
			this.fontNames.set_Item(id, entry);
		}
		return entry;
	}

	/**
	 * Keys are compared by the Guid parsed out of the data, so two arrays that parse to the same
	 * key share one id.
	 */
	public final boolean hasKey(byte[] data) {
		return this.keyIds.containsKey(
				com.aspose.slides.internal.cipher.ResourceKeyParser.parse(data).getKey());
	}

	public final short getKeyId(byte[] data) {
		Guid key = com.aspose.slides.internal.cipher.ResourceKeyParser
				.parse(data).getKey();
		Short[] found = new Short[] { (short) 0 };
		boolean missing = !this.keyIds.tryGetValue(key.copy(), found);
		short id = found[0];
		if (missing) {
			id = nextId();
			this.keyIds.set_Item(key.copy(), id);
		}
		return id;
	}

	/**
	 * Resolves the configured default font, falling back to Arial, and adds the tooltip texts of
	 * three option maps to its glyph table. The descriptor written by finish reads this font's
	 * name, so this call must come first when a descriptor is written.
	 */
	public final void initFonts() {
		this.defaultFont = com.aspose.slides.internal.font3.FontManager.getInstance().resolveFace(
				this.documentModel.getDefaultFont(), 0, "Arial");
		GlyphTable2 entry = getFontEntry(this.defaultFont);
		addFontNames(this.documentModel.getToolbarItems(), entry);
		addFontNames(this.documentModel.getSidebarItems(), entry);
		addFontNames(this.documentModel.getSizeMap(), entry);
	}

	public final short nextId() {
		return ++this.nextId;
	}

	/**
	 * With a descriptor, the template, the descriptor and a tag 1 go out before the pages; each
	 * page then writes itself with its zero-based index.
	 */
	public final void finish(boolean withDescriptor) {
		if (withDescriptor) {
			new TemplateWriter(this).writeTemplate(this.defaultFont);
			new DocumentDescriptorWriter(this).write();
			getWriter().writeTag((short) 1, 0);
		}

		for (int i = 0; i < this.pages.size(); i++) {
			this.pages.get_Item(i).writePage(i, withDescriptor);
		}
	}

	/**
	 * Adds every value of the map to the glyph table and ignores the keys. The iterator is
	 * disposed in finally when it supports disposal.
	 */
	private static void addFontNames(Dictionary<String, String> tips, GlyphTable2 entry) {
		Iterator<KeyValuePair<String, String>> pairIterator = tips.iterator();
		try {
			while (pairIterator.hasNext()) {
				KeyValuePair<String, String> pair = pairIterator.next();
				entry.addText(pair.getValue());
			}
		} finally {
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(pairIterator, IDisposable.class))
				((IDisposable) pairIterator).dispose();
		}
	}

	public final DocumentOptions getDocumentModel() {
		return this.documentModel;
	}

	public final BitWriter getWriter() {
		return this.writer;
	}

	public final IGenericList<DocumentWriter> getPages() {
		return this.pages;
	}

	public final DocumentWriter getCurrentPage() {
		return this.currentPage;
	}

	public final FontFile getDefaultFont() {
		return this.defaultFont;
	}

	public final Dictionary<String, String> getNamedDestinations() {
		return this.namedDestinations;
	}

	public final ImageTable getImageTable() {
		return this.imageTable;
	}
}
