package CyleLin.PLCSearchEngine;

/**
 *
 * @File : KhmerDictionaryBased.java
 * @Description : This class is to extend other class such as PLCSearchEngine for the purpose of search
 */
public class KhmerDictionaryBased extends PLCSearchEngine
{
    /**
     * @Description : Constructor with no input parameter
     */
    public KhmerDictionaryBased() throws Exception
    {
        // No need to do anything as the data value has been initialize in the PLCSearchEngine
    }


}
