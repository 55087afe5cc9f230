/*
 * Converts a string of legacy-font encoded Khmer text into a Vector of KhmerScript objects, with
 * one or more objects for each input character. toCSS walks the text with an index i and maps each
 * character through the Engine's getUnicode lookup. It then routes the character to
 * writeSpecialScript, catchIndependentScriptCase or catchSpecialCases. The catch helpers may look
 * ahead up to three characters to merge sequences, such as QU plus TRIISAP, BA or PO plus a
 * subscript, and PO plus SRAK_AA. Each helper hands back the index of the last character it
 * consumed, so toCSS's own i++ lands on the next unread character. getKhmerScript then turns the
 * resulting code and type into the matching KhmerScript subclass.
 */
package DraviVio;

import java.util.Vector;

/**
 *
 * <B>Description:</B>
 *          Master Engine. It does the processing of the whole engine.
 */

public class FKEngine
{
  /**
   * Lookup engine, assigned only in the constructor; every helper reads characters through its
   * getUnicode.
   */
  private Engine eng;

  public FKEngine(String filename) throws Exception
  {
    try
    {
      // If the Engine cannot be built from the file name, the constructor throws and no instance
      // exists, so toCSS never runs with eng unset.
      eng = new Engine(filename);
    }
    catch (Exception ex)
    {
      // Rethrows with only the message, so the original exception type and stack trace are not
      // passed on; every method below repeats this pattern.
      throw new Exception(ex.getMessage());
    }
  }

  /**
   * toCSS() :
   * Description:
   *      This method process the encoding text and convert it into correct Khmer combination character.
   *
   * @param text string :  Encoded Khmer text
   * @exception: throws Exception incase of any exception.
   */
  public Vector toCSS(String text) throws Exception
  {
    KhmerScript khmerCode = null;
    UnicodeWithType khmerUni = null;
    UnicodeWithType khmerUSpecialcases = null;
    Vector khmerArray = new Vector();
    ReferentABC referentABC;
    ReferentLimon_ABC referentObject;
    // Index of the character being read; helpers may move it past the characters they merge.
    long i = 0;
    try
    {
      while (i < text.length())
      {
        khmerUni = eng.getUnicode(text.charAt((int)i));

        // Codes above LOW_BOUND go to writeSpecialScript, which may expand one code into two
        // objects; ILLEGAL_NYO is kept out so it goes through the look-ahead handling instead.
        if (khmerUni.code > SpecialScriptSet.LOW_BOUND && khmerUni.code !=
            SpecialScriptSet.ILLEGAL_NYO)
        {
          referentABC = this.writeSpecialScript(khmerUni, text, i, khmerArray);
          khmerArray = referentABC.getKhmerArray();
          // writeSpecialScript never moves i; it only appends to the vector.
          i = referentABC.getI();
        }
        else if (khmerUni.type == KhmerScriptSet.INDEPENDENT_SCRIPT)
        {
          referentABC = this.catchIndependentScriptCase(khmerUni, khmerArray, text, i);
          khmerArray = referentABC.getKhmerArray();
          i = referentABC.getI();
        }
        else
        {
          // Other characters go through the look-ahead merges, and the returned i can be up to two
          // past the current one.
          referentObject = this.catchSpecialCases(khmerUni, text, i);
          khmerUSpecialcases = referentObject.getUnicodeWithType();
          i = referentObject.getI();

          // getKhmerScript returns null for a type it does not map, and that null is added to the
          // vector as it is.
          khmerCode = getKhmerScript(khmerUSpecialcases);
          khmerArray.add(khmerCode);
        }

        // Helpers return the index of the last character they used, not the next one. Example: QU
        // at 0 and TRIISAP at 1 give QUK with i = 1, so the loop continues at 2.
        i++;
      } //end while
      return khmerArray;
    }
    catch (Exception ex)
    {
      throw new Exception(ex.getMessage());
    }
  }

