package com.aspose.slides.internal.font2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The names of the glyphs a subset keeps, with a lock that the subset holds while it changes
 * them. The list starts locked by the thread that made it, which releases it once the subset is
 * set up.
 */
public class GlyphNameList {
	private final ReentrantLock lock = new ReentrantLock();
	private final ArrayList<String> names = new ArrayList<String>();

	public GlyphNameList() {
		lock.lock();
	}

	public final void lock() {
		lock.lock();
	}

	public final void unlock() {
		if (lock.isHeldByCurrentThread()) {
			lock.unlock();
		}
	}

	/** Adds a name; a glyph without a name adds nothing. */
	public final void add(String name) {
		if (name != null) {
			synchronized (names) {
				names.add(name);
			}
		}
	}

	/** Drops every name. */
	public final void flush() {
		synchronized (names) {
			names.clear();
		}
	}

	/** The names in the order added, over a copy taken now. */
	public final Iterator<String> iterator() {
		synchronized (names) {
			return new ArrayList<String>(names).iterator();
		}
	}
}
