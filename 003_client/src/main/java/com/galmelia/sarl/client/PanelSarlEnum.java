/*
 * Lists the panel identifiers this client adds to the shared ones. Because the enum implements
 * PanelCoreInterfaceEnum, its constants can be passed to a factory panel's addPanel and appended
 * to the getSelect arrays returned by the follow panels.
 */
package com.galmelia.sarl.client;

import com.galmelia.core.client.PanelCoreInterfaceEnum;

public enum PanelSarlEnum implements PanelCoreInterfaceEnum {
    PanelSarlProfile1,
    PanelSarlProfile2,
    PanelSarlFollowJournalVat,
    PanelSarlImmobilizationLife,
    PanelSarlFollowImmobilizationLife,
    PanelSarlFollowExpenditureDetailImmobilization,
    PanelSarlFollowImmobilization,
    PanelSarlImmobilization,
    PanelSarlFollowLinearImmobilization,
    PanelSarlFollowDegressiveImmobilization,
    PanelSarlVatDeclaration1,
    PanelSarlVatDeclaration2,
    PanelSarlFollowVatDeclaration,
    PanelSarlVatDeclarationMenu,
    PanelSarlSetupVat,
    PanelSarlFollowDeclarationRealNormal,
    PanelSarlFollowDeclarationDownPayment,
    PanelSarlFollowDeclarationSimplified
}
