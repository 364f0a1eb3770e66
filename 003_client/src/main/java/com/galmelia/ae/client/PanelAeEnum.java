/*
 * Identifiers of the ae-level panels; PanelAeFactory.getPanelNoReset switches on four of them, and
 * panels pass them as their own enum or as links.
 */
package com.galmelia.ae.client;

import com.galmelia.core.client.PanelCoreInterfaceEnum;

/**
 * Panels of the ae level.
 */
public enum PanelAeEnum implements PanelCoreInterfaceEnum {

    PanelAeFollowExpenditureDetail,
    PanelAeFollowGuarantee,
    PanelAeFollowIncomeDetail,
    PanelAeFollowProduct,
    PanelAeGuarantee,
    PanelAeJournalEntriesMenu,
    PanelAeMarginMenu,
    PanelAeProduct
}
