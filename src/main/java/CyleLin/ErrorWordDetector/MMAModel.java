/*
 * Splits a sentence into a Vector of SegWord tokens. Runs of characters that chrRecognizer treats
 * as Khmer, cut at KHAN, go to getSegmentsWithoutED; its per-part candidate lists are merged
 * pairwise by mergeSegments and reduced to one candidate per merged part by fewest words, then
 * lowest calculateDistanceChAndRoyal cost. Non-Khmer runs are split at spaces, tabs and newlines,
 * which become tokens of their own, and KHAN and LEKTO get special handling. The dictionary in mma
 * goes into every getSegmentsWithoutED call and is replaced by the one it returns, so that state
 * carries across calls.
 */
package CyleLin.ErrorWordDetector;

import CyleLin.PLCSearchEngine.KhmerDictionaryBased;

import java.util.Vector;

public class MMAModel extends ErrorWordDetector
{
	/**
	 * Only compared against KhDictionary.CHOUNNAT_DICTIONARY; on a match, each Khmer word is
	 * checked with existWordInChounnat.
	 */
	public int khDict;
	public KhmerDictionaryBased mma;

	/**
	 * Largest product of neighbouring candidate counts that mergeSegments still merges: 8 and 12
	 * give 96 and merge, while 11 and 10 give 110 and do not. It is static and not final, so a
	 * change affects every instance.
	 */
	protected static int MAX_COMBINATION = 100;

