/*
 * Holds the per-slide state used while converting animation targets: a map from shapes to their
 * ids, plus either a PptxMediaExporter or a SlideWriteContext, depending on the constructor used.
 * Each method branches on which collaborator is set. Relationship and audio-part lookups need the
 * exporter, while audio ids, the id map and warnings need the context. getAudioIdByName needs
 * both, and the dirty flag is plain state that the caller sets and reads.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class AnimationContext {
	/**
	 * Keys are the slide's shapes and values are their ids; AnimationWriter3 matches spid text
	 * against the decimal form of these values.
	 */
	private Dictionary<IShape, Long> shapeIds;
	private PptxMediaExporter presentation;
	private SlideWriteContext context;
	private boolean visited;

	/**
	 * Leaves context null, so getIdMap, getAudioId and reportError cannot use a SlideWriteContext
	 * on this instance.
	 */
	public AnimationContext(PptxMediaExporter presentation, Dictionary<IShape, Long> slideShapeIds) {
		this.shapeIds = slideShapeIds;
		this.presentation = presentation;
	}

	/**
	 * Leaves presentation null, so resolveRelation throws and the other exporter lookups return
	 * null or 0.
	 */
	public AnimationContext(Dictionary<IShape, Long> slideShapeIds, SlideWriteContext context) {
		this.shapeIds = slideShapeIds;
		this.context = context;
	}

	final Dictionary<IShape, Long> getShapeIds() {
		return shapeIds;
	}

	/**
	 * Reads through the SlideWriteContext, so it only works on an instance built with the second
	 * constructor.
	 */
	public final Dictionary<Long, ShapeEffectHolder> getIdMap() {
		return context.getSlideByIdMap();
	}

	/**
	 * Compares keys by reference identity, not equals, with a linear scan; the finally block
	 * disposes the iterator if it is IDisposable.
	 */
	final boolean containsShape(IShape shape) {
		Iterator iterator = getShapeIds().getKeys().iterator();
		try {
			while (iterator.hasNext()) {
				if ((IShape) iterator.next() == shape)
					return true;
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return false;
	}

	final boolean containsShapeId(long shapeId) {
		Iterator iterator = getShapeIds().getKeys().iterator();
		try {
			while (iterator.hasNext()) {
				// Each key is cast to Shape, so a key of another IShape type fails with
				// ClassCastException.
				if (((Shape) (IShape) iterator.next()).getShapeId() == shapeId)
					return true;
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return false;
	}

	public final com.aspose.slides.internal.opc.Relationship resolveRelation(com.aspose.slides.internal.opc.PackageItem part) {
		if (presentation != null) {
			return presentation.getIdMap().getOrAddForPart(part);
		} else {
			// Without an exporter this throws, whereas the other exporter lookups return null or
			// 0.
			throw new NotImplementedException();
		}
	}

	public final com.aspose.slides.internal.opc.Relationship resolveRelationByName(String name) {
		if (presentation != null) {
			return presentation.getIdMap().getOrAdd(name, "NULL");
		} else
			return null;
	}

	final com.aspose.slides.internal.opc.PackageItem findAudioRef(IAudio audio) {

		if (presentation != null) {
			return presentation.getAudioPart(audio);
		} else
			return null;
	}

	final int getAudioId(IAudio audio) {
		if (context != null)
			return AudioEntryWriter.addAudio(audio, context);
		else
			return 0;
	}

	final int getAudioIdByName(String name) {
		if (context != null && presentation != null) {
			// Resolves the relationship name to its target part, then to the audio. The method
			// returns 0 when the part or the audio is not found.
			com.aspose.slides.internal.opc.PackageItem part = presentation.getIdMap().getById(name).getTargetPart();
			if (part != null) {
				IAudio audio = presentation.findAudioByPart(part);
				if (audio != null)
					return AudioEntryWriter.addAudio(audio, context);
			}
		}

		return 0;
	}

	final boolean isDirty() {
		return visited;
	}

	final void setDirty(boolean value) {
		visited = value;
	}

	/**
	 * With a context, this records a warning and execution continues. Without one, it throws
	 * InvalidOperationException, which stops the caller.
	 */
	final void reportError(String description, int code) {
		if (context != null)
			context.warn(description, code);
		else
			throw new InvalidOperationException();
	}
}
