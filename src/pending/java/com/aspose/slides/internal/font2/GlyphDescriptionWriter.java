package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class GlyphDescriptionWriter extends GlyphTransformBase {
	public GlyphDescriptionWriter(GlyphPathSink sink) {
		super(sink);
	}

	@Override
	public void applyDescription(AxisGeometry matrix, GlyphSet glyph, ApplyContext context) {
		// The linear part is applied first, then the shift by E and F.
		glyph.transform(matrix);
		glyph.translate(matrix.getE(), matrix.getF());
		// If the context is not a GlyphPathSink, the glyph is still transformed but no commands
		// are emitted.
		GlyphPathSink sink = TypeCasts.cast(context, GlyphPathSink.class);
		if (sink != null) {
			for (Transformable command : (Iterable<Transformable>) glyph.getGlyphs().getSegments()) {
				MoveSegment pathMove;
				if ((pathMove = TypeCasts.cast(command, MoveSegment.class)) != null) {
					sink.addMove(pathMove);
					continue;
				}

				LineSegment pathLine;
				if ((pathLine = TypeCasts.cast(command, LineSegment.class)) != null) {
					sink.addLine(pathLine);
					continue;
				}

				AffineMatrix curve;
				if ((curve = TypeCasts.cast(command, AffineMatrix.class)) != null) {
					sink.addMatrix(curve);
					continue;
				}

				// Commands of any other kind are skipped.
				if (TypeCasts.isInstance2(command, CloseSegment.class)) {
					sink.addClose();
				}
			}
		}
	}
}
