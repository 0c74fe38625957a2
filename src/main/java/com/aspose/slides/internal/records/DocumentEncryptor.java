/*
 * Encrypts or decrypts, in place, the "PowerPoint Document", "Pictures" and "Current User" streams
 * of a compound file. encrypt scans the plain document stream for the last encryption session,
 * persist directory and user edit. It then encrypts each record listed in the persist directory
 * with a cipher keyed by that record's persist id. decrypt instead follows the chain of user edits
 * from the offset kept in "Current User" to find the offsets and the session, and checks the
 * password before changing anything. Both pass the pictures stream through cryptPictures, then
 * rewrite the token at offset 12 of "Current User". Every stream is read into a byte array,
 * changed there, and written back as a replacement entry.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.InvalidPasswordException;
import com.aspose.slides.PptReadException;
import com.aspose.slides.internal.compoundfile.CompoundDocument;
import com.aspose.slides.internal.compoundfile.DirectoryEntry;
import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.ole2.NativeData;
import com.aspose.slides.internal.ole2.PersistDirectoryAtom;
import com.aspose.slides.internal.ole2.PersistDirectoryEntry;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.crypto.Cipher;

/**
 * Encrypts and decrypts a PPT file in place with RC4 CryptoAPI (MS-PPT 2.3.7). In the
 * "PowerPoint Document" stream every record of the persist directories is encrypted, header and
 * body as one run, with the block number of its persist id; the encryption session container, the
 * persist directories and the user edits stay plain. In the "Pictures" stream each field of each
 * record (header, unique ids, metafile header or tag, data; the fields of a file block entry) is
 * encrypted on its own with block number 0. The "Current User" stream keeps its token of an
 * encrypted document.
 */
public final class DocumentEncryptor
{
	private static final String DOCUMENT = "PowerPoint Document";
	private static final String PICTURES = "Pictures";
	private static final String CURRENT_USER = "Current User";
	/**
	 * Token at offset 12 of "Current User" that isEncrypted looks for; decrypt writes PLAIN_TOKEN
	 * in its place.
	 */
	private static final long ENCRYPTED_TOKEN = 0xF3D1C4DFL;
	private static final long PLAIN_TOKEN = 0xE391C05FL;
	/**
	 * Sizes of the fields of a file block entry (type 0xF007), each encrypted separately; index 8
	 * is the one-byte length of the name that follows them.
	 */
	private static final int[] BLIP_STORE_ENTRY_PARTS = { 1, 1, 16, 2, 4, 4, 4, 1, 1, 1, 1 };
	/**
	 * Blip instances whose record carries a second 16-byte unique id after the first.
	 */
	private static final int[] TWO_UID_INSTANCES = { 0x217, 0x3D5, 0x46B, 0x543, 0x6E1, 0x6E3, 0x6E5, 0x7A9 };

	private DocumentEncryptor()
	{
	}

