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
		register(com.aspose.slides.internal.fo2.Leader.class, new SectionMaker() {
			public void make(FoNode node, List<Section> sections) {
				sections.addItem(new com.aspose.slides.internal.codegen.CallBlock((com.aspose.slides.internal.fo2.Leader) node));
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

	private SectionMaker findMaker(Class<?> nodeClass) {
		for (Class<?> type = nodeClass; type != null; type = type.getSuperclass()) {
			if (makers.containsKey(type)) {
				return makers.get_Item(type);
			}
		}
		return null;
	}
}
