/*
 * Converts a string of input characters into a Vector of Khmer glyph objects, using an Engine
 * loaded from a file to map each character to a code and a script type. toCSS walks the text with
 * an index and chooses a path from the mapped value: writeSpecialScript for codes above
 * SpecialScriptSet.LOW_BOUND, catchIndependentScriptCase for independent scripts, and
 * catchSpecialCases followed by getKhmerScript for everything else. The helpers look ahead one or
 * two characters to merge a sequence into one code. They report how far they read through
 * ReferentABC or ReferentLimon_ABC objects, which carry the new index and, for ReferentABC, the
 * vector. Every method catches any exception and rethrows a plain Exception that keeps only the
 * message, so the original type and stack trace are lost.
 */
package DraviVio;

import java.util.Vector;

public class ABCEngine  {
    /**
     * Character-to-code lookup shared by every method here; each character read goes through
     * eng.getUnicode, so it must be set before toCSS runs.
     */
    Engine eng;


///////////////////////////////////////////////
    public ABCEngine (String filename) throws Exception{
            // Whatever the Engine constructor throws, for example when the file cannot be read,
            // reaches the caller as a plain Exception with the same message.
            try{
                eng = new Engine (filename);
            }catch(Exception ex){
                throw new Exception(ex.getMessage());
            }
    }
////////////////////////////////////////////////

