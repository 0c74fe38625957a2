package com.aspose.slides.internal.layout;

/**
 * The positions of the elements that resolving the spaces between block elements puts in place of
 * the unresolved ones (borders, padding and breaks between sections).
 */
public final class ItemWrapper {
	private ItemWrapper() {
	}

	/**
	 * The position of a resolved space or break: it wraps the position of the break it came from,
	 * or none for a plain space, so writing the areas can unwrap it and skip the spaces.
	 */
	public static class WrappedItem extends Vector3 {
		private final Vector3 item;

		public WrappedItem(Section owner, Vector3 item) {
			super(owner);
			this.item = item;
		}

		/** The wrapped position; null for a plain space. */
		public final Vector3 getItem() {
			return item;
		}
	}
}
