package CyleLin.PLCKCCDetector;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;

/**
 * <p>Title: KCCDector</p>
 *
 * <p>Description: A class for detecting Khmer Character Cluster. </p>
 *
 */

public class KCCDetector {

  /**
   * Indexed [currentState][script type]. A false cell means a script of that type cannot follow
   * the current state, so it ends the cluster.
   */
  private boolean[][] terminatorGraph; //a multi-array for terminator graph table

  public CharacterRecognizer chrRecognizer; //a character recognizer instance

  /**
   * Static, so the path is resolved once and then reused by every later instance.
   */
  private static String terminatorFile = ""; //location of terminator graph file

  /**
   * The default constructor to initial all object instances
   * @throws Exception if an uncaptured exception occurs
   */
  public KCCDetector() throws Exception {
    try {
      //1. Instead a new character recognizer instance
      chrRecognizer = new CharacterRecognizer();

      //2. Initial size of terminator graph table
      terminatorGraph = new boolean[TerminatorGraphInfo.SIZE][TerminatorGraphInfo.SIZE];

      //3. Initial terminator table
      if (terminatorFile.equals("")) //if terminatorFile = ""
        terminatorFile = System.getProperty("user.home") + "/PanData/KCC Data/terminatorGraph.dat";
      // The file is read twice: once by checkHeader and once here.
      initialTerminatorGraph(terminatorFile);

    }
    catch (Exception ex) {
      throw new Exception(ex.getMessage());
    }
  }

  /**
   * Initial a table of terminator graph
   * @param filename String - a file name of terminator graph table
   * @throws Exception if an uncaptured exception occurs
   */
  private void initialTerminatorGraph(String filename) throws Exception {
    BufferedReader reader = null; //allow lines read from a file
    String buffer = ""; //allow string of each line from a file
    boolean value = false; //allow terminator value
    int i = 0; //allow row index
    int j = 0; //allow column index
    try {
      //1. Check data loading is whether a PLC file or not
      if (!checkHeader(filename)) {
        throw new Exception("NOT PLC FILE : The file < " + filename +
                            "> might have been changed. Please check again!!!");
      }

      //2. Read tGrahp.dat
      reader = new BufferedReader(new FileReader(filename));
      buffer = "";
      while ( (buffer = reader.readLine()) != null) {
        // Blank lines and lines whose first character is '#' are skipped. The test runs before
        // trim, so only a '#' in column 0 marks a comment line.
        if (!buffer.equals("") && !buffer.substring(0, 1).equals("#")) {
          buffer = buffer.trim();
          // Each row puts one value every two characters, so column j is read at position 2j. For
          // example, with SIZE 3 the row "0 1 1" gives false, true, true. Any character other than
          // '0' counts as true. A shorter row throws StringIndexOutOfBoundsException. More than
          // SIZE data rows throws ArrayIndexOutOfBoundsException.
          for (j = 0; j <= TerminatorGraphInfo.SIZE - 1; j++) {
            if (buffer.substring(j * 2, j * 2 + 1).equals("0")) {
              value = false;
            }
            else {
              value = true;
            }
            terminatorGraph[i][j] = value;
          }
          i++;
        }
      }
    }
    catch (Exception ex) {
      // Rethrown as a plain Exception carrying only the message, so the original exception type is
      // not kept.
      throw new Exception(ex.getMessage());
    }
    finally {
      if (reader != null)
        reader.close();
    }
  }

