/*
 * Declares a float differential between a source string and a target string.
 */
package CyleLin.PLCSearchEngine;

public interface IKhmrCharComparer {
    float FindDifferential(String source, String target) throws Exception;
}
