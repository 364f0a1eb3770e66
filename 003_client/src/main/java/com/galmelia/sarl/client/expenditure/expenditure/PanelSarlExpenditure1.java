/*
 * Expenditure entry panel whose resetVat override only delegates to the inherited reset.
 */
package com.galmelia.sarl.client.expenditure.expenditure;

import com.galmelia.home.client.expenditure.expenditure.PanelHomeExpenditure1;

public class PanelSarlExpenditure1 extends PanelHomeExpenditure1 {

    @Override
    protected void resetVat() {
        super.resetVat();
    }
}
