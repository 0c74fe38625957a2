/*
 * Draws a glyph outline into a path sink after transforming it by the given matrix. It first
 * applies the matrix to the glyph and then translates by the matrix's E and F components. Each
 * outline segment is then passed to the sink method that matches its type.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class GlyphDescriptionWriter extends GlyphTransformBase {
	public GlyphDescriptionWriter(PathSink sink) {
		super(sink);
	}

	@Override
	public void applyDescription(AxisGeometry matrix, GlyphSet glyph, PathSink context) {
		glyph.transform(matrix);
		glyph.translate(matrix.getE(), matrix.getF());
		// If the context is null or not a PathSink, the glyph is still transformed but nothing is
		// emitted.
		PathSink sink = TypeCasts.cast(context, PathSink.class);
		if (sink != null) {
			for (Transformable command : (Iterable<Transformable>) glyph.getGlyphs().getSegments()) {
				MoveSegment pathMove;
				if ((pathMove = TypeCasts.cast(command, MoveSegment.class)) != null) {
					sink.moveTo(pathMove);
					continue;
				}

				LineSegment pathLine;
				if ((pathLine = TypeCasts.cast(command, LineSegment.class)) != null) {
					sink.lineTo(pathLine);
					continue;
				}

				AffineMatrix curve;
				if ((curve = TypeCasts.cast(command, AffineMatrix.class)) != null) {
					sink.cubicTo(curve);
					continue;
				}

				// Segments of any type not tested here are skipped without error.
				if (TypeCasts.isInstance2(command, CloseSegment.class)) {
					sink.close();
				}
			}
		}
	}
}
