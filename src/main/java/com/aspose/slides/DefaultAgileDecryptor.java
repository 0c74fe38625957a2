package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlNode;

/**
 * The agile decryptor for descriptors whose key data uses a hash other than SHA-512: the hash
 * algorithm named by the keyData element, or SHA-1 when it names none.
 */
class DefaultAgileDecryptor extends AgileDecryptor
{
	DefaultAgileDecryptor(XmlNode encryptionNode, byte[] key)
	{
		super(getKeyDataHashAlgorithm(encryptionNode), encryptionNode, key);
	}

	private static String getKeyDataHashAlgorithm(XmlNode encryptionNode)
	{
		if (encryptionNode != null)
		{
			for (int i = 0; i < encryptionNode.getChildNodes().getCount(); i++)
			{
				XmlNode child = encryptionNode.getChildNodes().item(i);
				if ("keyData".equals(child.getLocalName()) && child.getAttributes() != null)
				{
					XmlAttribute hash = child.getAttributes().getNamedItem("hashAlgorithm");
					if (hash != null && hash.getValue() != null && hash.getValue().length() > 0)
					{
						return hash.getValue();
					}
				}
			}
		}
		return "SHA1";
	}
}
