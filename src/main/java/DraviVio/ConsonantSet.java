/*
 * Khmer consonant code points from KA at U+1780 to QA at U+17A2 in Unicode order, plus two further
 * codes. identifyConsonantGroup sorts consonants into the triisap and muusikatoan groups that the
 * converter uses when pairing them with shifters.
 */
package DraviVio;

public class ConsonantSet {
	/**
	 * These are static but not final, and the converter compares mapped codes against them with
	 * ==, so changing any of them changes every such match.
	 */
	public static int KA = 0x1780;
	public static int KHA = 0x1781;
	public static int KO = 0x1782;
	public static int KHO = 0x1783;
	public static int NGO = 0x1784;
	public static int CA = 0x1785;
	public static int CHA = 0x1786;
	public static int CO = 0x1787;
	public static int CHO = 0x1788;
	public static int NYO = 0x1789;
	public static int DA = 0x178A;
	public static int TTHA = 0x178B;
	public static int DO_ = 0x178C;
	public static int TTHO = 0x178D;
	public static int NNO = 0x178E;
	public static int TA = 0x178F;
	public static int THA = 0x1790;
	public static int TO_ = 0x1791;
	public static int THO = 0x1792;
	public static int NO = 0x1793;
	public static int BA = 0x1794;
	public static int PHA = 0x1795;
	public static int PO = 0x1796;
	public static int PHO = 0x1797;
	public static int MO = 0x1798;
	public static int YO = 0x1799;
	public static int RO = 0x179A;
	public static int LO = 0x179B;
	public static int VO_ = 0x179C;
	public static int SHA = 0x179D;
	public static int SSO = 0x179E;
	public static int SA = 0x179F;
	public static int HA = 0x17A0;
	public static int LA = 0x17A1;
	public static int QA = 0x17A2;

	public static int AC_PO = 0x2039;
	public static int AC_AA = 0x17B6;

	/**
	 * Returns CONSONANT_TRIISAP for SA, HA and QA, CONSONANT_MUUSIKATOAN for NGO, NYO, NO, BA, MO,
	 * YO, RO, LO and VO_, and 0 for every other code, including non-consonants. For example,
	 * 0x1794 (BA) gives CONSONANT_MUUSIKATOAN and 0x1780 (KA) gives 0.
	 */
	public static byte identifyConsonantGroup(int uni) throws Exception {
		byte ret = 0;
		try {
			if (uni == SA)
				ret = KhmerScriptSet.CONSONANT_TRIISAP;
			else if (uni == HA)
				ret = KhmerScriptSet.CONSONANT_TRIISAP;
			else if (uni == QA)
				ret = KhmerScriptSet.CONSONANT_TRIISAP;
			else if (uni == NGO)
				ret = KhmerScriptSet.CONSONANT_MUUSIKATOAN;
			else if (uni == NYO)
				ret = KhmerScriptSet.CONSONANT_MUUSIKATOAN;
			else if (uni == NO)
				ret = KhmerScriptSet.CONSONANT_MUUSIKATOAN;
			else if (uni == BA)
				ret = KhmerScriptSet.CONSONANT_MUUSIKATOAN;
			else if (uni == MO)
				ret = KhmerScriptSet.CONSONANT_MUUSIKATOAN;
			else if (uni == YO)
				ret = KhmerScriptSet.CONSONANT_MUUSIKATOAN;
			else if (uni == RO)
				ret = KhmerScriptSet.CONSONANT_MUUSIKATOAN;
			else if (uni == LO)
				ret = KhmerScriptSet.CONSONANT_MUUSIKATOAN;
			else if (uni == VO_)
				ret = KhmerScriptSet.CONSONANT_MUUSIKATOAN;
			else
				ret = 0x00;
			return ret;
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}
}