  /**
   * Appends the objects for a code above LOW_BOUND in reading order and returns i unchanged,
   * together with the same vector. SRAK_AM, for example, becomes EastVowel SRAK_AA followed by
   * NIKAHIT. Each MUSIKATOAN code becomes its Consonant followed by a MUUSIKATOAN
   * ConsonantShifter.
   */
  private ReferentABC writeSpecialScript(UnicodeWithType khmerUni,
      String text, long i, Vector khmerArray) throws Exception
  {
    ReferentABC referentABC = new ReferentABC();
    try
    {

      if (khmerUni.code == SpecialScriptSet.SRAK_I_TOANDAKHIAT)
      {
        khmerArray.add(new NorthVowel(DependentVowelSignSet.SRAK_I));
        khmerArray.add(new VariousSign(VariousSignSet.TOANDAKHIAT));
      }
      else if (khmerUni.code == SpecialScriptSet.SRAK_AM)
      {
        // NIKAHIT is taken from VariousSignSet but wrapped as a NorthVowel, here and for SRAK_OM.
        khmerArray.add(new EastVowel(DependentVowelSignSet.SRAK_AA));
        khmerArray.add(new NorthVowel(VariousSignSet.NIKAHIT));
      }
      else if (khmerUni.code == SpecialScriptSet.MO_MUSIKATOAN)
      {
        khmerArray.add(new Consonant(ConsonantSet.MO));
        khmerArray.add(new ConsonantShifter(ConsonantShifterSet.MUUSIKATOAN));
      }
      else if (khmerUni.code == SpecialScriptSet.NGO_MUSIKATOAN)
      {
        khmerArray.add(new Consonant(ConsonantSet.NGO));
        khmerArray.add(new ConsonantShifter(ConsonantShifterSet.MUUSIKATOAN));
      }
      else if (khmerUni.code == SpecialScriptSet.NYO_MUSIKATOAN)
      {
        khmerArray.add(new Consonant(ConsonantSet.NYO));
        khmerArray.add(new ConsonantShifter(ConsonantShifterSet.MUUSIKATOAN));
      }
      else if (khmerUni.code == SpecialScriptSet.YO_MUSIKATOAN)
      {
        khmerArray.add(new Consonant(ConsonantSet.YO));
        khmerArray.add(new ConsonantShifter(ConsonantShifterSet.MUUSIKATOAN));
      }
      else if (khmerUni.code == SpecialScriptSet.RO_MUSIKATOAN)
      {
        khmerArray.add(new Consonant(ConsonantSet.RO));
        khmerArray.add(new ConsonantShifter(ConsonantShifterSet.MUUSIKATOAN));
      }
      else if (khmerUni.code == SpecialScriptSet.BA_MUSIKATOAN)
      {
        khmerArray.add(new Consonant(ConsonantSet.BA));
        khmerArray.add(new ConsonantShifter(ConsonantShifterSet.MUUSIKATOAN));
      }
      else if (khmerUni.code == SpecialScriptSet.SRAK_OM)
      {
        khmerArray.add(new SouthVowel(DependentVowelSignSet.SRAK_U));
        khmerArray.add(new NorthVowel(VariousSignSet.NIKAHIT));
      }
      else if (khmerUni.code != SpecialScriptSet.ILLEGAL_LYY &&
               khmerUni.code != SpecialScriptSet.ILLEGAL_NYO)
      {
        //Default case
        khmerArray.add(new SpecialScript(khmerUni.code));
      }
      // Reached after every branch, including ILLEGAL_LYY, which appends nothing; each unlisted
      // code has appended a single SpecialScript.
      referentABC.setI(i);
      referentABC.setKhmerArray(khmerArray);
      return referentABC;
    }
    catch (Exception ex)
    {
      throw new Exception(ex.getMessage());
    }
  }

