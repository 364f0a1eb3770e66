/*
 * Maps the two VAT declaration stage panels to their bundle labels, and gives stage 1 as the first
 * constructor argument. A single instance is created when the class loads and is returned by
 * getInstance, though the public constructor still allows others.
 */
package com.galmelia.sarl.client.vatdeclaration.vatdeclaration.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.sarl.client.PanelSarlEnum;

/**
 * The two stages of the VAT declaration.
 */
public class ModelLinkVatDeclaration extends AbstractModel<PanelSarlEnum> {

    private static ModelLinkVatDeclaration modelLink = new ModelLinkVatDeclaration();

    public static ModelLinkVatDeclaration getInstance() {
        return modelLink;
    }

    public ModelLinkVatDeclaration() {
        super(PanelSarlEnum.PanelSarlVatDeclaration1, new ModelType<PanelSarlEnum>(
                PanelSarlEnum.PanelSarlVatDeclaration1, "vat.declaration.1"), new ModelType<PanelSarlEnum>(
                PanelSarlEnum.PanelSarlVatDeclaration2, "vat.declaration.2"));
    }
}
