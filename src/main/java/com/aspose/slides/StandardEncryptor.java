package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.ms.System.IDisposable;

class StandardEncryptor implements IDisposable
{
    private byte[] hashBuffer = new byte[20];
    private long algId = 24;
    private long hashAlgId = 32772;
    private long keySizeId = 26126;
    private byte[] encryptedVerifier;
    private byte[] encryptedVerifierHash;
    private byte[] passwordBytes;
    private byte[] salt;
    private byte[] secretKey;
    private com.aspose.slides.internal.digest.HashAlgorithm hasher;
    private com.aspose.slides.internal.digest.SymmetricAlgorithm aesCipher;
    private com.aspose.slides.internal.digest.CryptoTransform encryptor;
    private com.aspose.slides.internal.digest.CryptoTransform decryptor;
    private boolean disposed;

    public StandardEncryptor(byte[] encryptionData, String password)
    {
        int index = 8;
        if (encryptionData.length - index < 4)
        {
            throw new InvalidDataException("Encryption info is too short.");
        }
        int hdrLength = com.aspose.slides.ms.System.BitConverter.readInt32Alt(encryptionData, index);
        index += 4;
        if (hdrLength < 8 + 4 + 4 + 4 + 4 + 4 + 4 + 2 || hdrLength > encryptionData.length - index)
        {
            throw new InvalidDataException("Encryption header length is invalid.");
        }

        long hdrKeySizeId = com.aspose.slides.ms.System.BitConverter.readUInt32(encryptionData, index + 8);
        long hdrHashAlgId = com.aspose.slides.ms.System.BitConverter.readUInt32(encryptionData, index + 8 + 4);
        com.aspose.slides.ms.System.BitConverter.readUInt32(encryptionData, index + 8 + 4 + 4);
        long hdrAlgId = com.aspose.slides.ms.System.BitConverter.readUInt32(encryptionData, index + 8 + 4 + 4 + 4);
        com.aspose.slides.internal.encoding.Encoding2.getUnicode().decodeBytes(encryptionData, index + 8 + 4 + 4 + 4 + 4 + 4 + 4, hdrLength - 8 - 4 - 4 - 4 - 4 - 4 - 4 - 2);
        index += hdrLength;

        if (encryptionData.length - index < 4)
        {
            throw new InvalidDataException("Encryption verifier is missing.");
        }
        int saltLength = com.aspose.slides.ms.System.BitConverter.readInt32Alt(encryptionData, index);
        index += 4;
        if (saltLength < 0 || 2L * saltLength + 4 > (long)(encryptionData.length - index))
        {
            throw new InvalidDataException("Salt length is invalid.");
        }
        byte[] local_salt = new byte[saltLength];
        byte[] local_encryptedVerifier = new byte[saltLength];
        System.arraycopy(encryptionData, index, local_salt, 0, saltLength);
        index += saltLength;
        System.arraycopy(encryptionData, index, local_encryptedVerifier, 0, saltLength);
        index += saltLength;

        // skip the verifier hash size
        index += 4;
        byte[] local_encryptedVerifierHash = new byte[encryptionData.length - index];
        System.arraycopy(encryptionData, index, local_encryptedVerifierHash, 0, local_encryptedVerifierHash.length);
        index += saltLength;

        passwordBytes = com.aspose.slides.internal.encoding.Encoding2.getUnicode().getBytes(password);
        if (passwordBytes.length < 1 || passwordBytes == null)
        {
            throw new InvalidPasswordException("The password could not be null or empty ");
        }
        switch ((int)hdrKeySizeId)
        {
            case 26126:
            case 26127:
            case 26128:
            {
                keySizeId = hdrKeySizeId;
                algId = hdrAlgId;
                hashAlgId = hdrHashAlgId;
                encryptedVerifier = local_encryptedVerifier;
                encryptedVerifierHash = local_encryptedVerifierHash;
                salt = local_salt;
                hasher = new com.aspose.slides.internal.digest.Sha1Digest();
                hashBuffer = iterateHash(passwordBytes, salt);
                break;
            }
            default:
            {
                throw new PptxReadException("Do not support such  keyAlgId ");
            }
        }
    }