  /**
   * Handles characters typed INDEPENDENT_SCRIPT. Only YUUKALEAPINTU gets a check on the character
   * before it. Everything else, and YUUKALEAPINTU at index 0 or after a non-blank, goes through
   * catchSpecialCases and getKhmerScript like an ordinary character.
   */
  private ReferentABC catchIndependentScriptCase(UnicodeWithType khmerUni,
      Vector khmerArray, String text, long i) throws Exception
  {
    UnicodeWithType khmerUSpecialcases = null;
    KhmerScript khmerCode = null;
    UnicodeWithType tmp = null;
    ReferentABC referentABC = new ReferentABC();
    ReferentLimon_ABC referentObject;
    try
    {
      if (khmerUni.code == VariousSignSet.YUUKALEAPINTU)
      {
        // At index 0 there is no previous character, so the default path below is taken.
        if ( (i - 1) >= 0)
        {
          tmp = eng.getUnicode(text.charAt((int)(i - 1)));

          // A preceding blank is recognised either by its mapped code 32 or by the raw character
          // being a space or tab. In that case the sign is written as CAMNU_PII_KUUK and i does
          // not move.
          if ( (tmp.code == 32) || (text.charAt((int)(i - 1)) == ' ') ||
              (text.charAt((int)(i - 1)) == '\t'))
          {
            //to avoid the case there is a blank space before YUUKALEAPINTU
            //Let,s say that KA-YUUKALEAPINTU-KA = KA CAMNU_PII_KUUK KA = KA
            //-KA which is not the expecting result Ansi
            khmerArray.add(new VariousSign(VariousSignSet.CAMNU_PII_KUUK));
            referentABC.setI(i);
            referentABC.setKhmerArray(khmerArray);
          }
          else
          {
            //Else payB Case
            referentObject = this.catchSpecialCases(khmerUni, text, i);
            khmerUSpecialcases = referentObject.getUnicodeWithType();
            i = referentObject.getI();

            khmerCode = getKhmerScript(khmerUSpecialcases);
            khmerArray.add(khmerCode);

            referentABC.setI(i);
            referentABC.setKhmerArray(khmerArray);
          }
        }
        else
        {
          //Default Case
          referentObject = this.catchSpecialCases(khmerUni, text, i);
          khmerUSpecialcases = referentObject.getUnicodeWithType();
          i = referentObject.getI();

          khmerCode = getKhmerScript(khmerUSpecialcases);
          khmerArray.add(khmerCode);

          referentABC.setI(i);
          referentABC.setKhmerArray(khmerArray);
        }
      } //End Of YUUKALEAPINTU
      else
      {
        // Passing through catchSpecialCases means the QU, BA and PO merges also apply to
        // characters typed INDEPENDENT_SCRIPT.
        referentObject = this.catchSpecialCases(khmerUni, text, i);
        khmerUSpecialcases = referentObject.getUnicodeWithType();
        i = referentObject.getI();

        khmerCode = getKhmerScript(khmerUSpecialcases);
        khmerArray.add(khmerCode);

        referentABC.setI(i);
        referentABC.setKhmerArray(khmerArray);
      }
      return referentABC;
    }
    catch (Exception ex)
    {
      throw new Exception(ex.getMessage());
    }
  }

  /**
   * In this method, we concentrate only for QU KO and
   * also to catch to Khmer typer mistakes
   * in writing RY, LY and QAI
   */
  /**
   *
   * @param khmerUni UnicodeWithType
   * @param text String
   * @param i long
   * @return ReferentLimon_ABC
   */
  private ReferentLimon_ABC catchSpecialCases(UnicodeWithType khmerUni,
      String text, long i) throws Exception
  {
    ReferentLimon_ABC referentObject = new ReferentLimon_ABC();

    try
    {

      //CASE 1
      if (khmerUni.code == IndependentVowelSet.QU) 
      {
        // Each case helper returns the final index together with the merged or unchanged code.
        referentObject = this.catchQU6055(khmerUni, text, i);
      }
      //CASE 2
      else if (khmerUni.code == ConsonantSet.BA)
      {
        referentObject = this.catchBA6036(khmerUni, text, i);
      }
      //CASE 3
      else if (khmerUni.code == ConsonantSet.PO) 
      {
        referentObject = this.catchPO6038(khmerUni, text, i);

      }
      //CASE 4
      else if (khmerUni.code == SpecialScriptSet.ILLEGAL_NYO) 
      {
        referentObject = this.catchIllegalNYO(khmerUni, text, i);

      }
      else
      {
        // When no case matches, the character consumes only itself.
        referentObject.setI(i);
        referentObject.setUnicodeWithType(khmerUni);
      }
      return referentObject;
    }
    catch (Exception ex)
    {
      throw new Exception(ex.getMessage());
    }
  }

