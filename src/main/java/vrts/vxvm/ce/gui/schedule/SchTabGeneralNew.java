/*
 * Edits one JPSchedule through a Swing form: its name and description, a start and end time, an
 * effective date, an optional restart interval, an optional repeat interval with an anchor date,
 * and optional pre- and post-commands. The constructor builds the spin controls and fills them
 * from the schedule. getBasicPanel then lays them out in three titled panels and adds two combos
 * whose selection turns the restart and repeat controls on or off through actionPerformed.
 * saveData writes the controls back into the same schedule object. The restart interval is shown
 * in whole minutes but stored in milliseconds, while the repeat interval is stored exactly as
 * entered.
 */
package vrts.vxvm.ce.gui.schedule;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import vrts.common.ui.VLabel;
import vrts.sig.pv.jfcx.JPVDate;
import vrts.sig.pv.jfcx.JPVNumeric;
import vrts.sig.pv.jfcx.JPVSpinPlus;
import vrts.sig.pv.jfcx.JPVTime;
import vrts.vxvm.ce.VxVmCommon;

/**
 * Listens only to its own two combos; any other event source falls through actionPerformed with no
 * effect.
 */
public class SchTabGeneralNew implements ActionListener
{

    /**
     * The schedule that loadData reads from and saveData writes into; the tab keeps this reference
     * rather than a copy, so saving changes the caller's object.
     */
    private JPSchedule schedule;

    /**
     * Date editor embedded in effectiveSpin; saveData reads its value as the schedule's effective
     * date.
     */
    private JPVDate effectivedate;
    private JPVSpinPlus effectiveSpin;

    /**
     * Date editor embedded in anchorSpin; it is stored only when the repeat combo selects its
     * first entry.
     */
    private JPVDate anchordate;
    private JPVSpinPlus anchorSpin;

    private JPVSpinPlus startSpin;
    private JPVSpinPlus endSpin;

    /**
     * Time editors embedded in startSpin and endSpin; loadData and saveData go through these
     * rather than the spinners.
     */
    private JPVTime startTimeSpin;
    private JPVTime endTimeSpin;

    /**
     * Numeric editor for the restart interval, counted in minutes, from 1 to 1439.
     */
    private JPVSpinPlus restartintervalSpin;
    private JPVNumeric restartinterval;

    /**
     * Numeric editor for the repeat interval, from 1 to 9999, passed to the schedule with no unit
     * conversion.
     */
    private JPVSpinPlus repeatintervalSpin;
    private JPVNumeric repeatinterval;

    private JTextField scheduleName;
    private JTextField scheduleDescription;

    private VLabel lblScheduleName;
    private VLabel lblScheduleDesc;
    private VLabel lblDays;
    private VLabel lblStartOnDate;
    private VLabel lblSchedEffectiveDate;
    private VLabel lblPreCommand;
    private VLabel lblPostCommandPath;
    private VLabel lblPreCommandPath;
    private VLabel lblPostCommand;

    private JTextField txtPreCommand;
    private JTextField txtPostCommand;

    private VLabel lblStartTime;
    private VLabel lblEndTime;
    private VLabel lblMinOfDay;
    private VLabel lblCommand, lblCommand1;

    private JPanel pnlSchedTime, pnlScript, pnlSchedDesc, pnlContainer;

    /**
     * Both combos stay null until getBasicPanel runs, and saveData dereferences them.
     */
    private JComboBox restartintervalCombo, repeatintervalCombo;

    /**
     * The order matters: init creates every control that loadData writes into, so swapping these
     * calls would throw a NullPointerException.
     */
    public SchTabGeneralNew(JPSchedule s)
    {
        schedule = s;
        init();
        loadData();
    }

