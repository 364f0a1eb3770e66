/*
 * Extends the core period chooser with one extra button, styled with the previous-year image, that
 * replaces the current period with the same period moved back one year.
 */
package com.galmelia.sarl.client.panelutil;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.panelutil.PanelCorePeriod;
import com.galmelia.core.entity.Period;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.sarl.client.style.ImageGalmeliaSarlEnum;
import java.util.Date;
import javax.swing.JButton;

/**
 * The period chooser of the sarl lists; its button steps the period one year back.
 */
public class PanelSarlPeriod extends PanelCorePeriod {

    private final JButton jButtonPreviousYear = new JButton();

    public PanelSarlPeriod() {
        super();
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaSarlEnum.PREVIOUS_YEAR,
                jButtonPreviousYear, null, "Center", "West");
        // Each click reads the period currently set and builds a new one, so repeated clicks keep
        // stepping back: 2024-01-01 to 2024-12-31 becomes 2023-01-01 to 2023-12-31.
        jButtonPreviousYear.addActionListener(e -> setPeriod(new Period(yearBefore(getPeriod().getDateBeginning()),
                yearBefore(getPeriod().getDateEnd()))));
        add(jButtonPreviousYear);
    }

    private static Date yearBefore(Date date) {
        // A null date stays null instead of being passed to addYearToDate, so a missing bound
        // stays missing.
        return date == null ? null : ToolsCommon.getInstance().addYearToDate(date, -1d);
    }
}
