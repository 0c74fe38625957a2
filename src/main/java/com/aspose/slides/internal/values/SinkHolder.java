package com.aspose.slides.internal.values;

/**
 * The style holder of a node: it gives access to the sink that maps property keys to positions
 * in the node's declaration blocks and resolves their values.
 */
public interface SinkHolder {
	Object getSink();
}
