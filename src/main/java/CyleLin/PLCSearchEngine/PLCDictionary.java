/*
 * Builds an in-memory word index for fuzzy lookup. LoadWordList groups the given Word objects
 * first by their first character and then by the length the EditDistance splitter reports.
 * LoadMappedKey reads a tab-separated file of alternative keys from the user's home directory.
 * ExistSimilarWord and SearchSimilarWords both trim the query, choose buckets by the first
 * character of each mapped key (or of the query itself), keep only length groups within one of the
 * query's length, and score candidates with FindDifferentialPercent. ExistSimilarWord stops at the
 * first close match, while SearchSimilarWords collects every word tied at the lowest score.
 */
package CyleLin.PLCSearchEngine;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;

public class PLCDictionary{
	
	/**
	 * Maps a first character (as a one-char String) to a Hashtable from a Short length to an
	 * ArrayList of Word; LoadWordList fills it.
	 */
	Hashtable TableDic;
	/**
	 * Home directory taken from user.home; LoadMappedKey appends the relative path of the mapping
	 * file to it.
	 */
	String FilePath;
	/**
	 * Supplies both the splitter used to measure lengths and the scoring function, so it must
	 * exist before LoadWordList runs.
	 */
	EditDistance objEditDistance;
	/**
	 * Maps a word, as written in the mapping file, to an ArrayList of trimmed alternative keys; a
	 * repeated key keeps the list from its last line.
	 */
	Hashtable TableMappedKey;
	
	public PLCDictionary(Word[] WordList) throws Exception{
		super();
		try
		{
			FilePath=System.getProperty("user.home");
			TableDic=new Hashtable();
			TableMappedKey=new Hashtable();
			objEditDistance=new EditDistance();
			// Order matters: objEditDistance and FilePath are set above because LoadWordList needs
			// the splitter and LoadMappedKey needs the path.
			LoadWordList(WordList);
			LoadMappedKey();
		}
		catch(Exception ex)
		{			
			// Only the cause's message is carried into the new exception, prefixed with this
			// object's toString and a label.
			throw new Exception(this.toString()+" -error- Public Sub New(EditDistance)"+"\n"+"-------------------------"+"\n"+ex.getMessage());
		}
	}

	private void LoadMappedKey() throws Exception
	{
		try
		{
			String buffer;
			BufferedReader MyReader = new BufferedReader(new InputStreamReader(new FileInputStream(FilePath+"/PanData/Dictionary/MappedKey.PLC"),"UTF8"));			
			int I=0;
			int start = 0;
			while((buffer = MyReader.readLine()) != null)
			{
				String StrBuffer=buffer.trim();
				if(!StrBuffer.equals(""))
				{
					// For the first non-empty line the '#' test looks at the second character;
					// every later line is tested at its first character.
					if (start == 0) {
						if (!(StrBuffer.substring(1, 2).equals("#"))) {
							ArrayList MappedKeys = new ArrayList();
							String[] Blocks;
							String[] ArrKeys;
							// Splits on tab (char 9): Blocks[0] is the key and Blocks[1] is a
							// comma list, so "A\tB, C" maps A to [B, C]. A line with no tab fails
							// on Blocks[1], and the whole load throws.
							Blocks = StrBuffer.split(Character.toString((char) 9));
							ArrKeys = Blocks[1].split(",");
							for (I = 0; I < ArrKeys.length; I++) {
								MappedKeys.add(ArrKeys[I].trim());
							}
							TableMappedKey.put(Blocks[0].trim(), MappedKeys);
						}
					}
					else
					{
						if (!(StrBuffer.substring(0, 1).equals("#"))) // header of txt file.
						{
							ArrayList MappedKeys = new ArrayList();
							String[] Blocks;
							String[] ArrKeys;
							Blocks = StrBuffer.split(Character.toString((char)9));
							ArrKeys = Blocks[1].split(",");
							for (I = 0; I < ArrKeys.length; I++) {
								MappedKeys.add(ArrKeys[I].trim());
							}
							TableMappedKey.put(Blocks[0].trim(), MappedKeys);
						}
					}
					// Counts only non-empty lines, so blank lines before the first entry do not
					// change which line gets the second-character test.
					start++;
				}
			}
			MyReader.close();	
		}
		catch(Exception ex) {
				throw new Exception(this.toString()+" -error- Private Sub LoadMappedKey()"+"\n"+"-------------------------"+"\n"+ex.getMessage());
		}
		
	}
	
