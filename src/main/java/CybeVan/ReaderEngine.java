/*
 * Loads a table of character codes and their types from a data file and answers type lookups for
 * single codes. The constructor checks the file header, then parses each data line into a code and
 * a type stored in dico. getUnicodeType then serves lookups and gives 20 for codes that are out of
 * range or missing from the table.
 */
package CybeVan;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ReaderEngine {
    /**
     * Filled by Add in the constructor and read with Contains and then getItem.
     */
    protected DictData dico;
    final int asteriskCode = 42;

    public ReaderEngine(String fileName) throws Exception
    {

        /*
        * Use to read Normalization file and store unicode with its type
        * @param fileName
        * <throws> Exception </throws>
        */
        String buffer="";
        dico=new DictData();
        int code=0;
        byte type=0;
        int k=1;
        BufferedReader reader=null;

        try
        {
            if (!checkHeader(fileName)) //check if this file has changed
            {
                throw new Exception("NOT PLC FILE : The file < " +fileName+"> might have been changed. Please check again!!!");
            }
            
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF8"));
            buffer="";
            while((buffer = reader.readLine()) != null)
            {
                buffer=buffer.trim();
                if (!buffer.equals("") && !buffer.substring(0,1).equalsIgnoreCase("#"))
                {
                    code=Integer.parseInt(buffer.substring(0,4).toUpperCase(), 16);
                    int typeAsInt=Integer.parseInt(buffer.substring(5,6).toUpperCase(), 16);
                    // The type is a single hex digit, so it is always 0 to 15 and this byte parse
                    // cannot fail.
                    type=Byte.parseByte(""+typeAsInt);
                    dico.Add(code,type);
                }
                k++;
            }
            reader.close();
            reader=null;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
        finally
        {
            if (reader!=null) reader.close(); //also when a line fails to parse
        }

    }

    public byte getUnicodeType(int code) throws Exception
    {
        //try to look up type
          try
        {
            // Any code below 6016 (0x1780) is type 20 without a lookup, as is any code missing
            // from the table. typeMap sends 20 to row 10, which always ends a combination.
            if(code <6016)
            {
                return (byte)20;
            }
            else
            {
                if (!dico.Contains(code))
                {
                    //if there is a unknown character
                    return (byte)20;
                }
                else
                {
                    return dico.getItem(code);
                }
            }
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Same rule as CybeVan_2.checkHeader: true if any line matches the author line.
     */
    public  boolean checkHeader(String fileName) throws Exception
    {
            String buffer="";
            try
            {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF8"));

                boolean ExitWhile=false;
                while (ExitWhile==false && (buffer=reader.readLine())!=null)
                {
                    if (!buffer.equals(null) && buffer.equalsIgnoreCase("")==false)
                    {
                        if (buffer.trim().equalsIgnoreCase("# Author : PAN Localization Cambodia")==true)
                        {
                            ExitWhile=true;
                        }
                    }
                }
                if (buffer != null)
                {
                    if (!buffer.equalsIgnoreCase(""))
                    {
                        if (buffer.trim().equalsIgnoreCase("# Author : PAN Localization Cambodia")==true)
                        {
                            reader.close();
                            reader=null;
                            return true;
                        }
                        else
                        {
                            reader.close();
                            reader=null;
                            return false;
                        }
                    }
                    else
                    {
                        reader.close();
                        reader=null;
                        return false;
                    }
                }
                else
                {
                    reader.close();
                    reader=null;
                    return false;
                }

            }
            catch(Exception ex)
            {
                throw new Exception(ex.getMessage());
            }
            
    }

}
