package com.aspose.slides.internal.render2;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.wmfrecords.InputNode;

/**
 * Base of the WMF record players: the renderer plays each record through the operation chosen
 * for its record type, which applies the record to the device context and draws it on the canvas.
 * A subclass overrides execute, or handle (which execute hands the record to).
 */
public abstract class Operation
{
	/**
	 * Plays one record: applies it to the device context and draws it on the canvas.
	 */
	public void play(InputNode record, Canvas canvas, WmfDeviceContext deviceContext)
	{
		execute(record, canvas, deviceContext);
	}

	/**
	 * Applies the record; unless overridden this hands the record to handle.
	 */
	public void execute(InputNode record, Canvas canvas, WmfDeviceContext deviceContext)
	{
		handle(record, canvas, deviceContext);
	}

	/**
	 * Applies the record for the operations that override this hook instead of execute. An
	 * operation that overrides neither cannot play any record.
	 */
	public void handle(InputNode record, Canvas canvas, WmfDeviceContext deviceContext)
	{
		throw new IllegalStateException(getClass().getName() + " overrides neither execute nor handle.");
	}
}
