package DraviVio;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and OpenDocument Text (*.odt) files in the chooser.
 */
public class TextFileFilter extends FileFilter
{
  public boolean accept(File f)
  {
    return f.isDirectory() || f.getName().toLowerCase().endsWith(".odt");
  }

  public String getDescription()
  {
    return "OpenDocument Text (*.odt)";
  }
}
