/*
 * Converts a string into a Vector of KhmerScript glyph objects. Each input char is first mapped
 * through an Engine loaded from a file, and the result is then classified. toCSS walks the text
 * with an index that the helper methods advance. Special-script codes go to writeSpecialScript,
 * independent scripts go to catchIndependentScriptCase, and everything else goes through
 * catchSpecialCases and getKhmerScript. The catchSpecialCase helpers look ahead and fold some
 * sequences (PO or BA with a subscript, QU with TRIISAP, PO with SRAK_AA) into one replacement
 * code, returning the next index to read.
 */
package DraviVio;

import java.util.Vector;

public class ApsaraEngine {

	/**
	 * Maps each input char to a code and script type. It is set once in the constructor and used
	 * by every lookup in this class.
	 */
	Engine eng;

	public ApsaraEngine(String filename) throws Exception {

		try {
			eng = new Engine(filename);
		} catch (Exception ex) {
			// A load failure is rethrown as a plain Exception carrying only its message, so the
			// original type and stack trace are dropped. Every method here wraps errors the same
			// way.
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * Returns the glyphs in text order. One char can yield several entries, and several chars can
	 * yield one. Empty text returns an empty vector. Each branch moves i forward by at least one,
	 * which ends the loop.
	 */
	public Vector toCSS(String text) throws Exception {

		UnicodeWithType khmerUni = null;
		UnicodeWithType khmerUSpecialcases = null;

		Vector khmerArray = new Vector();

		ReferentABC referentABC;
		ReferentLimon_ABC referentObject;

		long i = 0;

		try {

			while (i < text.length()) {

				khmerUni = eng.getUnicode(text.charAt((int) i));

				// codes above the special script bound are written as special scripts
				if (khmerUni.code > SpecialScriptSet.LOW_BOUND) {

					// writeSpecialScript returns the index of the last char it used rather than
					// the next one, which is why 1 is added here. The other helpers already return
					// the next index.
					referentABC = writeSpecialScript(khmerUni, text, i, khmerArray);
					khmerArray = referentABC.getKhmerArray();
					i = referentABC.getI();
					i = i + 1;
					continue;
				}

				if (khmerUni.type == KhmerScriptSet.INDEPENDENT_SCRIPT) {
					// The helper appends to khmerArray itself and returns the next index, so no
					// increment follows.
					referentABC = catchIndependentScriptCase(khmerUni, khmerArray, text, i);
					khmerArray = referentABC.getKhmerArray();
					i = referentABC.getI();
					continue;
				}

				// catch the special cases of writting glyph in unicode
				referentObject = catchSpecialCases(khmerUni, text, i);
				khmerUSpecialcases = referentObject.getUnicodeWithType();
				i = referentObject.getI();

				// getKhmerScript returns null for a type it does not list, and that null is added
				// to the vector as is.
				KhmerScript khmerCode = getKhmerScript(khmerUSpecialcases);
				khmerArray.add(khmerCode);

			}

		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}

		return khmerArray;
	}

	/**
	 * Expands one special-script code into its component glyphs. For BA_AA or BA_AU, a following
	 * MUUSIKATOAN or TRIISAP shifter is placed between BA and the vowel and is consumed, so the
	 * returned index then points at the shifter. Example: BA_AA at 4 with TRIISAP at 5 appends BA,
	 * the shifter and SRAK_AA, and returns 5.
	 */
	private ReferentABC writeSpecialScript(UnicodeWithType khmerUni, String text, long i, Vector khmerArray)
			throws Exception {

		UnicodeWithType khmerCode = null;
		ReferentABC referentABC = new ReferentABC();

		try {

			if (khmerUni.code == SpecialScriptSet.SRAK_I_TOANDAKHIAT) {

				khmerArray.add(new NorthVowel(DependentVowelSignSet.SRAK_I));
				khmerArray.add(new VariousSign(VariousSignSet.TOANDAKHIAT));

				referentABC.setI(i);
				referentABC.setKhmerArray(khmerArray);

			} else if (khmerUni.code == SpecialScriptSet.BA_AA) {

				khmerArray.add(new ConsonantMuusikatoan(ConsonantSet.BA));

				// Keeps the lookahead inside the text. At the last char no shifter is looked for,
				// and the returned index stays at i.
				if (i + 1 <= text.length() - 1) {

					khmerCode = eng.getUnicode(text.charAt((int) (i + 1)));

					if (khmerCode.code == ConsonantShifterSet.MUUSIKATOAN
							|| khmerCode.code == ConsonantShifterSet.TRIISAP) {

						khmerArray.add(new ConsonantShifter(khmerCode.code));
						i = i + 1;
					}

				}

				khmerArray.add(new EastVowel(DependentVowelSignSet.SRAK_AA));

				referentABC.setI(i);
				referentABC.setKhmerArray(khmerArray);

			} else if (khmerUni.code == SpecialScriptSet.BA_AU) {

				khmerArray.add(new ConsonantMuusikatoan(ConsonantSet.BA));

				if (i + 1 <= text.length() - 1) {

					khmerCode = eng.getUnicode(text.charAt((int) (i + 1)));

					if (khmerCode.code == ConsonantShifterSet.MUUSIKATOAN
							|| khmerCode.code == ConsonantShifterSet.TRIISAP) {

						khmerArray.add(new ConsonantShifter(khmerCode.code));
						i = i + 1;
					}

				}

				khmerArray.add(new EastVowel(DependentVowelSignSet.SRAK_AU));

				referentABC.setI(i);
				referentABC.setKhmerArray(khmerArray);
			} else {
				khmerArray.add(new SpecialScript(khmerUni.code));

				referentABC.setI(i);
				referentABC.setKhmerArray(khmerArray);
			}

			return referentABC;
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * A YUUKALEAPINTU at the start of the text, or after a space or tab, is written as
	 * CAMNU_PII_KUUK using just that char. In any other position, and for every other independent
	 * script, the char goes through catchSpecialCases and getKhmerScript as in toCSS.
	 */
	private ReferentABC catchIndependentScriptCase(UnicodeWithType khmerUni, Vector khmerArray, String text, long i)
			throws Exception {

		UnicodeWithType khmerUSpecialcases = null;
		KhmerScript khmerCode = null;
		UnicodeWithType previous = null;
		ReferentABC referentABC = new ReferentABC();
		ReferentLimon_ABC referentObject;

		try {

			if (khmerUni.code == VariousSignSet.YUUKALEAPINTU) {

				// check previous character which are a space character

				if (i - 1 >= 0) {

					previous = eng.getUnicode(text.charAt((int) (i - 1)));

					// The space test checks both the mapped code and the raw char. A tab is
					// recognised only by the raw char.
					if (previous.code == 0x20 || text.charAt((int) (i - 1)) == ' '
							|| text.charAt((int) (i - 1)) == '\t') {

						khmerArray.add(new VariousSign(VariousSignSet.CAMNU_PII_KUUK));

						i = i + 1;

						referentABC.setI(i);
						referentABC.setKhmerArray(khmerArray);

					} else {

						referentObject = catchSpecialCases(khmerUni, text, i);
						khmerUSpecialcases = referentObject.getUnicodeWithType();
						i = referentObject.getI();
						khmerCode = getKhmerScript(khmerUSpecialcases);
						khmerArray.add(khmerCode);

						referentABC.setI(i);
						referentABC.setKhmerArray(khmerArray);

					}

				} else if (i == 0) {

					khmerArray.add(new VariousSign(VariousSignSet.CAMNU_PII_KUUK));

					i = i + 1;

					referentABC.setI(i);
					referentABC.setKhmerArray(khmerArray);

				} else {

					referentObject = catchSpecialCases(khmerUni, text, i);

					khmerUSpecialcases = referentObject.getUnicodeWithType();
					i = referentObject.getI();
					khmerCode = getKhmerScript(khmerUSpecialcases);
					khmerArray.add(khmerCode);

					referentABC.setI(i);
					referentABC.setKhmerArray(khmerArray);
				}

			} else {

				referentObject = catchSpecialCases(khmerUni, text, i);
				khmerUSpecialcases = referentObject.getUnicodeWithType();
				i = referentObject.getI();
				khmerCode = getKhmerScript(khmerUSpecialcases);
				khmerArray.add(khmerCode);

				referentABC.setI(i);
				referentABC.setKhmerArray(khmerArray);
			}

			return referentABC;
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}

	}

	/**
	 * Returns the code to write and the next index. Only QU, BA and PO have lookahead rules. Any
	 * other code passes through unchanged with the index moved by one.
	 */
	private ReferentLimon_ABC catchSpecialCases(UnicodeWithType khmerUni, String text, long i) throws Exception {

		ReferentLimon_ABC referentObject = new ReferentLimon_ABC();

		try {

			if (khmerUni.code == IndependentVowelSet.QU) {

				return catchSpecialCaseWithQU(khmerUni, text, i);

			} else if (khmerUni.code == ConsonantSet.BA) {

				return catchSpecialCaseWithBA(khmerUni, text, i);

			} else if (khmerUni.code == ConsonantSet.PO) {

				return catchSpecialCaseWithPO(khmerUni, text, i);
			}

			i = i + 1;
			referentObject.setI(i);
			referentObject.setUnicodeWithType(khmerUni);

			return referentObject;

		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}

	}

	/**
	 * Picks the glyph class from the type alone and passes the code to its constructor.
	 */
	private KhmerScript getKhmerScript(UnicodeWithType kCode) throws Exception {

		KhmerScript kh = null;

		try {

			if (kCode.type == KhmerScriptSet.CONSONANT) {

				kh = new Consonant(kCode.code);

			} else if (kCode.type == KhmerScriptSet.SPECIAL_SCRIPT) {

				kh = new SpecialScript(kCode.code);

			} else if (kCode.type == KhmerScriptSet.INDEPENDENT_SCRIPT) {

				kh = new IndependentScript(kCode.code);
			} else if (kCode.type == KhmerScriptSet.CONSONANT_SHIFTER) {

				kh = new ConsonantShifter(kCode.code);
			} else if (kCode.type == KhmerScriptSet.WEST_SUBSCRIPT) {

				kh = new WestSubScript(kCode.code);
			} else if (kCode.type == KhmerScriptSet.EAST_SUBSCRIPT) {

				kh = new EastSubscript(kCode.code);

			} else if (kCode.type == KhmerScriptSet.SOUTH_SUBSCRIPT) {

				kh = new SouthSubscript(kCode.code);
			} else if (kCode.type == KhmerScriptSet.WEST_VOWEL) {

				kh = new WestVowel(kCode.code);
			} else if (kCode.type == KhmerScriptSet.EAST_VOWEL) {

				kh = new EastVowel(kCode.code);
			} else if (kCode.type == KhmerScriptSet.SOUTH_VOWEL) {

				kh = new SouthVowel(kCode.code);
			} else if (kCode.type == KhmerScriptSet.NORTH_VOWEL) {

				kh = new NorthVowel(kCode.code);
			} else if (kCode.type == KhmerScriptSet.VARIOUS_SIGN) {

				kh = new VariousSign(kCode.code);

			} else if (kCode.type == KhmerScriptSet.CONSONANT_TRIISAP) {

				kh = new ConsonantTriisap(kCode.code);
			} else if (kCode.type == KhmerScriptSet.CONSONANT_MUUSIKATOAN) {

				kh = new ConsonantMuusikatoan(kCode.code);
			} else {

				kh = null;
			}

			return kh;
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}

	}

	/**
	 * Looks at the char after PO. A south-subscript THO or NYO turns the pair into the independent
	 * vowel QAI or LY, using both chars. A following SRAK_AA hands its index to
	 * catchSpecialCaseNYO. Example: PO at 0, SRAK_AA at 1 and an east vowel at 2 returns NYO as
	 * CONSONANT_MUUSIKATOAN with index 2, so SRAK_AA is used up and the vowel is read next.
	 */
	private ReferentLimon_ABC catchSpecialCaseWithPO(UnicodeWithType khmerUni, String text, long i) throws Exception {

		ReferentLimon_ABC referentObject = new ReferentLimon_ABC();

		UnicodeWithType uni = null;
		UnicodeWithType khmerUniRet = null;
		long localIndex = 0;

		try {

			if (i < text.length() - 1) {

				uni = eng.getUnicode(text.charAt((int) (i + 1)));

				// Both code and type must match, so a THO that is not a south subscript leaves PO
				// alone.
				if (uni.code == ConsonantSet.THO && uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT) {

					i = i + 2;
					referentObject.setI(i);
					referentObject.setUnicodeWithType(new UnicodeWithType(IndependentVowelSet.QAI,
							KhmerScriptSet.INDEPENDENT_SCRIPT));

					return referentObject;

				} else if (uni.code == ConsonantSet.NYO && uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT) {

					i = i + 2;
					referentObject.setI(i);
					referentObject.setUnicodeWithType(
							new UnicodeWithType(IndependentVowelSet.LY, KhmerScriptSet.INDEPENDENT_SCRIPT));

					return referentObject;

				} else if (uni.code == DependentVowelSignSet.SRAK_AA) {

					localIndex = i + 1;
					// If nothing matches, this returns the PO code with the SRAK_AA index. PO is
					// then written alone, and SRAK_AA is read next.
					referentObject = catchSpecialCaseNYO(khmerUni, text, localIndex);

					khmerUniRet = referentObject.getUnicodeWithType();
					localIndex = referentObject.getI();

					i = localIndex;

					referentObject.setI(i);
					referentObject.setUnicodeWithType(khmerUniRet);

					return referentObject;
				}
			}

			i = i + 1;
			referentObject.setI(i);
			referentObject.setUnicodeWithType(khmerUni);

			return referentObject;

		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * Here i is the index of the SRAK_AA or NIKAHIT just seen, and the char after it decides the
	 * result. A subscript, or an east, south or north vowel other than NIKAHIT, gives NYO as
	 * CONSONANT_MUUSIKATOAN with next index i+1, so that following char is still read on its own.
	 * A NIKAHIT recurses one place further. Anything else, or no next char, returns i with the
	 * code unchanged.
	 */
	private ReferentLimon_ABC catchSpecialCaseNYO(UnicodeWithType khmerUni, String text, long i) throws Exception {

		ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
		UnicodeWithType nextUni = null;

		UnicodeWithType khmerUniRet = null;
		long localIndex = 0;

		try {

			if (i < text.length() - 1) {

				nextUni = eng.getUnicode(text.charAt((int) (i + 1)));

				if (nextUni.type == KhmerScriptSet.WEST_SUBSCRIPT || nextUni.type == KhmerScriptSet.SOUTH_SUBSCRIPT) {

					if (nextUni.code == ConsonantSet.NYO) {

						// A raw 'J' at the subscript position is used up as well, so the next
						// index skips it. Any other subscript char is left to be read next.
						// Example: SRAK_AA at 1 and 'J' at 2 returns 3, while another subscript at
						// 2 returns 2.
						if (text.charAt((int) (i + 1)) == 'J') {
							i = i + 2;
							referentObject.setI(i);

						} else {
							i = i + 1;
							referentObject.setI(i);
						}

						referentObject.setUnicodeWithType(
								new UnicodeWithType(ConsonantSet.NYO, KhmerScriptSet.CONSONANT_MUUSIKATOAN));

						return referentObject;

					} else {

						i = i + 1;
						referentObject.setI(i);
						referentObject.setUnicodeWithType(
								new UnicodeWithType(ConsonantSet.NYO, KhmerScriptSet.CONSONANT_MUUSIKATOAN));

						return referentObject;
					}
				} else if ((nextUni.type == KhmerScriptSet.EAST_VOWEL || nextUni.type == KhmerScriptSet.SOUTH_VOWEL
						|| nextUni.type == KhmerScriptSet.NORTH_VOWEL) && nextUni.code != VariousSignSet.NIKAHIT) {

					i = i + 1;
					referentObject.setI(i);
					referentObject.setUnicodeWithType(
							new UnicodeWithType(ConsonantSet.NYO, KhmerScriptSet.CONSONANT_MUUSIKATOAN));

					return referentObject;

				} else if (nextUni.code == VariousSignSet.NIKAHIT) {

					localIndex = i + 1;
					referentObject = catchSpecialCaseNYO(khmerUni, text, localIndex);

					khmerUniRet = referentObject.getUnicodeWithType();
					localIndex = referentObject.getI();

					// With SRAK_AA at 1, NIKAHIT at 2 and a vowel at 3, the recursion returns 3
					// and i becomes 2. NYO is written and NIKAHIT is read next. A raw 'J' at 3
					// makes it return 4, and i still becomes 2, so the 'J' is read after the
					// NIKAHIT. If the recursion matches nothing it returns 2, and i becomes 1.
					if (i <= localIndex) {

						i = Math.min(localIndex - 1, i + 1);
						referentObject.setI(i);
					} else {
						i = localIndex;
						referentObject.setI(i);
					}

					referentObject.setUnicodeWithType(khmerUniRet);

					return referentObject;
				}
			}

			referentObject.setI(i);
			referentObject.setUnicodeWithType(khmerUni);

			return referentObject;

		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * BA followed by a south-subscript NYO becomes the independent vowel RY and uses both chars.
	 * Otherwise BA passes through with the index moved by one.
	 */
	private ReferentLimon_ABC catchSpecialCaseWithBA(UnicodeWithType khmerUni, String text, long i) throws Exception {

		ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
		UnicodeWithType uni = null;

		try {

			if (i < text.length() - 1) {

				uni = eng.getUnicode(text.charAt((int) (i + 1)));

				if (uni.code == ConsonantSet.NYO && uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT) {

					i = i + 2;
					referentObject.setI(i);
					referentObject.setUnicodeWithType(
							new UnicodeWithType(IndependentVowelSet.RY, KhmerScriptSet.INDEPENDENT_SCRIPT));

					return referentObject;
				}
			}

			i = i + 1;
			referentObject.setI(i);
			referentObject.setUnicodeWithType(khmerUni);

			return referentObject;
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}

	}

	/**
	 * QU followed by a TRIISAP code of any type becomes QUK and uses both chars. Otherwise QU
	 * passes through with the index moved by one.
	 */
	private ReferentLimon_ABC catchSpecialCaseWithQU(UnicodeWithType khmerUni, String text, long i) throws Exception {

		ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
		UnicodeWithType uni = null;

		try {

			// The bound keeps i+1 a valid index, so QU as the last char takes the pass-through
			// path.
			if (i < text.length() - 1) {

				uni = eng.getUnicode(text.charAt((int) (i + 1)));

				if (uni.code == ConsonantShifterSet.TRIISAP) {

					i = i + 2;
					referentObject.setI(i);

					referentObject.setUnicodeWithType(
							new UnicodeWithType(IndependentVowelSet.QUK, KhmerScriptSet.INDEPENDENT_SCRIPT));

					return referentObject;
				}
			}

			i = i + 1;
			referentObject.setI(i);
			referentObject.setUnicodeWithType(khmerUni);

			return referentObject;

		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}

}
