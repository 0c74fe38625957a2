package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.elements.Box;
import com.aspose.slides.internal.importing.ImportLogger;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.rendering.RenderingContext;
import com.aspose.slides.internal.resolver.ResolveRequest;
import com.aspose.slides.internal.resolver.ResolverContext;
import com.aspose.slides.internal.resolver.ResolverFactory;
import com.aspose.slides.internal.resources.ResourceLoader;
import com.aspose.slides.internal.xmlsax.XmlNamespaceReader;
import com.aspose.slides.internal.xslfo.HtmlFoRenderer;
import com.aspose.slides.internal.xslfo.XmlWriterWrapper;

/**
 * Lays out an HTML document on pages. The document is written as XSL-FO by HtmlFoRenderer; the
 * FO tree built from it is laid out, and the page renderer turns each page of the area tree into
 * a Box. The engine is also the root of the layout tree: the sections of the document hang below
 * it and are made by its section factory.
 */
public class LayoutEngine implements Section {
	/**
	 * The output that renders pages into Box elements (see aps.ApsHandlerFactory).
	 */
	private static final String MIME_TYPE = "application/X-fop-aps";

	private final ImportLogger logger;
	private final ResourceLoader resourceLoader;
	private final SectionFactory sectionFactory;
	private Section parent = null;
	/** The elements of the document laid out, by the FO id they were written with (see bindNodes). */
	private java.util.Map<String, com.aspose.slides.internal.visitor.Element> elementsById =
			new java.util.HashMap<String, com.aspose.slides.internal.visitor.Element>();
	/**
	 * The id registry of the run: the areas the node of each FO id was written to, in order, so
	 * the first lies on the id's first page (through the areas' parents) and the last on its last.
	 */
	private final com.aspose.slides.Collections.Generic.Dictionary<String, List<com.aspose.slides.internal.area.Area>> idAreas =
			new com.aspose.slides.Collections.Generic.Dictionary<String, List<com.aspose.slides.internal.area.Area>>();
	/** The ids whose node finished its layout: their list of areas is complete. */
	private final List<String> finishedIds = new List<String>();

	/**
	 * Registers an area the node of the id was written to (see BaseLayout.resetStartState); an
	 * area that is already the last one of the id is not added again. The node is being written
	 * again, so its list is open until its next end of layout.
	 */
	public final void addIdArea(String id, com.aspose.slides.internal.area.Area area) {
		finishedIds.removeItem(id);
		List<com.aspose.slides.internal.area.Area> areas = getIdAreas(id);
		if (areas == null) {
			areas = new List<com.aspose.slides.internal.area.Area>();
			idAreas.set_Item(id, areas);
		}
		if (areas.size() == 0 || areas.get_Item(areas.size() - 1) != area) {
			areas.addItem(area);
		}
	}

	/** The areas registered for the id, in the order they were written; null when none was. */
	public final List<com.aspose.slides.internal.area.Area> getIdAreas(String id) {
		return idAreas.containsKey(id) ? idAreas.get_Item(id) : null;
	}

	/** Records that the node of the id finished its layout (see BaseLayout.clearLineState). */
	public final void endIdLayout(String id) {
		if (!finishedIds.containsItem(id)) {
			finishedIds.addItem(id);
		}
	}

	/** True once the node of the id finished its layout, so the last of its areas is final. */
	public final boolean isIdLayoutEnded(String id) {
		return finishedIds.containsItem(id);
	}

	/** Marker positions of the registry, as retrieve-position names them. */
	public static final int FIRST_STARTING = 0;
	public static final int FIRST_INCLUDING_CARRYOVER = 1;
	public static final int LAST_STARTING = 2;
	public static final int LAST_ENDING = 3;