    public StandardEncryptor(String password, int keyLength)
    {
        passwordBytes = com.aspose.slides.internal.encoding.Encoding2.getUnicode().getBytes(password);
        switch (keyLength)
        {
            case 128:
                keySizeId = 26126;
                break;
            case 192:
                keySizeId = 26127;
                break;
            case 256:
                keySizeId = 26128;
                break;
            default: throw new PptxReadException("Do not support such  key length ");
        }

        if (passwordBytes.length < 1 || passwordBytes == null)
        {
            throw new InvalidPasswordException("The password could not be null or empty ");
        }

        salt = com.aspose.slides.ms.System.SecureRandomSource.getInstance().nextSalt();
        hasher = new com.aspose.slides.internal.digest.Sha1Digest();
        hashBuffer = iterateHash(passwordBytes, salt);
    }

    private void deriveKey(byte[] hash)
    {
        byte[] iterator = new byte[4];
        byte[] expandedHash = new byte[20];
        byte[] hashBuf = new byte[24];
        System.arraycopy(hash, 0, hashBuf, 0, hash.length);
        // sha1
        com.aspose.slides.internal.digest.Sha1Digest sha1 = new com.aspose.slides.internal.digest.Sha1Digest();
        try
        {
            byte[] buffer = sha1.computeHash(hashBuf);
            byte[] buffer1;
            {
                byte[] buffer2 = new byte[64];
                for (int i = 0; i <= 63; i++)
                {
                    buffer2[i] = 0x36;
                }
                for (int i = 0; i <= 19; i++)
                {
                    buffer2[i] = (byte)(((byte)(buffer2[i] & (byte)0xff)) ^ ((byte)(buffer[i] & (byte)0xff)));
                }
                buffer1 = buffer2;
            }

            byte[] buffer2;
            {
                byte[] buffer3 = new byte[64];
                for (int i = 0; i <= 63; i++)
                {
                    buffer3[i] = 0x5c;
                }
                for (int i = 0; i <= 19; i++)
                {
                    buffer3[i] = (byte)(((byte)(buffer3[i] & (byte)0xff)) ^ ((byte)(buffer[i] & (byte)0xff)));
                }
                buffer2 = buffer3;
            }
            byte[] derivedkey = new byte[40];
            System.arraycopy(sha1.computeHash(buffer1), 0, derivedkey, 0, 20);
            System.arraycopy(sha1.computeHash(buffer2), 0, derivedkey, 20, 20);

            // calculate key length
            int keyLength = 0;
            if ((keySizeId & 0xFFFFFFFFl) == 26126) // 128 bit
            {
                keyLength = 128 >> 3;
            }
            else if ((keySizeId & 0xFFFFFFFFl) == 26127) // 192 bit
            {
                keyLength = 192 >> 3;
            }
            else if ((keySizeId & 0xFFFFFFFFl) == 26128) // 256 bit
            {
                keyLength = 256 >> 3;
            }
            if (keyLength == 0)
            {
                throw new InvalidDataException("Key length id value is invalid.");
            }
            secretKey = new byte[keyLength];
            java.lang.System.arraycopy(derivedkey, 0, secretKey, 0, keyLength);

            // aes
            if (aesCipher != null)
            {
                com.aspose.slides.internal.xmlnames.TypeCasts.cast(aesCipher, IDisposable.class).dispose();
            }
            if (encryptor != null)
            {
                encryptor.dispose();
            }
            if (decryptor != null)
            {
                decryptor.dispose();
            }
            aesCipher = new com.aspose.slides.internal.cipher.RijndaelManaged();
            aesCipher.setKeySize(keyLength * 8);
            aesCipher.setMode(2);
            aesCipher.setPadding(1);
            encryptor = aesCipher.createEncryptor(secretKey, null);
            decryptor = aesCipher.createDecryptor(secretKey, null);
        }
        finally
        {
            if (sha1 != null)
            {
                sha1.dispose();
            }
        }
    }

    public final boolean checkPassword()
    {
        if (disposed)
        {
            throw new ObjectDisposedException(null);
        }

        deriveKey(hashBuffer);

        byte[] verifier = new byte[16];
        decryptBlock(encryptedVerifier, verifier);
        byte[] encrypted = hasher.computeHash(verifier);

        byte[] verifierHash = new byte[encryptedVerifierHash.length];
        decryptBlock(encryptedVerifierHash, verifierHash);
        for (int i = 0; i < 14; i++)
        {
            if (verifierHash[i] != encrypted[i])
            {
                return false;
            }
        }
        return true;
    }

