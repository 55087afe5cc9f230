/*
 * Base for subscript characters whose detectTerminator returns null; SouthSubscript and
 * WestSubsctipt override it with slot-filling logic.
 */
package CyleLin.PLCKCCDetector;

/**
* Subscript extends just base class KhmerScript.
 */
public class Subscript extends KhmerScript
{

    @Override
    public Ref_PLCKCCDetector_DetectTerminator detectTerminator(KhmerScript buffer[], int currentState, long index, boolean terminatorGraph[][]) throws Exception
    {
        return (null);
    }

    public Subscript(char code)
    {
        super(code);
    }
}