  /**
   * Convert a string into Vector of KCC buffer array
   * @param str String - Khmer string for converting
   * @return Vector - Vector of KCC buffer array
   * @throws Exception if an uncpatured exception occurs
   */
  public Vector convertToKCCBufferArrays(String str) throws Exception {
    // Each element of the returned Vector is one 11-slot KhmerScript[] laid out by KCCBufferInfo,
    // with one array per detected cluster.
    int index = 0; //allow position of character to be detected
    Vector khScripts; //allow Vector to contain khmer script
    int count = 0; //allow size of reshKhScripts
    Vector kccArray = new Vector(); //allow a KCC Array
    Ref_PLCKCCDetector_FillBuffer objFillBuffer;
    KhmerScript[] buffer; //allow buffer content
    try {
      //1. Convert string into Vector of Khmer script
      khScripts = chrRecognizer.convertStrToKhmerscripts(str);
      //2. Get size of Vector of Khmer script
      count = khScripts.size();
      //3. Detect Khmer character clusters
      while (index < count) {
        //check buffer content(allow not include end of vector character)
        buffer = new KhmerScript[KCCBufferInfo.SIZE]; //generate buffer size ( = 11)
        if (index != count) { //allow not including end of vector character
          Ref_PLCKCCDetector_DetectKCC objDetectKCC = detectKCC(khScripts, index, terminatorGraph); //detect KCC
          //get details from reference KCC object
          buffer = objDetectKCC.getBuffer();
          // The loop advances only through the index returned by detectKCC. Each script consumes
          // itself at state -1, so every call moves forward at least one character.
          index = objDetectKCC.getIndex();
          kccArray.add(buffer);
        }
        else { //including end of vector character
          objFillBuffer = fillBuffer( (KhmerScript) khScripts.get(index), buffer); //add character into buffer
          //get details from reference FillBuffer object
          buffer = objFillBuffer.getBuffer();
          kccArray.add(buffer);
          index++;
        }
      }
    }
    catch (Exception ex) {
      throw new Exception(ex.getMessage());
    }
    khScripts = null;
    return kccArray;
  }

  /**
   * Conver a string into Vector of KCC array
   * @param str String - Khmer string for converting
   * @return Vector of KCC array
   * @throws Exception if an uncaptured exception occurs
   */
  public Vector convertToKCCArrays(String str) throws Exception {
    int index = 0; //allow position of character to be detected
    Vector khScripts; //allow Vector to contain khmer script
    int count = 0; //allow size of reshKhScripts
    Ref_PLCKCCDetector_ReformKCCArray objReformKCCArray;
    Vector kccArray = new Vector(); //allow KCC array
    KhmerScript[] buffer; //allow buffer content
    try {
      //1. Convert string into Vector of Khmer script
      khScripts = chrRecognizer.convertStrToKhmerscripts(str);
      //2. Get size of Vector of Khmer script
      count = khScripts.size();
      //3. Detect Khmer character clusters
      while (index < count) {
        //check buffer content(allow not include end of vector character)
        buffer = new KhmerScript[KCCBufferInfo.SIZE]; //generated buffer size ( = 11)
        if (index != count) { //allow including end of vector character
          Ref_PLCKCCDetector_DetectKCC objDetectKCC = detectKCC(khScripts, index, terminatorGraph); //detect KCC
          buffer = objDetectKCC.getBuffer();
          index = objDetectKCC.getIndex();
          // reformKCCArray appends to the same Vector it is given and returns it.
          objReformKCCArray = reformKCCArray(kccArray, buffer);
          kccArray = objReformKCCArray.getKccArray();
          buffer = objReformKCCArray.getBuffer();
        }
        else { //inluding end of vector character
          Ref_PLCKCCDetector_FillBuffer objFillBuffer = fillBuffer( (KhmerScript) khScripts.get(index), buffer);
          buffer = objFillBuffer.getBuffer();
          objReformKCCArray = reformKCCArray(kccArray, buffer);
          kccArray = objReformKCCArray.getKccArray();
          buffer = objReformKCCArray.getBuffer();
          index++;
        }
      }
    }
    catch (Exception ex) {
      throw new Exception(ex.getMessage());
    }
    khScripts = null;
    return kccArray;
  }

  /**
   * Normalize an invalid Khmer string into valid Khmer string
   * @param str String - A syllable of Khmer string
   * @return String - The normalized Khmer string
   * @throws Exception if an uncaptured exception occurs
   */
  public String normalize(String str) throws Exception {
    // Each cluster is rebuilt by reformKCC and concatenated. If the input yields no scripts, the
    // result is "".
    String ret = "";
    try {
      //1. Convert Khmer string to KCC buffer array
      Vector kh = convertToKCCBufferArrays(str);
      //2. Reformat KCC buffer array
      int i = -1;
      for (i = 0; i < kh.size(); i++) {
        ret += reformKCC( (KhmerScript[]) kh.get(i));
      }
    }
    catch (Exception ex) {
      throw new Exception(ex.getMessage());
    }
    return ret;
  }

