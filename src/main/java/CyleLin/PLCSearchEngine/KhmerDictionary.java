package CyleLin.PLCSearchEngine;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 *
 * @File : KhmerDictionary.java
 * @Description : Class to work with dictionary. Prepared class to be used in the specific tools
 */
public class KhmerDictionary
{

    private Hashtable khDictionary; // Actual hashtable variable to be used
    private Word wordList[]; // To use as word list
    // Below are what used for location names etc.
    protected OtherCompound PlaceNames;
    protected OtherCompound OrgNames;
    protected OtherCompound RomanNames;
    // Below is what to be used as the word list with para-error dictionary
    protected PLCDictionary TypingErrorDic;


    /**
    * @Description : Constructor with no input parameter
    */
    public KhmerDictionary() throws Exception
    {
        try
        {
            // The word list is loaded first because TypingErrorDic at the end is built from
            // wordList. Every int[] stored by initialDictionary is a list of positions in
            // wordList, so those positions must be within the count line of wordList.plc and must
            // name words that file actually lists.
            initialWordList(System.getProperty("user.home")+"/PanData/Dictionary/wordList.plc"); // Initial the word list as a global variable to be used for called
            initialDictionary(System.getProperty("user.home")+"/PanData/Dictionary/chAndRoDictionary.plc");  // Initial the dictionary has been created in PLC file automatically
            PlaceNames = new OtherCompound(System.getProperty("user.home")+"/PanData/Dictionary/places.plc");
            OrgNames =  new OtherCompound(System.getProperty("user.home")+"/PanData/Dictionary/organizations.plc");
            RomanNames = new OtherCompound(System.getProperty("user.home")+"/PanData/Dictionary/romanNames.plc");

            TypingErrorDic = new PLCDictionary(this.wordList); // Initial the PLCDictionary with the same list of words

            
        }
        catch(Exception ex)
        {
            // A failure in any of the five files aborts construction. Only the message of the
            // first exception is carried over, and the original exception type and stack trace are
            // lost.
            throw new Exception(ex.getMessage());
        }

    }


