/*
 * Models the VBA storage of a compound document as a header, a directory container and a map of
 * module streams keyed by module name. Loading from a storage named VBA reads the _VBA_PROJECT
 * stream, then the dir stream, then one child stream per module listed in the directory; the
 * directory must therefore be read before the modules. Saving adds the same three kinds of child
 * to a storage in the same order. Adding or removing a module updates both the directory container
 * and the module map.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;
import com.aspose.slides.internal.compoundfile.StorageEntry;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * VBA Project.
 */
public class VbaProject
{
	private VbaProjectHeader header;
	private DocumentContainer dirStream;
	private Dictionary<String, VbaProjectStream> modules = new Dictionary<String, VbaProjectStream>();

	/**
	 * Creates an empty project: a default header and a new directory container built from the code
	 * page and name.
	 */
	VbaProject(int codePage, String name1)
	{
		header = new VbaProjectHeader();
		dirStream = new DocumentContainer(codePage, name1);
	}

	VbaProject(StorageEntry vbaStorage)
	{
		if (vbaStorage == null)
		{
			throw new ArgumentNullException();
		}

		// Storage names are compared exactly, so a storage with any other name is rejected.
		if (!("VBA").equals(vbaStorage.getName()))
		{
			throw new InvalidOperationException();
		}

		readHeader(vbaStorage);
		readDirStream(vbaStorage);
		readModules(vbaStorage);
	}

	final void writeTo(StorageEntry vbaStorage)
	{
		writeHeader(vbaStorage);
		writeDirStream(vbaStorage);
		writeModules(vbaStorage);
	}

	/**
	 * Adds module to project.
	 * 
	 * @param moduleName Module name.
	 * @return Module stream.
	 */
	final VbaProjectStream addModule(String moduleName)
	{
		// The map check runs before the directory is touched, so a duplicate name leaves the
		// directory unchanged.
		if (modules.containsKey(moduleName))
		{
			throw new ArgumentException(com.aspose.slides.ms.System.StringHelper.format("Module with name {0} already exists", moduleName));
		}

		VbaDirectory symbol = dirStream.addSymbol(moduleName);

		return createModule(symbol);
	}

	/**
	 * Removes module from project.
	 * 
	 * @param moduleName Module name.
	 */
	final void removeModule(String moduleName)
	{
		if (!modules.containsKey(moduleName))
		{
			throw new ArgumentException(com.aspose.slides.ms.System.StringHelper.format("Module with name {0} is not exists", moduleName));
		}

		dirStream.setNamespace(moduleName);
		modules.removeItemByKey(moduleName);
	}

	/**
	 * Adds a reference to the project.
	 */
	final void addReference(String libId, String referencedId)
	{
		// The code page is the low 16 bits of the directory's index value; for example, 0x104E4
		// becomes 0x04E4, which is 1252.
		int codePage = dirStream.getPreamble().getDirStream().getIndex() & 65535;

		// The reference is one entry that pairs a label record holding the library id with a text
		// value record holding the referenced id. The entry is appended to the directory
		// container.
		ModuleEntry entry = new ModuleEntry(codePage);
		entry.setOptionalRecord(new LabelRecord(codePage, libId));
		entry.setBody(new TextValueRecord(codePage, referencedId));

		dirStream.addExtension(entry);
	}

	private VbaProjectStream createModule(VbaDirectory dirModule)
	{
		VbaProjectStream vbaProjectStream = new VbaProjectStream(dirModule, dirStream);

		// The key is the name held by the directory entry's name record, the same key readModules
		// uses for loaded modules.
		modules.addItem(dirModule.getNameRecord().getName(), vbaProjectStream);

		return vbaProjectStream;
	}

	private void readHeader(StorageEntry vbaStorage)
	{
		GrowableByteBuffer projectStream = com.aspose.slides.internal.xmlnames.TypeCasts.cast(vbaStorage.findChild("_VBA_PROJECT"), GrowableByteBuffer.class);
		if (projectStream == null)
		{
			throw new FormatException2("Can't read VBA project");
		}

		// A compound-file entry keeps its stream length in color (size is its first sector).
		if (projectStream.getColor() > 0)
		{
			header = new VbaProjectHeader(projectStream);
		}
	}

	private void writeHeader(StorageEntry vbaStorage)
	{
		GrowableByteBuffer stream = new GrowableByteBuffer("_VBA_PROJECT");

		header.writeTo(stream);
		vbaStorage.addChild(stream);
	}

	private void readDirStream(StorageEntry vbaStorage)
	{
		GrowableByteBuffer dirStream = com.aspose.slides.internal.xmlnames.TypeCasts.cast(vbaStorage.findChild("dir"), GrowableByteBuffer.class);
		if (dirStream == null)
		{
			throw new FormatException2("Can't read VBA project");
		}

		if (dirStream.getColor() > 0)
		{
			this.dirStream = new DocumentContainer(dirStream);
		}
	}

	private void writeDirStream(StorageEntry vbaStorage)
	{
		GrowableByteBuffer stream = new GrowableByteBuffer("dir");
		dirStream.save(stream);
		vbaStorage.addChild(stream);
	}

	private void readModules(StorageEntry vbaStorage)
	{
		Iterator<VbaDirectory> moduleIterator = dirStream.getNamespace().getModules().iterator();
		try
		{
			while (moduleIterator.hasNext())
			{
				VbaDirectory dirModule = moduleIterator.next();
				// Each module listed in the directory must have a child stream of the same name;
				// otherwise loading fails with InvalidOperationException.
				GrowableByteBuffer stream = com.aspose.slides.internal.xmlnames.TypeCasts.cast(vbaStorage.findChild(dirModule.getNameRecord().getName()), GrowableByteBuffer.class);
				if (stream == null)
				{
					throw new InvalidOperationException();
				}

				// Empty module streams are not added to the map, so writeModules later writes no
				// stream for them.
				if (stream.getColor() > 0)
				{
					VbaProjectStream vbaProjectStream = new VbaProjectStream(stream, dirModule, dirStream);
					modules.addItem(dirModule.getNameRecord().getName(), vbaProjectStream);
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(moduleIterator, IDisposable.class))
			{
				((IDisposable)moduleIterator).dispose();
			}
		}
	}

	private void writeModules(StorageEntry vbaStorage)
	{
		Iterator<KeyValuePair<String, VbaProjectStream>> entries = modules.iterator();
		try
		{
			while (entries.hasNext())
			{
				KeyValuePair<String, VbaProjectStream> module = entries.next();
				// Each module stream is rewritten into a new child buffer named by its map key.
				GrowableByteBuffer stream = new GrowableByteBuffer(module.getKey());

				module.getValue().write(stream);

				vbaStorage.addChild(stream);
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(entries, IDisposable.class))
			{
				((IDisposable)entries).dispose();
			}
		}
	}

	public final DocumentContainer getDirStream()
	{
		return dirStream;
	}

	public final Dictionary<String, VbaProjectStream> getModules()
	{
		return modules;
	}
}
