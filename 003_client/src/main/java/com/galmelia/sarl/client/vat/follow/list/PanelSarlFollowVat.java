/*
 * Appends the SARL VAT journal entry after the selectable panels inherited from the home VAT
 * follow list.
 */
package com.galmelia.sarl.client.vat.follow.list;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.home.client.vat.follow.list.PanelHomeFollowVat;
import com.galmelia.sarl.client.PanelSarlEnum;

import java.util.Arrays;

public class PanelSarlFollowVat extends PanelHomeFollowVat {

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
        int tabOrignLenght = super.getSelect().length;
        // For a parent array of length n the copy has n+1 slots, and index n receives the journal.
        PanelCoreInterfaceEnum[] tab = Arrays.copyOf(super.getSelect(), tabOrignLenght + 1);
        tab[tabOrignLenght++] = PanelSarlEnum.PanelSarlFollowJournalVat;
        return tab;
    }

}
