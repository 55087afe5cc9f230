/*
 * Reads a word-count corpus stored under the user's home directory and answers lookups by word and
 * by word pair. The constructor parses index.plc into a table from word to WordInfo, plus three
 * corpus totals. getBigramCount turns both words into indices, maps the first index to a binary
 * file, and binary-searches that file for the second index. The file layout depends on the
 * files-per-folder count read from the index, so construction must succeed before any lookup.
 */
package CyleLin.PLCSearchEngine;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Hashtable;

public class PLCCorpus
/// <summary>
/// A class with plc format
///</summary>
{
    private Hashtable HTIndex;
    
    private int ABType;
    private int ABToken;
    private int AVocabulary;

    private String CurrentPath;
    private int NFilesInFolder;

    /**
     * Stepping back 2 bytes after reading a record's short returns the stream to that record's
     * start, which dichoSearch needs before computing its next offset.
     */
    private static int bytes = -2;

    /**
     * path is appended directly to the home directory, so it must begin with a separator. The
     * index must hold, after any blank or '#'-led lines, a files-per-folder number, then a
     * tab-separated line of three integers, then one tab-separated line per word.
     */
    public PLCCorpus(String path) throws Exception
    /// <summary>
    /// Constructor
    ///</summary>
    {
        String tmp = "";
        try
        {
        	
        	CurrentPath = System.getProperty("user.home") + path;
        	
            // read the index file 
            BufferedReader indexReader = new BufferedReader(new InputStreamReader(new FileInputStream(CurrentPath + "/index.plc"), "UTF8"));

            // Check the header of the index file
            if (this.checkHeader(CurrentPath + "/index.plc") == false)
            {
                throw new Exception("NOT PLC FILE : The file < " + CurrentPath + "/index.plc" + "> might have been changed. Please check again!!!");
            }

            // Read the first comment lines
            int firstDataLineRead = 0;
            // Skips blank and '#'-led lines; if the file ends first, readLine gives null and the
            // equals call throws, which the catch rethrows.
            do
            {
                tmp = indexReader.readLine();
                if (tmp.equals("") == false)
                {
                    if (tmp.substring(0, 1).equals("#") == false)
                    {
                    	firstDataLineRead = 1;
                    }
                    else
                        firstDataLineRead = 0;
                    
                }
                else
                    firstDataLineRead = 0;
                
            } while (firstDataLineRead == 0);

            // The first line: It contanis the number of files in each folder
            NFilesInFolder = new Integer(tmp.trim()).intValue();
                    
            // Read the following comment lines
            int secondDataLineRead = 0;
            do
            {
                tmp = indexReader.readLine();
                if (tmp .equals("") == false)
                {
                    if (tmp.substring(0, 1).equals("#") == false)
                    {
                    	secondDataLineRead = 1;
                    }
                    else
                    	secondDataLineRead = 0;
                    
                }
                else
                	secondDataLineRead = 0;
                
            } while (secondDataLineRead==0);

            // The second line without comments: It contains the AllBigramType, AllBigramToken, and Vocabulary
            String[] myBuffer = tmp.split("\t");
            // The column order is fixed as type total, token total and vocabulary size; a line
            // with fewer than three tab-separated columns throws.
            ABType = Integer.parseInt(myBuffer[0]);
            ABToken = Integer.parseInt(myBuffer[1]);
            AVocabulary = Integer.parseInt(myBuffer[2]);

            HTIndex = new Hashtable();

            // The remaining lines: They contain indexing information for all words
            int endOfFile = 0;
            // Ends at end of file; endOfFile is never set, because the null test comes first in the
            // condition.
            while ((tmp = indexReader.readLine()) != null && endOfFile==0)
            {
                if (tmp != null)
                {
                    if ((tmp .equals("") == false) && (tmp.substring(0, 1).equals("#") == false))
                    {
                        myBuffer = tmp.split("\t");
                        // Each word line is the word followed by a short, an int and a short,
                        // passed to WordInfo in that order; a word listed twice keeps its last
                        // line.
                        HTIndex.put(myBuffer[0], new WordInfo(Short.parseShort(myBuffer[1]), Integer.parseInt(myBuffer[2]),Short.parseShort(myBuffer[3])));
                    }
                }
                else 
                	endOfFile =1;
            }

            indexReader.close();
        }
        catch (Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * Returns 0 for a word missing from the index, so an unknown word looks the same as one with a
     * stored value of 0.
     */
    public short getBigramType(String Wn_1) throws Exception
    /// <summary>
    /// Get the bigram type of word N-1
    ///</summary>
    {
        try
        {
            if (HTIndex.containsKey(Wn_1) == false)
            {
                return 0;
            }
            else
            {
            	WordInfo theWordInfo = (WordInfo)HTIndex.get(Wn_1);
                return theWordInfo.BigramType;	
            }
        }
        catch (Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * Same lookup as getBigramType, returning the int field; unknown words give 0.
     */
    public int getBigramToken(String Wn_1) throws Exception
    /// <summary>
    /// Get the bigram token of word N-1
    ///</summary>
    {
        try
        {
            if (HTIndex.containsKey(Wn_1) == false)
            {
                return 0;
            }else
            {
            	WordInfo theWordInfo = (WordInfo)HTIndex.get(Wn_1);
                return theWordInfo.BigramToken;	
            }
            
        }
        catch (Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * An unknown first word gets index 0, for which getBigramFileName returns "", so the result is
     * 0 without opening any file. An unknown second word is searched for as index 0.
     */
    public int getBigramCount(String Wn_1, String Wn) throws Exception
    /// <summary>
    /// Get the bigram count of (word N, word N-1)
    ///</summary>

    {
        String filename = "";
        try
        {
            short indWn_1;
            short indWn;

            indWn_1 = getIndexWord(Wn_1);

            indWn = getIndexWord(Wn);

            filename = getBigramFileName(indWn_1);

            if (filename.equals(""))
            {
                return 0;
            }
            else
            {
                return this.getBigramCountFromFile(filename, indWn_1, indWn);
            }
        }
        catch (Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Maps a 1-based word index to folder (index-1)/NFilesInFolder and file index-1. For example,
     * with NFilesInFolder 100 and index 250 the path is CurrentPath/2/249.plc. Returns "" for an
     * index of 0 or below, or when the file is absent; an NFilesInFolder of 0 throws.
     */
    private String getBigramFileName(short IndWn_1) throws Exception
    {
    	String filename = "";
        try
        {
            short Int_IndWn_1 = IndWn_1;

            if (Int_IndWn_1 <= 0)
            {
                return filename;
            }
            else
            {
                // Integer division already truncates, so floor changes nothing for the positive
                // values that reach here.
                int foldernum = (int)Math.floor((Int_IndWn_1 -1) / NFilesInFolder);
                if ((new File(CurrentPath + "/" + foldernum + "/" + String.valueOf(Int_IndWn_1-1) + ".plc")).exists())
                {
                	filename = CurrentPath + "/" + foldernum + "/" + String.valueOf(Int_IndWn_1-1) + ".plc";
                    return CurrentPath + "/" + foldernum + "/" + String.valueOf(Int_IndWn_1-1) + ".plc";
                }
                else
                {
                	filename = "";
                    return "";
                }
            }
        }
        catch (Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
        
    }

    private short getIndexWord(String word) throws Exception
    {
        try
        {
            if (HTIndex.containsKey(word) == false)
            {
            	return 0;
            }
            else
            {
            	WordInfo theWordInfo = (WordInfo)HTIndex.get(word);
                return theWordInfo.Index;	
            }
        }
        catch (Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * The file starts with an int record count, followed by that many 6-byte records, each a short
     * word index and an int count. After the count is read, the stream stands at the start of
     * record 1, hence the search over records 1..nEle with currentPos 1. Returns the int paired
     * with indWn, or 0 when it is absent.
     */
    private int getBigramCountFromFile(String filename, short IndWn_1, short indWn) throws Exception
    {
        int nEle = -1;
        int ret = -1;
       
        try
        {
        	DataInputStream binReader = new DataInputStream(new FileInputStream(filename));
            
            nEle = getNumberOfElement(binReader);

            Ref_PLCSearchEngine_ objdichoSearch = this.dichoSearch(binReader, indWn, 1, nEle, 1);
            ret = objdichoSearch.getResult();
            binReader = objdichoSearch.getBinReader();
            binReader.close();
        }
        catch (Exception ex)
        {
            throw new Exception(ex.getMessage());
        }

        return ret;
    }

    /**
     * Linear scan of the same layout: reads each record's short and skips its 4-byte int unless
     * the short matches; returns the matching int, or 0 after nEle records.
     */
    private Ref_PLCSearchEngine_ sequenceSearch(DataInputStream binReader, int nEle, short indWn) throws Exception
    {
        Ref_PLCSearchEngine_ objSequenceSearch = new Ref_PLCSearchEngine_();

        int i = 0;

        try
        {
            for (i =0; i < nEle; i++)
            {
                if (binReader.readShort() == indWn)
                {
                	objSequenceSearch.setBinReader(binReader);
                	objSequenceSearch.setResult(binReader.readInt());
                    return objSequenceSearch;
                }
                else
                    binReader.skipBytes(4);
            }

            objSequenceSearch.setBinReader(binReader);
            objSequenceSearch.setResult(0);
            return objSequenceSearch;
        }
        catch (Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * Returns 6*(mid - currentPos), the bytes from the start of record currentPos to the start of
     * record mid; 6 is the size of one short-plus-int record.
     */
    private int getPosition(int mid, int currentPos) throws Exception
    {
    	return 6*(mid - currentPos);
    }

    /**
     * Binary search on record numbers left..right. It takes the lower half when the short it reads
     * exceeds indWn, so records must be ascending by that short. skip moves the stream back as well
     * as forward, and currentPos is passed down as the record at whose start the stream stands.
     */
    private Ref_PLCSearchEngine_ dichoSearch(DataInputStream binaryReader, short indWn, int left, int right, int currentPos) throws Exception
    {
        Ref_PLCSearchEngine_ objDichoSearch = new Ref_PLCSearchEngine_();
        int mid = 0;
        long pos = 0;
        short Wn;

        try
        {
        	mid = (int)Math.floor((left+right)/2);
        	
        	pos = getPosition(mid,currentPos);
        	    	
        	currentPos = mid;
            // An empty range means the target is absent; 0 is returned without moving the stream.
            if (left > right)
            {
                objDichoSearch.setBinReader(binaryReader);
                objDichoSearch.setResult(0);
                return objDichoSearch;
            }
            else
            {

                // Example with nEle 5 and the target at record 4: the first call takes mid 3 and
                // skips 12 bytes to record 3, reads a smaller short and steps back 2. The next
                // call has left 4, right 5 and currentPos 3, so it takes mid 4 and skips 6 bytes
                // to land on record 4.
                binaryReader.skip(pos);
                Wn = binaryReader.readShort();
               
                if (Wn  ==  indWn)
                {
                    objDichoSearch.setBinReader(binaryReader);
                    objDichoSearch.setResult(binaryReader.readInt());
                    return objDichoSearch;
                }
                else if (Wn > indWn)
                {                        
                    // Returns to the start of record mid, so the offset in the recursive call,
                    // measured from currentPos equal to mid, lands on a record boundary.
                    binaryReader.skip(bytes);
                    objDichoSearch.setBinReader(binaryReader);
                    // Only the recursive call's result is copied; the returned holder keeps this
                    // same reader.
                    objDichoSearch.setResult( this.dichoSearch(binaryReader, indWn, left, mid - 1, currentPos).getResult());
                    return objDichoSearch;
                    
                }
                else
                {
                    binaryReader.skip(bytes);
                    objDichoSearch.setBinReader(binaryReader);
                    objDichoSearch.setResult( this.dichoSearch(binaryReader, indWn, mid + 1, right, currentPos).getResult()); 
                    return objDichoSearch;
                } 
            }
        }
        catch (Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * DataInputStream reads the 4-byte count big-endian.
     */
    private int getNumberOfElement(DataInputStream binReader) throws Exception
    {
        try
        {
            return binReader.readInt();
        }
        catch (Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Scans for a line whose trimmed text exactly equals the author line. Unlike the index reader,
     * it decodes with the platform default charset, and unlike OtherCompound.checkHeader, it keeps
     * the line's first char.
     */
    private boolean checkHeader(String fileName) throws Exception
    {
    	String buffer = "";
		int i = 0;
		try 
		{		
			BufferedReader reader  = new BufferedReader(new FileReader(fileName));
			do
			{
				buffer = reader.readLine();
				if(buffer != null)
				{
					if(!buffer.equals("") && buffer.trim().equals("# Author : PAN Localization Cambodia"))
					{
						i = 1;
					}
				}
				
			}
			while (buffer != null && i == 0);
			
			
			if(buffer != null)
			{
				if(!buffer.equals(""))
				{
					if(buffer.trim().equals("# Author : PAN Localization Cambodia"))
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
     * These totals come from the index's second data line and stay fixed after construction.
     */
    public int getAllBigramType()
    {
        return ABType;
    }

    public int getAllBigramToken()
    {
        return ABToken;
    }

    public int getVocabulary()
    {
        return AVocabulary;
    }
}
