/*
 * Encrypts and decrypts byte streams with a password-derived key and computes checksums over them,
 * naming algorithms with the OpenDocument manifest and XML-signature identifiers in
 * algorithmTable. The constructor stores the encoded password; encrypt and decrypt each pass a
 * 16-byte salt to applyCipher, which hashes the password once through deriveKey, caches that hash,
 * and stretches it with the salt and iteration count into derivedKeySize bytes. The cipher then
 * runs with a 16-byte init vector, the length that generateSalt and generateInitVector produce.
 * Positions 0 to 2 of algorithmTable select checksum digests, positions 3 to 5 the digest applied
 * to the password.
 */
package com.aspose.slides;

class OdfEncryptionData
{
    public final int getIterationCount() {
        return iterationCount;
    }

    /**
     * Zero or negative counts are rejected here, and the constructor goes through this setter, so
     * the count is always positive.
     */
    public final void setIterationCount(int value) {
        if (value <= 0) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("value", "The value of iteration count must be a positive number.");
        }
        iterationCount = value;
    }

    private int iterationCount;

    public final int getDerivedKeySize() {
        return derivedKeySize;
    }

    public final void setDerivedKeySize(int value) {
        if (value <= 0) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("value", "The value of derived key size must be a positive number.");
        }
        derivedKeySize = value;
    }

    private int derivedKeySize;

    public final String getChecksumType() {
        return checksumType;
    }

    /**
     * The stored type is read only by deriveKey, which accepts only positions 3 to 5 of
     * algorithmTable; computeChecksum takes its own type argument instead. Null and the empty
     * string are refused.
     */
    public final void setChecksumType(String value) {
        if (value == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("value");
        }
        if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(value, com.aspose.slides.ms.System.StringHelper.EMPTY)) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("value");
        }
        checksumType = value;
    }

    private String checksumType;

    /**
     * Reads the password hash cached by deriveKey, so it has a value only after the first encrypt
     * or decrypt call.
     */
    public final int getKeyLength() {
        return derivedKey.length;
    }

    /**
     * Defaults are 1024 iterations, the "SHA1" password digest (position 4 of algorithmTable,
     * hence Sha1Digest) and a 32-byte derived key.
     */
    public OdfEncryptionData(String password) {
        if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(password)) {
            throw new com.aspose.slides.exceptions.ArgumentException("The argument is null or empty.", "password");
        }

        setIterationCount(1024);
        checksumType = "SHA1";
        derivedKeySize = 32;

        // Only the encoded bytes are kept; deriveKey hashes them later, on first use.
        passwordHash = com.aspose.slides.internal.encoding.Encoding2.getInstance().getBytes(password);
    }

    /**
     * Returns 16 bytes, exactly the salt length validateEncryptionParameters and
     * validateDecryptionParameters demand; a fresh SecureRandom is made per call.
     */
    public final byte[] generateSalt() {
        byte[] salt = new byte[16];
        new java.security.SecureRandom().nextBytes(salt);
        return salt;
    }

    /**
     * 16 random bytes, matching the init vector length both validators require.
     */
    public final byte[] generateInitVector() {
        byte[] iv = new byte[16];
        new java.security.SecureRandom().nextBytes(iv);
        return iv;
    }

    /**
     * Hashes at most the first 1024 bytes read from the stream: a 5000-byte stream gives a
     * 1024-byte buffer, a 300-byte stream a 300-byte one. Position 0 of algorithmTable selects
     * SHA-256, positions 1 and 2 select SHA-1.
     */
    public final byte[] computeChecksum(com.aspose.slides.internal.io2.ByteStream stream, String checksumType) {
        if (stream == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("stream");
        }
        if (checksumType == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("checksumType");
        }
        if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(checksumType, com.aspose.slides.ms.System.StringHelper.EMPTY)) {
            throw new com.aspose.slides.exceptions.ArgumentException("The argument is empty.", "checksumType");
        }
        byte[] checksum;
        // getChecksumSize throws NotSupportedException first for any name outside positions 0 to
        // 2, before anything is read.
        byte[] buffer = new byte[getChecksumSize(stream, checksumType)];
        stream.read(buffer, 0, buffer.length);
        // Rewinding leaves the stream at its start, so a following encrypt call reads the whole
        // content rather than the bytes after the checksummed prefix.
        stream.seek(0L, 0);
        switch (algorithmTable.indexOf(checksumType)) {
            case 0: {
                com.aspose.slides.internal.digest.DigestBase sha = com.aspose.slides.internal.digest.Sha256Digest.create();
                try {
                    checksum = sha.computeHash(buffer);
                } finally {
                    if (sha != null) {
                        sha.dispose();
                    }
                }
                break;
            }
            case 1:
            case 2: {
                com.aspose.slides.internal.digest.Sha1Digest sha = new com.aspose.slides.internal.digest.Sha1Digest();
                try {
                    checksum = sha.computeHash(buffer);
                } finally {
                    if (sha != null) {
                        sha.dispose();
                    }
                }
                break;
            }
            default:
                throw new com.aspose.slides.exceptions.NotSupportedException(com.aspose.slides.ms.System.StringHelper.format("Checksum type '{0}' is not supported.", checksumType));
        }
        return checksum;
    }

    /**
     * Reads the stream from its current position to the end in 4096-byte chunks and returns the
     * whole ciphertext as one array; the output memory stream is disposed before returning.
     */
    public final byte[] encrypt(com.aspose.slides.internal.io2.ByteStream stream, byte[] salt, byte[] initVector) {
        validateEncryptionParameters(stream, salt, initVector);

        byte[] key = applyCipher(salt);
        byte[] encryptedBuffer;
        com.aspose.slides.internal.io2.MemoryStream outStream = new com.aspose.slides.internal.io2.MemoryStream();
        try {
            com.aspose.slides.internal.digest.SymmetricAlgorithm cipher = new com.aspose.slides.internal.digest.SymmetricAlgorithm();
            try {
                cipher.setMode(1);
                cipher.setPadding(5);
                cipher.setBlockSize(128);
                // Key size follows the derived key, so the default 32-byte key gives 256 bits;
                // changing derivedKeySize changes the cipher key size with it.
                cipher.setKeySize(key.length * 8);
                cipher.setKey(key);
                cipher.setIV(initVector);
                com.aspose.slides.internal.digest.CryptoTransform cipherParameters = cipher.createEncryptor();
                try {
                    // mode 1: the crypto stream writes to the output stream
                    com.aspose.slides.internal.digest.CryptoStream cryptoStream = new com.aspose.slides.internal.digest.CryptoStream(outStream, cipherParameters, 1);
                    try {
                        byte[] buffer = new byte[4096];
                        int bytesRead;
                        while ((bytesRead = stream.read(buffer, 0, buffer.length)) > 0) {
                            cryptoStream.write(buffer, 0, bytesRead);
                        }

                        // Flushing the final block writes the last, padded block; without it the
                        // tail of the ciphertext would be missing from outStream.
                        cryptoStream.flushFinalBlock();
                        outStream.seek(0L, 0);
                        encryptedBuffer = outStream.toArray();
                    } finally {
                        if (cryptoStream != null) {
                            cryptoStream.dispose();
                        }
                    }
                }
                finally {
                    if (cipherParameters != null) {
                        cipherParameters.dispose();
                    }
                }
            } finally {
                if (cipher != null) {
                    cipher.dispose();
                }
            }
        } finally {
            if (outStream != null) {
                outStream.dispose();
            }
        }
        return encryptedBuffer;
    }

    /**
     * Returns an in-memory stream of the plaintext rewound to position 0; that stream is not
     * disposed here, so the caller owns it.
     */
    public final com.aspose.slides.internal.io2.ByteStream decrypt(byte[] buffer, byte[] salt, byte[] initVector) {
        validateDecryptionParameters(buffer, salt, initVector);

        byte[] key = applyCipher(salt);
        com.aspose.slides.internal.io2.MemoryStream outStream = new com.aspose.slides.internal.io2.MemoryStream();
        // The input stream wraps the caller's array and is disposed in the outer finally once
        // decryption ends.
        com.aspose.slides.internal.io2.MemoryStream inStream = new com.aspose.slides.internal.io2.MemoryStream(buffer);
        try {
            com.aspose.slides.internal.digest.SymmetricAlgorithm cipher = new com.aspose.slides.internal.digest.SymmetricAlgorithm();
            try {
                cipher.setMode(1);
                cipher.setPadding(5);
                cipher.setBlockSize(128);
                cipher.setKeySize(key.length * 8);
                cipher.setKey(key);
                cipher.setIV(initVector);

                com.aspose.slides.internal.digest.CryptoTransform cipherParameters = cipher.createDecryptor();
                try {
                    // mode 0: the crypto stream reads from the input stream
                    com.aspose.slides.internal.digest.CryptoStream cryptoStream = new com.aspose.slides.internal.digest.CryptoStream(inStream, cipherParameters, 0);
                    try {
                        byte[] buffer2 = new byte[4096];
                        int bytesRead;
                        // Decrypted bytes are pulled through the crypto stream until a read
                        // returns 0.
                        while ((bytesRead = cryptoStream.read(buffer2, 0, buffer2.length)) > 0) {
                            outStream.write(buffer2, 0, bytesRead);
                        }
                    } finally {
                        if (cryptoStream != null) {
                            cryptoStream.dispose();
                        }
                    }
                } finally {
                    if (cipherParameters != null) {
                        cipherParameters.dispose();
                    }
                }
            } finally {
                if (cipher != null) {
                    cipher.dispose();
                }
            }
        } finally {
            if (inStream != null) {
                inStream.dispose();
            }
        }
        // Rewinding lets the caller read the plaintext from its start.
        outStream.seek(0L, 0);
        return outStream;
    }

    /**
     * Despite the name, this holds the encoded password bytes, not a hash.
     */
    private byte[] passwordHash;

    /**
     * Hashes the encoded password with the digest chosen by getChecksumType: position 3 selects
     * SHA-256, positions 4 and 5 select SHA-1, and any other name throws NotSupportedException.
     */
    private void deriveKey() {
        com.aspose.slides.internal.digest.HashAlgorithm gen = null;
        switch (algorithmTable.indexOf(getChecksumType())) {
            case 3:
                gen = com.aspose.slides.internal.digest.Sha256Digest.create();
                break;
            case 4:
            case 5:
                gen = new com.aspose.slides.internal.digest.Sha1Digest();
                break;
            default:
                throw new com.aspose.slides.exceptions.NotSupportedException(com.aspose.slides.ms.System.StringHelper.format("The start key generation name '{0}' is not supported.", getChecksumType()));
        }
        // The hash is cached in derivedKey, so later changes to the checksum type do not alter the
        // key base.
        derivedKey = gen.computeHash(passwordHash);
        gen.dispose();
    }

    /**
     * Turns a salt into the cipher key: the cached password hash, the salt and getIterationCount
     * feed KeyDerivation, and getDerivedKeySize bytes are taken from it (32 by default).
     */
    private byte[] applyCipher(byte[] salt) {
        // Derives lazily on the first call and reuses the result for every later salt.
        if (derivedKey == null) {
            deriveKey();
        }
        com.aspose.slides.internal.digest.KeyDerivation cipher = new com.aspose.slides.internal.digest.KeyDerivation(derivedKey, salt, getIterationCount());
        return cipher.getBytes(getDerivedKeySize());
    }


    /**
     * Rejects null arguments, then demands 16-byte salt and init vector, the sizes the generate
     * methods produce.
     */
    private void validateEncryptionParameters(com.aspose.slides.internal.io2.ByteStream stream, byte[] salt, byte[] initVector) {
        if (stream == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("stream");
        }
        if (salt == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("salt");
        }
        if (initVector == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("initVector");
        }
        if (salt.length != 16) {
            throw new com.aspose.slides.exceptions.InvalidDataException(com.aspose.slides.ms.System.StringHelper.format("Salt has invalid length ({0} bytes) for encryption algorithm.", Integer.valueOf(salt.length)));
        }
        if (initVector.length != 16) {
            throw new com.aspose.slides.exceptions.InvalidDataException(com.aspose.slides.ms.System.StringHelper.format("Initialisation vector has invalid length ({0} bytes) for encryption algorithm.", Integer.valueOf(initVector.length)));
        }
    }

    /**
     * Same checks as for encryption, with a null buffer reported under the name "data".
     */
    private void validateDecryptionParameters(byte[] buffer, byte[] salt, byte[] initVector) {
        if (buffer == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("data");
        }
        if (salt == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("salt");
        }
        if (initVector == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("initVector");
        }
        if (salt.length != 16) {
            throw new com.aspose.slides.exceptions.InvalidDataException(com.aspose.slides.ms.System.StringHelper.format("Salt has invalid length ({0} bytes) for decryption algorithm.", Integer.valueOf(salt.length)));
        }
        if (initVector.length != 16) {
            throw new com.aspose.slides.exceptions.InvalidDataException(com.aspose.slides.ms.System.StringHelper.format("Initialisation vector has invalid length ({0} bytes) for decryption algorithm.", Integer.valueOf(initVector.length)));
        }
    }

    /**
     * Null until deriveKey runs through applyCipher; then it holds the digest of passwordHash.
     */
    private byte[] derivedKey;
    /**
     * Uses the full stream length as the starting size and caps it at 1024 for checksum positions
     * 0 to 2. Any other name throws, so position 3 to 5 names, valid for deriveKey, are refused as
     * checksum types.
     */
    private static int getChecksumSize(com.aspose.slides.internal.io2.ByteStream stream, String checksumType) {
        int checksumSize = (int)stream.getLength();
        switch (algorithmTable.indexOf(checksumType)) {
            case 0:
            case 1:
            case 2:
                // the checksum is calculated over the first 1024 bytes only
                if (checksumSize > 1024) {
                    checksumSize = 1024;
                }
                break;
            default:
                throw new com.aspose.slides.exceptions.NotSupportedException(com.aspose.slides.ms.System.StringHelper.format("Checksum type '{0}' is not supported.", checksumType));
        }
        return checksumSize;
    }

    /**
     * Order matters: the digest switches in computeChecksum, getChecksumSize and deriveKey select
     * by position, so inserting or reordering entries changes which algorithm runs.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable algorithmTable;

    static {
        algorithmTable = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
                "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha256-1k",
                "SHA1/1K",
                "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha1-1k",
                "http://www.w3.org/2000/09/xmldsig#sha256",
                "SHA1",
                "http://www.w3.org/2000/09/xmldsig#sha1"
        );
    }
}
