package com.galmelia.core.client.panelutil;

import com.progimax.swing.CalendarChangeListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;

/**
 * A date typed as dd/MM/yyyy or picked from the title button.
 */
public class PanelCoreChoicePeriod extends PanelCoreChoice {

    private static final String PATTERN = "dd/MM/yyyy";
    private final JTextField jTextField = new JTextField(10);
    private final List<CalendarChangeListener> listeners = new ArrayList<CalendarChangeListener>();
    private Date date;

    public PanelCoreChoicePeriod(String title, boolean obligatory) {
        this(title, obligatory, true);
    }

    public PanelCoreChoicePeriod(String title, boolean obligatory, boolean resetShown) {
        super(title, obligatory, resetShown);
        setValueComponent(jTextField);
        PanelCoreChoiceTextField.addCopyPaste(jTextField);
        jTextField.addActionListener(e -> readText());
        jTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent e) {
                readText();
            }
        });
        getjButtonTitle().addActionListener(e -> showCalendar());
    }

    private void showCalendar() {
        final JPopupMenu jPopupMenu = new JPopupMenu();
        final JSpinner jSpinner = new JSpinner(new SpinnerDateModel(date == null ? new Date() : date, null, null,
                Calendar.DAY_OF_MONTH));
        jSpinner.setEditor(new JSpinner.DateEditor(jSpinner, PATTERN));
        JButton jButtonOk = new JButton("OK");
        jButtonOk.addActionListener(e -> {
            jPopupMenu.setVisible(false);
            changeDate((Date) jSpinner.getValue());
        });
        JPanel jPanel = new JPanel();
        jPanel.add(jSpinner);
        jPanel.add(jButtonOk);
        jPopupMenu.add(jPanel);
        jPopupMenu.show(getjButtonTitle(), 0, getjButtonTitle().getHeight());
    }

    private void readText() {
        String text = jTextField.getText().trim();
        Date read = null;
        if (!text.isEmpty()) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(PATTERN);
                format.setLenient(false);
                read = format.parse(text);
            } catch (ParseException ex) {
                read = date;
            }
        }
        if (read == null ? date != null : !read.equals(date)) {
            changeDate(read);
        } else {
            showDate();
        }
    }

    private void changeDate(Date newDate) {
        setDate(newDate);
        Calendar calendar = null;
        if (date != null) {
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        }
        for (CalendarChangeListener listener : listeners) {
            listener.calendarChanged(calendar, true);
        }
    }

    private void showDate() {
        jTextField.setText(date == null ? "" : new SimpleDateFormat(PATTERN).format(date));
    }

    public void addCalendarListener(CalendarChangeListener listener) {
        listeners.add(listener);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
        showDate();
    }

    public JTextField getjTextField() {
        return jTextField;
    }

    @Override
    public void reset() {
        setDate(null);
        resetError();
    }

    @Override
    public void activated(boolean activated) {
        super.activated(activated);
        jTextField.setEnabled(activated);
    }
}
