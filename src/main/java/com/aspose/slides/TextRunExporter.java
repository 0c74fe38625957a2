/*
 * Moves animate-motion data between the behavior object and a time-node tree. exportTextRange
 * reads a sequence's TimeNodeData into the behavior: common timing, one motion point for each of
 * by, from and to that is present, an origin code and a space-normalized path. exportRun goes the
 * other way, appending a new TimeNodeData to a container and filling it, in order, with a behavior
 * data node, an optional target node holding the path, and a time node carrying the common timing.
 * Two small switches translate origin codes between the two sides.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;

class TextRunExporter {
	public static void exportTextRange(com.aspose.slides.internal.odf.AnimateMotionBehaviorData anmBehavior,
			com.aspose.slides.internal.ole2.SequenceNode tnSequence, SlideLoader pLoader) {
		// Only the sequence is checked; anmBehavior is used without a null check.
		if (tnSequence == null || tnSequence.getTimeNodeData() == null)
			throw new InvalidOperationException();

		com.aspose.slides.internal.ole2.TimeNodeData tnData = tnSequence.getTimeNodeData();
		TimeNodeWriter.writeTimeNodeSequence(anmBehavior.getCommonBehavior(), tnSequence, tnData.getTimeNode(), pLoader);
		// Each value set that is present creates a new point through the behavior's by, from or to
		// delegate and copies its offsets; an absent set creates nothing.
		if (tnData.getMotionValues().hasBy()) {
			com.aspose.slides.internal.odf.MotionPoint motionPoint = anmBehavior.getAddByDelegate().create();
			motionPoint.setOffsetX(tnData.getMotionValues().getByX());
			motionPoint.setOffsetY(tnData.getMotionValues().getByY());
		}

		if (tnData.getMotionValues().hasFrom()) {
			com.aspose.slides.internal.odf.MotionPoint motionPoint = anmBehavior.getAddFromDelegate().create();
			motionPoint.setOffsetX(tnData.getMotionValues().getFromX());
			motionPoint.setOffsetY(tnData.getMotionValues().getFromY());
		}

		if (tnData.getMotionValues().hasTo()) {
			com.aspose.slides.internal.odf.MotionPoint motionPoint = anmBehavior.getAddToDelegate().create();
			motionPoint.setOffsetX(tnData.getMotionValues().getToX());
			motionPoint.setOffsetY(tnData.getMotionValues().getToY());
		}

		anmBehavior.setOrigin(toVerticalAlignCode(tnData.getMotionValues().getType()));
		// A missing path object leaves the path null rather than empty.
		anmBehavior.setPath(
				(tnData.getPathObject() == null) ? null : normalizeSpacing(tnData.getPathObject().getValue()));
	}

	// Inserts spaces between path commands and numbers, skipping letters that are not path commands
	private static String normalizeSpacing(String str) {
		// Each " -7 " is collapsed to a single space before scanning.
		str = com.aspose.slides.ms.System.StringHelper.replace(str, " -7 ", " ");
		com.aspose.slides.internal.encoding.MutableString strBuilder = new com.aspose.slides.internal.encoding.MutableString();
		String commandChar = "MLCZEmlcze";
		// A letter outside commandChar sets existNum. While it is set, every non-letter is dropped
		// until the next letter, and the unknown letter itself is never appended.
		boolean existNum = false;
		// Holds the last appended character and starts as a space, so no space is inserted before
		// the first command or minus.
		char appChar = ' ';
		for (int indChar = 0; indChar < str.length(); indChar++) {
			if (!existNum || com.aspose.slides.ms.System.CharClass.isLetter(str.charAt(indChar))) {
				if (com.aspose.slides.ms.System.CharClass.isLetter(str.charAt(indChar))) {
					if (com.aspose.slides.ms.System.StringHelper.indexOf(commandChar, str.charAt(indChar)) != -1) {
						existNum = false;
						// E and e are in commandChar, so they reset existNum, but they get no
						// space before them, which keeps exponents such as 1e-5 intact.
						if (appChar != ' ' && !(str.charAt(indChar) == 'E') && !(str.charAt(indChar) == 'e'))
							strBuilder.appendChar(' ');
					} else {
						existNum = true;
						continue;
					}
				} else if (str.charAt(indChar) == '-' && appChar != ' ' && !(appChar == 'E')
						&& !(appChar == 'e'))
					strBuilder.appendChar(' ');

				// A minus gets a separating space first unless it follows a space or an exponent
				// letter, so "M0-5L3,4" becomes "M0 -5 L3,4".
				strBuilder.appendChar(str.charAt(indChar));
				appChar = str.charAt(indChar);
			}
		}
		return strBuilder.toString();
	}

	/**
	 * Motion types 0 and 1 give origin 0 and 2 gives 1; any other value gives -1, which
	 * exportRunProperties treats as no type.
	 */
	private static byte toVerticalAlignCode(long pathData) {
		switch ((int) pathData) {
		case 0:
		case 1:
			return 0;
		case 2:
			return 1;
		default:
			return -1;
		}
	}

	/**
	 * Mapping for export: 0 stays 0 and 1 becomes 2, while any other origin throws; -1 never
	 * reaches here because the caller checks for it first.
	 */
	private static long toInternalCode(byte animDir) {
		switch (animDir) {
		case 0:
			return 0L;
		case 1:
			return 2L;
		default:
			throw new NotImplementedException();
		}
	}

	public static void exportRun(com.aspose.slides.internal.odf.AnimateMotionBehaviorData anmBehavior,
			com.aspose.slides.internal.ole2.ContainerNode tnContainer, AnimationContext log) {
		// A null behavior exports nothing, but a null container with a behavior present is an
		// error.
		if (anmBehavior == null)
			return;

		if (tnContainer == null)
			throw new InvalidOperationException();

		com.aspose.slides.internal.ole2.TimeNodeData tnData = new com.aspose.slides.internal.ole2.TimeNodeData();
		// The data node is attached to the container before its children are added.
		tnContainer.getChildren().addItem(tnData);

		exportRunProperties(anmBehavior, tnData);
		// The target node is added only for a non-empty path, after the behavior node and before
		// the time node.
		if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(anmBehavior.getPath())) {
			com.aspose.slides.internal.ole2.TargetNode targetNode = new com.aspose.slides.internal.ole2.TargetNode(
					anmBehavior.getPath());
			targetNode.setNodeType((short) 1);
			tnData.getChildren().addItem(targetNode);
		}

		com.aspose.slides.internal.ole2.TimeNode timeNode = new com.aspose.slides.internal.ole2.TimeNode();
		tnData.getChildren().addItem(timeNode);
		TimeNodeValueWriter.writeTimeNode(anmBehavior.getCommonBehavior(), timeNode, log);
	}

	private static void exportRunProperties(com.aspose.slides.internal.odf.AnimateMotionBehaviorData anmBehavior,
			com.aspose.slides.internal.ole2.TimeNodeData tnData) {
		if (anmBehavior == null) {
			throw new ArgumentNullException();
		}
		if (tnData == null)
			throw new ArgumentNullException();
		com.aspose.slides.internal.ole2.TimeNodeBehaviorData tnBehavior = new com.aspose.slides.internal.ole2.TimeNodeBehaviorData();
		tnData.getChildren().addItem(tnBehavior);
		// From, to and by each set their has-flag and copy both offsets when present; otherwise
		// they only clear the flag.
		if (anmBehavior.getFromBehavior() != null) {
			tnBehavior.setHasFrom(true);
			tnBehavior.setFromX(anmBehavior.getFromBehavior().getOffsetX());
			tnBehavior.setFromY(anmBehavior.getFromBehavior().getOffsetY());
		} else {
			tnBehavior.setHasFrom(false);
		}
		if (anmBehavior.getToBehavior() != null) {
			tnBehavior.setHasTo(true);
			tnBehavior.setToX(anmBehavior.getToBehavior().getOffsetX());
			tnBehavior.setToY(anmBehavior.getToBehavior().getOffsetY());
		} else {
			tnBehavior.setHasTo(false);
		}
		if (anmBehavior.getByBehavior() != null) {
			tnBehavior.setHasBy(true);
			tnBehavior.setByX(anmBehavior.getByBehavior().getOffsetX());
			tnBehavior.setByY(anmBehavior.getByBehavior().getOffsetY());
		} else {
			tnBehavior.setHasBy(false);
		}
		if (anmBehavior.getOrigin() != -1) {
			tnBehavior.setHasType(true);
			tnBehavior.setType((int) toInternalCode(anmBehavior.getOrigin()));
		} else {
			tnBehavior.setHasType(false);
		}

		// Path, path edit mode and point types set only presence flags here; the path text itself
		// goes into the target node in exportRun.
		if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(anmBehavior.getPath())) {
			tnBehavior.setHasPath(true);
		} else {
			tnBehavior.setHasPath(false);
		}

		if (anmBehavior.getPathEditMode() != -1) {
			tnBehavior.setHasPathEditMode(true);
		} else {
			tnBehavior.setHasPathEditMode(false);
		}

		if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(anmBehavior.getPtsTypes())) {
			tnBehavior.setHasPtsTypes(true);
		} else {
			tnBehavior.setHasPtsTypes(false);
		}

	}
}