	/** The marker registry of the page being filled (see startMarkerPage): for each position, the marker of each class found there. */
	@SuppressWarnings("unchecked")
	private final com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.fo2.GlyphWriter>[] markers =
			new com.aspose.slides.Collections.Generic.Dictionary[] {
				new com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.fo2.GlyphWriter>(),
				new com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.fo2.GlyphWriter>(),
				new com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.fo2.GlyphWriter>(),
				new com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.fo2.GlyphWriter>() };

	/**
	 * Registers the markers of a node as an area of it starts (starting) or ends being written;
	 * isFirst and isLast tell whether that area is the node's first or last. The first marker of a
	 * class met at all, and the first and the last whose node starts, are kept, and the last whose
	 * node ends.
	 */
	public final void addMarkers(com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.fo2.GlyphWriter> nodeMarkers,
			boolean starting, boolean isFirst, boolean isLast) {
		// a node without markers (null) registers none
		if (nodeMarkers == null) {
			return;
		}
		for (String className : nodeMarkers.getKeys()) {
			com.aspose.slides.internal.fo2.GlyphWriter marker = nodeMarkers.get_Item(className);
			if (starting) {
				if (!markers[FIRST_INCLUDING_CARRYOVER].containsKey(className)) {
					markers[FIRST_INCLUDING_CARRYOVER].set_Item(className, marker);
				}
				if (isFirst) {
					if (!markers[FIRST_STARTING].containsKey(className)) {
						markers[FIRST_STARTING].set_Item(className, marker);
					}
					markers[LAST_STARTING].set_Item(className, marker);
				}
			} else if (isLast) {
				markers[LAST_ENDING].set_Item(className, marker);
			}
		}
	}

	/** The markers registered at the position (FIRST_STARTING .. LAST_ENDING), by class name. */
	public final com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.fo2.GlyphWriter> getMarkers(int position) {
		return markers[position];
	}

	/**
	 * The last marker of each class on the pages before the one being filled, which a
	 * retrieve-marker takes when the page has none of the class and its boundary reaches past the
	 * page.
	 */
	private final com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.fo2.GlyphWriter> precedingMarkers =
			new com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.fo2.GlyphWriter>();

	/**
	 * Starts the markers of a new page (see PageSequenceLayout.startPage): markers are kept per
	 * page, so the positions are emptied; the last marker of each class on the page that ends
	 * (ending, else starting, on it) is kept as the preceding one.
	 */
	public final void startMarkerPage() {
		for (String className : markers[LAST_STARTING].getKeys()) {
			precedingMarkers.set_Item(className, markers[LAST_STARTING].get_Item(className));
		}
		for (String className : markers[LAST_ENDING].getKeys()) {
			precedingMarkers.set_Item(className, markers[LAST_ENDING].get_Item(className));
		}
		for (int i = 0; i < markers.length; i++) {
			markers[i].clear();
		}
	}

	/** The last marker of each class on the pages before the one being filled, by class name. */
	public final com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.fo2.GlyphWriter> getPrecedingMarkers() {
		return precedingMarkers;
	}

	public LayoutEngine(ImportLogger logger, ResourceLoader resourceLoader) {
		this.logger = logger;
		this.resourceLoader = resourceLoader;
		this.sectionFactory = new SectionFactory(this);
	}

	public final ImportLogger getLogger() {
		return logger;
	}

	public final ResourceLoader getResourceLoader() {
		return resourceLoader;
	}

	/** Makes the section that lays out an FO node. */
	public final SectionFactory getSectionFactory() {
		return sectionFactory;
	}

	/**
	 * Lays out the HTML file on pages of the size and margins the options give. The pages come
	 * back in order with the map from their nodes to the elements that produced them.
	 */
	public final LayoutPages layout(String sourceFile, LayoutOptions options) {
		NodeMap resources = new NodeMap();
		MemoryStream fo = renderFo(sourceFile, options);
		fo.setPosition(0);
		List<Box> pages = renderPages(fo, sourceFile);
		for (int i = 0; i < pages.size(); i++) {
			bindNodes(pages.get_Item(i), resources);
		}
		Box[] result = new Box[pages.size()];
		pages.copyTo(result);
		return new LayoutPages(result, resources);
	}