    public Vector toCSS(String text) throws Exception {

            KhmerScript  khmerCode = null;
            UnicodeWithType khmerUni=null;
            UnicodeWithType khmerUSpecialcases = null;
            ReferentLimon_ABC referentObject;
            ReferentABC referentABC;
            // Collects the glyph objects in reading order; the helpers append to this same vector
            // and hand it back.
            Vector khmerArray = new Vector();
            // Index of the next unread character; each branch below leaves it past the current
            // character, which is what ends the loop.
            long i =0;
         try{
             while (i < text.length()){
                   khmerUni = eng.getUnicode(text.charAt((int)i));
                   // Codes above LOW_BOUND stand for composite characters that expand into several
                   // glyph objects rather than one.
                   if (khmerUni.code > SpecialScriptSet.LOW_BOUND)
                   {
                        referentABC = writeSpecialScript(khmerUni, text, i,khmerArray);
                        khmerArray = referentABC.getKhmerArray();
                        // writeSpecialScript returns the index of the last character it consumed,
                        // not the next one, so the increment below is needed to move on. Example:
                        // a special character at 3 with a consonant shifter at 4 returns 4, and
                        // the loop resumes at 5.
                        i = referentABC.getI();
                        ++i;
                   }
                   else if (khmerUni.type == KhmerScriptSet.INDEPENDENT_SCRIPT)
                   {
                        referentABC = catchIndependentScriptCase (khmerUni,khmerArray,text,i);
                        khmerArray = referentABC.getKhmerArray();
                        // Unlike writeSpecialScript, catchIndependentScriptCase returns an index
                        // already past what it consumed, so no increment follows.
                        i = referentABC.getI();
                   }
                   else // all remaining script types
                   {
                        // catchSpecialCases may merge this character with one or two following
                        // ones into a single code, and it returns the index after the last
                        // character used.
                        referentObject = catchSpecialCases(khmerUni,text,i);
                        khmerUSpecialcases = referentObject.getUnicodeWithType();
                        i = referentObject.getI();
                        // getKhmerScript returns null for a type it does not recognise, and that
                        // null is added to the vector as it is.
                        khmerCode = this.getKhmerScript(khmerUSpecialcases);
		        khmerArray.add(khmerCode);
                   }
             }
         }catch(Exception  ex){
                throw new Exception(ex.getMessage());
         }
         
         // Holds one entry per glyph produced; an empty string gives an empty vector.
         return khmerArray;
    }//end



/////////////////////////////////////////////////////////////////////////////////////////////////
    private ReferentABC writeSpecialScript(UnicodeWithType khmerUni, String text, long i,Vector khmerArray) throws Exception{
        UnicodeWithType khmerCode = null;
        // The index stored here is the last character consumed, either i itself or i+1 when a
        // consonant shifter was taken in.
        ReferentABC referentABC = new ReferentABC();
        try{
                if (khmerUni.code == SpecialScriptSet.SRAK_I_TOANDAKHIAT)
                {
                    // One input character becomes two glyphs: the SRAK_I north vowel, then the
                    // TOANDAKHIAT sign.
                    khmerArray.add(new NorthVowel(DependentVowelSignSet.SRAK_I));
                    khmerArray.add(new VariousSign(VariousSignSet.TOANDAKHIAT));
                    referentABC.setI(i);
                    referentABC.setKhmerArray(khmerArray);
                }
                else if (khmerUni.code == SpecialScriptSet.BA_AA)
                {
                    // BA is emitted first as a muusikatoan consonant, any shifter second and the
                    // vowel last, so the order in the vector follows this sequence.
                    khmerArray.add( new ConsonantMuusikatoan(ConsonantSet.BA));
                    // Same as i+1 < text.length(); at the end of the text no shifter is looked
                    // for.
                    if((i+1)<=text.length()-1)
                    {
                        khmerCode = eng.getUnicode(text.charAt((int)(i+1)));
                        // Only a following MUUSIKATOAN or TRIISAP shifter is absorbed; any other
                        // next character is left for the main loop.
                        if ((khmerCode.code == ConsonantShifterSet.MUUSIKATOAN)||(khmerCode.code == ConsonantShifterSet.TRIISAP))
                        {
                             khmerArray.add( new ConsonantShifter(khmerCode.code));
                             // Moves i onto the shifter so the caller's increment skips past it.
                             ++i;
                             referentABC.setI(i);
                             referentABC.setKhmerArray(khmerArray);

                       }
                    }
                    // The AA vowel goes after any shifter; when there is no shifter, i stays on
                    // the special character itself.
                    khmerArray.add( new EastVowel(DependentVowelSignSet.SRAK_AA));
                    referentABC.setI(i);
                    referentABC.setKhmerArray(khmerArray);
                    
                }
                else if (khmerUni.code == SpecialScriptSet.BA_AU)
                {
                    // Mirrors the BA_AA case, with the AU vowel instead of AA at the end.
                    khmerArray.add( new ConsonantMuusikatoan(ConsonantSet.BA));
                    if((i+1)<=text.length()-1)
                    {
                        khmerCode = eng.getUnicode(text.charAt((int)(i+1)));
                        if ((khmerCode.code == ConsonantShifterSet.MUUSIKATOAN)||(khmerCode.code == ConsonantShifterSet.TRIISAP))
                        {
                             khmerArray.add( new ConsonantShifter(khmerCode.code));
                             ++i;
                             referentABC.setI(i);
                             referentABC.setKhmerArray(khmerArray);

                       }
                    }
                    // Placed after the optional shifter, as in the BA_AA case.
                    khmerArray.add( new EastVowel(DependentVowelSignSet.SRAK_AU));
                    referentABC.setI(i);
                    referentABC.setKhmerArray(khmerArray);
                    
                }

                else
                {
                    // Any other special code becomes a single SpecialScript glyph with i
                    // unchanged.
                    khmerArray.add(new SpecialScript(khmerUni.code));
                    referentABC.setI(i);
                    referentABC.setKhmerArray(khmerArray);
                }

        return referentABC;
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }

    }
/////////////////////////////////////////////////////////////////////////////////////////////////
    private ReferentABC catchIndependentScriptCase (UnicodeWithType khmerUni, Vector khmerArray, String text, long i)throws Exception{
            UnicodeWithType khmerUSpecialcases = null;
            KhmerScript  khmerCode = null;
            UnicodeWithType tmp = null;
            ReferentLimon_ABC referentObject;
            ReferentABC referentABC = new ReferentABC();

        try {
            // YUUKALEAPINTU turns into the CAMNU_PII_KUUK sign when it starts the text or follows
            // whitespace; elsewhere it goes through the normal special-case path.
            if (khmerUni.code == VariousSignSet.YUUKALEAPINTU)
            {
                if ((i-1)>= 0)
                {

                    // The mapped previous character is needed for the code-32 check, while the raw
                    // character is compared with a space and a tab directly.
                    tmp = eng.getUnicode(text.charAt((int)(i-1)));

                    // Whitespace is accepted from either the mapped code 32 or the raw character,
                    // so a space counts whichever way the Engine maps it.
                    if ((tmp.code== 32)|| (text.charAt((int)(i-1))==' ')||(text.charAt((int)(i-1))=='\t'))
                    {
                            khmerArray.add(new VariousSign (VariousSignSet.CAMNU_PII_KUUK));
                            // Advances past the sign here, because toCSS does not increment after
                            // this method.
                            ++i;
                            referentABC.setI(i);
                            referentABC.setKhmerArray(khmerArray);
                    }
                    else
                    {
                          // Not after whitespace, so the character is handled like any other
                          // through catchSpecialCases, which also advances the index.
                          referentObject = catchSpecialCases(khmerUni,text,i);
                          khmerUSpecialcases = referentObject.getUnicodeWithType();
                          i = referentObject.getI();
                          khmerCode = this.getKhmerScript(khmerUSpecialcases);
                          khmerArray.add(khmerCode);
                          referentABC.setI(i);
                          referentABC.setKhmerArray(khmerArray);

                     }
                }//end (i-1)>= 0
                else if(i==0){
                       // At the start of the text there is no previous character, which is treated
                       // the same as whitespace before it.
                       khmerArray.add(new VariousSign(VariousSignSet.CAMNU_PII_KUUK));
                       ++i;
                       referentABC.setI(i);
                       referentABC.setKhmerArray(khmerArray);
                }
                else{

                        referentObject = catchSpecialCases(khmerUni,text,i);
                        khmerUSpecialcases = referentObject.getUnicodeWithType();
                        i = referentObject.getI();
                        khmerCode = this.getKhmerScript(khmerUSpecialcases);
                        khmerArray.add(khmerCode);
                        referentABC.setI(i);
                        referentABC.setKhmerArray(khmerArray);

                    }

             }//end special cases
/////////// this only returns the independent Vowel case
            else{

                    // For other independent scripts, catchSpecialCases may combine QU with a
                    // following TRIISAP into QUK; otherwise the character is kept and the index
                    // moves on by one.
                    referentObject = catchSpecialCases(khmerUni,text,i);
                    khmerUSpecialcases = referentObject.getUnicodeWithType();
                    i = referentObject.getI();
                    khmerCode = this.getKhmerScript(khmerUSpecialcases);
                    khmerArray.add(khmerCode);
                    referentABC.setI(i);
                    referentABC.setKhmerArray(khmerArray);
                   
            }



        return referentABC;
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }

    }

///////////////////////////////////////////////////////////////////////
////// Catch special cases
/////////////////////////////////////////////////////////////////////
    private ReferentLimon_ABC catchSpecialCases(UnicodeWithType khmerUni, String text, long i)throws Exception{
            ReferentLimon_ABC referentobject = new ReferentLimon_ABC();
         try{
                 // Only QU, BA and PO start a multi-character sequence; each of those helpers
                 // returns an index already past what it used.
                 if (khmerUni.code == IndependentVowelSet.QU)
                 {
                        return this.catchSpecialCaseWithQU(khmerUni,text, i);
                 }
                 else if (khmerUni.code == ConsonantSet.BA)
                 {
                        return this.catchSpecialCaseWithBA(khmerUni,text,i);

                 }
                 else if (khmerUni.code == ConsonantSet.PO)
                 {
                         return this.catchSpecialCaseWithPO(khmerUni,text,i);

                 }
                 else
                 {
                       // A plain character consumes exactly one position and keeps its own code
                       // and type.
                       ++i;
                       referentobject.setI(i);
                       referentobject.setUnicodeWithType(khmerUni);
                       return referentobject;
                 }
          }
          catch(Exception ex){
              throw new Exception(ex.getMessage());
          }

    }//end
////////////////////////////////////////////////////////////////
    private KhmerScript getKhmerScript(UnicodeWithType kCode) throws Exception {

              KhmerScript kh = null;
              
              try{
                 // Chooses the glyph class from the script type alone; the code is passed through
                 // unchanged to the chosen constructor.
                 if (kCode.type == KhmerScriptSet.CONSONANT)
                 {
                      kh = new Consonant(kCode.code);
                 }
                 else if (kCode.type == KhmerScriptSet.SPECIAL_SCRIPT){
                     kh = new SpecialScript(kCode.code);
                 }
                 else if (kCode.type == KhmerScriptSet.INDEPENDENT_SCRIPT){
                     kh = new IndependentScript(kCode.code);
                 }
                 else if (kCode.type == KhmerScriptSet.CONSONANT_SHIFTER){
                     kh = new ConsonantShifter(kCode.code);
                 }
                 else if (kCode.type == KhmerScriptSet.WEST_SUBSCRIPT){
                     kh = new WestSubScript(kCode.code);
                 }
                 else if (kCode.type == KhmerScriptSet.EAST_SUBSCRIPT){
                     kh = new EastSubscript(kCode.code);
                 }
                 else if (kCode.type == KhmerScriptSet.SOUTH_SUBSCRIPT){
                     kh = new SouthSubscript(kCode.code);
                 }
                 else if (kCode.type == KhmerScriptSet.WEST_VOWEL){
                     kh = new WestVowel(kCode.code);
                 }
                 else if (kCode.type == KhmerScriptSet.EAST_VOWEL){
                     kh = new EastVowel(kCode.code);
                 }
                 else if (kCode.type == KhmerScriptSet.SOUTH_VOWEL){
                     kh = new SouthVowel(kCode.code);
                 }
                 else if (kCode.type == KhmerScriptSet.NORTH_VOWEL){
                     kh = new NorthVowel(kCode.code);
                 }
                 else if (kCode.type == KhmerScriptSet.VARIOUS_SIGN){
                     kh = new VariousSign(kCode.code);
                 }
                 else if (kCode.type == KhmerScriptSet.CONSONANT_TRIISAP){
                     kh = new ConsonantTriisap(kCode.code);
                 }
                 else if (kCode.type == KhmerScriptSet.CONSONANT_MUUSIKATOAN){
                     kh = new ConsonantMuusikatoan(kCode.code);
                 }
                 else {
                     // A type that matches no branch gives null rather than an exception.
                     kh = null;
                 }

             return kh;
             }catch(Exception ex){
                 throw new Exception(ex.getMessage());
             }
      }
/////////////////////////////////////////////////////////////////////////////////////////////

