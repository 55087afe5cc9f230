/*
 * Turns a string into a Vector of UnicodeWithType entries, pairing each character with a type
 * looked up through a ReaderEngine built from a data file. Three characters start multi-character
 * checks. Some sequences collapse into one substitute character with type 3. A 0x17D2 followed by
 * a character of type 10, 11 or 12 is stored as that following character with type 6, 7 or 8. Each
 * detect helper returns the advanced index together with the list, and the main loop continues
 * from that index.
 */
package CybeVan;

import java.util.Vector;

public class Engine {
	/**
	 * Supplies the type of each character; built once per Engine from a data file path.
	 */
	ReaderEngine reader;
	/**
	 * Static, so the path is shared by every Engine; both constructors leave it at the default
	 * under the user's home directory.
	 */
	private static String FILENAME = "";
	public Engine() throws Exception {
		try{
			if(FILENAME.equals("")){
		   		FILENAME = System.getProperty("user.home") + "/PanData/data/dataFile.dat";			
			}			
			reader = new ReaderEngine(FILENAME);
		}catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
	}
	
	/**
	 * Reads types from the given file; FILENAME is still set to the default path, which this
	 * constructor does not read from.
	 */
	public Engine(String filename) throws Exception {
		try{
			if(FILENAME.equals("")){
		   		FILENAME = System.getProperty("user.home") + "/PanData/data/dataFile.dat";			
			}
			FILENAME = System.getProperty("user.home") + "/PanData/data/dataFile.dat";
			reader = new ReaderEngine(filename);
		}catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
	}
		
	// Converts string to UniWithType array.
	public Vector convertStrToUniWithType(String str) throws Exception {
		// index only advances, by one or by what a helper consumed, so the loop ends after the
		// last character; an empty string gives an empty Vector.
		int index = 0;
		Vector UniWithTypeArray = new Vector();
		try{
			while (index < str.length()) {
				switch (str.charAt(index)) {
					// 6055 is 0x17A7, 6100 is 0x17D4 and 6098 is 0x17D2, the code points named in
					// the helpers' comments.
					case 6055 :
						Ref_CybeVan_detectCaseQu objCaseQu = detectCaseQu(str, index, UniWithTypeArray);
						index = objCaseQu.getIndex();
						UniWithTypeArray = objCaseQu.getUniWithTypeArray();
						break;
					case 6100 :
						Ref_CybeVan_detectCaseLAK objCaseLAK = detectCaseLAK(str, index, UniWithTypeArray);
						index = objCaseLAK.getIndex();
						UniWithTypeArray = objCaseLAK.getUniWithTypeArray();
						break;
					case 6098 : 
						Ref_CybeVan_detectCaseCOEUNG objCaseCOEUNG = detectCaseCOEUNG(str, index, UniWithTypeArray);
						index = objCaseCOEUNG.getIndex();
						UniWithTypeArray = objCaseCOEUNG.getUniWithTypeArray();
						break;
					default :
						byte type = reader.getUnicodeType(str.charAt(index));
						// Types 10, 11 and 12 are kept apart only after 0x17D2, where
						// detectCaseCOEUNG maps them to 6, 7 and 8; elsewhere they are stored as
						// 0.
						if ((type == 11) || (type == 12) || (type == 10))
							type = 0;
						UniWithTypeArray.add(new UnicodeWithType(str.charAt(index), type));
						index++;	
						break;
				}
			}
		}catch(Exception ex){
			// Rethrowing as a plain Exception keeps only the message, so the caller does not see
			// the original exception type.
			throw new Exception(ex.getMessage());
		}
		return UniWithTypeArray;
	}

	// Corner case for Unicode 17A7.
	private Ref_CybeVan_detectCaseQu detectCaseQu(String str, int index, Vector UniWithTypeArray) throws Exception {		
		Ref_CybeVan_detectCaseQu objDetectCaseQu = new Ref_CybeVan_detectCaseQu();;
		try{
			// Looks one character ahead only when one exists. For 0x17A7 followed by 0x17CA the
			// pair becomes one 0x17A8 entry and index moves by 2; otherwise 0x17A7 is stored
			// alone.
			if (index < str.length() - 1) {
				if (str.charAt(index + 1) == '\u17ca') {
					UniWithTypeArray.add(new UnicodeWithType('\u17a8', (short) 3));
					index += 2;
				} else {
					UniWithTypeArray.add(new UnicodeWithType('\u17a7', (short) 3));
					index++;
				}
			} else {
				UniWithTypeArray.add(new UnicodeWithType('\u17a7', (short) 3));
				index++;
			}
			objDetectCaseQu.setIndex(index);
			objDetectCaseQu.setUniWithTypeArray(UniWithTypeArray);			
		}catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
		return objDetectCaseQu;
	}
	
