/*
 * Collects fonts from font files or in-memory byte arrays into a private font catalog that the
 * base class exposes through getFonts. Each source is read by FontFileReader into font entries,
 * and each entry is loaded as an AWT Font. That Font is registered with the local graphics
 * environment and added to the catalog, and the family list is rebuilt after every addition.
 * loadedHashes keeps one key per source already loaded (the hash of its full path or of its
 * bytes), so repeating a call with the same source does nothing. After dispose the catalog is
 * null, and any further add throws ArgumentException.
 */
package com.aspose.slides.internal.fontcollection;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.fonts4.ByteArrayValue;
import com.aspose.slides.internal.fontfiles.FileFontEntry;
import com.aspose.slides.internal.fontfiles.FontEntry;
import com.aspose.slides.internal.fontfiles.FontFileReader;
import com.aspose.slides.internal.fonts4.FontMap;
import com.aspose.slides.internal.fontcache.FontCatalog;
import com.aspose.slides.internal.fontcache.FontFamilyHelper;
import com.aspose.slides.internal.fontcatalog.FontLoader;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.StringHelper;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.Arrays;
import java.util.HashSet;

public final class PrivateFontCollection extends FontSourceBase {
	/**
	 * Initializes a new instance of the PrivateFontCollection class.
	 */
	public PrivateFontCollection() {
		FontCatalog fontSet = new FontCatalog(FontFamilyHelper.createSortedFontMap());
		this.fontSet = fontSet;
		// Field initializers run before this body, so fontKeys is already an empty map here and
		// the first family list is built with no private fonts.
		fontSet.setFamilies(FontFamilyHelper.createFontFamilies(fontSet.getFontMap(), this), this.fontKeys);
	}

	/**
	 * Adds a font from a font file to this PrivateFontCollection object.
	 * 
	 * @param filename
	 *            The <see cref="T:System.String" /> that represents the name
	 *            of the font file.
	 * 
	 * Returns: Returns nothing.
	 */
	public void addFontFile(String filename) throws FileNotFoundException {
		if (filename == null) {
			throw new ArgumentNullException("filename");
		}

		FontCatalog localFontSet = this.fontSet;
		if (localFontSet == null) {
			throw new ArgumentException("Parameter is not valid");
		}

		// Normalizing to a full path means "a.ttf" and "/dir/a.ttf", when the working directory is
		// /dir, give the same key and are loaded once.
		String resolvedPath = Path.getFullPath(filename);
		int key = hashFileName(resolvedPath);
		// The key is recorded only after every entry has loaded. If any entry fails, the exception
		// leaves before the add, so the same path can be tried again; fonts added before the
		// failure remain in the catalog.
		if (!this.loadedHashes.contains(key)) {
			FileFontEntry entry = new FileFontEntry(resolvedPath);
			try {
				FontEntry[] readFiles = new FontFileReader().readFonts(entry);
				FontEntry[] fontEntries = readFiles;
				for (FontEntry fe : fontEntries) {
					addFont(fe);
				}
			} catch (Exception ex) {
				throw new FileNotFoundException(
						StringHelper.format("The specified font '{0}' is not supported or the font file cannot"
								+ " be found", resolvedPath), ex);
			}
			this.loadedHashes.add(key);
		}
	}

	/**
	 * Adds a font contained in system memory to this PrivateFontCollection
	 * object.
	 * 
	 * @param memory
	 *            The <see cref="T:System.IntPtr" /> that represents the system
	 *            memory address where the font is located. The font must be in
	 *            an array.
	 * @param length
	 *            The <see cref="T:System.Int32" /> that represents the length
	 *            of the font.
	 */
	public void addFontMemory(IntPtr memory, int length) {
		if (memory == null)
			throw new ArgumentException("Pointer can't be null");

		if (this.fontSet == null)
			throw new ArgumentException("Parameter is not valid");

		try {
			// The handle is unpacked to its target object, which must be a byte array; any other
			// target fails the cast and surfaces as FileNotFoundException.
			byte[] readData = (byte[]) com.aspose.slides.internal.handles.ObjectHandle.unpack(memory.getValue()).getTarget();
			// The array is cut or padded to the requested length; for example, a 100-byte array
			// with length 60 keeps bytes 0 to 59, while a larger length pads with zero bytes.
			if (readData.length != length) {
				readData = Arrays.copyOfRange(readData, 0, length);
			}
			// Keyed on content, so the same bytes passed through two different handles are loaded
			// only once.
			int key = hashBytes(readData);
			if (!this.loadedHashes.contains(key)) {
				ByteArrayValue entry = new ByteArrayValue(readData);
				FontEntry[] readFiles = new FontFileReader().readFonts(entry);
				for (FontEntry fe : readFiles) {
					addFont(fe);
				}
				this.loadedHashes.add(key);
			}
		} catch (Exception ex) {
			throw new FileNotFoundException("File not found", ex);
		}

	}