	/**
	 * Encrypts the written file. The persist directory gives the persist ids and offsets of the
	 * records; when it lacks the session, the session's entry is added to it and the directory and
	 * the user edit after it are written again.
	 */
	public static void encrypt(CompoundDocument fileSystem, NativeData session, PersistDirectoryAtom directory, String password)
	{
		CryptSessionContainer container = (CryptSessionContainer)session;
		byte[] data = readStream(fileSystem, DOCUMENT);
		byte[] user = readStream(fileSystem, CURRENT_USER);
		if (data == null || user == null)
		{
			throw new PptReadException("The presentation has no document stream to encrypt.");
		}

		// -1 marks a record type not found; for each type, a later record overwrites an earlier
		// offset.
		long sessionOffset = -1;
		long directoryOffset = -1;
		long editOffset = -1;
		long pos = 0;
		while (pos + 8 <= data.length)
		{
			int type = readUInt16(data, (int)pos + 2);
			if (type == 0)
			{
				break;
			}
			if (type == CryptSessionContainer.RECORD_TYPE)
			{
				sessionOffset = pos;
			}
			else if (type == 6002)
			{
				directoryOffset = pos;
			}
			else if (type == 4085)
			{
				editOffset = pos;
			}
			// Record lengths are read from plain headers, so this scan works only on an
			// unencrypted stream.
			pos += 8 + readUInt32(data, (int)pos + 4);
		}
		// A missing user edit (-1) also fails here, because directoryOffset is then at least 0.
		if (sessionOffset < 0 || directoryOffset < 0 || editOffset < directoryOffset)
		{
			throw new PptReadException("The document stream has no encryption session, persist directory or user edit.");
		}

		if (directory.findEntry(container.getPersistId()) == null)
		{
			// The new entry is inserted so the entries stay sorted by persist id.
			int index = 0;
			while (index < directory.getEntries().size()
				&& directory.getEntries().get_Item(index).getPersistId() < container.getPersistId())
			{
				index++;
			}
			directory.getEntries().insertItem(index, new PersistDirectoryEntry(container.getPersistId(), sessionOffset));
			int editLength = 8 + (int)readUInt32(data, (int)editOffset + 4);
			MemoryStream stream = new MemoryStream();
			BinaryWriter writer = new BinaryWriter(stream);
			// The stream is rebuilt as everything before the old directory, then the updated
			// directory, then the user edit; bytes between or after them are not copied.
			writer.write(data, 0, (int)directoryOffset);
			directory.write(writer);
			long newEditOffset = stream.getPosition();
			writer.write(data, (int)editOffset, editLength);
			data = stream.toArray();
			// Offset 16 of "Current User" points at the current user edit, which has moved.
			writeUInt32(user, 16, newEditOffset);
		}

		byte[] passwordHash = container.hashPassword(password);
		for (int i = 0; i < directory.getEntries().size(); i++)
		{
			PersistDirectoryEntry entry = directory.getEntries().get_Item(i);
			// The session's own record is skipped unless the container's isEncrypted() is true.
			if (entry.getPersistId() == container.getPersistId() && !container.isEncrypted())
			{
				continue;
			}
			cryptRecord(data, entry.getOffset(), container.createCipher(passwordHash, entry.getPersistId()), false);
		}
		writeStream(fileSystem, DOCUMENT, data);

		byte[] pictures = readStream(fileSystem, PICTURES);
		if (pictures != null)
		{
			cryptPictures(pictures, container, passwordHash, false);
			writeStream(fileSystem, PICTURES, pictures);
		}

		writeUInt32(user, 12, ENCRYPTED_TOKEN);
		writeStream(fileSystem, CURRENT_USER, user);
	}

	/** True when the "Current User" stream carries the token of an encrypted document. */
	public static boolean isEncrypted(CompoundDocument fileSystem)
	{
		byte[] user = readStream(fileSystem, CURRENT_USER);
		return user != null && user.length >= 16 && readUInt32(user, 12) == ENCRYPTED_TOKEN;
	}

