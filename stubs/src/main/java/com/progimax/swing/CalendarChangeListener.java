package com.progimax.swing;

import java.util.Calendar;

/**
 * Stands in for the outside library's listener of a date chooser: told when the date changes
 * (null when cleared).
 */
public interface CalendarChangeListener {

    void calendarChanged(Calendar calendar, boolean modify);
}
