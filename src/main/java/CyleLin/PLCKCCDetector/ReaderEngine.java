/*
 * Loads a tab-separated character file into a Hashtable keyed by character string. The constructor
 * first calls checkHeader to look for a fixed author line. It then reopens the file as UTF-8 and
 * skips its first line, blank lines and lines starting with '#'. Each remaining trimmed line goes
 * to initializeDictionary, which reads the hex type code and flag fields and stores one object
 * built for that character's type. Any failure ends construction with a plain Exception carrying
 * the original message.
 */
package CyleLin.PLCKCCDetector;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Hashtable;

import javax.swing.JOptionPane;

public class ReaderEngine 
{    
    // characters loaded from the plc file
    public Hashtable dico;    

    // load the data from plc file into the dictionary
    public ReaderEngine(String fileName) throws Exception
    {        
        String line = "";        
        dico = new Hashtable();
        BufferedReader br = null;
        try 
        {
            // The header check opens the file separately with the platform default charset. It
            // succeeds if the author line appears on any line, not only the first.
            if(!checkHeader(fileName))
            {
                throw(new Exception("NOT PLC FILE : The file < "+fileName+"> might have been changed. Please check again!!!"));
            }
            // Reopened as UTF-8 so multi-byte characters in field 0 decode correctly. The finally
            // block closes this stream whether or not parsing succeeds.
            br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF8"));            
            line = "";
            // Discards the first line unread, whatever it holds, so parsing starts at the second
            // line.
            br.readLine();
            while((line = br.readLine()) != null)
            {
                // The empty test must come first so substring(0,1) never runs on an empty line.
                // Both tests run before trimming, so '#' counts only in the first column. A line
                // of only spaces reaches initializeDictionary as an empty string, which has no
                // type field and makes the load fail.
                if(line.equals("") || line.substring(0,1).equals("#"))
                {
                    continue;//ignore commented line and empty line
                }
                // trim also strips leading and trailing tabs and a trailing carriage return. A
                // leading empty field would therefore vanish and shift every field position.
                line = line.trim();
                initializeDictionary(line);                
            }
        }
        catch(Exception ex)
        {
            // Rewraps any failure, including the header error above, as a plain Exception that
            // keeps only the message.
            throw(new Exception(ex.getMessage()));
        }
        finally
        {
            if(br != null)
                br.close();
        }
    }
    
    /**
     * Returns true if any line, once trimmed, equals the author header, and false for an empty
     * file or one without it. It reads with the platform default charset, independent of the UTF-8
     * reader used later.
     */
    public boolean checkHeader(String fileName) throws Exception
    {
        String line = "";
        boolean headerExist = false;
        try 
        {
            BufferedReader br = new BufferedReader(new FileReader(fileName));
            // Stops at end of file (line null) or at the first matching line, so afterwards line
            // is either null or the header.
            do
            {
                line = br.readLine();     
                if (line != null && !line.equals("") && line.trim().equals("# Author : PAN Localization Cambodia"))
                {
                    headerExist = true;
                    break;
                }
            } while(line != null && !headerExist);
            br.close();
            
            // At end of file line is null and this returns false; otherwise line holds the matched
            // header and the next branch returns true.
            if(line == null || line.equals(""))
            {
                return false;
            }
            else if(line.trim().equals("# Author : PAN Localization Cambodia"))
            {
                return true;
            }
            else
            {
                return false;
            }            
        }
        catch(Exception ex)
        {
            throw(new Exception(ex.getMessage()));
        }        
    }
    
