/*
 * Reads a rule file into three rule tables and uses them to turn one detected character buffer
 * into output text. The constructor must run first: checkHeader looks for a fixed author line,
 * then the tables consonantRules, subscriptRules and vowelRules are filled, and every later method
 * reads them. The get...RulesNumber methods each return the position of the first matching rule in
 * their table, or -1. fillBuffer takes those three numbers with the buffer, lets filterShiftSound
 * clear some of them, and joins the text from the fill helpers in a fixed order. It returns that
 * text together with the position, the buffer and the detector. Every catch block rethrows a plain
 * Exception that carries only the original message.
 */
package CyleLin.PLCCEGenerator;

import CyleLin.PLCKCCDetector.Consonant;
import CyleLin.PLCKCCDetector.IndependentVowel;
import CyleLin.PLCKCCDetector.KCCBufferInfo;
import CyleLin.PLCKCCDetector.KCCDetector;
import CyleLin.PLCKCCDetector.VariousSign;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;

/**
 * Holds the three rule tables loaded from one file and applies them to KCCBuffer objects; within
 * this class the tables are written only by the constructor, so one instance can serve any number
 * of lookups.
 */
public class RuleEngine
{
    /**
     * Consonant rule table in file order, sized by the C section line; null until that line is
     * read, and slots past the last rule line stay null, which the lookup loops treat as the end
     * of the table.
     */
    public Rule[] consonantRules = null;
    /**
     * Vowel rule table, sized by the V section line and filled from lines starting with 3; unused
     * trailing slots stay null.
     */
    public Rule[] vowelRules = null;
    /**
     * Subscript rule table, sized by the S section line and filled from lines starting with 2;
     * unused trailing slots stay null.
     */
    public Rule[] subscriptRules = null;

