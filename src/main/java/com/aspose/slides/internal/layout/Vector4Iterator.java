package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.iterators.Vector4Node;

/**
 * Walks the positions of collected layout nodes, section by section.
 */
public class Vector4Iterator extends Vector4<Object> {

	public Vector4Iterator(Vector4Node nodes) {
		super(nodes.iterator());
	}
}
