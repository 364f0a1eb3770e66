/*
 * Pairs the two immobilization part types, IMMOBILIZATION and CURRENT_IMMOBILIZATION, with the
 * text keys immobilization and current.immobilization, and passes them, together with EMPTY, to
 * AbstractModel. One shared instance, built when the class loads, is returned by getInstance.
 */
package com.galmelia.sarl.client.immobilization.immobilization.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.sarl.entity.immobilization.model.ImmobilizationPartType;

public class ModelImmobilizationPartType extends
	AbstractModel<ImmobilizationPartType> {

    private static ModelImmobilizationPartType modelType = new ModelImmobilizationPartType();

    public static ModelImmobilizationPartType getInstance() {
	return modelType;
    }

    public ModelImmobilizationPartType() {
	super(ImmobilizationPartType.EMPTY, new ModelType[] {
		new ModelType<ImmobilizationPartType>(
			ImmobilizationPartType.IMMOBILIZATION, "immobilization"),
		new ModelType<ImmobilizationPartType>(
			ImmobilizationPartType.CURRENT_IMMOBILIZATION,
			"current.immobilization") });
    }
}