  /**
   *  The case of ILLEGAL_NYO ==  12296
   *  since the point on top is optional, let,s say that the format is right
   *  if the user wrote 1, 2 or 3 ILLEGAL_NYO we have to compare it with NYO
   * @param khmerUni UnicodeWithType
   * @param text String
   * @param i long
   * @return ReferentLimon_ABC
   */
  private ReferentLimon_ABC catchIllegalNYO(UnicodeWithType khmerUni,
      String text, long i) throws Exception
  {
    UnicodeWithType uRet = null;
    UnicodeWithType uni = null;
    ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
    try
    {
      //The case of ILLEGAL_NYO == 12296, let,s say that the format is right
      if (i < text.length() - 1)
      {
        // Looks one character ahead. Every branch yields NYO typed CONSONANT_MUUSIKATOAN, and the
        // branches differ only in whether the next character is consumed.
        i++;
        uni = eng.getUnicode(text.charAt((int)i));
        // The raw character is tested before its mapping, so this character is never consumed
        // here, even if it maps to a NYO subscript.
        if (text.charAt((int)i) == '\u00ef')
        {
          i--;
          uRet = new UnicodeWithType(ConsonantSet.NYO,
                                     KhmerScriptSet.CONSONANT_MUUSIKATOAN);
        }
        else if (uni.code == ConsonantSet.NYO && uni.type ==
                 KhmerScriptSet.SOUTH_SUBSCRIPT)
        {
          // A following NYO subscript is absorbed, so i stays on it and the loop skips it.
          // Example: ILLEGAL_NYO at 4 and a NYO subscript at 5 return i = 5.
          uRet = new UnicodeWithType(ConsonantSet.NYO,
                                     KhmerScriptSet.CONSONANT_MUUSIKATOAN);
        }
        else
        {
          i--;
          uRet = new UnicodeWithType(ConsonantSet.NYO,
                                     KhmerScriptSet.CONSONANT_MUUSIKATOAN);

        }
      }
      else
      {
        // At the last character there is nothing to look at, and i is left as it is.
        uRet = new UnicodeWithType(ConsonantSet.NYO,
                                   KhmerScriptSet.CONSONANT_MUUSIKATOAN);
      }

      referentObject.setUnicodeWithType(uRet);
      referentObject.setI(i);

      return referentObject;

    }
    catch (Exception ex)
    {
      throw new Exception(ex.getMessage());
    }


  }

  /**
   *
   * @param khmerUni UnicodeWithType
   * @param text String
   * @param i long
   * @return ReferentLimon_ABC
   */
  private ReferentLimon_ABC catchQU6055(UnicodeWithType khmerUni,
      String text, long i) throws Exception
  {
    UnicodeWithType uRet = null;
    UnicodeWithType uni = null;
    ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
    try
    {
      if (i < text.length() - 1)
      {
        i++; //Increase i for the case QU KO
        uni = eng.getUnicode(text.charAt((int)i));

        // QU followed by TRIISAP merges into the independent vowel QUK, and both characters are
        // consumed. Any other follower is left for the main loop by stepping i back.
        if (uni.code == ConsonantShifterSet.TRIISAP)
        {
          uRet = new UnicodeWithType(IndependentVowelSet.QUK,
                                     KhmerScriptSet.INDEPENDENT_SCRIPT);
        }
        else
        {
          //default case
          uRet = khmerUni;
          i--;
        }
      }
      else
      {
        //Default case
        uRet = khmerUni;
      }
      referentObject.setUnicodeWithType(uRet);
      referentObject.setI(i);
      return referentObject;
    }
    catch (Exception ex)
    {
      throw new Exception(ex.getMessage());
    }
  }

  /**
   * To catch also for the case PAMB USSRAESSNYIUYS
   *
   * @param khmerUni UnicodeWithType
   * @param text String
   * @param i long
   * @return ReferentLimon_ABC
   */
  private ReferentLimon_ABC catchBA6036(UnicodeWithType khmerUni,
      String text, long i) throws Exception
  {
    UnicodeWithType uRet = null;
    UnicodeWithType uni = null;
    ReferentLimon_ABC referentObject = new ReferentLimon_ABC();

    try
    {
      if (i < text.length() - 1)
      {
        i++;
        uni = eng.getUnicode(text.charAt((int)i));
        // Only a NYO of SOUTH_SUBSCRIPT type turns BA into RY. A NYO of another type, or any other
        // character, leaves BA alone, and i steps back so the main loop reads that character.
        if (uni.code == ConsonantSet.NYO)
        {
          if (uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT)
          {
            uRet = new UnicodeWithType(IndependentVowelSet.RY,
                                       KhmerScriptSet.INDEPENDENT_SCRIPT);
          }
          else
          {
            uRet = khmerUni;
            i--; //to avoid to copy twice de the next NYO character
          }
        }
        else //Default Case
        {
          uRet = khmerUni;
          i--; //to avoid to copy twice de the next character
        }

      }
      else
      {
        // BA as the last character has no follower and is returned unchanged.
        uRet = khmerUni;
      }

      referentObject.setUnicodeWithType(uRet);
      referentObject.setI(i);
      return referentObject;
    }

    catch (Exception ex)
    {
      throw new Exception(ex.getMessage());
    }
  }

