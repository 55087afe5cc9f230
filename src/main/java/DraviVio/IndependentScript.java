/*
 * Renders an independent Khmer character. Only in state -1 does it append its own code as one char
 * to the output and advance the index by one. In any other state it returns the buffers, state,
 * output and index unchanged.
 */
package DraviVio;

public class IndependentScript extends KhmerScript
{
  @Override
  public ReferentObject render(KhmerScript[] coreBuffer,
                               KhmerScript[] vowelBuffer,
                               String output, int currentState, long index,
                               boolean[][] terminatorGraph) throws Exception
  {
   ReferentObject referentobj = new ReferentObject();
   referentobj.setCoreBuffer(coreBuffer);
   referentobj.setVowelBuffer(vowelBuffer);
   referentobj.setCurrentState(currentState);
   referentobj.setOutput(output);
    try
    {
      if (currentState == -1)
      {
        // The code is cast to a single char, so it is written as one UTF-16 unit.
        output += String.valueOf( (char)khUnicode);
        referentobj.setOutput(output);
        referentobj.setIndex(index+1);
        return referentobj;
      }

      referentobj.setIndex(index);
      return referentobj;
    }
    catch (Exception ex)
    {
      throw new Exception(ex.getMessage());
    }

  }

  public IndependentScript(int code)
  {
    super(code);
  }

}
