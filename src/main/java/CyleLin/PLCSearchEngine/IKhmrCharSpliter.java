package CyleLin.PLCSearchEngine;

import java.util.ArrayList;

/**
 * This interface is for the class that implemented to split word into array
 * list of object,the object stored the smallest unit in differential percentage
 */
public interface IKhmrCharSpliter {
	/**
	 * Each element becomes one row or column of the distance table, read through String.valueOf.
	 */
	public ArrayList Split(String ErrorWord) throws Exception;
}
