/*
 * Extends the parent follow sub-category's selectable panels by appending the SARL VAT journal and
 * immobilization expenditure detail entries after the inherited ones.
 */
package com.galmelia.sarl.client.subcategory.follow;

import com.galmelia.ae.client.subcategory.follow.PanelAeFollowSubCategory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.sarl.client.PanelSarlEnum;

import java.util.Arrays;

public class PanelSarlFollowSubCategory extends PanelAeFollowSubCategory {

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
        int tabOrignLenght = super.getSelect().length;
        // With five inherited entries the copy has length seven, and the post-increments fill
        // index five and then index six.
        PanelCoreInterfaceEnum[] tab = Arrays.copyOf(super.getSelect(), tabOrignLenght + 2);
        tab[tabOrignLenght++] = PanelSarlEnum.PanelSarlFollowJournalVat;
        tab[tabOrignLenght++] = PanelSarlEnum.PanelSarlFollowExpenditureDetailImmobilization;
        return tab;
    }

}