	//	Corner case for Unicode 17D4.
	private Ref_CybeVan_detectCaseLAK detectCaseLAK (String str, int index, Vector UniWithTypeArray) throws Exception {
		Ref_CybeVan_detectCaseLAK objDetectCaseLAK = new Ref_CybeVan_detectCaseLAK(); 
		try{
			// Needs two characters after index; the sequence 0x17D4, 0x179B, 0x17D4 collapses into
			// one 0x17D8 entry and index moves by 3, otherwise the single 0x17D4 is kept.
			if ((index < str.length() - 2) && (str.charAt(index + 1) == '\u179b') && (str.charAt(index + 2) == '\u17d4')) {
				UniWithTypeArray.add(new UnicodeWithType('\u17d8', (short) 3));
				index += 3;
				objDetectCaseLAK.setIndex(index);
				objDetectCaseLAK.setUniWithTypeArray(UniWithTypeArray);
			} else {
				UniWithTypeArray.add(new UnicodeWithType('\u17d4', (short) 3));
				index++;
				objDetectCaseLAK.setIndex(index);
				objDetectCaseLAK.setUniWithTypeArray(UniWithTypeArray);
			}
		}catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
		return objDetectCaseLAK;
	}

	//	Corner case for Unicode 1796.
	private Ref_CybeVan_detectCasePO detectCasePO(String str, int index, Vector UniWithTypeArray) throws Exception {
		Ref_CybeVan_detectCasePO objDetectCasePo = new Ref_CybeVan_detectCasePO();;
		try{
			// The sequence 0x1796, 0x17D2, 0x1792 becomes a single 0x17B0 with type 3 and index
			// moves by 3; a 0x1796 without that tail keeps type 0.
			if (index < (str.length() - 2)) {
				if ((str.charAt(index + 1) == '\u17d2') && (str.charAt(index + 2) == '\u1792')) {
					UniWithTypeArray.add(new UnicodeWithType('\u17b0', (short) 3));
					index += 3;
				} else {
					UniWithTypeArray.add(new UnicodeWithType('\u1796', (short) 0));
					index++;
				}
			}else {
				UniWithTypeArray.add(new UnicodeWithType('\u1796', (short) 0));
				index++;
			}
			objDetectCasePo.setIndex(index);
			objDetectCasePo.setUniWithTypeArray(UniWithTypeArray);
		}catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
		return objDetectCasePo;
	}

	//	Special Treatment for 17D2.
	private Ref_CybeVan_detectCaseCOEUNG detectCaseCOEUNG (String str, int index, Vector UniWithTypeArray) throws Exception {
		Ref_CybeVan_detectCaseCOEUNG objDetectCaseCOEUNG = new Ref_CybeVan_detectCaseCOEUNG();;
		try{			
			// With a following character, its type decides: 10, 11 and 12 turn the pair into that
			// character with type 6, 7 or 8 and consume two characters. Any other type, or no
			// following character, stores 0x17D2 with its own looked-up type.
			if ((index < str.length() - 1)) {
				switch (reader.getUnicodeType(str.charAt(index + 1))) {
					case 10:
						UniWithTypeArray.add(new UnicodeWithType(str.charAt(index + 1), (short) 6));
						index += 2;
						break;
					case 11:
						UniWithTypeArray.add(new UnicodeWithType(str.charAt(index + 1), (short) 7));
						index += 2;
						break;
					case 12:
						UniWithTypeArray.add(new UnicodeWithType(str.charAt(index + 1), (short) 8));
						index += 2;
						break;
					default:
						UniWithTypeArray.add(new UnicodeWithType('\u17d2', reader.getUnicodeType('\u17d2')));
						index++;
						break;
				}
			} else {
				UniWithTypeArray.add(new UnicodeWithType('\u17d2', reader.getUnicodeType('\u17d2')));
				index++;
			}
			objDetectCaseCOEUNG.setIndex(index);
			objDetectCaseCOEUNG.setUniWithTypeArray(UniWithTypeArray);
		}catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
		return objDetectCaseCOEUNG;
	}
}