	public MMAModel(int khDict) throws Exception
	{
		try
		{
			this.mma = new KhmerDictionaryBased();
			this.khDict = khDict;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}

	public Vector getBestSegmentation(String sentence,int dict,int SEGMENT_METHOD) throws Exception
	{
		int i=-1;
		int khmerRunDone,otherRunDone;
		int j=-1;
		String phrase="";
		String[] kccArray=new String[1];

		try
		{
			Vector out=new Vector();

			// i moves only inside the inner loops. Each pass takes one Khmer run, at most one
			// KHAN, then one non-Khmer run, and always consumes at least one character, so the
			// loop ends.
			for(i=0;i < sentence.length();)
			{
				khmerRunDone=0;
				// Stops at a non-Khmer character, at KHAN or at the end; KHAN is left at i for the
				// check after segmentation.
				while(khmerRunDone==0)
				{
					if(i < sentence.length())
					{
						if(ceGen.kccGen.chrRecognizer.isKhmerCharacter(sentence.charAt(i)))
						{
							if(sentence.charAt(i)!=KHAN)
							{
								phrase=phrase+sentence.charAt(i);
								i++;
							}
							else
								khmerRunDone=1;
						}
						else
							khmerRunDone=1;
					}
					else
						khmerRunDone=1;
				}
				if(phrase!="")
				{
					Ref_ErrorWordDetecter_GetSegment objGetSegment;
					// Candidates come back one Vector per part, together with the dictionary,
					// which is stored into mma before any later call uses it.
					objGetSegment=getSegmentsWithoutED(phrase,dict,mma.khmerDict);
					mma.khmerDict=objGetSegment.getKhmerDictionary();
					Vector res=MaximumMatchChounnatAndRoyal(objGetSegment.getResult());
                                        /*
                                         * Extract all segmented words from its structured object
                                         */
					if(khDict == KhDictionary.CHOUNNAT_DICTIONARY)
                                        {
						// A word with ce is looked up with it; a word with text but no ce gets one
						// from ceGen.generateCE. Absent words get state false, null or empty words
						// go unchecked, and every word is added.
						for(SegWord wSeg : (Vector<SegWord>)res)
						{
                            if(wSeg.ce != null)
                            {
                                if(!mma.khmerDict.existWordInChounnat(wSeg.ce,wSeg.Word))
                                {
                                  wSeg.state=false;
                                }
                            }
                            else if(wSeg.Word != null && wSeg.Word != "")
                            {
                                if(!mma.khmerDict.existWordInChounnat(ceGen.generateCE(wSeg.Word),wSeg.Word))
                                {
                                    wSeg.state=false;
                                }
                            }
							out.add(wSeg);
						}
                    }
                    else
                    {
						for(SegWord wSeg : (Vector<SegWord>)res)
						{
							out.add(wSeg);
						}
                    }
                }
                //Khan is written to out as a word of its own.
                if(i<sentence.length() && sentence.charAt(i)==KHAN)
				{
                    kccArray[0]=String.valueOf((char)KHAN);
					out.add(new SegWord(String.valueOf((char)KHAN),true,kccArray));
					i++;
				}
                phrase="";
                otherRunDone=0;
                // Whitespace flushes the pending phrase and is emitted alone, and other non-LEKTO
                // characters join phrase. For "ab cd" the tokens are "ab", " ", "cd", with the
                // last flushed after the loop.
                while(otherRunDone==0)
				{
					if(i < sentence.length())
					{
						if(!ceGen.kccGen.chrRecognizer.isKhmerCharacter(sentence.charAt(i)))
						{
							if(sentence.charAt(i)==' ' || sentence.charAt(i)=='\t' || sentence.charAt(i)=='\n')
							{
								if(phrase!="")
								{
									kccArray[0]=phrase;
									out.add(new SegWord(phrase,true,kccArray));
								}
								kccArray[0]=String.valueOf(sentence.charAt(i));
								out.add(new SegWord(String.valueOf(sentence.charAt(i)),true,kccArray));
								phrase="";
							}
							else if(sentence.charAt(i)==LEKTO)
							{
								// After pending text, LEKTO and the text become separate tokens;
								// as the first token LEKTO stands alone. After a non-empty word
								// whose first and last characters are Khmer, LEKTO is appended to
								// that word and it keeps its state. Otherwise it becomes its own
								// token.
								if(phrase!="")
								{
									kccArray[0]=phrase;
									out.add(new SegWord(phrase,true,kccArray));
									kccArray[0]=String.valueOf(sentence.charAt(i));
									out.add(new SegWord(String.valueOf(sentence.charAt(i)),true,kccArray));
									phrase="";
								}
								else if(out.size()==0)
								{
									kccArray[0]=String.valueOf(sentence.charAt(i));
									out.add(new SegWord(String.valueOf(sentence.charAt(i)),true,kccArray));
								}
								else if(((SegWord)out.get(out.size()-1)).Word!=null)
								{
									if(((SegWord)out.get(out.size()-1)).Word !="")
									{
										if(ceGen.kccGen.chrRecognizer.isKhmerCharacter(((SegWord)out.get(out.size()-1)).Word.charAt(0)))
										{
											if(ceGen.kccGen.chrRecognizer.isKhmerCharacter(((SegWord)out.get(out.size()-1)).Word.charAt(((SegWord)out.get(out.size()-1)).Word.length()-1)))
												((SegWord)out.get(out.size()-1)).Word=((SegWord)out.get(out.size()-1)).Word+(char)LEKTO;
											else
											{
												kccArray[0]=String.valueOf(sentence.charAt(i));
												out.add(new SegWord(String.valueOf(sentence.charAt(i)),true,kccArray));
											}
										}
										else
										{
											kccArray[0]=String.valueOf(sentence.charAt(i));
											out.add(new SegWord(String.valueOf(sentence.charAt(i)),true,kccArray));
										}
									}
									else
									{
										kccArray[0]=String.valueOf(sentence.charAt(i));
										out.add(new SegWord(String.valueOf(sentence.charAt(i)),true,kccArray));
									}
								}
								else
								{
									kccArray[0]=String.valueOf(sentence.charAt(i));
									out.add(new SegWord(String.valueOf(sentence.charAt(i)),true,kccArray));
								}
							}
							else
							{
								phrase=phrase+sentence.charAt(i);
							}
							i++;
						}
						else
							otherRunDone=1;
					}
					else
						otherRunDone=1;
				}
				// Flushes text left when the run ends at a Khmer character or at the end.
				if(phrase!="")
				{
					kccArray[0]=phrase;
					out.add(new SegWord(phrase,true,kccArray));
					phrase="";
				}
			}
			return out;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * Ties on word count go to the lower calculateDistanceChAndRoyal cost, then to the later
	 * candidate. Entries split on "+" into word, ce, found flag ("false" means not found), tag and a
	 * "*"-separated KCC list.
	 */
	protected Vector MaximumMatchChounnatAndRoyal(Vector[] segments) throws Exception
	{
		int i=-1,j=-1,k=-1,min,index,dis1,dis2,dis=-1;
		Vector result=new Vector();
		String[] vSegments,vSeg_index,tmp,w;

		try
		{
			// After merging, one choice covers two neighbouring parts whose candidate product is
			// within MAX_COMBINATION.
			segments=mergeSegments(segments);

			for(i=0;i<= segments.length-1;i++)
			{
				// Because min starts at 100, a candidate of more than 100 words never leads; if
				// all candidates are that long, index 0 is kept.
				min=100;
				index=0;
				for(j=0;j<segments[i].size();j++)
				{
					vSegments=(String[])segments[i].get(j);
					if(min>vSegments.length)
					{
						min=vSegments.length;
						index=j;
					}
					else if(min==vSegments.length)
					{
						if(j==0)
							index=j;
						else
						{
							dis1=calculateDistanceChAndRoyal((String[])segments[i].get(j));
							dis2=calculateDistanceChAndRoyal((String[])segments[i].get(index));
							if(dis1<dis2)
							{
								index=j;
							}
							else if(dis1==dis2)
							{
								vSeg_index=(String[])segments[i].get(index);
								if(vSegments.length<=vSeg_index.length)
									index=j;
							}
						}
					}
				}
				tmp=(String[])segments[i].get(index);//tmp is an array of string
				for(j=0;j<=tmp.length-1;j++)
				{
					// Empty entries are skipped. "w+c+false+t+k1*k2" becomes SegWord("w", false,
					// "c", "t", {"k1","k2"}), and any other flag gives true. Fewer than five
					// fields throws.
					if(tmp[j] !="")
					{
						w=tmp[j].split("\\+");
						if(w[2].equals("false"))
							result.add(new SegWord(w[0],false,w[1],w[3],w[4].split("\\*")));
						else
							result.add(new SegWord(w[0],true,w[1],w[3],w[4].split("\\*")));
					}
				}
			}
			return result;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}

	/*
	 * Purpose: Calculate cost for segmentation algorithm for comparative purpose
	 * input: sentence : a sequence of segmented words for a given sentence segment
	 * return: the cost
	 */
	protected int calculateDistanceChAndRoyal(String[] sentence) throws Exception
	{
		int res=-1;
		int i=-1;
		String ce="";
		String[] w1=null;
		String[] w2;

		try
		{
			/*
			 * Purpose: Cost Calculation on |CE_{i-1} - CE_i|
			 */
			res=0;

			// Sums the length gaps of neighbouring first fields plus 10 for each earlier entry
			// flagged "false". Words ab, abcd (false) and a give 2 + 3 + 10 = 15.
			for(i=1;i <= sentence.length-1;i++)
			{
				w1=sentence[i-1].split("\\+");
				w2=sentence[i].split("\\+");
				res=res+Math.abs(w2[0].length()-w1[0].length());
				if(w1[2].equals("false"))
					res=res+10;
			}
			// The last entry's flag is counted here; an empty array throws.
			w1=sentence[sentence.length-1].split("\\+");
			if(w1[2].equals("false"))
				res=res+10;

			return res;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}

	private Vector[] mergeSegments(Vector[] segments) throws Exception
	{
		int i=0;
		int index=0;

		try
		{
			Vector[] result=new Vector[segments.length];  //segments is vector[] that why the result is also vector[]
			// Goes left to right. A pair within MAX_COMBINATION becomes one cross product and both
			// parts are skipped; otherwise the part stays alone and the next part tries its own
			// right neighbour. Merged results are not merged again, so sizes 20, 10, 3 give lists
			// of 20 and 30.
			while(i < segments.length)
			{
				if(i==segments.length-1)
				{
					result[index]=segments[i];
					i++;
				}
				else if(segments[i].size()*segments[i+1].size() > MAX_COMBINATION)
				{
					result[index]=segments[i];
					i++;
				}
				else
				{
					result[index]=mergeTwoSegments(segments[i],segments[i+1]);
					i=i + 2;
				}
				index++;
			}
			// index counts the filled slots, so the unused tail is dropped; empty input gives an
			// empty array.
			Vector[] new_result = new Vector[index];
			System.arraycopy(result,0,new_result,0,index);
			result = new_result;
			return result;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * Cross product in seg1-major order: m and n candidates give m*n entries. Each entry holds the
	 * words of both String[] candidates, seg1 first.
	 */
	private Vector mergeTwoSegments(Vector seg1,Vector seg2) throws Exception
	{
		Vector result=new Vector();
		int i = -1;
		int j=-1;
		int k ;
		String[] tmp;

		try
		{
			for(i=0;i<seg1.size();i++)
			{
				for(j=0;j<seg2.size();j++)
				{
					tmp=new String[((String[])seg1.get(i)).length+((String[])seg2.get(j)).length];
					for(k=0;k<= ((String[])seg1.get(i)).length-1;k++)
						tmp[k]=((String[])seg1.get(i))[k];
					for(k=0;k<=((String[])seg2.get(j)).length-1;k++)
						tmp[k+((String[])seg1.get(i)).length]=((String[])seg2.get(j))[k];
					result.add(tmp);
				}
			}

			return result;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * With a capital F this does not override Object.finalize, so it runs only when called, and
	 * then only calls the parent's Finalize.
	 */
	protected void Finalize() throws Throwable
	{
		super.Finalize();
	}
}