  /**
   * Fill up buffer content in the buffer for KCC generation
   * @param buffer KhmerScript[] - KCC buffer containing buffer values
   * @return String - the string of KCC buffer content
   * @throws Exception if an uncaptured exception occurs
   */
  public String reformKCC(KhmerScript[] buffer) throws Exception {
    // Output order is fixed by the steps below, not by slot index. Consonant or independent vowel
    // comes first, and ROBAT is placed before the subscripts. reformKCCArray must keep this same
    // order.
    String normalisedStr = "";
    try {
      //1. Consonant
      if (buffer[KCCBufferInfo.CONSONANT] != null) {
        normalisedStr += buffer[KCCBufferInfo.CONSONANT].getCode();
      }
      //2. ROBAT
      if (buffer[KCCBufferInfo.ROBAT] != null) {
          normalisedStr += buffer[KCCBufferInfo.ROBAT].getCode();
      }
      //3. Sub_script_1
      if (buffer[KCCBufferInfo.SUB_SCRIPT1] != null) {
        // Subscript slots store the code without COEUNG, so it is put back before each subscript.
        // String.valueOf keeps the char + char from being added as numbers before it is appended.
        normalisedStr += String.valueOf (KhmerCharacterSet.COEUNG) +
            buffer[KCCBufferInfo.SUB_SCRIPT1].getCode();
      }
      //4. Sub_script_2
      if (buffer[KCCBufferInfo.SUB_SCRIPT2] != null) {
        normalisedStr += String.valueOf(KhmerCharacterSet.COEUNG) +
            buffer[KCCBufferInfo.SUB_SCRIPT2].getCode();
      }
      //5. Consonant Shifter
      if (buffer[KCCBufferInfo.CONSONANT_SHIFTER] != null) {
        normalisedStr += buffer[KCCBufferInfo.CONSONANT_SHIFTER].getCode();
      }
      //6. ZWJ (Zero Width Joiner)

      if (buffer[KCCBufferInfo.ZWJ] != null) {
        normalisedStr += buffer[KCCBufferInfo.ZWJ].getCode();
      }
      //7. Vowel
      if (buffer[KCCBufferInfo.VOWEL] != null) {
        normalisedStr += buffer[KCCBufferInfo.VOWEL].getCode();
      }
      //8. Various_Sign_1 & Various_Sign_2
      if (buffer[KCCBufferInfo.VARIOUS_SIGN_1] != null) {
        normalisedStr += buffer[KCCBufferInfo.VARIOUS_SIGN_1].getCode();
        // VARIOUS_SIGN_2 is emitted only when VARIOUS_SIGN_1 is present.
        if (buffer[KCCBufferInfo.VARIOUS_SIGN_2] != null) {
          normalisedStr += buffer[KCCBufferInfo.VARIOUS_SIGN_2].getCode();
        }
      }
      //9. Other_Subscript (rA,rU,lU,lY,YOR,&POUN_2)
      if (buffer[KCCBufferInfo.OTHER_SUBSCRIPT] != null) {
        // OTHER_SUBSCRIPT is placed after vowel and signs, not with the other subscripts.
        normalisedStr += String.valueOf(KhmerCharacterSet.COEUNG) +
            buffer[KCCBufferInfo.OTHER_SUBSCRIPT].getCode();
      }
      //10. Independent script & delimiter
      if (buffer[KCCBufferInfo.OTHERS] != null) {
        normalisedStr += buffer[KCCBufferInfo.OTHERS].getCode();
      }
    }
    catch (Exception ex) {
      throw new Exception(ex.getMessage());
    }
    return normalisedStr;
  }

