package com.aspose.slides.internal.fr;

import com.aspose.slides.internal.drawing2d.RenderState;

/**
 * A graphics container: the state a drawing surface saved when the container was opened, which
 * closing the container restores.
 */
public final class GraphicsContainer {
	private final RenderState state;

	public GraphicsContainer(RenderState state) {
		this.state = state;
	}

	/**
	 * The state saved when the container was opened.
	 */
	public RenderState getState() {
		return state;
	}
}
