/*
 * Holds the sound attached to a slide transition as a name and an optional data element, and
 * soundEquals compares two such sounds.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

class TransitionSound extends AdjustmentBase {
	public final String getSoundName() {
		return soundName;
	}

	public final void setSoundName(String value) {
		soundName = value;
	}

	private String soundName;

	public final ElementBase2 getSoundData() {
		return soundData;
	}

	public final void setSoundData(ElementBase2 value) {
		soundData = value;
	}

	private ElementBase2 soundData;

	public final void clearSoundData() {
		soundData = null;
	}

	private final SlideShowTransition transition;

	public TransitionSound(SlideShowTransition transition) {
		this.transition = transition;
	}

	final boolean soundEquals(TransitionSound sound) {
		if (sound == null) {
			return false;
		}

		// Unequal when exactly one side has data. When both lack it, only the names are compared
		// ordinally; otherwise the data elements' child arrays must also be equal.
		if ((soundData == null) ^ (sound.soundData == null)) {
			return false;
		}

		return com.aspose.slides.ms.System.StringHelper.equalsOrdinal(soundName, sound.soundName)
				&& (soundData == null
				|| com.aspose.slides.ms.System.SystemArray2.wrap((soundData.getChildren())).equals(
						com.aspose.slides.ms.System.SystemArray2.wrap((sound.soundData.getChildren()))));
	}
}