  /**
   * Reformat KCC array for each KCC generation
   * @param kccArray Vector - a KCC array containing KCCs generated from KCC buffer
   * @param buffer KhmerScript[] - a content of buffer with containing character has been detected
   * @return Ref_PLCKCCDetector_ReformKCCArray - a reformatted KCC array
   * @throws Exception if an uncaptured error occurs
   */
  public Ref_PLCKCCDetector_ReformKCCArray reformKCCArray(Vector kccArray,
      KhmerScript[] buffer) throws Exception {
    // Same order as reformKCC, but COEUNG is not inserted here because only stored scripts are
    // appended.
    Ref_PLCKCCDetector_ReformKCCArray objReformKCCArray = new Ref_PLCKCCDetector_ReformKCCArray();
    try {
      //1. Consonant
      if (buffer[KCCBufferInfo.CONSONANT] != null) {
        kccArray.add(buffer[KCCBufferInfo.CONSONANT]);
      }
      //2. ROBAT
      if (buffer[KCCBufferInfo.ROBAT] != null) {
          kccArray.add(buffer[KCCBufferInfo.ROBAT]);
        }
      //3. Sub_script_1
      if (buffer[KCCBufferInfo.SUB_SCRIPT1] != null) {
        kccArray.add(buffer[KCCBufferInfo.SUB_SCRIPT1]);
      }
      //4. Sub_script_2
      if (buffer[KCCBufferInfo.SUB_SCRIPT2] != null) {
        kccArray.add(buffer[KCCBufferInfo.SUB_SCRIPT2]);
      }
      //5. Consonant Shifter
      if (buffer[KCCBufferInfo.CONSONANT_SHIFTER] != null) {
        kccArray.add(buffer[KCCBufferInfo.CONSONANT_SHIFTER]);
      }
      //6. ZWJ (Zero Width Joiner)
      if (buffer[KCCBufferInfo.ZWJ] != null) {
        kccArray.add(buffer[KCCBufferInfo.ZWJ]);
      }
      //7. Vowel
      if (buffer[KCCBufferInfo.VOWEL] != null) {
        kccArray.add(buffer[KCCBufferInfo.VOWEL]);
      }
      //8. Various_Sign_1 & Various_Sign_2
      if (buffer[KCCBufferInfo.VARIOUS_SIGN_1] != null) {
        kccArray.add(buffer[KCCBufferInfo.VARIOUS_SIGN_1]);
        if (buffer[KCCBufferInfo.VARIOUS_SIGN_2] != null) {
          kccArray.add(buffer[KCCBufferInfo.VARIOUS_SIGN_2]);
        }
      }
      //9. Other_Subscript (rA,rU,lU,lY,YOR,&POUN_2)
      if (buffer[KCCBufferInfo.OTHER_SUBSCRIPT] != null) {
        kccArray.add(buffer[KCCBufferInfo.OTHER_SUBSCRIPT]);
      }
      //10. Independent script & delimiter
      if (buffer[KCCBufferInfo.OTHERS] != null) {
        kccArray.add(buffer[KCCBufferInfo.OTHERS]);
      }
      objReformKCCArray.setBuffer(buffer);
      objReformKCCArray.setKccArray(kccArray);
    }
    catch (Exception ex) {
      throw new Exception(ex.getMessage());
    }
    return objReformKCCArray;
  }

  /**
   * Detect a KCC from a Vector of Khmer script.
   * @param khScripts Vector - a Vector of Khmer script containing Khmer string
   * @param index int - index to be detected
   * @param terminatorGraph boolean[][] - a view of terminator graph
   * @return Ref_PLCKCCDetector_DetectKCC - a reference object with its buffer content and next index for next detection
   * @throws Exception if an uncaptured exception occurs
   */
  private Ref_PLCKCCDetector_DetectKCC detectKCC(Vector khScripts, int index,
                                            boolean[][] terminatorGraph) throws
      Exception {
    // This is a state machine starting at state -1. Each script's detectTerminator either consumes
    // itself, returning index + 1, or refuses, returning the same index.
    Ref_PLCKCCDetector_DetectKCC objDetectKCC = new Ref_PLCKCCDetector_DetectKCC(); //reference object of Detect_KCC
    Ref_PLCKCCDetector_DetectTerminator objDetectTerminator; //reference object of Detect_Terminator

    try {
      boolean terminate = false; //allow terminate point
      KhmerScript[] buffer = new KhmerScript[KCCBufferInfo.SIZE]; //KCC buffer
      int currentState = -1; //allow current state
      int count = khScripts.size(); //allow total characters contain in Vector of Khmer script
      boolean done = false; //allow loop of checking
      while (!done) { //done != true
        if (index < count && index >= 0) { //while index is within range
          if (!terminate) { //allow not to terminate
            //detecting terminator from a given index
            objDetectTerminator = ( (KhmerScript) khScripts.get(index)).
                detectTerminator(buffer, currentState, index, terminatorGraph);
            //get returned variables
            long ret = objDetectTerminator.getIndex(); //get index to be go
            currentState = objDetectTerminator.getCurrentState(); //get current state
            buffer = objDetectTerminator.getKhmerScript(); //get KCC buffer
            //check returned index and given index
            if (ret != index) {//allow returned index not equal to given index
              // The cast is to int because the index always comes from an int index plus one.
              index = (int) ret; //setting index
            }
            else { //allow returned index = given index
              //check terminating indicator
              if (currentState == TerminatorGraphInfo.TERM) {
                index++;
              }
              terminate = true; //setting terminate char
            }
          }
          else { //allow to terminate
            done = true;
          }
        }
        else { //index out of range
          // End of input ends the cluster with index equal to count.
          done = true;
        }
      }
      objDetectKCC.setBuffer(buffer);
      objDetectKCC.setIndex(index);
    }
    catch (Exception ex) {
      throw new Exception(ex.getMessage());
    }
    return objDetectKCC;
  }

