/*
 * Holds a path resolved to its full form and splits it once, at construction, into a final name
 * and a parent directory. getName returns the name, and toString returns the path as given, or
 * only its file name when built with nameOnly. The existence check and delete act on the full path
 * through java.io.File.
 */
package com.aspose.slides.internal.io2;

import com.aspose.slides.ms.System.EnvironmentInfo;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.StructAttribute;

import java.io.File;

@StructAttribute
public final class FilePath extends FileSystemInfo {
	//region Fields
	private String fileName;
	private String directoryName;
	//endregion

	//region Ctors
	public FilePath(String path) {
		this(path, false);
	}

	FilePath(String path, boolean nameOnly) {
		checkPath(path);
		fullPath = Path.getFullPath(path);
		if (nameOnly)
			originalPath = Path.getFileName(path);
		else
			originalPath = path;
		parsePath();
	}
	//endregion

	//region Methods
	private void parsePath() {
		// One trailing separator is skipped when the path is longer than two characters, so with
		// '/' the full path "/a/b/" gives name "b" and directory "/a". The root "/" has no parent,
		// so the whole path becomes its name.
		int end = fullPath.length() - 1;
		if (end > 1 && fullPath.charAt(end) == Path.directorySeparatorChar)
			end--;

		int last = StringHelper.lastIndexOf7(fullPath, Path.directorySeparatorChar, end);
		if (last == -1 || (last == 0 && end == 0)) {
			fileName = fullPath;
			directoryName = null;
			return;
		}

		fileName = StringHelper.substring(fullPath, last + 1, end - last);
		if (last == 0 && !EnvironmentInfo.isWindows)
			directoryName = StringHelper.valueOf(Path.directorySeparatorChar);
		else
			directoryName = StringHelper.substring(fullPath, 0, last);
		if (EnvironmentInfo.isWindows && directoryName.length() == 2 && directoryName.charAt(1) == ':'
				&& Character.isLetter(directoryName.charAt(0)))
			directoryName = StringHelper.concat3(directoryName, Path.directorySeparatorChar);
	}

	public boolean exists3() {
		return new File(fullPath).exists();
	}

	@Override
	public String getName() {
		return fileName;
	}

	public void deleteFile() {
		new File(fullPath).delete();
	}

	public String toString() {
		return originalPath;
	}
	//endregion
}