    private byte[] iterateHash(byte[] password, byte[] salt)
    {
        if (disposed)
        {
            throw new ObjectDisposedException(null);
        }

        byte[] hash = new byte[20];
        byte[] concatenated = new byte[password.length + salt.length];
        System.arraycopy(salt, 0, concatenated, 0, salt.length);
        System.arraycopy(password, 0, concatenated, salt.length, password.length);
        hash = hasher.computeHash(concatenated);
        byte[] temp = new byte[24];
        byte[] iterator = new byte[4];

        for (long i = 0; (i & 0xFFFFFFFFl) < 50000; i++)
        {
            System.arraycopy(com.aspose.slides.ms.System.BitConverter.getBytesUInt32(i), 0, temp, 0, iterator.length);
            System.arraycopy(hash, 0, temp, iterator.length, hash.length);
            hash = hasher.computeHash(temp);
        }
        return hash;
    }

    public final com.aspose.slides.internal.io2.MemoryStream decryptStream(com.aspose.slides.internal.io2.MemoryStream source)
    {
        if (disposed)
        {
            throw new ObjectDisposedException(null);
        }
        deriveKey(hashBuffer);
        com.aspose.slides.internal.io2.BinaryReader br = new com.aspose.slides.internal.io2.BinaryReader(source);
        byte[] data = new byte[8];
        source.read(data, 0, 8);
        long originalLength = com.aspose.slides.ms.System.BitConverter.readInt64Alt(data, 0);
        com.aspose.slides.internal.io2.MemoryStream decryptedStream = new com.aspose.slides.internal.io2.MemoryStream((int)((source.getLength() + 15) / 16) * 16);
        com.aspose.slides.internal.io2.BinaryWriter bw = new com.aspose.slides.internal.io2.BinaryWriter(decryptedStream);

        br.getBaseStream().seek(8, 0);
        byte[] block = new byte[16];

        for (int i = 0; i < (source.getLength() + 15) / 16; i++)
        {
            br.readBytes(block, 0, 16);
            decryptBlock(block, block);
            bw.write(block);
        }
        br.close();
        decryptedStream.seek(0, 0);
        if (decryptedStream.getLength() > originalLength)
        {
            decryptedStream.setLength(originalLength);
        }
        return decryptedStream;
    }

    public final com.aspose.slides.internal.io2.MemoryStream buildHeader()
    {
        if (disposed)
        {
            throw new ObjectDisposedException(null);
        }

        com.aspose.slides.internal.io2.MemoryStream encryptionData = new com.aspose.slides.internal.io2.MemoryStream(248);
        com.aspose.slides.internal.io2.BinaryWriter writer = new com.aspose.slides.internal.io2.BinaryWriter(encryptionData);

        byte[] data = new byte[16];

        data[0] = 3;
        data[2] = 2;
        data[4] = 36;
        data[8] = -92;
        data[12] = 36;
        writer.write(data);

        data = new byte[16];
        data[4] = (byte)(int)(keySizeId & 0xFFFFFFFFl & (long)0xFF & 0xFFFFFFFFl);
        data[5] = (byte)(int)((keySizeId & 0xFFFFFFFFl & (long)0xFF00 & 0xFFFFFFFFl) >> 8 & 0xFFFFFFFFl);
        data[8] = 0x04;
        data[9] = (byte)0x80;
        int keyBits = (int)(128 + 64 * ((keySizeId & 0xFFFFFFFFl) - 26126));
        data[12] = (byte)keyBits;
        data[13] = (byte)(keyBits >> 8);
        writer.write(data);

        data = new byte[16];
        data[0] = (byte)(int)(algId & 0xFFFFFFFFl & (long)0xFF & 0xFFFFFFFFl);
        writer.write(data, 0, 12);

        data = new byte[16];
        writer.write(com.aspose.slides.internal.encoding.Encoding2.getUnicode().getBytes("Microsoft Enhanced RSA and AES Cryptographic Provider (Prototype)\u0000"));

        byte[] encryptedKey = iterateHash(passwordBytes, salt);

        byte[] buffer = new byte[] { 0, 17, 17, 34, 34, 50, 51, 67, 68, 84, 85, 69, 36, 60, 68, 4 };
        byte[] bufLength = new byte[4];
        bufLength[0] = 16;
        writer.write(bufLength, 0, 4);
        writer.write(salt);

        // calculate & encrypt hash
        encryptedVerifierHash = new byte[32];
        byte[] hash = hasher.computeHash(buffer);
        System.arraycopy(hash, 0, encryptedVerifierHash, 0, 20);
        deriveKey(hashBuffer);
        encryptBlock(buffer, buffer);
        writer.write(buffer);
        bufLength = new byte[4];
        bufLength[0] = 20;
        writer.write(bufLength, 0, 4);

        byte[] block = new byte[16];
        System.arraycopy(encryptedVerifierHash, 0, block, 0, 16);
        encryptBlock(block, block);
        System.arraycopy(block, 0, encryptedVerifierHash, 0, 16);
        System.arraycopy(encryptedVerifierHash, 16, block, 0, 16);
        encryptBlock(block, block);
        System.arraycopy(block, 0, encryptedVerifierHash, 16, 16);

        writer.write(encryptedVerifierHash);
        writer.seek(0, 0);
        return encryptionData;
    }

