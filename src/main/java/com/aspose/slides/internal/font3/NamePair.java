package com.aspose.slides.internal.font3;

/**
 * The family name (name ID 1) and the full name (name ID 4) that a font's name table gives for one
 * language.
 */
public class NamePair {
	private final String familyName;
	private final String fullName;

	public NamePair(String familyName, String fullName) {
		this.familyName = familyName;
		this.fullName = fullName;
	}

	public final String getFamilyName() {
		return familyName;
	}

	public final String getFullName() {
		return fullName;
	}
}
