/*
 * Lays out three grouped radio buttons, with a combo box of free drive letters next to the first
 * and a path field next to the second. The getters read back which button is on, the chosen letter
 * and the trimmed path.
 */
package vrts.fs.ce.gui.widgets;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.onegui.vm.widgets.VoComboBox;
import vrts.onegui.vm.widgets.VoRadioButton;
import vrts.onegui.vm.widgets.VoTextField;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * Asks how a volume is reached: by a drive letter from those no volume of the object's host holds,
 * by a mount path, or neither.
 */
public class ChangeDriveLetterPathPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private VoRadioButton letterButton = new VoRadioButton(VxVmCommon.resource.getText("ChangeDriveLetterPathPanel_LETTER"), true);
	private VoRadioButton pathButton = new VoRadioButton(VxVmCommon.resource.getText("ChangeDriveLetterPathPanel_PATH"));
	private VoRadioButton noneButton = new VoRadioButton(VxVmCommon.resource.getText("ChangeDriveLetterPathPanel_NONE"));
	private VoComboBox letters;
	private VoTextField path = new VoTextField(20);

	public ChangeDriveLetterPathPanel(Component owner, IData object, int mode) {
		super(new GridBagLayout());
		// The free letters are computed once, here; a volume that gains or loses a letter
		// afterwards does not change the list.
		letters = new VoComboBox(getFreeLetters(object), 8);
		ButtonGroup group = new ButtonGroup();
		group.add(letterButton);
		group.add(pathButton);
		group.add(noneButton);
		// Row 0 holds the letter choice and row 1 the path, whose field alone stretches (weight 1,
		// HORIZONTAL). The none button in row 2 spans both columns.
		Insets insets = new Insets(4, 4, 4, 4);
		add(letterButton, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
		add(letters, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
		add(pathButton, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
		add(path, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
		add(noneButton, new GridBagConstraints(0, 2, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
	}

	/** "C:" to "Z:" less the letters the volumes of the object's host hold. */
	private static Vector getFreeLetters(IData object) {
		// Collects the first character, upper-cased, of each volume's drive letter value; a value
		// "e:" adds 'E'.
		String used = "";
		for (Object volume : VmObjectFactory.getObjects(object, "vrts_vxvm_volume")) {
			Property p = ((IData) volume).getProperty("DRIVE LETTER");
			// Skips volumes with no property or an empty value, so charAt(0) cannot fail.
			if (p != null && p.getValue().toString().length() > 0) {
				used += p.getValue().toString().toUpperCase().charAt(0);
			}
		}
		Vector free = new Vector();
		// With 'D' and 'E' used, the list reads "C:", "F:", "G:" and on up to "Z:".
		for (char c = 'C'; c <= 'Z'; c++) {
			if (used.indexOf(c) < 0) {
				free.add(c + ":");
			}
		}
		return free;
	}

	/** 1 for a drive letter, 2 for a mount path, 3 for neither. */
	public int getAssignOption() {
		// The letter button starts selected, and the group lets only one button be on, so any
		// state maps to exactly one of 1, 2 or 3.
		return letterButton.isSelected() ? 1 : pathButton.isSelected() ? 2 : 3;
	}

	/** The chosen letter, as "E:". */
	public String getDriveLetter() {
		// The cast holds because every item is a String built in getFreeLetters.
		return (String) letters.getSelectedItem();
	}

	public String getMountPoint() {
		// Trimmed, so a path of only spaces reads as empty.
		return path.getText().trim();
	}
}