    /** Creates a new instance of RuleEngine */
    // Section lines (C/S/V + tab + count) size the rule tables; lines starting with 1/2/3 hold the rules.
    public RuleEngine(String fileName) throws Exception
    {
        String buffer = "";
        BufferedReader reader = null;
        
        // Next free slot in each table. A rule line writes at its counter and then bumps it, so
        // more rule lines than the declared count throw ArrayIndexOutOfBoundsException, and a rule
        // line before its section line hits a null table.
        int indexC = 0;
        int indexS = 0;
        int indexV = 0;

        try
        {
            // The header test is a separate first pass over the file; the rules are read only when
            // it succeeds, otherwise the message below is thrown.
            if(checkHeader(fileName))
            {
                // The second pass decodes the file as UTF-8, so non-ASCII rule text does not
                // depend on the platform charset.
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF8"));

                buffer = "";
                while((buffer = reader.readLine()) != null)
                {
                    // Blank lines must be skipped before substring(0, 1), which would throw on an
                    // empty string.
                    if(buffer.equals(""))
                        continue;

                    // A line starting with '#' lands in the empty first branch of the inner test,
                    // so comment lines change nothing.
                    if( buffer.substring(0, 1).equals("#"))
                    {
                        if( buffer.equals("") || buffer.substring(0, 1).equals("#"))
                        {
                        }
                        else if( buffer.substring(0, 1).equals("C"))
                        {
                            // The second tab-separated field is the table length; a line of C, a
                            // tab, then 12 creates consonantRules with 12 empty slots. A missing
                            // field or non-number throws. A second C line would replace the array
                            // and drop rules already stored, while indexC keeps its value.
                            String [] n = buffer.split("\t");
                            consonantRules = new Rule[Integer.parseInt(n[1])];
                        }
                        else if( buffer.substring(0, 1).equals("S"))
                        {
                            String [] n = buffer.split("\t");
                            subscriptRules = new Rule[Integer.parseInt(n[1])];
                        }
                        else if( buffer.substring(0, 1).equals("V"))
                        {
                            String [] n = buffer.split("\t");
                            vowelRules = new Rule[Integer.parseInt(n[1])];
                        }
                    }
                    else if( buffer.substring(0, 1).equals("C"))
                    {
                        if( buffer.equals("") || buffer.substring(0, 1).equals("#"))
                        {
                        }
                        else if( buffer.substring(0, 1).equals("C"))
                        {
                            String [] n = buffer.split("\t");
                            consonantRules = new Rule[Integer.parseInt(n[1])];
                        }
                        else if( buffer.substring(0, 1).equals("S"))
                        {
                            String [] n = buffer.split("\t");
                            subscriptRules = new Rule[Integer.parseInt(n[1])];
                        }
                        else if( buffer.substring(0, 1).equals("V"))
                        {
                            String [] n = buffer.split("\t");
                            vowelRules = new Rule[Integer.parseInt(n[1])];
                        }
                    }
                    else if( buffer.substring(0, 1).equals("S"))
                    {
                        if( buffer.equals("") || buffer.substring(0, 1).equals("#"))
                        {
                        }
                        else if( buffer.substring(0, 1).equals("C"))
                        {
                            String [] n = buffer.split("\t");
                            consonantRules = new Rule[Integer.parseInt(n[1])];
                        }
                        else if( buffer.substring(0, 1).equals("S"))
                        {
                            String [] n = buffer.split("\t");
                            subscriptRules = new Rule[Integer.parseInt(n[1])];
                        }
                        else if( buffer.substring(0, 1).equals("V"))
                        {
                            String [] n = buffer.split("\t");
                            vowelRules = new Rule[Integer.parseInt(n[1])];
                        }
                    }
                    else if( buffer.substring(0, 1).equals("V"))
                    {
                        if( buffer.equals("") || buffer.substring(0, 1).equals("#"))
                        {
                        }
                        else if( buffer.substring(0, 1).equals("C"))
                        {
                            String [] n = buffer.split("\t");
                            consonantRules = new Rule[Integer.parseInt(n[1])];
                        }
                        else if( buffer.substring(0, 1).equals("S"))
                        {
                            String [] n = buffer.split("\t");
                            subscriptRules = new Rule[Integer.parseInt(n[1])];
                        }
                        else if( buffer.substring(0, 1).equals("V"))
                        {
                            String [] n = buffer.split("\t");
                            vowelRules = new Rule[Integer.parseInt(n[1])];
                        }
                    }
                    else if(String.valueOf(buffer.charAt(0)).equals("1"))
                    {
                        // The rule body starts at offset 2, which skips the digit and exactly one
                        // separator; for a line of 1, a tab, then L = R, the body is L = R.
                        buffer = buffer.substring(2, buffer.length());
                        // Only the first two split pieces are used: the text left of the first '='
                        // becomes the pattern and the text up to any second '=' becomes the
                        // mapping. Both are trimmed, so spaces around '=' do not matter. A line
                        // with no '=' throws ArrayIndexOutOfBoundsException.
                        String [] result = buffer.split("=");
                        consonantRules[indexC] = new ConsonantRule( result[0].trim() , result[1].trim() );
                        indexC++;
                    }
                    else if(String.valueOf(buffer.charAt(0)).equals("2"))
                    {
                        buffer = buffer.substring(2, buffer.length());
                        String [] result = buffer.split("=");
                        subscriptRules[indexS] = new SubscriptRule( result[0].trim() , result[1].trim() );
                        indexS++;
                    }
                    else if(String.valueOf(buffer.charAt(0)).equals("3"))
                    {
                        buffer = buffer.substring(2, buffer.length());
                        String [] result = buffer.split("=");
                        vowelRules[indexV] = new VowelRule( result[0].trim() , result[1].trim() );
                        indexV++;
                    }
                }
                reader.close();
            }
            else
                    throw new Exception("NOT PLC FILE : The file < " + fileName + "> might have been changed. Please check again!!!");
        }
        catch(Exception ex)
        {
             // Any failure here, including a missing header, leaves the object unbuilt. The caller
             // receives a plain Exception with only the original message, so the original
             // exception type and stack trace are not passed on.
             throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * Returns the position of the first consonant rule whose matchRule reports a match for
     * khScripts at index, or -1. The loop ends at the table's length or at the first null slot.
     * consonantRules must be non-null, so the file needs a C section line.
     */
    public int getConsonantRulesNumber(KCCBuffer [] khScripts , int index) throws Exception
    {
        try
        {
            Ref_PLCCEGenerator_MatchRule objMatchRule;

            for(int i = 0; i < consonantRules.length && consonantRules[i] != null; i++)
            {
                objMatchRule = consonantRules[i].matchRule(khScripts, index);
                // The index returned by a failed attempt becomes the start index for the next
                // rule, so the order of rules in the file affects where later rules are tried. The
                // final index is not returned to the caller.
                index = objMatchRule.getIndex();
                if(objMatchRule.getResult())
                    return i;
            }
            // -1 means no consonant rule applies; fillConsonantBuffer then writes the consonant
            // slot unchanged.
            return -1;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * This is the same first-match search, run over subscriptRules. It stops at the first null
     * slot, passes each returned index on to the next rule, and gives -1 when no rule matches. It
     * needs an S section line.
     */
    public int getSubscriptRulesNumber(KCCBuffer [] khScripts , int index) throws Exception
    {
        int i = -1;

        try
        {
            Ref_PLCCEGenerator_MatchRule objMatchRule;

            for(i = 0; i <= subscriptRules.length - 1 && subscriptRules[i] != null; i++)
            {
                objMatchRule = subscriptRules[i].matchRule(khScripts, index);
                index = objMatchRule.getIndex();
                if(objMatchRule.getResult())
                    return i;
            }
            return -1;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * This is the same first-match search, run over vowelRules. Each rule's returned index feeds
     * the next attempt, and the result is -1 when no rule matches. It needs a V section line.
     */
    public int getVowelRulesNumber(KCCBuffer [] khScripts, int index) throws Exception
    {
        int i = -1;

        try
        {
            Ref_PLCCEGenerator_MatchRule objMatchRule;
            
            for(i = 0; i <= vowelRules.length - 1 && vowelRules[i] != null; i++)
            {
                objMatchRule = vowelRules[i].matchRule(khScripts , index); 
                index = objMatchRule.getIndex();
                if( objMatchRule.getResult())
                {
                    return i;
                }
            }
            return -1;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * Produces the text for one buffer. The three rule numbers come from the get...RulesNumber
     * methods, or are -1. They first go through filterShiftSound, which may set some of them to
     * -1. If shiftSound reports false, the text is built from the separate consonant, subscript,
     * vowel and delimiter pieces. Otherwise fillmainblock writes the consonant and subscript part
     * and is followed by the vowel and delimiter pieces. kh and index are threaded through each
     * helper in turn.
     */
    public Ref_PLCCEGenerator_FillBuffer fillBuffer(KCCBuffer kh, int crn, int srn, int vrn, KCCDetector kccgen, int index) throws Exception
    {
        Ref_PLCCEGenerator_FillBuffer objFillBuffer = new Ref_PLCCEGenerator_FillBuffer();
        Ref_PLCCEGenerator_Fill_Buffer objFBuffer;
        Ref_PLCCEGenerator_FillShiftSound objFillShiftSound;
        String str = "";

        try
        {
            objFillShiftSound = filterShiftSound(crn , srn , vrn , kh);
            crn = objFillShiftSound.getCrn();
            srn = objFillShiftSound.getSrn();
            vrn = objFillShiftSound.getVrn();
            // The call order fixes the output order: consonant and robat, then subscripts with
            // shifter and ZWJ, then vowel, signs and other subscript, and last the delimiter.
            if( ! shiftSound( crn , srn , vrn ) )
            {
                objFBuffer = fillConsonantBuffer(kh, crn , index);
                index = objFBuffer.getIndex();
                kh = objFBuffer.getKh();
                str += objFBuffer.getStr();
                objFBuffer = fillSubscriptBuffer(kh, srn , index);
                index = objFBuffer.getIndex();
                kh = objFBuffer.getKh();
                str += objFBuffer.getStr();
                // fillVowelBuffer is the only helper that can change index, so the value it
                // returns is the one reported back to the caller.
                objFBuffer = fillVowelBuffer(kh, vrn , index);
                index = objFBuffer.getIndex();
                kh = objFBuffer.getKh();
                str += objFBuffer.getStr();
                objFBuffer = fillDelimiter(kh , index);
                index = objFBuffer.getIndex();
                kh = objFBuffer.getKh();
                str += objFBuffer.getStr();
            }
            else
            {
                // On this path fillmainblock takes the place of the separate consonant and
                // subscript calls and appends the shifter itself; the detector it returns is
                // passed on in the result.
                Ref_PLCCEGenerator_FillMainBlock objFillMainBlock = fillmainblock(kh , crn , srn , kccgen , index);
                index = objFillMainBlock.getIndex();
                kh = objFillMainBlock.getKh();
                kccgen = objFillMainBlock.getKccgen();
                str += objFillMainBlock.getStr();
                Ref_PLCCEGenerator_Fill_Buffer objFillVowelBuffer = fillVowelBuffer(kh , vrn , index);
                kh = objFillVowelBuffer.getKh();
                index = objFillVowelBuffer.getIndex();
                str += objFillVowelBuffer.getStr();
                Ref_PLCCEGenerator_Fill_Buffer objFillDelimiter = fillDelimiter(kh , index);
                kh = objFillDelimiter.getKh();
                index = objFillDelimiter.getIndex();
                str += objFillDelimiter.getStr();
            }

            objFillBuffer.setIndex(index);
            objFillBuffer.setKccgen(kccgen);
            objFillBuffer.setKh(kh);
            objFillBuffer.setStr(str);

            return objFillBuffer;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * True only when vrn names a rule, that is, it is not -1, and that rule's first mapping row
     * holds RIGHT_ALTERNATESOUND in its consonant column. -1 gives false without reading the
     * table.
     */
    private boolean vowelRuleAlternatesSound(int vrn)
    {
        if(vrn != -1)
        {
            if (vowelRules[vrn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

 /**
  * Same test as vowelRuleAlternatesSound, applied to the consonant rule.
  */
 private boolean consonantRuleAlternatesSound(int crn)
    {
        if(crn != -1)
        {
            if (consonantRules[crn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }
 /**
  * Same test as vowelRuleAlternatesSound, applied to the subscript rule.
  */
 private boolean subscriptRuleAlternatesSound(int srn)
    {
        if(srn != -1)
        {
            if (subscriptRules[srn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }
    /**
     * Clears alternate-sound rules when the buffer's consonant has no co-character. The test has
     * three parts: at least one of the three rules carries the marker, the consonant slot holds
     * exactly a Consonant, and that Consonant's getCoChar() is '\0'. When all three hold, every
     * rule number whose rule has the marker becomes -1 and the others are kept. Example: crn 4
     * with the marker, srn -1, vrn 2 without it, and co-char '\0' give crn -1, srn -1, vrn 2.
     */
    public  Ref_PLCCEGenerator_FillShiftSound filterShiftSound(int crn , int srn , int vrn , KCCBuffer kh) throws Exception
    {
        Ref_PLCCEGenerator_FillShiftSound objFillShiftSound = new Ref_PLCCEGenerator_FillShiftSound();

        try
        {
            // The marker test runs first, so the consonant slot is inspected only when some rule
            // has the marker. In that case the slot must be non-null or getClass throws. The
            // getClass comparison rejects subclasses and IndependentVowel.
            if (((vowelRuleAlternatesSound(vrn)) || (consonantRuleAlternatesSound(crn)) || (subscriptRuleAlternatesSound(srn)))
                    && kh.kh[KCCBufferInfo.CONSONANT].getClass() == Consonant.class
                    && ((Consonant)kh.kh[KCCBufferInfo.CONSONANT]).getCoChar() == '\0')
            {
                            // The three checks are independent, so more than one rule can be
                            // cleared in the same call.
                            if(vrn != -1 && vowelRules[vrn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
                                 vrn = -1;
                            if(crn != -1 && consonantRules[crn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND )
                            {
                                crn = -1;
                            }
                            if(srn != -1 && subscriptRules[srn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
                                srn = -1;
            }

            objFillShiftSound.setCrn(crn);
            objFillShiftSound.setSrn(srn);
            objFillShiftSound.setVrn(vrn);

            return objFillShiftSound;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * Returns the OTHERS slot's code as text, or an empty string when that slot is empty; index
     * and kh are handed back unchanged.
     */
    private Ref_PLCCEGenerator_Fill_Buffer fillDelimiter(KCCBuffer kh , int index) throws Exception
    {
        Ref_PLCCEGenerator_Fill_Buffer objFill_Buffer = new Ref_PLCCEGenerator_Fill_Buffer();

        try
        {
            if(kh.kh[KCCBufferInfo.OTHERS] != null)
            {
                objFill_Buffer.setIndex(index);
                objFill_Buffer.setKh(kh);
                objFill_Buffer.setStr(String.valueOf(kh.kh[KCCBufferInfo.OTHERS].getCode()));
                return objFill_Buffer;
            }
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }

        objFill_Buffer.setIndex(index);
        objFill_Buffer.setKh(kh);
        objFill_Buffer.setStr("");
        return objFill_Buffer;
    }
    
    /**
     * Writes the consonant and subscript part for the alternate-sound path. It uses the detector's
     * chrRecognizer to look up subscript codes as Consonant objects and appends their
     * co-characters. Which branch runs depends on which of the consonant, first subscript and
     * second subscript slots are filled. The shifter code is appended after every branch. Any slot
     * or looked-up character cast to Consonant here must be one, or a ClassCastException is
     * thrown.
     */
    private Ref_PLCCEGenerator_FillMainBlock fillmainblock(KCCBuffer kh, int crn, int srn, KCCDetector kccgen, int index) throws Exception
    {
        Ref_PLCCEGenerator_FillMainBlock objFillMainBlock = new Ref_PLCCEGenerator_FillMainBlock();
        Ref_PLCCEGenerator_Fill_Buffer objFill_Buffer;
        String str = "";

        try
        {
            if(kh.kh[KCCBufferInfo.CONSONANT] != null)
            {
                if(kh.kh[KCCBufferInfo.SUB_SCRIPT1] != null)
                {
                    if(kh.kh[KCCBufferInfo.SUB_SCRIPT2] != null)
                    {
                        // With a consonant and both subscripts present, the consonant goes through
                        // fillConsonantBuffer, so the consonant rule and any robat still apply.
                        objFill_Buffer = fillConsonantBuffer(kh , crn , index);
                        str += objFill_Buffer.getStr();
                        index = objFill_Buffer.getIndex();
                        kh = objFill_Buffer.getKh();
                        
                        // With no subscript rule, the first subscript is written as the
                        // co-character of the Consonant that chrRecognizer returns for its code,
                        // and the second subscript as its raw code.
                        if(srn == -1)
                        {

                            if( String.valueOf(( (Consonant)kccgen.chrRecognizer.getCharacter(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode()) ).getCoChar() ) != null )
                                str += ( (Consonant)kccgen.chrRecognizer.getCharacter(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode()) ).getCoChar();
                                else
                                str += kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode();

                            
                            str += kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode();
                        }
                        else
                        {
                            // RIGHT_SAME in the subscript column of the first mapping row writes
                            // both subscripts exactly as in the no-rule case.
                            if(subscriptRules[srn].mapping[0][RuleConsInfo.SUBSCRIPT] == RuleConsInfo.RIGHT_SAME )
                            {
                                if( String.valueOf(( (Consonant)kccgen.chrRecognizer.getCharacter(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode()) ).getCoChar()) != null )
                                    str += ( (Consonant)kccgen.chrRecognizer.getCharacter(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode()) ).getCoChar();
                                else
                                    str += kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode();

                               str += kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode();
                            }
                            else if(subscriptRules[srn].mapping[0][RuleConsInfo.SUBSCRIPT] == RuleConsInfo.RIGHT_NOT_EXIST)
                            {
                                // Under RIGHT_NOT_EXIST the first subscript is dropped when its
                                // code equals the rule's subscript; otherwise its co-character is
                                // written.
                                if(kh.kh[KCCBufferInfo.SUB_SCRIPT1] != null)
                                {
                                    if(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode() != subscriptRules[srn].rule[0][RuleConsInfo.SUBSCRIPT])
                                    {
                                        if( String.valueOf(( (Consonant)kccgen.chrRecognizer.getCharacter(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode()) ).getCoChar()) != null )
                                            str += ( (Consonant)kccgen.chrRecognizer.getCharacter(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode()) ).getCoChar();
                                        else
                                            str += kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode();
                                    }
                                }

                                if(kh.kh[KCCBufferInfo.SUB_SCRIPT2] != null)
                                {
                                    if(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode() != subscriptRules[srn].rule[0][RuleConsInfo.SUBSCRIPT])
                                    {
                                       str += kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode();
                                    }
                                }
                            }
                            else
                            {
                                // Any other mapping value acts as a replacement. A first subscript
                                // equal to the rule's subscript is written as the co-character of
                                // the Consonant that chrRecognizer returns for the mapping value.
                                // Any other first subscript keeps its own co-character.
                                if(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode() == subscriptRules[srn].rule[0][RuleConsInfo.SUBSCRIPT])
                                {
                                    if( String.valueOf(( (Consonant)kccgen.chrRecognizer.getCharacter(subscriptRules[srn].mapping[0][RuleConsInfo.SUBSCRIPT]) ).getCoChar() ) != null)
                                        str += ( (Consonant)kccgen.chrRecognizer.getCharacter(subscriptRules[srn].mapping[0][RuleConsInfo.SUBSCRIPT]) ).getCoChar();
                                    else
                                        str += kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode();
                                }

                                else
                                {
                                    if( String.valueOf(( (Consonant)kccgen.chrRecognizer.getCharacter(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode()) ).getCoChar()) != null )
                                        str += ( (Consonant)kccgen.chrRecognizer.getCharacter(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode()) ).getCoChar();
                                    else
                                        str += kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode();

                                }

                                // The second subscript is replaced by the raw mapping value, not a
                                // co-character, when it equals the rule's subscript. For example,
                                // rule subscript p and mapping q turn a second subscript p into q.
                                if(kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode() == subscriptRules[srn].rule[0][RuleConsInfo.SUBSCRIPT])
                                   str += subscriptRules[srn].mapping[0][RuleConsInfo.SUBSCRIPT];
                                    else
                                   str += kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode();
                            }

                        }
                    }
                    else
                    {
                
                        // With a consonant and only one subscript, the consonant is written as its
                        // own co-character rather than through the consonant rule. The subscript
                        // then goes through fillSubscriptBuffer.
                        if(kh.kh[KCCBufferInfo.CONSONANT] != null)
                        {
                            if(String.valueOf(( (Consonant)kh.kh[KCCBufferInfo.CONSONANT]).getCoChar() ) != null )
                                str += ( (Consonant)kh.kh[KCCBufferInfo.CONSONANT]).getCoChar();
                            else
                                str += kh.kh[KCCBufferInfo.CONSONANT].getCode();

                        }

                        objFill_Buffer = fillSubscriptBuffer(kh , srn , index);
                        str += objFill_Buffer.getStr();
                        kh = objFill_Buffer.getKh();
                        index = objFill_Buffer.getIndex();
                    }
                }
                else
                {
                
                    if(kh.kh[KCCBufferInfo.CONSONANT] != null)
                    {
                        // With a consonant and no subscripts, the consonant is again written as
                        // its co-character and fillSubscriptBuffer adds only the shifter and ZWJ
                        // codes.
                        if(String.valueOf(( (Consonant)kh.kh[KCCBufferInfo.CONSONANT]).getCoChar()) != null )
                            str += ( (Consonant)kh.kh[KCCBufferInfo.CONSONANT]).getCoChar();
                        else
                            str += kh.kh[KCCBufferInfo.CONSONANT].getCode();
                    }
                    objFill_Buffer = fillSubscriptBuffer(kh , srn , index);
                    str += objFill_Buffer.getStr();
                    index = objFill_Buffer.getIndex();
                    kh = objFill_Buffer.getKh();
                }
            }
            else
            {
                
                if(kh.kh[KCCBufferInfo.CONSONANT] != null)
                {
                    if(String.valueOf((((Consonant)kh.kh[KCCBufferInfo.CONSONANT]).getCoChar())) != null )
                            str += ((Consonant)kh.kh[KCCBufferInfo.CONSONANT]).getCoChar();
                    else
                        str += kh.kh[KCCBufferInfo.CONSONANT].getCode();
                }

                // This branch runs with an empty consonant slot, so only the text from
                // fillSubscriptBuffer is added.
                objFill_Buffer = fillSubscriptBuffer(kh, srn,  index);
                str += objFill_Buffer.getStr();
                index = objFill_Buffer.getIndex();
                kh = objFill_Buffer.getKh();
            }

            // The consonant shifter's code closes the main block whenever that slot is filled,
            // whichever branch ran above.
            if(kh.kh[KCCBufferInfo.CONSONANT_SHIFTER] != null)
                str += kh.kh[KCCBufferInfo.CONSONANT_SHIFTER].getCode();

            objFillMainBlock.setIndex(index);
            objFillMainBlock.setKccgen(kccgen);
            objFillMainBlock.setKh(kh);
            objFillMainBlock.setStr(str);

            return objFillMainBlock;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * Reports whether fillBuffer should take the main-block path, by combining the per-table tests
     * for the vowel, consonant and subscript rule numbers. reallyMatch branches on the same
     * result.
     */
    private boolean shiftSound(int crn , int srn , int vrn) throws Exception
    {
        try
        {
            if(shiftSound1(vrn) || shiftSound2(crn) || shiftSound3(srn))
                return true;
                else
                return false;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }
    
    private boolean shiftSound1(int vrn)
    {
         if(vrn != -1)
        {
            if (vowelRules[vrn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
            {
                return false;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    private boolean shiftSound2(int crn)
    {
        if(crn != -1)
        {
            if (consonantRules[crn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
            {
                return false;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    private boolean shiftSound3(int srn)
    {
        if(srn != -1)
        {
            if (subscriptRules[srn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
            {
                return false;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Writes the consonant slot under consonant rule ruleNumber, or unchanged when ruleNumber is
     * -1, and then the robat code if that slot is filled. An IndependentVowel in the consonant
     * slot is written as its SimSound field instead of its code.
     */
    private Ref_PLCCEGenerator_Fill_Buffer fillConsonantBuffer(KCCBuffer kh, int ruleNumber, int index) throws Exception
    {
        Ref_PLCCEGenerator_Fill_Buffer objFill_Buffer = new Ref_PLCCEGenerator_Fill_Buffer();
        int ruleindex = -1;
        String str = "";
        
        try
        {
            if(ruleNumber == -1)
            {
                if(kh.kh[KCCBufferInfo.CONSONANT] != null)
                {
                    if(kh.kh[KCCBufferInfo.CONSONANT].getClass() == IndependentVowel.class)
                        str += ( (IndependentVowel)kh.kh[KCCBufferInfo.CONSONANT]).SimSound;
                    else
                        str += kh.kh[KCCBufferInfo.CONSONANT].getCode();
                }
                
            }
            else
            {
                // A one-row mapping uses row 0 and a rule with two or more rows uses row 1; for
                // example, a mapping of length 2 reads mapping[1].
                if(consonantRules[ruleNumber].mapping.length == 1)
                {
                    ruleindex = 0;
                }
                else
                {
                    ruleindex = 1;
                }

                // RIGHT_NOT_EXIST writes nothing for the consonant, RIGHT_SAME writes the slot as
                // the no-rule case does, and any other value is itself the replacement text.
                if(consonantRules[ruleNumber].mapping[ruleindex][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_NOT_EXIST)
                {
                    
                }
                else if(consonantRules[ruleNumber].mapping[ruleindex][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_SAME)
                {
                    if(kh.kh[KCCBufferInfo.CONSONANT] != null)
                    {
                        if(kh.kh[KCCBufferInfo.CONSONANT].getClass() == IndependentVowel.class)
                            str += ( (IndependentVowel)kh.kh[KCCBufferInfo.CONSONANT]).SimSound;
                        else
                            str += kh.kh[KCCBufferInfo.CONSONANT].getCode();
                    }
                }
                else
                {
                    if(String.valueOf(consonantRules[ruleNumber].mapping[ruleindex][RuleConsInfo.CONSONANT]) != "")
                        str += consonantRules[ruleNumber].mapping[ruleindex][RuleConsInfo.CONSONANT];
                }
            }

            // The robat is written after the consonant whatever the rule did, so a dropped
            // consonant still keeps its robat.
            if(kh.kh[KCCBufferInfo.ROBAT] != null)
                str += kh.kh[KCCBufferInfo.ROBAT].getCode();

            objFill_Buffer.setIndex(index);
            objFill_Buffer.setKh(kh);
            objFill_Buffer.setStr(str);
            return objFill_Buffer;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Writes the two subscript slots under subscript rule ruleNumber, or unchanged when it is -1,
     * and then the consonant shifter and ZWJ codes if present. The rule's behaviour comes from the
     * subscript column of mapping[0], and the character it acts on from the subscript column of
     * rule[0].
     */
    private Ref_PLCCEGenerator_Fill_Buffer fillSubscriptBuffer(KCCBuffer kh, int ruleNumber, int index) throws Exception
    {
        
        Ref_PLCCEGenerator_Fill_Buffer objFill_Buffer = new Ref_PLCCEGenerator_Fill_Buffer();
        String str = "";

        try
        {
            if(ruleNumber == -1)
            {
                if(kh.kh[KCCBufferInfo.SUB_SCRIPT1] != null)
                    str += kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode();
                if(kh.kh[KCCBufferInfo.SUB_SCRIPT2] != null)
                    str += kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode();
            }
            else
            {
                // RIGHT_SAME writes both subscripts, in order, just as the no-rule case does.
                if(subscriptRules[ruleNumber].mapping[0][RuleConsInfo.SUBSCRIPT] == RuleConsInfo.RIGHT_SAME)
                {
                    if(kh.kh[KCCBufferInfo.SUB_SCRIPT1] != null)
                    {
                        str += kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode();
                    }
                    if(kh.kh[KCCBufferInfo.SUB_SCRIPT2] != null)
                    {
                        str += kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode();
                    }
                }
                else if (subscriptRules[ruleNumber].mapping[0][RuleConsInfo.SUBSCRIPT] == RuleConsInfo.RIGHT_NOT_EXIST)
                {
                    // RIGHT_NOT_EXIST removes each subscript whose code equals the rule's
                    // subscript and keeps the rest. For example, subscripts p then q with rule
                    // subscript q give p alone.
                    if(kh.kh[KCCBufferInfo.SUB_SCRIPT1] != null)
                    {
                        if(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode() != subscriptRules[ruleNumber].rule[0][RuleConsInfo.SUBSCRIPT])
                        {
                            str += kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode();
                        }
                    }
                    if(kh.kh[KCCBufferInfo.SUB_SCRIPT2] != null)
                    {
                        if(kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode() != subscriptRules[ruleNumber].rule[0][RuleConsInfo.SUBSCRIPT])
                        {
                            str += kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode();
                        }
                    }
                }
                else
                {
                    // Any other mapping value replaces each subscript equal to the rule's
                    // subscript. For example, subscripts p and q with rule subscript q and mapping
                    // r give p then r.
                    if(kh.kh[KCCBufferInfo.SUB_SCRIPT1] != null)
                    {
                        if(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode() == subscriptRules[ruleNumber].rule[0][RuleConsInfo.SUBSCRIPT])
                        {
                            str += subscriptRules[ruleNumber].mapping[0][RuleConsInfo.SUBSCRIPT];
                        }
                        else
                        {
                            str += kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode();
                        }
                    }

                    if(kh.kh[KCCBufferInfo.SUB_SCRIPT2] != null)
                    {
                        if(kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode() == subscriptRules[ruleNumber].rule[0][RuleConsInfo.SUBSCRIPT])
                        {
                            str += subscriptRules[ruleNumber].mapping[0][RuleConsInfo.SUBSCRIPT];
                        }
                        else
                        {
                            str += kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode();
                        }
                    }
                }
            }

            
            // The shifter and then the ZWJ follow the subscripts in that order, whether or not a
            // rule applied.
            if (kh.kh[KCCBufferInfo.CONSONANT_SHIFTER] != null)
                    str += kh.kh[KCCBufferInfo.CONSONANT_SHIFTER].getCode();

            if(kh.kh[KCCBufferInfo.ZWJ] != null)
                str += kh.kh[KCCBufferInfo.ZWJ].getCode();

            objFill_Buffer.setIndex(index);
            objFill_Buffer.setKh(kh);
            objFill_Buffer.setStr(str);
            return objFill_Buffer;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Writes the vowel, the two various-sign slots and the other-subscript slot under vowel rule
     * ruleNumber, or unchanged when it is -1. Omittable signs are left out unless a replacing rule
     * matches them. Of the fill helpers, only this one can advance index.
     */
    private Ref_PLCCEGenerator_Fill_Buffer fillVowelBuffer(KCCBuffer kh, int ruleNumber, int index) throws Exception
    {
        Ref_PLCCEGenerator_Fill_Buffer objFill_Buffer = new Ref_PLCCEGenerator_Fill_Buffer();
        String str = "";
        
        try
        {
            if (ruleNumber == -1)
            {
                if(kh.kh[KCCBufferInfo.VOWEL] != null)
                    str += kh.kh[KCCBufferInfo.VOWEL].getCode();
                // With no rule, a sign is written only if it is present and not marked Omittable.
                // The various-sign slots must hold VariousSign objects for the cast to succeed.
                if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1] != null && !((VariousSign)kh.kh[KCCBufferInfo.VARIOUS_SIGN_1]).Omittable )
                    str += kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode();
                if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_2] != null && !((VariousSign)kh.kh[KCCBufferInfo.VARIOUS_SIGN_2]).Omittable )
                    str += kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode();
                
            }
            else
            {

                // The vowel column of mapping[0] either keeps the vowel (RIGHT_SAME), drops it
                // (RIGHT_NOT_EXIST), or is itself the text written.
                if(vowelRules[ruleNumber].mapping[0][RuleConsInfo.VOWEL] == RuleConsInfo.RIGHT_SAME) 
                {
                    if(kh.kh[KCCBufferInfo.VOWEL] != null)
                        str += kh.kh[KCCBufferInfo.VOWEL].getCode();
                }
                else if(vowelRules[ruleNumber].mapping[0][RuleConsInfo.VOWEL] == RuleConsInfo.RIGHT_NOT_EXIST)
                {

                }
                else
                {
                    if(String.valueOf(vowelRules[ruleNumber].mapping[0][RuleConsInfo.VOWEL]) != "")
                        str += vowelRules[ruleNumber].mapping[0][RuleConsInfo.VOWEL];
                }

                // A second mapping row whose consonant, subscript, shifter, vowel and sign columns
                // are all RIGHT_NOT_EXIST advances index by one. fillBuffer hands that value back
                // to its caller.
                if(vowelRules[ruleNumber].mapping.length > 1)
                {
                    if(vowelRules[ruleNumber].mapping[1][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_NOT_EXIST &&
                        vowelRules[ruleNumber].mapping[1][RuleConsInfo.SUBSCRIPT] == RuleConsInfo.RIGHT_NOT_EXIST &&
                        vowelRules[ruleNumber].mapping[1][RuleConsInfo.CONSONANT_SHIFTER] == RuleConsInfo.RIGHT_NOT_EXIST &&
                        vowelRules[ruleNumber].mapping[1][RuleConsInfo.VOWEL] == RuleConsInfo.RIGHT_NOT_EXIST &&
                        vowelRules[ruleNumber].mapping[1][RuleConsInfo.VARIOUS_SIGN] == RuleConsInfo.RIGHT_NOT_EXIST)
                    {
                       index++;
                    }
                }

            // Under RIGHT_SAME and under RIGHT_NOT_EXIST alike, each non-omittable sign is written
            // unless its code equals the rule's sign.
            if (vowelRules[ruleNumber].mapping[0][RuleConsInfo.VARIOUS_SIGN] == RuleConsInfo.RIGHT_SAME)
                {
                    if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1] != null && !((VariousSign)kh.kh[KCCBufferInfo.VARIOUS_SIGN_1]).Omittable )
                    {
                        if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode() != vowelRules[ruleNumber].rule[0][RuleConsInfo.VARIOUS_SIGN])
                            str += kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode();
                    }

                    if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_2] != null && !((VariousSign)kh.kh[KCCBufferInfo.VARIOUS_SIGN_2]).Omittable )
                    {
                       if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode() != vowelRules[ruleNumber].rule[0][RuleConsInfo.VARIOUS_SIGN])
                           str += kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode();
                    }
                }
                else if(vowelRules[ruleNumber].mapping[0][RuleConsInfo.VARIOUS_SIGN] == RuleConsInfo.RIGHT_NOT_EXIST)
                {
                    if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1] != null && !((VariousSign)kh.kh[KCCBufferInfo.VARIOUS_SIGN_1]).Omittable )
                    {
                        if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode() != vowelRules[ruleNumber].rule[0][RuleConsInfo.VARIOUS_SIGN])
                            str += kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode();
                    }

                    if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_2] != null && !((VariousSign)kh.kh[KCCBufferInfo.VARIOUS_SIGN_2]).Omittable )
                    {
                       if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode() != vowelRules[ruleNumber].rule[0][RuleConsInfo.VARIOUS_SIGN])
                           str += kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode();
                    }
                }
                else
                {
                    // A replacing rule writes the mapping value for a sign equal to the rule's
                    // sign, even when that sign is Omittable. Other signs are written only when
                    // they are not Omittable. For example, signs p and q with rule sign q and
                    // mapping r, neither omittable, give p then r.
                    if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1] != null )
                    {
                        if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode() == vowelRules[ruleNumber].rule[0][RuleConsInfo.VARIOUS_SIGN])
                            str += vowelRules[ruleNumber].mapping[0][RuleConsInfo.VARIOUS_SIGN];
                        else if(!((VariousSign)kh.kh[KCCBufferInfo.VARIOUS_SIGN_1]).Omittable)
                            str += kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode();
                    }

                    if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_2] != null)
                    {
                        if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode() == vowelRules[ruleNumber].rule[0][RuleConsInfo.VARIOUS_SIGN])
                            str += vowelRules[ruleNumber].mapping[0][RuleConsInfo.VARIOUS_SIGN];
                        else if(!((VariousSign)kh.kh[KCCBufferInfo.VARIOUS_SIGN_2]).Omittable)
                            str += kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode();
                    }
                }
            }

            // The other-subscript code is written last and outside the rule branches, so it
            // appears even when ruleNumber is -1.
            if(kh.kh[KCCBufferInfo.OTHER_SUBSCRIPT] != null)
                str += kh.kh[KCCBufferInfo.OTHER_SUBSCRIPT].getCode();
            objFill_Buffer.setIndex(index);
            objFill_Buffer.setKh(kh);
            objFill_Buffer.setStr(str);
            return objFill_Buffer;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * Returns the three rule numbers together with the detector, after clearing alternate-sound
     * rules to -1 in the buffer cases tested below. It uses the same marker test as
     * filterShiftSound. When shiftSound reports false, all three numbers pass through unchanged.
     */
    public  Ref_PLCCEGenerator_ReallyMatch reallyMatch(KCCDetector kccgen , KCCBuffer kh , int crn , int srn , int vrn) throws Exception
    {
        Ref_PLCCEGenerator_ReallyMatch objReallyMatch = new Ref_PLCCEGenerator_ReallyMatch();

        try
        {
            if(shiftSound(crn , srn , vrn))
            {
                if(kh.kh[KCCBufferInfo.CONSONANT] != null)
                {
                    if(kh.kh[KCCBufferInfo.SUB_SCRIPT1] != null)
                    {
                        if(kh.kh[KCCBufferInfo.SUB_SCRIPT2] != null)
                        {
                            if(String.valueOf(((Consonant)kccgen.chrRecognizer.getCharacter(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode() )).getCoChar() ) == null)
                            {
                                if(vrn != -1 && vowelRules[vrn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
                                    vrn = -1;
                                if(crn != -1 && consonantRules[crn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
                                    crn = -1;
                                if(srn != -1 && subscriptRules[srn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
                                    srn = -1;
                            }
                        }
                        else if (kh.kh[KCCBufferInfo.CONSONANT] == null && String.valueOf(((Consonant)kh.kh[KCCBufferInfo.CONSONANT]).getCoChar())== null)
                         {
                
                            if(vrn != -1 && vowelRules[vrn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
                                vrn = -1;
                            if(crn != -1 && consonantRules[crn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
                                crn = -1;
                            if(srn != -1 && subscriptRules[srn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
                                srn = -1;
                         }
                    
                    }
                    else if (kh.kh[KCCBufferInfo.CONSONANT] == null && String.valueOf(((Consonant)kh.kh[KCCBufferInfo.CONSONANT]).getCoChar()) == null)
                    {
                        if(vrn != -1 && vowelRules[vrn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
                                vrn = -1;
                        if(crn != -1 && consonantRules[crn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
                                crn = -1;
                        if(srn != -1 && subscriptRules[srn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
                                srn = -1;
                    }
                }
                else if (kh.kh[KCCBufferInfo.CONSONANT] == null && String.valueOf(((Consonant)kh.kh[KCCBufferInfo.CONSONANT]).getCoChar()) == null)
                 {
                
                        if(vrn != -1 && vowelRules[vrn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
                            vrn = -1;
                        if(crn != -1 && consonantRules[crn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
                            crn = -1;
                        if(srn != -1 && subscriptRules[srn].mapping[0][RuleConsInfo.CONSONANT] == RuleConsInfo.RIGHT_ALTERNATESOUND)
                            srn = -1;
                 }
            }

            objReallyMatch.setCrn(crn);
            objReallyMatch.setKccgen(kccgen);
            objReallyMatch.setSrn(srn);
            objReallyMatch.setVrn(vrn);

            return objReallyMatch;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * Reads lines until one whose trimmed text equals the fixed author line, and returns true only
     * if such a line exists. The line may appear anywhere in the file, not only first. Blank and
     * other lines are passed over, and reaching the end of the file gives false.
     */
    public boolean checkHeader(String fileName) throws Exception
    {
        String buffer = "";
        BufferedReader reader = null;
        int i = 0;

        try
        {
            // FileReader decodes with the platform default charset, which is enough for the ASCII
            // author line; the rules themselves are read later as UTF-8.
            reader = new BufferedReader(new FileReader(fileName));
            do
            {
                buffer = reader.readLine();
                if(buffer != null)
                {
                    if(!buffer.equals(""))
                    {
                        if(buffer.trim().equals("# Author : PAN Localization Cambodia"))
                            i = 1;
                    }
                }
            } while(buffer != null && i == 0);
            // The loop stops either at the author line or at the end of the file, so a non-null
            // buffer here is the author line, and the checks below confirm it.
            if (buffer != null)
            {
                if(!buffer.equals(""))
                {
                    if(buffer.trim().equals("# Author : PAN Localization Cambodia"))
                        return true;
                    else
                        return false;
                }
                else
                    return false;
            }
            else
                return false;

        }
        catch(Exception ex)
        {
           throw new Exception(ex.getMessage());
        }
    }
}
