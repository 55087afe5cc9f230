/*
 * Wraps a raw ArrayList that starts empty and can be replaced through the setter.
 */
package CyleLin.PLCSearchEngine;

import java.util.ArrayList;

public class InsteadArrayListObject {
	ArrayList wordList = new ArrayList<>();

	public ArrayList getWordList() {
		return wordList;
	}

	public void setWordList(ArrayList wordList) {
		this.wordList = wordList;
	}

	
}
