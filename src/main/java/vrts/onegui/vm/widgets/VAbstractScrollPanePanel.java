/*
 * Provides an abstract two-pane chooser: objects are moved from a left pane into a right pane with
 * Add and Add All, and back again with Remove and Remove All, either by button or by double-click.
 * Subclasses supply the two pane components and the hook methods that read, add, remove, enable
 * and disable their objects, and this class only orders those calls. `create` must run after
 * `leftPane` and `rightPane` are assigned and before any method that touches the buttons or title
 * labels. Acting as a list data listener, the panel also tracks whether a list model is empty and
 * fires `Tree2ListEvent` `LIST_EMPTY` or `LIST_NOT_EMPTY` to registered listeners only when that
 * state flips.
 */
package vrts.onegui.vm.widgets;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.event.Tree2ListEvent;
import vrts.onegui.vm.event.Tree2ListListener;
import vrts.onegui.vm.util.VoConstants;
import vrts.util.resource.VLocalizedResource;

public abstract class VAbstractScrollPanePanel extends JPanel
		implements
			ActionListener,
			MouseListener,
			ListDataListener {

	/**
	 * Holds the registered `Tree2ListListener`s that `fireTree2ListEvent` walks.
	 */
	protected EventListenerList listenerList = new EventListenerList();
	protected JButton addButton;
    protected JButton addAllButton;
    protected JButton removeButton;
    protected JButton removeAllButton;
    /**
     * After `create`, `sp1` shows `leftPane` and `sp2` shows `rightPane`.
     */
    protected VScrollPane sp1 = new VScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    protected VScrollPane sp2 = new VScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	/**
	 * Set only by `setSingleSelectionMode`; nothing here sets it back to false.
	 */
	protected boolean singleSel = false;
	/**
	 * Starts true, so the first addition seen by the data listener fires `LIST_NOT_EMPTY`.
	 */
	protected boolean listEmpty = true;
	/**
	 * `create` applies this to both scroll panes in whatever state it holds at that moment, so a
	 * subclass can change it before calling `create`.
	 */
	protected Dimension SIZE = new Dimension(200, 400);

    protected JComponent leftPane;
    protected JComponent rightPane;
    protected String leftPaneTitle;
    protected String rightPaneTitle;
    protected VLabel lblRightPaneTitle;
    protected VLabel lblLeftPaneTitle;
    private VLocalizedResource guiResource = VoConstants.guiLocalizedResource;

	public VAbstractScrollPanePanel() {
	}

	/**
	 * The buttons must already exist, so `create` has to run first; of the four buttons, only Add
	 * stays enabled.
	 */
	public void setSingleSelectionMode() {
		singleSel = true;
		addAllButton.setEnabled(false);
		removeAllButton.setEnabled(false);
		removeButton.setEnabled(false);
		leftPaneSetSingleSelectionMode();
	}

	/**
	 * Lays the panel out as a three-column grid: left pane in column 0, the button stack in column
	 * 1 and the right pane in column 2. Titles sit in row 0 and scroll panes in row 1. The title
	 * labels are created here, so the title setters also depend on this call.
	 */
	protected void create(String txt_add, String txt_addAll, String txt_remove, String txt_removeAll) {

        lblRightPaneTitle = new VLabel();
        lblLeftPaneTitle = new VLabel();
        sp1.setViewportView(leftPane);
        sp1.getViewport().setBackground(UIManager.getColor("Table.background"));
        sp1.setBorder(UIManager.getDefaults().getBorder("List.border"));
        sp1.setBorder(new EtchedBorder());
        sp2.setViewportView(rightPane);
        sp2.setBorder(new EtchedBorder());
        addDoubleClickSupport();

        setLayout(new GridBagLayout());

        JPanel buttonsP = new JPanel(new GridBagLayout());

        addButton = new JButton(txt_add);
        addAllButton = new JButton(txt_addAll);
        removeButton = new JButton(txt_remove);
        removeAllButton = new JButton(txt_removeAll);

        addButton.getAccessibleContext().setAccessibleDescription(guiResource.getText("ADD_BUTTON_DESCR"));
        MnemonicUtil.setMnemonicToControl(guiResource.getMnemonic("ADD_BUTTON_ID"), addButton);

        removeButton.getAccessibleContext().setAccessibleDescription(guiResource.getText("REMOVE_BUTTON_DESCR"));
        MnemonicUtil.setMnemonicToControl(guiResource.getMnemonic("REMOVE_BUTTON_ID"), removeButton);

        addAllButton.getAccessibleContext().setAccessibleDescription(guiResource.getText("ADDALL_BUTTON_DESCR"));
        MnemonicUtil.setMnemonicToControl(guiResource.getMnemonic("ADDALL_BUTTON_ID"), addAllButton);

        removeAllButton.getAccessibleContext().setAccessibleDescription(guiResource.getText("REMOVEALL_BUTTON_DESCR"));
        MnemonicUtil.setMnemonicToControl(guiResource.getMnemonic("REMOVEALL_BUTTON_ID"), removeAllButton);

        // Add, Remove and Add All take the Remove All button's preferred size, so the stack has
        // one width whatever the label lengths.
        addButton.setPreferredSize(removeAllButton.getPreferredSize());
        removeButton.setPreferredSize(removeAllButton.getPreferredSize());
        addAllButton.setPreferredSize(removeAllButton.getPreferredSize());

        buttonsP.add(addButton, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 1, 5, 5), 0, 0));
        buttonsP.add(addAllButton, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 1, 5, 5), 0, 0));
        buttonsP.add(removeButton, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 1, 5, 5), 0, 0));
        buttonsP.add(removeAllButton, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 1, 5, 5), 0, 0));

        // All four buttons report to `actionPerformed`, which tells them apart by event source.
        addButton.addActionListener(this);
        removeButton.addActionListener(this);
        addAllButton.addActionListener(this);
        removeAllButton.addActionListener(this);

        setScrollPanesPreferredSize(SIZE);

        VPanel titleLeftPanel = new VPanel(new GridBagLayout());
        titleLeftPanel.add(lblLeftPaneTitle, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));

        VPanel titleRightPanel = new VPanel(new GridBagLayout());
        titleRightPanel.add(lblRightPaneTitle, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));

        VPanel scrollLeftPanel = new VPanel(new GridBagLayout());
        scrollLeftPanel.add(sp1, new GridBagConstraints(0, 0, 1, 1, 1.0, 10.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 2, 2, 2), 0, 0));

        VPanel scrollRightPanel = new VPanel(new GridBagLayout());
        scrollRightPanel.add(sp2, new GridBagConstraints(0, 0, 1, 1, 1.0, 10.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 2, 2, 2), 0, 0));

        add(titleLeftPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        add(scrollLeftPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 2, 2, 2), 0, 0));
        // The button column has zero weights, so all extra space goes to the two pane columns.
        add(buttonsP, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 4, 0, 0), 0, 0));
        add(titleRightPanel, new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        add(scrollRightPanel, new GridBagConstraints(2, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 2, 2, 2), 0, 0));
    }

    public void setScrollPanesPreferredSize(Dimension size)
    {
        sp1.setPreferredSize(size);
        sp2.setPreferredSize(size);
    }

    /**
     * Registers this panel as the mouse listener of both panes, and `mouseClicked` then tells the
     * two apart by source.
     */
    protected void addDoubleClickSupport() {
        rightPane.addMouseListener(this);
        leftPane.addMouseListener(this);
    }

	public void mousePressed(MouseEvent event) 			{}
	public void mouseReleased(MouseEvent event) 		{}
	public void mouseEntered(MouseEvent event) 			{}
	public void mouseExited(MouseEvent event) 			{}

	/**
	 * Whatever `value` is, every right-pane object is first handed back to the left pane and
	 * removed from the right. Then the panes and buttons are enabled or disabled. In
	 * single-selection mode, Add All and Remove All are left untouched, and Add and Remove are
	 * re-derived when enabling. A disabled state paints the panes with the panel background, and
	 * `LIST_EMPTY` is always fired at the end.
	 */
	public void enableAll(boolean value) {
		leftPaneEnableObjects(rightPaneGetAllObjects());
		rightPaneRemoveObjects(rightPaneGetAllObjects());
		sp1.setEnabled(value);
		rightPane.setEnabled(value);
		leftPane.setEnabled(value);
		addButton.setEnabled(value);
		removeButton.setEnabled(value);
		if (!singleSel) {
			addAllButton.setEnabled(value);
			removeAllButton.setEnabled(value);
		} else if (value) {
			resetButtonsForSingleSelectionMode();
		}
		if (!value) {
			rightPane.setBackground(getBackground());
			leftPane.setBackground(getBackground());
            sp1.getViewport().setBackground(getBackground());
		} else {
			rightPane.setBackground(UIManager.getColor("Table.background"));
			leftPane.setBackground(UIManager.getColor("Table.background"));
            sp1.getViewport().setBackground(UIManager.getColor("Table.background"));
		}
		fireTree2ListEvent(new Tree2ListEvent(this, Tree2ListEvent.LIST_EMPTY));
	}

	public synchronized void addTree2ListListener(Tree2ListListener l) {
		listenerList.add(Tree2ListListener.class, l);
	}

	public synchronized void removeTree2ListListener(Tree2ListListener l) {
		listenerList.remove(Tree2ListListener.class, l);
	}

	/**
	 * `getListenerList` returns alternating class and listener entries, and the instance check
	 * skips the class entries. With one listener the array is `[Tree2ListListener.class, l]`:
	 * index 0 is a `Class` and is skipped, while index 1 is `l`, which receives the event.
	 */
	public void fireTree2ListEvent(Tree2ListEvent event) {
		Object[] listeners = listenerList.getListenerList();
		for (int i = 0; i < listeners.length; i++) {
			if (Tree2ListListener.class.isAssignableFrom(listeners[i].getClass()))
				((Tree2ListListener)listeners[i]).listChanged(event);
		}
	}

	/**
	 * The event source must be a `DefaultListModel`. An event fires only on a change between empty
	 * and non-empty: for example, size 3 after a prior empty state fires `LIST_NOT_EMPTY` once,
	 * and a later change to size 5 fires nothing.
	 */
	public void contentsChanged(ListDataEvent event) {
		DefaultListModel lm = (DefaultListModel)event.getSource();
		if (lm.size() == 0 && !listEmpty) {
			listEmpty = true;
			fireTree2ListEvent(new Tree2ListEvent(this, Tree2ListEvent.LIST_EMPTY));
		}
		else if (lm.size() != 0 && listEmpty) {
			listEmpty = false;
			fireTree2ListEvent(new Tree2ListEvent(this, Tree2ListEvent.LIST_NOT_EMPTY));
		}
	}

	/**
	 * A removal fires only when it leaves the model at size 0 and the flag still says non-empty.
	 */
	public void intervalRemoved(ListDataEvent event) {
		DefaultListModel lm = (DefaultListModel)event.getSource();
		if (lm.size() == 0 && !listEmpty) {
			listEmpty = true;
			fireTree2ListEvent(new Tree2ListEvent(this, Tree2ListEvent.LIST_EMPTY));
		}
	}

	/**
	 * The model is not inspected, because any addition means the list is non-empty.
	 */
	public void intervalAdded(ListDataEvent event) {
		if (listEmpty) {
			listEmpty = false;
			fireTree2ListEvent(new Tree2ListEvent(this, Tree2ListEvent.LIST_NOT_EMPTY));
		}
	}

	/**
	 * On Add, nothing happens when `addImpossible` is true; otherwise the left selection is copied
	 * right and then disabled on the left. On Remove, the left pane re-enables the right pane's
	 * selection before the right pane removes it, because both steps read that same selection. Add
	 * All and Remove All leave the single-selection button state as it is.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource().equals(addButton)) {
			if (addImpossible())
				return;
			rightPaneAddObjects(leftPaneGetSelectedObjects());
			leftPaneDisableObjects();
			resetButtonsForSingleSelectionMode();
		} else if (event.getSource().equals(removeButton)) {
			leftPaneEnableObjects(rightPaneGetSelectedObjects());
			rightPaneRemoveObjects(rightPaneGetSelectedObjects());
			resetButtonsForSingleSelectionMode();
		} else if (event.getSource().equals(addAllButton)) {
			rightPaneAddObjects(leftPaneGetAllObjects());
			leftPaneDisableObjects(leftPaneGetAllObjects());
		} else if (event.getSource().equals(removeAllButton)) {
			leftPaneEnableObjects(rightPaneGetAllObjects());
			rightPaneRemoveObjects(rightPaneGetAllObjects());
		}
	}

	/**
	 * A double-click on the left pane acts as Add, or clears the left selection when that pane is
	 * disabled. A double-click on the right pane acts as Remove when it is enabled. Any click on a
	 * disabled pane clears its selection, so a disabled pane shows nothing selected.
	 */
	public void mouseClicked(MouseEvent event) 
	{
        if (event.getClickCount() == 2) {
			if (event.getSource().equals(leftPane)) {
				if (addImpossible())
					return;
				if (leftPane.isEnabled()) {
				rightPaneAddObjects(leftPaneGetSelectedObjects());
				leftPaneDisableObjects();
				resetButtonsForSingleSelectionMode();
				} else leftPaneClearSelection();
			} else {
				if (event.getSource().equals(rightPane) && rightPane.isEnabled()) {
					leftPaneEnableObjects(rightPaneGetSelectedObjects());
					rightPaneRemoveObjects(rightPaneGetSelectedObjects());
					resetButtonsForSingleSelectionMode();
				}
				if (rightPane.isEnabled());
				else rightPaneClearSelection();
			}
		} else {
			if (event.getSource().equals(leftPane)) {
				if (leftPane.isEnabled());
				else leftPaneClearSelection();
			} else if (event.getSource().equals(rightPane)) {
				if (rightPane.isEnabled());
				else rightPaneClearSelection();
			}
		}
	}

    /**
     * `setLabelFor` ties the label to the pane it titles; the label exists only after `create`.
     */
    public void setLeftPaneTitle(String title)
    {
        leftPaneTitle = title;
        lblLeftPaneTitle.setText(leftPaneTitle);
        lblLeftPaneTitle.setLabelFor(leftPane);
    }

    public void setRightPaneTitle(String title)
    {
        rightPaneTitle = title;
        lblRightPaneTitle.setText(rightPaneTitle);
        lblRightPaneTitle.setLabelFor(rightPane);
    }

    public String getLeftPaneTitle()
    {
        return leftPaneTitle;
    }

    public String getRightPaneTitle()
    {
        return rightPaneTitle;
    }

	/**
	 * Defaults to false. Besides blocking Add and left-pane double-clicks, its result decides the
	 * button states in `resetButtonsForSingleSelectionMode`.
	 */
	protected boolean addImpossible() {
		return false;
	}
	/**
	 * Hooks with empty bodies are optional overrides, while the abstract ones below must supply
	 * the pane contents and the add operation.
	 */
	protected void leftPaneSetSingleSelectionMode() {}
	protected void leftPaneClearSelection() {}
	protected void leftPaneEnableObjects(Vector objects) {}
	protected void leftPaneDisableObjects() {}
	protected void leftPaneDisableObjects(Vector objects) {}
	protected abstract Vector leftPaneGetSelectedObjects();
	protected abstract Vector leftPaneGetAllObjects();
	protected abstract Vector rightPaneGetSelectedObjects();
	protected abstract Vector rightPaneGetAllObjects();
	protected abstract void rightPaneAddObjects(Vector objects);
	protected void rightPaneRemoveObjects(Vector objects) {}
	protected void rightPaneClearSelection() {}

	/**
	 * The buttons and labels are used without null checks, so this needs `create` first, whereas
	 * the scroll panes and panes are checked. Unlike `enableAll`, it moves no objects, leaves
	 * colours alone and enables Add All and Remove All even in single-selection mode.
	 */
	public void setEnabled(boolean state) {
		super.setEnabled(state);
		addButton.setEnabled(state);
		addAllButton.setEnabled(state);
		removeButton.setEnabled(state);
		removeAllButton.setEnabled(state);
        if (sp1 != null) sp1.setEnabled(state);
        if (sp2 != null) sp2.setEnabled(state);
		if (leftPane != null) leftPane.setEnabled(state);
		if (rightPane != null) rightPane.setEnabled(state);
        lblRightPaneTitle.setEnabled(state);
        lblLeftPaneTitle.setEnabled(state);
	}

	/**
	 * Has an effect only in single-selection mode, where Add and Remove are always set opposite to
	 * each other: when `addImpossible` is true, Remove is on; otherwise Add is on.
	 */
	public void resetButtonsForSingleSelectionMode()
	{
		if (singleSel) 
		{
			if(addImpossible())
			{
				addButton.setEnabled(false);
				removeButton.setEnabled(true);
			}
			else
			{
				addButton.setEnabled(true);
				removeButton.setEnabled(false);
			}
			
		}
	}
}
