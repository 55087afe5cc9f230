/*
 * Integer codes for special units, numbered from 0x3000 up, which SpecialScript can expand into
 * several characters when it renders.
 */
package DraviVio;

public class SpecialScriptSet 
{
	/**
	 * VORLEAKEngine.toCSS tests codes strictly above this value, so this value itself, shared with
	 * KHA_NYO_AM, is not routed to writeSpecialScript.
	 */
	public static int LOW_BOUND = 0x3000;
	
	public static int KHA_NYO_AM = 0x3000;
	public static int SRAK_I_TOANDAKHIAT = 0x3001;
	public static int GIVE = 0x3002;
	public static int BA_AU = 0x3003;
	public static int BA_AA = 0x3004;
	public static int SRAK_AM = 0x3005;
	public static int SRAK_AA_REAHMUK = 0x3006;
	public static int ILLEGAL_LYY = 0x3007;
	public static int ILLEGAL_NYO = 0x3008;
	public static int MO_MUSIKATOAN = 0x3011;
	public static int NGO_MUSIKATOAN = 0x3012;
	public static int NYO_MUSIKATOAN = 0x3013;
	public static int YO_MUSIKATOAN = 0x3014;
	public static int RO_MUSIKATOAN = 0x3015;
	public static int BA_MUSIKATOAN = 0x3016;
	public static int SRAK_OM = 0x3017;
	public static int BA_MUSIKATOAN_AU = 0x3018;
	public static int RO_KER = 0x3019;
	
	/**
	 * These reuse values above: OY_ACLEDA equals SRAK_AM, and BO and NHO_ANG equal
	 * SRAK_AA_REAHMUK, so comparing codes cannot tell such names apart.
	 */
	public static int OY_ACLEDA = 0x3005;
	public static int BO = 0x3006;
	public static int A = 0x3007;
	public static int AO = 0x3008;
	public static int NHO_ANG = 0x3006;
	public static int srak_a = 0x17b6;// 0x17b6 is Unicode value of vowel sign AA
}
