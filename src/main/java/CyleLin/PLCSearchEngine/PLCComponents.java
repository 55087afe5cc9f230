/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package CyleLin.PLCSearchEngine;

public class PLCComponents
{
}