	/**
	 * Decrypts an encrypted file in place with the password, which is checked against the verifier
	 * of the encryption session first; a wrong one raises {@link InvalidPasswordException}.
	 */
	public static void decrypt(CompoundDocument fileSystem, String password)
	{
		byte[] data = readStream(fileSystem, DOCUMENT);
		byte[] user = readStream(fileSystem, CURRENT_USER);
		if (data == null || user == null || user.length < 20)
		{
			throw new PptReadException("The presentation has no document stream to decrypt.");
		}

		// Persist ids by offset over all edits, and offsets by persist id from the newest edit on.
		Map<Long, Long> idsByOffset = new LinkedHashMap<Long, Long>();
		Map<Long, Long> offsetsById = new LinkedHashMap<Long, Long>();
		Set<Long> visited = new HashSet<Long>();
		long sessionId = 0;
		// The chain starts at the newest edit; each edit's body at +8 holds the offset of the
		// previous one, with 0 ending the chain, and the visited set stops a loop.
		long edit = readUInt32(user, 16);
		boolean newest = true;
		while (visited.add(edit))
		{
			// 36 is the 8-byte header plus the 28 body bytes up to and including the directory
			// offset at body+12.
			if (edit + 36 > data.length || readUInt16(data, (int)edit + 2) != 4085)
			{
				throw new PptReadException("Couldn't read the user edit of the encrypted document stream.");
			}
			int body = (int)edit + 8;
			long editLength = readUInt32(data, (int)edit + 4);
			// Only the newest edit supplies the session's persist id, at body+28, and only when
			// its body holds at least 32 bytes.
			if (newest && editLength >= 32 && body + 32 <= data.length)
			{
				sessionId = readUInt32(data, body + 28);
			}
			long directoryOffset = readUInt32(data, body + 12);
			if (directoryOffset + 8 > data.length)
			{
				throw new PptReadException("Couldn't read the persist directory of the encrypted document stream.");
			}
			long end = Math.min(data.length, directoryOffset + 8 + readUInt32(data, (int)directoryOffset + 4));
			long p = directoryOffset + 8;
			while (p + 4 <= end)
			{
				long word = readUInt32(data, (int)p);
				p += 4;
				// Each run starts with a word holding the first persist id in its low 20 bits and
				// the count in its high 12; for example, 0x00300005 gives ids 5, 6 and 7 for the
				// next three offsets.
				long first = word & 0xFFFFF;
				int count = (int)(word >>> 20);
				for (int i = 0; i < count && p + 4 <= end; i++, p += 4)
				{
					long offset = readUInt32(data, (int)p);
					// Edits are visited newest first, so the first offset kept for an id is the
					// newest one.
					if (!offsetsById.containsKey(first + i))
					{
						offsetsById.put(first + i, offset);
					}
					// An offset keeps the id it first got, and that id keys its cipher.
					if (!idsByOffset.containsKey(offset))
					{
						idsByOffset.put(offset, first + i);
					}
				}
			}
			edit = readUInt32(data, body + 8);
			newest = false;
			if (edit == 0)
			{
				break;
			}
		}

		Long sessionOffset = offsetsById.get(sessionId);
		// The session must exist in the newest directory and its header must carry the session
		// record type.
		if (sessionId == 0 || sessionOffset == null || sessionOffset + 8 > data.length
			|| readUInt16(data, (int)(long)sessionOffset + 2) != CryptSessionContainer.RECORD_TYPE)
		{
			throw new PptReadException("The encrypted document has no encryption session.");
		}
		CryptSessionContainer container = new CryptSessionContainer();
		BinaryReader reader = new BinaryReader(new MemoryStream(data));
		reader.getBaseStream().setPosition(sessionOffset);
		container.read(reader);
		// A null password counts as invalid.
		if (password == null || !container.verifyPassword(password))
		{
			throw new InvalidPasswordException("Invalid password.");
		}

		byte[] passwordHash = container.hashPassword(password);
		for (Map.Entry<Long, Long> entry : idsByOffset.entrySet())
		{
			// The session record stays plain, so it is not passed through the cipher.
			if (entry.getKey().longValue() != sessionOffset.longValue())
			{
				cryptRecord(data, entry.getKey(), container.createCipher(passwordHash, entry.getValue()), true);
			}
		}
		writeStream(fileSystem, DOCUMENT, data);

		byte[] pictures = readStream(fileSystem, PICTURES);
		if (pictures != null)
		{
			cryptPictures(pictures, container, passwordHash, true);
			writeStream(fileSystem, PICTURES, pictures);
		}

		writeUInt32(user, 12, PLAIN_TOKEN);
		writeStream(fileSystem, CURRENT_USER, user);
	}

	// One record, header and body, with one cipher; the body length is taken from the plain header.
	private static void cryptRecord(byte[] data, long offset, Cipher cipher, boolean decrypting)
	{
		if (offset < 0 || offset + 8 > data.length)
		{
			return;
		}
		int start = (int)offset;
		// When decrypting, the length is unreadable until the header is decrypted, so -1 only
		// holds the place.
		long length = decrypting ? -1 : readUInt32(data, start + 4);
		// Header and body use the same cipher, so the body continues its key stream instead of
		// restarting it.
		update(cipher, data, start, 8);
		if (decrypting)
		{
			length = readUInt32(data, start + 4);
		}
		// The length is clamped to the bytes left: a header claiming 100 bytes with 40 remaining
		// processes 40.
		update(cipher, data, start + 8, (int)Math.min(length, data.length - start - 8));
	}

