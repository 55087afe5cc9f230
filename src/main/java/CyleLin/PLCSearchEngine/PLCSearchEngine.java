/*
 * Abstract base whose constructor creates a KhmerDictionary, rethrowing failures with only their
 * message.
 */
package CyleLin.PLCSearchEngine;

public abstract class PLCSearchEngine {

	public KhmerDictionary khmerDict;

	public PLCSearchEngine() throws Exception
	{
		try 
		{
			khmerDict = new KhmerDictionary();
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}
	
}
