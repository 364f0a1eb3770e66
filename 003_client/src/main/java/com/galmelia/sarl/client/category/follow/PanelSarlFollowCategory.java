/*
 * Follow-category panel that reuses the inherited behaviour and only extends getSelect, appending
 * the VAT journal follow panel and the expenditure detail immobilization panel to the parent's
 * selection.
 */
package com.galmelia.sarl.client.category.follow;

import com.galmelia.ae.client.category.follow.PanelAeFollowCategory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.sarl.client.PanelSarlEnum;

import java.util.Arrays;

public class PanelSarlFollowCategory extends PanelAeFollowCategory {

    public PanelSarlFollowCategory() {
        super();
    }

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
        int tabOrignLenght=super.getSelect().length;
        // Copying into an array two slots longer keeps the parent entries first; a parent array of
        // length 4 gives length 6, with the new identifiers at indices 4 and 5.
        PanelCoreInterfaceEnum[] tab=Arrays.copyOf(super.getSelect(), tabOrignLenght+2);
        tab[tabOrignLenght++]=PanelSarlEnum.PanelSarlFollowJournalVat;
        tab[tabOrignLenght++]=PanelSarlEnum.PanelSarlFollowExpenditureDetailImmobilization;
        return tab;
    }

}
