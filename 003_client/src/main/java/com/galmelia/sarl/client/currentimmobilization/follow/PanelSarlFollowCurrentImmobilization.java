/*
 * Current-immobilization follow panel that keeps the inherited behaviour but widens getSelect with
 * three immobilization-related panel identifiers, added after the parent's entries.
 */
package com.galmelia.sarl.client.currentimmobilization.follow;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.home.client.currentimmobilization.follow.list.PanelHomeFollowCurrentImmobilization;
import com.galmelia.sarl.client.PanelSarlEnum;

import java.util.Arrays;

public class PanelSarlFollowCurrentImmobilization  extends PanelHomeFollowCurrentImmobilization {

    public PanelSarlFollowCurrentImmobilization() {
        super();
    }

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
        int tabOrignLenght=super.getSelect().length;
        // For a parent array of length n the copy has n+3 slots, and each post-increment moves the
        // index, so the three identifiers land at n, n+1 and n+2 in the order written.
        PanelCoreInterfaceEnum[] tab=Arrays.copyOf(super.getSelect(), tabOrignLenght+3);
        tab[tabOrignLenght++]=PanelSarlEnum.PanelSarlFollowImmobilization;
        tab[tabOrignLenght++]=PanelSarlEnum.PanelSarlImmobilization;
        tab[tabOrignLenght++]=PanelSarlEnum.PanelSarlFollowExpenditureDetailImmobilization;
        return tab;
    }
}
