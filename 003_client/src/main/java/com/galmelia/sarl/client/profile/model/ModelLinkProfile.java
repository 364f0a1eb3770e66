/*
 * Pairs each of the two profile steps with the bundle key of its title, held in one shared
 * instance that PanelSarlProfile2 uses through getModelLinkStage.
 */
package com.galmelia.sarl.client.profile.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.sarl.client.PanelSarlEnum;

public class ModelLinkProfile extends AbstractModel<PanelSarlEnum> {

	/**
	 * Built eagerly when the class loads; getInstance always returns this object, although the
	 * public constructor still allows more instances.
	 */
	private static ModelLinkProfile modelLink = new ModelLinkProfile();

	public static ModelLinkProfile getInstance() {
		return modelLink;
	}

	public ModelLinkProfile() {

		// PanelSarlProfile1 is passed on its own before the two step-to-key pairs.
		super(PanelSarlEnum.PanelSarlProfile1, new ModelType<PanelSarlEnum>(PanelSarlEnum.PanelSarlProfile1,
				"compagny.informations.1"), new ModelType<PanelSarlEnum>(PanelSarlEnum.PanelSarlProfile2,
				"compagny.informations.2"));
	}

}
