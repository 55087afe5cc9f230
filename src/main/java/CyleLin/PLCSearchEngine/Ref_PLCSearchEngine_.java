/*
 * Mutable holder pairing a DataInputStream with an int result that starts at 0; its accessors only
 * read and write these two fields.
 */
package CyleLin.PLCSearchEngine;

import java.io.DataInputStream;

public class Ref_PLCSearchEngine_ {
	private DataInputStream binReader;
	private int result=0;
	public void setBinReader(DataInputStream binReader){
		this.binReader = binReader;
	}
	
	public DataInputStream getBinReader(){
		return this.binReader;
	}
	
	public void setResult(int result){
		this.result = result;
	}
	
	public int getResult(){
		return this.result;
	}
}