    /**
     * Creates the text fields and the five spin controls with fixed ranges and default values; it
     * adds nothing to a panel, which getBasicPanel does later.
     */
    public final void init()
    {
        scheduleName = new JTextField(30);
        scheduleName.setText("");
        scheduleDescription = new JTextField(30);
        scheduleDescription.setText("");
        txtPreCommand = new JTextField(35);
        txtPostCommand = new JTextField(35);
        // Effective date spin control
        effectiveSpin = new JPVSpinPlus(9, 3, true);
        // The cast assumes the spinner's embedded editor is a JPVDate; if it is any other type, a
        // ClassCastException is thrown here.
        effectivedate = (JPVDate)effectiveSpin.getObject();
        effectivedate.setAllowNull(false);
        effectivedate.setShowCentury(true);
        // gc holds the current date and time; it supplies the initial value of both the effective
        // date and, further down, the anchor date.
        GregorianCalendar gc = new GregorianCalendar();
        effectivedate.setDate(gc.getTime());
        // Both date editors share the same lower and upper limits from JSchedUISettings.
        effectivedate.setLowerLimit(JSchedUISettings.DATE_LOW);
        effectivedate.setUpperLimit(JSchedUISettings.DATE_HIGH);

        effectivedate.setEnableArrows(true);
        effectivedate.setEditable(true);
        effectivedate.setPattern("yyyy/mm/dd");

        // Hands the configured editor back to the spinner after all of its settings are in place.
        effectiveSpin.setObject(effectivedate);
        effectiveSpin.setMaximumSize(new Dimension(280,20));

        effectiveSpin.setEnabled(true);
        effectivedate.setEnabled(true);

        // Start Time spin control

        startSpin = new JPVSpinPlus(9, 5, true);
        // Same cast assumption as the date spinners, here for a JPVTime editor.
        startTimeSpin = (JPVTime)startSpin.getObject();
        startTimeSpin.setAllowNull(false);
        // Builds today's date at 00:00:00 local time through the deprecated Date setters; the
        // start and end editors both begin at this midnight value until loadData replaces it.
        Date date = new Date();
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(0);
        startTimeSpin.setTime(date);
        startTimeSpin.setUseLocale(true);

        // End Time spin control
        endSpin = new JPVSpinPlus(9, 5, true);
        endTimeSpin = (JPVTime)endSpin.getObject();
        endTimeSpin.setAllowNull(false);
        endTimeSpin.setTime(date);
        endTimeSpin.setUseLocale(true);

        endSpin.setMaximumSize(new Dimension(30,30));

        // Restart Interval spin control
        restartintervalSpin = new JPVSpinPlus(9, 1, true);
        // The restart editor accepts only whole numbers from 1 to 1439, checked as keys are typed;
        // the initial value of 1 is replaced in loadData.
        restartinterval = (JPVNumeric)restartintervalSpin.getObject();
        restartinterval.setLong(1L);
        restartinterval.setDelta(1.0D);
        restartinterval.setUpperValidation(true);
        restartinterval.setLowerValidation(true);
        // Any change to this maximum also changes the largest value saveData can store, since it
        // multiplies the minute count by 60000.
        restartinterval.setMaxValue(1439D);
        restartinterval.setMinValue(1.0D);
        restartinterval.setEnabled(true);
        restartinterval.setToLimit(true);
        restartinterval.setEnableFloatPoint(false);
        restartinterval.setValidateLimitsOnKey(true);
        restartintervalSpin.setEnabled(true);

        restartintervalSpin.setMaximumSize(new Dimension(80,20));

        // Repeat Interval spin control
        repeatintervalSpin = new JPVSpinPlus(9, 1, true);
        // The repeat editor has the same setup as the restart editor but an upper limit of 9999;
        // its unit is given by the label placed beside it in getBasicPanel.
        repeatinterval = (JPVNumeric)repeatintervalSpin.getObject();
        repeatinterval.setLong(1L);
        repeatinterval.setDelta(1.0D);
        repeatinterval.setUpperValidation(true);
        repeatinterval.setLowerValidation(true);
        repeatinterval.setMaxValue(9999D);
        repeatinterval.setMinValue(1.0D);
        repeatinterval.setEnabled(true);
        repeatinterval.setToLimit(true);
        repeatinterval.setValidateLimitsOnKey(true);
        repeatinterval.setEnableFloatPoint(false);
        repeatintervalSpin.setEnabled(true);
        repeatintervalSpin.setMaximumSize(new Dimension(80,20));

        // Anchor Date spin control
        anchorSpin = new JPVSpinPlus(9, 3, true);
        // The anchor date is set up the same way as the effective date and starts at the same
        // current time held in gc.
        anchordate = (JPVDate)anchorSpin.getObject();
        anchordate.setAllowNull(false);
        anchordate.setShowCentury(true);
        anchordate.setDate(gc.getTime());
        anchordate.setLowerLimit(JSchedUISettings.DATE_LOW);
        anchordate.setUpperLimit(JSchedUISettings.DATE_HIGH);


        anchordate.setEnableArrows(true);
        anchordate.setEditable(true);
        anchordate.setPattern("yyyy/mm/dd");

        anchorSpin.setObject(anchordate);
        anchorSpin.setMaximumSize(new Dimension(280,20));

        anchorSpin.setEnabled(true);
        anchordate.setEnabled(true);
    }

