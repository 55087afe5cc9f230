package DraviVio;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * The engine of the element contain in the keymap.
 */
public class Engine
{
    /**
     * The dictionay of the font type.
     */
    protected FontDictionary dico;

    /**
     * The code '*'.
     */
    static int asteriskCode = 0x2a;

    /**
     * The type of independent character.
     */      
    static byte independentType = KhmerScriptSet.INDEPENDENT_SCRIPT;
    
    /**
     * The constructor
     *
     * @param   fileName   The file of font type plc.
     */    
    public Engine(String fileName) throws Exception
    {
        BufferedReader reader = null;
        String buffer = "";
        int index = 0;
        int code = 0;
        byte type = 0;
        
        UnicodeWithType tmpValue;
        
        try
        {
            dico = new FontDictionary();
            
            // The header is checked in a separate read before parsing, and a file without it is
            // rejected.
            if(!checkHeader(fileName))  
                throw new Exception("NOT PLC FILE : The file < " + fileName + "> might have been changed. Please check again!!!");     
            
            reader = new BufferedReader(new FileReader(fileName));
            buffer = "";

            while((buffer = reader.readLine())!=null)
            {
                // Blank lines, spaces or tabs alone among them, and lines starting with '#' are
                // skipped; the '#' test runs on the untrimmed line.
                if(!(buffer.trim().equals("") || buffer.substring(0,1).equals("#")))
                {               
                    buffer = buffer.trim();
                 
                    // Each entry is fixed-width hex: four digits of index, a separator, four
                    // digits of code, a separator, one digit of type. For example "0041 1780 1"
                    // gives index 0x41, code 0x1780, type 1.
                    index = Integer.parseInt(buffer.substring(0,4),16);

                    code = Integer.parseInt(buffer.substring(5,9),16);

                    type = Byte.parseByte(buffer.substring(10,11),16);

                    tmpValue = new UnicodeWithType(code, type);
                            
                    dico.Add(index,tmpValue);
                }
            }
            
            reader.close();
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * This method returns the UnicodeWithType coresponding to ascii value <code>index</code>.
     *
     * @param   index The ascii value.
     */
    public UnicodeWithType getUnicode(int index) throws Exception
    {
        try
        {        
            // Codes below 0x20 pass through unchanged as independent characters; any other index
            // missing from the dictionary maps to a space, 0x20.
            if (index < 0x20)
                return new UnicodeWithType(index, independentType);
            else
            {
                if(dico.Contains(index))
                    return dico.getItem(index);
                 else
                    return new UnicodeWithType(0x20, independentType);
            }
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }


    /**
     * This method check if <code>fileName</code> contains the expected header line.
     *
     * @param   fileName The file to check.
     */
    public boolean checkHeader(String fileName) throws Exception
    {
        BufferedReader reader = null;
        String buffer = "";
        boolean found = false;
        
        
        try
        {
            reader = new BufferedReader(new FileReader(fileName));
            
            // Reads until the header line is found or the file ends; only an exact match after
            // trimming counts.
            do
            {
                buffer = reader.readLine();
                if(!(buffer==null || buffer.equals("")))                        
                    if(buffer.trim().equals("# Author : PAN Localization Cambodia"))
                            found = true;
               
               
            }while((!(buffer==null)) && found != true);
            
            reader.close();
            
            // buffer holds the last line read: the header if the loop stopped on it, otherwise
            // null at end of file.
            if(!(buffer==null || buffer.equals("")))                        
                if(buffer.trim().equals("# Author : PAN Localization Cambodia"))
                    return true;
                else
                    return false;
            else
                return false;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }   
    
}
