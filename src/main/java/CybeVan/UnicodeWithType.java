/*
 * Holds one character code together with the small type number that the normalizer uses to choose
 * a buffer slot and a graph row.
 */
package CybeVan;

public class  UnicodeWithType
{
    private int code;
    private short type;
    public UnicodeWithType(int code, short type)
    {
        this.code=code;
        this.type=type;
    }
    public int getCode()
    {
        return code;
    }
    public void setCode(int value)
    {
        code= value;
    }

    public short getType()
    {
        return type;
    }
    public void setType(byte value)
    {
        type= value;
    }

}