    private ReferentLimon_ABC catchSpecialCaseWithPO(UnicodeWithType khmerUni, String text, long i) throws Exception {

            ReferentLimon_ABC  referentobject = new ReferentLimon_ABC();
            UnicodeWithType uni = null;
        try {
            // Lookahead only when a next character exists; at the last position PO stands alone.
            if (i<text.length()-1)
            {
                uni = eng.getUnicode(text.charAt((int) (i+1)));
                // PO followed by THO in south-subscript form collapses into the independent vowel
                // QAI, consuming both characters.
                if ((uni.code == ConsonantSet.THO)&&(uni.type==KhmerScriptSet.SOUTH_SUBSCRIPT))
                {
                     i = i+2;
                     referentobject.setI(i);
                     referentobject.setUnicodeWithType(new UnicodeWithType(IndependentVowelSet.QAI, KhmerScriptSet.INDEPENDENT_SCRIPT));
                     return referentobject;
               }
              else if ((uni.code == ConsonantSet.NYO)&&(uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT )){
                       // PO followed by NYO in south-subscript form collapses into the independent
                       // vowel LY, consuming both characters.
                       i = i+2;
                        referentobject.setI(i);
                        referentobject.setUnicodeWithType(new UnicodeWithType(IndependentVowelSet.LY, KhmerScriptSet.INDEPENDENT_SCRIPT));
                        return referentobject;

              }
              else if (uni.code == DependentVowelSignSet.SRAK_AA){
                        // PO followed by AA is checked further by catchSpecialCaseNYO, which
                        // starts at the AA's position.
                        ReferentLimon_ABC referentKhmerUniRet;
                        UnicodeWithType khmerUniRet = null;
                        long localIndex = i + 1;
                        // On a match the result is NYO as a muusikatoan consonant. With no match
                        // it is PO with the index on the AA, so PO is emitted and the AA is read
                        // next.
                        referentKhmerUniRet = catchSpecialCaseNYO(khmerUni, text, localIndex);
                        khmerUniRet = referentKhmerUniRet.getUnicodeWithType();
                        localIndex = referentKhmerUniRet.getI();
                        i=localIndex;
                        // The inner result, index included, is returned as it stands.
                        return referentKhmerUniRet;

              }
               else{
                      // Any other following character leaves PO as a single character.
                      ++i;
                      referentobject.setI(i);
                      referentobject.setUnicodeWithType(khmerUni);
                      return referentobject;


                 }
            }
            else{
                    // PO as the last character of the text is emitted as it is.
                    ++i;
                    referentobject.setI(i);
                    referentobject.setUnicodeWithType(khmerUni);
                    return referentobject;


             }
       }catch(Exception ex){
            throw new Exception(ex.getMessage());
       }

    }
///////////////////////////////////////////////////////////////////////////////////////////////////////////
    private ReferentLimon_ABC catchSpecialCaseNYO (UnicodeWithType khmerUni, String text, long i) throws Exception{
            // Receives i at the AA that followed PO; the returned index is where the main loop
            // resumes.
            ReferentLimon_ABC  referentobject = new ReferentLimon_ABC();

        try {
              // With AA at the end of the text there is nothing to inspect, so the index stays on
              // AA and PO is returned unchanged.
              if (i<text.length()-1){
                    UnicodeWithType nextUni = eng.getUnicode(text.charAt((int)(i+1)));
                    // A following subscript of either west or south form still yields NYO as a
                    // muusikatoan consonant.
                    if ((nextUni.type == KhmerScriptSet.WEST_SUBSCRIPT)||(nextUni.type==KhmerScriptSet.SOUTH_SUBSCRIPT)){
                            if (nextUni.code == ConsonantSet.NYO)
                            {
                                    // Only when the next raw character is 'J' is the subscript
                                    // consumed along with the AA. Example: AA at 6 and 'J' at 7
                                    // return 8; any other NYO subscript returns 7, so the
                                    // subscript is read next as its own glyph.
                                    if (text.charAt((int)(i+1))=='J')
                                    {
                                            i=i+2;
                                            referentobject.setI(i);
                                    }
                                    else{
                                             ++i;
                                             referentobject.setI(i);
                                    }
                                    referentobject.setUnicodeWithType(new UnicodeWithType(ConsonantSet.NYO, KhmerScriptSet.CONSONANT_MUUSIKATOAN));
                                    return referentobject;
                            }
                            else {
                                        // A subscript other than NYO still gives NYO muusikatoan,
                                        // consuming only the AA and leaving the subscript at i+1
                                        // for the main loop.
                                        ++i;
                                        referentobject.setI(i);
                                        referentobject.setUnicodeWithType(new UnicodeWithType(ConsonantSet.NYO, KhmerScriptSet.CONSONANT_MUUSIKATOAN));
                                        return referentobject;
                                }
                    }
                    else if (((nextUni.type == KhmerScriptSet.EAST_VOWEL)||(nextUni.type == KhmerScriptSet.SOUTH_VOWEL)||(nextUni.type == KhmerScriptSet.NORTH_VOWEL)) && (nextUni.code != VariousSignSet.NIKAHIT)){
                        // A following east, south or north vowel other than NIKAHIT also yields
                        // NYO muusikatoan; only the AA is consumed and the vowel is read next.
                        ++i;
                        referentobject.setI(i);
                        referentobject.setUnicodeWithType(new UnicodeWithType(ConsonantSet.NYO, KhmerScriptSet.CONSONANT_MUUSIKATOAN));
                        return referentobject;

                    }
                    else if (nextUni.code == VariousSignSet.NIKAHIT){
                             // A NIKAHIT after the AA does not decide the case on its own, so the
                             // check repeats on the character after the NIKAHIT.
                             long localIndex = i+1;
                             UnicodeWithType khmerUniRet=null;
                             ReferentLimon_ABC referentKhmerUniRet;
                             referentKhmerUniRet = catchSpecialCaseNYO(khmerUni, text, localIndex);
                             khmerUniRet = referentKhmerUniRet.getUnicodeWithType();
                             localIndex  = referentKhmerUniRet.getI();
                             // The recursive call looks past the NIKAHIT, but the index is pulled
                             // back one so the NIKAHIT itself is read next. Example: AA at 6,
                             // NIKAHIT at 7 and a vowel at 8 make the inner call return 8, and
                             // this sets 7. A raw 'J' at 8 makes it return 9, and this still sets
                             // 7, so the 'J' is read after the NIKAHIT. If the inner call finds no
                             // match it returns 7 and this gives 6, the AA, the same as the plain
                             // no-match path.
                             if (i<=localIndex)
                             {
                                   i=Math.min(localIndex-1, i+1);
                             }
                             else{
                                  i = localIndex;
                              }
                             referentKhmerUniRet.setI(i);
                             referentKhmerUniRet.setUnicodeWithType(khmerUniRet);
                             return referentKhmerUniRet;
                    }
                    else{
                       // No rule matched: the index stays on the AA and PO is returned, so PO and
                       // AA are emitted separately.
                       referentobject.setI(i);
                       referentobject.setUnicodeWithType(khmerUni);
                       return referentobject;
                     }
              }
              else{
                    // Same outcome as the no-match branch when the AA is the last character.
                    referentobject.setI(i);
                    referentobject.setUnicodeWithType(khmerUni);
                    return referentobject;
                }

              
         }catch(Exception ex){
             throw new Exception(ex.getMessage());
         }
    }

///////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
    private ReferentLimon_ABC catchSpecialCaseWithBA(UnicodeWithType khmerUni, String text, long i) throws Exception {


         UnicodeWithType uni = null;
         ReferentLimon_ABC referentobject = new ReferentLimon_ABC();

        try {
             
             // Lookahead only when a next character exists; a BA at the end of the text is emitted
             // as it is.
             if (i<text.length()-1)
             {
                    uni = eng.getUnicode(text.charAt((int) (i+1)));
                    // BA followed by NYO in south-subscript form collapses into the independent
                    // vowel RY, consuming both characters.
                    if ((uni.code == ConsonantSet.NYO)&&(uni.type==KhmerScriptSet.SOUTH_SUBSCRIPT))
                    {
                          i = i+2;
                          referentobject.setI(i);
                          referentobject.setUnicodeWithType(new UnicodeWithType(IndependentVowelSet.RY, KhmerScriptSet.INDEPENDENT_SCRIPT));
                          return referentobject;
                    }
                    else{
                           // Any other following character leaves BA as an ordinary consonant and
                           // consumes one position.
                           ++i;
                           referentobject.setI(i);
                           referentobject.setUnicodeWithType(khmerUni);
                           return referentobject;
                       }
              }
              else{
                       ++i;
                       referentobject.setI(i);
                       referentobject.setUnicodeWithType(khmerUni);
                       return referentobject;
                   }
        }catch(Exception ex){
               throw new Exception(ex.getMessage());
        }
    }