	private void LoadWordList(Word WordList[]) throws Exception
	{
		try
		{
			Hashtable TableKhmrChr=null;
			ArrayList WordLists= null;
			short LenStr;
			String FirstChar;
			for(Word WordBuffer:WordList)
			{
				// Length is the number of pieces the splitter returns, not the char count; it is
				// cast to short and boxed as a Short key in the inner table.
				LenStr=(short) objEditDistance.getKhmrCharSpliter().Split(WordBuffer.word).size();
				// An empty word makes charAt(0) throw, and the catch below rewraps that exception.
				FirstChar=String.valueOf(WordBuffer.word.charAt(0));
				// Reuses or creates the list for this first character and length, so each Word
				// lands in exactly one list; duplicate words are all kept.
				if(TableDic.containsKey(FirstChar))
				{
					TableKhmrChr=(Hashtable) TableDic.get(FirstChar);
					if(TableKhmrChr.containsKey(LenStr))
	                {
	                    WordLists = (ArrayList)TableKhmrChr.get(LenStr);
	                }
					else
	                {
	                    WordLists = new ArrayList();
	                    TableKhmrChr.put(LenStr,WordLists);
	                }
				}
				else
				{
					TableKhmrChr=new Hashtable();
					WordLists=new ArrayList();
					TableKhmrChr.put(LenStr,WordLists);
					TableDic.put(String.valueOf(WordBuffer.word.charAt(0)), TableKhmrChr);
				}
				WordLists.add(WordBuffer);
			}
		}
		catch(Exception ex)
		{
			throw new Exception(this.toString()+" -error- Private Sub LoadWordList()"+"\n"+"-------------------------"+"\n"+ex.getMessage());
		}
	}
	
	public boolean ExistSimilarWord(String Word,boolean CH) throws Exception
	{
		try
		{
			int LenKeyWord=0;
			int LenWordBuffer=-1;
			Word WordBuffer;
			float DP=-1;
			Word=Word.trim();
			if(Word.length()==0)
			{
				return false;
			}
			// The query length is counted with the same splitter as the stored words, so the
			// window below compares like with like.
			LenKeyWord=objEditDistance.getKhmrCharSpliter().Split(Word).size();
			// Exact lookup on the trimmed query; without a mapping, the query's own first
			// character is the only bucket searched.
			ArrayList MappedKeys = (ArrayList)TableMappedKey.get(Word);
			if(MappedKeys==null)
			{
				 MappedKeys=new ArrayList();
				 MappedKeys.add(String.valueOf(Word.charAt(0)));
			}
			for(Object MappedKey:MappedKeys)
			{
				if(TableDic.containsKey(String.valueOf(((String)MappedKey).charAt(0))))
				{
					Hashtable TableKhmrChr = (Hashtable) TableDic.get(String.valueOf(((String)MappedKey).charAt(0)));
					// The keys array is rebuilt and scanned in full on each idic pass.
					for (int idic = 0; idic < TableKhmrChr.size(); idic++ ) {
						Object[] keys=TableKhmrChr.keySet().toArray();
						for(int v=keys.length-1;v>=0;v--){
							// Keys are boxed Shorts, so they are parsed through their text; the
							// later get uses keys[v] itself because an Integer key would not equal
							// a Short.
							LenWordBuffer = Integer.parseInt(String.valueOf(keys[v]));
	                        // Keeps groups whose length differs by at most one: a query of 4
	                        // pieces checks groups 3, 4 and 5.
	                        if (Math.abs(LenKeyWord - LenWordBuffer) < 2) {
	                            ArrayList WordLists = (ArrayList)TableKhmrChr.get(keys[v]);
	                            if (WordLists != null) {
	                                for (int j = 0; j < WordLists.size(); j++) {
	                                    WordBuffer = (Word)WordLists.get(j);
	                                    // With CH set, only words whose ch flag is true are
	                                    // scored; otherwise every word in the group is scored.
	                                    if (CH) {
	                                        if (WordBuffer.ch) {
	                                            // Passes 0.28 to FindDifferentialPercent, and a
	                                            // match needs a result of at most 0.27; the first
	                                            // such word ends the search with true.
	                                            DP = objEditDistance.FindDifferentialPercent(Word, WordBuffer.word,(float) 0.28);
	                                            if (DP <= 0.27) {
	                                                return true;
	                                            }
	                                        }
	                                    }
	                                    else
	                                    {
	                                        DP = objEditDistance.FindDifferentialPercent(Word, WordBuffer.word, (float)0.28);
	                                        if (DP <= 0.27) {
	                                            return true;
	                                        }
	                                    }
	                                }
	                            }
	                        }						
						}
					}
				}
			}
			// Reached when no bucket exists or no candidate scored 0.27 or below.
			return false;
		}
		catch(Exception ex)
		{
			throw new Exception(this.toString()+" -error- Public Function ExistSimilarWord(String,Boolean) Boolean"+"\n"+"-------------------------"+"\n"+ex.getMessage());
		}
	}
	
