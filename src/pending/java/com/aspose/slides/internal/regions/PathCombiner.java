/*
 * Reads two path streams fully into memory, then runs a PathOperation on them with fixed options,
 * under the invariant culture, and returns its result.
 */
package com.aspose.slides.internal.regions;

import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pathops.PathOperand;
import com.aspose.slides.internal.pathops.PathOperation;
import com.aspose.slides.internal.pathops.PathOptions;
import com.aspose.slides.internal.pathops.PathResult;
import com.aspose.slides.internal.threading.ManagedThread;

public class PathCombiner
{
	public static PathResult combinePaths(ByteStream path1, ByteStream path2)
	{
		// Both inputs are read to the end before the culture is switched, so a read failure leaves
		// the culture as it was.
		MemoryStream inputStream1 = new MemoryStream(StreamUtils.readAllBytes(path1));
		MemoryStream inputStream2 = new MemoryStream(StreamUtils.readAllBytes(path2));
		CultureInfo savedThreadCulture = ManagedThread.getCurrent().getCurrentCulture();
		// The thread's culture is set to invariant for the operation and restored in finally, even
		// when execute throws.
		ManagedThread.getCurrent().setCurrentCulture(CultureInfo.getInvariantCulture());
		try
		{
			PathOptions options = new PathOptions("test", false, 1, false);
			PathOperation operation = new PathOperation(
				new PathOperand(inputStream1),
				new PathOperand(inputStream2),
				options);
			PathResult outputStream1 = operation.execute();
			return outputStream1;
		}
		finally
		{
			ManagedThread.getCurrent().setCurrentCulture(savedThreadCulture);
		}
	}
}