	/**
	 * Records in the map, for each element node of the page that an FO id names, the element the
	 * id was written for and the box the node was given, and that the node came from it.
	 */
	private void bindNodes(com.aspose.slides.internal.elements.NodeContainer container, NodeMap resources) {
		for (int i = 0; i < container.getChildCount(); i++) {
			com.aspose.slides.internal.elements.Node2 child = container.getChild(i);
			if (child instanceof com.aspose.slides.internal.elements.ShapeNode) {
				com.aspose.slides.internal.elements.ElementKey key = ((com.aspose.slides.internal.elements.ShapeNode) child).getKey();
				com.aspose.slides.internal.visitor.Element element = key == null ? null : elementsById.get(key.getName());
				if (element != null) {
					resources.add(element, key.getBounds().copy());
					resources.bind(child, element);
				}
			}
			if (child instanceof com.aspose.slides.internal.elements.NodeContainer) {
				bindNodes((com.aspose.slides.internal.elements.NodeContainer) child, resources);
			}
		}
	}

	/**
	 * Writes the document as XSL-FO. Relative URLs in it resolve against the folder of the file.
	 */
	private MemoryStream renderFo(String sourceFile, LayoutOptions options) {
		MemoryStream fo = new MemoryStream();
		XmlWriterWrapper output = new XmlWriterWrapper(fo, false);
		com.aspose.slides.internal.dom.XhtmlDocumentBuilder builder = new com.aspose.slides.internal.dom.XhtmlDocumentBuilder(
				new com.aspose.slides.internal.loading.LoadOptions(),
				new com.aspose.slides.internal.loading.LoadRequest(sourceFile), null);
		com.aspose.slides.internal.domapi.DomDocument document = builder.parseCss(
				new String(com.aspose.slides.internal.io.FileHelper.readAllBytes(sourceFile), java.nio.charset.StandardCharsets.UTF_8));
		HtmlFoRenderer renderer = new HtmlFoRenderer(new RenderingContext(Path.getDirectoryName(sourceFile)), output,
				options.getPageOptions(), resourceLoader, builder.getCssWriter());
		renderer.renderDocument(((com.aspose.slides.internal.dom.XmlDocument2) document).getDocumentElement());
		elementsById = renderer.getElementsById();
		output.writeEndDocument();
		return fo;
	}

	/**
	 * Builds the FO tree from the stream and lays it out; the page renderer adds one Box per page
	 * to the context's list while the tree is read.
	 */
	private List<Box> renderPages(MemoryStream fo, String sourceFile) {
		ResolverFactory factory = ResolverFactory.create();
		try {
			ResolverContext context = factory.createContext();
			context.boxes = new List<Box>();
			context.setBaseUri(Path.getDirectoryName(sourceFile));
			context.setLayoutEngine(this);
			ResolveRequest request = factory.createRequest(MIME_TYPE, context, new MemoryStream());
			XmlNamespaceReader reader = new XmlNamespaceReader();
			reader.setHandler(request.getResult());
			reader.read(fo, null);
			return context.boxes;
		} finally {
			factory.dispose();
		}
	}

	/** The engine is the root: it has no parent unless one is linked. */
	@Override
	public Section getSection() {
		return parent;
	}

	@Override
	public void setSection(Section parent) {
		this.parent = parent;
	}

	@Override
	public LayoutEngine getEngine() {
		return this;
	}

	/**
	 * The engine holds no content of its own: its sections lay out their content themselves.
	 */
	@Override
	public List layoutLines(FrameState frame, int kind) {
		throw new InvalidOperationException("The layout engine is the root of the layout tree and has no lines.");
	}

	@Override
	public void fillLines(NodeIterator<Vector3> iterator, FrameState frame) {
		throw new InvalidOperationException("The layout engine is the root of the layout tree and has no lines.");
	}
}
