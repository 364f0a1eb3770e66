/*
 * Lists the legal form types with the bundle key of each label, for use through one shared
 * instance.
 */
package com.galmelia.sarl.client.profile.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.sarl.entity.profile.model.SarlLegalFormType;

public class ModelSarlLegalFormType extends AbstractModel<SarlLegalFormType> {

	/**
	 * Created once when the class loads and returned by getInstance.
	 */
	private static ModelSarlLegalFormType modelType = new ModelSarlLegalFormType();

	public static ModelSarlLegalFormType getInstance() {
		return modelType;
	}

	public ModelSarlLegalFormType() {

		// EMPTY is passed before the pairs. The pairs are listed in the order 1, 7, 2, 3, 4, 6, 5
		// rather than by number, and any list built from them follows this order.
		super(SarlLegalFormType.EMPTY, new ModelType<SarlLegalFormType>(SarlLegalFormType.LEGAL_FORM_1,
				"legal.form.1"), new ModelType<SarlLegalFormType>(SarlLegalFormType.LEGAL_FORM_7, "legal.form.7"),
				new ModelType<SarlLegalFormType>(SarlLegalFormType.LEGAL_FORM_2, "legal.form.2"),
				new ModelType<SarlLegalFormType>(SarlLegalFormType.LEGAL_FORM_3, "legal.form.3"),
				new ModelType<SarlLegalFormType>(SarlLegalFormType.LEGAL_FORM_4, "legal.form.4"),
				new ModelType<SarlLegalFormType>(SarlLegalFormType.LEGAL_FORM_6, "legal.form.6"),
				new ModelType<SarlLegalFormType>(SarlLegalFormType.LEGAL_FORM_5, "legal.form.5"));
	}

}
