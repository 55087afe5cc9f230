package CyroMex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import javax.swing.JOptionPane;

/**
 *
 * <p>Title: CHOUNNAT.java </p>
 *
 * <p>Description: collating a sequence of strings using the Chounnat rule</p>
 */
public class CHOUNNAT {

    protected Hashtable wordList = new Hashtable();
    String filename = "";

    /**
     * CHOUNNAT()
     * description : Consructor of CHOUNNAT
     * @throws Exception
     */
    public CHOUNNAT() throws Exception {
        filename = System.getProperty("user.home") +
                   "/PanData/chounnatfiles/chounnatwordlist.dat";
        
        String buffer = "", key = "";
        int position = 0;
        BufferedReader reader = null;

        File file = new File(filename);
        if (!file.exists()) {
            throw new Exception("The file <" + filename + "> does not exists." +
                                "\n" + " Please recheck the file in the directory of your application");
        }

        try {
            if (checkHeader(filename) == false) {
                throw new Exception("NOT PLC FILE : The file < " + filename +
                                    "> might have been changed. Please check again!!!"
                                    );
            }

            // "Unicode" decodes UTF-16 and uses a byte order mark when one is present.
            reader =  new BufferedReader(new InputStreamReader(new FileInputStream(
                    filename), "Unicode"));

            buffer = "";

            while ((buffer = reader.readLine()) != null) {
                buffer = buffer.trim();
                if (!buffer.equals("")) {
                    // The '#' test runs after trim, so a '#' after leading spaces also marks a
                    // comment line.
                    if (!buffer.substring(0, 1).equals("#")) {

                        // Each data line is a position, a tab and a key. A line without a tab, or
                        // with a non-numeric position, throws and aborts the whole load.
                        int index1 = buffer.indexOf("\t", 0);
                        position = Integer.parseInt(buffer.substring(0, index1));

                        int index2 = buffer.indexOf("\t", index1 + 1);

                        // Anything after a second tab is ignored.
                        if (index2 == -1) {
                            index2 = buffer.length();
                        }

                        key = buffer.substring(index1 + 1, index2);
                       
                        // The first position seen for a key wins. Each duplicate opens a modal
                        // dialog, and loading waits until it is dismissed.
                        if (wordList.containsKey(key) != true) {
                            wordList.put(key, position);
                        } else {
                            String str = "Key collision " +
                                         wordList.get(key).toString() + "/" +
                                         position;
                            JOptionPane.showMessageDialog(null, str,
                                    "Khmer Collation...",
                                    JOptionPane.INFORMATION_MESSAGE);
                        }
                    }
                }
            }

        } catch (Exception ex) {
            // Only the message survives; the original exception type and stack trace are dropped.
            throw new Exception(ex.getMessage());
        } finally {
            if (reader != null) reader.close(); // also when a line fails to parse
        }
    }

    /**
     * public collation(String): byte
     * description : return the collation order from the word list
     * of the given sequences of text
     * @param nStr1, nStr2
     * @returns 0 if Str1 = Str2
     *          1 if Str1 > Str2
     *          2 if Str1 < Str2
     *          3 if either string is not in the word list
     */
    public byte collate(String nStr1, String nStr2) {

        // if both string are in the wordlist array
        if (wordList.containsKey(nStr1) && wordList.containsKey(nStr2)) {
            int pos1 = Integer.parseInt(String.valueOf(wordList.get(nStr1)));
            int pos2 = Integer.parseInt(String.valueOf(wordList.get(nStr2)));

            // Positions from the word list decide the order, and a higher position sorts later.
            // For example, positions 5 and 12 give 2, so the first string comes before the second.
            if (pos1 == pos2)        return 0;
            else if (pos1 > pos2)    return 1;
            else if (pos1 < pos2)    return 2;
        }

        // 3 means the list cannot decide, which includes the case where only one of the two
        // strings is listed. Callers then fall back to rule-based collation.
        return 3;
    }

    /**
     * checkHeader(String s)
     *
     * description : return true if the given input is a PLC file
     * @param fileName
     * @return boolean
     */
    public boolean checkHeader(String fileName) throws Exception {

        String buffer = "";
        int i = 0;
        
        try (BufferedReader reader =  new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "Unicode"))) {

            // Stops at the first non-empty line that equals the author header after trim, ignoring
            // case. Buffer is then that line, or null if no line matched.
            while ((i == 0) && ((buffer = reader.readLine()) != null)) {
                if ((buffer.equals(null) != true) &&
                    (buffer.equals("") != true)) {
                    if (buffer.trim().equalsIgnoreCase("# Author : PAN Localization Cambodia") == true) {
                        i = 1;
                    }
                }
            }
            if (buffer == null) return false;
            else if (buffer.equals("") == true) return false;
            else if (buffer.trim().equalsIgnoreCase("# Author : PAN Localization Cambodia") == false) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }
}
