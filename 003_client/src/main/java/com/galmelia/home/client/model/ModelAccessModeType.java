/*
 * Shared label model for AccessModeType: getInstance returns one static instance, built with EMPTY
 * as first argument and three pairs mapping ELEMENT_BASE, ELEMENT_ENTER and ELEMENT_USE to their
 * bundle keys.
 */
package com.galmelia.home.client.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.home.entity.model.AccessModeType;

/**
 * The labels of the access modes of the reference elements.
 */
public class ModelAccessModeType extends AbstractModel<AccessModeType> {

    private static ModelAccessModeType modelType = new ModelAccessModeType();

    public static ModelAccessModeType getInstance() {
        return modelType;
    }

    public ModelAccessModeType() {
        super(AccessModeType.EMPTY, new ModelType<AccessModeType>(AccessModeType.ELEMENT_BASE, "element.base"),
                new ModelType<AccessModeType>(AccessModeType.ELEMENT_ENTER, "element.enter"),
                new ModelType<AccessModeType>(AccessModeType.ELEMENT_USE, "element.use"));
    }
}