  /**
   * To catch also for the case PAMB CHHREEYYPAPIKLL
   * To concentrate also for the case PAMB TISAMKUDTAN AAAAAAAAAAAA (A ponctuception
   * one in khmer -  C2% in khmer-English Fonts ==
   *
   * @param khmerUni UnicodeWithType
   * @param text String
   * @param i long
   * @return ReferentLimon_ABC
   */
  private ReferentLimon_ABC catchPO6038(UnicodeWithType khmerUni,
      String text, long i) throws Exception
  {
    UnicodeWithType uRet = null;
    UnicodeWithType uni = null;
    ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
    try
    {

      // Uses the same look-ahead as catchBA6036 with more followers: a NYO subscript gives LY,
      // ILLEGAL_LYY of any type gives LYY, and a THO subscript gives QAI, each consuming two
      // characters. SRAK_AA starts a longer check.
      if (i < text.length() - 1)
      {
        i++;
        uni = eng.getUnicode(text.charAt((int)i));
        if (uni.code == ConsonantSet.NYO)
        {
          if (uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT)
          {
            uRet = new UnicodeWithType(IndependentVowelSet.LY,
                                       KhmerScriptSet.INDEPENDENT_SCRIPT);
          }
          else
          {
            uRet = khmerUni;
            i--;
          }
        }
        else if (uni.code == SpecialScriptSet.ILLEGAL_LYY)
        { //since ILLEGAL_LYY = 12295
          uRet = new UnicodeWithType(IndependentVowelSet.LYY,
                                     KhmerScriptSet.INDEPENDENT_SCRIPT);
        }
        else if (uni.code == ConsonantSet.THO)
        {
          if (uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT)
          {
            uRet = new UnicodeWithType(IndependentVowelSet.QAI,
                                       KhmerScriptSet.INDEPENDENT_SCRIPT);
          }
          else
          {
            uRet = khmerUni;
            i--;
          }
        }
        else if (uni.code == DependentVowelSignSet.SRAK_AA)
        { //Implementation of A ponctuation
          UnicodeWithType nextUni = null;

          if (i < text.length() - 1) //This condition to protect the Exception
          { //java.lang.StringIndexOutOfBoundsException:
            //String index out of range the last i == text.length();
            i++;
            nextUni = eng.getUnicode(text.charAt((int)i));
            if (nextUni.code == VariousSignSet.NIKAHIT)
            {
              UnicodeWithType nUni = null;

              // After PO, SRAK_AA and NIKAHIT, the type of the character after the NIKAHIT decides.
              // A subscript type gives NYO and returns p+1, so NIKAHIT is read again by the loop.
              // Otherwise only PO is consumed and i returns to p, also when NIKAHIT ends the text.
              if (i < text.length() - 1)
              {
                i++;
                nUni = eng.getUnicode(text.charAt((int)i));

                if (nUni.type == KhmerScriptSet.EAST_SUBSCRIPT ||
                    nUni.type == KhmerScriptSet.SOUTH_SUBSCRIPT)
                {
                  uRet = new UnicodeWithType(ConsonantSet.NYO,
                                             KhmerScriptSet.CONSONANT_MUUSIKATOAN);
                  i -= 2;

                }
                else
                {
                  uRet = khmerUni;
                  i -= 3;
                }
              }
              else
              {
                uRet = khmerUni;
                i -= 2;
              }
            }
            else if (nextUni.type == KhmerScriptSet.EAST_SUBSCRIPT ||
                     nextUni.type == KhmerScriptSet.SOUTH_SUBSCRIPT ||
                     nextUni.type == KhmerScriptSet.EAST_VOWEL ||
                     nextUni.type == KhmerScriptSet.SOUTH_VOWEL ||
                     nextUni.type == KhmerScriptSet.NORTH_VOWEL)
            {
              // PO and SRAK_AA followed by a subscript or a dependent vowel become NYO typed
              // CONSONANT_MUUSIKATOAN. The third character is also consumed only when its code is
              // NYO and the raw character is not the one tested below; otherwise i goes back to
              // SRAK_AA. Example: PO at 0, SRAK_AA at 1 and an EAST_VOWEL at 2 give i = 1, so the
              // vowel is processed next.
              if (nextUni.code == ConsonantSet.NYO)
              {
                if (text.charAt((int)i) == '\u00a2')
                {
                  i--;
                }
              }
              else
              {
                i--;
              }
              uRet = new UnicodeWithType(ConsonantSet.NYO,
                                         KhmerScriptSet.CONSONANT_MUUSIKATOAN);
            }
            else
            {
              // Any other third character leaves PO alone, and i goes from p+2 back to p.
              uRet = khmerUni;
              i -= 2;
            }

          }
          else
          {
            //Default Case
            uRet = khmerUni;
            // SRAK_AA is the last character, so only PO is consumed and the loop reads SRAK_AA
            // next.
            i--;
          }
        }
        else
        {
          //Default Case
          uRet = khmerUni;
          i--;
        }
      }
      else
      {
        // PO as the last character is returned unchanged.
        uRet = khmerUni;
      }
      referentObject.setUnicodeWithType(uRet);
      referentObject.setI(i);
      return referentObject;
    }
    catch (Exception ex)
    {
      throw new Exception(ex.getMessage());
    }
  }

