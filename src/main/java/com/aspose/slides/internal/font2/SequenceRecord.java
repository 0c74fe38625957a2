package com.aspose.slides.internal.font2;

/**
 * A sequence lookup record of a contextual rule: the lookup to apply (its index in the lookup
 * list) at a position of the matched input sequence.
 */
public class SequenceRecord {
	private final int sequenceIndex;
	private final int lookupListIndex;

	public SequenceRecord(int sequenceIndex, int lookupListIndex) {
		this.sequenceIndex = sequenceIndex;
		this.lookupListIndex = lookupListIndex;
	}

	/** The position in the input sequence. */
	public final int getSequenceIndex() {
		return sequenceIndex;
	}

	public final int getLookupListIndex() {
		return lookupListIndex;
	}
}
