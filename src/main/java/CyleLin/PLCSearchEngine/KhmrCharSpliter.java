/*
 * Breaks Khmer text into a list of units, scanning it one char at a time in Split. The constructor
 * fills a table of Khmer letters once through InitKhmerConsonants, and IsKhmerConsonant checks
 * that table, so the constructor must complete before Split is useful. Consonants become single
 * units, a coeng is joined to the consonant after it, four specific codes are joined to an allowed
 * following sign, and zero-width and certain sign characters are dropped. Every method rethrows
 * failures as a plain Exception whose message names the method and carries the cause's message.
 */
package CyleLin.PLCSearchEngine;

import java.util.ArrayList;
import java.util.Hashtable;

public class KhmrCharSpliter implements IKhmrCharSpliter {
/**
 * Class for spliting a word into characters
 *
 */

	private Hashtable KhmerConsonants;
	
	/**
	 * Builds the consonant table; a failure while filling it is rethrown, so no instance exists
	 * without a filled table.
	 */
	public KhmrCharSpliter() throws Exception 
	{
		try 
		{
			KhmerConsonants = new Hashtable();
			InitKhmerConsonants(this.KhmerConsonants);
		}
		catch(Exception ex)
		{
			throw new Exception(toString() + " -error- " + "Public Sub New()" + "\n" + "-------------------------" + "\n" +ex.getMessage());
		}
	}
	
	public ArrayList Split(String Text) throws Exception
	{
		try
		{
			// Declaration of arraylist, buffer and temporary
			ArrayList Result = new ArrayList(); 
		    // HexChrBfr holds the numeric code of the current char for the branch tests, and
		    // HexTmp holds the code of the looked-ahead char.
		    int HexChrBfr=0;
		    int HexTmp=0;
		    int I=0;
		    char CharBuffer = 0;
		    
			for(I=0; I < Text.length(); I++)
			{
				//Get 1 character into a variable
				CharBuffer = Text.substring(I, I+1).charAt(0);
				HexChrBfr=CharBuffer;
						 				
				// Filter the characters one by one 
				if(IsKhmerConsonant(CharBuffer)==true)
				{
					// A consonant is added alone; a coeng after it is handled on the next pass and
					// attached to the consonant that follows the coeng.
					Result.add( new Character( CharBuffer)  );
				}
				else if(HexChrBfr==6098)
				{
					// If the character is the coeng (្) then go to the next character  
					I+=1;
					if(I<Text.length())
					{
						// Get next character into a variable
						CharBuffer = Text.substring(I, I+1).charAt(0);
						// If next character is consonant then append it to the coeng
						if(IsKhmerConsonant(CharBuffer)==true)
							Result.add( new Character('្') + String.valueOf(CharBuffer));
						// if not, add only the coeng
						else 
						{
							// Stepping back lets the next pass handle the non-consonant char
							// through the normal branches.
							Result.add( new Character('្') );
							I-=1;
						}
					}
				}
				else if(HexChrBfr==6075)
				{
					// Looks ahead: only codes 6086 or 6087 are joined to this vowel into one
					// two-char String; any other char is left for the next pass.
					I+=1;
					if(I<Text.length())
					{
						CharBuffer = Text.substring(I, I+1).charAt(0);
						HexTmp=CharBuffer;
						if(HexTmp==6086 || HexTmp==6087)
						{
							Result.add( new Character('ុ') + String.valueOf(CharBuffer));
						}
						else
						{
							I-=1;
							Result.add(String.valueOf(new Character('ុ')));
						}
					}
					else
					{
						// At end of text, CharBuffer still holds this char because it was not
						// reloaded, so the lone vowel is added as a String.
						Result.add( String.valueOf(CharBuffer));
					}
				}
				else if(HexChrBfr==6070)
				{
					// Same look-ahead pattern as above, but only code 6086 joins this vowel.
					I+=1;
					if(I<Text.length())
					{
						CharBuffer = Text.substring(I, I+1).charAt(0);
						HexTmp=CharBuffer;
						if(HexTmp==6086)
							Result.add( new Character('ា') + String.valueOf(CharBuffer));
						else
						{
							I-=1;
							Result.add( String.valueOf(new Character('ា')));
						}
					}
					else
					{
						Result.add( String.valueOf(new Character(CharBuffer)));
					}
				}
				else if(HexChrBfr==6081)
				{
					// Same look-ahead pattern; only code 6087 joins this vowel.
					I+=1;
					if(I<Text.length())
					{
						CharBuffer = Text.substring(I, I+1).charAt(0);
						HexTmp=CharBuffer;
						if(HexTmp==6087)
							Result.add( new Character('\u17c1') + String.valueOf(CharBuffer));
						else
						{
							I-=1;
							Result.add( String.valueOf(new Character('\u17c1')));
						}
					}
					else
					{
						Result.add( String.valueOf(new Character(CharBuffer)));
					}
				}
				else if(HexChrBfr==6084)
				{
					// Same look-ahead pattern; only code 6087 joins this vowel.
					I+=1;
					if(I<Text.length())
					{
						CharBuffer = Text.substring(I, I+1).charAt(0);
						HexTmp=CharBuffer;
						if(HexTmp==6087)
							Result.add( new Character('ោ') + String.valueOf(CharBuffer));
						else
						{
							I-=1;
							Result.add( String.valueOf(new Character('ោ')));
						}
					}
					else
					{
						Result.add( String.valueOf(new Character(CharBuffer)));
					}
				}
				// All remaining characters are appended without check, except
				// ZeroWidthSpace, ZeroWidthNonJoiner, ZeroWidthJoiner and the signs U+17C8, U+17CC to U+17D1, which are skipped.
				else if (	((HexChrBfr==8203) || (HexChrBfr==8204) || (HexChrBfr==8205) || (HexChrBfr==6088) || (HexChrBfr==6092)||(HexChrBfr==6093) || (HexChrBfr==6094)||(HexChrBfr==6095) ||(HexChrBfr==6096) || (HexChrBfr==6097) )==false )
				{
					// Reached by every char not caught above, including Latin letters, digits and
					// spaces; each is added as a one-char String.
					Result.add( String.valueOf(new Character(CharBuffer)));
				}			
			}// End of For loop
			return Result;
			
		}
		catch(Exception ex)
		{
			throw new Exception(toString() + " -error- " + "Public Function Split(String)ArrayList Implements IKhmrCharSpliter.Split" + "\n" + "-------------------------" + "\n" +ex.getMessage());
		}
	}
	
