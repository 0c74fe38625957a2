/*
 * Measures time in DateTime ticks across pauses. resume records a start tick and pause adds the
 * open span to accumulated. A repeated call to either method is ignored.
 */
package com.aspose.slides.internal.text2;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.TimeSpan;

public class Stopwatch {
	private long accumulated = 0;
	private long startTicks = 0;
	private boolean running = false;

	public Stopwatch() {
	}

	public static Stopwatch start() {
		Stopwatch stopwatch = new Stopwatch();
		stopwatch.resume();
		return stopwatch;
	}

	public static long now() {
		return DateTime.now().getTicks();
	}

	public final TimeSpan elapsed() {
		return TimeSpan.fromTicks(totalTicks());
	}

	public final long elapsedMillis() {
		return (long) elapsed().getTotalMilliseconds();
	}

	public final long totalTicks() {
		// Example: with 500 ticks accumulated, a resume at tick 1000 and a read at tick 1300 gives
		// 1300 - 1000 + 500 = 800.
		return running ? now() - startTicks + accumulated : accumulated;
	}

	public final void resume() {
		if (running)
			return;
		startTicks = now();
		running = true;
	}

	public final void pause() {
		if (!running)
			return;
		accumulated += now() - startTicks;
		running = false;
	}

}