    /**
     * Copies the schedule into the controls, choosing a default for each optional part whose use
     * flag is off; it does not touch the combos, which getBasicPanel sets from the same flags.
     */
    public final void loadData()
    {

        // An empty name or description leaves the blank text set in init; a null return from these
        // getters would throw a NullPointerException at equals.
        if(!schedule.getName().equals(""))
            scheduleName.setText(schedule.getName());
        if(!schedule.getDescription().equals(""))
            scheduleDescription.setText(schedule.getDescription());

        // When the schedule has no effective date, today is shown instead; saveData then stores
        // it, because it always turns the effective-date flag on.
        if(schedule.getUseEffectiveDate())
            effectivedate.setDate(schedule.getEffectiveDate());
        else
        {
            GregorianCalendar gc = new GregorianCalendar();
            effectivedate.setDate(gc.getTime());
        }

        // Start and end times are copied with no check that the end comes after the start.
        startTimeSpin.setTime(schedule.getStartTime());
        endTimeSpin.setTime(schedule.getEndTime());

        // Converts stored milliseconds to minutes by long division, which truncates: 600000 ms
        // gives 600000/1000 = 600, then 600/60 = 10 minutes, while 90000 ms gives 90, then 1
        // minute rather than 1.5.
        if(schedule.getUseRestartInterval())
            restartinterval.setLong(schedule.getRestartInterval()/1000L/60L);
        else
            restartinterval.setLong(10L);

        // The anchor date is read only together with the repeat interval; otherwise the editor
        // shows today and the repeat count shows 1.
        if(schedule.getUseRepeatInterval())
        {
            repeatinterval.setLong(schedule.getRepeatInterval());
            anchordate.setDate(schedule.getAnchorDate());
        } else
        {
            repeatinterval.setLong(1L);
            GregorianCalendar gc = new GregorianCalendar();
            anchordate.setDate(gc.getTime());
        }

        // Commands are shown only when their flags are set; otherwise the fields keep the empty
        // text they were created with.
        if(schedule.getUsePreCommand())
            txtPreCommand.setText(schedule.getPreCommand());

        if(schedule.getUsePostCommand())
            txtPostCommand.setText(schedule.getPostCommand());
    }

