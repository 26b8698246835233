/*
 * Shows the final summary of the grow operation, saves it as an HTML file, and runs the operation
 * on Finish. The text area is filled by the wizard through setSpecifications after the second page
 * accepts Next. On Finish, setInputParams copies the chosen SSDs and makes the chosen cache area
 * the wizard's object, and performOperation then hands both to GrowCacheAreaOperation. An XError
 * is turned into a lookup message inside performOperation. Any other exception is printed and
 * shown by actOnFinish, and the wizard closes through actOnCancel in every case. The save button
 * opens a file chooser, forces an HTML extension, confirms before overwriting, and writes the
 * summary text with its line breaks turned into <BR> tags.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

import vrts.onegui.vm.widgets.VButton;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.common.ui.VPanel;
import vrts.onegui.vm.widgets.VoTextArea;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.border.VThinBevelBorder;
import vrts.onegui.vm.widgets.VScrollPane;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.objects2.GrowCacheAreaOperation;

public class GrowCacheAreaSummaryPage extends DefaultSFWizardPage implements
		   ActionListener {
    private static final long serialVersionUID = 1L;
    public final static String PAGE_ID = "GrowCacheAreaSummaryPage";
    private GrowCacheAreaWizard m_parentHandle;

    private VoTextArea specText;
    private Vector selectedSSDs;
    
    /**
     * Constructor for GrowCacheAreaSummaryPage page.
     * 
     * @param parent
     *            Parent GrowCacheAreaWizard object
     * @param previousPageId
     *            PageID which would be called when actOnPrevious is invoked on
     *            this page
     * 
     */
    public GrowCacheAreaSummaryPage(GrowCacheAreaWizard parent, String previousPageId) {
        super(parent, previousPageId, 2);

        m_parentHandle = parent;
        setSkipButtonFlags(1);
        setWelcomeMsg(VxVmCommon.resource.getText("GROW_CACHE_AREA_SUMMARY_ID"));
        setDescription(VxVmCommon.resource.getText("GROW_CACHE_AREA_SUMMARY_DESCRIPTION"));
        // The UI is built in the constructor, so specText already exists when the wizard calls
        // setSpecifications from the second page.
        setUIPanel(buildUI());
        
        setWaterMark(VxVmImages.VSS_SNAPSHOT_WATERMARK);
        setWatermarkOverlayImage(VxVmImages.VSS_SNAPSHOT_WATERMARK_OVERLAY);
        }

    public VPanel buildUI() {
        VPanel panel = new VPanel();
        panel.setLayout(new BorderLayout());

        
       
        // Specifications text center
        specText = new VoTextArea("");
        VScrollPane pane = new VScrollPane(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        pane.getViewport().add(specText);
        pane.getViewport().setBackground(
                UIManager.getColor("Table.background"));
        pane.setPreferredSize(new Dimension(391, 330));
        pane.setBorder(new VThinBevelBorder());
        VPanel center = new VPanel();
        center.setBackground(UIManager.getColor("Table.background"));
        center.add(pane);
        VButton saveSummary = new VButton(VxVmCommon.resource
                .getText("SaveSummary"));
		MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("SaveSummary"), saveSummary);
        saveSummary.setPreferredSize(new Dimension(100, 20));
        saveSummary.addActionListener(this);

        VPanel southPanel = new VPanel();
        southPanel.setLayout(new GridBagLayout());
        southPanel.setBackground(UIManager.getColor("Table.background"));
        southPanel.setPreferredSize(new Dimension(400, 20));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0; // column
        gridBagConstraints.gridy = 0; // row
        // The negative top inset lifts the button, and the 304-pixel left inset pushes it toward
        // the right edge of the 400-pixel-wide panel.
        gridBagConstraints.insets = new java.awt.Insets(-10, 304, 0, 20);
        southPanel.add(saveSummary, gridBagConstraints);
        
        panel.setBackground(UIManager.getColor("Table.background"));
        panel.setPreferredSize(new Dimension(400, 400));
        panel.add(center, BorderLayout.NORTH);
        panel.add(southPanel, BorderLayout.CENTER);
        return panel;
    }

    /**
     * Enables Easy setting of summary information from vector
     * 
     * @param v
     *            Vector containing summary specification defined as string
     */
    public void setSpecifications(Vector v) {
        // Every element is cast to String, so a non-String element throws ClassCastException. For
        // example, {"Name ca1", "Selected d1, d2"} becomes "Name ca1\nSelected d1, d2\n", with a
        // newline after each line including the last.
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < v.size(); i++) {
            buf.append((String) v.elementAt(i));
            buf.append("\n");
        }
        specText.setText(buf.toString());
		// The same text is also set as the accessible name and description, so screen readers
		// announce the whole summary.
		specText.getAccessibleContext().setAccessibleName(buf.toString());
        specText.getAccessibleContext().setAccessibleDescription(buf.toString());
        specText.setEditable(false);
    }

    /**
     * Executed when user presses finish.
     * 
     */
    public void actOnFinish() {
    	 try {
         // setInputParams must run first, because performOperation reads selectedSSDs and the
         // wizard object that it sets.
         setInputParams(); 
         setFinishButtonFlags(2);
         performOperation();
    	 }
    	 catch(Exception ex) 
    	 		{ ex.printStackTrace();
    	 		  VOptionPane.showMessageDialog(this, String.valueOf(ex), VxVmCommon.resource.getText("PRODUCT_NAME"), JOptionPane.ERROR_MESSAGE);}    
    	 // The wizard closes whether or not the operation succeeded. Exceptions other than XError
    	 // are printed and shown here.
    	 actOnCancel();
   
    	
    }
    public String actOnPrevious() 
    {
        // Back always leads to the second page, whatever previous-page ID was passed to the
        // constructor.
        return GrowCacheAreaPage2.PAGE_ID;
    }
    private void performOperation() throws Exception  {
    try
	{	   		   	    	
   		// Works on the wizard's object, which setInputParams has just set to the cache area
   		// selected on the second page.
   		GrowCacheAreaOperation gro= new GrowCacheAreaOperation
   									(m_parentHandle.getObject());
		gro.setDiskList(selectedSSDs);	
		gro.doOperation();
	}
	catch(XError xe)
	{
		// The XError is handled here and not rethrown, so actOnFinish's catch only sees other
		// exceptions. The message is looked up from the hex error code through the object's data
		// handle.
		VOptionPane.showMessageDialog(this,
			 VxVmLibCommon.getMessageForResult(m_parentHandle
			.getObject().getIData(),xe.getHexErrorCodeString()),VxVmCommon.resource.getText("PRODUCT_NAME"),JOptionPane.ERROR_MESSAGE);
	}
	}
    
    public void setInputParams(){
    // Both values are read from the second page's widgets at the moment Finish is pressed.
    selectedSSDs = m_parentHandle.getSelectedSSDs();
    m_parentHandle.setObject(m_parentHandle.getCacheArea());
	}

    /**
     * Implementation of abstract method in the parent is provided.
     * 
     */
    public void actOnHelp() {
        VxVmCommon.showDocument("GrowCacheAreaWizard", m_parentHandle);
    }

    /**
	 * Opens the filechooser to save the summary information.
	 * 
	 */
    public void actionPerformed(ActionEvent e) {
        final JFileChooser fileChooser = new JFileChooser();
		// If the variable is unset, getenv returns null and the path starts with the text "null".
		String userVeritasPath = System.getenv("allusersprofile") + "\\Veritas";
        fileChooser.setCurrentDirectory(new File(userVeritasPath));
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setFileFilter(new FileFilter() {
            public boolean accept(File f) {
                // Directories are accepted so the user can browse through them; files qualify only
                // if their lowercased name ends in .html or .htm.
                if (f.isDirectory()) {
                    return true;
                }
                String extension = f.getName().toLowerCase();
              return (extension.endsWith(".html") || extension.endsWith(".htm"));
            }

            public String getDescription() {
                return "HTML Files";
            }
        });
        fileChooser.setAcceptAllFileFilterUsed(false);
        
        
        // --- Creating default filename

		Calendar calendar = Calendar.getInstance();
		// All fields are zero-padded and the hour uses the 24-hour clock, so default names sort in
		// time order.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
		String timeString = simpleDateFormat.format(calendar.getTime());
        String defaultFilename =  VxVmCommon.resource.getText("GrowCacheArea_SaveAs_defaultName")
									+ timeString;
        fileChooser.setSelectedFile(new File(defaultFilename));
        
    
     // --- Showing FileName Selection Dialog

        int option = fileChooser.showSaveDialog(this);
        // On cancel or error nothing happens and no file is written.
        if (option == JFileChooser.APPROVE_OPTION) {
            // A name with neither extension gets ".html" before the existence check, so the file
            // asked about is the one written.
            if (!fileChooser.getSelectedFile().getName().contains(".htm")) {
                // The test is case-sensitive, so "report.HTML" becomes "report.HTML.html".
                fileChooser.setSelectedFile(new File(fileChooser.getSelectedFile().getPath() + ".html"));
            }
            try {
                if (fileChooser.getSelectedFile().exists()) {
                    // --- The filename already exists, confirm to replace
                    String replaceMsg = fileChooser.getSelectedFile().getPath()
                            + VxVmCommon.resource.getText("SaveAsReplace");
                    int replaceOption = VOptionPane.showConfirmDialog(
                            this, replaceMsg,
                            VxVmCommon.resource.getText("PRODUCT_NAME"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE);
                   // Answering No writes nothing and does not reopen the chooser.
                   if (replaceOption == JOptionPane.YES_OPTION) {
                        String fileName = fileChooser.getSelectedFile()
                                .getPath();
                        // The name already has its extension here. Because ".html" contains
                        // ".htm", the second test covers both.
                        if (!fileName.contains(".html")
                                && !fileName.contains(".htm")) {
                            fileName = fileChooser.getSelectedFile().getPath()
                                    + ".html";
                        }
                          // FileWriter replaces any existing content of the file instead of
                          // appending to it.
                          FileWriter out =
					       		new FileWriter(fileName);
						StringBuffer fileString = new StringBuffer("<HTML><b>Cache Area Summary:</b>");
                        // Each newline becomes "\n<BR>", so the lines break in a browser and stay
                        // on separate lines in the file. For example, "a\nb\n" is written as
                        // "<HTML><b>Cache Area Summary:</b><BR>a\n<BR>b\n<BR></HTML>".
                        fileString.append("<BR>").append(specText.getText().replace("\n", "\n<BR>"));
				        fileString.append("</HTML>");
						
				        out.append(fileString.toString());
						out.close();
                         
                    }

                } else {
                    
                    // This branch writes the same content as the overwrite branch, but without
                    // asking first, since the file does not exist yet.
                    String fileName = fileChooser.getSelectedFile().getPath();
                    if (!fileName.contains(".html")
                            && !fileName.contains(".htm")) {
                        fileName = fileChooser.getSelectedFile().getPath()
                                + ".html";
                    }
                    FileWriter out = new FileWriter(fileName);
                    StringBuffer fileString = new StringBuffer("<HTML><b>Cache Area Summary:</b>");
                    fileString.append("<BR>").append(specText.getText().replace("\n", "\n<BR>"));
                    fileString.append("</HTML>");

					
				 out.append(fileString.toString());
                     out.close();
                }
            } catch (IOException ioe) {
            	// Any write failure, including one in opening the file, ends here and is reported
            	// along with the chosen path.
            	ioe.printStackTrace();
            	VOptionPane.showMessageDialog(this, fileChooser.getSelectedFile().getPath() + VxVmCommon.resource.getText("SaveAsFailed"), VxVmCommon.resource.getText("PRODUCT_NAME"), JOptionPane.ERROR_MESSAGE);
            }
        }
    }

}
