/*
 * Values arrive through one of two constructors and are read or changed through get/set pairs,
 * while tag and kccArray are public fields.
 */
package CyleLin.ErrorWordDetector;

/**
 * A span of input with start and end positions and a found flag. The getter names differ from the
 * fields: getinitial reads ini and getfinal reads fi.
 */
public class State
{
    private String iniW;
    private String ce;
    /**
     * ini and fi are stored as given; nothing checks that ini is not past fi.
     */
    private int ini;
    private int fi;
    private boolean found;

    public String tag;
    public String[] kccArray;

    /**
     * Leaves tag null; the other constructor does the same work and also sets tag.
     */
    public State(String iniW,String ce,int ini,int fi,boolean found,String[] kccArray) throws Exception
    {
        try
        {
            this.iniW=iniW;
            this.ce=ce;
            this.ini=ini;
            this.fi=fi;
            this.found=found;
            this.kccArray=kccArray;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    public State(String iniW,String ce,int ini,int fi,boolean found,String tag,String[] kccArray) throws Exception
    {
        try
        {
            this.iniW=iniW;
            this.ce=ce;
            this.ini=ini;
            this.fi=fi;
            this.found=found;
            this.tag=tag;
            this.kccArray=kccArray;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    public String getiniWord(){return iniW;}

    public void setiniWord(String Value){iniW=Value;}

    public String getce(){return ce;}

    public void setce(String Value){ce=Value;}

    public int getinitial(){return ini;}

    public void setinitial(int Value){ini=Value;}

    public int getfinal(){return fi;}

    public void setfinal(int Value){fi=Value;}

    public boolean getfound(){return found;}

    public void setfound(boolean Value){found=Value;}
}
