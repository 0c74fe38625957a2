/*
 * Holds font table entries in CollectionBase's inner list and exposes them typed as Transformable.
 * Entries keep insertion order and are reached by index. containsEntry looks for an entry of a
 * given runtime type by walking the list.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.CollectionBase;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.ReflectType;

import java.util.Iterator;

public class FontTableCollection extends CollectionBase {
	public final void addEntry(Transformable entry) {
		this.getInnerList().addItem(entry);
	}

	public final Transformable entryAt(int index) {
		return (Transformable) this.getInnerList().get_Item(index);
	}

	/**
	 * Compares runtime types exactly, so an entry whose class is a subclass of entryType does not
	 * count as a match. An empty list gives false.
	 */
	public final boolean containsEntry(ReflectType entryType) {
		Iterator iterator = this.getInnerList().iterator();
		try {
			while (iterator.hasNext()) {
				if (ObjectUtil.typeOf((Transformable) iterator.next()) == entryType) {
					return true;
				}
			}

			return false;
		} finally {
			// The iterator is disposed on every exit path, including the early return.
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Routes untyped access through entryAt, so the base class's indexer also returns items cast
	 * to Transformable.
	 */
	@Override
	public Object get_Item(int index) {
		return entryAt(index);
	}
}