	public String[] SearchSimilarWords(String word,boolean CH) throws Exception
	{
		try
		{
			// Starts at 1, so only words scoring below 1 replace the result; a word scoring
			// exactly 1 is appended as a tie even when nothing was found yet.
			float MinDifPercent=1;
			Word WordBuffer;
			// Stays null for an empty query or when no word qualifies, so callers must handle
			// null.
			String[] ObjResult = null;
			word=word.trim();
			if(word.length()==0)
			{
				return ObjResult;
			}
			int LenKeyWord=objEditDistance.getKhmrCharSpliter().Split(word).size();
			ArrayList MappedKeys = (ArrayList)TableMappedKey.get(word);
			if(MappedKeys==null)
			{
				 MappedKeys=new ArrayList();
				 MappedKeys.add(String.valueOf(word.charAt(0)));
			}
			for(Object MappedKey:MappedKeys)
			{
				// As in ExistSimilarWord, the first character of the mapped key is the TableDic key.
				if(TableDic.containsKey(String.valueOf(((String)MappedKey).charAt(0))))
				{
					Hashtable TableKhmrChr=(Hashtable) TableDic.get(String.valueOf(((String)MappedKey).charAt(0)));
					int size=TableKhmrChr.size();
					for(int idic=0;idic<TableKhmrChr.size();idic++)
					{
						Object[] keys=TableKhmrChr.keySet().toArray();
						// keys[size-1-idic] walks the key array from last to first, one length
						// group per pass.
						int LenWordBuffer=Integer.parseInt(String.valueOf(keys[size-1-idic]));
						if(Math.abs(LenKeyWord-LenWordBuffer)<2)
						{
							ArrayList WordLists=(ArrayList) TableKhmrChr.get(keys[size-1-idic]);
							for(int j=0;j<WordLists.size();j++)
							{
								 WordBuffer = (Word) WordLists.get(j);
								if (CH) {
	                                if (WordBuffer.ch) {
	                                    // Passes 1 as the third argument, where ExistSimilarWord
	                                    // passes 0.28.
	                                    float DP = objEditDistance.FindDifferentialPercent(word, WordBuffer.word, 1);
	                                    // A lower score restarts the result with this word, and an
	                                    // equal score grows the array by one; scores 0.5, 0.3, 0.3
	                                    // give [second word, third word].
	                                    if (MinDifPercent > DP) {
	                                    	MinDifPercent = DP;
	                                        ObjResult = new String[1];
	                                        ObjResult[0] = WordBuffer.word;
	                                    }
	                                    else if (MinDifPercent == DP) {
	                                        if (ObjResult == null) {
	                                            ObjResult = new String[1];
	                                        }
	                                        else {
	                                            // Copies into an array one slot longer, and the tie
	                                            // then goes into the last slot.
	                                            String[] new_ObjResult = new String[ObjResult.length+1];
	                                            System.arraycopy( ObjResult, 0, new_ObjResult, 0, ObjResult.length );
	                                            ObjResult=new_ObjResult;
	                                            
	                                        }
	                                        ObjResult[ObjResult.length - 1] = WordBuffer.word;
	                                    }

	                                }
	                            }
	                            else
	                            {
	                                float DP = objEditDistance.FindDifferentialPercent(word, WordBuffer.word, 1);
	                                if (MinDifPercent > DP) {
	                                    MinDifPercent = DP;
	                                    ObjResult = new String[1];
	                                    ObjResult[0] = WordBuffer.word;
	                                }
	                                else if (MinDifPercent == DP) {
	                                    if (ObjResult == null) {
	                                        ObjResult = new String[1];
	                                    }
	                                    else
	                                    {
	                                    	String[] new_ObjResult = new String[ObjResult.length+1];
	                                        System.arraycopy( ObjResult, 0, new_ObjResult, 0, ObjResult.length );
	                                        ObjResult=new_ObjResult;
	                                    }
	                                    ObjResult[ObjResult.length - 1] = WordBuffer.word;
	                                }

	                            }
	                        }
	                    }
	                }
	            }
	        }
	    return ObjResult;
	    }
	    catch (Exception ex)
	    {
	        throw new Exception(this.toString() + " -error- Public Function SearchSimilarWords(String , Boolean) String()" + "\n" + "-------------------------" + "\n" + ex.getMessage());
	    }
	}
	
	/**
	 * Replacing the engine does not re-bucket TableDic; stored lengths still come from the
	 * splitter in use at construction.
	 */
	public EditDistance getEditDistanceEngine() 
	{
        return objEditDistance;
    }

    public void setEditDistanceEngine(EditDistance value)
    {
        objEditDistance = value;
    }

    private int byteArrToInt(byte[] pByteArr)
    {
        int retInt = 0;
        for (int i = 0; i < pByteArr.length; i++)
        {
            retInt = (retInt + pByteArr[i]) & 0x00FF;
            retInt = retInt << 8;
        }
        return retInt;
    }
    
}
