/*
 * Pairs the LINEAR and DEGRESSIVE immobilization types with the text keys linear and degressive
 * and passes them, together with EMPTY, to AbstractModel. getInstance returns one shared instance
 * built when the class loads, although the public constructor can still create more.
 */
package com.galmelia.sarl.client.immobilization.immobilization.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.sarl.entity.immobilization.model.ImmobilizationType;

public class ModelImmobilizationType extends AbstractModel<ImmobilizationType> {

    private static ModelImmobilizationType modelType = new ModelImmobilizationType();

    public static ModelImmobilizationType getInstance() {
	return modelType;
    }

    public ModelImmobilizationType() {
	super(ImmobilizationType.EMPTY, new ModelType[] {
		new ModelType<ImmobilizationType>(ImmobilizationType.LINEAR,
			"linear"),
		new ModelType<ImmobilizationType>(ImmobilizationType.DEGRESSIVE,
			"degressive") });
    }
}
