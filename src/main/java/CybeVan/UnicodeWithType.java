package CybeVan;

public class  UnicodeWithType
{
    private int c;
    private short t;
    public UnicodeWithType(int code, short type)
    {
        c=code;
        t=type;
    }
    public int getCode()
    {
        return c;
    }
    public void setCode(int value)
    {
        c= value;
    }

    public short getType()
    {
        return t;
    }
    /**
     * Takes a byte but stores it widened to short, the type getType returns.
     */
    public void setType(byte value)
    {
        t= (short)value;
    }

}
