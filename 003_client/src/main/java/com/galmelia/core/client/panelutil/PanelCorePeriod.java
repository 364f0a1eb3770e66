/*
 * Period filter made of two date choices, from and to, which asks the list it is bound to for a
 * new read. Changes to either calendar, their reset buttons, setPeriod and reset all call
 * updatePanel, which fetches the bound list through the factory and calls its update. Until
 * setPanel names a list, these changes update nothing. getPeriod builds a new Period from both
 * dates on each call.
 */
package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.Period;
import com.progimax.swing.CalendarChangeListener;
import java.awt.FlowLayout;
import java.util.Calendar;
import javax.swing.JPanel;

/**
 * The period filter of the lists, shared by them and bound to the list that asked last; a
 * change updates that list.
 */
public class PanelCorePeriod extends JPanel {

    private final PanelCoreChoicePeriod from;
    private final PanelCoreChoicePeriod to;
    /**
     * The list to update; setPanel may change it, and only the last one set is updated.
     */
    private PanelCoreInterfaceEnum panelEnum;

    public PanelCorePeriod() {
        super(new FlowLayout(FlowLayout.LEFT));
        setOpaque(false);
        from = new PanelCoreChoicePeriod(MessageFactory.getMessageService().getBundleStructure("from"), false);
        to = new PanelCoreChoicePeriod(MessageFactory.getMessageService().getBundleStructure("to"), false);
        // A single listener serves both calendars, so either date changing causes one read of the
        // list.
        CalendarChangeListener listener = new CalendarChangeListener() {
            @Override
            public void calendarChanged(Calendar calendar, boolean modify) {
                updatePanel();
            }
        };
        from.addCalendarListener(listener);
        to.addCalendarListener(listener);
        from.getjButtonReset().addActionListener(e -> updatePanel());
        to.getjButtonReset().addActionListener(e -> updatePanel());
        add(from);
        add(to);
    }

    /**
     * Updates the list the period is bound to.
     */
    protected void updatePanel() {
        // The list is fetched with getPanelNoReset, so its filters and page stay as they were
        // before update runs.
        AbstractPanel panel = panelEnum == null ? null : PanelCoreFactory.getInstance().getPanelNoReset(panelEnum);
        if (panel != null) {
            panel.update();
        }
    }

    public void setPanel(PanelCoreInterfaceEnum panelEnum) {
        this.panelEnum = panelEnum;
    }

    public Period getPeriod() {
        return new Period(from.getDate(), to.getDate());
    }

    /**
     * Both dates are set before the single explicit update.
     */
    public void setPeriod(Period period) {
        from.setDate(period.getDateBeginning());
        to.setDate(period.getDateEnd());
        updatePanel();
    }

    /**
     * Clears both dates, then asks for one explicit update.
     */
    public void reset() {
        from.reset();
        to.reset();
        updatePanel();
    }
}