    /**
     * Copies the tab's fields back into the schedule. It reads the combos that getBasicPanel
     * creates, so getBasicPanel must run before this.
     */
    public final void saveData()
    {
        schedule.putName(scheduleName.getText());
        schedule.putDescription(scheduleDescription.getText());
        schedule.putUseEffectiveDate(true);
        schedule.putEffectiveDate(effectivedate.getDate());
        schedule.putStartTime(startTimeSpin.getTime());
        schedule.putEndTime(endTimeSpin.getTime());
        // Index 0 is "Restart task every": the minute count is multiplied back to milliseconds,
        // e.g. 10 × 1000 × 60 = 600000. The long arithmetic cannot overflow within the 1439 limit.
        if(restartintervalCombo.getSelectedIndex() == 0)
        {
            schedule.putUseRestartInterval(true);
            schedule.putRestartInterval(restartinterval.getLong() * 1000L * 60L);
        } else
        {
            // Only the flag is cleared; the schedule's previously stored restart interval is not
            // overwritten.
            schedule.putUseRestartInterval(false);
        }
        // Index 0 is "Repeat after every"; the count and anchor date are saved only in that case,
        // and with "Do not repeat" the old stored values are left in place.
        if(repeatintervalCombo.getSelectedIndex() == 0)
        {
            schedule.putUseRepeatInterval(true);
            schedule.putRepeatInterval(repeatinterval.getLong());
            Date date = anchordate.getDate();
            schedule.putAnchorDate(date);
        } else
        {
            schedule.putUseRepeatInterval(false);
        }
        // A command made only of whitespace counts as none, but a non-blank command is stored
        // untrimmed, with any leading or trailing spaces kept.
        if(txtPreCommand.getText().trim().equals(""))
        {
            schedule.putUsePreCommand(false);
        } else
        {
            schedule.putUsePreCommand(true);
            schedule.putPreCommand(txtPreCommand.getText());
        }
        // Same rule as the pre-command: blank text clears the flag and leaves the stored command
        // unchanged.
        if(txtPostCommand.getText().trim().equals(""))
        {
            schedule.putUsePostCommand(false);
        } else
        {
            schedule.putUsePostCommand(true);
            schedule.putPostCommand(txtPostCommand.getText());
        }
    }

