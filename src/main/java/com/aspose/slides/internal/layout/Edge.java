package com.aspose.slides.internal.layout;

/**
 * A side of an area relative to the writing direction: before and after in the block direction,
 * start and end in the line direction.
 */
public final class Edge {
	public static final Edge BEFORE = new Edge("before");
	public static final Edge AFTER = new Edge("after");
	public static final Edge START = new Edge("start");
	public static final Edge END = new Edge("end");

	private final String name;

	private Edge(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
