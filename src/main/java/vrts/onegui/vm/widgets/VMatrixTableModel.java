package vrts.onegui.vm.widgets;

import java.awt.Image;
import java.util.Vector;

import vrts.onegui.util.VoBug;
import vrts.onegui.vm.util.VIcons;
import vrts.onegui.vm.util.VTableModel;
import vrts.onegui.vm.util.VoConstants;

/**
 * This class extends the VTableModel and is intended to provide the model
 * functionality for a two level hierarchical presentation through the use of
 * JTables. Each row of the first level of this two level hierarchy is
 * assigned a pair of cells whose image can be changed by calling supplied
 * methods of this class with a pointer to the desired row. In addition it is
 * assumed that every row of the first level of the hierarchy will have a title
 * that is maintained in the indicated table column. These rows will be referred
 * to as parent rows throughout the class.<BR>
 *
 * There are methods that allow the user to expand and collapse each of the
 * first level rows and methods to allow the additional display and hiding of
 * additional rows representing a second level in the materix hierarchy. The
 * parent rows of the table will be permently displayed (as long as they exist)
 * and a table row can be added between each row of the first level. These
 * second level rows have no restriction on their content.
 *
 * In addition there is an expandable option. If this option is selected then
 * there are two icons which can be displayed showing that the row is expandable
 * or not. They sit in a table column before the title column; without the option
 * that column shows the row status image.
 *
 */

public class VMatrixTableModel extends VTableModel {

    /**
     * Required because the superclass is serializable.
     */
    private static final long serialVersionUID = 1L;

    private Image downArrow, rightArrow, blankImage, defaultArrow;
    private int columnshift = 0;
    int numrows = 0;
    int numcols = 0;

    private boolean expandable = false; // Whether the model has an arrow
											// column showing the expand/
											// collapse state of each row.
    private String arrowColumnName = "*";
    private String titleColumnName = "Name";
    /**
     * Whether the VRow is currently expanded (true) or collapsed (false).
     */
    private Vector expanded_rows = new Vector();

    /**
     * Constructor with no explicit Row status
     */
    public VMatrixTableModel() {
    	// The default model has no arrow column; the title header is localized.
    	this(false, VoConstants.guiLocalizedResource.getText("NAME_COLUMN_HEADER"));
    }

    /**
     * Constructor with explicit Row status
     */
    public VMatrixTableModel(Image status,
			    String titleColumnName) {
    	this(false, status, titleColumnName);
    }

    /**
     * Constructor with expandable option
     */
    public VMatrixTableModel(boolean expandable,
			    String titleColumnName) {
    	this(expandable, null, titleColumnName);
    }

    /**
     * Constructor with explicit Row Status and expandable option
     */
    public VMatrixTableModel(boolean expandable, Image rowStatus,
			    String titleColumnName) {
        // Columns are added in order, so the arrow column is at index 0 and the title column at
        // index 1.
        this.expandable = expandable;
        this.titleColumnName = titleColumnName;
        VIcons icons = new VIcons();
        defaultArrow = icons.DEFAULT_IMAGE_16.getImage();
        // A null status image falls back to the default image, so rows always get a non-null image
        // in their first cell.
        if (rowStatus == null)
            rowStatus = defaultArrow;

        if (expandable) {
            downArrow = icons.MATRIX_DOWN_ARROW.getImage();
            rightArrow = icons.MATRIX_RIGHT_ARROW.getImage();
            // Added before the title column so that the fixed column 0 used by the arrow-cell
            // methods is this column.
            addColumn(arrowColumnName, new Vector());
        } else {
            // Without the expand option the status image takes the role of the collapsed arrow;
            // addRow and setArrowCellCollapsed use it.
            rightArrow = rowStatus;
            addColumn(arrowColumnName, new Vector());
        }
        blankImage = icons.BLANK_IMAGE.getImage();

        // add title column too
        addColumn(titleColumnName, new Vector());

    }

    /**
     * Sets the image used for rows that are not expanded.
     */
    public void setNoExpansionImage(Image img) {
	// Only rows added or collapsed after this call use the new image; existing cells keep the old
	// one.
	rightArrow = img;
    }

    /**
     * Returns whether or not the model was created as expandable. This
     * information is needed so that the presentation can bet set up
     * correctly.
     */
    public boolean getExpandable() {
        return expandable;
    }

    /**
     * If there are additional columns before the column used for the
     * Title column then indices will be messed up on a getValueAt,
     * setValueAt, etc. So this allows to make a call with the identifier
     * of the title column and this will return it. Good to use with
     * getColumnValue in VMatrix.
     */
    public Object getTitleColumnIdentifier() {
        return titleColumnName;
    }

    /**
     * If there are additional columns before the column used for the
     * Row Status column then indices will be messed up on a getValueAt,
     * setValueAt, etc. So this allows to make a call with the identifier
     * of the title column and this will return it. Then in VMatrix,
     * setColumnValue will set up the column correctly.
     */
    public Object getArrowColumnIdentifier() {
        return arrowColumnName;
    }

