package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;

/**
 * Hands the element lists that sections make to the observers registered for them (for checks of
 * the layout and for debugging). Each list is handed with its category, the kind of section that
 * made it (for example "table-cell"), and the name of the node it was made for.
 */
public final class AttributeWriter {
	/** Looks at the element lists handed on. */
	public interface Observer {
		void observe(List elements, String category, String id);
	}

	private static final List<Observer> observers = new List<Observer>();

	private AttributeWriter() {
	}

	public static synchronized void addObserver(Observer observer) {
		observers.addItem(observer);
	}

	public static synchronized void removeObserver(Observer observer) {
		observers.removeItem(observer);
	}

	/** Hands the list to every registered observer. */
	public static synchronized void setAttribute(List elements, String category, String id) {
		for (int i = 0; i < observers.size(); i++) {
			observers.get_Item(i).observe(elements, category, id);
		}
	}
}
