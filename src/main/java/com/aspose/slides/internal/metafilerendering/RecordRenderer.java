/*
 * Plays metafile records through one GraphicsContext that the renderer owns, and the same context
 * object serves every renderRecords call. The constructor sizes the context's object table from
 * the header. prepareRender points the output filter at the target. renderRecords binds the
 * settings and canvas, lets the subclass adjust the context through setupContext, then hands each
 * record to the player registered for its type.
 */
package com.aspose.slides.internal.metafilerendering;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.blending.ObjectTable;
import com.aspose.slides.internal.blending.ObjectVisitor;
import com.aspose.slides.internal.blending.RecordPlayers;
import com.aspose.slides.internal.blending.TextState;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.metafiles.MetafileGraphics;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.enums.EmfRecordType;
import com.aspose.slides.internal.errors.MetafileException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public abstract class RecordRenderer extends MetafileRenderer {

	private GraphicsContext context;

	protected RecordRenderer(MetafileGraphics metafile, RenderSettings settings) {
		super(metafile, settings);

		TextState state = new TextState();
		context = new GraphicsContext(state);
		// The handle count is read as unsigned 16 bits. Slot 0 holds the metafile itself, so
		// handle 0 refers to it (through its header record).
		context.setResources(new ObjectTable(metafile.getMetafile().getHeader().getHandles() & 0xFFFF));
		context.getResources().putEntry(0L, metafile.getMetafile());
	}

	@Override
	public void prepareRender(ArcPath fragment) {
		context.setOutputFilter(fragment);
	}

	@Override
	public void renderRecords(Object canvas, Matrix matrix) {
		context.setOwnerSurface(getSettings());
		context.setSurface(canvas);

		// Runs after the surface is set, because the EMF version reads the canvas back from the
		// context.
		setupContext(matrix, context);

		Iterator iterator = getMetafile().getRecords().iterator();
		try {
			while (iterator.hasNext()) {
				RecordHeader record = (RecordHeader) iterator.next();
				ObjectVisitor player;
				// A record type with no registered player stops playback with a MetafileException.
				// The end record is itself played before the loop stops, and records after it are
				// never reached.
				if ((player = RecordPlayers.getPlayer(record.getType())) != null) {
					player.visit(record, context);
				}
				else {
					throw new MetafileException(StringHelper.concat("Player for ",
							EnumFormatter.formatEnum(EmfRecordType.class, record.getType()), " was not found."));
				}

				// type 14 is the end-of-file record
				if (record.getType() == 14) {
					break;
				}
			}
		}
		finally {
			// The iterator is disposed even when a player throws.
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	protected abstract void setupContext(Matrix matrix, GraphicsContext context);

}