    /**
     * Builds the tab's panels. It widens the name and description fields created in init to 50
     * columns and creates the combos, set from the schedule's restart and repeat flags.
     */
    public final JPanel getBasicPanel()
    {
        // Each call creates new panels and new combos and reassigns these fields, so saveData
        // always reads the combos from the latest call.
        pnlSchedDesc = new JPanel();
        pnlContainer = new JPanel(new GridBagLayout());

        pnlSchedDesc.setBorder(BorderFactory.createTitledBorder(VxVmCommon.resource.getText("HyperV_SnapshotSchedulerWizard_Schedule_Desc_Border")));
        pnlSchedDesc.setLayout(new GridBagLayout());

        lblScheduleName = new VLabel();
        // Right-aligned, so labels sit flush against their fields.
        lblScheduleName.setHorizontalAlignment(SwingConstants.RIGHT);
        lblScheduleName.setText(VxVmCommon.resource.getText("HyperV_SnapshotSchedulerWizard_Schedule_NAME"));
        lblScheduleName.setHorizontalTextPosition(SwingConstants.RIGHT);
        // pnlSchedDesc uses a three-column grid: right-aligned labels in column 0 with weight 0.1,
        // fields in column 1 with weight 0.9, and filler labels in column 2.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 0.1D;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
        pnlSchedDesc.add(lblScheduleName, gridBagConstraints1);

        scheduleName.setColumns(50);
        // gridx and gridy stay at RELATIVE, so GridBagLayout places the name field after the label
        // added just before it, in column 1 of row 0.
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridBagConstraints2.weightx = 0.9D;
        gridBagConstraints2.insets = new Insets(0, 0, 5, 0);
        pnlSchedDesc.add(scheduleName, gridBagConstraints2);

        lblCommand = new VLabel();
        // A label made only of spaces gives column 2 a width equal to that text, matching the
        // filler in row 1.
        lblCommand.setText("                                 ");
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 2;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.insets = new Insets(0, 3, 5, 0);
        pnlSchedDesc.add(lblCommand, gridBagConstraints3);

        lblScheduleDesc = new VLabel();
        lblScheduleDesc.setHorizontalAlignment(SwingConstants.RIGHT);
        lblScheduleDesc.setText(VxVmCommon.resource.getText("HyperV_SnapshotSchedulerWizard_Schedule_Description"));
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 1;
        gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints4.anchor = GridBagConstraints.WEST;
        gridBagConstraints4.weightx = 0.1D;
        // The extra horizontal padding widens the description label's cell.
        gridBagConstraints4.ipadx = 17;
        gridBagConstraints4.insets = new Insets(0, 0, 5, 0);
        pnlSchedDesc.add(lblScheduleDesc, gridBagConstraints4);

        scheduleDescription.setColumns(50);
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 1;
        gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.9D;
        gridBagConstraints5.insets = new Insets(0, 0, 5, 0);
        pnlSchedDesc.add(scheduleDescription, gridBagConstraints5);

        lblCommand1 = new VLabel();
        lblCommand1.setText("                                 ");
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 2;
        gridBagConstraints6.gridy = 1;
        gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints6.insets = new Insets(0, 3, 5, 0);
        pnlSchedDesc.add(lblCommand1, gridBagConstraints6);

        pnlSchedTime = new JPanel();
        pnlSchedTime.setBorder(BorderFactory.createTitledBorder(VxVmCommon.resource.getText("HyperV_SnapshotSchedulerWizard_Schedule_Time_Settings_Border")));

        pnlSchedTime.setLayout(new GridBagLayout());

        // The constraints object is reused for the outer container; GridBagLayout keeps its own
        // copy of the constraints at each add, so changing the object after an add does not move
        // components already added.
        gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 0;
        gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints6.anchor = GridBagConstraints.WEST;
        gridBagConstraints6.weightx = 1.0D;
        // pnlContainer stacks the three titled panels in rows 0, 1 and 4; the empty rows 2 and 3
        // take no height.
        pnlContainer.add(pnlSchedDesc, gridBagConstraints6);

        // start time field

        lblStartTime = new VLabel();
        lblStartTime.setHorizontalAlignment(SwingConstants.RIGHT);
        lblStartTime.setText(VxVmCommon.resource.getText("LABEL.ScheTask_STARTTIME"));
        lblStartTime.setHorizontalTextPosition(SwingConstants.RIGHT);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 0.1D;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
        pnlSchedTime.add(lblStartTime, gridBagConstraints1);

        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.insets = new Insets(0, 4, 6, 4);
        // With no weight, the start-time spinner keeps its preferred width, and any extra width
        // goes to the weighted label in column 0.
        pnlSchedTime.add(startSpin, gridBagConstraints2);

        // end time field
        lblEndTime = new VLabel();
        lblEndTime.setHorizontalAlignment(SwingConstants.RIGHT);
        lblEndTime.setText(VxVmCommon.resource.getText("LABEL.ScheTask_ENDTIME"));
        lblEndTime.setHorizontalTextPosition(SwingConstants.RIGHT);
        gridBagConstraints1 = new GridBagConstraints();
        // Columns 89 and 90 are far past the last used column, but the empty columns between them
        // take no width, so the end-time label and spinner follow directly after column 2 on the
        // same row.
        gridBagConstraints1.gridx = 89;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
        pnlSchedTime.add(lblEndTime, gridBagConstraints1);

        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridBagConstraints2.gridx = 90;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.insets = new Insets(0, 4, 5, 2);
        pnlSchedTime.add(endSpin, gridBagConstraints2);

        // Effective Date Field
        lblSchedEffectiveDate = new VLabel();
        lblSchedEffectiveDate.setHorizontalAlignment(SwingConstants.RIGHT);
        lblSchedEffectiveDate.setText(VxVmCommon.resource.getText("HyperV_SnapshotSchedulerWizard_Schedule_EffectiveDate"));
        lblSchedEffectiveDate.setHorizontalTextPosition(SwingConstants.RIGHT);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        // Horizontal padding on the effective-date label; row 1 of this panel has no weight set on
        // either cell.
        gridBagConstraints1.ipadx = 36;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
        pnlSchedTime.add(lblSchedEffectiveDate, gridBagConstraints1);

        // gridBagConstraints2 is not renewed here; its gridx of 90 from the end-time spinner is
        // overwritten, so the effective-date spinner lands in column 1 of row 1.
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.insets = new Insets(0, 4, 5, 4);
        pnlSchedTime.add(effectiveSpin, gridBagConstraints2);

        // Restart Interval Fields
        restartintervalCombo = new JComboBox();
        // The combo indexes are the values that saveData and actionPerformed test: 0 means the
        // interval is used and 1 means it is not. The display strings are fixed here rather than
        // read from the resource bundle.
        restartintervalCombo.setModel(new DefaultComboBoxModel(new String[] {"Restart task every", "Do not restart"}));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
        pnlSchedTime.add(restartintervalCombo, gridBagConstraints1);

        // The same constraints are reused to put the restart spinner next to its combo, keeping
        // the horizontal fill and west anchor.
        gridBagConstraints1.gridx = 1;

        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.insets = new Insets(0, 4, 5, 4);
        pnlSchedTime.add(restartintervalSpin, gridBagConstraints1);

        repeatintervalCombo = new JComboBox();
        repeatintervalCombo.setModel(new DefaultComboBoxModel(new String[] {"Repeat after every",
            "Do not repeat" }));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
        pnlSchedTime.add(repeatintervalCombo, gridBagConstraints1);
        // As for the restart row, the repeat spinner takes column 1 with the constraints just used
        // for its combo.
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.insets = new Insets(0, 4, 5, 4);
        pnlSchedTime.add(repeatintervalSpin, gridBagConstraints1);

        // Unit label in column 2 beside the restart spinner, on row 2.
        lblMinOfDay = new VLabel();
        lblMinOfDay.setText(VxVmCommon.resource.getText("HyperV_SnapshotSchedulerWizard_Schedule_RunDay"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;

        gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
        pnlSchedTime.add(lblMinOfDay, gridBagConstraints1);

        lblDays = new VLabel();
        // Left-aligned, so the unit text reads on from the spinner to its left.
        lblDays.setHorizontalAlignment(SwingConstants.LEFT);
        // Unit label in column 2 beside the repeat spinner, on row 3.
        lblDays.setText(VxVmCommon.resource.getText("LABEL.ScheTask_REPEATINTERVAL"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
        pnlSchedTime.add(lblDays, gridBagConstraints1);

        lblStartOnDate = new VLabel();
        lblStartOnDate.setHorizontalAlignment(SwingConstants.RIGHT);
        lblStartOnDate.setText(VxVmCommon.resource.getText("LABEL.ScheTask_ANCHORDATE"));
        lblStartOnDate.setHorizontalTextPosition(SwingConstants.RIGHT);
        gridBagConstraints1 = new GridBagConstraints();
        // Like the end-time label, the anchor-date label uses columns 89 and 90, on the repeat
        // row, so it sits after the repeat unit label.
        gridBagConstraints1.gridx = 89;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
        pnlSchedTime.add(lblStartOnDate, gridBagConstraints1);

        // With no fill, the anchor spinner keeps its preferred size and is centered in its cell,
        // the default anchor.
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 90;
        gridBagConstraints2.gridy = 3;
        gridBagConstraints2.insets = new Insets(0, 4, 5, 2);
        pnlSchedTime.add(anchorSpin, gridBagConstraints2);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0D;
        pnlContainer.add(pnlSchedTime, gridBagConstraints1);

        /**********************************************
         * PnlScript holds pre- and post-commands
         * to be run during task execution
         **********************************************/

        pnlScript = new JPanel();
        pnlScript.setBorder(BorderFactory.createTitledBorder(VxVmCommon.resource.getText("HyperV_SnapshotSchedulerWizard_Schedule_Scripts_Border")));
        pnlScript.setLayout(new GridBagLayout());

        lblPreCommand = new VLabel();
        lblPreCommand.setHorizontalAlignment(SwingConstants.RIGHT);
        lblPreCommand.setText(VxVmCommon.resource.getText("LABEL.PreCommand"));
        lblPreCommand.setHorizontalTextPosition(SwingConstants.RIGHT);
        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 0;
        gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;

        // Only the pre-command label gets a weight; the post-command label in the same column has
        // none, and GridBagLayout uses the largest weight in a column.
        gridBagConstraints7.weightx = 0.1D;
        gridBagConstraints7.insets = new Insets(0, 0, 5, 0);
        pnlScript.add(lblPreCommand, gridBagConstraints7);

        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        gridBagConstraints8.gridx = 1;
        gridBagConstraints8.gridy = 0;
        gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints8.anchor = GridBagConstraints.WEST;
        gridBagConstraints8.weightx = 0.9D;
        gridBagConstraints8.insets = new Insets(0, 0, 5, 0);
        pnlScript.add(txtPreCommand, gridBagConstraints8);

        lblPreCommandPath = new VLabel();
        // A text label in column 2 beside the command field, taken from the resource bundle.
        lblPreCommandPath.setText(VxVmCommon.resource.getText("LABEL.PreCommandDesc"));
        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 2;
        gridBagConstraints9.gridy = 0;
        gridBagConstraints9.anchor = GridBagConstraints.WEST;
        gridBagConstraints9.insets = new Insets(0, 3, 5, 0);
        pnlScript.add(lblPreCommandPath, gridBagConstraints9);

        lblPostCommand = new VLabel();
        lblPostCommand.setHorizontalAlignment(SwingConstants.RIGHT);
        lblPostCommand.setText(VxVmCommon.resource.getText("LABEL.PostCommand"));
        lblPostCommand.setHorizontalTextPosition(SwingConstants.RIGHT);
        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridx = 0;
        gridBagConstraints10.gridy = 1;
        gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;

        gridBagConstraints10.insets = new Insets(0, 0, 5, 0);
        pnlScript.add(lblPostCommand, gridBagConstraints10);

        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 1;
        gridBagConstraints11.gridy = 1;
        gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints11.anchor = GridBagConstraints.WEST;
        gridBagConstraints11.weightx = 0.9D;
        gridBagConstraints11.insets = new Insets(0, 0, 5, 0);
        pnlScript.add(txtPostCommand, gridBagConstraints11);

        lblPostCommandPath = new VLabel();
        lblPostCommandPath.setText(VxVmCommon.resource.getText("LABEL.PostCommandDesc"));
        // gridBagConstraints10, already used for the post-command label, is moved to column 2 for
        // the description label next to the post-command field.
        gridBagConstraints10.gridx = 2;
        gridBagConstraints10.gridy = 1;
        gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints10.insets = new Insets(0, 3, 5, 0);
        pnlScript.add(lblPostCommandPath, gridBagConstraints10);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0D;
        // Row 4 places the script panel below the time panel, in the third filled row of the
        // container.
        pnlContainer.add(pnlScript, gridBagConstraints1);

        // Listeners are attached before the combos are set from the schedule, so that "Do not
        // restart" or "Do not repeat" also disables its spinners.
        restartintervalCombo.addActionListener(this);
        repeatintervalCombo.addActionListener(this);
        // Index 1 is chosen when the schedule does not use the interval; a new selection fires
        // actionPerformed, which disables the matching controls.
        restartintervalCombo.setSelectedIndex(schedule.getUseRestartInterval() ? 0 : 1);
        repeatintervalCombo.setSelectedIndex(schedule.getUseRepeatInterval() ? 0 : 1);
        // The controls keep the values from loadData; only the combos are set here.
        return pnlContainer;

    }

    // Action listener for combo's
    public final void actionPerformed(ActionEvent e)
    {
        // Identity comparison on the source is enough, because the listener is added only to these
        // two combo fields.
        if(e.getSource() == restartintervalCombo)
        {
            // Enables or disables both the spinner and its embedded editor. A disabled value is
            // kept, not cleared, and saveData ignores it while index 1 is selected.
            if(restartintervalCombo.getSelectedIndex() == 0)
            {
                restartintervalSpin.setEnabled(true);
                restartinterval.setEnabled(true);
            } else
            {
                restartintervalSpin.setEnabled(false);
                restartinterval.setEnabled(false);
            }
        } else
        if(e.getSource() == repeatintervalCombo)
            if(repeatintervalCombo.getSelectedIndex() == 0)
            {
                // The anchor date belongs to the repeat setting, so it is enabled and disabled
                // together with the repeat count.
                repeatintervalSpin.setEnabled(true);
                repeatinterval.setEnabled(true);
                anchorSpin.setEnabled(true);
                anchordate.setEnabled(true);
            } else
            {
                repeatintervalSpin.setEnabled(false);
                repeatinterval.setEnabled(false);
                anchorSpin.setEnabled(false);
                anchordate.setEnabled(false);
            }
    }
}
