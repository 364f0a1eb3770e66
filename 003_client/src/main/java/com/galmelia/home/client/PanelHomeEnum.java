/*
 * Lists the home-level panel keys. PanelHomeFactory.getPanelNoReset maps a constant to a panel.
 * Constants without a case in its switch keep whatever the core factory returns. For add forms
 * built on PanelHomeEntitled, a constant's name is also the bundle key of the panel title.
 */
package com.galmelia.home.client;

import com.galmelia.core.client.PanelCoreInterfaceEnum;

/**
 * Panels of the home level.
 */
public enum PanelHomeEnum implements PanelCoreInterfaceEnum {

    PanelHomeActivation,
    PanelHomeBddMenu,
    PanelHomeCurrentImmobilization,
    PanelHomeConfigurationMenu,
    PanelHomeEmploye,
    PanelHomeExpenditure1,
    PanelHomeExpenditureMenu,
    PanelHomeFollowCategory,
    PanelHomeFollowContact,
    PanelHomeFollowCurrentImmobilization,
    PanelHomeFollowEmploye,
    PanelHomeFollowExpenditure,
    PanelHomeFollowExpenditureExpirie,
    PanelHomeFollowJournalBank,
    PanelHomeFollowNature,
    PanelHomeFollowSubCategory,
    PanelHomeFollowTaxe,
    PanelHomeFollowTaxeExpirie,
    PanelHomeFollowTheme,
    PanelHomeFollowTier,
    PanelHomeFollowVat,
    PanelHomeIncome1,
    PanelHomeMenu,
    PanelHomeNcsAnalyse,
    PanelHomeProfile,
    PanelHomeScoreboardMenu,
    PanelHomeTaxe1,
    PanelHomeTaxeMenu,
    PanelHomeTheme,
    PanelHomeTreasury
}