    // parse one plc line and add its character to the dictionary
    private void initializeDictionary(String line) throws Exception
    {
        // Zero width non-joiner and zero width joiner, U+200C and U+200D. Their entries are keyed
        // by these characters rather than by the line's field 0.
        final char ZWNJ = '\u200c';
        final char ZWJ = '\u200d';
        try
        {
            // Field 0 is the character, field 1 a hex type code and field 2 a flag or number.
            // Seven-field lines also carry a number at field 3, east and north subscript flags at
            // fields 4 and 5, and at field 6 either N or an extra character.
            String characterInfo[] = line.split("\t");            
            boolean Omittable = false;
            boolean eastSubscriptCompatible = false;
            boolean northSubscriptCompatible = false;            
            // The field count decides which flags are read, and any flag text other than the exact
            // string "0" counts as true. Lines with any other field count keep all three flags
            // false.
            if(characterInfo.length == 7)
            {                                
                if(characterInfo[2].equals("0"))
                {
                    Omittable = false;
                }
                else
                {
                    Omittable = true;
                }                               
                if(characterInfo[4].equals("0"))
                {
                    eastSubscriptCompatible = false;
                }
                else
                {
                    eastSubscriptCompatible = true;
                }
                if(characterInfo[5].equals("0"))
                {
                    northSubscriptCompatible = false;
                }
                else
                {
                    northSubscriptCompatible = true;
                }                
            }
            else if(characterInfo.length == 4)
            {                
                if(characterInfo[2].equals("0"))
                {
                    Omittable = false;
                }
                else
                {
                    Omittable = true;
                }               
            }
            else if(characterInfo.length == 3)
            {
                if(characterInfo[2].equals("0"))
                {
                    Omittable = false;
                }
                else
                {
                    Omittable = true;
                }                
            }
            // Maps the hex digits 1 to F onto 1 to 15, so "A" gives 10. Any other code, including
            // lowercase letters, leaves type at 0. A line with a single field throws here when
            // field 1 is read.
            byte type = 0;
            String typeCode = characterInfo[1];
            if (typeCode.equals("1"))
                type = 1;
            else if (typeCode.equals("2"))
                type = 2;
            else if (typeCode.equals("3"))
                type = 3;
            else if (typeCode.equals("4"))
                type = 4;
            else if (typeCode.equals("5"))
                type = 5;
            else if (typeCode.equals("6"))
                type = 6;
            else if (typeCode.equals("7"))
                type = 7;
            else if (typeCode.equals("8"))
                type = 8;
            else if (typeCode.equals("9"))
                type = 9;
            else if (typeCode.equals("A"))
                type = 10;
            else if (typeCode.equals("B"))
                type = 11;
            else if (typeCode.equals("C"))
                type = 12;
            else if (typeCode.equals("D"))
                type = 13;
            else if (typeCode.equals("E"))
                type = 14;
            else if (typeCode.equals("F"))
                type = 15;
            // Consonant entries pass fields 2 and 3 parsed as bytes rather than the Omittable
            // flag, so field 2 must be numeric. They also read field 6, so the line needs all
            // seven fields. Field 6 equal to "N" selects the constructor without an extra
            // character; anything else passes its first character.
            if (type == KhmerTypeset.C_EAST_SUBSCRIPT)
            {
                if (characterInfo[6].equals("N"))
                {
                    dico.put(characterInfo[0],
                             new Consonant(
                                 characterInfo[0].charAt(0),
                                 Byte.parseByte(characterInfo[2]),
                                 Byte.parseByte(characterInfo[3]),
                                 eastSubscriptCompatible,
                                 northSubscriptCompatible,
                                 KhmerTypeset.C_EAST_SUBSCRIPT
                                 )
                            );
                }
                else
                {
                    dico.put(characterInfo[0],
                             new Consonant(
                                 characterInfo[0].charAt(0),
                                 Byte.parseByte(characterInfo[2]),
                                 Byte.parseByte(characterInfo[3]),
                                 eastSubscriptCompatible,
                                 northSubscriptCompatible,
                                 KhmerTypeset.C_EAST_SUBSCRIPT,
                                 characterInfo[6].charAt(0)
                                 )
                            );
                }
            }
            else if (type == KhmerTypeset.C_SOUTH_SUBSCRIPT)
            {
                if (characterInfo[6].equals("N"))
                {
                    dico.put(characterInfo[0],
                             new Consonant(
                                 characterInfo[0].charAt(0),
                                 Byte.parseByte(characterInfo[2]),
                                 Byte.parseByte(characterInfo[3]),
                                 eastSubscriptCompatible,
                                 northSubscriptCompatible,
                                 KhmerTypeset.C_SOUTH_SUBSCRIPT
                                 )
                            );
                }
                else
                {
                    dico.put(characterInfo[0],
                             new Consonant(
                                 characterInfo[0].charAt(0),
                                 Byte.parseByte(characterInfo[2]),
                                 Byte.parseByte(characterInfo[3]),
                                 eastSubscriptCompatible,
                                 northSubscriptCompatible,
                                 KhmerTypeset.C_SOUTH_SUBSCRIPT,
                                 characterInfo[6].charAt(0)
                                 )
                            );
                }
            }
            else if (type == KhmerTypeset.C_WEST_SUBSCRIPT)
            {
                if (characterInfo[6].equals("N"))
                {
                    dico.put(characterInfo[0],
                             new Consonant(
                                 characterInfo[0].charAt(0),
                                 Byte.parseByte(characterInfo[2]),
                                 Byte.parseByte(characterInfo[3]),
                                 eastSubscriptCompatible,
                                 northSubscriptCompatible,
                                 KhmerTypeset.C_WEST_SUBSCRIPT
                                 )
                            );
                }
                else
                {
                    dico.put(characterInfo[0],
                             new Consonant(
                                 characterInfo[0].charAt(0),
                                 Byte.parseByte(characterInfo[2]),
                                 Byte.parseByte(characterInfo[3]),
                                 eastSubscriptCompatible,
                                 northSubscriptCompatible,
                                 KhmerTypeset.C_WEST_SUBSCRIPT,
                                 characterInfo[6].charAt(0)
                                 )
                            );
                }
            }
            else if (type == KhmerTypeset.EAST_VOWEL)
            {
                // Vowel and sign entries take only the first character of field 0 plus the
                // Omittable flag. If field 0 holds more than one character, the key keeps the
                // whole string while the object gets only the first character.
                dico.put(characterInfo[0],
                        new EastVowel(characterInfo[0].charAt(0), Omittable));
            }
            else if (type == KhmerTypeset.NORTH_VOWEL)
            {
                dico.put(characterInfo[0],
                    new NorthVowel(characterInfo[0].charAt(0), Omittable));
            }
            else if (type == KhmerTypeset.SOUTH_VOWEL)
            {
                dico.put(characterInfo[0],
                    new SouthVowel(characterInfo[0].charAt(0), Omittable));
            }
            else if (type == KhmerTypeset.WEST_VOWEL)
            {
                dico.put(characterInfo[0],
                    new WestVowel(characterInfo[0].charAt(0), Omittable));
            }
            else if (type == KhmerTypeset.INDEPENDENT_VOWEL)
            {
                // Field 2 must parse as a byte and field 3 is passed trimmed as text, so the line
                // needs at least four fields.
                dico.put(characterInfo[0],
                        new IndependentVowel(characterInfo[0].charAt(0), Byte.parseByte(characterInfo[2]), characterInfo[3].trim()));
            }
            else if (type == KhmerTypeset.VARIOUS_SIGN)
            {
                dico.put(characterInfo[0],
                        new VariousSign(characterInfo[0].charAt(0), Omittable));
            }
            else if (type == KhmerTypeset.INDENPENDENT_SCRIPT)
            {
                dico.put(characterInfo[0],
                        new IndependentScript(characterInfo[0].charAt(0)));
            }
            else if (type == KhmerTypeset.CONSONANT_SHIFTER)
            {
                dico.put(characterInfo[0],
                        new ConsonantShifter(characterInfo[0].charAt(0)));
            }
            else if (type == KhmerTypeset.ROBAT)
            {
                dico.put(characterInfo[0],
                        new ROBAT(characterInfo[0].charAt(0)));
            }
            else if (type == KhmerTypeset.ZWJ)
            {
                // Field 0 is ignored here. The entry is built from the fixed ZWJ char and keyed by
                // its one-character String, like every other entry.
                dico.put(String.valueOf(ZWJ), new ZWJ(ZWJ));
            }
            else if (type == KhmerTypeset.ZWNJ)
            {
                dico.put(String.valueOf(ZWNJ), new ZWNJ(ZWNJ));
            }
            else if (type == KhmerTypeset.DELIMITER)
            {
                dico.put(characterInfo[0], new Delimiter(characterInfo[0].charAt(0)));
            }
            else
            {
                // Unknown types add nothing and show a modal dialog, which blocks the load until
                // dismissed. Reading then continues with the next line.
                JOptionPane.showMessageDialog(null, "Unknown character has been read");
            }
        }
        catch(IllegalArgumentException ex)
        {
            // A NumberFormatException from Byte.parseByte lands here as an
            // IllegalArgumentException. Like every other failure it is rewrapped as a plain
            // Exception with the same message, which ends the constructor's load.
            throw(new Exception(ex.getMessage()));
        }
        catch(Exception ex)
        {
            throw(new Exception(ex.getMessage()));
        }
    }
}
