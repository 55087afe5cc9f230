/*
 * Khmer sign code points from the Unicode Khmer block, compared with the codes that
 * Engine.getUnicode returns.
 */
package DraviVio;

public class VariousSignSet 
{
	public static int NIKAHIT = 0x17C6;
	public static int REAHMUK = 0x17C7;
	/**
	 * VORLEAKEngine turns this sign into CAMNU_PII_KUUK at the start of the string or after a
	 * space or tab.
	 */
	public static int YUUKALEAPINTU = 0x17C8;
	public static int BANTOC = 0x17CB;
	public static int ROBAT = 0x17CC;
	public static int TOANDAKHIAT = 0x17CD;
	public static int KAKABAT = 0x17CE;
	public static int AHSDA = 0x17CF;
	public static int SANNYA = 0x17D0;
	public static int VIRIAM = 0x17D1;
	public static int COEUNG = 0x17D2;
	public static int BATHAMASAT = 0x17D3;
	public static int KHAN = 0x17D4;
	public static int BARIYOOSAN = 0x17D5;
	public static int CAMNU_PII_KUUK = 0x17D6;
	public static int LEK_TOO = 0x17D7;
	public static int BEYYAL = 0x17D8;
	public static int MUAN = 0x17D9;
	public static int KOOMUUT = 0x17DA;
}
