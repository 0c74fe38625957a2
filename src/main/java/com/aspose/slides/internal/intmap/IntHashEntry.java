/*
 * Serves as a node of a separately chained int-to-int hash table. It holds the stored hash, key
 * and value, and next links to the following node in the same bucket, or is null at the end of the
 * chain.
 */
package com.aspose.slides.internal.intmap;

public class IntHashEntry {

	private int hash;

	public final int getHash() {
		return hash;
	}

	public final void setHash(int value) {
		hash = value;
	}

	private int key;

	public final int getKey() {
		return key;
	}

	public final void setKey(int value) {
		key = value;
	}

	private int value;

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	private IntHashEntry next;

	public final IntHashEntry getNext() {
		return next;
	}

	public final void setNext(IntHashEntry value) {
		next = value;
	}

}
