/*
 * Dictionary entry holding the word text and the ch flag that CH-filtered searches require to be
 * true.
 */
package CyleLin.PLCSearchEngine;

public class Word {
	public String word;
	public boolean ch;
	
	public Word(String wrd,boolean is_ch) {
		this.word = wrd;
		this.ch = is_ch;
	}
	
	public Word(){
		this.word = "";
	}
	
}
