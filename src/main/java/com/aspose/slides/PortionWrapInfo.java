/*
 * Computes, once at construction, the wrap flags for one portion of a laid-out line: whether
 * splitting is allowed, whether a break goes before or after it, and whether it stays with the
 * next portion. The inputs come from the text layout, the line's parent run context and the
 * portion's first character. isTrailingWrapOnly asks the layout again on each call, while the
 * other getters return the stored flags.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.text.CharUtil;

final class PortionWrapInfo {
	public PortionWrapInfo(TextLayout textLayout, LayoutCell line, ValidatedString linePortion, byte wrapMode, boolean forceBreak) {
		if (textLayout == null) {
			throw new ArgumentNullException("textLayout");
		}

		if (line == null) {
			throw new ArgumentNullException("line");
		}

		if (linePortion == null) {
			throw new ArgumentNullException("linePortion");
		}

		this.textLayout = textLayout;
		this.line = line;
		this.linePortion = linePortion;
		// Splitting needs wrap mode 1 from the caller and, on the layout, either wrapping enabled
		// or a wrap mode of 1.
		this.splitAllowed = (wrapMode == 1)
				&& (this.textLayout.isWrapEnabled()
						|| (this.textLayout.getWrapMode() == 1));

		// a single breakable character does not force a break
		if (linePortion.getOriginalString().length() == 1
				&& !com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(linePortion.getValidatedString()) 
				&& (this.splitAllowed
						? CharUtil.isLatin(linePortion.getOriginalString().charAt(0))
								&& CharUtil.isCjk(linePortion.getOriginalString().charAt(0))
						: CharUtil.isCjk(linePortion.getOriginalString().charAt(0)))
				&& !CharUtil.isNoBreakChar(linePortion.getValidatedString().charAt(0))) {
			forceBreak = false;
		}

		// && binds tighter than ||, so this reads ((wrapMode 1 and wrap enabled) or canSplit) and
		// forceBreak; once forceBreak is cleared above, breakBefore is false whatever the layout
		// says.
		this.breakBefore = (wrapMode == 1
				&& this.textLayout.isWrapEnabled()
				|| this.textLayout.canSplit())
				&& forceBreak;

		// breakAfter can be true only when breakBefore is, and then only if the first validated
		// character is a no-break character.
		this.breakAfter = breakBefore
				&& CharUtil
						.isNoBreakChar(linePortion.getValidatedString().charAt(0));

		// keepWithNext follows breakBefore, or otherwise holds when wrapping is enabled and the
		// line's parent runs contain the byte code 1.
		this.keepWithNext = breakBefore || (textLayout.isWrapEnabled()
				&& line.getParentContext().getRuns().containsChar((byte) 1));
	}

	public final boolean isSplitAllowed() {
		return splitAllowed;
	}

	private final boolean splitAllowed;

	public final boolean isBreakBefore() {
		return breakBefore;
	}

	private final boolean breakBefore;

	public final boolean isBreakAfter() {
		return breakAfter;
	}

	private final boolean breakAfter;

	public final boolean isKeepWithNext() {
		return keepWithNext;
	}

	private final boolean keepWithNext;

	public final boolean isBreakBeforeOnly() {
		return isBreakBefore() && !isBreakAfter();
	}

	public final boolean isTrailingWrapOnly() {
		return textLayout.canSplit() && !isBreakAfter();
	}

	private final TextLayout textLayout;

	private final LayoutCell line;

	private final ValidatedString linePortion;

}
