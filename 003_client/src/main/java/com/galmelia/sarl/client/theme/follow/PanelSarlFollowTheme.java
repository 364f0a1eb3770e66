/*
 * Adds the SARL immobilization expenditure detail entry to the end of the selectable panels
 * inherited from the parent follow theme.
 */
package com.galmelia.sarl.client.theme.follow;

import com.galmelia.ae.client.theme.follow.PanelAeFollowTheme;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.sarl.client.PanelSarlEnum;

import java.util.Arrays;

public class PanelSarlFollowTheme extends PanelAeFollowTheme {

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
        int tabOrignLenght = super.getSelect().length;
        // The copy is one slot longer than the parent array, and that last index takes the new
        // entry.
        PanelCoreInterfaceEnum[] tab = Arrays.copyOf(super.getSelect(), tabOrignLenght + 1);
        tab[tabOrignLenght++] = PanelSarlEnum.PanelSarlFollowExpenditureDetailImmobilization;
        return tab;
    }

}
