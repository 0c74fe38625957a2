package com.aspose.slides.internal.font2;

import java.util.Iterator;
import java.util.TreeSet;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The glyph indices a subset font keeps, in ascending order, with a lock that the subset holds
 * while it changes them. The subset starts it locked and releases it once built.
 */
public class FontLock {
	private final ReentrantLock lock = new ReentrantLock();
	private final TreeSet<Integer> entries = new TreeSet<Integer>();

	public FontLock() {
		lock.lock();
	}

	public final void acquire() {
		lock.lock();
	}

	public final void release() {
		if (lock.isHeldByCurrentThread()) {
			lock.unlock();
		}
	}

	public final void addEntry(int glyphIndex) {
		synchronized (entries) {
			entries.add(glyphIndex);
		}
	}

	public final void clearEntries() {
		synchronized (entries) {
			entries.clear();
		}
	}

	public final boolean contains(int glyphIndex) {
		synchronized (entries) {
			return entries.contains(glyphIndex);
		}
	}

	/** The indices in ascending order, over a copy taken now. */
	public final Iterator<Integer> iterator() {
		synchronized (entries) {
			return new TreeSet<Integer>(entries).iterator();
		}
	}
}
