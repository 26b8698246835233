/*
 * The final summary page of the cache-area wizard. It shows the chosen settings as read-only text,
 * runs the creation on Finish, and can save that text as an HTML file. The wizard fills the text
 * through setSpecifications. On Finish, setInputParams copies the name, SSD list and default-cache
 * choice from the wizard, which reads them from its second page, and points the wizard's object at
 * the first selected SSD. performOperation then builds a CreateCacheAreaOperation against that
 * object, and the Save Summary button writes the same text the page shows.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.BorderLayout;
import java.awt.Color;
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
import vrts.vxvm.util.objects2.CreateCacheAreaOperation;
import vrts.vxvm.util.objects2.VmDisk;

public class CreateCacheAreaPage3 extends DefaultSFWizardPage implements
        ActionListener {

	private static final long serialVersionUID = 1L;
	public static final String PAGE_ID = "CreateCacheAreaPage3";

	private CreateCacheAreaWizard m_parentHandle;
	private VoTextArea specText;
	private String cacheAreaName;
	/**
	 * A raw Vector taken from the wizard; setInputParams casts its first element to VmDisk, so it
	 * is expected to hold disks.
	 */
	private Vector selectedSSDs;
	
	/**
	 * These are the two flag values handed to the operation; setInputParams picks one of them from
	 * the wizard's default-cache choice.
	 */
	public static int VXCMD_AUTO_ENABLE_SSDCACHE = 0x102;
	public static int VXVAL_CREATE_CACHEVOLUME = 0x100;
	/**
	 * Starts as VXVAL_CREATE_CACHEVOLUME and is overwritten on every setInputParams call.
	 */
	private int defaultCacheFlag = VXVAL_CREATE_CACHEVOLUME;

	public CreateCacheAreaPage3(CreateCacheAreaWizard parent, String pageID) {
		super(parent, pageID, 2);

		m_parentHandle = parent;
		setSkipButtonFlags(1);
		setWelcomeMsg(VxVmCommon.resource
				.getText("CREATE_CACHE_AREA_SUMMARY_ID"));
		setDescription(VxVmCommon.resource
				.getText("CREATE_CACHE_AREA_SUMMARY_DESCRIPTION"));

		setUIPanel(buildUI());

		super.setWaterMark(VxVmImages.VSS_SNAPSHOT_WATERMARK);
        super.setWatermarkOverlayImage(VxVmImages.VSS_SNAPSHOT_WATERMARK_OVERLAY);
	}

	public VPanel buildUI() {
		VPanel finalPanel = new VPanel();
		finalPanel.setLayout(new BorderLayout());

		// Created empty here and filled later by setSpecifications; actionPerformed reads it back
		// when saving.
		specText = new VoTextArea("");
		VScrollPane sp = new VScrollPane(
				VScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				VScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		sp.getViewport().add(specText);
		sp.getViewport().setBackground(
				(Color) UIManager.getDefaults().get("Table.background"));
		sp.setPreferredSize(new Dimension(391, 330));
		sp.setBorder(new VThinBevelBorder());
		VPanel summaryPanel = new VPanel();
		summaryPanel.setBackground(
				(Color) UIManager.getDefaults().get("Table.background"));

		summaryPanel.add(sp);

		VButton savesummary = new VButton(VxVmCommon.resource
				.getText("SaveSummary"));
		MnemonicUtil.setMnemonicToControl(VxVmCommon.resource
				.getMnemonic("SaveSummary"), savesummary);
		savesummary.setPreferredSize(new Dimension(100, 20));
		savesummary.addActionListener(this);

		VPanel buttonPanel = new VPanel();
		buttonPanel.setLayout(new GridBagLayout());
		buttonPanel.setBackground((Color) UIManager.getDefaults().get(
				"Table.background"));
		buttonPanel.setPreferredSize(new Dimension(400, 20));
		GridBagConstraints g2 = new GridBagConstraints();
		g2.gridx = 0;
		g2.gridy = 0;
		// The negative top inset pulls the button up toward the summary, and the 304-pixel left
		// inset pushes it to the right side of the 400-pixel-wide panel.
		g2.insets = new Insets(-10, 304, 0, 20);
		buttonPanel.add(savesummary, g2);

		finalPanel.setBackground((Color) UIManager.getDefaults().get(
				"Table.background"));
		finalPanel.setPreferredSize(new Dimension(400, 400));
		finalPanel.add(summaryPanel, BorderLayout.NORTH);
		finalPanel.add(buttonPanel, BorderLayout.CENTER);

		return finalPanel;
	}

	/**
	 * Each element is cast to String and ended with a newline, so two entries become two lines. An
	 * empty Vector leaves the text empty, and a non-String element throws ClassCastException. The
	 * same text also becomes the accessible name and description.
	 */
	public void setSpecifications(Vector v) {
		StringBuffer spec = new StringBuffer();

		int l = v.size();
		for (int i = 0; i < l; i++) {
			spec.append((String) v.elementAt(i));
			spec.append("\n");
		}

		specText.setText(spec.toString());
		specText.getAccessibleContext().setAccessibleName(spec.toString());
		specText.getAccessibleContext().setAccessibleDescription(
				spec.toString());
		// summary is read only
		specText.setEditable(false);
	}

	/**
	 * Input is copied before the operation runs, because the operation's target is set there. Any
	 * failure that performOperation does not report itself is printed and shown, and the wizard
	 * closes either way.
	 */
	public void actOnFinish() {
		try {
			setInputParams();
			setFinishButtonFlags(2);
			performOperation();
		} catch (Exception ex) {
			ex.printStackTrace();
			VOptionPane.showMessageDialog(this, String.valueOf(ex), VxVmCommon.resource.getText("PRODUCT_NAME"), JOptionPane.ERROR_MESSAGE);
		}

		actOnCancel();
	}

	public String actOnPrevious() {
		return "CreateCacheAreaPage2";
	}

	/**
	 * The operation is told not to show its own errors. An XError is turned into a message through
	 * its hex error code and shown here, while any other exception propagates to actOnFinish.
	 */
	private void performOperation() throws Exception {
		
		try {
			// Uses the object that setInputParams stored in the wizard, which is the first
			// selected SSD.
			CreateCacheAreaOperation ca = new CreateCacheAreaOperation(m_parentHandle.getObject());
			ca.setCacheAreaName(cacheAreaName);
			ca.setSelectedSSDs(selectedSSDs);
			ca.setDefaultCacheFlag(defaultCacheFlag);
			ca.setShowErrors(false);
			ca.doOperation();
		} 
		catch(XError e){
			VOptionPane.showMessageDialog(this, VxVmLibCommon.getMessageForResult(m_parentHandle.getObject().getIData(),e.getHexErrorCodeString()),VxVmCommon.resource.getText("PRODUCT_NAME"),JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Re-reads every value at call time, so changes made on earlier pages before Finish are picked
	 * up. With an empty SSD list the wizard's object is left as it was.
	 */
	public void setInputParams() {
		cacheAreaName = m_parentHandle.getCacheAreaName();
		selectedSSDs = m_parentHandle.getSelectedSSDs();
		if(m_parentHandle.getDefaultCacheFlag()) {
			defaultCacheFlag = VXCMD_AUTO_ENABLE_SSDCACHE;
		}
		else {
			defaultCacheFlag =  VXVAL_CREATE_CACHEVOLUME;
		}		
		if(selectedSSDs.size() > 0) {
			 
			m_parentHandle.setObject((VmDisk)selectedSSDs.get(0));
		}	
	}

	public void actOnHelp() {
		VxVmCommon.showDocument("CreateCacheAreaWizard", m_parentHandle);
	}
	
	 @Override
	public void actionPerformed(ActionEvent ae) {
		JFileChooser fc = new JFileChooser();
		
		// System.getenv returns null when the variable is unset, and the concatenation then turns
		// it into the text null; the chooser is given the resulting path either way.
		String currentDirectory = System.getenv("allusersprofile") + "\\" + "Veritas";
		fc.setCurrentDirectory(new File(currentDirectory));
		
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		// Lists only directories and names ending in .html or .htm in any letter case;
		// setAcceptAllFileFilterUsed(false) below removes the all-files choice.
		fc.setFileFilter(new javax.swing.filechooser.FileFilter()
		{
			@Override
			public String getDescription() {
				return "HTML Files";
			}

			@Override
			public boolean accept(File file) {
				if (file.isDirectory()) {
					return true;
				}
				
				String name = file.getName().toLowerCase();
				if (name.endsWith(".html") || name.endsWith(".htm")) {
					return true;
				} else {
					return false;
				}
			}
		});
		fc.setAcceptAllFileFilterUsed(false);
		Calendar  calendar = Calendar.getInstance();
		// The default file name is a resource text followed by year, month, day, hour, minute and
		// second joined by underscores, with no extension.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
		String timeStamp = dateFormat.format(calendar.getTime());
		
		String defaultName = VxVmCommon.resource.getText("CreateCacheArea_SaveAs_defaultName") + timeStamp;
		fc.setSelectedFile(new File(defaultName));
		int returnVal = fc.showSaveDialog(this);
		
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			// A name with neither extension gets ".html" before the existence check, so the file
			// asked about is the one written.
			if(!fc.getSelectedFile().getName().contains(".htm")) {
				fc.setSelectedFile(new File(fc.getSelectedFile().getPath() + ".html"));
			}
			try {
				// An existing file is replaced only after a Yes answer; No writes nothing and
				// shows no message.
				if(fc.getSelectedFile().exists())  {
					int answer = VOptionPane.showConfirmDialog(this, fc.getSelectedFile().getPath() + VxVmCommon.resource.getText("SaveAsReplace"), VxVmCommon.resource.getText("PRODUCT_NAME"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (answer == JOptionPane.YES_OPTION) {
						String pathname = fc.getSelectedFile().getPath();
						// The name already has its extension here, so "x.htm" is kept as it is.
						if(!pathname.contains(".html") && !pathname.contains(".htm"))
						{
							pathname = fc.getSelectedFile().getPath() + ".html";
						}
						FileWriter fw = new FileWriter(pathname);
						StringBuffer buffer = new StringBuffer("<HTML><b>Cache Area Summary:</b>");
						// A BR tag is put after every newline, so a summary of two lines A and B
						// is written as A, a newline, then a BR tag followed by B. The whole text
						// is wrapped in HTML tags under a bold heading.
						buffer.append("<BR>").append(specText.getText().replace("\n", "\n<BR>")).append("</HTML>");
						fw.append(buffer.toString());
						fw.close();
					}
				}
				else {
					String pathname = fc.getSelectedFile().getPath();
					// Same extension check and HTML layout as the overwrite branch above.
					if(!pathname.contains(".html") && !pathname.contains(".htm"))
					{
						pathname = fc.getSelectedFile().getPath() + ".html";
					}
					FileWriter fw = new FileWriter(pathname);
					StringBuffer buffer = new StringBuffer("<HTML><b>Cache Area Summary:</b>");
					buffer.append("<BR>").append(specText.getText().replace("\n", "\n<BR>")).append("</HTML>");
					fw.append(buffer.toString());
					fw.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
				VOptionPane.showMessageDialog(this, fc.getSelectedFile().getPath() + VxVmCommon.resource.getText("SaveAsFailed"), VxVmCommon.resource.getText("PRODUCT_NAME"), JOptionPane.ERROR_MESSAGE);
			}

		}
	}
}
