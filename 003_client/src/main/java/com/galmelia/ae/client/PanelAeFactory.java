/*
 * Extends the home panel factory with the ae panels. The product form and the expenditure journal
 * are created lazily and cached here, while the product list and the journal-entries menu come
 * from subclass getters. getPanelNoReset routes ae constants to these getters after the home level
 * has resolved the request.
 */
package com.galmelia.ae.client;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.follow.list.PanelAeFollowExpenditureDetail;
import com.galmelia.ae.client.order.product.PanelAeProduct;
import com.galmelia.ae.client.order.product.follow.list.PanelAeFollowProduct;
import com.galmelia.ae.client.scoreboard.journalentries.menu.PanelAeJournalEntriesMenu;
import com.galmelia.home.client.PanelHomeFactory;

/**
 * Panel factory of the ae level.
 */
public abstract class PanelAeFactory extends PanelHomeFactory {

    /**
     * Casts the shared core factory, so it only works when the installed factory is a
     * PanelAeFactory; otherwise the cast throws ClassCastException.
     */
    public static PanelAeFactory getInstance() {
        return (PanelAeFactory) PanelCoreFactory.getInstance();
    }

    /**
     * Cached panels stay null until first requested; after that the same instance is returned on
     * every request, with whatever state it holds.
     */
    private PanelAeFollowExpenditureDetail thePanelAeFollowExpenditureDetail;
    private PanelAeProduct thePanelAeProduct;

    public PanelAeProduct getPanelAeProduct() {
        if (thePanelAeProduct == null) {
            thePanelAeProduct = new PanelAeProduct();
        }
        return thePanelAeProduct;
    }

    /**
     * Supplied by the concrete subclass, as is the journal-entries menu below.
     */
    public abstract PanelAeFollowProduct getPanelAeFollowProduct();

    public PanelAeFollowExpenditureDetail getPanelAeFollowExpenditureDetail() {
        if (thePanelAeFollowExpenditureDetail == null) {
            thePanelAeFollowExpenditureDetail = new PanelAeFollowExpenditureDetail();
        }
        return thePanelAeFollowExpenditureDetail;
    }

    public abstract PanelAeJournalEntriesMenu getPanelAeJournalEntriesMenu();

    /**
     * Maps the ae constants to their getters; the other constants map to no panel.
     */
    @Override
    public AbstractPanel getPanelNoReset(PanelCoreInterfaceEnum panelEnum) {
        // The parent resolves the request first. An ae constant handled by the switch replaces
        // that result, and any other value, including the four unlisted ae constants, keeps what
        // the parent returned.
        AbstractPanel panel = super.getPanelNoReset(panelEnum);
        if (panelEnum instanceof PanelAeEnum) {
            switch ((PanelAeEnum) panelEnum) {
                case PanelAeFollowExpenditureDetail:
                    panel = getPanelAeFollowExpenditureDetail();
                    break;
                case PanelAeFollowProduct:
                    panel = getPanelAeFollowProduct();
                    break;
                case PanelAeProduct:
                    panel = getPanelAeProduct();
                    break;
                case PanelAeJournalEntriesMenu:
                    panel = getPanelAeJournalEntriesMenu();
                    break;
                default:
                    break;
            }
        }
        return panel;
    }
}
