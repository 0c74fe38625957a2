package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class RecordTextExtractor {
	private com.aspose.slides.internal.ole2.SlidePersistAtom recordHeader;

	private RecordList context;

	private com.aspose.slides.internal.io2.BinaryReader stream;

	private com.aspose.slides.internal.ole2.RecordReader firstRecord;

	private com.aspose.slides.internal.ole2.SlideRecord recordReader;

	private List<com.aspose.slides.internal.ole2.Node2> fontRecords;

	private List<OutlineTextReader> runs;

	private Dictionary<Integer, OutlineTextReader> runsByOffset;

	private RecordTextExtractor parent;

	private RecordTextExtractor next;

	private String cachedText;

	private String cachedLayout;

	private int scaleFactor;

	private int bucketSize;

	private int maxLineSpan;

	private int bucketCount;

	private boolean processed;

	RecordTextExtractor(com.aspose.slides.internal.ole2.SlidePersistAtom persistAtom, RecordList recordList) {
		this.fontRecords = new List();
		this.runs = new List();
		this.runsByOffset = new Dictionary();
		this.cachedText = null;
		this.cachedLayout = null;
		this.scaleFactor = -1;
		this.bucketSize = -1;
		this.maxLineSpan = -1;
		this.bucketCount = -1;
		this.processed = false;
		this.context = recordList;
		this.recordHeader = persistAtom;
		this.stream = this.context.getStream();
		this.stream.getBaseStream().setPosition(
				this.context.getReader().getPersistOffsets().get_Item(this.recordHeader.getPersistId())
						& 4294967295L);
		this.firstRecord = new com.aspose.slides.internal.ole2.RecordReader(this.stream);
		com.aspose.slides.internal.ole2.RecordReader atom = new com.aspose.slides.internal.ole2.RecordReader(this.stream);
		if ((atom.getRecordType() & '\uffff') == 1007) {
			this.recordReader = new com.aspose.slides.internal.ole2.SlideIdRef();
			((com.aspose.slides.internal.ole2.SlideIdRef) this.recordReader).read(this.stream, atom);
		} else {
			this.recordReader = new com.aspose.slides.internal.ole2.SlideRefAtom();
			((com.aspose.slides.internal.ole2.SlideRefAtom) this.recordReader).read(this.stream, atom);
		}

	}

	private void distributeRuns(RecordTextExtractor source, RunBucket[] buckets, int depth) {
		if (!this.recordReader.isContainer()) {
			RecordTextExtractor sourceParent = source.getParent();
			if (depth > 0 && sourceParent != null) {
				this.distributeRuns(sourceParent, buckets, depth - 1);
			}
		}

		Iterator iterator = source.getRuns().iterator();
		try {
			while (iterator.hasNext()) {
				OutlineTextReader run = (OutlineTextReader) iterator.next();
				if (run.hasOutline() && source.isCompressed()) {
					continue;
				}

				int row = run.getBounds().getY() / this.bucketSize;
				if (row < 0) {
					row = 0;
				}

				if (row > this.bucketCount) {
					row = this.bucketCount;
				}

				int column = run.getBounds().getX() / this.scaleFactor;
				RunBucket bucket = buckets[row];
				if (bucket == null) {
					bucket = new RunBucket(row);
					buckets[row] = bucket;
				}

				while (bucket.getEntries().containsKey(Integer.valueOf(column))) {
					++column;
				}

				bucket.getEntries().addItem(Integer.valueOf(column), run);
			}
		} finally {
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	// Lays the text runs out on a character grid that follows their positions on the slide.
	final com.aspose.slides.internal.encoding.MutableString buildLayout() {
		com.aspose.slides.internal.encoding.MutableString result = new com.aspose.slides.internal.encoding.MutableString();
		com.aspose.slides.internal.drawing2.Size size = (this.recordReader.isContainer()
				? this.context.getReader().getVolatileRecord().getNotesSize() : this.context.getReader().getVolatileRecord().getSlideSize());
		int columns = size.getWidth() / this.scaleFactor;
		this.maxLineSpan = columns / 10 * 10;
		if (this.maxLineSpan < columns) {
			this.maxLineSpan += 10;
		}

		this.bucketCount = this.maxLineSpan * size.getWidth() / size.getHeight();
		this.bucketCount /= 3;
		this.bucketSize = size.getWidth() / this.bucketCount;
		RunBucket[] buckets = new RunBucket[this.bucketCount + 1];
		this.distributeRuns(this, buckets, 1);
		boolean hasText = false;
		List lines = new List();
		int lineIndex = 0;
		int lastLine = 0;

		for (int row = 0; row <= this.bucketCount; ++row) {
			RunBucket bucket = buckets[row];
			if (bucket == null) {
				++lineIndex;
				if (lines.size() < lineIndex) {
					lines.addItem("");
				}
			} else {
				if (lineIndex < lastLine) {
					lineIndex = lastLine;
				}

				Iterator iterator = bucket.getEntries().iterator();
				try {
					while (iterator.hasNext()) {
						KeyValuePair entry = (KeyValuePair) iterator.next();
						String[] parts = StringHelper
								.split(((OutlineTextReader) entry.getValue()).getText(), '\r', '\u000b');
						int line = lineIndex;
						int offset = 0;

						while (offset < parts.length && line + offset < lines.size()) {
							if (((String) lines.get_Item(line + offset)).length() + 1 >= ((Integer) entry.getKey())
									.intValue()) {
								line += offset + 1;
								offset = 0;
								continue;
							}
							++offset;
						}

						for (String part : parts) {
							if (part.length() > 0) {
								hasText = true;
							}

							String current;
							if (line >= lines.size()) {
								current = (((Integer) entry.getKey()).intValue() > 0)
										? StringHelper.repeatChar(' ', ((Integer) entry.getKey()).intValue()) : "";
								lines.addItem(current);
							} else {
								current = (String) lines.get_Item(line);
								int padding = ((Integer) entry.getKey()).intValue() - current.length();
								if (padding > 0) {
									current = StringHelper.concat(current, StringHelper.repeatChar(' ', padding));
								}
							}

							lines.set_Item(line, StringHelper.concatAll(current, part));
							++line;
						}

						if (lastLine < line) {
							lastLine = line;
						}
					}
				} finally {
					if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
						((IDisposable) iterator).dispose();
					}
				}
			}
		}

		if (hasText) {
			result.appendStringLine(StringHelper.repeatChar('_', this.maxLineSpan));
			Iterator iterator = lines.iterator();
			try {
				while (iterator.hasNext()) {
					result.appendStringLine((String) iterator.next());
				}
			} finally {
				if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}
		}

		return result;
	}

	final void loadRecords(boolean loadNext) {
		if (!this.processed) {
			RecordTextExtractor parentExtractor = this.getParent();
			if (parentExtractor != null) {
				parentExtractor.updateScaleFactor(this.scaleFactor);
				parentExtractor.loadRecords(true);
			}

			RecordReader reader = new RecordReader(this.firstRecord, this.stream);

			try {
				if (reader.readNext() != null) {
					com.aspose.slides.internal.ole2.RecordReader drawing = reader.findRecord(1036);
					if (drawing != null) {
						RecordReader drawingReader = new RecordReader(drawing, this.stream);

						try {
							com.aspose.slides.internal.ole2.RecordReader container = drawingReader.findRecord(61442);
							if (container != null) {
								this.parseContainer(container);
							}
						} finally {
							if (drawingReader != null) {
								drawingReader.dispose();
							}

						}
					}
				}
			} finally {
				if (reader != null) {
					reader.dispose();
				}

			}

			if (loadNext) {
				RecordTextExtractor nextExtractor = this.getNext();
				if (nextExtractor != null) {
					nextExtractor.updateScaleFactor(this.scaleFactor);
					nextExtractor.loadRecords(false);
				}
			}

			this.processed = true;
		}

	}

	private void parseContainer(com.aspose.slides.internal.ole2.RecordReader container) {
		if (container != null) {
			GeometryTransform transform = new GeometryTransform(this.stream);
			RecordReader reader = new RecordReader(container, this.stream);

			try {
				for (com.aspose.slides.internal.ole2.RecordReader child = reader
						.readNext(); child != null; child = reader.readNext()) {
					switch (child.getRecordType()) {
						case 61444:
							this.parseRun(child, transform);
							break;
						case 61443:
							this.parseContainer(child);
					}
				}
			} finally {
				if (reader != null) {
					reader.dispose();
				}

			}

		}
	}

	private void parseRun(com.aspose.slides.internal.ole2.RecordReader shapeRecord, GeometryTransform transform) {
		if (shapeRecord != null) {
			OutlineTextReader run = new OutlineTextReader(transform, this.stream);
			RecordReader reader = new RecordReader(shapeRecord, this.stream);

			try {
				for (com.aspose.slides.internal.ole2.RecordReader child = reader
						.readNext(); child != null; child = reader.readNext()) {
					switch (child.getRecordType()) {
						case 61449:
							transform.load(child);
							return;
						case 61453:
							run.readOutlinedText(child, this.fontRecords);
							if (!StringHelper.isNullOrEmpty(run.getText())) {
								this.runs.addItem(run);
								this.updateScaleFactor(run.computeCharsPerLine(this.context.hasData()));
							}
							break;
						case 61455:
						case 61456:
							run.readBounds(child);
							break;
						case 61457:
							run.readOutline(child);
							if (run.hasOutline()) {
								this.runsByOffset.set_Item(Integer.valueOf(run.getOutline().getIndex()), run);
							}
					}
				}
			} finally {
				if (reader != null) {
					reader.dispose();
				}

			}

		}
	}

	final com.aspose.slides.internal.encoding.MutableString extractText() {
		com.aspose.slides.internal.encoding.MutableString result = new com.aspose.slides.internal.encoding.MutableString();
		RecordReader reader = new RecordReader(this.firstRecord, this.stream);

		try {
			if (reader.readNext() != null) {
				com.aspose.slides.internal.ole2.RecordReader drawing = reader.findRecord(1036);
				if (drawing != null) {
					RecordReader drawingReader = new RecordReader(drawing, this.stream);

					try {
						com.aspose.slides.internal.ole2.RecordReader container = drawingReader.findRecord(61442);
						if (container != null) {
							this.collectText(container, result);
						}
					} finally {
						if (drawingReader != null) {
							drawingReader.dispose();
						}

					}
				}
			}
		} finally {
			if (reader != null) {
				reader.dispose();
			}

		}

		return result;
	}

	private void collectText(com.aspose.slides.internal.ole2.RecordReader container,
			com.aspose.slides.internal.encoding.MutableString result) {
		if (container != null) {
			RecordReader reader = new RecordReader(container, this.stream);

			try {
				for (com.aspose.slides.internal.ole2.RecordReader child = reader
						.readNext(); child != null; child = reader.readNext()) {
					switch (child.getRecordType()) {
						case 61443:
							this.collectText(child, result);
							break;
						case 61444:
							this.appendShapeText(child, result);
							break;
						default:
							break;
					}
				}
			} finally {
				if (reader != null) {
					reader.dispose();
				}

			}

		}
	}

	private void appendShapeText(com.aspose.slides.internal.ole2.RecordReader shapeRecord,
			com.aspose.slides.internal.encoding.MutableString result) {
		if (shapeRecord == null) {
			return;
		}

		RecordReader reader = new RecordReader(shapeRecord, this.stream);

		try {
			com.aspose.slides.internal.ole2.RecordReader textbox = reader.findRecord(61453);
			if (textbox != null) {
				RecordReader textboxReader = new RecordReader(textbox, this.stream);

				try {
					com.aspose.slides.internal.ole2.RecordReader child = textboxReader.readNext();
					while (child != null) {
						boolean convert = this.context.hasData();
						switch (child.getRecordType()) {
							case 3998: {
								com.aspose.slides.internal.ole2.OutlineTextRefAtom ref = new com.aspose.slides.internal.ole2.OutlineTextRefAtom(
										null);
								ref.read(this.stream, child);
								if (ref.getIndex() < this.fontRecords.size()) {
									com.aspose.slides.internal.ole2.Node2 textRecord = this.fontRecords.get_Item(ref.getIndex());
									if ((textRecord.getRecordType() & 0xffff) == 4000) {
										String chars = ((com.aspose.slides.internal.ole2.TextCharsAtom) textRecord).getText();
										result.appendStringLine(
												convert ? com.aspose.slides.internal.text.TextConverter.convert(chars) : chars);
										return;
									}
									String bytes = ((com.aspose.slides.internal.ole2.CStringRecord) textRecord).getString();
									result.appendStringLine(
											convert ? com.aspose.slides.internal.text.TextConverter.convert(bytes) : bytes);
									return;
								}
								throw new IndexOutOfRangeException("No outlined text!");
							}
							case 4000: {
								com.aspose.slides.internal.ole2.TextCharsAtom chars = new com.aspose.slides.internal.ole2.TextCharsAtom(
										null);
								chars.read(this.stream, child);
								result.appendStringLine(convert
										? com.aspose.slides.internal.text.TextConverter.convert(chars.getText())
										: chars.getText());
								return;
							}
							case 4008: {
								com.aspose.slides.internal.ole2.CStringRecord bytes = new com.aspose.slides.internal.ole2.CStringRecord(
										null);
								bytes.read(this.stream, child);
								result.appendStringLine(convert
										? com.aspose.slides.internal.text.TextConverter.convert(bytes.getString())
										: bytes.getString());
								return;
							}
							default:
								child = textboxReader.readNext();
								continue;
						}
					}
				} finally {
					if (textboxReader != null) {
						textboxReader.dispose();
					}

				}
			}
		} finally {
			if (reader != null) {
				reader.dispose();
			}

		}
	}

	final void addRecord(com.aspose.slides.internal.ole2.Node2 textRecord) {
		this.fontRecords.addItem(textRecord);
	}

	final List<OutlineTextReader> getRuns() {
		return this.runs;
	}

	final RecordTextExtractor getParent() {
		if (this.parent == null) {
			if ((this.getStartOffset() & 4294967295L) == 0L) {
				return null;
			}

			this.parent = this.context.getReader().getFirstPersistSet().findGroupByKey(this.getStartOffset());
			if (this.parent == null) {
				this.parent = this.context.getReader().getSecondPersistSet().findGroupByKey(this.getStartOffset());
			}
		}

		return this.parent;
	}

	final RecordTextExtractor getNext() {
		if (this.next == null) {
			if (TypeCasts.isInstance2(this.recordReader, com.aspose.slides.internal.ole2.SlideRefAtom.class)) {
				if (this.context.getReader().getSecondPersistSet() != null) {
					this.next = this.context.getReader().getSecondPersistSet().findGroupByKey(this.getNextOffset());
				}
			} else if (this.context.getReader().getThirdPersistSet() != null) {
				this.next = this.context.getReader().getThirdPersistSet().findGroupByKey(this.getNextOffset());
			}
		}

		return this.next;
	}

	final String getText() {
		if (StringHelper.isNullOrEmpty(this.cachedText)) {
			this.cachedText = this.extractText().toString();
		}

		return this.cachedText;
	}

	final String getLayoutText() {
		if (StringHelper.isNullOrEmpty(this.cachedLayout)) {
			this.cachedLayout = this.buildLayout().toString();
		}

		return this.cachedLayout;
	}

	final int getScaleFactor() {
		return this.scaleFactor;
	}

	final void updateScaleFactor(int scaleFactor) {
		if (scaleFactor > 0 && (this.scaleFactor > scaleFactor || this.scaleFactor < 0)) {
			this.scaleFactor = scaleFactor;
		}

	}

	public final long getNextOffset() {
		return this.recordReader.getOffset();
	}

	public final long getStartOffset() {
		if (!this.recordReader.isContainer()) {
			return ((com.aspose.slides.internal.ole2.SlideIdRef) this.recordReader).getMasterId();
		}
		return 0L;
	}

	public final boolean isCompressed() {
		return (this.recordHeader.getFlags() & 2147483648L & 4294967295L) != 0L;
	}
}
