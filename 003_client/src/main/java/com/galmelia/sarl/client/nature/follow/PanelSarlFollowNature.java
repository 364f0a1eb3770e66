package com.galmelia.sarl.client.nature.follow;

import com.galmelia.ae.client.nature.follow.PanelAeFollowNature;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.sarl.client.PanelSarlEnum;
import java.util.Arrays;

/**
 * The nature list of the sarl: a nature also filters the VAT journal and the immobilization
 * expenditure details.
 */
public class PanelSarlFollowNature extends PanelAeFollowNature {

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
        // Keeps the parent's targets and appends the VAT journal and the immobilization
        // expenditure details. super.getSelect() is called twice, so both calls must return the
        // same length.
        int length = super.getSelect().length;
        PanelCoreInterfaceEnum[] tab = Arrays.copyOf(super.getSelect(), length + 2);
        tab[length++] = PanelSarlEnum.PanelSarlFollowJournalVat;
        tab[length++] = PanelSarlEnum.PanelSarlFollowExpenditureDetailImmobilization;
        return tab;
    }
}
