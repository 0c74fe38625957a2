package com.aspose.slides;

/**
 * What a licence read reports for a document: no licence, a licence in force, or use without the
 * evaluation restrictions. No licence can be installed in this build, so the reads report
 * UNLICENSED and the evaluation behaviour applies.
 */
final class LicenseState
{
	static final int UNLICENSED = 0;
	static final int LICENSED = 1;
	static final int UNRESTRICTED = 2;

	private LicenseState()
	{
	}
}
