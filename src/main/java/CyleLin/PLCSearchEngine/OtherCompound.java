/*
 * Loads a set of words from a UTF-8 text file into a public table, after checkHeader confirms that
 * the file carries the expected author line; otherwise the constructor throws.
 */
package CyleLin.PLCSearchEngine;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

public class OtherCompound {
	
	/**
	 * Keys are the trimmed data lines, each mapped to Boolean true; a repeated line just
	 * overwrites its entry.
	 */
	public Hashtable list = new Hashtable();
	
	public OtherCompound(String filename) throws Exception
	{
		String buffer = "";
		try
		{
			// checkHeader opens the file on its own, so the reading below starts again from the
			// first line.
			if(checkHeader(filename))
			{
				BufferedReader reader  = new BufferedReader(new InputStreamReader(new FileInputStream(filename), "UTF8"));
				buffer = "";
				while((buffer =reader.readLine()) != null)
				{
					// Skip empty lines and comment lines
					if(!buffer.equals("") && !buffer.substring(0, 1).equals("#"))
					{
						list.put(buffer.trim(), true);
					}
				}
				reader.close();
			}
			else
			{
				throw new Exception("NOT PLC FILE : The file < " + filename + "> might have been changed. Please check again!!!");
			}
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}
	

	/**
	 * Reads lines until one matches the author line, ignoring case, once its first char is dropped
	 * and the rest trimmed. It returns true only if that line also matches with exact case, and
	 * false when the file ends first.
	 */
	public boolean checkHeader(String fileName) throws Exception
	{
		
		String buffer = "";
		int i = 0;
		try 
		{	
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF8"));
			do
			{
				buffer = reader.readLine();
				if(buffer != null)
				{
					if(!buffer.equals("") && buffer.substring(1, buffer.length()).trim().equalsIgnoreCase("# Author : PAN Localization Cambodia"))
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
					if(buffer.substring(1, buffer.length()).trim().equals("# Author : PAN Localization Cambodia"))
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
	
	
	
}