    public final com.aspose.slides.internal.io2.MemoryStream encryptStream(com.aspose.slides.internal.io2.ByteStream plainSource)
    {
        if (disposed)
        {
            throw new ObjectDisposedException(null);
        }
        deriveKey(hashBuffer);
        com.aspose.slides.internal.io2.BinaryReader br = new com.aspose.slides.internal.io2.BinaryReader(plainSource);
        com.aspose.slides.internal.io2.MemoryStream encryptedStream = new com.aspose.slides.internal.io2.MemoryStream((int)(plainSource.getLength() / 16) * 16 + 8);
        com.aspose.slides.internal.io2.BinaryWriter bw = new com.aspose.slides.internal.io2.BinaryWriter(encryptedStream);

        byte[] data = new byte[8];
        data[0] = (byte)(int)(plainSource.getLength() & (long)0xFF & 0xFFFFFFFFl);
        data[1] = (byte)(int)((plainSource.getLength() & (long)0xFF00 & 0xFFFFFFFFl) >> 8 & 0xFFFFFFFFl);
        data[2] = (byte)(int)((plainSource.getLength() & (long)0xFF0000 & 0xFFFFFFFFl) >> 16 & 0xFFFFFFFFl);
        data[3] = (byte)(int)((plainSource.getLength() & (long)0xFF000000 & 0xFFFFFFFFl) >> 24 & 0xFFFFFFFFl);
        bw.write(data);

        for (int i = 0; i < (plainSource.getLength() + 15) / 16; i++)
        {
            byte[] block = new byte[16];
            br.readBytes(block, 0, 16);
            encryptBlock(block, block);
            bw.write(block);
        }

        encryptedStream.seek(0, 0);
        return encryptedStream;
    }

    @Override
    public final void dispose()
    {
        disposeResources(true);
        com.aspose.slides.ms.System.GarbageCollector.suppressFinalize(this);
    }

    protected void disposeResources(boolean disposing)
    {
        if (disposed)
        {
            return;
        }
        if (disposing)
        {
            // Release managed resources
            if (aesCipher != null)
            {
                com.aspose.slides.internal.xmlnames.TypeCasts.cast(aesCipher, IDisposable.class).dispose();
            }
            if (encryptor != null)
            {
                encryptor.dispose();
            }
            if (decryptor != null)
            {
                decryptor.dispose();
            }
            com.aspose.slides.internal.xmlnames.TypeCasts.cast(hasher, IDisposable.class).dispose();
        }
        disposed = true;
    }

    private void encryptBlock(byte[] inData, byte[] outData)
    {
        com.aspose.slides.internal.io2.MemoryStream memStream = new com.aspose.slides.internal.io2.MemoryStream(outData);
        try
        {
            com.aspose.slides.internal.digest.CryptoStream csDecrypt = new com.aspose.slides.internal.digest.CryptoStream(memStream, encryptor, 1);
            try
            {
                csDecrypt.write(inData, 0, inData.length);
            }
            finally
            {
                if (csDecrypt != null)
                {
                    csDecrypt.dispose();
                }
            }
        }
        finally
        {
            if (memStream != null)
            {
                memStream.dispose();
            }
        }
    }

    private void decryptBlock(byte[] inData, byte[] outData)
    {
        com.aspose.slides.internal.io2.MemoryStream memStream = new com.aspose.slides.internal.io2.MemoryStream(inData);
        try
        {
            com.aspose.slides.internal.digest.CryptoStream csDecrypt = new com.aspose.slides.internal.digest.CryptoStream(memStream, decryptor, 0);
            try
            {
                csDecrypt.read(outData, 0, inData.length);
            }
            finally
            {
                if (csDecrypt != null)
                {
                    csDecrypt.dispose();
                }
            }
        }
        finally
        {
            if (memStream != null)
            {
                memStream.dispose();
            }
        }
    }
}