    /**
    * @Description : Public Function to get the Array of words from ED variable which is being set with type value parameter
    */
    public String[] getWordsFromEDCH(String key, String word) throws Exception
    {
        try
        {
           // The key is ignored and only word drives the search. This passes true where
           // getWordsFromEDAll passes false for the same call.
           return this.TypingErrorDic.SearchSimilarWords(word,true);
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }


    /**
    * @Description : Public Function to check the existence of word from ED variable which is being set with type value parameter
    */
    public boolean existInEDCH(String key, String word) throws Exception
    {
        try
        {
            // The key is ignored. This passes true where existInEDAll passes false.
            return this.TypingErrorDic.ExistSimilarWord(word,true);
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }


    /**
    * @Description : Public Function to get the Array of words from ED variable which is being set with all type
    */
    public String[] getWordsFromEDAll(String key, String word) throws Exception
    {
        try
        {
            // The key is ignored and false selects the wider search. getWordsFromAllDictsWithED
            // merges this result with the dictionary words.
            return this.TypingErrorDic.SearchSimilarWords(word,false);
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }


    /**
    * @Description : Public Function to check the existence of word from ED variable which is being set with all type
    */
    public boolean existInEDAll(String key, String word) throws Exception
    {
        try
        {
            // The key is ignored. existCEInAllDictsWithED falls back to this when the key is
            // absent.
            return this.TypingErrorDic.ExistSimilarWord(word,false);
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }


    /**
    * @Description : Public Function to get the sublist of compound word beginning with specified CE with the USAGE of ED dictionary
    */
    public String[] getWordsFromChounnatWithED( String key, String word) throws Exception
    {
        String[] ret = null; // Inital variable for return value
        int[] tmp = null; // initial variable for temp word list
        int index = 0;
        Hashtable htmp = new Hashtable();

        try
        {

            // A missing key gives null here, and then only the ED result decides what is returned.
            tmp = (int[])khDictionary.get(key); // Get the actual list of words based on the CE
            
            if(tmp != null)
            {
                // ret is sized for every entry under the key but is filled from slot 0 only with
                // entries whose ch is set. Slots from index onward stay null.
                ret = new String[tmp.length]; // Initial the return variable only when has be found
                for(int i=0; i<=tmp.length-1;i++) // Looping through the list to get each single word
                {
                    Word w = wordList[tmp[i]]; // Get the word
                    if(w.ch) // if the word in this list is the word in Chounnat dictionary
                    {
                        ret[index] = w.word; // Get the word
                        // htmp remembers the words already taken, so the merge below can skip ED
                        // words that duplicate them.
                        htmp.put(w.word,true); // put the word to the HashTable variable for searching through with ED word list
                        index+=1;
                    }
                }
            }
            // The ED search runs even when the key is missing, so its exceptions surface here in
            // every case.
            String[] ed = getWordsFromEDCH(key,word); // Get the word list from ED
            int count = 0;
            // Merge the word with Chounnat and EB
            if(index != 0)
            {
                if (ed != null)
                {
                    int size = 0;
                    // The slots are filled contiguously from 0, so size ends up equal to index.
                    for(int v=0; v<ret.length;v++)
                    {
                        if(ret[v] != null)
                        {
                            size+=1;
                        }
                    }
                    // There is room for every ED word after the index dictionary words. Skipped
                    // duplicates leave the last count slots empty.
                    String[] new_ret = new String[index + ed.length];
                    System.arraycopy(ret,0,new_ret,0,size);

                    ret = new_ret;

                    for(int i=0; i<=ed.length-1;i++) // Merging it together
                    {
                        if(!htmp.containsKey(ed[i]))
                        {
                            // Duplicates shift later ED words left, so the result stays
                            // contiguous. Example: index 2, ed {a,b,c}, b already taken. Then a
                            // goes to slot 2, b is counted (count 1), c goes to slot 3, and slot 4
                            // stays null.
                            ret[index + i - count] = ed[i];
                        }
                        else
                        {
                            count+=1;
                        }
                    }

                    size = 0;
                    for(int v=0; v<ret.length;v++)
                    {
                        if(ret[v] != null)
                        {
                            size+=1;
                        }
                    }
                    
                    // Trim to the filled part. In the example, 2 + 3 - 1 = 4 entries.
                    new_ret = new String[index + ed.length - count];
                    System.arraycopy(ret,0,new_ret,0,size);
                    ret = new_ret;
                }
                else
                {
                    int size = 0;
                    for(int v=0; v<ret.length;v++)
                    {
                        if(ret[v] != null)
                        {
                            size+=1;
                        }
                    }

                    // Without ED results, only the index dictionary words are kept. Example: 5
                    // entries under the key with 2 set gives length 2.
                    String[] new_ret = new String[index];
                    System.arraycopy(ret,0,new_ret,0,size);
                    ret = new_ret;
                }
            }
            else
            {
                // This is reached when the key is absent or none of its entries has ch set. The ED
                // result is returned unchanged, which may be null.
                if(ed == null)
                {
                    return null;
                }
                else
                {
                    return ed;
                }
            }
            return ret; // Returning it back

        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }


    /**
    * @Description : Public Function to get the sublist of compound word beginning with specified CE with the NO USAGE of ED dictionary
    */
    public String[] getWordsFromChounnatWithoutED( String key, String word) throws Exception
    {
        String[] ret; // variable for return value but not intitialize yet
        String[] new_ret; // variable to be used for temporary value
        int[] tmp = null; // initial variable for temp word list
        int index = 0;
        Hashtable htmp = new Hashtable();

        try
        {
            tmp = (int[])khDictionary.get(key); // Get the actual list of words based on the CE
            if(tmp != null)
            {
                ret = new String[tmp.length]; // Initial the return variable only when has be found
            }
            else
            {
                // An absent key gives null. A present key with no ch entries gives an empty array.
                return null;
            }

            for(int i=0; i<=tmp.length-1;i++) // Looping through the list to get each single word
            {
                Word w = wordList[tmp[i]]; // Get the word
                if(w.ch) // if the word in this list is the word in Chounnat dictionary
                {
                    ret[index] = w.word; // Get the word
                    htmp.put(w.word,true); // put the word to the HashTable variable for searching through with ED word list
                    index+=1;
                }
            }
            // Trim to the index filled slots, e.g. 5 entries under the key with 2 set gives 2.
            new_ret = new String[index];
            System.arraycopy(ret,0,new_ret,0,new_ret.length);
            ret = new_ret;
            return ret; // Returning it back

        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }


    /**
    * @Description : Public Function to check the existence of word word in chounnat dictionary
    */
    public boolean existWordInChounnat(String key,String word) throws Exception
    {
        int i=-1;
        try
        {
            // Matching needs both the exact key and an exact String.equals on the word, and only
            // entries with ch set count.
            if(khDictionary.containsKey(key)) // First check if the dictionary contained the key
            {
                int[] wIndexes = (int[])khDictionary.get(key); // Get the array of word id
                if(wIndexes != null) // When the id is found
                {
                    for(i=0; i<=wIndexes.length-1; i++) // Loop through to get each word from the word list
                    {
                        Word w = wordList[wIndexes[i]];
                        if(w.ch) // if the word in this list is the word in Chounnat dictionary
                        {
                            if((w.word).equals(word)) // When the word is found
                            {
                                return true;
                            }
                        }
                    }
                    return false; // Return false to method if the word has not been found with the specified word part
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
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }


    /**
    * @Description : Public Function to check the existence of compound word beginning with specified CE in chounnat dictionary with the USAGE of ED dictionary
    */
    public boolean existCEInChounnatWithED(String key,String word) throws Exception
    {
        int i=-1;
        try
        {
            if(khDictionary.containsKey(key)) // First check if the dictionary contained the key
            {
                int[] wIndexes = (int[])khDictionary.get(key); // Get the array of word id
                if(wIndexes != null) // When the id is found
                {
                    for(i=0; i<=wIndexes.length-1; i++) // Loop through to get each word from the word list
                    {
                        Word w = wordList[wIndexes[i]];
                        if(w.ch) // if the word in this list is the word in Chounnat dictionary
                        {
                            // One entry with ch set under the key is enough. The word itself is
                            // not compared.
                            return true;
                        }
                    }
                }
            }
            // The ED check runs only when the key is missing or has no entry with ch set.
            return existInEDCH(key,word); // Return to cal of method if the word has not been found with the specified word part
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }


    /**
    * @Description : Public Function to check the existence of compound word beginning with specified CE in chounnat dictionary with the NO USAGE of ED dictionary
    */
    public boolean existCEInChounnatWithoutED(String key,String word) throws Exception
    {
        int i=-1;
        try
        {
            if(khDictionary.containsKey(key)) // First check if the dictionary contained the key
            {
                int[] wIndexes = (int[])khDictionary.get(key); // Get the array of word id
                if(wIndexes != null) // When the id is found
                {
                    for(i=0; i<=wIndexes.length-1; i++) // Loop through to get each word from the word list
                    {
                        Word w = wordList[wIndexes[i]];
                        if(w.ch) // if the word in this list is the word in Chounnat dictionary
                        {
                            // As in existCEInChounnatWithED, but there is no ED fallback, so a
                            // missing key means false.
                            return true;
                        }
                    }
                    return false; // Return false to method if the word has not been found with the specified word part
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
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }


    /**
    * @Description : Public Function to get the sublist of compound word beginning with specified CE with the USAGE of ED dictionary
    */
    public String[] getWordsFromAllDictsWithED(String key, String word) throws Exception
    {
        String[] ret = null; // variable for return value but not intitialize yet
        String[] new_ret; // variable to be used for temporary value
        int[] tmp = null; // initial variable for temp word list
        Hashtable htmp = new Hashtable();

        try
        {
            // Here every entry under the key is taken, whatever its ch flag, in the order stored
            // in the file.
            if(khDictionary.containsKey(key))
            {
                tmp = (int[])khDictionary.get(key); // Get the actual list of words based on the CE
                ret = new String[tmp.length]; // Initial the return variable only when has be found
                for(int i=0; i<=tmp.length-1;i++) // Looping through the list to get each single word
                {
                    ret[i] = wordList[tmp[i]].word; // Get the word
                    htmp.put(wordList[tmp[i]].word,true); // put the word to the HashTable variable for searching through with ED word list
                }
            }
            String[] ed = getWordsFromEDAll(key,word); // Get the word list from ED
            int count = 0;

            // Merge the word with Chounnat and EB
            if(tmp == null)
            {
                // When the key is absent, the ED result is returned as is, possibly null. When ed
                // is null and the key exists, the dictionary words alone are returned.
                return ed;
            }
            else
            {
                if(ed != null)
                {
                    // Room for all dictionary words plus all ED words. Duplicates are dropped
                    // below.
                    new_ret = new String[tmp.length + ed.length];
                    System.arraycopy(ret,0,new_ret,0,ret.length);
                    ret = new_ret;

                    for(int i=0; i<=ed.length-1;i++) // Merging it together
                    {
                        if(!htmp.containsKey(ed[i]))
                        {
                            // Example: 3 dictionary words and ed {x,y} with y already present.
                            // Then x lands in slot 3 and the final length is 3 + 2 - 1 = 4.
                            ret[tmp.length + i - count] = ed[i];
                        }
                        else
                        {
                            count+=1;
                        }
                    }
                    new_ret = new String[tmp.length + ed.length - count];
                    System.arraycopy(ret,0,new_ret,0,new_ret.length);
                    ret = new_ret;
                }
            }
            return ret; // Returning it back

        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }


    /**
    * @Description : Public Function to get the sublist of compound word beginning with specified CE with the NO USAGE of ED dictionary
    */
    public String[] getWordsFromAllDictsWithoutED(String key, String word) throws Exception
    {
        String[] ret; // variable for return value but not intitialize yet
        int[] tmp = null; // initial variable for temp word list
        Hashtable htmp = new Hashtable();

        try
        {
            if(khDictionary.containsKey(key))
            {
                tmp = (int[])khDictionary.get(key); // Get the actual list of words based on the CE
            }
            else
            {
                // An absent key gives null, not an empty array.
                return null;
            }
            ret = new String[tmp.length]; // Initial the return variable only when has be found
            for(int i=0; i<=tmp.length-1;i++) // Looping through the list to get each single word
            {
                ret[i] = wordList[tmp[i]].word; // Get the word
                htmp.put(wordList[tmp[i]].word,true); // put the word to the HashTable variable for searching through with ED word list
            }

            return ret; // Returning it back

        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }


    /**
    * @Description : Public Function to check the existence of word from chounnat & ED dictionary including the word which has same beginning CE to the specified one
    */
    public boolean existWordInAllDicts(String key, String word) throws Exception
    {
        int i=-1;
        try
        {
            // Only khDictionary is searched, with the ch flag ignored. The ED list and the name
            // lists are not consulted.
            if(khDictionary.containsKey(key))
            {
                int[] words = (int[])khDictionary.get(key);
                for(i=0; i<=words.length-1; i++) // Loop through to get each word from the word list
                {
                    if((wordList[words[i]].word).equals(word)) // When the word is found
                    {
                        return true;
                    }
                }
                return false; // Return false to method if the word has not been found with the specified word part
            }
            else
            {
                return false;
            }

        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }


    /**
    * @Description : Public Function to check the existence of compound word includes ED in chounnat & ED dictionary beginning with specified CE
    */
    public boolean existCEInAllDictsWithED(String key, String word) throws Exception
    {
        try
        {
            // The key being present is enough, even if its index list is empty. The word is not
            // looked at.
            if(khDictionary.containsKey(key))
            {
                return true;
            }
            // ED is consulted only when the key is absent.
            return existInEDAll(key,word); // Return to cal of method if the word has not been found with the specified word part
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }


    /**
    * @Description : Public Function to check the existence of compound word with No usage of ED in chounnat & ED dictionary beginning with specified CE
    */
    public boolean existCEInAllDictsWithoutED(String key, String word) throws Exception
    {
        try
        {
            if(khDictionary.containsKey(key))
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
            throw new Exception(ex.getMessage());
        }
    }


    /**
    * @Description : Public Function to check the existence of word including others term such as place and organization in chounnat dictionary with beginning as specified CE
    * Return Yes : When the word has been found in others
    * Return NO : When the word has NOT been found in others
    */
    public boolean existWordsInChAndOther(String key, String word) throws Exception
    {
        try
        {
            // Checks stop at the first hit. Only this first check uses key; the place, Roman and
            // organization lists are matched by word alone.
            if(existWordInChounnat(key,word))
            {
                return true;
            }

            if(existPlace(word))
            {
                return true;
            }
            
            if(existRomans(word))
            {
                return true;
            }

            if(existOrganization(word))
            {
                return true;
            }

           return false; // Return false when there is no more word has been found
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    
    /**
    * @Description : Public Function to check the existence of word including others term such as place and organization in chounnat & ED dictionary with beginning as specified CE
    * Return Yes : When the word has been found in others
    * Return NO : When the word has NOT been found in others
    */
    public boolean existWordsInAllDictsAndOther(String key, String word) throws Exception
    {
        try
        {
            // Same order as existWordsInChAndOther, but the first check ignores the ch flag.
            if(existWordInAllDicts(key,word))
            {
                return true;
            }

            if(existPlace(word))
            {
                return true;
            }

            if(existRomans(word))
            {
                return true;
            }
            
            if(existOrganization(word))
            {
                return true;
            }

            return false; // Return false when there is no more word has been found
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }


    /**
    * @Description : Initialize the word list so they can be used globally
    */
    private void initialWordList(String filename) throws Exception
    {
        String buffer = "";
        int i=-1; // To be use to store the temporary index
        try
        {
            // The marker check runs before parsing, so a file without it is rejected before
            // wordList is touched.
            if(!checkHeader(filename))
            {
                throw new Exception("NOT PLC FILE : The file < "+filename+"> might have been changed. Please check again!!!");
            }
            else
            {
                // Words are read as UTF-8. checkHeader reads with the platform default charset,
                // which is enough to find its ASCII marker line.
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filename),"UTF8"));
                buffer = "";

                while((buffer = reader.readLine()) != null)
                {
                    // Empty lines are skipped first because substring(0,1) on "" would throw.
                    if(!buffer.equals("")) // read file by files
                    {
                        if(!((buffer.substring(0,1)).equals("#")))
                        {
                            String[] temp = buffer.split("\t"); // Swap into array with temporary value received from the file input stream
                            // A line with a single field is the count line that allocates
                            // wordList. It must come before any word line, or the assignments
                            // below fail on a null array.
                            if(temp.length>1) // do not need to initial the wordlist size
                            {
                                // Word lines need at least three tab-separated fields: position,
                                // word and flag. A third field of exactly "0" gives false and
                                // anything else gives true.
                                if(temp[2].equals("0")) // if the word has not been used and defined in the normal dictionary
                                {
                                    // The position in field 0 must be below the count. Positions
                                    // the file never lists stay null in wordList.
                                    wordList[Integer.parseInt(temp[0])] = new Word(temp[1],false); // Put to the hashtable able with the specified values
                                }
                                else // When the word is defined in the chounnat dictionary
                                {
                                    wordList[Integer.parseInt(temp[0])] = new Word(temp[1],true);
                                }
                            }
                            else
                            {
                                // A later count line would replace the array and drop every word
                                // read before it.
                                wordList = new Word[Integer.parseInt(temp[0])];
                            }
                        }
                    }
                }
                reader.close();
            }
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }

    }


    /**
    * @Description : Initialize the dictionary from PLC file format
    */
    @SuppressWarnings("unchecked")
    private void initialDictionary(String filename) throws Exception
    {
        // Each call starts from an empty table, so the loaded contents reflect only this file.
        khDictionary = new Hashtable(); // initialized the sized of Hashtable to be receive ther value from the input stream reader
        String buffer = ""; // Temporary variable to be compare
        int i = -1; // Index to access the list and value
        int test = 0;
        
        try
        {
            if(!checkHeader(filename))
            {
                throw new Exception("NOT PLC FILE : The file < "+filename+"> might have been changed. Please check again!!!");
            }
            else
            {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filename),"UTF8"));
                buffer = "";

                while((buffer = reader.readLine()) != null)
                {
                    if(!buffer.equals("")) // read file by files
                    {
                        if(!((buffer.substring(0,1)).equals("#"))) // Skip the header and comment lines
                        {
                            String[] temp = buffer.split("\t"); // Swap into array with temporary value received from the file input stream
                            // Loop to get all the word indexes
                            int[] value = new int[Integer.parseInt((temp[0]).trim())];
                            for(i=0; i<=value.length-1; i++)
                            {
                                value[i] = Integer.parseInt((temp[i+2].trim()));
                            }
                            // Keys are trimmed. A repeated key replaces the earlier line's
                            // positions.
                            khDictionary.put(temp[1].trim(), value); // Put to the hashtable able with the specified values
                        }
                    }
                }
                reader.close();
            }
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }


    }


    /**
    * @Description : Function to check whether the file is a PLC file or not
    */
    private boolean checkHeader(String fileName) throws Exception
    {
        String buffer = "";
        int i = 0;
        try
        {
            // The marker may sit on any line, not only the first. The scan stops on the first line
            // that equals it after trimming.
            BufferedReader reader = new BufferedReader(new FileReader(fileName));
            do
            {
                buffer = reader.readLine();
                if(buffer != null)
                {
                    if(!buffer.equals(""))
                    {
                        if (buffer.trim().equals("# Author : PAN Localization Cambodia"))
                        {
                            i = 1;
                        }
                    }
                }
            } while((buffer != null) && (i==0));
            reader.close();

            // buffer is non-null here only if the loop stopped on the marker. A file without the
            // marker reaches end of file and returns false.
            if (buffer != null)
            {
                if (!buffer.equals(""))
                {
                    if (buffer.trim().equals("# Author : PAN Localization Cambodia"))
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
            else
            {
                return false;
            }
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
    * @Description : Method to return boolean value if the input word is in Location List
    */
    public boolean existPlace(String place) throws Exception
    {
        try
        {
            // Matching is an exact key lookup on the name list. The key parameter of the callers
            // plays no part.
            return (PlaceNames.list.containsKey(place));
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }

    }

    /**
    * @Description : Method to return boolean value if the input word is in organization List
    */
    public boolean existOrganization(String org) throws Exception
    {
        try
        {
            return (OrgNames.list.containsKey(org));
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }

    }
    
    /**
    * @Description : Method to return boolean value if the input word is in Roman List
    */
    public boolean existRomans(String roman) throws Exception
    {
        try
        {
            return (RomanNames.list.containsKey(roman));
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }

    }

}