	/**
	 * Adds a font held in memory, given by a view of the handle of its byte array.
	 */
	public void addFontMemory(com.aspose.slides.ms.System.ObjectHandleView memory, int length) {
		if (memory == null)
			throw new ArgumentException("Pointer can't be null");
		// Wraps the handle's numeric value in an IntPtr and uses the same path as the pointer
		// overload.
		addFontMemory(new IntPtr(memory.getHandle().toLong()), length);
	}

	/**
	 * Two collections compare equal when they hold the same loaded font entries, whatever order
	 * they were added in or however they were sourced.
	 */
	public static boolean sameFontKeys(PrivateFontCollection left, PrivateFontCollection right) {
		return FontMap.sameEntries(left.fontKeys, right.fontKeys);
	}

	/**
	 * The stream is disposed in the finally block even when loading fails. ArgumentException, for
	 * example from a disposed collection, passes through unchanged, while any other error becomes
	 * FileNotFoundException, naming the file when the entry came from one.
	 */
	private void addFont(FontEntry fe) {
		try {
			ByteStream fontStream = null;
			try {
				fontStream = fe.openStream();
				Font sysFont = FontLoader.loadFont(fontStream.toInputStream());
				registerFont2(sysFont, fe);
			} finally {
				if (fontStream != null) {
					fontStream.dispose();
				}
			}
		} catch (com.aspose.slides.exceptions.ArgumentException e) {
			throw e;
		} catch (Exception ex) {
			String message;
			if (fe instanceof FileFontEntry) {
				message = StringHelper.format("The specified font '{0}' is not supported or the font file "
						+ "cannot be found", ((FileFontEntry) fe).getFileName());
			} else {
				message = "File not found";
			}
			throw new FileNotFoundException(message, ex);
		}
	}

	/**
	 * Registering with the JVM graphics environment happens outside the lock. Adding the font,
	 * recording its entry and rebuilding the families happen under the catalog lock that getFonts
	 * also takes, so a reader sees either the old family list or the new one.
	 */
	private void registerFont2(Font font, FontEntry fontEntry) {
		FontCatalog localFontSet = this.fontSet;
		if (localFontSet == null) {
			throw new ArgumentException("Parameter is not valid");
		}
		GraphicsEnvironment g = GraphicsEnvironment.getLocalGraphicsEnvironment();
		g.registerFont(font);

		synchronized (localFontSet) {
			localFontSet.addFont(font);
			this.fontKeys.add(fontEntry);
			localFontSet.setFamilies(FontFamilyHelper.createFontFamilies(localFontSet.getFontMap(), this),
					this.fontKeys);
		}
	}

	private int hashFileName(String path) {
		return path.hashCode();
	}

	private int hashBytes(byte[] data) {
		return Arrays.hashCode(data);
	}

	/**
	 * Clears and drops the catalog and the hash set, after which getFonts and every add throw.
	 * fontKeys is left as it is, so sameFontKeys still works.
	 */
	@Override
	protected void release(boolean disposing) {
		if (this.fontSet != null) {
			fontSet.clear();
		}
		this.fontSet = null;
		this.loadedHashes = null;
		super.release(disposing);
	}

	private FontMap fontKeys = new FontMap(new FontEntry[] {});
	private HashSet<Integer> loadedHashes = new HashSet<Integer>();
}