  /**
   * Fill a character into respected buffer location
   * @param khs KhmerScript - a character get from Vector of Khmer script
   * @param buffer KhmerScript[] - return buffer content containing its buffer content has been detected
   * @return Ref_PLCKCCDetector_FillBuffer - a reference object holding the filled buffer
   * @throws Exception if an uncaptured error occur
   */
  private Ref_PLCKCCDetector_FillBuffer fillBuffer(KhmerScript khs, KhmerScript[] buffer) throws
      Exception {
    // Matching uses exact classes via getClass(), so a subclass such as NorthVowel does not match
    // Vowel.class here.
    Ref_PLCKCCDetector_FillBuffer objFillBuffer = new Ref_PLCKCCDetector_FillBuffer();
    try {
      //Fill character into buffer
      //1. Consonant
      if (khs.getClass() == Consonant.class) {
        buffer[KCCBufferInfo.CONSONANT] = khs;
      }
      //2. Sub_script_1
      if (khs.getClass() == Subscript.class) {
        buffer[KCCBufferInfo.SUB_SCRIPT1] = khs; //getting a character from Vector of Khmer script
      }
      //3. Vowel
      if (khs.getClass() == Vowel.class) {
        buffer[KCCBufferInfo.VOWEL] = khs; //getting a character frmo Vector of Khmer script
      }
      //4. Consonant Shifter
      if (khs.getClass() == ConsonantShifter.class) {
        buffer[KCCBufferInfo.CONSONANT_SHIFTER] = khs; //getting a character from Vector of Khmer script
      }
      //5. Various_Sign_1
      if (khs.getClass() == VariousSign.class) {
        buffer[KCCBufferInfo.VARIOUS_SIGN_1] = khs; //getting a chracter from Vector of Khmer script
      }
      //6. Independent Vowel
      if (khs.getClass() == IndependentVowel.class) {
        // This writes slot 0, the same slot as CONSONANT.
        buffer[KCCBufferInfo.INDEPENDENT_VOWEL] = khs;//getting a character from Vector of Khmer script
      }
      //7. Other Character
      if (khs.getClass() == IndependentScript.class) {
          buffer[KCCBufferInfo.OTHERS] = khs;
      }
      //8. Delimiter
      if(khs.getClass() == Delimiter.class){
          // IndependentScript and Delimiter both go to OTHERS, so only one of them fits per
          // buffer.
          buffer[KCCBufferInfo.OTHERS] = khs;
      }
      objFillBuffer.setBuffer(buffer); //setting buffer content into referenceObjectBuilder
    }
    catch (Exception ex) {
      throw new Exception(ex.getMessage());
    }
    return objFillBuffer;
  }

  /**
   * Check header of PLC Data whether it is changed or not
   * @param fileName String - a PLC Data file name
   * @return boolean - false if file have been changed
   *                 - true if file is valid
   * @throws Exception if an uncaptured error occurs
   */
  public boolean checkHeader(String fileName) throws Exception {
    BufferedReader reader;
    String buffer = "";
    int i = 0;

    try {
      reader = new BufferedReader(new FileReader(fileName));

      // Reads until the author line is found or the file ends. Lines after the match are not read.
      do {
        buffer = reader.readLine();
        if (buffer != null && buffer != "") {
          if (buffer.trim().equals("# Author : PAN Localization Cambodia")) {
            i = 1;
          }
        }
      }
      while (buffer != null && i == 0);
      reader.close();

      // After the loop, buffer is either null, meaning the line was not found, or the matching
      // line.
      if (buffer != null && buffer != "" &&
          buffer.trim().equals("# Author : PAN Localization Cambodia")) {
        return true;
      }
      else {
        return false;
      }
    }
    catch (Exception ex) {
      throw new Exception(ex.getMessage());
    }
  }

}
