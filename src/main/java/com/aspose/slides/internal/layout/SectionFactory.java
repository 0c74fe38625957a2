package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.svg4.FoNode;

/**
 * Makes the section that lays out an FO node: each kind of formatting object has a maker, looked
 * up by the node's class (or the nearest superclass that has one).
 */
public class SectionFactory {

	/** Makes the sections for one kind of FO node. */
	public interface SectionMaker {
		void make(FoNode node, List<Section> sections);
	}

	private final LayoutEngine engine;
	private final Dictionary<Class<?>, SectionMaker> makers = new Dictionary<Class<?>, SectionMaker>();

	public SectionFactory(LayoutEngine engine) {
		this.engine = engine;
		// fo:inline, fo:basic-link and fo:title: the inline section stacks the sections of the
		// node's children
		register(com.aspose.slides.internal.fo2.LayoutNode.class, new SectionMaker() {
			public void make(FoNode node, List<Section> sections) {
				com.aspose.slides.internal.codegen.LineLayout section = new com.aspose.slides.internal.codegen.LineLayout(
						(com.aspose.slides.internal.fo2.LayoutNode) node);
				attachChildren(section, node);
				sections.addItem(section);
			}
		});
		// fo:block: lines for its inline content, sections of their own for its blocks
		register(com.aspose.slides.internal.fo2.Block.class, new SectionMaker() {
			public void make(FoNode node, List<Section> sections) {
				sections.addItem(new FoBlockLayout((com.aspose.slides.internal.fo2.Block) node));
			}
		});
		// fo:block-container: its blocks stacked in a reference area
		register(com.aspose.slides.internal.fo2.BlockContainer.class, new SectionMaker() {
			public void make(FoNode node, List<Section> sections) {
				sections.addItem(new BlockStackLayout((com.aspose.slides.internal.fo2.BlockContainer) node, true));
			}
		});
		// text
		register(com.aspose.slides.internal.svg4.CharacterData.class, new SectionMaker() {
			public void make(FoNode node, List<Section> sections) {
				sections.addItem(new com.aspose.slides.internal.codegen.TextLayout((com.aspose.slides.internal.svg4.CharacterData) node));
			}
		});
		// fo:leader (its use-content is laid out by the leader section itself)
		register(com.aspose.slides.internal.fo2.Leader.class, new SectionMaker() {
			public void make(FoNode node, List<Section> sections) {
				sections.addItem(new com.aspose.slides.internal.codegen.CallBlock((com.aspose.slides.internal.fo2.Leader) node));
			}
		});
		// fo:character
		register(com.aspose.slides.internal.fo2.FoCharNode.class, new SectionMaker() {
			public void make(FoNode node, List<Section> sections) {
				sections.addItem(new com.aspose.slides.internal.codegen.BlockLayout((com.aspose.slides.internal.fo2.FoCharNode) node));
			}
		});
		// fo:float: the anchor in the line; it makes the float's body when the line is laid out
		register(com.aspose.slides.internal.fo2.FloatNode.class, new SectionMaker() {
			public void make(FoNode node, List<Section> sections) {
				sections.addItem(new com.aspose.slides.internal.codegen.Column((com.aspose.slides.internal.fo2.FloatNode) node));
			}
		});
		// fo:table: the table section lays out the columns, parts, rows and cells itself
		register(com.aspose.slides.internal.table.Table.class, new SectionMaker() {
			public void make(FoNode node, List<Section> sections) {
				sections.addItem(new com.aspose.slides.internal.layout2.LineLayout((com.aspose.slides.internal.table.Table) node));
			}
		});
		// fo:list-block: the list section stacks the sections of its list items
		register(com.aspose.slides.internal.fo2.ListBlock.class, new SectionMaker() {
			public void make(FoNode node, List<Section> sections) {
				ListBlockLayout section = new ListBlockLayout((com.aspose.slides.internal.fo2.ListBlock) node);
				attachChildren(section, node);
				sections.addItem(section);
			}
		});
		// fo:list-item: the item section lays out its label and body itself
		register(com.aspose.slides.internal.fo2.ListItem.class, new SectionMaker() {
			public void make(FoNode node, List<Section> sections) {
				sections.addItem(new ListItemLayout((com.aspose.slides.internal.fo2.ListItem) node));
			}
		});
		// fo:external-graphic and fo:instream-foreign-object: one inline box
		register(com.aspose.slides.internal.fo2.GraphicNode.class, new SectionMaker() {
			public void make(FoNode node, List<Section> sections) {
				sections.addItem(new com.aspose.slides.internal.codegen.GraphicLayout((com.aspose.slides.internal.fo2.GraphicNode) node));
			}
		});
		// fo:page-number
		register(com.aspose.slides.internal.fo2.PageNumber.class, new SectionMaker() {
			public void make(FoNode node, List<Section> sections) {
				sections.addItem(new com.aspose.slides.internal.codegen.PageNumberLayout((com.aspose.slides.internal.fo2.PageNumber) node));
			}
		});
		// fo:inline-container: one inline box; its section stacks the container's blocks itself
		register(com.aspose.slides.internal.fo2.InlineContainer.class, new SectionMaker() {
			public void make(FoNode node, List<Section> sections) {
				sections.addItem(new com.aspose.slides.internal.codegen.InlineContainerLayout((com.aspose.slides.internal.fo2.InlineContainer) node));
			}
		});
		// fo:wrapper: a scope section that marks the wrapper's id, then the sections of its
		// children in its place
		register(com.aspose.slides.internal.fo2.Wrapper.class, new SectionMaker() {
			public void make(FoNode node, List<Section> sections) {
				sections.addItem(new com.aspose.slides.internal.codegen.ScopeBlock((com.aspose.slides.internal.fo2.Wrapper) node));
				for (FoNode.Cursor cursor = node.getChildNodes(); cursor.hasNext();) {
					createSections(cursor.next(), sections);
				}
			}
		});
	}

