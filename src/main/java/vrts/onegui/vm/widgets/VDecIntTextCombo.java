package vrts.onegui.vm.widgets;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;

import vrts.common.ui.VPanel;
import vrts.onegui.util.NumUtil;
import vrts.onegui.util.VoBug;
import vrts.onegui.util.VoStringUtil;
import vrts.onegui.vm.util.VoConstants;
import vrts.onegui.vm.util.VoDecimalTextAdapter;
import vrts.onegui.vm.util.VoIntegerTextAdapter;
import vrts.onegui.vm.util.VoTextAdapter;
import vrts.util.resource.VLocalizedResource;

// This class implements a customized component that allows
// a user to select an integer or decimal value 
// in a specified measurement unit. It displays itself as a
// textfield & an enabled combobox containing the units. Each is 
// allowed to be edited separately.

// The operations provided in this compound component are conversion and 
// conversion control. The programmer may enable/disable automatic byte conversion
// via the combobox item listener and may also query if the unit selection
// has changed or if the text value in the textfield has changed.
// 


public class VDecIntTextCombo extends VPanel
    implements ItemListener, ItemSelectable, ActionListener {

    private static final long serialVersionUID = 1L;

    /**
     * Unit codes double as combo indices, in the order init adds the items. BEST is not an item;
     * it only asks convertUnit to pick the unit.
     */
    public static final int SECTORS = 0;
    public static final int KB = 1;
    public static final int MB = 2;
    public static final int GB = 3;
    public static final int TB = 4;
    public static final int BEST = 5;

    private static final int defaultUnit = GB;

    private static VLocalizedResource resource =
	    VoConstants.guiLocalizedResource;

    
    private boolean conversion = false;
     

    private VoTextField textfield;

    private VoIntegerTextAdapter iAdapter;

    private VoDecimalTextAdapter dAdapter;

    private VoComboBox combo;
    private boolean txtChanged = false;
    private boolean unitChanged = false;

    private int sectorUnit = 0;
    private int sel = -1;
    private int desiredunit = MB;

    private int prevSel;
    private int prevUnit;

    /**
     * Bytes per sector. divideBy is the sector count a value must be a multiple of to be CDS
     * aligned.
     */
    private int blockSize = 512;
    private int divideBy = 16;
    private long maxSectorSize= 0;
    /**
     * While hasMax is true the sector getters return maxSectorSize and ignore the text; typing in
     * the field clears it.
     */
    private boolean hasMax = false;

    private String text;
    private int cols;

    private GridBagLayout gbl;
    private GridBagConstraints gbc;

    private EventListenerList listenerList = new EventListenerList();
    private EventListenerList ilistenerList = new EventListenerList();
    private static int defaultColumnLength = 12;
    
  
    public VDecIntTextCombo() {
        this(null, defaultColumnLength, defaultUnit);
    }

    public VDecIntTextCombo(int cols) {
        this(null, cols, defaultUnit);
    }

    public VDecIntTextCombo(String text) {
	this(text, defaultColumnLength, defaultUnit);
    }

    public VDecIntTextCombo(String text, int cols)
			throws NumberFormatException {
        this(text, cols, defaultUnit);
    }

    public VDecIntTextCombo(String text, int cols, int selUnit)
			throws NumberFormatException {
	this(text, cols, selUnit, selUnit);
    }

    public VDecIntTextCombo(String text, int cols, int selUnit,
		int theUnit) throws NumberFormatException {
	this.text = text;
        this.cols = cols;
	this.sel = selUnit;
	this.desiredunit = theUnit;
	this.prevSel = sel;
	this.prevUnit = sel;
	// Read from the text before init, with the default 512-byte block size. Text that
	// Double.valueOf cannot parse throws NumberFormatException here.
	this.maxSectorSize = convertStringToSector(text, selUnit);
	init();
	setText(text,selUnit,theUnit);
    }

    public void init() {

	gbl = new GridBagLayout();
	gbc = new GridBagConstraints();

	setLayout(gbl);

	combo = new VoComboBox(BEST);
	combo.addItem(resource.getText("SECTORS"));
	combo.addItem(resource.getText("KB"));
	combo.addItem(resource.getText("MB"));
	combo.addItem(resource.getText("GB"));
	combo.addItem(resource.getText("TB"));

	// Selected before the listener is added, so the initial selection does not run
	// itemStateChanged.
	combo.setSelectedIndex(sel);
	combo.addItemListener(this);

	textfield = new VoTextField(text, cols);
	textfield.addActionListener(this);
	// Integer input for sectors; dAdapter below takes decimals for the other units. Both record an
	// edit the same way.
	iAdapter = new VoIntegerTextAdapter(textfield){
		public void keyReleased(KeyEvent e){
			if(VDecIntTextCombo.this.isEditable()){
				// We assume that this method is only called
				// when the text region content is changed.
				txtChanged = true;
				int newUnit = VDecIntTextCombo.this.combo.getSelectedIndex();
	         	VDecIntTextCombo.this.saveText(newUnit);
				// Remember the unit the text was entered in.
         			VDecIntTextCombo.this.prevUnit = newUnit;
				// A typed value replaces any preset maximum.
				if(VDecIntTextCombo.this.hasMax){
					VDecIntTextCombo.this.maxSectorSize = 0;
					VDecIntTextCombo.this.hasMax = false;
				}	
				
                	}
		}
	};
	dAdapter = new VoDecimalTextAdapter(textfield){
		public void keyReleased(KeyEvent e){
			if(VDecIntTextCombo.this.isEditable()){
				// We assume that this method is only called
				// when the text region content is changed.
				txtChanged = true;
				int newUnit = VDecIntTextCombo.this.combo.getSelectedIndex();
	         		VDecIntTextCombo.this.saveText(newUnit);
         			// Remember the unit the text was entered in.
				VDecIntTextCombo.this.prevUnit = newUnit;	
				if(VDecIntTextCombo.this.hasMax){
					VDecIntTextCombo.this.maxSectorSize = 0;
					VDecIntTextCombo.this.hasMax = false;
				}
				
                	}
		}
	};

        // Text field on the left, unit combo on the right
        gbc.gridx = 0;
        gbc.gridy = 0;
	gbc.weightx = 5;
	gbc.weighty = 0;
 	gbc.anchor = GridBagConstraints.WEST;
	gbc.fill = GridBagConstraints.HORIZONTAL;
        add(textfield, gbc);

	gbc.gridx = 1;
	gbc.anchor = GridBagConstraints.EAST;
	add(combo, gbc);
	setPage();
    }

    // Add any key listener to the textfield
    public synchronized void addKeyListener(KeyListener l){
    	// Goes to the text field only, not to this panel.
    	textfield.addKeyListener(l);
    }
   
    // switches the text adapter between integer (sectors) and decimal input
    public void setPage(){
       // Keeps the input filter matching the unit; itemStateChanged calls this whenever a switch
       // crosses sectors.
       if(combo.getSelectedIndex() == sectorUnit){
          textfield.setTextAdapter(iAdapter);
       } else {
          textfield.setTextAdapter(dAdapter);
       }
    }
  
    // true if the new or the previous selection is sectors
    public boolean isChanged(){
    	 // True when the switch moves into or out of sectors, i.e. when the text adapter must
    	 // change. MB to GB gives false.
    	 if((sel == sectorUnit) || (prevSel == sectorUnit)){
    	 	 return true;
    	 } else {
    	 	 return false;
    	 }
    }
    
    public boolean isTextChanged(){
    	return txtChanged;
    }

    public boolean isUnitChanged(){
    	return unitChanged;
    }
    
    // conversion routine.
    public String convertUnit(double bytes, int toUnit) {
	// -1 is getByteValue's "no value" and yields an empty string.
	if(bytes != -1){
		String toUnitBytes = "";
		if (toUnit == sectorUnit){
			// Whole sectors, truncated: 1000 bytes with 512-byte blocks gives 1.
			double tempContentValue = (bytes/blockSize);
			toUnitBytes = toUnitBytes + NumberFormat.getInstance().format((long)tempContentValue) ;
		} else if (toUnit == BEST) {
			// Picks the largest unit the value reaches and selects it in the combo, which runs
			// itemStateChanged. Below KILO the value is shown in sectors.
			if (bytes >= NumUtil.TERA) {
				sel = TB;
				combo.setSelectedIndex(sel);
				return convertUnit(bytes, TB);
			} else if (bytes >= NumUtil.GIGA) {
				sel = GB;
				combo.setSelectedIndex(sel);
				return convertUnit(bytes, GB);
			} else if (bytes >= NumUtil.MEGA) {
				sel = MB;
				combo.setSelectedIndex(sel);
				return convertUnit(bytes, MB);
			} else if (bytes >= NumUtil.KILO) {
				sel = KB;
				combo.setSelectedIndex(sel);
				return convertUnit(bytes, KB);
			} else {
				sel = SECTORS;
				combo.setSelectedIndex(sel);
				return convertUnit(bytes, SECTORS);
			}
		} else {
			double tempContentValue = bytes;
    	 		// Divides by 1024 once per unit step: 3,221,225,472 bytes to GB gives 3.
    	 		for (int t=0; t<toUnit; t++)
	 			tempContentValue /= 1024.0;
			toUnitBytes = toUnitBytes + NumberFormat.getInstance().format(tempContentValue);
		}
		return toUnitBytes;	
	} else {
	     return "";   
	}
    }
    
    public void setBlockSize(int blockSize){
	this.blockSize = blockSize;
	// Only block sizes from 2 to 16 times 512 change divideBy, using integer division: 1024 gives
	// 8, 2048 gives 4, 1536 gives 5. Other sizes keep the previous divideBy.
	if((this.blockSize/512) > 1){
		if((this.blockSize/512) <= 16){
			this.divideBy = 16/(this.blockSize/512);
		}
	}
	// Re-reads the constructor's text, in prevUnit, with the new block size and shows it in
	// desiredunit.
	if(text != null){
		if(text.length() != 0){
			maxSectorSize = convertStringToSector(text, prevUnit);
			setText(text, prevUnit, desiredunit);
		}
	}
    }

    public int getBlockSize(){
	return blockSize;
    }
  
    public int getDivideBy(){
	return divideBy;
    }

    // routine to handle combo box item selection changes 
    // sel is the new selection & prevSel is the old selection
    public void itemStateChanged(ItemEvent e) {
             // JComboBox reports a change as a deselect and a select event. The sel != prevSel
             // test does the work once, but both events are passed on.
             if (e.getSource() == combo) {
                   unitChanged = true;
                   sel = combo.getSelectedIndex();
                   if(sel != prevSel){
                        // check for conversion
             	      if(conversion){
				// With conversion on, the text becomes maxSectorSize expressed in the new unit,
				// not a conversion of the current text.
				String converted = convertUnit(maxSectorSize * blockSize, sel);
				if(isChanged()){
					setPage();
				}
				resetTextField(converted);
	         	} else {
               		      if(hasMax){
					hasMax = false;
					maxSectorSize = 0;
			      }
			      // Without conversion the number is kept, not its magnitude: "5" MB becomes "5"
			      // sectors. Entering sectors rounds to a whole number, e.g. 1.6 becomes 2.
			      if(isChanged()){
		       			String tempValue = textfield.getText();   			
		    			long tempParsedValue = Math.round(getSelectionValue(prevSel));
		    			setPage();
		    			if(sel == sectorUnit){
                                   		if(tempValue.length() != 0){
		    					resetTextField(NumberFormat.getInstance().format(tempParsedValue));
                                   		} else {
		    					resetTextField("");
                                   		}
                        		} else {
                                   		if(tempValue.length() != 0){
		    					resetTextField(tempValue);
                                   		} else {
		    					resetTextField("");
                                   		}
                        		}
               			} 
		      }   	
	         	prevSel = sel;
                   }
        	   // pass this event upwards
	    	   ItemEvent ie = new ItemEvent(this,
                                         ItemEvent.ITEM_STATE_CHANGED,
                                         e.getItem(),
                                         e.getStateChange());

            fireItemEvent(ie);
           }
	
    }

    // Empty Routine-Does nothing should be overided if you need to.
    public void saveText(int val){
    }

    /**
     * Made editable only for the write, then the old editable state is restored. The field is
     * always left enabled.
     */
    public void resetTextField(String tempValue){
	boolean flag = isEditable();
	textfield.setEditable(true);
 	textfield.setText(tempValue);
	textfield.setEditable(flag);
	textfield.setEnabled(true);
    }

    // returns number converted to bytes 
    public double getByteValue(String tempValue, int unit) {
    
    // Null, empty or unparsable text gives -1. Sectors multiply by blockSize, other units by 1024
    // per step: 1.5 MB gives 1,572,864 bytes.
    if ((tempValue != null) && (tempValue.length() != 0)){
	    
    	
	try {
	   double contentValue = NumberFormat.getInstance().parse(tempValue).doubleValue();
	    		    		    	        
           if(unit == sectorUnit){
           	contentValue = contentValue * blockSize;
  	   } else{
	    	for (int t=0; t<unit; t++)
	   	   contentValue *= 1024.0;
           }
	   return contentValue;
        } catch (ParseException p) {
           return -1;
        }
    } else {
    	return -1;
    }
    }

    // returns the value of the text in sectors
    public long getSectorValue() {
	if(hasMax){
		return maxSectorSize;
	} else {
		double byteValue;
 		// Grouping characters are stripped first. The byte count is truncated before dividing: 1
 		// MB gives 2048 sectors. Unparsable text gives 0.
 		byteValue = getByteValue(VoStringUtil.removeGroupChars(getText()),sel);
		if(byteValue != -1){
			return ((long)byteValue)/blockSize;
		} else {
			return 0;
		}
	}
    }
 
    public double getSectorDoubleValue() {
	if(hasMax){
		return maxSectorSize;
	} else {
		double byteValue;
		// Keeps fractional sectors: 0.3 KB gives 0.6.
		byteValue = getByteValue(getText().trim(),sel);
		if(byteValue != -1){
			return byteValue/blockSize;
		} else {
			return 0;
		}
	}
    }
 
    public long getRoundedSectorValue() {

	long sectorsize = getSectorValue();
	if(isCDSAlignment()){
		return sectorsize;
	} else{
		// Integer division rounds down to a multiple of divideBy: 2050 with 16 gives 2048.
		double tempValue = sectorsize/divideBy;
		tempValue *= divideBy;
		sectorsize = (long)tempValue;
		return sectorsize;
	}
    }


    // checks to see if the text value in this component will create a cds aligned
    public boolean isCDSAlignment(){
    	long sectorValue = getSectorValue();
    	long quotient = sectorValue%divideBy;
    	if(quotient == 0){
    		return true;
    	} else {
    		return false;
    	}
    }
    // returns the value of the text in sectors
    public String getSectorString() {
	String stringValue = ""; 
	if(hasMax){
		stringValue = stringValue + Long.toString(maxSectorSize);
	} else {
		double byteValue;
		byteValue = getByteValue(VoStringUtil.removeGroupChars(getText()),sel);
		if(byteValue != -1){
			byteValue = byteValue/blockSize;
			stringValue = stringValue + VoStringUtil.removeGroupChars(VoStringUtil.removeDecimals(NumberFormat.getInstance().format(byteValue)));
		} else {
			stringValue = stringValue + "0";
		}
	}
	// The suffix marks sectors: 1 GB with 512-byte blocks gives "2097152s". Unparsable text gives
	// "0s".
	stringValue = stringValue + 's';
        return stringValue;
    }

    // returns the value of the text in kb
    public double getKBValue() {
	double byteValue;
        // Unlike the sector getters, this and the MB, GB and TB getters do not strip grouping
        // characters. Unparsable text gives 0.
        byteValue = getByteValue(getText(),sel);
	if(byteValue != -1){
		return byteValue / NumUtil.KILO;
	} else {
		return 0;
	}
    }
    // returns the value of the text in mb
    public double getMBValue() {
	double byteValue;
        byteValue = getByteValue(getText(),sel);
	if(byteValue != -1){
		return byteValue / NumUtil.MEGA;
	} else {
		return 0;
	}
    }
    // returns the value of the text in gb
    public double getGBValue() {
	double byteValue;
	byteValue = getByteValue(getText(),sel);
	if (byteValue != -1) {
	    return byteValue / NumUtil.GIGA;
	} else {
	    return 0;
	}
    }

    // returns the value of the text in tb
    public double getTBValue() {
	double byteValue;
        byteValue = getByteValue(getText(),sel);
	if(byteValue != -1){
		return byteValue / NumUtil.TERA;
	} else {
		return 0;
	}
    }
    
     // resets combobox to initial value 
    public void reset() {
        // The combo change runs itemStateChanged against the old prevSel before prevSel is forced
        // back to GB.
        textfield.setText("");
        combo.setSelectedIndex(defaultUnit);
	prevSel = defaultUnit;
	prevUnit = defaultUnit;
    }
    
    public String getSelectedItem() {
        return combo.getSelectedItem().toString();
    }
    
    public String getText() {
        return textfield.getText();
    }

    /**
     * prevSel keeps the old unit for the combo events that follow. BEST leaves the choice to
     * convertUnit.
     */
    public void setText(String theText, int theInitialUnit, int changeUnit){

        // Converts the text from the initial unit to the target unit;
        // the textfield may be formatted differently for
        // different text adapters
	prevSel = sel;
   	sel = changeUnit;
	if(sel != BEST){
		combo.setSelectedIndex(sel);
	}
	resetTextField(convertUnit(getByteValue(theText, theInitialUnit), changeUnit));
	// Cleared last, so the combo events raised above leave the component reading as unchanged.
	unitChanged = false;
   	txtChanged = false;
    }

  
   
    // returns the value of the text
    public double getValue() {
        
        // this function should only be called 
        // when you know that the content in a text
        // field is of certain type
        VoTextAdapter adapter = textfield.getTextAdapter();

        // The result depends on the adapter setPage last installed. Any other adapter logs a
        // warning and gives 0.
        if (adapter instanceof VoDecimalTextAdapter) {
            return ((VoDecimalTextAdapter)
			    adapter).getValue(textfield.getText());
        } else if (
            adapter instanceof VoIntegerTextAdapter) {//unlikely to arise
            return ((VoIntegerTextAdapter)
			    adapter).getValue(textfield.getText());
        } else {
            VoBug.warn("oops - adapter is incorrect");
            return 0;
        }
    }
    
    // returns the value of the text
    public double getSelectionValue(int oldsel) {
        // this function should only be called 
        // when you know that the content in a text
        // field is of certain type
        if(oldsel == sectorUnit){
            // Parses with the adapter for oldsel's unit, whichever adapter is installed.
            return iAdapter.getValue(textfield.getText());
        } else {
            return dAdapter.getValue(textfield.getText());
        }
    }
  
    // returns the value of the text as a long 
    public long getLongValue(){
    		return Math.round(getValue());
    }
    
   
    // returns the selected combo box unit 
    public int getSelectedUnit(){
        return combo.getSelectedIndex();
    }
    
    public VoTextField getTextfield() {
    	return textfield;
    }
    
    public VoComboBox getCombobox() {
    	return combo;
    }
    
    /**
     * The combo stays focusable and the text field stays enabled; only editing and focus of the
     * field follow state.
     */
    public void enableEdit(boolean state){
    	textfield.setEditable(state);
    	textfield.setEnabled(true);
	textfield.setFocusable(state);
	combo.setFocusable(true);
    }
    
    public boolean isEditable(){
    	return textfield.isEditable();
    }
     
    // enables conversion 
    public void enableConversion(boolean state){
    	conversion = state;
    }
    
    public boolean isConversion(){
    	return conversion;
    }

  
    public void cleanup(){
    	// Afterwards any method that touches the text field or combo throws NullPointerException.
    	removeAll();
    	combo = null;
    	textfield = null;
    	gbl = null;
    	gbc = null;
    }
    
    // sets precison
    public static final double setPrecision(double toBeTruncated, int validDecimals){
	    // Rounds half up: 1.23456 with 2 gives 1.23. power is an int, so validDecimals must stay
	    // below 10.
	    double truncatedDouble = toBeTruncated;
	    int power = 1;
	
	    for (int i=0; i<validDecimals; i++)
		    power *= 10;

	    truncatedDouble = Math.round(toBeTruncated*power);

	    return truncatedDouble/power;
    }
 
	    
    public VoTextField getTextFieldObject() {
	    return textfield;
    }


    public Object getComboBoxObject() {
	    return combo;
    }

 
    public synchronized void addActionListener(ActionListener l){
	listenerList.add(ActionListener.class,l);
	// Also registered on the combo, so unit changes arrive with the combo as source. Enter in the
	// text field arrives with this component as source.
	combo.addActionListener(l);
    }

    public synchronized void removeActionListener(ActionListener l){
	listenerList.remove(ActionListener.class,l);
	combo.removeActionListener(l);
    }

    public synchronized void addDocumentListener(DocumentListener l){
	textfield.getDocument().addDocumentListener(l);
    }

    public synchronized void removeDocumentListener(DocumentListener l){
	textfield.getDocument().removeDocumentListener(l);
    }

    public void fireActionEvent(ActionEvent evt){
	Object[] listeners = listenerList.getListenerList();
	// EventListenerList holds class/listener pairs. The Class entries fail the test, so only the
	// listeners are called.
	for(int i=0; i<listeners.length; i++){
		if(ActionListener.class.isAssignableFrom(listeners[i].getClass())){
			((ActionListener)listeners[i]).actionPerformed(evt);
		}
	}
    }

    public synchronized void addItemListener(ItemListener il){
	// The listener gets the combo's own events and also the copies itemStateChanged forwards with
	// this component as source.
	combo.addItemListener(il);
	ilistenerList.add(ItemListener.class,il);
    }

    public synchronized void removeItemListener(ItemListener il){
	combo.removeItemListener(il);
	ilistenerList.remove(ItemListener.class,il);
    }

    public Object[] getSelectedObjects(){
	return combo.getSelectedObjects();
    }
 
    public void fireItemEvent(ItemEvent evt){
	VoBug.cjt("FIRE ITEM EVENT");
	Object[] listeners = ilistenerList.getListenerList();
	for(int i=0; i<listeners.length; i++){
		if(ItemListener.class.isAssignableFrom(listeners[i].getClass())){
			((ItemListener)listeners[i]).itemStateChanged(evt);
		}
	}
    }

    public void actionPerformed(ActionEvent e){
  	VoBug.cjt("actionPerformed");
   	fireActionEvent(new ActionEvent(this,
                                        ActionEvent.ACTION_PERFORMED,
                                        "Value Changed"));
    }

    public void setEnabled(boolean enableFlag){
    	// enableEdit below re-enables the text field, so disabling only makes it uneditable and
    	// unfocusable, while the combo is disabled.
    	textfield.setEnabled(enableFlag);
    	enableEdit(enableFlag);
	combo.setEnabled(enableFlag);
    }

    public void setHasMax(boolean flag){
	this.hasMax = flag;
    }

    public boolean getHasMax(){
	return this.hasMax;
    }

    public void setMaxSectorSize( long maxSize){
    	this.maxSectorSize = maxSize;
    }

    /**
     * Double.valueOf rejects grouping characters and locale decimal marks with
     * NumberFormatException. The result is truncated: "2" GB with 512-byte blocks gives 4,194,304
     * sectors. Null or empty gives 0.
     */
    public long convertStringToSector(String theUnitValue, int oldsel){
	// get the value to change by converting to sectors.
   
    if ((theUnitValue != null) && (theUnitValue.length() != 0)){
	   // first get text value to double value
	   double unitValue =  Double.valueOf(theUnitValue).doubleValue();

	   // convert unit value to sector value
	   if(oldsel == sectorUnit){
	   	return (long)unitValue;
	   } else {
           	for (int t=0; t<oldsel; t++){
           	   unitValue *= 1024.0;
                }
                return (long)(unitValue/blockSize);
	    }
    } else {
		return 0;
    }  

    }
	
}
