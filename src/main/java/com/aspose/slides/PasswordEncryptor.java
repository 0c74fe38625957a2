/*
 * Creates and checks a salted, iterated password hash kept in a CryptoProviderInfo record.
 * encryptPassword builds a fresh record from a password, and setEncryptionInfo installs a record
 * obtained elsewhere. isPasswordValid and validatePassword recompute the hash from the record's
 * salt, spin count and hash algorithm SID, then compare it with the stored hash text. Both paths
 * first hash the salt followed by the password bytes. Each spin then rehashes the previous hash
 * followed by a 4-byte counter, so the two loops must stay in step.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.digest.HashAlgorithm;
import com.aspose.slides.internal.digest.Sha1Digest;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.odf.CryptoProviderInfo;
import com.aspose.slides.ms.System.ArrayCopier;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

class PasswordEncryptor
{
    /**
     * Maps hash algorithm SIDs to the names passed to HashAlgorithm.create; validatePassword
     * rejects a record whose SID is not a key here, such as 8.
     */
    private static final Dictionary<Long, String> hashAlgorithmNames = new Dictionary<Long, String>();

    static
    {
        hashAlgorithmNames.addItem(1L, "MD2");
        hashAlgorithmNames.addItem(2L, "MD4");
        hashAlgorithmNames.addItem(3L, "MD5");
        hashAlgorithmNames.addItem(4L, "SHA1");
        hashAlgorithmNames.addItem(5L, "MAC");
        hashAlgorithmNames.addItem(6L, "RIPEMD");
        hashAlgorithmNames.addItem(7L, "RIPEMD160");
        hashAlgorithmNames.addItem(9L, "HMAC");
        hashAlgorithmNames.addItem(12L, "SHA256");
        hashAlgorithmNames.addItem(13L, "SHA384");
        hashAlgorithmNames.addItem(14L, "SHA512");
    }

    /**
     * Null means no password is set; isEncrypted and isPasswordValid both rely on that.
     */
    private CryptoProviderInfo encryptionInfo;

    public final boolean isEncrypted()
    {
        return encryptionInfo != null;
    }

    public final void encryptPassword(String password)
    {
        byte[] salt;
        salt = new byte[16];
        // Each call draws a fresh random 16-byte salt, so hashing the same password twice gives
        // different records.
        new java.security.SecureRandom().nextBytes(salt);

        byte[] pwd = Encoding2.getUnicode().getBytes(password);
        byte[] concated = new byte[ salt.length + pwd.length ];
        ArrayCopier.copyArrays( SystemArray2.wrap(salt), 0, SystemArray2.wrap(concated), 0, salt.length );
        // Salt comes first and the password bytes second, the same order validatePassword uses.
        ArrayCopier.copyArrays( SystemArray2.wrap(pwd), 0, SystemArray2.wrap(concated), salt.length, pwd.length );

        long spinCount = 100000;
        byte[] hash;
        Sha1Digest algorithm = new Sha1Digest();
        try
        {
            hash = algorithm.computeHash(concated);
            byte[] calcBuffer = new byte[4];
            // The mask reads the count as an unsigned 32-bit value; with 100000 it has no effect,
            // and the pass index i is the counter that gets hashed in.
            for ( int i = 0; i < (spinCount &0xFFFFFFFFL); i++ )
            {
                calcBuffer = BitConverter.getBytesInt32( i );
                // concatBytes puts its second argument first, so this hashes the previous hash
                // followed by the counter bytes, not the reverse.
                hash = algorithm.computeHash(concatBytes( calcBuffer, hash ));
            }
        }
        finally
        {
            if (algorithm != null)
            {
                algorithm.dispose();
            }
        }

        encryptionInfo = new CryptoProviderInfo();
        encryptionInfo.setCryptProviderType(2);
        // validatePassword rejects any class or type other than 1, so changing either value here
        // would make this record fail its own check.
        encryptionInfo.setCryptAlgorithmClass(1);
        encryptionInfo.setCryptAlgorithmType(1);

        // SID 4 maps to SHA1 in the table, which matches the Sha1Digest used above.
        encryptionInfo.setCryptAlgorithmSid(4L);
        encryptionInfo.setSpinCount(spinCount);
        encryptionInfo.setSaltData(ByteBoxing.bytesToText(salt));

        // The hash is stored in the same text form that validatePassword compares against with an
        // ordinal string match.
        encryptionInfo.setHashData(ByteBoxing.bytesToText(hash));
    }

    public final void clearEncryption()
    {
        encryptionInfo = null;
    }

    public final boolean isPasswordValid(String value)
    {
        // A null or empty value, or no stored record, gives false instead of reaching
        // validatePassword, which would throw on a null password.
        return !StringHelper.isNullOrEmpty(value) && encryptionInfo != null
            ? validatePassword(value, encryptionInfo) : false;
    }

    private static byte[] concatBytes(byte[] val1, byte[] val2)
    {
        // The result holds val2 and then val1; for a 4-byte val1 and a 20-byte val2 it is 24
        // bytes, with val1 at offset 20.
        byte[] array = new byte[ val2.length + val1.length ];
        ArrayCopier.copyArrays( SystemArray2.wrap(val2), 0, SystemArray2.wrap(array), 0, val2.length );
        ArrayCopier.copyArrays( SystemArray2.wrap(val1), 0, SystemArray2.wrap(array), val2.length, val1.length );
        return array;
    }

    public final void setEncryptionInfo(CryptoProviderInfo info)
    {
        encryptionInfo = info;
    }

    public final void writeEncryptionInfo(CryptoProviderInfo.CryptoHandler consumer)
    {
        // Passes the current record, which is null when no password is set.
        consumer.handle(encryptionInfo);
    }

    public static boolean validatePassword(String password, CryptoProviderInfo data)
    {
        if (password == null)
            throw new ArgumentNullException("password");

        if (data == null)
            throw new ArgumentNullException("data");

        // Checks run in this order: null arguments, class, type, then SID, each failing with its
        // own exception before any hashing starts.
        if (data.getCryptAlgorithmClass() != 1)
            throw new PptxException("An unknown cryptographic algorithm class is encountered for the password to modify.");

        if (data.getCryptAlgorithmType() != 1)
            throw new PptxException("An unknown cryptographic algorithm type is encountered for the password to modify.");

        if (!hashAlgorithmNames.containsKey(data.getCryptAlgorithmSid()))
            throw new PptxException("An unknown cryptographic hashing algorithm is encountered for the password to modify.");

        byte[] salt = ByteBoxing.textToBytes(data.getSaltData());
        byte[] pwd = Encoding2.getUnicode().getBytes(password);
        byte[] pwdWithSalt = new byte[ salt.length + pwd.length ];
        ArrayCopier.copyArrays(SystemArray2.wrap(salt), 0, SystemArray2.wrap(pwdWithSalt), 0, salt.length);
        ArrayCopier.copyArrays(SystemArray2.wrap(pwd), 0, SystemArray2.wrap(pwdWithSalt), salt.length, pwd.length);

        long spinCount = data.getSpinCount();

        // The SID was checked above, so get_Item finds a name, but createHashAlgorithm still fails
        // if that name has no implementation.
        HashAlgorithm algorithm = createHashAlgorithm(hashAlgorithmNames.get_Item(data.getCryptAlgorithmSid()));
        try
        {
            byte[] hash = algorithm.computeHash(pwdWithSalt);
            byte[] calcBuffer = new byte[4];
            for ( int i = 0; i < (spinCount&0xFFFFFFFFL); i++ )
            {
                calcBuffer = BitConverter.getBytesInt32( i );
                hash = algorithm.computeHash(concatBytes( calcBuffer, hash ));
            }

            return StringHelper.equalsOrdinal(ByteBoxing.bytesToText(hash), data.getHashData());
        }
        finally
        {
            if (algorithm != null)
            {
                algorithm.dispose();
            }
        }
    }

    private static HashAlgorithm createHashAlgorithm(String algorithm)
    {
        // A null result from create is turned into a PptxException that names the algorithm.
        HashAlgorithm instance = HashAlgorithm.create(algorithm);

        if (instance == null)
            throw new PptxException(StringHelper.format("The {0} hashing algorithm is not supported for encrypting and decrypting passwords to modify.", algorithm));

        return instance;
    }
}