    // Bypass column shift
    public Object getValueAt(int row, int col) {
        // Column indices here are absolute model columns, with no columnshift added.
        return super.getValueAt(row, col);
    }

    // Bypass column shift
    public void setValueAt(Object obj, int row, int col) {
        super.setValueAt(obj, row, col);
    }

    // Sets the given cell value using the configured column shift
    public void setContentCell(Object obj, int row, int col) {
        // Adds columnshift to the column index, so content column 0 maps to model column 2 once a
        // row has been added. For example, setContentCell(x, 3, 1) writes model column 3 of row 3.
        super.setValueAt(obj, row, col + columnshift);
    }

    public int getColumnShift() {
        return columnshift;
    }

    /**
     * This does nothing unless the model is expandable, so non-expandable models keep their status
     * image in column 0.
     */
    void setArrowCellExpanded(int row) {
	if (expandable) {
	    super.setValueAt(downArrow, row, 0);
	}
    }
    void setArrowCellCollapsed(int row) {
	if (expandable) {
	    super.setValueAt(rightArrow, row, 0);
	}
    }

    /**
     * Set the cell value to the given image.
     */
    public void setArrowCell(int row, Image image) {
	// Writes column 0 whether or not the model is expandable.
	super.setValueAt(image, row, 0);
    }


    /**
     * Set the row title to the given string.
     */
    public void setRowTitle(String title, int row) {
	// The title is always written to model column 1.
	super.setValueAt(title, row, 1);
    }


    /**
     * This adds a row with arrow and the given title value
     */
    public void addRow(String title) {
        // columnshift will be the same for all the rows
        Vector v = new Vector(getColumnCount());
        // The new row starts collapsed. Cell 0 holds the collapsed image and cell 1 holds the
        // title.
        v.addElement(rightArrow);
        v.addElement(title);
        // The two leading cells (arrow and title) sit before the content, so content columns begin
        // at model column 2.
        columnshift = 2;    // used by setContentCell
        super.addRow(v);
        // setup the expand/collapse extra data for the new row
        addToExpandedRows(getRowCount() -1);
    }

    /**
     * Does nothing.
    */
    public void addExpansionRow(String title, int row) {
    }

    /**
     * This inserts a row with blank image and the given title value
     */
    public void insertRow(int row, String title) {
        // columnshift will be the same for all the rows
        Vector v = new Vector(getColumnCount());
        // Inserted rows start with the blank image instead of an arrow, and get a collapsed
        // expansion entry so later rows keep theirs.
        v.addElement(blankImage);
        v.addElement(title);
        columnshift = 2;    // used by setContentCell
        super.insertRow(row, v);
        addToExpandedRows(row);
    }


    /**
     * Return current expanded status for a given row.
     */
    public boolean getRowExpansionState(int row) {
        // The row must have an entry in expanded_rows. Entries are created by addRow and
        // insertRow, and a row without one throws ArrayIndexOutOfBoundsException.
        return ((Boolean)expanded_rows.elementAt(row)).booleanValue();
    }

    /**
     * Expand given row
     */
    public void expandRow(int row) {
        // The stored state changes even when the model is not expandable and the arrow cell is
        // left alone.
        setArrowCellExpanded(row);
        expanded_rows.setElementAt(new Boolean(true), row);
    }

    /**
     * Adds an expand collapse entry for given row.
     */
    private void addToExpandedRows(int row) {
        // Appends when the index is at or past the end; otherwise inserts, shifting later entries
        // down by one.
        if (expanded_rows.size() <= row) {
            expanded_rows.addElement(new Boolean(false));
        } else {
            expanded_rows.insertElementAt(new Boolean(false), row);
        }
    }

    /**
     * Collapse given row
     */
    public void collapseRow(int row) {
        setArrowCellCollapsed(row);
        expanded_rows.setElementAt(new Boolean(false), row);
    }

    /**
     * Delete a primary or expanded row.
     */
    public void deleteRow(int row) {
        // Removes the table row and its expansion entry together, so the two stay index-aligned.
        // The row must have an entry.
        removeRow(row);
        expanded_rows.removeElementAt(row);
    }

    /**
     * Delete a expanded row.
     */
    public void deleteExpandedRow(int row) {
        // Removes the table row and its expansion entry together, as deleteRow does.
        removeRow(row);
        expanded_rows.removeElementAt(row);
    }

    /**
     * Writes a textual representation of the model's data to the debug
     * output, for debugging.
     */
    protected void printData () {
        // Prints one tab-separated line per row, covering every declared column.
        int rowCount = dataVector.size();
        int colCount = columnIdentifiers.size();
        StringBuffer sb = new StringBuffer();
        Vector rowVector;
        for (int i=0;i<rowCount;i++) {
            rowVector = (Vector)dataVector.elementAt(i);
            sb.append("Row ").append(i).append(": ");
            for (int j=0;j<colCount;j++) {
                sb.append("\t").append(rowVector.elementAt(j));
            }
            sb.append("\n");
        }
        VoBug.cjt(sb.toString());
    }

}
