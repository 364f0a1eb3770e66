/*
 * Extends the parent follow-tiers selectable panels by appending the SARL VAT journal and then the
 * immobilization expenditure detail entry.
 */
package com.galmelia.sarl.client.tiers.follow;

import com.galmelia.as.client.tiers.follow.PanelAsFollowTiers;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.sarl.client.PanelSarlEnum;

import java.util.Arrays;

public class PanelSarlFollowTiers extends PanelAsFollowTiers {

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
        int tabOrignLenght = super.getSelect().length;
        // With four inherited entries the copy has six slots, and the post-increments write index
        // four and then index five.
        PanelCoreInterfaceEnum[] tab = Arrays.copyOf(super.getSelect(), tabOrignLenght + 2);
        tab[tabOrignLenght++] = PanelSarlEnum.PanelSarlFollowJournalVat;
        tab[tabOrignLenght++] = PanelSarlEnum.PanelSarlFollowExpenditureDetailImmobilization;
        return tab;
    }

}