	/**
	 * Only key presence matters; the values stored in the table are never read.
	 */
	public boolean IsKhmerConsonant(char Character1) throws Exception
	{
		try
		{
			if(this.KhmerConsonants.containsKey(new Character(Character1))==false)
			{
				return false;
			}
			
			return true;

		}
		catch(Exception ex)
		{
			throw new Exception(toString() + " -error- " + "Public Function IsKhmerConsonant(Char) Boolean" + "\n" + "-------------------------" + "\n" +ex.getMessage());
		}
	}
	
	/**
	 * Maps each accepted letter to the Integer 1. The keys run past the consonant letters into the
	 * independent vowel letters ឣ to ឳ, so Split also emits those as single Character units.
	 */
	private void InitKhmerConsonants(Hashtable ALKhmerConsonant) throws Exception
	{
		try
		{
			ALKhmerConsonant.put(new Character('\u1780'), new Integer(1));
			ALKhmerConsonant.put(new Character('ខ'), new Integer(1));
			ALKhmerConsonant.put(new Character('គ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឃ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ង'), new Integer(1));
			ALKhmerConsonant.put(new Character('ច'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឆ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ជ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឈ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ញ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ដ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឋ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឌ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឍ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ណ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ត'), new Integer(1));
			ALKhmerConsonant.put(new Character('ថ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ទ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ធ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ន'), new Integer(1));
			ALKhmerConsonant.put(new Character('ប'), new Integer(1));
			ALKhmerConsonant.put(new Character('ផ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ព'), new Integer(1));
			ALKhmerConsonant.put(new Character('ភ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ម'), new Integer(1));
			ALKhmerConsonant.put(new Character('យ'), new Integer(1));
			ALKhmerConsonant.put(new Character('រ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ល'), new Integer(1));
			ALKhmerConsonant.put(new Character('វ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឝ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឞ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ស'), new Integer(1));
			ALKhmerConsonant.put(new Character('ហ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឡ'), new Integer(1));
			ALKhmerConsonant.put(new Character('អ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឣ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឤ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឥ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឦ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឧ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឨ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឩ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឪ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឫ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឬ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឭ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឮ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឯ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឰ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឱ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឲ'), new Integer(1));
			ALKhmerConsonant.put(new Character('ឳ'), new Integer(1));
		}
		catch(Exception ex)
		{
			throw new Exception(toString() + " -error- " + "Private Sub InitKhmerConsonants(Hashtable)" + "\n" + "-------------------------" + "\n" + ex.getMessage());
		}
	}
	
}
