package com.aspose.slides.internal.viewer;

/**
 * Writes the tags that must open the document after its header: FileAttributes (tag 69), which
 * declares the metadata tag that follows and ActionScript 3, the language of the embedded viewer.
 */
public class ToolbarBuilder extends ElementWriter {
	/** FileAttributes flag: the file holds a Metadata tag. */
	private static final int HAS_METADATA = 0x10;

	/** FileAttributes flag: the scripts are ActionScript 3. */
	private static final int ACTION_SCRIPT_3 = 0x08;

	public ToolbarBuilder(DocumentContext context) {
		super(context);
	}

	public final void build() {
		getWriter().writeTag(69, 4);
		getWriter().writeInt(HAS_METADATA | ACTION_SCRIPT_3);
	}
}