    private ReferentLimon_ABC catchSpecialCaseWithQU(UnicodeWithType khmerUni, String text, long i) throws Exception {


        UnicodeWithType uni = null;
        ReferentLimon_ABC referentobject = new ReferentLimon_ABC();
        
      try {
         // A QU at the end of the text has nothing to combine with and is returned unchanged.
         if (i<text.length()-1)
         {
                uni = eng.getUnicode(text.charAt((int) (i+1)));

                // QU followed by the TRIISAP shifter becomes the independent vowel QUK. Example:
                // QU at 4 and TRIISAP at 5 return index 6, so the shifter is not emitted
                // separately.
                if (uni.code == ConsonantShifterSet.TRIISAP)
                {
                    i = i+2;
                    referentobject.setI(i);
                    referentobject.setUnicodeWithType(new UnicodeWithType(IndependentVowelSet.QUK, KhmerScriptSet.INDEPENDENT_SCRIPT));
                    return referentobject;
                }
                else{
                    ++i;
                    referentobject.setI(i);
                    referentobject.setUnicodeWithType(khmerUni);
                    return referentobject;
                 }
          }//end
          else{
                // Advances by one, matching the plain path in catchSpecialCases.
                ++i;
                referentobject.setI(i);
                referentobject.setUnicodeWithType(khmerUni);
                return referentobject;
             }
     
      }catch(Exception ex){

            throw new Exception(ex.getMessage());
       }

    }
//////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////
}
