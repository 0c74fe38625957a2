package com.aspose.slides.internal.codegen;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.layout.Section;
import com.aspose.slides.internal.layout.Vector3;

/**
 * A full section of inline content: besides laying out and writing areas it links child sections,
 * takes the areas of its children, and lets the line layout redo its elements after letter
 * spacing or hyphenation changed them. T is the element type of the lists it makes.
 */
public interface LayoutNode<T> extends Section {

	/** Called before the section lays out its content. */
	void resetState();

	/** True once the section has made all its elements. */
	boolean isFinished();

	List<Section> getChildren();

	/** Adds a child section and links it to this one. */
	void attachSection(Section section);

	/** True when a child section exists at the index (making the children up to it if needed). */
	boolean canSplit(int index);

	/** Numbers a position this section hands out. */
	Vector3 trackPosition(Vector3 position);

	/** The area a child area is to be added to. */
	Area getSink(Area childArea);

	/** Adds the area of a child section. */
	void writeTo(Area childArea);

	/** Adds letter space to the elements of a word. */
	List<T> filterList(List<T> list);

	List<T> filterListAt(List<T> list, int depth);

	/** The characters of the word the position stands for. */
	String getLabel(Vector3 position);

	/** Marks the hyphenation points the context gives in the word at the position. */
	void applyMetrics(Vector3 position, LayoutMetrics metrics);

	/** Applies the changes letter spacing and hyphenation made; true when something changed. */
	boolean hasOverflow(List<T> list);

	boolean hasOverflowAt(List<T> list, int depth);

	/** The elements remade after the changes, for the given alignment. */
	List<T> splitList(List<T> list, int alignment);

	List<T> splitLines(List<T> list, int alignment, int depth);
}
