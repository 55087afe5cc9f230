/*
 * Public record of a short index, an int bigram token and a short bigram type, each set by the
 * constructor.
 */
package CyleLin.PLCSearchEngine;

public class WordInfo {

	public short Index;
	public int BigramToken;
	public short BigramType;
	
	public WordInfo(short index,int token,short type){
		this.Index=index;
		this.BigramToken=token;
		this.BigramType=type;
	}
}
