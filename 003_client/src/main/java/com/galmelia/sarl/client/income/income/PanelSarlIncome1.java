package com.galmelia.sarl.client.income.income;

import com.galmelia.home.client.income.income.PanelHomeIncome1;

/**
 * The income entry of the sarl.
 */
public class PanelSarlIncome1 extends PanelHomeIncome1 {

    public PanelSarlIncome1() {
        // Behaves exactly as the home income entry.
        super();
    }
}
