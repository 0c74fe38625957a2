/*
 * Loads and saves a whole VBA compound document and keeps its parts in step. Reading takes the VBA
 * storage into a VbaProject first, because the later steps use its directory for the module list
 * and the code page. It then reads per-module storages, the PROJECT stream, the optional PROJECTlk
 * stream and the optional PROJECTwm name map. Writing builds a fresh compound document from these
 * parts. addModule and removeModule change the project, the PROJECT properties and the name map
 * together, so each of the three sees the change.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.compoundfile.CompoundDocument;
import com.aspose.slides.internal.compoundfile.DirectoryEntry;
import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;
import com.aspose.slides.internal.compoundfile.StorageEntry;
import com.aspose.slides.internal.compoundfile.UnsupportedFormatException;
import com.aspose.slides.internal.io2.ByteStream;

import java.util.Iterator;

public final class VbaProjectReader
{
	private VbaProject project;
	private Dictionary<String, FrameReader> frames = new Dictionary<String, FrameReader>();
	private GrowableByteBuffer projectLk;
	private VbaNameMap nameMap;
	private ProjectPropertiesWriter dirStream;

	/**
	 * Starts a new project in which the project, an empty name map and a new properties writer all
	 * use the given code page and name. No module storages or PROJECTlk stream exist, so writeTo
	 * skips them.
	 */
	public VbaProjectReader(int codePage, String name1)
	{
		project = new VbaProject(codePage, name1);
		nameMap = new VbaNameMap(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(codePage, 8));
		dirStream = new ProjectPropertiesWriter(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(codePage, 8), name1);
	}

	/**
	 * parseStream reports parse failures of the bytes as FormatException2, and the memory stream
	 * is disposed whether or not reading succeeds.
	 */
	public VbaProjectReader(byte[] data)
	{
		com.aspose.slides.internal.io2.MemoryStream stream = new com.aspose.slides.internal.io2.MemoryStream(data);
		try
		{
			readFrom(parseStream(stream));
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	public VbaProjectReader(CompoundDocument doc)
	{
		readFrom(doc);
	}

	void writeTo(ByteStream output)
	{
		// Parts are added to the root in this order: the VBA storage first and the name map last.
		CompoundDocument doc = new CompoundDocument();
		writeVbaStorage(doc);
		writeModules(doc);
		writeDirStream(doc);
		writeProjectLk(doc);
		writeNameMap(doc);
		doc.write(output);
	}

	public byte[] toByteArray()
	{
		com.aspose.slides.internal.io2.MemoryStream ms = new com.aspose.slides.internal.io2.MemoryStream();
		try
		{
			writeTo(ms);
			return ms.toArray();
		}
		finally
		{
			if (ms != null)
			{
				ms.dispose();
			}
		}
	}

	public VbaProject getVbaProject()
	{
		return project;
	}

	/**
	 * Creates module with the specified name.
	 * 
	 * @param moduleName Module name.
	 * @return Module stream.
	 */
	public VbaProjectStream addModule(String moduleName)
	{
		// The project call comes first, so a duplicate name throws before the properties or the
		// name map are changed.
		VbaProjectStream module = project.addModule(moduleName);

		// add module name to PROJECT data
		dirStream.getProperties().addLabel(moduleName);

		// add module name to name map
		nameMap.addEntry(moduleName);

		return module;
	}

	/**
	 * Adds a reference to the project.
	 */
	public void addReference(String libId, String referencedId)
	{
		project.addReference(libId, referencedId);
	}

	/**
	 * Removes specified modules from project.
	 * 
	 * @param moduleName Module name.
	 */
	public void removeModule(String moduleName)
	{
		// removeEntry throws when the name map lacks the module, but only after the project and
		// the properties have already been changed.
		project.removeModule(moduleName);
		dirStream.getProperties().addText(moduleName);
		nameMap.removeEntry(moduleName);
	}

	private void readFrom(CompoundDocument doc)
	{
		readVbaProject(doc);
		readModules(doc);
		readDirStream(doc);
		readProjectLk(doc);
		readNameMap(doc);
	}

	private static CompoundDocument parseStream(ByteStream stream)
	{
		try
		{
			return new CompoundDocument(stream);
		}
		catch (UnsupportedFormatException e)
		{
			throw new FormatException2("Can't read VBA project", e);
		}
		catch (RuntimeException ex)
		{
			// Runtime failures are rethrown wrapping the caught exception itself.
			throw new FormatException2("Can't read VBA project.", new com.aspose.slides.exceptions.Exception(ex));
		}
	}

	private void readVbaProject(CompoundDocument doc)
	{
		DirectoryEntry node = doc.getRoot().findChild("VBA");
		StorageEntry vbaStorage = (node instanceof StorageEntry) ? (StorageEntry)node : null;
		if (vbaStorage == null)
		{
			throw new FormatException2("Can't read VBA project");
		}

		project = new VbaProject(vbaStorage);
	}

	private void writeVbaStorage(CompoundDocument doc)
	{
		StorageEntry vba = new StorageEntry("VBA");
		project.writeTo(vba);
		doc.getRoot().addChild(vba);
	}

	private void readModules(CompoundDocument doc)
	{
		Iterator<VbaDirectory> modules = project.getDirStream().getNamespace().getModules().iterator();
		while (modules.hasNext())
		{
			VbaDirectory module = modules.next();
			// only modules of type 34 are read from a storage
			if (module.getModuleType().getType() != 34)
			{
				continue;
			}

			DirectoryEntry node = doc.getRoot().findChild(module.getNameRecord().getName());
			StorageEntry storage = (node instanceof StorageEntry) ? (StorageEntry)node : null;
			// A listed module without a same-named storage at the root is skipped rather than
			// treated as an error.
			if (storage == null)
			{
				continue;
			}

			// The reader gets the directory index value unmasked, unlike addReference in
			// VbaProject, which keeps only its low 16 bits.
			FrameReader vbaStreamReader = new FrameReader(storage, project.getDirStream().getPreamble().getDirStream().getIndex());
			frames.addItem(module.getNameRecord().getName(), vbaStreamReader);
		}
	}

	private void writeModules(CompoundDocument doc)
	{
		Iterator<KeyValuePair<String, FrameReader>> entries = frames.iterator();
		while (entries.hasNext())
		{
			KeyValuePair<String, FrameReader> item = entries.next();
			// Each module storage collected on read is passed the new root through check.
			item.getValue().check(doc.getRoot());
		}
	}

	private void readDirStream(CompoundDocument doc)
	{
		// PROJECT is required. If the entry exists but is not a stream, null is passed to the
		// properties writer.
		if (doc.getRoot().findChild("PROJECT") == null)
		{
			throw new FormatException2("Can't read VBA project");
		}

		DirectoryEntry node = doc.getRoot().findChild("PROJECT");
		GrowableByteBuffer projectStream = (node instanceof GrowableByteBuffer) ? (GrowableByteBuffer)node : null;
		dirStream = new ProjectPropertiesWriter(projectStream, project.getDirStream().getPreamble().getDirStream().getIndex());
	}

	private void writeDirStream(CompoundDocument doc)
	{
		GrowableByteBuffer projectStream = new GrowableByteBuffer("PROJECT");
		dirStream.save(projectStream);
		doc.getRoot().addChild(projectStream);
	}

	private void readProjectLk(CompoundDocument doc)
	{
		DirectoryEntry node = doc.getRoot().findChild("PROJECTlk");
		// The PROJECTlk stream is kept as it was read and re-added unchanged by writeProjectLk. A
		// missing or non-stream entry leaves it null.
		projectLk = (node instanceof GrowableByteBuffer) ? (GrowableByteBuffer)node : null;
	}

	private void writeProjectLk(CompoundDocument doc)
	{
		if (projectLk == null)
		{
			return;
		}

		doc.getRoot().addChild(projectLk);
	}

	private void readNameMap(CompoundDocument doc)
	{
		DirectoryEntry node = doc.getRoot().findChild("PROJECTwm");
		GrowableByteBuffer nameMapStream = (node instanceof GrowableByteBuffer) ? (GrowableByteBuffer)node : null;
		// When PROJECTwm is absent, the name map stays unset and writeNameMap writes nothing.
		if (nameMapStream != null)
		{
			nameMap = new VbaNameMap(nameMapStream, project.getDirStream().getPreamble().getDirStream().getIndex());
		}
	}

	private void writeNameMap(CompoundDocument doc)
	{
		if (nameMap == null)
		{
			return;
		}

		GrowableByteBuffer nameMapStream = new GrowableByteBuffer("PROJECTwm");
		nameMap.writeTo(nameMapStream);
		doc.getRoot().addChild(nameMapStream);
	}
}
