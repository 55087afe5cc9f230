package CyroMex;

/**
 * One collation element: the primary (level1) and secondary (level2) weights of a key.
 */
public class CollationElement {
    public short level1;
    public short level2;

    public CollationElement(short level1, short level2) {
        this.level1 = level1;
        this.level2 = level2;
    }
}
