package com.aspose.slides.internal.render2;

import com.aspose.slides.internal.render4.ClipSetter;
import com.aspose.slides.internal.render4.LineToOperation;
import com.aspose.slides.internal.render4.MoveToOperation;
import com.aspose.slides.internal.render4.OffsetApplier;
import com.aspose.slides.internal.render4.PointAppendRenderer;
import com.aspose.slides.internal.render4.RoundedPointAppender;
import com.aspose.slides.internal.render4.TextRunRenderer;
import com.aspose.slides.internal.render4.TextStateApplier;
import com.aspose.slides.internal.render4.TransformPathOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * The players of WMF records by record function, for the functions whose reader makes the record
 * class a player takes (see WmfRecordReaders).
 */
public final class OperationFactory
{
	private static final Map<Integer, Operation> OPERATIONS = new HashMap<Integer, Operation>();

	static
	{
		OPERATIONS.put(0x020C, new OffsetApplier());          // META_SETWINDOWEXT
		OPERATIONS.put(0x020E, new LineToOperation());        // META_SETVIEWPORTEXT
		OPERATIONS.put(0x020F, new ClipSetter());             // META_OFFSETWINDOWORG
		OPERATIONS.put(0x0211, new TextStateApplier());       // META_OFFSETVIEWPORTORG
		OPERATIONS.put(0x0410, new PointAppendRenderer());    // META_SCALEWINDOWEXT
		OPERATIONS.put(0x0412, new RoundedPointAppender());   // META_SCALEVIEWPORTEXT
		OPERATIONS.put(0x0214, new MoveToOperation());        // META_MOVETO
		OPERATIONS.put(0x012C, new TransformPathOperation()); // META_SELECTCLIPREGION
		OPERATIONS.put(0x0A32, new TextRunRenderer());        // META_EXTTEXTOUT
	}

	private OperationFactory()
	{
	}

	/**
	 * The player of the record function, or null when none plays it.
	 */
	public static Operation getOperation(int recordType)
	{
		return OPERATIONS.get(recordType & 0xFFFF);
	}
}