	/** The engine the sections belong to. */
	public final LayoutEngine getEngine() {
		return engine;
	}

	/** Sets the maker for the nodes of the class (and of its subclasses that have none). */
	public final void register(Class<?> nodeClass, SectionMaker maker) {
		makers.set_Item(nodeClass, maker);
	}

	/** Adds the sections for the node to the list; a node of a kind that has no maker adds none. */
	public final void createSections(FoNode node, List<Section> sections) {
		SectionMaker maker = findMaker(node.getClass());
		if (maker != null) {
			maker.make(node, sections);
		}
	}

	/**
	 * The one section that lays out the node. Throws when the kind of node has no maker or when
	 * its maker makes more than one section.
	 */
	public final Section createSection(FoNode node) {
		List<Section> sections = new List<Section>();
		createSections(node, sections);
		if (sections.size() == 0) {
			throw new InvalidOperationException("No section is made for " + node.getClass().getName() + ".");
		}
		if (sections.size() > 1) {
			throw new InvalidOperationException("More than one section is made for " + node.getClass().getName() + ".");
		}
		return sections.get_Item(0);
	}

	/**
	 * Makes the sections of the node's children, in document order, and attaches them to the
	 * section; a child of a kind that has no maker adds none.
	 */
	private void attachChildren(LayoutManagerBase section, FoNode node) {
		List<Section> childSections = new List<Section>();
		for (FoNode.Cursor cursor = node.getChildNodes(); cursor.hasNext();) {
			createSections(cursor.next(), childSections);
		}
		for (int i = 0; i < childSections.size(); i++) {
			section.attachSection(childSections.get_Item(i));
		}
	}

	private SectionMaker findMaker(Class<?> nodeClass) {
		for (Class<?> type = nodeClass; type != null; type = type.getSuperclass()) {
			if (makers.containsKey(type)) {
				return makers.get_Item(type);
			}
		}
		return null;
	}
}