	private static void cryptPictures(byte[] data, CryptSessionContainer container, byte[] passwordHash, boolean decrypting)
	{
		long pos = 0;
		while (pos + 8 <= data.length)
		{
			int start = (int)pos;
			// When decrypting, the header is decrypted before its fields are read; when
			// encrypting, it is read first and encrypted afterwards.
			if (decrypting)
			{
				cryptPart(data, start, 8, container, passwordHash);
			}
			// The instance is the high 12 bits of the first word; the low 4 are the version.
			int instance = readUInt16(data, start) >>> 4;
			int type = readUInt16(data, start + 2);
			long length = readUInt32(data, start + 4);
			if (!decrypting)
			{
				cryptPart(data, start, 8, container, passwordHash);
			}
			int end = (int)Math.min(data.length, pos + 8 + length);
			int p = start + 8;
			if (type == 0xF007)
			{
				int nameLength = 0;
				for (int i = 0; i < BLIP_STORE_ENTRY_PARTS.length; i++)
				{
					// The name length byte is taken while it is plain: before encryption, or after
					// decryption, where it is at p - 1.
					if (i == 8 && !decrypting && p < end)
					{
						nameLength = data[p] & 0xff;
					}
					p += cryptPart(data, p, Math.min(BLIP_STORE_ENTRY_PARTS[i], end - p), container, passwordHash);
					if (i == 8 && decrypting && p - 1 < end)
					{
						nameLength = data[p - 1] & 0xff;
					}
				}
				p += cryptPart(data, p, Math.min(nameLength, end - p), container, passwordHash);
			}
			else if (type >= 0xF018 && type <= 0xF117)
			{
				// Blip records: the first unique id is 16 bytes, and a second one follows for the
				// instances in TWO_UID_INSTANCES.
				p += cryptPart(data, p, Math.min(16, end - p), container, passwordHash);
				for (int twoUid : TWO_UID_INSTANCES)
				{
					if (twoUid == instance)
					{
						p += cryptPart(data, p, Math.min(16, end - p), container, passwordHash);
						break;
					}
				}
				// Types 0xF01A to 0xF01C carry a 34-byte metafile header; other blips carry a
				// 1-byte tag.
				int fields = type == 0xF01A || type == 0xF01B || type == 0xF01C ? 34 : 1;
				p += cryptPart(data, p, Math.min(fields, end - p), container, passwordHash);
			}
			// Whatever remains of the record, such as the picture data, is encrypted as one more
			// field.
			cryptPart(data, p, end - p, container, passwordHash);
			// The next record starts at the length read from the plain header, whichever way this
			// runs.
			pos += 8 + length;
		}
	}

	// One field with a fresh block-0 cipher; returns the field length.
	private static int cryptPart(byte[] data, int offset, int length, CryptSessionContainer container, byte[] passwordHash)
	{
		if (length <= 0)
		{
			return 0;
		}
		// Each field restarts a fresh block-0 key stream, so field boundaries must match between
		// encryption and decryption.
		update(container.createCipher(passwordHash, 0), data, offset, length);
		return length;
	}

	private static void update(Cipher cipher, byte[] data, int offset, int length)
	{
		if (length <= 0)
		{
			return;
		}
		try
		{
			// Output is written over the input at the same offset, because the stream cipher keeps
			// the length unchanged.
			cipher.update(data, offset, length, data, offset);
		}
		catch (java.security.GeneralSecurityException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static byte[] readStream(CompoundDocument fileSystem, String name)
	{
		DirectoryEntry entry = fileSystem.getRoot().findChild(name);
		// Only byte-buffer entries count as streams; a missing name or any other entry gives null.
		return entry instanceof GrowableByteBuffer ? ((GrowableByteBuffer)entry).toByteArray() : null;
	}

	private static void writeStream(CompoundDocument fileSystem, String name, byte[] data)
	{
		// The old entry is removed and a new one written, so the stream takes exactly the new
		// length.
		DirectoryEntry old = fileSystem.getRoot().findChild(name);
		if (old != null)
		{
			fileSystem.getRoot().removeChild(old);
		}
		GrowableByteBuffer entry = new GrowableByteBuffer(name);
		entry.write(data);
		fileSystem.getRoot().addChild(entry);
	}

	private static int readUInt16(byte[] data, int offset)
	{
		// Values are little-endian.
		return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8;
	}

	private static long readUInt32(byte[] data, int offset)
	{
		return (readUInt16(data, offset) | (long)readUInt16(data, offset + 2) << 16) & 0xffFFffFFL;
	}

	private static void writeUInt32(byte[] data, int offset, long value)
	{
		for (int i = 0; i < 4; i++)
		{
			data[offset + i] = (byte)(value >>> (8 * i));
		}
	}
}
