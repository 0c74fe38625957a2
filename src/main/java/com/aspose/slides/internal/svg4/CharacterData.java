/*
 * Holds the character content of a node in a CharBuffer whose limit marks the end of the text,
 * grown as chunks arrive through appendChars or replaced through setText. applyState copies a set
 * of property values into fields that the getters later return, and prepare rewrites letter case
 * according to the flags value. Callers read the text through the CharSource methods or a Reader
 * iterator, and can attach one int per character through setBidiLevels, plus replacement strings
 * keyed by character spans. Nodes chained through attach let the word-start test look back into
 * earlier text when a word began before this node.
 */
package com.aspose.slides.internal.svg4;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class CharacterData extends com.aspose.slides.internal.svg4.FoNode
		implements
			com.aspose.slides.internal.fontimport.CharSource {
	/**
	 * Text always runs from 0 to the buffer limit; the position moves with reads and writes, so
	 * methods that scan the text rewind it first.
	 */
	public com.aspose.slides.internal.fontimport.CharBuffer buffer;
	private com.aspose.slides.internal.fontspec.FontSpecification context;
	private com.aspose.slides.internal.frame.TextBox contextNode;
	private com.aspose.slides.internal.drawing2.ArgbColor color
			= new com.aspose.slides.internal.drawing2.ArgbColor();
	private com.aspose.slides.internal.properties.BlockProperty style;
	private com.aspose.slides.internal.layout3.BorderToken token;
	private com.aspose.slides.internal.properties.CompoundProperty syncLock;
	private int mode;
	private int nodeType;
	private int flags;
	private com.aspose.slides.internal.layout3.BorderToken outputToken;
	private int textFlags;
	private com.aspose.slides.internal.units.Length handler;
	private String language;
	private String region;
	private String fallbackLocale;
	/**
	 * Earlier text node that shares this node's link; it is set by attach and read by charAtOffset
	 * when looking back past index 0.
	 */
	private com.aspose.slides.internal.svg4.CharacterData previousNode
			= null;
	private com.aspose.slides.internal.fo2.BorderLink link
			= null;
	private com.aspose.slides.internal.layout3.BorderAttributeSource attributeSource;
	private com.aspose.slides.internal.handler.NativeBorderRef nativeRef;
	private int[] values;
	/**
	 * Replacement strings keyed by the begin/end span they replace; the map is created on the
	 * first putReplacement.
	 */
	private com.aspose.slides.Collections.Generic.Dictionary<Span, String> replacements;

	public CharacterData(com.aspose.slides.internal.svg4.FoNode ochild) {
		super(ochild);
	}

	/**
	 * Capacity is at least 16. The limit is opened to the capacity so putChars may write, then
	 * closed at the position so it marks the text end; "abc" gives capacity 16 and limit 3.
	 */
	public final void setText(String value) {
		buffer = com.aspose.slides.internal.fontimport.CharBuffer
				.allocate(value.length() < 16 ? 16 : value.length());
		buffer.setLimit(buffer.getCapacity());
		buffer.putChars(StringHelper.toCharArray(value), 0, value.length());
		buffer.setLimit(buffer.getPosition());
	}

	/**
	 * Writing starts at the current position, which after an earlier append is the text end. When
	 * the text would overflow, the capacity doubles, or grows exactly to the needed size if
	 * doubling is not enough: position 10, capacity 16 and length 30 need 40, which exceeds 32, so
	 * capacity becomes 40.
	 */
	@Override
	public void appendChars(char[] chars, int offset, int length,
			com.aspose.slides.internal.svg4.PropertyList state,
			com.aspose.slides.internal.xmlsax.INodePosition position) {
		if (buffer == null) {
			buffer = com.aspose.slides.internal.fontimport.CharBuffer
					.allocate(length < 16 ? 16 : length);
		} else {
			int limit = buffer.getPosition() + length;
			int capacity = buffer.getCapacity();
			if (limit > capacity) {
				capacity *= 2;
				if (limit > capacity) {
					capacity = limit;
				}
				com.aspose.slides.internal.fontimport.CharBuffer newBuffer
						= com.aspose.slides.internal.fontimport.CharBuffer
								.allocate(capacity);
				// Rewinding makes putBuffer copy the whole old text from 0 to the old limit, which
				// leaves the new buffer positioned at the old text end.
				buffer.rewind();
				newBuffer.putBuffer(buffer);
				buffer = newBuffer;
			}
		}
		// The limit is opened so putChars may write past the old end, then moved to the new
		// position so it again marks the text end.
		buffer.setLimit(buffer.getCapacity());
		buffer.putChars(chars, offset, length);
		buffer.setLimit(buffer.getPosition());
	}

	/**
	 * Returns a slice of the full text after rewinding, or null when no text was ever stored.
	 */
	public final com.aspose.slides.internal.fontimport.CharSource snapshot() {
		if (buffer == null) {
			return null;
		}
		buffer.rewind();
		return buffer.slice(0, buffer.getLimit());
	}

	@Override
	public com.aspose.slides.internal.svg4.FoNode cloneNode(
			com.aspose.slides.internal.svg4.FoNode parent, boolean deep) {
		com.aspose.slides.internal.svg4.CharacterData clone
				= (com.aspose.slides.internal.svg4.CharacterData) super
				.cloneNode(parent, deep);

		// A deep clone gets its own buffer sized to the text length, filled from index 0 and
		// rewound; a shallow clone keeps whatever super.cloneNode produced.
		if (deep && buffer != null) {
			clone.buffer = com.aspose.slides.internal.fontimport.CharBuffer
					.allocate(buffer.getLimit());
			buffer.rewind();
			clone.buffer.putBuffer(buffer);
			clone.buffer.rewind();
		}
		// The clone is cut off from the original's chain, so word-start look-back and links must
		// be set again through attach.
		clone.previousNode = null;
		clone.link = null;
		return clone;
	}

	/**
	 * Takes a snapshot of the property values at the time of the call; later changes to the state
	 * are not seen by the getters until this runs again.
	 */
	@Override
	public void applyState(com.aspose.slides.internal.svg4.PropertyList state) {
		this.context = state.getInlineProperties();
		this.contextNode = state.getContextNode();
		state.getProperty(72).getColor(getResolverContext())
				.copyTo(this.color);
		this.style = state.getProperty(131).getTextStyle();
		this.syncLock = state.getProperty(144).getSyncLock();
		this.token = state.getProperty(141);
		this.nodeType = state.getProperty(261)
				.getIntValue();
		this.mode = state.getProperty(262).getIntValue();
		this.flags = state.getProperty(252)
				.getIntValue();
		this.outputToken = state.getProperty(265);
		this.textFlags = state.getProperty(266)
				.getIntValue();
		this.attributeSource = state.getAttributeSource();
		this.handler = state.getProperty(15).getLength();
		this.region = state.getProperty(81)
				.getText();
		this.language = state.getProperty(134).getText();
		this.fallbackLocale
				= state.getProperty(218).getText();
	}

	@Override
	public void finish() {
		// Rewinding before the visitor runs lets it read the text from index 0.
		if (this.buffer != null) {
			this.buffer.rewind();
		}
		super.finish();
		getVisitor().visit(this);
	}

	@Override
	public void prepare() {
		applyTextTransform();
	}

	/**
	 * When nodeType is 48 and the text is not empty, the method answers true without scanning.
	 * Otherwise it looks for any character other than space, LF, CR or tab: " a" gives true and "
	 * \n" gives false.
	 */
	public final boolean hasNonWhitespaceAhead() {
		if (this.nodeType == 48 && this.buffer.getLimit() > 0) {
			return true;
		}
		this.buffer.rewind();
		while (this.buffer.hasRemaining()) {
			char ch = this.buffer.get();
			if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
				// The buffer is rewound only on the true path; on the false path the position is
				// left at the text end.
				this.buffer.rewind();
				return true;
			}
		}
		return false;
	}

	@Override
	public com.aspose.slides.internal.svg4.CharIterator iterator() {
		return new com.aspose.slides.internal.svg4.CharacterData.Reader(this);
	}

	/**
	 * previousNode becomes link.next only when that node carries the same link; a foreign node
	 * clears it, and a null next leaves the old value in place.
	 */
	public final void attach(com.aspose.slides.internal.fo2.BorderLink link) {
		this.link = link;
		if (link.next != null) {
			if (link.next.link == this.link) {
				previousNode = link.next;
			} else {
				previousNode = null;
			}
		}
	}

	/**
	 * Rewrites the buffer in place. get then unget leaves the position on the char, and put
	 * overwrites it and moves on, so the text length never changes. Runs only outside an
	 * fo:marker (whose content is transformed once it is retrieved) and when flags is not 95.
	 */
	private void applyTextTransform() {
		if (!inMarker() && flags != 95) {
			// get then unget reads a character without moving the position, so the put in each
			// case writes back to the same index.
			int i = -1;
			this.buffer.rewind();
			int len = this.buffer.getLimit();
			while (++i < len) {
				char ch = this.buffer.get();
				this.buffer.unget();
				switch (this.flags) {
					case 22 :
						if (isWordStart(i)) {
							com.aspose.slides.internal.calendar.CultureInfo info
									= new com.aspose.slides.internal.calendar.CultureInfo(
											"en-US",
											false);
							// The culture defaults to en-US, becomes language-region or language
							// alone when set, and any RuntimeException while building it keeps the
							// en-US fallback.
							try {
								if (language != null) {
									if (region != null) {
										info = new com.aspose.slides.internal.calendar.CultureInfo(
												StringHelper.concat(
														this.language, "-",
														this.region));
									} else {
										info = new com.aspose.slides.internal.calendar.CultureInfo(
												this.language);
									}
								}
							} catch (RuntimeException e) {
							}
							com.aspose.slides.internal.calendar.TextInfo textInfo
									= info.getTextInfo();
							// Only the first character of the upper-cased, case-normalised result
							// is written, so a mapping that yields several characters still keeps
							// the text length fixed.
							this.buffer.put(
									StringHelper.toCharArray(com.aspose.slides.ms.System.CharClass
											.normalizeCase(
													textInfo.toUpperCase(ch)))[0]);
						} else {
							// Characters that do not start a word are written back unchanged,
							// which only advances the position.
							this.buffer.put(ch);
						}
						break;
					case 78 :
						this.buffer.put(com.aspose.slides.ms.System.CharClass
								.toUpperChar(ch));
						break;
					case 155 :
						this.buffer.put(com.aspose.slides.ms.System.CharClass
								.toLowerChar(ch));
						break;
				}
			}
		}
	}

	/**
	 * Decides from the one or two preceding characters: a separator before means a word start, a
	 * word character means not. After an apostrophe it looks one further back: in "don't" the 't'
	 * follows an apostrophe preceded by 'n', so it is not capitalised, while an apostrophe after a
	 * separator or another apostrophe counts as a start.
	 */
	private boolean isWordStart(int pos) {
		switch (letterClass(charAtOffset(pos, -1))) {
			case 0 :
				return true;
			case 1 :
				return false;
			case 2 :
				switch (letterClass(charAtOffset(pos, -2))) {
					case 0 :
						return true;
					case 1 :
						return false;
					case 2 :
						return true;
					default :
						return false;
				}
			default :
				return false;
		}
	}

	/**
	 * Indexes inside the text return that character and indexes past the end return '\0'. Indexes
	 * before 0 walk back through previousNode, subtracting each node's length: pos 1 with offset
	 * -3 gives start -2, and a previous node of length 5 gives index 3. If it had length 1, start
	 * becomes -1 and the walk continues; '\0' is returned when the chain ends.
	 */
	private char charAtOffset(int pos, int offset) {
		int i = pos + offset;
		if (i >= 0 && i < length()) {
			return this.charAt(pos + offset);
		} else if (offset > 0) {
			return '\0';
		}
		boolean found = false;
		char result = '\0';
		com.aspose.slides.internal.svg4.CharacterData cd = this;
		int start = offset;
		start += pos;
		while (!found && cd.previousNode != null) {
			cd = cd.previousNode;
			int end = cd.length() + start;
			if (end >= 0) {
				result = cd.charAt(end);
				found = true;
			} else {
				start = end;
			}
		}
		return result;
	}

	// 0 = word separator, 1 = word character, 2 = apostrophe
	private static int letterClass(char ch) {
		switch (com.aspose.slides.ms.System.CharClass.getCategory(ch)) {
			case 0 :
				return 1;
			case 1 :
				return 1;
			case 2 :
				return 1;
			case 3 :
				return 1;
			case 4 :
				return 1;
			case 5 :
				return 1;
			case 6 :
				return 1;
			case 7 :
				return 0;
			case 8 :
				return 1;
			case 9 :
				return 1;
			case 10 :
				return 1;
			case 11 :
				return 0;
			case 12 :
				return 0;
			case 13 :
				return 0;
			case 14 :
				return 0;
			case 15 :
				return 0;
			case 16 :
				return 0;
			case 17 :
				return 0;
			case 18 :
				return 1;
			case 19 :
				// Within this category only the hyphen-minus counts as part of a word.
				if (ch == '-') {
					return 1;
				} else {
					return 0;
				}
			case 20 :
				return 0;
			case 23 :
				// Only the right single quotation mark in this category and the ASCII apostrophe
				// in the next are treated as apostrophes.
				if (ch == '\u2019') {
					return 2;
				} else {
					return 0;
				}
			case 24 :
				if (ch == '\'') {
					return 2;
				} else {
					return 0;
				}
			case 25 :
				return 0;
			case 26 :
				return 1;
			case 27 :
				return 1;
			case 28 :
				return 1;
			case 29 :
				return 0;
			default :
				return 0;
		}
	}

	public final com.aspose.slides.internal.fontspec.FontSpecification getContext() {
		return this.context;
	}

	public final com.aspose.slides.internal.frame.TextBox getContextNode() {
		return this.contextNode;
	}

	public final com.aspose.slides.internal.drawing2.ArgbColor getColor() {
		return this.color;
	}

	public final com.aspose.slides.internal.properties.BlockProperty getStyle() {
		return this.style;
	}

	public final com.aspose.slides.internal.layout3.BorderToken getToken() {
		return this.token;
	}

	public final int getMode() {
		return this.mode;
	}

	public final com.aspose.slides.internal.layout3.BorderToken getOutputToken() {
		return this.outputToken;
	}

	public final com.aspose.slides.internal.layout3.BorderAttributeSource getAttributeSource() {
		return this.attributeSource;
	}

	public final String getLanguage() {
		return this.language;
	}

	public final String getFallbackLocale() {
		return this.fallbackLocale;
	}

	@Override
	public String toString() {
		return StringHelper.EMPTY;
	}

	@Override
	public String getNodeName() {
		return "#PCDATA";
	}

	@Override
	public String getNamespace() {
		return null;
	}

	@Override
	public final char charAt(int index) {
		return this.buffer.getAt(index);
	}

	@Override
	public final int remaining() {
		return this.buffer.remaining();
	}

	@Override
	public final char skipAndGet(int count) {
		return this.buffer.skipAndGet(count);
	}

	public final com.aspose.slides.internal.fontimport.CharSource subSequence(
			int index, int offset) {
		return this.buffer.slice(index, offset);
	}

	/**
	 * Length is the text limit, not the buffer capacity.
	 */
	@Override
	public final int length() {
		return this.buffer.getLimit();
	}

	public final void rewindBuffer() {
		if (this.buffer != null) {
			this.buffer.rewind();
		}
	}

	@Override
	public boolean isBreakAt(int idx) {
		return false;
	}

	@Override
	public void setNativeRef(
			com.aspose.slides.internal.handler.NativeBorderRef nativeRef) {
		this.nativeRef = nativeRef;
	}

	public final com.aspose.slides.internal.handler.NativeBorderRef getNativeRef() {
		return nativeRef;
	}

	/** See fillRange. */
	public final void setBidiLevels(int value, int begin, int end) {
		fillRange(value, begin, end);
	}

	/**
	 * Sets values[begin..end) and notifies the parent with the value. An empty or inverted range
	 * does nothing at all; the array is created on first use with the text length at that moment.
	 */
	public final void fillRange(int value, int begin, int end) {
		if (begin < end) {
			if (values == null) {
				values = new int[length()];
			}
			final int cend = end;
			for (int line = begin; line < cend; line++) {
				values[line] = value;
			}
			if (parent != null) {
				((FoObject) parent).setInterval(value);
			}
		}
	}

	/**
	 * Returns a copy of values[begin..end), or null when no values were ever set.
	 */
	public final int[] getValues(int begin, int end) {
		if (values != null) {
			int result[] = new int[end - begin];
			for (int i = 0; i < result.length; i++) {
				result[i] = values[begin + i];
			}
			return result;
		}
		return null;
	}

	/**
	 * Returns -1 for every valid index when no values were set, and throws for an index outside
	 * the text.
	 */
	public final int getValueAt(int index) {
		if (index >= 0 && index < length()) {
			if (values != null) {
				return values[index];
			} else {
				return -1;
			}
		} else {
			throw new IndexOutOfRangeException();
		}
	}

	public final void putReplacement(int begin, int end,
			com.aspose.slides.internal.fontimport.CharSource replacement) {
		if (replacements == null) {
			replacements
					= new com.aspose.slides.Collections.Generic.Dictionary<Span, String>();
		}
		// The replacement is stored as a String, so later changes to the source do not affect it.
		replacements.addItem(new Span(begin, end), replacement.toString());
	}

	public final boolean hasReplacement(int begin, int end) {
		if (replacements == null) {
			return false;
		} else {
			return replacements.containsKey(new Span(begin, end));
		}
	}

	public final String getReplacement(int begin, int end) {
		if (replacements != null) {
			return replacements.get_Item(new Span(begin, end));
		} else {
			return null;
		}
	}

	public final int getReplacementLength(int begin, int end) {
		if (replacements != null) {
			return replacements.get_Item(new Span(begin, end)).length();
		} else {
			return 0;
		}
	}

	/**
	 * Adapts the per-character values to the replacement length. For span 2..5 with values
	 * [1,1,2], the replacement "abcd" gives [1,1,2,2], padding with the last value, and "a" gives
	 * [1], truncating. An empty span pads with 0; without a replacement the plain values are
	 * returned.
	 */
	public final int[] getValuesWithReplacement(int begin, int end) {
		if (hasReplacement(begin, end)) {
			int length = end - begin;
			int replacementLength = getReplacementLength(begin, end);
			int[] result = getValues(begin, end);
			if (result == null) {
				return null;
			}
			if (replacementLength == length) {
				return result;
			} else if (replacementLength > length) {
				int[] newResult = new int[replacementLength];
				SystemArray2.copyRange(SystemArray2.wrap(result), 0,
						SystemArray2.wrap(newResult), 0, result.length);
				int pos = result.length;
				int limit = newResult.length;
				int value = pos > 0 ? result[pos - 1] : 0;
				while (pos < limit) {
					newResult[pos++] = value;
				}
				return newResult;
			} else {
				int[] newResult = new int[replacementLength];
				SystemArray2.copyRange(SystemArray2.wrap(result), 0,
						SystemArray2.wrap(newResult), 0, newResult.length);
				return newResult;
			}
		} else {
			return getValues(begin, end);
		}
	}

	/**
	 * Adds this node's characters to chars as one run through a fresh iterator; the stack is
	 * returned unchanged.
	 */
	@Override
	protected com.aspose.slides.Collections.Generic.Stack<com.aspose.slides.internal.bidi.CharIntervals> collectIntervals(
			com.aspose.slides.Collections.Generic.Stack<com.aspose.slides.internal.bidi.CharIntervals> result,
			com.aspose.slides.internal.bidi.CharIntervals chars) {
		if (chars != null) {
			chars.addRun(this.iterator(), this);
		}
		return result;
	}

	/**
	 * Value key for the replacement map: equal begin and end give equal keys, and (2,5) hashes to
	 * 2*31+5 = 67.
	 */
	public static class Span {
		private int start;
		private int end;

		public Span(int start, int end) {
			this.start = start;
			this.end = end;
		}

		@Override
		public int hashCode() {
			return start * 31 + end;
		}

		@Override
		public boolean equals(Object obj) {
			if (com.aspose.slides.internal.xmlnames.TypeCasts
					.isInstance2(obj, Span.class)) {
				Span other = (Span) obj;
				return other.start == start && other.end == end;
			} else {
				return false;
			}
		}
	}

	/**
	 * Keeps its own index, so iterating does not depend on or disturb the buffer position used by
	 * the CharSource methods.
	 */
	private static class Reader extends com.aspose.slides.internal.svg4.CharIterator {
		private com.aspose.slides.internal.svg4.CharacterData owner;
		private int index = 0;
		private boolean removable = false;
		private boolean settable = false;

		public Reader(com.aspose.slides.internal.svg4.CharacterData owner) {
			super();
			this.owner = owner;
		}

		@Override
		public boolean hasNext() {
			return index < owner.buffer.getLimit();
		}

		@Override
		public char next() {
			if (index < owner.buffer.getLimit()) {
				removable = true;
				settable = true;
				return owner.buffer.getAt(index++);
			} else {
				throw new com.aspose.slides.exceptions.Exception(
						"Element was not found");
			}
		}

		/**
		 * Deletes the character just returned by next, stepping the index back so the following
		 * next returns the character that came after it; a second remove needs another next first.
		 */
		@Override
		public void remove() {
			if (removable) {
				owner.buffer.setPosition(index);
				owner.buffer.backspace();
				index--;
				removable = false;
			} else {
				throw new InvalidOperationException();
			}

		}

		@Override
		public void set(char x) {
			if (settable) {
				// Overwrites the character at index - 1, which after next is the one just
				// returned.
				owner.buffer.putAt(index - 1, x);
			} else {
				throw new InvalidOperationException();
			}

		}

	}
}