  /**
   * Picks the KhmerScript subclass from the type alone and passes the code to its constructor; a
   * type with no branch gives null.
   */
  private KhmerScript getKhmerScript(UnicodeWithType kCode) throws Exception
  {
    KhmerScript kh = null;
    try
    {
      if (kCode.type == KhmerScriptSet.CONSONANT)
      {
        kh = new Consonant(kCode.code);
      }
      else if (kCode.type == KhmerScriptSet.SPECIAL_SCRIPT)
      {
        kh = new SpecialScript(kCode.code);
      }
      else if (kCode.type == KhmerScriptSet.INDEPENDENT_SCRIPT)
      {
        kh = new IndependentScript(kCode.code);
      }
      else if (kCode.type == KhmerScriptSet.CONSONANT_SHIFTER)
      {
        kh = new ConsonantShifter(kCode.code);
      }
      else if (kCode.type == KhmerScriptSet.WEST_SUBSCRIPT)
      {
        kh = new WestSubScript(kCode.code);
      }
      else if (kCode.type == KhmerScriptSet.EAST_SUBSCRIPT)
      {
        kh = new EastSubscript(kCode.code);
      }
      else if (kCode.type == KhmerScriptSet.SOUTH_SUBSCRIPT)
      {
        kh = new SouthSubscript(kCode.code);
      }
      else if (kCode.type == KhmerScriptSet.WEST_VOWEL)
      {
        kh = new WestVowel(kCode.code);
      }
      else if (kCode.type == KhmerScriptSet.EAST_VOWEL)
      {
        kh = new EastVowel(kCode.code);
      }
      else if (kCode.type == KhmerScriptSet.SOUTH_VOWEL)
      {
        kh = new SouthVowel(kCode.code);
      }
      else if (kCode.type == KhmerScriptSet.NORTH_VOWEL)
      {
        kh = new NorthVowel(kCode.code);
      }
      else if (kCode.type == KhmerScriptSet.VARIOUS_SIGN)
      {
        kh = new VariousSign(kCode.code);
      }
      else if (kCode.type == KhmerScriptSet.CONSONANT_MUUSIKATOAN)
      {
        kh = new ConsonantMuusikatoan(kCode.code);
      }
      else if (kCode.type == KhmerScriptSet.CONSONANT_TRIISAP)
      {
        kh = new ConsonantTriisap(kCode.code);
      }
      else
      {
        kh = null;
      }
      return kh;
    }
    catch (Exception ex)
    {
      throw new Exception(ex.getMessage());
    }
  }
} //End Of class
