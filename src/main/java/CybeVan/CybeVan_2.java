/*
 * Normalizes a string by grouping its characters into combinations and writing each combination in
 * one fixed order. Normalize gets typed characters from the engine. DetectCombination walks them,
 * fillBuffer routes each one by type into one of eight buffer slots, and reformCombination emits
 * the slots in slot order. A combination closes when a character's slot is already taken, at the
 * last character, or when isTerminator finds the pair of mapped types not allowed in
 * terminatorGraph. The constructor must run first: it loads terminatorGraph from a data file whose
 * header is checked, builds the engine and fills typeMap, which isTerminator relies on.
 */
package CybeVan;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class CybeVan_2
{
    /**
     * Row is the mapped type of the current character and column is that of the next one. True
     * lets a combination continue across the pair and false ends it. Rows the data file does not
     * reach stay all false.
     */
    private boolean[][] terminatorGraph=new boolean[10][10];
    private Engine eng;
    /**
     * Maps a raw character type (0 to 20) to a terminatorGraph index. Value 10 marks an unknown
     * and has no row or column in the 10 by 10 graph.
     */
    private byte[] typeMap=new byte[21];
    /**
     * Static and shared by all instances, so once it is set to the default path it is not
     * recomputed.
     */
    private static String terminatorFile="";

    /**
     * Order matters: the graph is loaded before the engine is made, and typeMap is filled before
     * any Normalize call can reach isTerminator. Any failure, including a missing file or a bad
     * header, is rethrown as a plain Exception carrying only the message.
     */
    public  CybeVan_2() throws Exception
    {
        //constructor
        try
        {
            if (terminatorFile.equalsIgnoreCase(""))
            {
                terminatorFile=System.getProperty("user.home") + "/PanData/data/terminatorGraph_Sort.dat";
            }
            initialTerminatorGraph(terminatorFile);
            eng=new Engine();
            initializeTypeMapping();
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Concatenates one reformed combination per DetectCombination call, and each call returns the
     * index where the next combination starts. An empty string gives count 0, so the loop takes
     * only the i==count branch once and returns an empty string. Example: two consonants in a row
     * give two combinations, since the second either is cut off by the graph or finds slot 0
     * taken, and so starts again at index 1.
     */
    public String Normalize(String str) throws Exception
    {
        int i;
        Ref_CybeVan_DetectCombination objDetectCombination;
        String normalisedStr="";
        i=0;// Vector index
        UnicodeWithType[] buffer;

        Vector unicodeTypes;
        int count=0;

        try
        {
            // The returned Vector holds UnicodeWithType elements, as the cast in DetectCombination
            // requires.
            unicodeTypes = eng.convertStrToUniWithType(str);
            count = unicodeTypes.size();

            // Runs one step past the last index; the i==count branch only ends the loop, since
            // reformCombination already puts the coeng sign before a trailing subscript.
            while (i<=count)
            {
                if (i!=count)
                {
                    // Each call moves i forward by at least one, because a fresh empty buffer
                    // accepts any first character, so this loop cannot stall.
                    objDetectCombination = DetectCombination(unicodeTypes, i, terminatorGraph);
                    buffer = objDetectCombination.getResult();
                    i = objDetectCombination.getIndex();

                    normalisedStr=normalisedStr+reformCombination(buffer);
                }
                else
                {
                    i++;
                }
            }
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
        unicodeTypes=null;
        return normalisedStr;
    }
    /**
     * Fills a new eight-slot buffer from index and stops in one of three ways. Either the last
     * character has been placed, or a character's slot is taken (that character is not consumed
     * and begins the next combination), or isTerminator rules that the placed character and the
     * one after it may not share a combination. The returned index is the first unconsumed
     * position. Example: from index 0, character 0 is placed and the pair (0,1) is allowed;
     * character 1 is placed and the pair (1,2) is not allowed, so index 2 is returned.
     */
    private Ref_CybeVan_DetectCombination DetectCombination(Vector unicodeTypes, int index, boolean[][] terminatorGraph) throws Exception
    {
        int i;
        int j;
        int count=0;
        UnicodeWithType[] buffer;
        // Slot layout: 0 consonant, 1 and 2 subscripts, 3 consonant shifter, 4 vowel, 5 and 6
        // diacritics, 7 anything else. reformCombination relies on these positions.
        buffer = new UnicodeWithType[8];
        UnicodeWithType currentState;
        Ref_CybeVan_DetectCombination objDetectCombination = new Ref_CybeVan_DetectCombination();

        //initialize value
        i=index;
        j=0;
        boolean detect=true;
        count =unicodeTypes.size();

        try
        {
            //Try to detect one state from the Terminator graph
            while (j==0)
            {
                // detect turns false once the combination is closed; j only ends the outer loop.
                if (i<count && detect)
                {
                    currentState = (UnicodeWithType)unicodeTypes.get(i);
                    // At the last character there is no next character to test, so the pair check
                    // is skipped and the combination closes whether or not the character fit.
                    if (i==count-1)
                    {
                        if (fillBuffer(currentState, buffer))
                        {
                            i=i+1;
                        }
                        detect=false;
                    }
                    else
                    {
                        if (fillBuffer(currentState, buffer))
                        {
                            // The pair check runs only after the current character was placed. A
                            // pair that is not allowed closes the combination, but i still moves
                            // past the placed character.
                            if (isTerminator(terminatorGraph,currentState, (UnicodeWithType)unicodeTypes.get(i+1)))
                            {
                                detect=false;
                            }
                            else
                            {
                                detect=true;
                            }
                            //move vector index to the next slot
                            i=i+1;
                        }
                        else

                        {//after making a normalised combination, the next Unicode is not the continue state

                            // i is not advanced, so the refused character is read again as the
                            // first of the next combination.
                            detect=false;

                        }

                    }
                  }
            else
            {
                j=1;
                //there is no next state in the next index of Vector
            }
        }

        objDetectCombination.setIndex(i);
        objDetectCombination.setResult(buffer);
        return objDetectCombination;
        }
        catch(Exception ex)
        {
            throw new Exception (ex.getMessage());
        }
    }
    /**
     * Builds the output in slot order 0 to 7, whatever order the characters arrived in, which puts
     * every combination into one fixed form. Empty slots add nothing, so a buffer holding only
     * slot 0 gives just that one character.
     */
    private String reformCombination(UnicodeWithType[] buffer) throws Exception
    {
        String normalisedStr="";
        try
        {
            if (buffer[0]!=null)
            {
                normalisedStr=normalisedStr+(char)buffer[0].getCode();
            }
            if (buffer[1]!=null)
            {
                // Character 6098 is written before each subscript slot. A combination with slots
                // 0, 1 and 2 set comes out as consonant, 6098, first subscript, 6098, second
                // subscript.
                normalisedStr=normalisedStr+(char)6098+(char)buffer[1].getCode();
            }
            if (buffer[2]!=null)
            {
                normalisedStr=normalisedStr+(char)6098+(char)buffer[2].getCode();
            }
            if (buffer[3]!=null)
            {
                normalisedStr=normalisedStr+(char)buffer[3].getCode();
            }
            if (buffer[4]!=null)
            {
                normalisedStr=normalisedStr+(char)buffer[4].getCode();
            }
            if (buffer[5]!=null)
            {
                normalisedStr=normalisedStr+(char)buffer[5].getCode();
                // Slot 6 is read only inside the slot 5 test; fillVariousSign fills 5 before 6, so
                // a set slot 6 is never skipped.
                if (buffer[6]!= null)
                {
                    normalisedStr=normalisedStr+(char)buffer[6].getCode();
                }
            }
            if (buffer[7]!=null)
            {
                normalisedStr=normalisedStr+(char)buffer[7].getCode();
            }

            return normalisedStr;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }
    /**
     * Picks the fill method by the raw type and returns whether the character was placed. Each
     * fill method writes into the array it is given and hands back that same array, so the
     * caller's buffer already holds the change; reassigning buffer here only touches the local
     * variable. Types 3, 20 and any other type without a case go to slot 7 through fillOthers.
     */
    private boolean fillBuffer(UnicodeWithType uniType, UnicodeWithType[] buffer) throws Exception
    {
        //initialize return value
        boolean moveOn;
        Ref_CybeVan_fillSouthSubscript objFillSouthSubscript;
        Ref_CybeVan_fillWestSubscript objFillWestSubscript;
        Ref_CybeVan_fillConsonant objFillConsonant;
        Ref_CybeVan_fillConsonantShifter objFillConsonantShifter;
        Ref_CybeVan_fillEastSubscript objFillEastSubscript;
        Ref_CybeVan_fillOthers objFillOthers;
        Ref_CybeVan_fillVariousSign objFillVariousSign;
        Ref_CybeVan_fillVowel objFillVowel;

        try
        {
            // The short type goes through a string to a byte, so a type outside -128 to 127 throws
            // NumberFormatException, which is rethrown with its message.
            switch(Byte.parseByte(uniType.getType()+""))
            {
                case 0: //consonant
                    objFillConsonant = fillConsonant(buffer, uniType);
                    moveOn = objFillConsonant.isFillConsonant();
                    buffer = objFillConsonant.getBuffer();
                    break;

                case 1: //diacritics
                    objFillVariousSign = fillVariousSign(buffer, uniType);
                    moveOn = objFillVariousSign.isFillVariousSign();
                    buffer = objFillVariousSign.getBuffer();
                    break;

                case 2: //vowel's sign
                    objFillVowel = fillVowel(buffer, uniType);
                    moveOn = objFillVowel.isFillVowel();
                    buffer = objFillVowel.getBuffer();
                    break;

                case 4: //consonant shifter
                    objFillConsonantShifter = fillConsonantShifter(buffer, uniType);
                    moveOn = objFillConsonantShifter.isFillConsonantShifter();
                    buffer = objFillConsonantShifter.getBuffer();
                    break;

                case 6: //west subscript
                    objFillWestSubscript = fillWestSubscript(buffer, uniType);
                    moveOn = objFillWestSubscript.isFillWestSubscript();
                    buffer = objFillWestSubscript.getBuffer();
                    break;
                case 7: //east subscript
                    objFillEastSubscript = fillEastSubscript(buffer, uniType);
                    moveOn = objFillEastSubscript.isFillEastSubscript();
                    buffer = objFillEastSubscript.getBuffer();
                    break;
                case 8: //south subscript
                    objFillSouthSubscript = fillSouthSubscript(buffer, uniType);
                    moveOn = objFillSouthSubscript.isFillSouthSubscript();
                    buffer = objFillSouthSubscript.getBuffer();
                    break;

                case 13:// vowel a
                    objFillVowel = fillVowel(buffer, uniType);
                    moveOn = objFillVowel.isFillVowel();
                    buffer = objFillVowel.getBuffer();
                    break;
                case 14://vowel e
                    objFillVowel = fillVowel(buffer, uniType);
                    moveOn = objFillVowel.isFillVowel();
                    buffer = objFillVowel.getBuffer();
                    break;
                case 15://vowel au
                    objFillVowel = fillVowel(buffer, uniType);
                    moveOn = objFillVowel.isFillVowel();
                    buffer = objFillVowel.getBuffer();
                    break;
                default:
                    objFillOthers = fillOthers(buffer, uniType);
                    moveOn = objFillOthers.isFillOthers();
                    buffer = objFillOthers.getBuffer();
            }
            return moveOn;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }
    /**
     * A type below 0 or above 20 throws ArrayIndexOutOfBoundsException, which is rethrown as a
     * plain Exception with its message.
     */
    private short typeMapping(short type) throws Exception
    {
        try
        {
            return typeMap[type];
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    private void initializeTypeMapping() throws Exception
    {
        try
        {
            //initialised values

            typeMap[0]=0;  //Consonant
            // Raw types with no entry here (5, 9 to 12 and 16 to 19) keep the array default 0, so
            // they share the consonant row and column. Types 3 and 20 both map to 10, the unknown
            // value.
            typeMap[4]=1;  //Consonant shifter
            typeMap[7]=7;  //S
            typeMap[8]=8;
            typeMap[6]=6;  //S
            typeMap[14]=3;  // Vowel E
            typeMap[13]=4;  // Vowel A
            typeMap[15]=5;  // Vowel Au
            typeMap[2]=2;  // Vowel Independant
            typeMap[1]=9;  // Diacritics
            typeMap[3]=10; //Vowel Sign Aia
            typeMap[20]=10; //Unknown
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

   /**
    * Returns true when the two characters must not share a combination. Both raw types are mapped
    * first, and 10 is tested before the array lookup because 10 lies outside the 10 by 10 graph.
    * Example: a consonant (type 0, row 0) followed by type 4 (column 1) ends the combination only
    * if terminatorGraph[0][1] is false.
    */
   private boolean isTerminator(boolean[][] terminatorGraph, UnicodeWithType currentState, UnicodeWithType nextChar) throws Exception
   {
       //Transfer type when we use on array terminatorGraph
          try
        {
            short currentType=typeMapping(currentState.getType());
            short nextCharType =typeMapping(nextChar.getType());
            if (currentType==10||nextCharType==10) //Terminator if there is a unknown character
            {
                return true;
            }
            else
            {
                if (terminatorGraph[currentType][nextCharType]==false){
                    return true;
                }
                else
                {
                    return false;
                }
            }
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

   /**
    * Places the character in slot 0 only when that slot is empty, so a second consonant is refused
    * and starts the next combination.
    */
   private Ref_CybeVan_fillConsonant fillConsonant(UnicodeWithType[] buffer, UnicodeWithType unitype) throws Exception
   {
       Ref_CybeVan_fillConsonant objFillConsonant= new Ref_CybeVan_fillConsonant();

       try
       {
           if (buffer[0]==null)
           {
              buffer[0]=unitype;
              objFillConsonant.setBuffer(buffer);
              objFillConsonant.setFillConsonant(true);
              return objFillConsonant;
           }
           else
           {
              objFillConsonant.setBuffer(buffer);
              objFillConsonant.setFillConsonant(false);
              return objFillConsonant;
           }
       }
       catch(Exception ex)
       {
           throw new Exception(ex.getMessage());
       }
   }

   /**
    * Slot 3 holds at most one shifter; the result object carries the same buffer plus the placed
    * flag.
    */
   private Ref_CybeVan_fillConsonantShifter fillConsonantShifter(UnicodeWithType[] buffer, UnicodeWithType unitype) throws Exception
   {
       Ref_CybeVan_fillConsonantShifter objFillConsonantShifter= new Ref_CybeVan_fillConsonantShifter();
       try
       {
           if (buffer[3]==null)
           {
              buffer[3]=unitype;
              objFillConsonantShifter.setBuffer(buffer);
              objFillConsonantShifter.setFillConsonantShifter(true);
              return objFillConsonantShifter;
           }
           else
           {
              objFillConsonantShifter.setBuffer(buffer);
              objFillConsonantShifter.setFillConsonantShifter(false);
              return objFillConsonantShifter;
           }
       }
       catch(Exception ex)
       {
           throw new Exception(ex.getMessage());
       }

   }
    /**
     * Shared by types 2, 13, 14 and 15, so the first vowel of any kind takes slot 4 and the next
     * one is refused.
     */
    private Ref_CybeVan_fillVowel fillVowel(UnicodeWithType[] buffer, UnicodeWithType unitype) throws Exception
    {
       Ref_CybeVan_fillVowel objFillVowel= new Ref_CybeVan_fillVowel();
       try
       {
           if (buffer[4]== null) //No vowel yet
           {
              buffer[4]=unitype;
              objFillVowel.setBuffer(buffer);
              objFillVowel.setFillVowel(true);
              return objFillVowel;
           }
           else //already vowel
           {
              objFillVowel.setBuffer(buffer);
              objFillVowel.setFillVowel(false);
              return objFillVowel;
           }
       }
       catch(Exception ex)
       {
           throw new Exception(ex.getMessage());
       }
    }

    /**
     * Slot 7 takes one character of any type that has no slot of its own, so two such characters
     * never share a combination.
     */
    private Ref_CybeVan_fillOthers fillOthers(UnicodeWithType[] buffer, UnicodeWithType unitype) throws Exception
    {
      Ref_CybeVan_fillOthers objFillOthers= new Ref_CybeVan_fillOthers();
      try
      {
          if (buffer[7]==null) //other is not set yet
          {
              buffer[7]=unitype;
              objFillOthers.setBuffer(buffer);
              objFillOthers.setFillOthers(true);
              return objFillOthers;
          }
          else //other item is already set
          {
              objFillOthers.setBuffer(buffer);
              objFillOthers.setFillOthers(false);
              return objFillOthers;
          }
      }
      catch(Exception ex)
      {
          throw new Exception(ex.getMessage());
      }

    }

    /**
     * Takes up to two diacritics, the first in slot 5 and the second in slot 6, and refuses a
     * third.
     */
    private Ref_CybeVan_fillVariousSign fillVariousSign(UnicodeWithType[] buffer, UnicodeWithType unitype) throws Exception
    {
      Ref_CybeVan_fillVariousSign objFillVariousSign= new Ref_CybeVan_fillVariousSign();
      try
      {
          if(buffer[5]!=null && buffer[6]!=null) //2 diacritics marks have already set
          {
              objFillVariousSign.setBuffer(buffer);
              objFillVariousSign.setFillVariousSign(false);
              return objFillVariousSign;
          }
          else
          {
              if (buffer[5]==null) //1st item 5 is empty
              {
                  buffer[5]=unitype;
              }
              else //1st arr is filled, then filling 2nd
              {
                  buffer[6]=unitype;
              }
          }

          objFillVariousSign.setBuffer(buffer);
          objFillVariousSign.setFillVariousSign(true);
          return objFillVariousSign;
      }
      catch(Exception ex)
      {
           throw new Exception(ex.getMessage());
      }
    }

    /**
     * Unlike the south and west methods, an east subscript takes whichever of slots 1 and 2 is
     * free, slot 1 first, and is refused only when both are set. Example: an east subscript then a
     * west one fill slots 1 and 2. In the other order, west takes 2 and east takes 1, and
     * reformCombination writes both cases the same way.
     */
    private Ref_CybeVan_fillEastSubscript fillEastSubscript(UnicodeWithType[] buffer, UnicodeWithType unitype) throws Exception
    {
     Ref_CybeVan_fillEastSubscript objFillEastSubscript= new Ref_CybeVan_fillEastSubscript();

     try
     {
          if (buffer[1]!=null && buffer[2]!=null)
          {
              objFillEastSubscript.setBuffer(buffer);
              objFillEastSubscript.setFillEastSubscript(false);
              return objFillEastSubscript;
          }
          //if 1st item 1(E sub) is empty, otherwise fill item[2]
          if (buffer[1]==null)
          {
              buffer[1]=unitype;
          }
          else
          {
              buffer[2] = unitype;
          }
          objFillEastSubscript.setBuffer(buffer);
          objFillEastSubscript.setFillEastSubscript(true);
          return objFillEastSubscript;
     }
     catch(Exception ex)
     {
         throw new Exception(ex.getMessage());
     }
    }

    /**
     * A south subscript fits only slot 1, so it is refused after an east subscript has taken slot
     * 1, even when slot 2 is free.
     */
    private Ref_CybeVan_fillSouthSubscript fillSouthSubscript(UnicodeWithType[] buffer, UnicodeWithType unitype) throws Exception
    {
    Ref_CybeVan_fillSouthSubscript objFillSouthSubscript= new Ref_CybeVan_fillSouthSubscript();
     try
     {
         if (buffer[1]==null)
         {
            buffer[1]=unitype;
            objFillSouthSubscript.setBuffer(buffer);
            objFillSouthSubscript.setFillSouthSubscript(true);
            return objFillSouthSubscript;
         }
         else
         {
             objFillSouthSubscript.setBuffer(buffer);
             objFillSouthSubscript.setFillSouthSubscript(false);
             return objFillSouthSubscript;
         }
     }
     catch(Exception ex)
     {
         throw new Exception(ex.getMessage());
     }
    }

    /**
     * A west subscript fits only slot 2, so it is refused after an earlier west subscript or after
     * two east subscripts.
     */
    private Ref_CybeVan_fillWestSubscript fillWestSubscript(UnicodeWithType[] buffer, UnicodeWithType unitype) throws Exception
    {
      Ref_CybeVan_fillWestSubscript objFillWestSubscript= new Ref_CybeVan_fillWestSubscript();
      try
      {
          if (buffer[2]== null)
          {
             buffer[2]=unitype;
             objFillWestSubscript.setBuffer(buffer);
             objFillWestSubscript.setFillWestSubscript(true);
             return objFillWestSubscript;

          }
          else
          {
             objFillWestSubscript.setBuffer(buffer);
             objFillWestSubscript.setFillWestSubscript(false);
             return objFillWestSubscript;
          }
      }
       catch(Exception ex)
       {
          throw new Exception(ex.getMessage());
       }

    }

    /**
     * Reads the file as UTF-8 after the header check; the header itself starts with '#' and is
     * skipped like any comment. Each data line fills the next row from the characters at positions
     * 0, 2, 4 up to 18, so a data line needs at least 19 characters. A '0' sets true and any other
     * character sets false; for example, a line starting 0 1 0 gives true, false, true. A short
     * line or an eleventh data row throws, and the finally block closes the reader.
     */
    private void initialTerminatorGraph(String filename) throws Exception
    {


        String buffer="";
        int i=0;
        int j=0;
        BufferedReader reader=null;
        try
        {

            if (!checkHeader(filename)) //check if this file has changed
            {
                throw new Exception("NOT PLC FILE : The file < " +filename+"> might have been changed. Please check again!!!");
            }

            reader = new BufferedReader(new InputStreamReader(new FileInputStream(filename), "UTF8"));
            buffer="";

            //load data into the terminator graph
            while((buffer = reader.readLine()) != null)
            {
                // Blank and '#' lines are skipped and do not advance the row; both tests run on
                // the trimmed line.
                buffer=buffer.trim();
                if (!buffer.equalsIgnoreCase("") && !buffer.substring(0,1).equalsIgnoreCase("#"))
                {
                    for (j=0;j<=9;j++)
                    {

                        boolean value=false;
                        if(buffer.substring(j*2,j*2+1).equalsIgnoreCase("0"))
                        {
                            value=true;
                        }
                        else
                        {
                            value=false;
                        }

                    terminatorGraph[i][j]=value;
                    }

                i++;

                }

            }
            reader.close();
            reader=null;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
        finally
        {
            if (reader!=null) reader.close(); //also when a line fails to parse
        }
    }
    /**
     * Returns true if any line, after trimming, equals the author line ignoring case, not only the
     * first line. The loop stops at the first match, leaving buffer on that line. Reaching the end
     * leaves buffer null, so the checks after the loop return false.
     */
    public  boolean checkHeader(String fileName) throws Exception
    {
       //Checks the header line of a data file
       String buffer="";
       boolean ExitWhile=false;
            try
            {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF8"));
                while (ExitWhile==false && (buffer=reader.readLine())!=null)
                {
                    if (!buffer.equalsIgnoreCase(null) && buffer.equals("")==false)
                    {
                        if (buffer.trim().equalsIgnoreCase("# Author : PAN Localization Cambodia")==true)
                        {
                            ExitWhile=true;
                        }
                    }
                }
                if (buffer != null)
                {
                   if (!buffer.equalsIgnoreCase(""))
                   {
                        if (buffer.trim().equalsIgnoreCase("# Author : PAN Localization Cambodia")==true)
                        {
                            reader.close();
                            reader=null;
                            return true;
                        }
                        else
                        {
                            reader.close();
                            reader=null;
                            return false;
                        }
                  }
                  else
                  {
                      reader.close();
                      reader=null;
                      return false;
                  }
                }
                else
                  {
                      reader.close();
                      reader=null;
                      return false;
                  }

            }
            catch(Exception ex)
            {
                throw new Exception(ex.getMessage());
            }
    }
}
